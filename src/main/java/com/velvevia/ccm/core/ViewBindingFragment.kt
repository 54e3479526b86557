/*
 * Base fragment for screens whose subclasses supply a binding inflater. onCreateView inflates the
 * binding and returns its root, and onDestroyView clears it so the fragment keeps no reference to
 * destroyed views. Reading binding outside that window throws IllegalArgumentException.
 */
package com.velvevia.ccm.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velvevia.ccm.coreui.BaseFragment

abstract class ViewBindingFragment<ViewBindingType : ViewBinding> : BaseFragment() {

    private var _binding: ViewBindingType? = null

    /**
     * Called with attachToParent false, because the fragment returns the root and the framework
     * attaches it.
     */
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBindingType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = bindingInflater.invoke(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that base-class teardown can still reach the binding.
        _binding = null
    }

    val binding: ViewBindingType
        get() {
            val bindingCheck = _binding
            // Fails fast with IllegalArgumentException when read before onCreateView or after
            // onDestroyView.
            requireNotNull(bindingCheck)
            return bindingCheck
        }
}
