/*
 * Property delegate that holds a value only while a fragment's view exists. It watches the
 * fragment's lifecycle so that it observes viewLifecycleOwnerLiveData from onCreate to onDestroy.
 * Each view lifecycle that appears gets a destroy observer, which runs the cleanup callback and
 * clears the held value.
 */
package com.sollevel.core.tools

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value that lives as long as the fragment's view: when the view is destroyed, onDestroy runs
 * and the value is dropped. Read before it is set, it is made by the initializer, if any.
 */
class AutoCleanedValue<T : Any>(
    val fragment: Fragment,
    private val initializer: (() -> T)? = null,
    private val onDestroy: () -> Unit = {},
) : ReadWriteProperty<Fragment, T> {

    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            val viewLifecycleObserver = Observer<LifecycleOwner?> { owner ->
                owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        // The callback runs only when a value is held, so a view destroyed before
                        // any read or write skips it.
                        if (value != null) onDestroy()
                        value = null
                    }
                })
            }

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // observeForever is not bound to any lifecycle, so the observer has to be removed
                // here by hand.
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleObserver)
            }
        })
    }

    // Returns the held value, or else builds one with the initializer and keeps it; with no
    // initializer and no value, the read throws.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: initializer?.invoke()?.also { value = it }
        ?: throw IllegalStateException("${property.name} is read outside the fragment's view lifetime")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
