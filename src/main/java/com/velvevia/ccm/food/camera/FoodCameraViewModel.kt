/*
 * Runs the food-photo camera screen. It binds a CameraX preview and image-capture use case to the
 * fragment's lifecycle, takes photos or accepts an image picked from the photo library, and
 * publishes the bytes with capture and create times through LiveData. setCameraPreviewSpecs must
 * run before startCamera, because binding is skipped while cameraPreviewSpecs is null. Binding
 * stores imageCapture, which takePhoto and toggleFlashMode need. Both photo paths set createTime
 * before publishFoodImage reads it, and permission requests are guarded by a pending flag that is
 * cleared once the result is handled.
 */
package com.velvevia.ccm.food.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcelable
import android.util.Rational
import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.common.util.concurrent.ListenableFuture
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.databinding.FragmentFoodCameraBinding
import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.allPermissionsGranted
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.extensions.toByteArray
import com.velvevia.ccm.food.FoodUtils
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import java.io.IOException

class FoodCameraViewModel : ViewModel() {
    /**
     * Preview size, surface provider and optional view port read from the PreviewView; while null,
     * bindCameraUseCases returns without binding anything.
     */
    var cameraPreviewSpecs: Triple<Size, Preview.SurfaceProvider, ViewPort?>? = null
    /**
     * True from launching a permission request until its result is handled, so only one request is
     * outstanding at a time.
     */
    private var permissionRequestPending = false
    /**
     * Set only by bindCameraUseCases, so takePhoto and toggleFlashMode return without effect until
     * the camera has been bound.
     */
    internal var imageCapture: ImageCapture? = null
    /**
     * Comes from the fragment arguments; when non-null it takes priority over every computed
     * create time.
     */
    private var presetCreateTime: DateTime? = null
    /**
     * Holds the picked image's timestamp and is cleared by takePhoto, so publishFoodImage uses it
     * as the capture time only for library images.
     */
    private var photoLibraryCaptureTime: DateTime? = null
    private val controlButtonsEnabledData = MutableLiveData<Boolean>()
    /**
     * distinctUntilChanged keeps observers from being notified again when the same enabled state
     * is posted twice.
     */
    val enableControlButtons = controlButtonsEnabledData.distinctUntilChanged()
    private val cameraControlsEnabledData = MutableLiveData<Boolean>()
    val enableCameraControlButtons = cameraControlsEnabledData.distinctUntilChanged()
    private val showPermissionErrorDialogData = MutableLiveData<Boolean>()
    val showPermissionErrorDialog = showPermissionErrorDialogData.distinctUntilChanged()
    /**
     * Built once, on first access.
     */
    val permissionErrorDialogContent: DialogScreenContent by lazy {
        DialogUtils.generateErrorScreenContent(
            R.string.food_camera_permissions_failed,
            buttonAction = ButtonAction.ACTION_DISMISS
        )
    }

    /**
     * Starts with the auto label to match FLASH_MODE_AUTO, which is set on the capture use case
     * during binding.
     */
    private val flashModeTextResIdData = MutableLiveData(R.string.food_camera_flash_auto)
    val flashModeTextResID = flashModeTextResIdData.distinctUntilChanged()

    private val foodImageInformationData = MutableLiveData<FoodImageInformation>()
    val foodImageInformation = foodImageInformationData.distinctUntilChanged()

    // Create time attached to the next published image; set when a photo is taken or picked
    private var createTime: DateTime = DateTime.now()

    /**
     * A preset time always wins and sends an ignored event; otherwise library photos go through
     * resolvePhotoEditTime and camera photos use now. Example: preset null, fromPhotoLibrary true,
     * taken three days ago gives that taken time.
     */
    internal fun getCreateTimeForPhoto(
        presetCreateTime: DateTime?,
        fromPhotoLibrary: Boolean = false,
        photoLibraryCaptureTime: DateTime? = null
    ): DateTime {
        // apply returns the preset itself, so the elvis branch runs only when no preset exists.
        return presetCreateTime?.apply {
            EventsHelper.EventNames.foodPhotoEditTimeIgnored.sendEvent()
        } ?: if (fromPhotoLibrary) {
            resolvePhotoEditTime(photoLibraryCaptureTime)
        } else {
            DateTime.now()
        }
    }

    /**
     * Parcelable payload for a published image; publishFoodImage never overrides the JPEG default.
     * Because the data class holds a ByteArray, equality compares array references, so two posts
     * with equal bytes in different arrays still count as changed.
     */
    @Keep
    @Parcelize
    data class FoodImageInformation(
        val imageBytes: ByteArray,
        val imageFormat: FoodEntry.ImageFormat = FoodEntry.ImageFormat.JPEG,
        val imageCaptureTime: DateTime,
        val imageCreateTime: DateTime
    ) : Parcelable

    /**
     * Only the buttons that need a bound camera; these are the ones disabled when the permission
     * is denied.
     */
    fun getCameraControlButtons(binding: FragmentFoodCameraBinding): List<TextView> {
        return listOf(binding.foodFlash, binding.foodCapture)
    }

    /**
     * Adds the library button to the camera buttons, since picking from the library does not need
     * the camera.
     */
    fun getControlButtons(binding: FragmentFoodCameraBinding): List<TextView> {
        return listOf(binding.foodFlash, binding.foodCapture, binding.foodAddFromLibrary)
    }

    fun setButtonRoleDescriptions(vararg views: View) {
        views.forEach { view ->
            UIHelper.setRoleDescriptionForView(view, R.string.accessibility_role_button)
        }
    }

    fun toggleControlsEnabled(buttons: List<TextView>, enabled: Boolean) {
        buttons.forEach { view ->
            view.isEnabled = enabled
        }
    }

    fun markPermissionErrorDialogShown() {
        showPermissionErrorDialogData.postValue(false)
    }

    /**
     * A null context counts as not granted.
     */
    fun allPermissionsGranted(context: Context?): Boolean {
        context ?: return false
        return context.allPermissionsGranted(cameraPermissions)
    }

    /**
     * Returns silently if the fragment has no context. The provider comes back as a future, and
     * its listener binds the use cases on the main thread once the provider is ready.
     */
    fun startCamera(fragment: Fragment) {
        val context = fragment.context ?: return
        ProcessCameraProvider
            .getInstance(context)
            .apply {
                addListener(
                    {
                        bindCameraUseCases(this, this@FoodCameraViewModel, fragment)
                    },
                    ContextCompat.getMainExecutor(context)
                )
            }
    }

    /**
     * model is the same view model instance passed from startCamera.
     */
    private fun bindCameraUseCases(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        model: FoodCameraViewModel,
        fragment: Fragment
    ) {
        // get() does not wait here, because the listener only fires after the future has
        // completed.
        val cameraProvider = cameraProviderFuture.get()
        val (pSize, previewSurfaceProvider, viewPort) = model.cameraPreviewSpecs ?: return
        // Preview UseCase
        val preview = Preview
            .Builder()
            .setTargetResolution(pSize)
            .build()
            .apply {
                setSurfaceProvider(previewSurfaceProvider)
            }

        // Capture UseCase
        val imageCapture = ImageCapture
            .Builder()
            .setTargetResolution(pSize)
            .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
            .build().also { model.imageCapture = it }
        // When the PreviewView supplies no view port, one is built from the preview's aspect ratio
        // and the capture rotation; for example, a 1080x1920 preview gives Rational(1080, 1920).
        val finalViewPort = viewPort ?: ViewPort
            .Builder(
                Rational(pSize.width, pSize.height),
                imageCapture.targetRotation
            )
            .build()

        // Select Camera
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        // unbindAll clears use cases left by an earlier bind before the new group is bound.
        // Controls are enabled only after a successful bind; a failure is logged and leaves the
        // buttons as they were.
        try {
            // Unbind all previous use cases
            cameraProvider.unbindAll()
            // Build use case group with preview and viewport
            val useCaseGroup = UseCaseGroup
                .Builder()
                .addUseCase(preview)
                .addUseCase(imageCapture)
                .setViewPort(finalViewPort)
                .build()

            // Bind use case group and selector to the fragment's lifecycle
            cameraProvider.bindToLifecycle(
                fragment,
                cameraSelector,
                useCaseGroup
            )
            model.toggleControlButtons(true)
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "Use case binding failed", e)
        }
    }

    /**
     * Reads the view's current width and height, which are zero until the view has been laid out.
     */
    fun setCameraPreviewSpecs(foodCameraPreview: PreviewView) {
        cameraPreviewSpecs = Triple(
            Size(foodCameraPreview.width, foodCameraPreview.height),
            foodCameraPreview.surfaceProvider,
            foodCameraPreview.viewPort
        )
    }

    fun handleArguments(fromBundle: FoodCameraFragmentArgs) {
        presetCreateTime = fromBundle.presetDateTime
    }

    /**
     * createTime is fixed before the capture starts, so the callback publishes with the time
     * chosen at shutter press.
     */
    fun takePhoto(context: Context?) {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return
        context ?: return
        // Set image create time
        createTime = getCreateTimeForPhoto(presetCreateTime)
        // Clearing this makes publishFoodImage use now instead of a stale time from a previous
        // library pick.
        photoLibraryCaptureTime = null

        imageCapture.takePicture(
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageCapturedCallback() {
                // The callback runs on the main executor passed above.
                override fun onCaptureSuccess(image: ImageProxy) {
                    EventsHelper.EventNames.foodPhotoCaptured.sendEvent()
                    publishFoodImage(image.toByteArray())
                }

                override fun onError(exc: ImageCaptureException) {
                    Logger.e(LOG_TAG, "Photo capture failed: ${exc.message}", exc)
                }
            })
    }

    // Accept the photo's taken time only if it lies within the last PHOTO_EDIT_WINDOW_DAYS days, else use now
    fun resolvePhotoEditTime(timeTakenDate: DateTime?): DateTime {
        // The window starts at midnight PHOTO_EDIT_WINDOW_DAYS days ago. With 7 days, a photo
        // taken at 23:00 eight days ago falls before that midnight and now is used instead; a null
        // time also falls back to now.
        val windowHead = DateTime.now().minusDays(PHOTO_EDIT_WINDOW_DAYS)
            .withTime(0, 0, 0, 0) // set start of the day
        return if (timeTakenDate == null || timeTakenDate.isBefore(windowHead)) {
            EventsHelper.EventNames.foodPhotoEditTimeFailed.sendEvent(null)
            DateTime.now()
        } else {
            EventsHelper.EventNames.foodPhotoEditTimeSuccess.sendEvent(null)
            timeTakenDate
        }
    }

    /**
     * Reads the createTime and photoLibraryCaptureTime fields, so the calling path must set them
     * first; postValue lets this run from any thread.
     */
    fun publishFoodImage(byteArray: ByteArray) {
        // For images captured from library, capture photoLibraryCaptureTime
        val imageCaptureTime = photoLibraryCaptureTime ?: DateTime.now()
        foodImageInformationData.postValue(
            FoodImageInformation(
                imageBytes = byteArray,
                imageCaptureTime = imageCaptureTime,
                imageCreateTime = createTime
            )
        )
    }

    fun toggleFlashMode() {
        val imageCaptureUseCase = imageCapture ?: return
        // Cycles auto to on, on to off, and anything else back to auto. The label is set with
        // setValue, so this must run on the main thread.
        val flashModeToSet = when (imageCaptureUseCase.flashMode) {
            ImageCapture.FLASH_MODE_AUTO -> {
                flashModeTextResIdData.value = R.string.food_camera_flash_on
                ImageCapture.FLASH_MODE_ON
            }
            ImageCapture.FLASH_MODE_ON -> {
                flashModeTextResIdData.value = R.string.food_camera_flash_off
                ImageCapture.FLASH_MODE_OFF
            }
            else -> {
                flashModeTextResIdData.value = R.string.food_camera_flash_auto
                ImageCapture.FLASH_MODE_AUTO
            }
        }
        imageCaptureUseCase.flashMode = flashModeToSet
    }

    // Read the capture timestamp of a photo-library image
    fun loadLibraryImageTimestamp(imageUri: Uri) {
        // The stored timestamp feeds both getCreateTimeForPhoto and the capture time in
        // publishFoodImage.
        photoLibraryCaptureTime = FoodUtils.fetchTimestamp(
            imageUri,
            ChronicCare.appContext.contentResolver
        )
    }

    /**
     * Glide decodes the uri into a bitmap asynchronously and hands its bytes to the callback. If
     * the conversion throws an IOException, it is logged and the callback is not called, so
     * nothing is published.
     */
    internal fun getImageBytesFromUri(
        uri: Uri,
        context: Context,
        passImageBytes: (ByteArray) -> Unit
    ) {
        Glide
            .with(context)
            .asBitmap()
            .load(uri)
            .placeholder(R.drawable.img_placeholder_gray_bg_large)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resBitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    try {
                        resBitmap
                            .toByteArray()
                            .apply(passImageBytes)
                    } catch (ioe: IOException) {
                        Logger.d(LOG_TAG, "Error fetching bitmap image")
                    }
                }

                // No reference to the bitmap is kept, so there is nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) {
                    // no-op
                }
            })
    }

    internal fun getPhotoLibraryLauncherIntent(): Intent =
        Intent().apply {
            type = IMAGE_MIME_TYPE
            action = Intent.ACTION_GET_CONTENT
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

    fun openPhotoLibraryPicker(photoLibraryLauncher: ActivityResultLauncher<Intent>) {
        // Wraps the get-content intent in a chooser with no title.
        Intent.createChooser(getPhotoLibraryLauncherIntent(), null)
            .apply(photoLibraryLauncher::launch)
    }

    /**
     * Does nothing if the result carries no Intent or the Intent has no uri. The timestamp is
     * loaded before createTime is computed, because getCreateTimeForPhoto uses it; the bytes are
     * then fetched asynchronously.
     */
    fun handlePhotoLibrarySelection(activityResult: ActivityResult, context: Context) {
        Logger.d(LOG_TAG, "image returned")
        activityResult.apply {
            data?.apply {
                // This inner data is the Intent's uri, which shadows the ActivityResult's data.
                data?.also { selectedImageUri ->
                    EventsHelper.EventNames.foodPhotoLibrary.sendEvent()
                    loadLibraryImageTimestamp(selectedImageUri)
                    // Set image create time
                    createTime = getCreateTimeForPhoto(
                        presetCreateTime,
                        true,
                        photoLibraryCaptureTime
                    )
                    getImageBytesFromUri(selectedImageUri, context, ::publishFoodImage)
                }
            }
        }
    }

    /**
     * Calls made while a request is pending are ignored, so a second permission dialog is not
     * launched.
     */
    fun requestRuntimePermissions(permReqLauncher: ActivityResultLauncher<Array<String>>) {
        if (!permissionRequestPending) {
            // Start request
            permissionRequestPending = true
            permReqLauncher.launch(cameraPermissions)
        }
    }

    /**
     * On denial, this disables the camera buttons and raises the error-dialog flag, which
     * markPermissionErrorDialogShown later resets. The pending flag is cleared on both paths.
     */
    fun handlePermissionRequestResult(
        permissions: Map<String, Boolean>,
        startCameraCallback: () -> Unit
    ) {
        // An empty result map (request cancelled or interrupted) counts as denied.
        val allPermissionsGranted = permissions.isNotEmpty() && permissions.entries.all { it.value }
        if (allPermissionsGranted) {
            startCameraCallback()
        } else {
            cameraControlsEnabledData.postValue(false)
            showPermissionErrorDialogData.postValue(true)
        }
        // Update request pending state
        permissionRequestPending = false
    }

    /**
     * True when the screen ratio reported by UIHelper is at most 16/9 (about 1.78); for example,
     * 4:3 (about 1.33) shows the spacer.
     */
    fun shouldShowTopSpacerView() =
        !(UIHelper.getScreenRatioBySize() > ASPECT_RATIO_16_9)

    /**
     * Called after a successful bind; postValue makes it callable from any thread.
     */
    fun toggleControlButtons(enabled: Boolean) {
        controlButtonsEnabledData.postValue(enabled)
    }

    companion object {
        const val KEY_FOOD_IMAGE = "KEY_FOOD_IMAGE"
        const val REQUEST_FOOD_IMAGE = "REQUEST_FOOD_IMAGE"
        const val ASPECT_RATIO_16_9 = 16f / 9f
        const val LOG_TAG = "FoodCameraViewModel"
        const val PHOTO_EDIT_WINDOW_DAYS = 7
        private const val IMAGE_MIME_TYPE = "image/*"
        /**
         * CAMERA is the only permission checked and requested.
         */
        private val cameraPermissions = listOf(Manifest.permission.CAMERA).toTypedArray()
    }
}
