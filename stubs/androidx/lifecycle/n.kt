/*
 * Stand-in for the lifecycle library's view-model provider under its shortened name: gets the
 * view model of a class (a) from a store, made by the factory when the store has none.
 */
package androidx.lifecycle

class n(private val store: ViewModelStore, private val factory: ViewModelProvider.Factory) {
    fun <T : ViewModel> a(modelClass: Class<T>): T = ViewModelProvider(store, factory)[modelClass]
}
