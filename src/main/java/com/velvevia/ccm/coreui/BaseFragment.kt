/*
 * Base fragment that pairs a blocking progress dialog and toolbar setup with the view lifecycle.
 * An observer added in onViewCreated calls cancelScreenLaunchingTask on MedOptFeature and
 * dismisses the dialog kept in mProgressDialog at each pause. The resource-id toolbar helpers
 * resolve their strings and forward to the String overloads.
 */
package com.velvevia.ccm.coreui

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.velvevia.ccm.R
import com.velvevia.ccm.core.BaseActivity
import com.velvevia.ccm.medopt.MedOptFeature

open class BaseFragment : Fragment {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)


    @Suppress("SimplifyBooleanWithConstants")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so each recreated view gets its own
        // observer, and it stops when that view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                MedOptFeature.get().cancelScreenLaunchingTask()
                hideProgressDialog()
            }
        })
    }

    fun setNavToolBar(toolbar: Toolbar?, @StringRes titleRes: Int? = null, showBack: Boolean = true) {
        setNavToolBar(toolbar, titleRes?.run { getString(this) }, showBack)
    }

    fun setToolBar(
        @StringRes titleRes: Int = 0,
        enableBack: Boolean = true,
        enableHome: Boolean = true
    ) {
        // Zero means no title, so setToolBar() forwards a null title; any other id is resolved
        // with getString.
        setToolBar(if (titleRes == 0) null else getString(titleRes), enableBack, enableHome)
    }

    private var mProgressDialog: ProgressDialog? = null

    fun showProgressDialog(message: String? = "") {
        // A dialog is only built when none is showing, so a second call while one is visible keeps
        // the first message.
        if (mProgressDialog == null || mProgressDialog?.isShowing != true) {
            mProgressDialog = ProgressDialog(requireContext()).apply {
                setMessage(message)
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                setCancelable(false)
                show()
            }
        }
    }

    fun hideProgressDialog() {
        mProgressDialog?.dismiss()
    }

    fun setNavToolBar(toolbar: Toolbar?, title: String? = null, showBack: Boolean = true) {
        // The changes run in a block posted to the toolbar; a null toolbar does nothing.
        toolbar?.post {
            if (showBack) {
                toolbar.setNavigationIcon(R.drawable.ic_back_black)
                toolbar.setNavigationContentDescription(R.string.accessibility_back_button)
            } else {
                toolbar.navigationIcon = null
                toolbar.navigationContentDescription = null
            }

            toolbar.title = title
        }
    }

    fun setToolBar(title: String? = null, enableBack: Boolean = true, enableHome: Boolean = true) {
        // Only a BaseActivity host is updated; with no activity or another activity type the call
        // does nothing.
        activity?.run {
            if (this is BaseActivity) {
                this.setToolBar(title, enableBack, enableHome)
            } else {
                null
            }
        }
    }
}
