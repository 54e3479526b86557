// Stand-in for the Fragment viewBinding delegate of hoc081098/ViewBindingDelegate
// (com.hoc081098.viewbindingdelegate, served only by JitPack): binds the fragment's view on first
// read and drops the binding when the fragment's view lifecycle reaches ON_DESTROY.
package com.hoc081098.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate whose value is `bind(requireView())`, made on first read and kept until
 * the fragment's view lifecycle is destroyed. Reading it while the fragment has no view throws,
 * as [Fragment.requireView] does. DialogFragments that inflate their view in onCreateView use
 * it the same way.
 */
public fun <T : ViewBinding> Fragment.viewBinding(
    bind: (View) -> T,
    onDestroyView: (T.() -> Unit)? = null
): ReadOnlyProperty<Fragment, T> = FragmentViewBindingDelegate(bind, onDestroyView)

private class FragmentViewBindingDelegate<T : ViewBinding>(
    private val bind: (View) -> T,
    private val onDestroyView: (T.() -> Unit)?
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        binding?.let { if (it.root === view) return it }
        binding = null

        val made = bind(view)
        val viewLifecycle = thisRef.viewLifecycleOwner.lifecycle
        // After the view lifecycle is destroyed no ON_DESTROY will come to clear it, so the
        // binding is handed out without being kept.
        if (viewLifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding = made
            viewLifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        onDestroyView?.invoke(made)
                        if (binding === made) binding = null
                    }
                }
            })
        }
        return made
    }
}
