/*
 * Prepares photos and files for upload and shows the dialog where the user chooses how to add one.
 * A photo is read either as the raw file or, for JPG/JPEG/PNG content URIs, decoded and re-encoded
 * as JPEG in memory; the size helper reuses that same path and stores the result on the Photo.
 * showAddPhotoOptions builds the options dialog from the activity and wires its clicks. With
 * TalkBack and radio buttons, the clicks go through an OK button, RadioSelectClickListener and
 * handleRadioSelection; otherwise each option handles its own click. It asks for camera
 * permission, and for storage permission below Android R, before showing the dialog, and it
 * toggles MainActivity's skipAuthPrompt around the dialog and the permission prompt.
 */
package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.utils.extensions.setTypography
import com.gardafen.members.sdk.utils.extensions.setCompoundDrawablesColorFilter
import com.gardafen.members.sdk.utils.extensions.localizedOrDefault
import com.gardafen.members.sdk.utils.extensions.localized
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Photo
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.utils.extensions.AccessibilityUtils
import com.gardafen.members.sdk.views.TDTextView
import com.gardafen.ui.NumberUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object ImageUploader {
    @JvmField
    val PHOTO_DATA_KEY = "photo_data"
    @JvmField
    val PHOTO_MODAL_ACTION_KEY = "photo_modal_action_data"
    @JvmField
    val EV_GALLERY_REQUEST = 33331
    @JvmField
    val EV_CAPTURE_REQUEST = 33332
    @JvmField
    val EV_PICKER_REQUEST = 33334
    /**
     * Suffix passed to createTempFile for captured photos.
     */
    @JvmField
    val JPEG_FILE_SUFFIX: String = ".JPG"
    /**
     * Kept upper case because isCompressibleImage upper-cases the extension before comparing, so
     * "jpeg" and "Png" also match.
     */
    @JvmField
    val IMAGE_EXTENSIONS: Array<String> = arrayOf("JPG", "JPEG", "PNG")
    private const val PHOTO_FILE_PREFIX: String = "IMG_"
    /**
     * Returned by getPhotoFileSize when reading the photo fails.
     */
    private const val NO_FILE_SIZE: Long = 0L

    /**
     * Used in the dialog's file-type note when allowedExtensions is null or empty.
     */
    private const val ALLOWED_FILE_TYPES: String = "JPG, JPEG, PNG, GIF, PDF, DOCX, DOC, XLSX, XLS"
    private const val FILE_TYPES_MESSAGE_FORMAT: String = "Acceptable file types: %s. 15 MB max per file."

    /**
     * Set once in init, so every temp file from setUpPhotoFile shares this prefix: IMG_ plus a
     * 15-character yyyyMMdd_HHmmss stamp. createTempFile adds its own digits after it, which keeps
     * the names distinct.
     */
    @JvmStatic
    val photoFileName: String

    private var jpegQuality: Int
    /**
     * Matched in the permission callback to pick out the result of this request.
     */
    private const val PERMISSION_REQUEST_CODE: Int = 23456

    /**
     * Runs once when the object is first used, so the timestamp in photoFileName stays the same
     * for the life of the process.
     */
    init {
        photoFileName =
            PHOTO_FILE_PREFIX +
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // JPEG quality passed to Bitmap.compress, on its 0–100 scale.
        jpegQuality = 70
    }

    // Only JPG, JPEG and PNG images are re-encoded as JPEG through a bitmap;
    // other files are read unchanged.
    private fun isCompressibleImage(p: Photo): Boolean = IMAGE_EXTENSIONS.contains(p.fileExtension.ext.uppercase(Locale.ROOT))

    @JvmStatic
    @Throws(IOException::class)
    fun setUpPhotoFile(activity: Activity): File {
        // createTempFile needs a prefix of at least three characters, which IMG_ meets. If
        // getPhotoDirectory returns null, the file goes to the default temporary directory
        // instead. A failure to create the file surfaces as the declared IOException.
        return File.createTempFile(
            photoFileName,
            JPEG_FILE_SUFFIX,
            getPhotoDirectory(activity)
        )
    }

    /**
     * The whole JPEG is held in memory and handed back as a byte-array stream, so callers read it
     * like a file.
     */
    private fun compressBitmapToStream(bm: Bitmap): InputStream {
        val stream = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, jpegQuality, stream)
        return ByteArrayInputStream(stream.toByteArray())
    }

    private fun compressImageStream(imageStream: InputStream?): InputStream {
        // Decodes the full image into memory before re-encoding it; the passed stream is not
        // closed here, because the caller owns it.
        val bitmap = BitmapFactory.decodeStream(imageStream)
        return compressBitmapToStream(bitmap)
    }

    @Throws(FileNotFoundException::class)
    @JvmStatic
    fun getCompressedInputStreamFromPhoto(
        context: Context,
        photo: Photo
    ): InputStream? {
        val iStream: InputStream?
        val path = photo.pathTo

        // Below Android Q, when a file path is known, the file is read directly and unchanged, so
        // JPG and PNG photos skip re-encoding on this branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            path != null
        ) {
            iStream = FileInputStream(File(path))
        } else {
            iStream =
                if (isCompressibleImage(photo)) {
                    // use closes the resolver stream once the bitmap is decoded; the returned
                    // stream is in memory and independent of it.
                    context.contentResolver.openInputStream(
                        photo.uri
                    ).use { compressImageStream(it) }
                } else {
                    // Files that are not images are passed through as an open resolver stream that
                    // the caller must close.
                    context.contentResolver.openInputStream(photo.uri)
                }
        }

        return iStream
    }

    @JvmStatic
    fun getPhotoFileSize(
        c: Context,
        photo: Photo
    ): Long {
        return try {
            val compressedFileStream: InputStream? =
                getCompressedInputStreamFromPhoto(c, photo)
            if (compressedFileStream != null) {
                // Runs the full read-and-compress path just to measure the photo, then stores the
                // stream's available byte count in photo.fileSize; for the in-memory JPEG that
                // count is its whole length. use closes the stream afterwards.
                photo.fileSize = compressedFileStream.use { it.available().toLong() }
            }

            // When no stream comes back, the fileSize already stored on the photo is returned
            // unchanged.
            photo.fileSize
        } catch (e: Exception) {
            // Any failure, including a missing file, logs the URI and yields 0 without changing
            // photo.fileSize.
            Logger.TDLogE(
                ImageUploader::class.java,
                "error getting file size for uri: " + photo.uri
            )
            NO_FILE_SIZE
        }
    }

    /**
     * Builds a folder named after the app inside the public Pictures directory.
     */
    private fun getPhotoDirectory(activity: Activity): File? {
        val albumF = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ),
            activity.getString(R.string.gardafen_app_name)
        )
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            // mkdirs returns false both on failure and when the folder already exists, so exists()
            // separates the two cases; only a real failure returns null.
            if (!albumF.mkdirs() && !albumF.exists()) {
                Logger.TDLogE(ImageUploader::class.java, "failed to create directory")
                return null
            }
        } else {
            // When storage is not mounted, the path is still returned after logging, without any
            // attempt to create the folder.
            Logger.TDLogE(
                ImageUploader::class.java,
                "External storage is not mounted READ/WRITE."
            )
        }
        return albumF
    }

    /**
     * RADIO draws the options as Misc radio buttons inside the group; TEXT draws them as icon
     * labels from createOptionView.
     */
    enum class ButtonType {
        RADIO, TEXT
    }

    @SuppressLint("NewApi")
    @JvmOverloads
    @JvmStatic
    fun showAddPhotoOptions(
        activity: ActivityBase,
        takePhotoAction: Runnable?,
        chooseExistingAction: Runnable?,
        chooseFileAction: Runnable? = null,
        allowedExtensions: String? = null,
        buttonType: ButtonType = ButtonType.RADIO
    ) {
        // Every option view is looked up in or added to this dialog, and dialog.show() is called
        // only inside showDialog below.
        val dialog = activity.createOptionsDialog()
        if (activity is MainActivity) {
            (activity as MainActivity).skipAuthPrompt = true
        }
        val takePhoto: TextView
        val chooseExisting: TextView
        val chooseFile: TextView

        var title= dialog.findViewById<TextView>(R.id.dialog_title)
        // With a file action, the header has two lines: a super title reading "Upload attachments"
        // and a note on file types below it. For example, with allowedExtensions null, the note
        // reads "Acceptable file types: JPG, JPEG, PNG, GIF, PDF, DOCX, DOC, XLSX, XLS. 15 MB max
        // per file." The note is formatted before it is localized.
        if (chooseFileAction != null) {
            val superTitle = dialog.findViewById<TextView>(R.id.dialog_super_title)
            superTitle.visibility = View.VISIBLE
            val params = superTitle.layoutParams as LinearLayout.LayoutParams
            params.gravity = Gravity.CENTER_HORIZONTAL
            superTitle.layoutParams = params
            superTitle.text = "Upload attachments".localized()
            title.visibility = View.VISIBLE
            title.text = (FILE_TYPES_MESSAGE_FORMAT.format(if (allowedExtensions.isNullOrEmpty()) ALLOWED_FILE_TYPES else allowedExtensions)).localized()
            title.typeface= TDFonts.mediumFont().inLight().getTypeface()
            title.gravity= Gravity.CENTER_HORIZONTAL
            // Repointing title makes the super title, not the note, the view marked as a heading
            // below.
            title = superTitle
        } else
           title.text = "Add Existing Photo or Take New Photo".localized()
        ViewCompat.setAccessibilityDelegate(
            title,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.isHeading = true
                }
            }
        )

        val cancel = dialog.findViewById<TextView>(R.id.dialog_cancel) as TDTextView
        cancel.setAccessibilityText(
            "Cancel upload attachments".localized()
        )
        // Cancel clears skipAuthPrompt as well as dismissing the dialog.
        cancel.setOnClickListener { v: View? -> cancelAddPhotoOptions(activity, v) }

        val radioGroup = dialog.findViewById<RadioGroup>(R.id.dialog_radio_group)

        // All three views are created even when an action is null; only options that have an
        // action are added to the group in showDialog.
        if (buttonType == ButtonType.RADIO) {
            takePhoto = Misc.createRadioButton(activity)
            chooseExisting = Misc.createRadioButton(activity)
            chooseFile = Misc.createRadioButton(activity)
        } else {
            takePhoto =
                createOptionView(
                    activity,
                    R.drawable.ic_camera
                )
            chooseExisting =
                createOptionView(
                    activity,
                    R.drawable.ic_photo_library
                )
            chooseFile =
                createOptionView(
                    activity,
                    R.drawable.ic_file
                )
        }
        takePhoto.text = "Take Photo".localized()
        chooseExisting.text = "Choose Existing Photo".localized()
        if (chooseFileAction != null) {
            chooseFile.text = "Choose File".localized()
        }

        // With TalkBack on and radio buttons, tapping an option only checks it. The OK button
        // stays hidden until some option is checked, and then it runs the chosen action.
        if (ApiInstance.isTalkbackEnabled() && buttonType == ButtonType.RADIO) {
            val rbTakePhoto = takePhoto as RadioButton
            val rbChooseExisting = chooseExisting as RadioButton
            val ok = dialog.findViewById<TextView>(R.id.dialog_ok)

            radioGroup.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
                ok.visibility =
                    if (checkedId != -1) View.VISIBLE else View.GONE
            }
            ok.setOnClickListener(
                RadioSelectClickListener(
                    rbTakePhoto,
                    takePhotoAction,
                    rbChooseExisting,
                    chooseExistingAction,
                    chooseFileAction,
                    activity
                )
            )
        } else {
            // Otherwise each option runs its action directly and then dismisses the dialog; an
            // option whose action is null gets no listener.
            if (takePhotoAction != null) {
                takePhoto.setOnClickListener { v: View? ->
                    onTakePhotoClicked(
                        takePhotoAction,
                        activity,
                        v
                    )
                }
            }
            if (chooseExistingAction != null) {
                chooseExisting.setOnClickListener { v: View? ->
                    onChooseExistingClicked(
                        chooseExistingAction,
                        activity,
                        v
                    )
                }
            }
            if (chooseFileAction != null) {
                chooseFile.setOnClickListener { v: View? ->
                    runAndDismissOptions(
                        chooseFileAction, activity, v
                    )
                }
            }
        }
        val hasCamera =
            activity.checkSelfPermission(Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
        // From Android R on, this reflects all-files access, but it only feeds the permission list
        // below R.
        val hasStorage = getStoragePermissionState(activity) == PackageManager.PERMISSION_GRANTED

        val permissionsNeeded = ArrayList<String>()
        if (!hasCamera) permissionsNeeded.add(Manifest.permission.CAMERA)
        // Only add WRITE_EXTERNAL_STORAGE before Android R.
        if (!hasStorage && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // Adds the available options to the dialog and shows it.
        val showDialog: (Boolean) -> Unit =
            {
                if (activity is MainActivity) {
                    (activity as MainActivity).skipAuthPrompt = true
                }
                // Show take photo option if user allows permission.
                if (it && takePhotoAction != null) {
                    radioGroup.addView(takePhoto)
                }
                chooseExistingAction ?.let { radioGroup.addView(chooseExisting) }
                chooseFileAction ?.let {radioGroup.addView(chooseFile)}
                dialog.show()
            }

        // If there's a permission needed, show the dialog after request and permission is allowed.
        // If permission is denied, show an error.
        if (permissionsNeeded.size > 0) {
            if (activity is MainActivity) {
                (activity as MainActivity).skipAuthPrompt = true
            }
            // The callback is set before the request is made. It clears skipAuthPrompt, and
            // showDialog then sets the flag again.
            activity.setOnRequestPermissionResultCallback { requestCode, _, _ ->
                if (activity is MainActivity) {
                    (activity as MainActivity).skipAuthPrompt = false
                }
                // Results with any other request code are ignored here.
                if (requestCode == PERMISSION_REQUEST_CODE) {
                    val storagePermState = getStoragePermissionState(activity)
                    val hasStoragePerm = (storagePermState == PackageManager.PERMISSION_GRANTED)
                    val hasCameraPerm =
                        activity.checkSelfPermission(Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED

                    // Permissions are read again here rather than taken from the result arrays.
                    // Missing storage permission below R blocks the dialog with an error, while a
                    // denied camera only leaves out Take Photo.
                    if (!hasStoragePerm && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        activity.showError("Permission denial error".localizedOrDefault())
                    } else {
                        showDialog(hasCameraPerm)
                    }
                }
            }
            activity.requestPermissions(permissionsNeeded.toTypedArray<String>(), PERMISSION_REQUEST_CODE)

            // If no permission is needed, show the dialog.
        } else {
            // Everything is already granted, so the dialog opens at once with the camera option.
            showDialog.invoke(true)
        }
    }

    private fun cancelAddPhotoOptions(
        activity: ActivityBase,
        view: View?
    ) {
        if (activity is MainActivity) activity.skipAuthPrompt = false
        activity.dismissOptionsDialog()
    }

    /**
     * The action runs before the dialog is dismissed, so it starts while the dialog is still up.
     */
    private fun onTakePhotoClicked(
        takePhotoAction: Runnable,
        activity: ActivityBase,
        view: View?
    ) {
        takePhotoAction.run()
        activity.dismissOptionsDialog()
    }

    private fun onChooseExistingClicked(
        chooseExistingAction: Runnable,
        activity: ActivityBase,
        view: View?
    ) {
        chooseExistingAction.run()
        activity.dismissOptionsDialog()
    }

    /**
     * Follows the same order as the other option handlers: run the action, then dismiss the
     * dialog.
     */
    private fun runAndDismissOptions(
        chooseFileAction: Runnable,
        activity: ActivityBase,
        view: View?
    ) {
        chooseFileAction.run()
        activity.dismissOptionsDialog()
    }

    /**
     * Builds a text option with a left icon, 14dp top and bottom margins and a 10dp gap between
     * icon and text. Text and icon are tinted with the dialog text color, and the text switches to
     * ColorUtils' highlight color while pressed.
     */
    private fun createOptionView(context: Context, @DrawableRes image: Int): TextView {
        val result = TextView(context)

        var params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val marginTop = NumberUtils.dpToPx(14)
        params.topMargin = marginTop
        params.bottomMargin = marginTop
        params.gravity = Gravity.CENTER_VERTICAL
        result.layoutParams = params

        val color = ContextCompat.getColor(
            context,
            R.color
                .gardafen_dialog_text_color
        )

        result.setTypography(Typography.Input.DEFAULT)
        result.setTextColor(createTextColorStateList(color))

        result.setCompoundDrawablesWithIntrinsicBounds(image, 0, 0, 0)
        val drawablePadding = NumberUtils.dpToPx(10)
        result.setCompoundDrawablePadding(drawablePadding)
        result.setCompoundDrawablesColorFilter(color)
        // Announce the option as a button for accessibility services.
        AccessibilityUtils.onInitializeAccessibilityNodeInfo(
            result
        ) { _: View, info: AccessibilityNodeInfoCompat ->
            info.className = Button::class.java.name
        }
        return result
    }

    /**
     * Android uses the first state set that matches, so the empty default set must come last;
     * otherwise the pressed color would never show.
     */
    private fun createTextColorStateList(defaultColor: Int): ColorStateList {
        val states =
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf() // default
            )
        val colors =
            intArrayOf(
                ColorUtils.getHighlightColor(defaultColor),
                defaultColor
            )
        return ColorStateList(states, colors)
    }

    /**
     * Callback for the upload result, which may be null; as a fun interface it can be passed as a
     * lambda.
     */
    fun interface OnPhotoUploadCompleteListener {
        fun onUploadComplete(newData: JSONObject?)
    }

    /**
     * From Android R on, this checks all-files access instead of the runtime permission, and that
     * access is never requested here.
     */
    private fun getStoragePermissionState(activity: Activity): Int {
        // Returns the same PackageManager constants as checkSelfPermission, so callers compare
        // against PERMISSION_GRANTED on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return if (Environment.isExternalStorageManager()) PackageManager.PERMISSION_GRANTED
            else PackageManager.PERMISSION_DENIED
        } else {
            return activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @JvmStatic
    fun handleRadioSelection(
        rbTakePhoto: RadioButton,
        takePhotoAction: Runnable?,
        rbChooseExisting: RadioButton,
        chooseExistingAction: Runnable?,
        chooseFileAction: Runnable?,
        activity: ActivityBase,
        view: View
    ) {
        // Checks the two known radio buttons in order; when neither is checked, the file action
        // runs, and a null action is skipped. The dialog is dismissed in every case.
        if (rbTakePhoto.isChecked) {
            takePhotoAction?.run()
        } else if (rbChooseExisting.isChecked) {
            chooseExistingAction?.run()
        } else {
            chooseFileAction?.run()
        }
        activity.dismissOptionsDialog()
    }

    /**
     * Holds the buttons and actions captured when the dialog was built and forwards the OK click
     * to handleRadioSelection.
     */
    private class RadioSelectClickListener(
        private val rbTakePhoto: RadioButton,
        private val takePhotoAction: Runnable?,
        private val rbChooseExisting: RadioButton,
        private val chooseExisting: Runnable?,
        private val chooseFile: Runnable?,
        private val activity: ActivityBase
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            handleRadioSelection(rbTakePhoto, takePhotoAction, rbChooseExisting, chooseExisting, chooseFile, activity, v)
        }
    }
}
