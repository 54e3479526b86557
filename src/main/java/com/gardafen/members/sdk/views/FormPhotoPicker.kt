/*
 * Renders a form field as a grid of photo slots, three per row, up to a configured limit, and
 * keeps the chosen photos in the `photos` list. A click on an empty slot starts the picker; the
 * picked photo opens the photo modal, and the modal reports back through
 * photoModalDidFinishWithImage, which inserts or replaces a photo. A click on a filled slot shows
 * an edit/remove dialog instead. Each change made here to `photos` ends in refreshPhotoViews,
 * which draws photo i on chip i and decides which rows and chips are visible. The form reads the
 * value through getFieldValue, restores it through setFieldValue, and validity is a count of
 * photos against the configured minimum.
 */
package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.transition.TransitionManager
import android.util.Base64
import android.util.Base64OutputStream
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.gardafen.concurrency.NamedThread
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.PhotoModalViewController
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Photo
import com.gardafen.members.sdk.data.TDDialog
import com.gardafen.members.sdk.data.dialogByName
import com.gardafen.members.sdk.ui.Size
import com.gardafen.members.sdk.ui.SizeType
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.DefaultFieldValidationHandler
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.IFieldValidationHandler
import com.gardafen.members.sdk.utils.ImageUploader
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.PhotoHandler
import com.gardafen.members.sdk.utils.PhotoModalViewControllerAction
import com.gardafen.members.sdk.utils.colormanager.ColorSet
import com.gardafen.members.sdk.utils.extensions.setMargins
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView
import com.gardafen.members.sdk.views.form.text.utils.screenName
import com.gardafen.ui.NumberUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import org.json.JSONArray
import org.json.JSONObject
import com.gardafen.members.sdk.utils.addToActionData
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.extensions.setCompoundDrawablesColorFilter
import com.gardafen.members.sdk.utils.extensions.setTypography
import com.gardafen.members.sdk.utils.findParentViewGroupWithId

class FormPhotoPicker(
    mainAct: MainActivity,
    controller: BaseViewController,
    field: Field
) :
    LinearLayout(mainAct), FieldValueHandler,
    PhotoModalViewControllerAction, IFieldValidationHandler {

    private val viewController: BaseViewController = controller
    private val formField: Field = field

    private val validationHandler = DefaultFieldValidationHandler(field)

    /**
     * One layout per grid row, in display order; onPhotoChipClick and refreshPhotoViews both treat
     * row index times PHOTOS_PER_ROW plus chip index as the flat slot index.
     */
    private val rowLayouts = ArrayList<LinearLayout>()
    /**
     * Photos in slot order: photo i is drawn on photoChips[i], and photos past the last chip are
     * not drawn.
     */
    private val photos = ArrayList<Photo>()
    private var photoUploadLimit = DEFAULT_PHOTO_LIMIT
    /**
     * Every chip of every row in creation order, one per allowed photo.
     */
    private val photoChips = ArrayList<PhotoPickerChip>()

    /**
     * Hands a picked photo to onPhotoSelected, which opens the photo modal.
     */
    private val photoHandler = PhotoHandler(mainAct, ::onPhotoSelected)

    /**
     * Stays -1 when photo_minimum_limit is not configured, which makes isValid always true.
     */
    private val minPhotoCount: Int
    private val itemsContainer: LinearLayout
    private val mainActivity: MainActivity = mainAct
    private var errorStatus: Boolean = false

    private var titleLabel: FormTextLabelTextView? = null
    private val errorView: TextView = createErrorView()
    /**
     * Nearest ancestor with the screen items container id, else the direct parent; it is computed
     * once on first use and cached, including a null result.
     */
    private val sceneRootLazy: ViewGroup? by lazy {
        this.findParentViewGroupWithId(R.id.gardafen_screen_items_container) as? ViewGroup ?: parent as? ViewGroup
    }

    /**
     * One listener instance is shared by every chip, so onPhotoChipClick finds the clicked slot by
     * view identity.
     */
    private val chipClickListener = View.OnClickListener(::onPhotoChipClick)

    private val photoPickerColorManager = PhotoPickerColorManager(ColorSet.create(mainAct, field), mainAct)

    init {
        field.view = this
        configureLayout()
        // Must run before the title and the grid are built, because both read the limit.
        photoUploadLimit = getPhotoUploadLimit()
        minPhotoCount = getFieldString(PHOTO_MINIMUM_LIMIT_KEY)?.toInt() ?: -1
        val title =
            if (!field.title.isNullOrBlank())
                field.title!!
            else getSharePhotosTitle() ?: ""

        // The label appears when the field has its own title, or when the limit is exactly three;
        // for example, a blank title with a limit of 6 falls back to the share text, which does
        // not equal field.title, so no label is added.
        if ((title.isNotEmpty() && field.title.equals(title)) || photoUploadLimit == PHOTOS_PER_ROW) {
            titleLabel = FormTextLabelTextView(mainAct).apply {
                setText(title)
                this.setTypography(Typography.Input.STRONG)
                setTextColor(0xFF565757.toInt())
            }.also(::addView)
        }

        // For example, a limit of 5 gives ceil(5 / 3.0) = 2 rows, and the chip loop below puts
        // three chips in the first row and two in the second.
        val rowsCount = Math.ceil(photoUploadLimit / 3.0).toInt()
        itemsContainer = LinearLayout(mainAct).apply {
            this.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            weightSum = rowsCount.toFloat()
            clipChildren = false
            clipToPadding = false
        }.also(::addView)

        var photoIndex = 0

        for (i in 0..rowsCount - 1) {
            val rowLayout = createRowLayout().apply {
                rowLayouts.add(this)
                itemsContainer.addView(this)

                // photos is still empty at this point because loadInitialPhotos runs last, so
                // every row after the first starts out GONE.
                if (i > 0 && photos.size < PHOTOS_PER_ROW) {
                    this.visibility = View.GONE
                }
            }

            // Fills this row up to three chips; chip positions are 1-based, while the testing tag
            // and description use the 0-based index.
            while (rowLayout.childCount < 3 && photoIndex < photoUploadLimit) {
                createChip(
                    rowLayout,
                    photoIndex + 1
                ).apply {
                    photoChips.add(this)
                    if (ApiInstance.isAutomatedTesting) {
                        this.setTag(R.integer.photo_picker_index, photoIndex)
                        this.contentDescription = "_Photo_${photoIndex}|${formField.screenName()}"
                    }
                }
                photoIndex++
            }
        }

        addView(errorView)
        // Runs last because refreshPhotoViews needs every chip and row to exist.
        loadInitialPhotos()
    }

    private fun createChip(layoutContainer: LinearLayout, position: Int): PhotoPickerChip {
        // The chip is added as the third in its row when childCount is already 2, so the third
        // chip and any chip under a limit below three get no left margin.
        val withLeftMargin = layoutContainer.childCount != 2 && photoUploadLimit >= PHOTOS_PER_ROW
        return PhotoPickerChip(
            mainActivity,
            withLeftMargin,
            photoPickerColorManager,
            position,
            minPhotoCount,
        ).apply {
            setOnClickListener(chipClickListener)
            // Elevation comes from the field layout in dp, and defaults to 0 when it is not set.
            elevation = formField.layout?.elevation?.let { NumberUtils.dpToPx(it) } ?: 0f
            layoutContainer.addView(this)
        }
    }

    private fun createRowLayout(): LinearLayout =
        LinearLayout(mainActivity).apply {
            // items_width is parsed as a Size; a missing value falls back to parent width.
            val widthFieldData = deserializeDataValue<String>(Misc.fieldDataObject(formField, ITEMS_WIDTH_KEY))
                ?.let { Size.fromValue(it) }
                ?: Size(SizeType.PARENT)

            val layoutParam = when (widthFieldData.type) {
                SizeType.DP -> {
                    // With a dp width, the row gets a fixed pixel width and a weight sum equal to
                    // the whole photo limit.
                    weightSum = photoUploadLimit.toFloat()
                    val pixels = widthFieldData.value
                    LayoutParams(NumberUtils.dpToPx(pixels).toInt(), LayoutParams.WRAP_CONTENT)
                }

                SizeType.PERCENT -> {
                    // The weight sum becomes the limit divided by value/100; for example, 100
                    // percent with a limit of 6 gives a weight sum of 6.
                    val integerPercentValue = widthFieldData.value / 100
                    val weightSum = ((photoUploadLimit / integerPercentValue)).toFloat()
                    this.weightSum = weightSum
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                }

                else -> {
                    weightSum = PHOTOS_PER_ROW.toFloat()
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                }
            }
            layoutParam.topMargin = NumberUtils.dpToPx(10)

            layoutParams = layoutParam
        }

    /**
     * A configured photo_minimum_error text wins; otherwise the message is built from the minimum
     * count.
     */
    override fun getFieldErrorMessage(): String? {
        val errorMsg = getFieldString(PHOTO_MINIMUM_ERROR_KEY)
        if (errorMsg.isNullOrEmpty()) {
            return getErrorMessageByMinLimit()
        } else
            return errorMsg
    }

    override val fieldValue: Any
        get() = getFieldValue(false)

    private fun getErrorMessageByMinLimit(): String? {
        // With a minimum of three, the text names the missing slots: one photo gives 3 - 1 = 2
        // missing, so the text is the second-and-third message. Any other minimum uses the generic
        // "at least" text.
        if (minPhotoCount == 3) {
            return getMissingPhotosMessage(minPhotoCount - photos.size)
        } else {
            return "Provide at least %s images.".localized(minPhotoCount)
        }
    }

    private fun getSharePhotosTitle(): String? =
        "Share up to %s photos with the doctor".localized(photoUploadLimit)

    /**
     * The modal screen name comes from the screen's modal_screen data, falling back to the fixed
     * default name.
     */
    private fun getPhotoModalScreenName(): String {
        return formField.screen?.let { screen ->
            deserializeDataValue<String>(Misc.screenDataObject(screen, "modal_screen"))
        } ?: "ConsultationPhotoModal"
    }

    fun getMissingPhotosMessage(missedPhotoCount: Int): String? {
        return when (missedPhotoCount) {
            1 -> "Third image is required".localized()
            2 -> "Second and third images are required".localized()
            else -> "Image upload is required".localized()
        }
    }

    /**
     * Streams the compressed image in 10 KB chunks through a Base64 encoder into memory. On a null
     * stream or any exception, the failure is only logged and the photo's base64 fields are left
     * as they were.
     */
    fun encodePhotoToBase64(p: Photo) {
        try {
            val inputStream = ImageUploader.getCompressedInputStreamFromPhoto(mainActivity, p)
            if (inputStream != null) inputStream.use {
                val buffer = ByteArray(10240)
                val output = ByteArrayOutputStream()
                val encoderOutputStream = Base64OutputStream(output, Base64.DEFAULT)
                var bytesRead = -1
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    encoderOutputStream.write(buffer, 0, bytesRead)
                }
                // Closing the encoder flushes its final block and padding, so the output must not
                // be read before this call.
                encoderOutputStream.close()
                p.base64 = output.toString()
                // addOrReplacePhoto matches photos by this hash when they are not uploaded.
                p.base64hashCode = p.base64.hashCode()
            } else {
                Logger.TDLogE(this, "failed of compression photo file")
            }
        } catch (ex: Exception) {
            Logger.TDLogE(this, "error encoding base64")
        }
    }

    /**
     * Looks in the field's own data first, then in the text of the screen's hidden field named
     * after the key.
     */
    private fun getFieldString(key: String): String? {
        return deserializeDataValue<String>(Misc.fieldDataObject(formField, key)) ?: Field.getFieldByName(
            formField.screen.hiddenFields,
            key
        )?.text
    }

    /**
     * The hidden-field fallback applies only when the field carries TDFieldOptionAllowMoreImages,
     * and any value that does not parse as an integer gives DEFAULT_PHOTO_LIMIT.
     */
    private fun getPhotoUploadLimit(): Int {
        val photoLimit =
            deserializeDataValue<String>(Misc.fieldDataObject(formField, PHOTO_UPLOAD_LIMIT_KEY))
                ?: run {
                    val hiddenField =
                        Field.getFieldByName(formField.screen.hiddenFields, PHOTO_UPLOAD_LIMIT_KEY)
                    hiddenField?.text
                        ?.takeIf { formField.params?.contains("TDFieldOptionAllowMoreImages") == true }
                }
        return photoLimit?.toIntOrNull() ?: DEFAULT_PHOTO_LIMIT
    }

    /**
     * A restored photo has no local path; optString yields an empty string for a missing key, so
     * url, description and uuid are never null here.
     */
    private fun photoFromJson(jsonObject: JSONObject): Photo {
        return (Photo(
            null,
            jsonObject.optString("description"),
            jsonObject.optString("uuid")
        )).apply {
            url = jsonObject.optString("url")
        }
    }

    /**
     * Returns without showing anything when no screen has the modal name.
     */
    private fun openPhotoModal(p: Photo) {
        val photoModalScreenName = getPhotoModalScreenName()
        val data = ApiInstance.data.getScreenByName(photoModalScreenName) ?: return
        data.data.put("photo_data", p)
        // Passing this picker as the action target is how the modal reaches
        // photoModalDidFinishWithImage.
        data.data.put("photo_modal_action_data", this)

        val photoModalVC = PhotoModalViewController()
        photoModalVC.screenData = data
        photoModalVC.photoUuid = p.uuid
        // In Base64 mode the modal is told not to upload, and the picker encodes the image itself.
        photoModalVC.dontUpload = formField.params.contains("TDFieldOptionSendBase64")
        photoModalVC.shouldShowFilePicker =
            formField.params?.contains("TDFieldOptionShowFilePicker") == true
        photoModalVC.shouldSuppressPhotoOption =
            formField.params?.contains("TDFieldOptionSuppressPhotoOptions") == true

        formField.screen.barColor?.also { photoModalVC.screenData.barColor = it }

        // Presents on the navigation controller of the screen currently shown, when it has one, so
        // the modal stacks above it.
        val showingVC = mainActivity.navigationController.presentedViewController
        if (showingVC?.navigationController != null) {
            showingVC.navigationController.showModalScreen(photoModalVC, null)
        } else {
            mainActivity.navigationController.showModalScreen(photoModalVC, null)
        }
    }

    override fun photoModalDidFinishWithImage(photo: Photo, dontUpload: Boolean, oldPhotoUUID: String?) {
        // Encoding runs on a named background thread; post returns to the UI thread before the
        // photo list and views are touched.
        if (dontUpload) {
            NamedThread.create(
                { encodeBase64InBackground(photo); post { addOrReplacePhoto(photo, true, oldPhotoUUID) } }, "getBase64String"
            ).start()
            return
        }
        addOrReplacePhoto(photo, false, oldPhotoUUID)
    }

    private fun addOrReplacePhoto(photo: Photo, dontUpload: Boolean, oldPhotoUUID: String?) {
        // In no-upload mode a photo is matched by its base64 hash; otherwise by uuid, or by the
        // uuid it had before the edit. A match is replaced in place, so its slot is kept, while
        // anything else is appended.
        val currentPhoto: Photo? = photos.firstOrNull { p ->
            if (dontUpload) {
                p.base64hashCode == photo.base64hashCode
            } else
                p.uuid == photo.uuid || (oldPhotoUUID != null && oldPhotoUUID == p.uuid)
        }
        if (currentPhoto != null) {
            val photoIndex = photos.indexOf(currentPhoto)
            photos[photoIndex] = photo
        } else {
            photos.add(photo)
        }
        refreshPhotoViews()
    }

    /**
     * Writes the bundled logo as a PNG into the testing directory and opens the modal on that
     * file; an IOException ends the call silently.
     */
    @SuppressLint("WrongThread")
    private fun openTestingPhotoModal() {
        val icon = BitmapFactory.decodeResource(
            mainActivity.resources,
            R.drawable.plain_gardafen_logo
        )
        try {
            val dir = getTestingDir()
            val file = File(dir, "testingimage.png")
            val fOut = FileOutputStream(file)
            icon.compress(Bitmap.CompressFormat.PNG, 85, fOut)
            fOut.flush()
            fOut.close()
            openPhotoModal(Photo(file.absolutePath, "", null))
        } catch (e: IOException) {
            return
        }
    }

    private fun configureLayout() {
        val defaultParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Field padding becomes outer margins, while inner padding comes from dimension resources
        // and the field's top margin.
        formField.padding?.let {
            defaultParams.setMargins(it)
        }

        layoutParams = defaultParams
        val horizontalPadding =
            context.resources.getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin)
        val bottomMargin =
            resources.getDimensionPixelSize(R.dimen.gardafen_form_photo_picker_bottom_margin)
        setPadding(
            horizontalPadding,
            formField.topMargin,
            horizontalPadding,
            bottomMargin
        )
        orientation = LinearLayout.VERTICAL
        // Turning off clipping lets chips draw beyond this layout's bounds.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Later photos move down one index, and refreshPhotoViews redraws them one slot earlier; the
     * chip at the removed index is reset first.
     */
    fun removePhoto(index: Int) {
        photos.removeAt(index)
        photoChips.getOrNull(index)?.resetPreviewPhoto()
        refreshPhotoViews()
    }

    /**
     * The index must be valid for photos; the modal's result comes back through
     * photoModalDidFinishWithImage and replaces this photo by uuid.
     */
    fun editPhoto(index: Int) {
        openPhotoModal(photos[index])
    }

    /**
     * Reads the images JSONArray from field data, skips entries that are not objects, and adds the
     * rest after any existing photos.
     */
    private fun loadInitialPhotos() {
        val images: ArrayList<Photo>? =
            deserializeDataValue<JSONArray>(Misc.fieldDataObject(formField, IMAGES_KEY))
                ?.let { array ->
                    ArrayList((0 until array.length()).mapNotNull { array.optJSONObject(it) }.map {
                        photoFromJson(
                            it
                        )
                    })
                }
        images?.let {
            photos.addAll(it)
            refreshPhotoViews()
        }
    }

    override fun setErrorStatus(value: Boolean) {
        errorStatus = value

        // Starts a delayed transition on the scene root, so the colour and visibility changes
        // below animate.
        beginLayoutTransition()
        titleLabel?.setTextColor(if (value) 0xFFC9311A.toInt() else 0xFF565757.toInt())

        // The error row shows only when an error is set and some message text exists.
        errorView.visibility =
            if (value && !errorView.text.isNullOrEmpty())
                View.VISIBLE
            else View.GONE

        // Only empty slots, with an index at or above photos.size, take the error state.
        photoChips
            .filterIndexed { index: Int, _ -> index > photos.size - 1 }
            .forEach { chip ->
                chip.isErrorStatus = value
            }

    }

    /**
     * Input of any other shape is ignored and the current photos are kept; only a HashMap holding
     * a list under this field's name replaces them.
     */
    override fun setFieldValue(value: Any?) {
        if (value !is HashMap<*, *>) return
        @Suppress("UNCHECKED_CAST") val vMap = value as HashMap<String, Any>
        @Suppress("UNCHECKED_CAST") val photoList =
            vMap[formField.name] as? ArrayList<HashMap<String, Any>> ?: return
        photos.clear()
        photoChips.forEach { chip -> chip.resetPreviewPhoto() }
        for ((_, v) in photoList.withIndex()) {
            // Reads the same keys that getFieldValue writes; image is present only when that map
            // was built with includeImages.
            val photo = Photo(v["image"] as String?, v["description"] as String?, v["uuid"] as String?)
            (v["uri"] as? Uri)?.also { photo.uri = it }
            (v["url"] as? String)?.also { photo.url = it }
            photos.add(photo)
        }

        // Before the grid has a finished layout, refreshing waits for the next layout pass so chip
        // widths are known for previews; the listener removes itself, so it runs once.
        if (!itemsContainer.isLaidOut || itemsContainer.isLayoutRequested) {
            itemsContainer.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    refreshPhotoViews()
                }
            })
        } else {
            refreshPhotoViews()
        }

    }

    private fun showEditPhotoDialog(index: Int) {
        // Returns quietly when the screen has no edit_photo dialog.
        val dialog: TDDialog = formField.screen?.dialogByName("edit_photo") ?: return

        val removeAction = Field.getFieldByName(dialog.fields, "remove")
        removeAction?.let {
            it.addToActionData("index", index)
            // The index and this field's name go into the action data, which the dialog's action
            // handlers receive.
            it.addToActionData(FormPhotoPicker.PHOTO_PICKER_KEY, formField.name)
        }

        val editAction = Field.getFieldByName(dialog.fields, "edit")
        editAction?.also {
            // With TDFieldOptionDisableEdit the edit action is dropped from the dialog and gets no
            // index, though it still receives the picker key.
            if (formField.params?.contains("TDFieldOptionDisableEdit") == true) {
                dialog.fields.remove(editAction)
            } else
                it.addToActionData("index", index)
            it.addToActionData(FormPhotoPicker.PHOTO_PICKER_KEY, formField.name)
        }
        mainActivity.showDialog(viewController, dialog)
    }

    /**
     * Runs in two passes: it first draws photo i on chip i and resets the others, then decides row
     * and chip visibility.
     */
    private fun refreshPhotoViews() {
        var photosHelper = 0
        var cellWidth = 0

        photoChips.forEach() {
            if (photosHelper < photos.size) {
                val photoIndex = photoChips.indexOf(it)
                val photo = photos[photoIndex]

                // cellWidth holds the last non-zero chip width seen so far, and stays 0 before
                // layout; it sizes URI previews.
                if (it.width != 0)
                    cellWidth = it.width

                // An already decoded bitmap wins, then a URL download whose result is cached on
                // the photo, then a URI preview.
                val image = photo.getImage()
                if (image != null)
                    it.imageView.setImageBitmap(image)
                else if (!photo.url.isNullOrEmpty()) {
                    it.loadImageWithUrl(photo.url!!, false) { bitmap ->
                        photo.setImage(bitmap)
                    }
                } else if (photo.uri != null) {
                    PhotoHandler.setPreviewImage(context, cellWidth, it.imageView, photo.uri!!, photo.pathTo)
                }
            } else {
                it.resetPreviewPhoto()
            }

            photosHelper++
        }

        // Counts the slots to show: every photo plus one empty slot for adding the next one.
        photosHelper = photos.size + 1

        var rowLayoutIndex = 0

        while (photosHelper > 0 && rowLayoutIndex < rowLayouts.size) {
            rowLayouts[rowLayoutIndex].visibility = View.VISIBLE
            // This is three when the remaining count is a multiple of three.
            val itemCount = (photosHelper - 1) % PHOTOS_PER_ROW + 1

            // Chip visibility is set only in the last row reached, once fewer than four slots
            // remain.
            if (rowLayouts[rowLayoutIndex].childCount >= itemCount &&
                photosHelper < PHOTOS_PER_ROW + 1
            ) {
                for (childIndex in 0..(itemCount - 1)) {
                    rowLayouts[rowLayoutIndex].getChildAt(childIndex).visibility = View.VISIBLE
                }
            }

            // In rows after the first, unused cells become INVISIBLE rather than GONE, so the
            // shown chips keep their width. For example, 4 photos with a limit of 6 give 5 slots;
            // the second row starts with 2, so its first two chips show and the third is hidden.
            if (rowLayoutIndex > 0 && rowLayouts[rowLayoutIndex].childCount == 3) {
                when (photosHelper) {
                    1 -> {
                        rowLayouts[rowLayoutIndex].getChildAt(2).visibility = View.INVISIBLE
                        rowLayouts[rowLayoutIndex].getChildAt(1).visibility = View.INVISIBLE
                    }
                    2 -> {
                        rowLayouts[rowLayoutIndex].getChildAt(2).visibility = View.INVISIBLE
                    }
                    3 -> {
                        rowLayouts[rowLayoutIndex].getChildAt(2).visibility = View.VISIBLE
                    }
                }
            }
            photosHelper -= PHOTOS_PER_ROW
            rowLayoutIndex++
        }

        // Adding enough photos clears the error, but falling below the minimum does not set it
        // here.
        if (photos.size >= minPhotoCount) {
            setErrorStatus(false)
        }

        // rowLayoutIndex now points past the last row used, so every row after it is hidden.
        for (i in rowLayoutIndex..rowLayouts.size - 1) {
            rowLayouts[i].visibility = View.GONE
        }
    }

    /**
     * Builds one map per photo, in slot order, under the field's name; uuid and description become
     * empty strings when null.
     */
    fun getFieldValue(includeImages: Boolean): HashMap<*, *> {
        val vMap = mutableListOf<Map<String, Any>>()
        photos.forEach { photo ->
            val photoMap = HashMap<String, Any>()

            photoMap["uuid"] = photo.uuid ?: ""
            photoMap["description"] = photo.title ?: ""

            photo.uri?.let { photoMap["uri"] = it }

            if (!photo.url.isNullOrEmpty()) {
                photoMap["url"] = photo.url
            }


            if (includeImages) {
                // The local path is included only when includeImages is true; fieldValue passes
                // false.
                photoMap["image"] = photo.pathTo
            }

            // image_base64 is written only in Base64 mode, and only once encoding has produced a
            // value.
            if (formField.params.contains("TDFieldOptionSendBase64")) {
                photo.base64?.let { photoMap["image_base64"] = it }
            }

            vMap.add(photoMap)
        }

        val resultMap = HashMap<String, Any>()
        resultMap[formField.name] = vMap
        return resultMap
    }

    private fun getSceneRootForTransition(): ViewGroup? {
        return sceneRootLazy
    }

    private fun beginLayoutTransition() {
        getSceneRootForTransition()?.let { TransitionManager.beginDelayedTransition(it) }
    }

    override val field: Field
        get() = formField
    override val bottomMargin: Int
        get() = 0
    override fun setErrorMessage(errorMessage: String?) {
        errorView.text = errorMessage
    }

    /**
     * Only the count of photos is checked against the minimum.
     */
    override fun isValid(): Boolean = photos.size >= minPhotoCount
    override fun isErrorStatus() = errorStatus
    override fun conditionalFieldAction() {}

    override fun onConfigurationChanged() {
        titleLabel?.let { it.setTypography(Typography.Input.STRONG) }
    }

    private fun onPhotoSelected(photo: Photo) {
        openPhotoModal(photo)
    }

    private fun encodeBase64InBackground(photo: Photo) {
        encodePhotoToBase64(photo)
    }

    /**
     * Scans every row for the clicked chip, or a row child that directly contains the clicked
     * view, and computes the flat slot index. break ends only the inner loop.
     */
    private fun onPhotoChipClick(view: View) {
        var clickedPhotoIndex = -1

        rowLayouts.forEachIndexed { rowIndex, rowLayout ->
            for (chipIndex in 0 until rowLayout.childCount) {
                val tempChip = rowLayout.getChildAt(chipIndex)

                val isSameWidget = tempChip === view

                val ve =
                    if (tempChip !is ViewGroup) false else (tempChip.indexOfChild(view) != -1)

                if (isSameWidget || ve) {
                    clickedPhotoIndex = (rowIndex * PHOTOS_PER_ROW) + chipIndex
                    break
                }
            }
        }

        mainActivity.hideError()

        // The cast holds because chipClickListener is set only on PhotoPickerChip views.
        val addButton = view as PhotoPickerChip
        // A filled slot opens the edit dialog; an empty one starts PhotoHandler with the field's
        // file-picker and camera options.
        if (addButton.isPreviewImageSet) {
            showEditPhotoDialog(clickedPhotoIndex)
        } else {
            val showFilePicker =
                formField.params?.contains("TDFieldOptionShowFilePicker") == true
            val suppressCamera =
                formField.params?.contains("TDFieldOptionSuppressPhotoOptions") == true
            photoHandler.updateUploadOptions(showFilePicker, suppressCamera)
        }
    }

    val photosArray: ArrayList<Photo>
        get() = photos

    private fun createErrorView(): TextView {
        return AppCompatTextView(context).apply {
            id = View.generateViewId()
            visibility = View.GONE
            compoundDrawablePadding = NumberUtils.dpToPx(8)

            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = NumberUtils.dpToPx(4)
                topMargin = NumberUtils.dpToPx(8)
            }

            setTextColor(0xFF000000.toInt())

            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_active, 0, 0, 0)

            this.setCompoundDrawablesColorFilter(0xFFC9311A.toInt())
        }
    }

    companion object {
        const val DEFAULT_PHOTO_LIMIT = 3
        const val PHOTO_PICKER_KEY = "photoPicker"
        const val TYPE = "photoPicker"
        const val PHOTOS_PER_ROW = 3

        const val IMAGES_KEY = "images"
        const val PHOTO_UPLOAD_LIMIT_KEY = "photo_upload_limit"
        const val PHOTO_MINIMUM_LIMIT_KEY = "photo_minimum_limit"
        const val PHOTO_MINIMUM_ERROR_KEY = "photo_minimum_error"
        const val ITEMS_WIDTH_KEY = "items_width"

        /**
         * Returns a brand-named folder under the public Documents directory, or null when external
         * storage is not mounted or the folder cannot be created.
         */
        fun getTestingDir(): File? {
            val path = "${ApiInstance.activityHelper.displayBrand} Documents"
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), path)
            val state = Environment.getExternalStorageState()
            if (Environment.MEDIA_MOUNTED != state)
                return null

            // mkdirs returns false for a folder that already exists, so the exists check keeps
            // that case.
            if (!dir.mkdirs() && !dir.exists())
                return null

            return dir
        }

        /**
         * Builds the picker and hands it to UIFactory, which inserts it into root at the given
         * position.
         */
        fun create(
            context: MainActivity,
            root: ViewGroup,
            field: Field,
            position: Int,
            controller: BaseViewController
        ) = FormPhotoPicker(context, controller, field).let { formPhotoPicker ->
            UIFactory.Helpers.addFieldWithParams(context, root, position, formPhotoPicker, field)
        }
    }
}

/**
 * Reads a data value as [T]; JSON objects go through the deserializer registered for [T],
 * and a missing deserializer is logged.
 */
private inline fun <reified T : Any> deserializeDataValue(value: Any?): T? {
    if (value is JSONObject) {
        val container = JsonDeserializableContainer
        val deserializerResult = runCatching {
            container.jsonDeserializableMap[T::class] as JsonDeserializable<*>?
                ?: throw IllegalStateException(
                    "No [${JsonDeserializable::class.simpleName}] found for class ${T::class}. " +
                        "It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
                )
        }
        deserializerResult.exceptionOrNull()?.let { Logger.TDLogE(container, it.message) }
        // A JSONObject that no deserializer turns into T is cast to T directly, so asking for
        // JSONObject still works; values that are not JSON objects are only cast, and the wrong
        // type gives null.
        return deserializerResult.getOrNull()?.fromJsonOrNull(value) as T? ?: value as? T
    }
    return value as? T
}
