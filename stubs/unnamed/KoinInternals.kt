/*
 * Stand-in for Koin's internals under the shortened names the library files use: a component and
 * its root scope, view-model parameters and factories, the class and definition types.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/** A scope: makes an instance of a class from the definition registered for it (a). */
class hg3 {
    val definitions = HashMap<Class<*>, () -> Any>()

    /**
     * A class with no definition throws IllegalStateException here, not Koin's own no-definition
     * exception.
     */
    fun a(type: Class<*>): Any = definitions[type]?.invoke() ?: error("No definition for $type")
}

/** A component: its Koin (a), whose root scope is a(). */
class yv1(@JvmField val a: Koin) {
    class Koin(private val rootScope: hg3) {
        fun a() = rootScope
    }
}

/** A view model class. */
class vt1(@JvmField val type: Class<out ClearableViewModel>)

/** The Java class of a view model class (g). */
object er2 {
    fun g(type: vt1): Class<out ClearableViewModel> = type.type
}

/** A view model's owner: its store (a) and saved-state registry owner (b). */
class bd4(@JvmField val a: ViewModelStore, @JvmField val b: Any?)

/** What a view model is made with: class, qualifier, state, store and registry owner. */
class cd4(
    @JvmField val a: vt1,
    @JvmField val b: Function0<Any?>?,
    @JvmField val d: Function0<Any?>?,
    @JvmField val e: ViewModelStore,
    @JvmField val f: Any?,
)

/** Makes view models from the scope's definitions. */
open class lf0(private val scope: hg3, private val parameters: cd4) : ViewModelProvider.Factory {
    /**
     * The parameters are ignored here, whereas Koin's factory passes their qualifier and
     * parameters on to the scope.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(scope.a(modelClass))!!
}

/** The same, for view models with saved state. */
class pp3(scope: hg3, parameters: cd4) : lf0(scope, parameters)

/** A bean definition: its properties (h.a). */
class el {
    @JvmField val h = Properties()

    class Properties {
        @JvmField val a = HashMap<String, Any>()
    }
}
