/*
 * Gets a glucose reading by photographing a meter: once the view model reports a ready session
 * with no error, it checks the camera permission, asks for it if needed, then starts the OCR
 * activity for the meter id taken from the navigation arguments. A successful capture returns a
 * Record, which is passed on to the verify-reading screen. A denied permission or a cancelled
 * capture leaves this screen. Setup errors are shown as a dialog. navController is set in
 * onViewCreated, before any launcher callback or observer can use it.
 */
package com.velvevia.ccm.deviceflex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.extensions.navigateUpOrFinishActivity
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.viewmodel.BGVitalSnapViewModel
import com.belnovel.mobile.ocr.OCRPeripheral
import com.belnovel.mobile.ocr.BelnovelOCRActivity
import com.belnovel.mobile.record.Record

class BGVitalSnapFragment :
    BaseFragment(R.layout.fragment_bg_vital_snap) {

    lateinit var navController: NavController

    private val viewModel by viewModels<BGVitalSnapViewModel>()

    /**
     * Any result code other than RESULT_OK, such as a user cancel, leaves this screen. On success
     * the "record" extra is cast to Record before navigating.
     */
    private val captureLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            navController.navigate(BGVitalSnapFragmentDirections.actionBgVerifyReading(it.data?.getSerializableExtra("record") as Record))
        } else {
            navigateUpOrFinishActivity()
        }
    }

    /**
     * An empty result map counts as a denial, the same as any permission being refused.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it.isNotEmpty() && it.values.all { granted -> granted }) {
            startVitalSnapCapture()
        } else {
            // Navigates up first, then sets the result on the activity's fragment manager under
            // the denial key, so a listener outside this fragment gets the flag set to true.
            navController.navigateUp()
            requireActivity().supportFragmentManager.setFragmentResult(
                "request_key_permission_camera_denied",
                bundleOf("request_key_permission_camera_denied" to true)
            )
        }
    }

    companion object {
        private val CAMERA_PERMISSIONS = listOf(Manifest.permission.CAMERA).toTypedArray()
    }

    /**
     * Returns null when the fragment has no context. requestCameraAccess treats null the same as
     * false and asks for the permission.
     */
    fun hasCameraPermission() =
        context?.let { context -> CAMERA_PERMISSIONS.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED } }

    fun requestCameraAccess() {
        if (hasCameraPermission() == true) {
            startVitalSnapCapture()
        } else {
            permissionLauncher.launch(CAMERA_PERMISSIONS)
        }
    }

    fun showErrorDialog(content: DialogScreenContent) {
        navController.navigate(BGVitalSnapFragmentDirections.generalDialog(content))
    }

    fun startVitalSnapCapture() {
        // Missing arguments give a null id. The lookup then uses 0, and the null id still takes
        // the error branch.
        val peripheralId: Int? = arguments?.let { BGVitalSnapFragmentArgs.fromBundle(it).deviceId }
        val peripheral = OCRPeripheral.getPeripheralForID(peripheralId ?: 0)
        // Takes the error path when the id is missing, when no peripheral matches, or when the
        // peripheral's own id is 0. The previous destination id is passed so the view model can
        // build the error.
        if (peripheralId == null || peripheral == null || peripheral.peripheralID == 0) {
            viewModel.setBelnovelInitializationError(findNavController().previousBackStackEntry?.destination?.id)
        } else {
            val intent = Intent(context, BelnovelOCRActivity::class.java)
            intent.putExtra("peripheral_id", peripheral.peripheralID)
            captureLauncher.launch(intent)
            EventsHelper.EventNames.dfBelnovelCameraViewed.sendEvent()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // Starts the session using the id of the screen that opened this one. The observer below
        // reacts when this finishes.
        viewModel.initBelnovelSession(findNavController().previousBackStackEntry?.destination?.id)
        observeUiState()
    }

    fun observeUiState() =
        viewModel.run {
            // Observes on the view lifecycle. Each emission with an initialized session and no
            // error starts the permission check. An emission that carries an error shows the
            // dialog. If the session is not initialized and there is no error, nothing happens.
            vitalSnapUiState.observe(viewLifecycleOwner) { uiState ->
                if (uiState.isBelnovelSessionInitialized && uiState.errorPopupContent == null) {
                    requestCameraAccess()
                } else {
                    uiState.errorPopupContent?.let { showErrorDialog(it) }
                }
            }
        }
}
