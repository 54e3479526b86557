/*
 * Lets a MainActivity pick a photo or file from the camera, the gallery or the system file picker
 * and hands it to an OnPhotoReady listener as a Photo. updateUploadOptions stores the
 * configuration and shows the option chooser, wired to the launch methods. Each launch sets the
 * activity's skipAuthPrompt flag, starts an activity with an ImageUploader request code and
 * registers a result callback. That callback resets the flag, checks the request code and
 * RESULT_OK, builds the Photo and delivers it. Camera capture uses a MediaStore entry on Android Q
 * and later and a FileProvider temp file before that. The static helpers resolve file names and
 * draw previews.
 */
package com.gardafen.members.sdk.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.ResponseFile;
import com.gardafen.members.sdk.data.Photo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

 public class PhotoHandler {

    public MainActivity activity;
    /**
     * Absolute path of the camera temp file, set only by launchCameraWithFile and read by
     * deliverPhoto, which sets it back to null after delivering so a later photo never carries an
     * old path.
     */
    public String photoFilePath;
    @Nullable
    public OnError errorListener; //includes file validations
    @NonNull
    public OnPhotoReady readyListener; //callback for finished photo from camera, gallery or file picker
    /**
     * Stays null until updateUploadOptions runs, and launchFilePicker reads it without a check, so
     * the file picker must only be launched after options have been set.
     */
    public PhotoHandlerConfiguration photoConfiguration = null;

    public PhotoHandler(@NonNull MainActivity activity, @NonNull OnPhotoReady readyListener) {
        this(activity, readyListener, null);
    }

    public PhotoHandler(@NonNull MainActivity activity, @NonNull OnPhotoReady readyListener, @Nullable OnError errorListener) {
        this.activity = activity;
        this.readyListener = readyListener;
        this.errorListener = errorListener;
    }

    /**
     * Update client settings so we can re-use this component
     * @param handlerConfiguration options to show and allowed extensions
     * @param uploadButtonType button type of the upload options
     */
    public void updateUploadOptions(PhotoHandlerConfiguration handlerConfiguration, ImageUploader.ButtonType uploadButtonType) {
        // Each option that the configuration disables is passed to the chooser as a null action.
        photoConfiguration = handlerConfiguration;
        Runnable fileAction = handlerConfiguration.isShowFilePickerOption()?this::launchFilePicker:null;
        Runnable cameraAction = handlerConfiguration.isShowCameraOption()?this::launchCamera:null;
        Runnable photoAction = handlerConfiguration.isShowGalleryOption()?this::launchGalleryPicker:null;
        ImageUploader.showAddPhotoOptions(activity, cameraAction, photoAction, fileAction, handlerConfiguration.getAllowedExtensionsAsString(), uploadButtonType);
    }

    /**
     * Example: (true, false) shows camera, gallery and file picker with no extension list, and
     * launchFilePicker then falls back to its default list of formats; (false, true) passes three
     * null actions.
     */
    public void updateUploadOptions(boolean showFileUploadOnly, boolean hideCameraAndGallery) {
        updateUploadOptions(new PhotoHandlerConfiguration(
                        !hideCameraAndGallery,
                        !hideCameraAndGallery,
                        showFileUploadOnly,
                        null),
                ImageUploader.ButtonType.RADIO
        );
    }

    /**
     * Static entry points that just forward to the instance launch methods.
     */
    public static void invokeFilePicker(PhotoHandler handler){
        handler.launchFilePicker();
    }

    public static void invokeGalleryPicker(PhotoHandler handler){
        handler.launchGalleryPicker();
    }

    public static void invokeCamera(PhotoHandler handler){
        handler.launchCamera();
    }

    public static class PhotoHandlerConfiguration {

        public final boolean showCameraOption;
        public final boolean showGalleryOption;
        public final boolean showFilePickerOption;
        /**
         * Kept as the caller's strings, not enum values; a null list leaves it empty, and
         * launchFilePicker maps the strings to ResponseFile.Extensions at launch time.
         */
        public final ArrayList<String> allowedExtensions = new ArrayList<>();

        public PhotoHandlerConfiguration(boolean showCameraOption, boolean showGalleryOption, boolean showFilePickerOption,
                                         List<String> allowedExtensions) {
            this.showCameraOption = showCameraOption;
            this.showGalleryOption = showGalleryOption;
            this.showFilePickerOption = showFilePickerOption;
            if (allowedExtensions != null) {
                this.allowedExtensions.addAll(allowedExtensions);
            }
        }

        /**
         * Upper-cases each entry and joins with ", ", for example ["pdf", "jpg"] gives "PDF, JPG";
         * an empty list gives "".
         */
        public String getAllowedExtensionsAsString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i< allowedExtensions.size(); i++) {
                sb.append(allowedExtensions.get(i).toUpperCase());
                if (i != allowedExtensions.size()-1) { //only if not last message, add it
                    sb.append(", ");
                }
            }
            return sb.toString();
        }

        public ArrayList<String> getAllowedExtensions() {
            return allowedExtensions;
        }

        public boolean isShowCameraOption() {
            return showCameraOption;
        }

        public boolean isShowFilePickerOption() {
            return showFilePickerOption;
        }

        public boolean isShowGalleryOption() {
            return showGalleryOption;
        }
    }

    public interface ConfigurationProvider {
        PhotoHandlerConfiguration getConfiguration();
    }

    public interface OnError {
        @SuppressWarnings({"WeakerAccess", "UnusedParameters"})
        enum FileChoosingError {
            UNSUPPORTED_FILE_TYPE
        }

        @SuppressWarnings("UnusedParameters")
        void onError(FileChoosingError error);
    }

    public interface OnPhotoReady {
        void photoReady(Photo photo);
    }

    /**
     * Takes the text after the last dot, so "scan.final.PDF" gives "PDF"; a name with no dot is
     * returned whole, because lastIndexOf returns -1 and substring starts at 0.
     */
    public static String getUriFileExtension(Context context, Uri uri) {
         String fileName = getFileNameFromUri(context, uri);
         return fileName.substring(fileName.lastIndexOf(".")+1);
     }

     /**
      * For content URIs the name comes from the provider's DISPLAY_NAME column; otherwise, or when
      * the query finds no row, it falls back to the last segment of the URI path, for example
      * "/storage/x/a.jpg" gives "a.jpg".
      */
     public static String getFileNameFromUri(Context context, Uri uri) {
         String result = null;
         if (uri.getScheme().equals("content")) {
             Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
             try {
                 if (cursor != null && cursor.moveToFirst()) {
                     result = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                 }
             } finally {
                 // The cursor is closed in finally, so the cursor is also closed when
                 // getColumnIndexOrThrow throws for a missing column.
                 if (cursor != null) {
                     cursor.close();
                 }
             }
         }
         if (result == null) {
             result = uri.getPath();
             int cut = result.lastIndexOf('/');
             if (cut != -1) {
                 result = result.substring(cut + 1);
             }
         }
         return result;
     }

    /**
     * allowedExtensions is the list built by launchFilePicker for this launch, so the check below
     * uses the same types the picker was offered.
     */
    private  void onFilePickerResult(List<ResponseFile.Extensions> allowedExtensions, int requestCode, int resultCode, Intent data) {
        if (this.activity!=null){
            this.activity.skipAuthPrompt = false;
        }
        // Check which request we're responding to
        if (ImageUploader.EV_PICKER_REQUEST == requestCode) {
            // Make sure the request was successful
            if (Activity.RESULT_OK == resultCode) {
                // A successful result without data delivers nothing and calls neither listener.
                if (data == null) {
                    return;
                }
                Photo photo = new Photo(Misc.getFilePathFromIntentData(activity, data), "", null);
                photo.uri = data.getData();
                photo.uploadFilename= getFileNameFromUri(activity, photo.uri);
                String extensionFromUri = getUriFileExtension(activity, photo.uri);
                photo.fileExtension = Photo.getExtensionFromString(extensionFromUri);
                // The extension is taken from the file name, not the content type; a name outside
                // the list reports UNSUPPORTED_FILE_TYPE to the optional error listener and never
                // reaches readyListener.
                if (!allowedExtensions.contains(photo.fileExtension)) {
                    if (errorListener != null) {
                        errorListener.onError(OnError.FileChoosingError.UNSUPPORTED_FILE_TYPE);
                    }
                    return;
                }
                readyListener.photoReady(photo);
            }
        }
    }

    private void onGalleryResult(int requestCode, int resultCode, Intent data) {
        if (this.activity != null) {
            this.activity.skipAuthPrompt = false;
        }
        // Check which request we're responding to
        if (ImageUploader.EV_GALLERY_REQUEST == requestCode) {
            // Make sure the request was successful
            if (Activity.RESULT_OK == resultCode) {
                if (data == null) {
                    return;
                }
                Photo photo = new Photo(Misc.getFilePathFromIntentData(activity, data), "", null);
                photo.uri = data.getData();
                photo.uploadFilename = getFileNameFromUri(activity, photo.uri);
                // Gallery picks are always marked JPG, whatever the picked file's real name or
                // type is.
                photo.fileExtension = ResponseFile.Extensions.JPG;
                readyListener.photoReady(photo);
            }
        }
    }

  /**
   * photoUri and photoFilename are captured at launch; the camera writes to the EXTRA_OUTPUT URI,
   * so the returned intent data is not read.
   */
  private void onCameraResult(Uri photoUri, String photoFilename, int requestCode, int resultCode, Intent data) {
      activity.skipAuthPrompt = false;
      Logger.TDLogI(this, "takePhotoIntent, resultCode: " + resultCode);
      // Check which request we're responding to
      if (ImageUploader.EV_CAPTURE_REQUEST == requestCode) {
          // Make sure the request was successful
          if (Activity.RESULT_OK == resultCode) {
              deliverPhoto(photoUri, photoFilename);
          }
      }
  }

    /**
     * Document, audio and unknown types get a fixed icon and return true; image types return
     * whatever applyOrientedThumbnail reports, or false when the fallback stream cannot be opened.
     */
    public static boolean setPreviewImage(Context context, int availableWidth, ImageView imageView, Uri uri, String photoFilePath) {
        boolean loaded;
        String extension = getUriFileExtension(context, uri);
        ResponseFile.Extensions extensionEnum = Photo.getExtensionFromString(extension);

        if (extensionEnum == ResponseFile.Extensions.PDF) {
            imageView.setImageResource(R.drawable.icn_pdf);
        } else if (extensionEnum == ResponseFile.Extensions.DOC || extensionEnum == ResponseFile.Extensions.DOCX) {
            imageView.setImageResource(R.drawable.icn_doc);
        } else if (extensionEnum == ResponseFile.Extensions.XLS || extensionEnum == ResponseFile.Extensions.XLSX) {
            imageView.setImageResource(R.drawable.icn_xls);
        } else if (extensionEnum == ResponseFile.Extensions.MP3 || extensionEnum == ResponseFile.Extensions.MP4 ||
                extensionEnum == ResponseFile.Extensions.WAV || extensionEnum == ResponseFile.Extensions.M4A || extensionEnum == ResponseFile.Extensions.AAC) {
            imageView.setImageResource(R.drawable.ic_audio);
        } else if (extensionEnum == ResponseFile.Extensions.JPG || extensionEnum == ResponseFile.Extensions.JPEG ||
                extensionEnum == ResponseFile.Extensions.PNG || extensionEnum == ResponseFile.Extensions.GIF) {
            Bitmap bitmap = null;
            ExifInterface exif = null;
            // From Q on the image is read through the URI; before Q the local file path is
            // preferred when that file exists, and the plain content stream is the last fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                bitmap = Graphics.decodeBitmapFromUri(context, uri);
                exif = Graphics.readExifFromUri(context, uri);
            } else if (fileExists(photoFilePath)) {
                bitmap = Graphics.decodeSampledBitmap(context, photoFilePath);
                exif = Graphics.readExifFromPath(photoFilePath);
            } else {
                try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } catch (Exception e) {
                    return false;
                }
                exif = Graphics.readExifFromUri(context, uri);
            }

            // EXIF data is read alongside the bitmap so the thumbnail can be shown in its recorded
            // orientation.
            loaded = Graphics.applyOrientedThumbnail(availableWidth, bitmap, exif, imageView);
            return loaded;
        } else { //not supported image yet
            imageView.setImageResource(R.drawable.icn_heart);
        }
        return true;
    }

    /**
     * Set before leaving for the picker and reset to false in onFilePickerResult.
     */
    public final void launchFilePicker() {
        if (this.activity != null) {
            this.activity.skipAuthPrompt = true;
        }
        List<String> allowedExtensions = photoConfiguration.getAllowedExtensions();
        StringBuilder mimeTypesSb = new StringBuilder();
        List<ResponseFile.Extensions> allowedExtensionsList = new ArrayList<>();
        ResponseFile.Extensions fileExtension;
        for (int i = 0; i < allowedExtensions.size(); i++) {
            // Unknown extension strings are dropped because findByExtension returns null for them.
            fileExtension = ResponseFile.Extensions.findByExtension(allowedExtensions.get(i).toLowerCase());
            if (fileExtension != null) {
                // Audio types are kept unless both Misc checks are true. With two kept types whose
                // content types are A and B, mimeTypesSb becomes "A|B".
                if (!(Misc.isSdk() && Misc.isGardafen(activity)) || !fileExtension.getContentType().contains("audio")) { //audio files are not allowed when running as SDK in the main app
                    allowedExtensionsList.add(fileExtension);
                    if (mimeTypesSb.length() > 0) {
                        mimeTypesSb.append("|");
                    }
                    mimeTypesSb.append(fileExtension.getContentType());
                }
            }
        }

        if (allowedExtensionsList.isEmpty()) { //when no allowed file type is known, offer the formats available in app
            if(Misc.isGardafen(activity) || Misc.isSdk()) {
                for (int i = 0; i < Arrays.asList(ResponseFile.Extensions.values()).size(); i++) {
                    fileExtension = Arrays.asList(ResponseFile.Extensions.values()).get(i);
                    if (!fileExtension.getContentType().contains("audio")) {
                        allowedExtensionsList.add(fileExtension);
                        if (mimeTypesSb.length() > 0) {
                            mimeTypesSb.append("|");
                        }
                        mimeTypesSb.append(fileExtension.getContentType());
                    }
                }
            } else {
                allowedExtensionsList.addAll(Arrays.asList(ResponseFile.Extensions.values()));
                mimeTypesSb.append("*/*");
            }
        }

        String[] acceptedTypes = new String[allowedExtensionsList.size()];
        for (int i = 0; i < allowedExtensionsList.size(); i++) {
            acceptedTypes[i] = allowedExtensionsList.get(i).getContentType();
        }
        Intent intent = new Intent().setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeTypesSb.toString());
        intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptedTypes);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        activity.startActivityForResult(intent, ImageUploader.EV_PICKER_REQUEST);
        // The callback captures allowedExtensionsList so that onFilePickerResult validates against
        // exactly this launch's list.
        this.activity.setActivityResultCallback((requestCode, resultCode, data)->onFilePickerResult(allowedExtensionsList, requestCode, resultCode, data));
    }

    public final void launchGalleryPicker() {
        if (this.activity!=null){
            this.activity.skipAuthPrompt = true;
        }
        // EXTRA_LOCAL_ONLY asks the picker to offer only content already on the device.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        activity.startActivityForResult(galleryIntent, ImageUploader.EV_GALLERY_REQUEST);
        this.activity.setActivityResultCallback((requestCode, resultCode, data)->{
            onGalleryResult(requestCode, resultCode, data);
        });

    }

    /**
     * The Photo's file path is photoFilePath, which is null for MediaStore captures, so those
     * photos carry only the URI and file name.
     */
    public final void deliverPhoto(@NonNull Uri uri, String filename) {
        Photo photo = new Photo(photoFilePath, "", null);
        photo.uri = uri;
        photo.uploadFilename= filename;
        photo.fileExtension= ResponseFile.Extensions.JPG;
        readyListener.photoReady(photo);
        photoFilePath = null;
    }

    public static boolean fileExists(String imagePath) {
        return imagePath != null && new File(imagePath).exists();
    }

    /**
     * Android Q and later write captures into MediaStore, while older versions use a private temp
     * file shared through FileProvider.
     */
    public final void launchCamera() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            launchCameraWithMediaStore();
        } else {
            launchCameraWithFile();
        }
    }

    /**
     * Any failure creating the temp file or its URI is only logged, and no camera is launched.
     */
    public final void launchCameraWithFile() {
        try {
            File ptopTmpFile = ImageUploader.setUpPhotoFile(activity);
            photoFilePath = ptopTmpFile.getAbsolutePath();
            launchCameraIntent(
                    FileProvider.getUriForFile(activity, activity.getPackageName()+".teladocpicturesprovider", ptopTmpFile),
                    ptopTmpFile.getName());
        } catch (Exception e) {
            Logger.TDLogE(this, "error setting temp photo file: " + e.getMessage());
        }
    }

    /**
     * Leaves without starting anything when no installed app handles ACTION_IMAGE_CAPTURE.
     */
    public final void launchCameraIntent(@NonNull Uri fileUri, String fileName) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.skipAuthPrompt = true;

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) == null) {
            Logger.TDLogE(this, "takePictureIntent activity not resolved");
            return;
        }

        // The camera writes the image straight to fileUri, which is why onCameraResult works from
        // the captured URI and name.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        activity.startActivityForResult(takePictureIntent, ImageUploader.EV_CAPTURE_REQUEST);
        this.activity.setActivityResultCallback((requestCode, resultCode, data)->{
            onCameraResult(fileUri, fileName, requestCode, resultCode, data);
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public final void launchCameraWithMediaStore() {
        // The entry is inserted with IS_PENDING set to 1 and a generated name ending in ".JPG".
        ContentValues values = new ContentValues();
        String imageFileName = ImageUploader.getPhotoFileName() + ".JPG";
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName);

        ContentResolver resolver = activity.getContentResolver();
        // A null URI means the insert failed; it is logged and no camera is launched.
        Uri photoUri = resolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), values);
        Logger.TDLogI(this, "photoUri: " + photoUri);
        if (photoUri == null) {
            Logger.TDLogE(this, "photoUri null");
            return;
        }
        // Opening the entry for writing comes before IS_PENDING is cleared, and the camera is
        // launched only after that update; an IOException is logged and the camera is not started.
        try (ParcelFileDescriptor fileDescriptor = resolver.openFileDescriptor(photoUri, "w", null)) {
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(photoUri, values, null, null);
            launchCameraIntent(photoUri, imageFileName);
        } catch (IOException e) {
            Logger.TDLogE(this, "error opening file descriptor: " + e.getMessage());
        }
    }

}
