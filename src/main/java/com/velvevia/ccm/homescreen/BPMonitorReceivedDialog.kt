/*
 * Shows a dialog that offers to start onboarding for a blood-pressure device. It builds the dialog
 * from a shared layout and gives it a default icon. It then observes the view model's device
 * bundle, and each bundle that arrives logs an analytics event and replaces the icon. The yes
 * button opens the onboarding activity that fits the bundle and then dismisses the dialog.
 * Dismissing finishes the host activity only when the dialog was created with ACTION_CHECK.
 */
package com.velvevia.ccm.homescreen

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.dialog.BaseDialog
import com.velvevia.ccm.extensions.isHT9Family
import com.velvevia.ccm.hypertension.HTNMode
import com.velvevia.ccm.hypertension.bpPopupDeliveredViewed
import com.velvevia.ccm.hypertension.deviceIconAttr
import com.velvevia.ccm.hypertension.ht900.HT900Activity
import com.velvevia.ccm.hypertension.htn.HTNActivity
import com.velvevia.ccm.utils.getResourceIdByAttr
import com.velvevia.ccm.viewmodel.HTNViewModel
import android.app.Dialog

class BPMonitorReceivedDialog : BaseDialog() {
    /**
     * The viewModels delegate scopes this view model to the fragment itself, not to the host
     * activity.
     */
    private val viewModel by viewModels<HTNViewModel>()

    /**
     * Set in onCreateDialog so that updateDeviceIcon can later swap the image; null until the
     * dialog is built.
     */
    private var dialogImageView: ImageView? = null
    /**
     * Holds the latest bundle from the view model. While it is null, launchOnboarding takes the
     * HTNActivity branch.
     */
    private var deviceBundle: DeviceBundle? = null

    /**
     * Runs on every LiveData emission, so the analytics event is sent again for each new bundle.
     */
    private fun handleDeviceBundle(deviceBundle: DeviceBundle) {
        AnalyticsHelper.trackEvent(deviceBundle.bpPopupDeliveredViewed(), null)
        this.deviceBundle = deviceBundle
        updateDeviceIcon()
    }

    override fun createDialogLayout(): View {
        // The super call runs, but its returned view is discarded; only the layout inflated below
        // is used.
        super.createDialogLayout()
        // Passing a null parent means the root's layout params from the XML are not applied;
        // AlertDialog.setView sizes the view instead.
        return LayoutInflater.from(requireContext())
            .inflate(R.layout.add_weight_dialog, null)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onNextClicked(view: View) {
        launchOnboarding()
    }

    private fun launchOnboarding() {

        //  get onboarding type from device type
        val intent = if (deviceBundle?.isHT9Family() == true) {
            // Only HT9-family devices get the bundle as an extra. A null bundle fails the == true
            // test and falls to HTNActivity.
            Intent(activity, HT900Activity::class.java).putExtra("EXTRA_DEVICE_BUNDLE", deviceBundle)
        } else {
            Intent(activity, HTNActivity::class.java)
        }

        // launch appropriate activity
        intent.putExtra("EXTRA_HTN_MODE", HTNMode.ONBOARDING)
        // The activity starts before dismiss because onDismiss may finish the host activity under
        // ACTION_CHECK.
        startActivity(intent)

        //  dismiss this dialog
        this.dismiss()
    }

    /**
     * Does nothing unless both the image view and the bundle are present.
     */
    fun updateDeviceIcon() {
        dialogImageView?.run {
            deviceBundle?.let {
                setImageResource(getResourceIdByAttr(it.deviceIconAttr()))
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subscribes with the fragment as lifecycle owner, after onCreateDialog has already set
        // dialogImageView.
        subscribeUi()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = createDialogLayout()
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(contentView)

        dialogImageView = contentView.findViewById(R.id.dialog_image)
        // Theme default icon, shown until a bundle arrives and updateDeviceIcon replaces it.
        dialogImageView?.let { it.setImageResource(it.getResourceIdByAttr(R.attr.htn_icon)) }
        (contentView.findViewById(R.id.dialog_title) as TextView).setText(R.string.htn_monitor_received_modal_title)
        (contentView.findViewById(R.id.dialog_subtitle) as TextView).setText(R.string.htn_monitor_received_modal_subtitle)

        // The button IDs come from the reused weight-dialog layout.
        val cancel = contentView.findViewById<TextView>(R.id.weight_dialog_cancel)
        cancel.setTextColor(ContextCompat.getColor(cancel.context, R.color.colorPrimary))
        cancel.setAllCaps(false)
        cancel.setText(R.string.txt_not_yet)
        cancel.setOnClickListener { onCancelClicked(it) }

        val next = contentView.findViewById<TextView>(R.id.weight_dialog_next)
        next.setAllCaps(false)
        next.setText(com.velvevia.ccm.R.string.txt_yes)
        next.setOnClickListener { onNextClicked(it) }

        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Null arguments, a null action or any other action string leave the host activity
        // running.
        if (ACTION_CHECK == arguments?.getString(ARGUMENT_ACTION)) {
            activity?.finish()
        }
    }

    fun subscribeUi() {
        viewModel.deviceBundleLiveData.observe(
            this,
            {
                handleDeviceBundle(it)
            }
        )
        // The observer is registered before this call, so the view model's first emission reaches
        // handleDeviceBundle.
        viewModel.observeDeviceBundle()
    }

    companion object {
        const val ACTION_CHECK = "check"
        const val ARGUMENT_ACTION = "action"

        @JvmStatic
        fun newInstance(action: String?): BPMonitorReceivedDialog {
            val fragment = BPMonitorReceivedDialog()
            val args = Bundle()
            args.putString(ARGUMENT_ACTION, action)
            fragment.arguments = args
            return fragment
        }
    }
}
