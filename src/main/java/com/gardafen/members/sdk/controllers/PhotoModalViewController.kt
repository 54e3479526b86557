package com.gardafen.members.sdk.controllers

import android.os.Build
import android.view.inputmethod.EditorInfo

import androidx.compose.runtime.internal.StabilityInferred

import com.gardafen.members.sdk.api.ResponseFile
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Photo
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.utils.FileUploadTask
import com.gardafen.members.sdk.utils.PhotoHandler
import com.gardafen.members.sdk.utils.PhotoModalViewControllerAction
import com.gardafen.members.sdk.utils.extensions.localizedOrEmpty
import com.gardafen.members.sdk.views.CallToActionButton
import com.gardafen.members.sdk.views.FormImagePreview
import com.gardafen.members.sdk.views.FormPhotoPicker
import com.gardafen.members.sdk.views.FormTextFieldContainer

import kotlin.jvm.JvmField

/**
 * @name PhotoModalViewController
 *
 * Photo Modal View Controller class.
 *
 */
@StabilityInferred(parameters = 0)
class PhotoModalViewController : BaseViewController() {
    lateinit var photo: Photo
    private var photoPreviewField: Field? = null

    @JvmField
    var submitButton: CallToActionButton? = null
    private var attachmentTypeField: Field? = null
    private var photoNameField: Field? = null
    private var photoPreview: FormImagePreview? = null
    var shouldShowFilePicker = false
    var shouldSuppressPhotoOption = false
    var photoUuid: String? = null
    var dontUpload = false
    @JvmField
    var callingController: BaseViewController? = null

    /**
     * Get the FormTextFieldContainer out of the field that corresponds to the name view
     *
     * @return FormTextFieldContainer or null
     */
    val nameFieldView: FormTextFieldContainer?
        get() {
            val field = photoNameField
            return field?.view?.let {
                it as? FormTextFieldContainer
            }
        }

    /**
     * Get the FormTextFieldContainer out of the field that corresponds to the attachment type view
     *
     * @return FormTextFieldContainer or null
     */
    private val attachmentTypeFieldView: FormTextFieldContainer?
        get() {
            val field = this.attachmentTypeField
            return field?.view?.let {
                it as? FormTextFieldContainer
            }
        }

    companion object {
        const val NAME = "PhotoModalViewController"
        @JvmField
        val PHOTO_UPLOAD_ERROR = "Upload Error".localizedOrEmpty()
    }

    /**
     * Get the photo field, photo attachment type field, and the photo preview field from the screen
     *
     * @param screen Screen
     */
    override fun setupScreenWithData(screen: Screen) {
        // Throws if "photo_data" is missing or is not a Photo.
        this.photo = screen.data.get("photo_data") as Photo
        photoNameField = Field.getFieldByName(screen.fields, "photoName")
        attachmentTypeField = Field.getFieldByName(screen.fields, "ref_attachment_type_cd")
        photoPreviewField = Field.getFieldByName(screen.fields, "photoPreview")

        val photoNameField: Field? = this.photoNameField
        photoNameField?.text = this.photo.title
        photoNameField?.color = screen.barColor

        val extension = this.photo.getFileExtension(mainAct)

        photoPreviewField?.accessibilityLabel =
            (this.photo.fileNameWithoutExtension ?: "Preview".localizedOrEmpty())

        // Non-image files show a server icon. If getExt() returns "pdf", for example, the image
        // path is "/api/v2/images/pdf_icon.png". These changes come before
        // super.setupScreenWithData, and the preview view is read only after it.
        if (this.isNonImageExtension(extension)) {
            photoPreviewField?.type = "webImage"
            photoPreviewField?.params?.add("TDFieldOptionTextAlignCenter")
            photoPreviewField?.image = "/api/v2/images/" + extension.getExt() + "_icon.png"
            photoPreviewField?.text = "{400,400}"
        }

        super.setupScreenWithData(screen)
        photoPreview = photoPreviewField?.view as? FormImagePreview

        submitButton = Field.getFieldByName(screen.fields, "addToConsultButton").view as? CallToActionButton
        // A set photoUuid means an existing photo is being edited, so the button is relabelled.
        if (photoUuid != null && submitButton != null) {
            submitButton?.setText("Save changes".localizedOrEmpty())
        }

        this.updatePhoto(this.photo)
        // Selections that yield null are ignored by onPhotoSelected.
        photoHandler =
            PhotoHandler(mainAct, this::onPhotoSelected)
    }

    /**
     * When a new photo is selected from the context menu refresh the view
     *
     * @param photo Photo
     */
    private fun onPhotoSelected(photo: Photo?) {
        if (photo != null) {
            this.updatePhoto(photo)
        }
    }

    /**
     * Update the photo field with the selected photo.
     * Show an error message if there was a problem with the file.
     */
    private fun updatePhoto(photo: Photo) {
        this.photo = photo
        val fileExtension = photo.getFileExtension(mainAct)
        // Non-image files give no photo to the preview, so it keeps the icon set up earlier.
        val preview = if (isNonImageExtension(fileExtension)) {
            null
        } else {
            photoPreview
        }
        preview?.photo = photo

        if (!this.isValidFile(photo)) {
            // An invalid file closes the modal and shows an error after a 300 ms delay, not at
            // once.
            activity.handler.postDelayed(object : Runnable {
                override fun run() {
                    activity.navigationController.hideModalScreen()
                    activity.showError("Download Error".localizedOrEmpty())
                }
            }, 300)
        }

    }

    /**
     * Refreshes the upload options
     * Passes the file picker and photo option flags on to the photo handler
     */
    private fun refreshUploadOptions() {
        photoHandler.updateUploadOptions(shouldShowFilePicker, shouldSuppressPhotoOption)
    }

    /**
     * Handle the submit button action
     *
     * @param action Action
     * @param field Field
     */
    override fun handleAction(action: Action?, field: Field?) {
        if (action?.value == "/photo_uploads") {
            this.submitPhoto()
            return
        }

        super.handleAction(action, field)
    }

    /**
     * Handle the submit button action
     *
     * @param name String
     */
    override fun invokeSelector(name: String) {
        if (name == "addPhotoToConsult") {
            this.submitPhoto()
            return
        } else if (name == "changePhoto") {
            refreshUploadOptions()
            return
        }

        super.invokeSelector(name)
    }

    /**
     * Ensure the file is valid
     *
     * @param photo Photo
     * @return Boolean
     */
    fun isValidFile(photo: Photo?): Boolean {
        if (photo == null) {
            return false
        }

        // From Android Q only a uri counts. Before Q a non-empty file path is enough, with the uri
        // as a fallback.
        val hasUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            photo.uri != null
        } else {
            val pathTo = photo.pathTo
            if (pathTo != null && pathTo.isNotEmpty()) {
                true
            } else {
                photo.uri != null
            }
        }

        val hasImage = if (photo.image != null) {
            true
        } else {
            val url = photo.url
            url != null && url.isNotEmpty()
        }

        // Either source is enough. A photo with only a non-empty url and no uri or path is still
        // valid.
        return hasImage || hasUri
    }

    /**
     * Set the attachment type of the photo. When an existing photo from a FormPhotoPicker is
     * edited, give it its name and pass it to the PhotoModalViewControllerAction, then close
     * the modal. Otherwise upload the photo.
     */
    private fun submitPhoto() {
        val type = attachmentTypeFieldView
        if (type != null) {
            photo.type = type.fieldValue
        }

        // The edit path needs the uuid to match and the action data to be a FormPhotoPicker. It
        // skips the upload, takes the title from the name field and closes the modal.
        if (photoUuid != null && photoUuid == photo.uuid && screenData.data.get("photo_modal_action_data") is FormPhotoPicker) {
            val action =
                screenData.data.get("photo_modal_action_data") as PhotoModalViewControllerAction
            photo.uuid = photoUuid
            val field = nameFieldView
            if (field != null) {
                photo.title = field.fieldValue
            }
            action.photoModalDidFinishWithImage(photo, dontUpload)
            activity.onBackPressed()
            return
        }

        // Only the "PhotoModal" screen adds its params to urlRequest before the upload.
        if (screenData.name == "PhotoModal") {
            this.addParamsToUrlRequest(urlRequest)
        }

        FileUploadTask(this).execute()
    }

    /**
     * Determine if file extension isn't a standard image type
     *
     * @param extension Extensions
     * @return true if unsupported
     */
    private fun isNonImageExtension(extension: ResponseFile.Extensions): Boolean {
        // Anything other than PNG, GIF, JPG or JPEG counts as non-image.
        return !(extension === ResponseFile.Extensions.PNG || extension === ResponseFile.Extensions.GIF || extension === ResponseFile.Extensions.JPG || extension === ResponseFile.Extensions.JPEG)
    }

    /**
     * Overridden method to give the name field a 'Done' action
     */
    override fun setLastFieldActionGo() {
        // Only the name field is given the Done action.
        val editText = nameFieldView?.editText;
        editText?.imeOptions = EditorInfo.IME_ACTION_DONE
    }
}
