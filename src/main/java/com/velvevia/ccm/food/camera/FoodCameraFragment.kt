/*
 * Shows a camera preview where the user takes a food photo or picks one from the library, then
 * returns that image to the previous screen. Clicks are passed to FoodCameraViewModel, and the
 * fragment observes its LiveData to enable controls, set the flash label, open a permission error
 * dialog and deliver the image. When the view is created, navigation arguments reach the view
 * model before the preview is posted. The preview setup then either starts the camera or launches
 * the permission request, whose result can start the camera later.
 */
package com.velvevia.ccm.food.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.velvevia.ccm.R
import com.velvevia.ccm.core.ViewBindingFragment
import com.velvevia.ccm.databinding.FragmentFoodCameraBinding
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.utils.handleOnClickListener

class FoodCameraFragment : ViewBindingFragment<FragmentFoodCameraBinding>() {

    /**
     * The screen listening for this result must use these same request and bundle keys to read the
     * image.
     */
    companion object {
        const val REQUEST_KEY = "REQUEST_FOOD_IMAGE"
        const val KEY_FOOD_IMAGE = "KEY_FOOD_IMAGE"
    }

    override val bindingInflater =
        { inflater: LayoutInflater, container: ViewGroup?, attachRoot: Boolean ->
            FragmentFoodCameraBinding.inflate(inflater, container, attachRoot)
        }

    private val viewModelDelegate: FoodCameraViewModel by viewModels()

    fun getViewModel(): FoodCameraViewModel = viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolBar(null, true, true)

        val viewModel = getViewModel()

        // Arguments are optional, so handleArguments is skipped when the fragment was opened
        // without any.
        arguments?.let {
            val args = FoodCameraFragmentArgs.fromBundle(it)
            viewModel.handleArguments(args)
        }

        binding.topSpacer.visibility =
            if (viewModel.shouldShowTopSpacerView()) View.VISIBLE else View.GONE

        viewModel.setButtonRoleDescriptions(
            *arrayOf(
                binding.foodCapture,
                binding.foodAddFromLibrary,
            )
        )

        // Posting defers preview setup to a later main-thread message, after the view's queued
        // layout work rather than inside onViewCreated.
        binding.foodCameraPreview.post {
            initCameraPreview(viewModel, this@FoodCameraFragment)
        }

        // Controls are switched off before the capture call, and the lambda returns early when the
        // fragment has no context.
        binding.foodCapture.handleOnClickListener {
            viewModel.toggleControlButtons(enabled = false)
            viewModel.takePhoto(context ?: return@handleOnClickListener)
        }

        binding.foodFlash.setOnClickListener {
            onFlashClicked(viewModel, it)
        }

        binding.foodAddFromLibrary.handleOnClickListener {
            viewModel.openPhotoLibraryPicker(photoLibraryLauncher)
        }

        viewModel.enableControlButtons.observe(viewLifecycleOwner) { enable ->
            viewModel.toggleControlsEnabled(
                viewModel.getControlButtons(binding),
                enable
            )
        }

        viewModel.enableCameraControlButtons.observe(viewLifecycleOwner) { enable ->
            viewModel.toggleControlsEnabled(
                viewModel.getCameraControlButtons(binding),
                enable
            )
        }

        viewModel.flashModeTextResID.observe(viewLifecycleOwner) { resID ->
            binding.foodFlash.setText(resID)
        }

        // LiveData hands its latest value to each new view-lifecycle observer, so the view model
        // is told right after navigating that the dialog was shown.
        viewModel.showPermissionErrorDialog.observe(viewLifecycleOwner) { show ->
            if (show) {
                safeNavigation(
                    R.id.food_log_camera_fragment,
                    FoodCameraFragmentDirections.actionPermissionErrorDialog(
                        viewModel.permissionErrorDialogContent
                    )
                )
                viewModel.markPermissionErrorDialogShown()
            }
        }

        // Each emitted image is set as this fragment's result, and navigateUp then returns to the
        // screen that receives it.
        viewModel.foodImageInformation.observe(viewLifecycleOwner) { foodImageInformation ->
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(
                    KEY_FOOD_IMAGE to foodImageInformation
                )
            )
            findNavController().navigateUp()
        }
    }

    /**
     * The fragment is passed in so startCamera and the permission launcher work with the same
     * instance whose binding holds the preview.
     */
    private fun initCameraPreview(viewModel: FoodCameraViewModel, fragment: FoodCameraFragment) {
        with(fragment.binding.foodCameraPreview) {
            viewModel.setCameraPreviewSpecs(this)

            // With permissions already granted the camera starts at once. Otherwise it starts only
            // from onPermissionsResult.
            if (viewModel.allPermissionsGranted(fragment.context)) {
                viewModel.startCamera(fragment)
            } else {
                // Request permissions on registrar
                viewModel.requestRuntimePermissions(fragment.permissionLauncher)
            }
        }
    }

    private fun onFlashClicked(viewModel: FoodCameraViewModel, view: View) {
        viewModel.toggleFlashMode()
    }

    /**
     * Both launchers are property initializers, so they are registered while the fragment is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val photoLibraryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPhotoLibraryResult(this, result)
        }

    private fun onPhotoLibraryResult(fragment: FoodCameraFragment, result: ActivityResult) {
        fragment.context?.let { context ->
            fragment.getViewModel().handlePhotoLibrarySelection(result, context)
        }
    }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionsResult(this, permissions)
        }

    private fun onPermissionsResult(
        fragment: FoodCameraFragment,
        permissions: Map<String, Boolean>
    ) {
        // Results that arrive while the fragment has no context are dropped. Otherwise startCamera
        // is the callback the view model runs when it handles the permission map.
        if (fragment.context != null) {
            with(fragment.getViewModel()) {
                handlePermissionRequestResult(permissions) {
                    startCamera(fragment)
                }
            }
        }
    }
}
