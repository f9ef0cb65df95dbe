/*
 * Stand-in for kotlin-reflect's type and descriptor internals under the shortened names the
 * library files use: types and their constructors, the type-system context's checks (gv.a), value
 * parameters and their copies, classes with their supertypes and containers.
 */
package unnamed

/** A type: its constructor and whether it is marked nullable. */
open class gx1(@JvmField val constructor: i54, @JvmField val nullable: Boolean = false)

/** A simple type, which may be primitive. */
class tk3(constructor: i54, nullable: Boolean, @JvmField val primitive: Boolean) : gx1(constructor, nullable)

/** A type constructor: a type parameter's upper bound, or an inline class's underlying type. */
class i54(@JvmField val upperBound: gx1? = null, @JvmField val underlying: gx1? = null)

/** The type-system context (B). */
class q41 {
    companion object {
        @JvmField val B = q41()
    }
}

/** The type-system checks, each named by the context's shortened names. */
class gv {
    /**
     * Here U and Q both read only the marked flag, whereas kotlin-reflect's nullable-type check
     * also counts a type that can hold null through a nullable upper bound or flexible bound even
     * when it is not marked.
     */
    object a {
        /** The type's constructor. */
        fun o0(context: q41, type: gx1): i54 = type.constructor

        /** A type parameter's upper bound, else null. */
        fun x(context: q41, constructor: i54): gx1? = constructor.upperBound

        /** The representative upper bound. */
        fun t(context: q41, bound: gx1): gx1 = bound

        /** Whether the type is nullable. */
        fun U(context: q41, type: gx1): Boolean = type.nullable

        /** Whether the type is marked nullable. */
        fun Q(context: q41, type: gx1): Boolean = type.nullable

        /** The nullable form of the type. */
        fun f0(context: q41, type: gx1): gx1 = gx1(type.constructor, true)

        /** Whether the constructor is an inline class's. */
        fun N(context: q41, constructor: i54): Boolean = constructor.underlying != null

        /** An inline class's underlying type. */
        fun u(context: q41, type: gx1): gx1? = type.constructor.underlying

        /** Whether the simple type is primitive. */
        fun V(context: q41, type: tk3): Boolean = type.primitive
    }
}

/** A parameter's new type (a) and whether it declares a default (b). */
class xa4(@JvmField val a: gx1, @JvmField val b: Boolean)

/** A value parameter: index (j), annotations (n), name, crossinline (l0), noinline (i0), vararg element type (t0), source (o). */
interface ya4 {
    fun j(): Int

    fun n(): Any?

    fun getName(): String

    fun l0(): Boolean

    fun i0(): Boolean

    fun t0(): gx1?

    fun o(): Any?
}

/** A callable that owns value parameters. */
open class yp(@JvmField val module: xh0.Module)

/** A value parameter made for a new owner. */
class za4(
    @JvmField val owner: yp,
    @JvmField val original: ya4?,
    @JvmField val index: Int,
    @JvmField val annotations: Any?,
    @JvmField val name: String,
    @JvmField val type: gx1,
    @JvmField val declaresDefault: Boolean,
    @JvmField val isCrossinline: Boolean,
    @JvmField val isNoinline: Boolean,
    @JvmField val varargElementType: gx1?,
    @JvmField val source: Any?,
)

/** Descriptor helpers: the module of a callable (j), whose built-ins (v) give an array's element type (g). */
object xh0 {
    @JvmField val a_4 = Any()

    fun j(owner: yp): Module = owner.module

    class Module(private val builtIns: BuiltIns) {
        fun v() = builtIns
    }

    class BuiltIns(private val elementTypes: Map<gx1, gx1>) {
        /**
         * A type with no entry comes back unchanged here, whereas kotlin-reflect's
         * KotlinBuiltIns.getArrayElementType throws IllegalStateException for a type that is not
         * an array.
         */
        fun g(arrayType: gx1): gx1 = elementTypes[arrayType] ?: arrayType
    }
}

/** A class: its kind, default type (z) and containing declaration (b0). */
class nu(@JvmField val kind: Int, private val container: Any?) {
    lateinit var defaultType: ReflectKotlinType

    fun z() = defaultType

    fun b0() = container
}

/** A package fragment: the declaration that contains top-level classes. */
class wy1

/** Whether a type has no class behind it, as the root type has (z). */
object hw1 {
    fun z(type: ReflectKotlinType): Boolean = type.V0().a() == null
}

/** Whether a declaration is a class of the kind given (q). */
object wh0 {
    fun q(declaration: Any?, kind: Int): Boolean = declaration is nu && declaration.kind == kind
}
