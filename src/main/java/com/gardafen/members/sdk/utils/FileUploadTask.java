/*
 * Uploads the modal controller's photo as a multipart request and maps the server response back
 * onto the photo and the calling screen. Three fields carry state across threads: fileSize is set
 * on the UI thread in onPreExecute and read on the worker by reportProgress, uploadResult is
 * written in doInBackground and read in onPostExecute, and lastProgress lets onProgressUpdate skip
 * repeated percentages. onPostExecute picks one of two response paths: an action stored under
 * "photo_modal_action_data", or the controller's callingController when it is an
 * ImageUploader.OnPhotoUploadCompleteListener.
 */
package com.gardafen.members.sdk.utils;

import android.os.AsyncTask;
import android.util.Pair;

import com.gardafen.concurrency.UtilsKt;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.controllers.PhotoModalViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.views.FormPhotoPicker;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads the controller's photo on a worker thread. onPreExecute checks and sizes the file,
 * doInBackground sends it, and onPostExecute reads the response and closes the modal. After
 * cancel(true), AsyncTask calls onCancelled instead of onPostExecute, which turns interaction back
 * on and stops the spinner on that path.
 */
public class FileUploadTask extends AsyncTask<HashMap, Integer, Boolean> {

    /**
     * maximum upload size in megabytes
     */
    public static final int MAX_FILE_SIZE = 15;
    /**
     * controller for this uploader
     */
    public PhotoModalViewController modalController;
    /**
     * total size of the file this is uploading
     */
    public long fileSize;
    /**
     * Starts at -1 so the first published percentage, even 0, always differs from it and reaches
     * the button; afterwards it holds the last raw percentage seen.
     */
    public int lastProgress = -1;
    /**
     * uploadResult is the final result of the upload
     */
    public Pair<Boolean, ?> uploadResult;


    /**
     * FileUploadTask constructor with controller variable
     *
     * @param controller PhotoModalViewController
     */
    public FileUploadTask(PhotoModalViewController controller) {
        modalController = controller;
    }

    /**
     * set the progress of the upload percentage
     *
     * @param uploadedBytes long
     */
    private void reportProgress(final long uploadedBytes) {
        // Runs on the worker thread as the callback passed to makeMultiPartApiCall, dividing by
        // the fileSize measured in onPreExecute; e.g. 3,145,728 of 6,291,456 bytes gives 0.5 and
        // publishes 50. With fileSize 0, 0/0 is NaN and casts to 0, while any positive count gives
        // Infinity and casts to Integer.MAX_VALUE, which onProgressUpdate turns into -1.
        float uploadedPercentage = (float) uploadedBytes / (float) fileSize;
        Integer[] progress = new Integer[]{(int) (uploadedPercentage * 100)};
        // publishProgress hands the value to onProgressUpdate on the UI thread.
        publishProgress(progress);
    }

    /**
     * on first call of run, check to see if image is correctly prepared for upload
     */
    @Override
    public void onPreExecute() {
        // Interaction is disabled before any check and turned back on in onPostExecute or onCancelled.
        ApiInstance.userInteractionEnabled = false;

        super.onPreExecute();

        if (modalController.isValidFile(modalController.photo)) {

            // The spinner started here is stopped at the end of onPostExecute or in onCancelled.
            modalController.submitButton.startActivityIndicatorView();

            if (modalController.getNameFieldView() != null) {
                modalController.photo.title = modalController.getNameFieldView().getFieldValue();
            }

            // The same size is the denominator for every progress percentage in reportProgress.
            fileSize = ImageUploader.getPhotoFileSize(modalController.mainAct, modalController.photo);

            // The limit is 15 * 1048576 = 15,728,640 bytes; a file of exactly that size passes,
            // one byte more cancels the task.
            if (fileSize > MAX_FILE_SIZE * 1048576) {
                // After cancel, AsyncTask finishes through onCancelled, which turns interaction
                // back on.
                cancel(true);
                modalController.activity.navigationController.hideModalScreen();
                modalController.activity.showError(ApiInstance.activityHelper.getLocalizedString("File size must be less then 15mb"));
            }

        } else {
            cancel(true);
            modalController.activity.navigationController.hideModalScreen();
            modalController.activity.showError(ApiInstance.activityHelper.getLocalizedString("Upload Error"));
        }

    }

    /**
     * upload the photo in the background, reporting progress while it is sent
     *
     * @param params HashMap
     * @return whether the upload was attempted
     */
    @Override
    public Boolean doInBackground(HashMap... params) {

        // Names the worker thread for logs and debuggers.
        UtilsKt.setThreadName("PhotoUploadTask");
        if (modalController.isValidFile(modalController.photo)) {
            //do upload with multipart util
            String url = modalController.screenData.action.value;

            // A null or empty action value falls back to the relative path "photo_uploads".
            if (url == null || url.isEmpty()) {
                url = "photo_uploads";
            }

            // The controller's own params are merged into the request only when the screen has an
            // "attachment_type_cd" field; otherwise urlRequest.params is sent as it already
            // stands.
            if (Field.getFieldByName(modalController.screenData.fields, "attachment_type_cd") != null) {
                modalController.urlRequest.addParamsFromBaseViewController(modalController);
            }

            // Blocks this worker thread until the call returns; the pair is kept in the field for
            // onPostExecute, and this::reportProgress feeds progress while bytes are sent.
            uploadResult = ApiInstance.gardafenAPI.makeMultiPartApiCall(url, modalController.photo, modalController.urlRequest.params, this::reportProgress);

            // True only means the call was made; whether it succeeded is read from
            // uploadResult.first in onPostExecute.
            return true;

        } else {
            return false;
        }
    }

    /**
     * handle the upload result and update the UI
     *
     * @param postResult Boolean
     */
    @Override
    public void onPostExecute(Boolean postResult) {

        super.onPostExecute(postResult);

        ApiInstance.userInteractionEnabled = true;
        modalController.submitButton.announceForAccessibility("Upload complete");
        // Runs on the UI thread; a false postResult skips both response paths and shows the
        // generic error.
        if (postResult && modalController.screenData.data.get("photo_modal_action_data") instanceof FormPhotoPicker) {

            PhotoModalViewControllerAction action = (PhotoModalViewControllerAction) modalController.screenData.data.get("photo_modal_action_data");

            // Success needs both a true flag and a non-null payload, and the payload is then cast
            // to JSONObject.
            if (uploadResult != null && uploadResult.first && uploadResult.second != null) {

                JSONObject responseObject;
                try {
                    responseObject = (JSONObject) uploadResult.second;
                    modalController.photo.uuid = responseObject.getJSONObject("data").getString("uuid");
                    if (modalController.getNameFieldView() != null) {
                        modalController.photo.title = modalController.getNameFieldView().getFieldValue();
                    }
                    // Queued on the activity's handler, so the action receives the photo only
                    // after the uuid and title above are set.
                    modalController.activity.getHandler().post(() -> notifyPhotoFinished(action));


                } catch (JSONException exception) {
                    Logger.TDLogE(FileUploadTask.this, "error uploading photo: " + exception.getMessage());
                    modalController.activity.showError(PhotoModalViewController.PHOTO_UPLOAD_ERROR);
                }

                // Reached after a JSON error too, so this branch closes the modal whether or not
                // the uuid was read.
                modalController.activity.onBackPressed();

            } else {
                modalController.activity.showError(PhotoModalViewController.PHOTO_UPLOAD_ERROR);
            }
        } else if (postResult) {
            if (uploadResult != null && uploadResult.first && uploadResult.second != null) {
                JSONObject responseObject = (JSONObject) uploadResult.second;
                // With a "data" key the uuid is read from it; without one, the listener path below
                // looks for screens[0].data instead.
                if (responseObject.has("data")) {

                    try {
                        modalController.photo.uuid = ((JSONObject) uploadResult.second)
                                .getJSONObject("data").getString("uuid");
                        if (modalController.getNameFieldView() != null) {
                            modalController.photo.title = modalController.getNameFieldView().getFieldValue();
                        }
                    } catch (JSONException exception) {
                        Logger.TDLogE(FileUploadTask.this, "error uploading photo: " + exception.getMessage());
                        modalController.activity.showError(PhotoModalViewController.PHOTO_UPLOAD_ERROR);
                    }

                    if (modalController.callingController instanceof ImageUploader.OnPhotoUploadCompleteListener) {
                        try {
                            Object uploader = ((JSONObject) uploadResult.second).get("data");
                            // The listener is told only when "data" is an object; any other value
                            // is passed over without an error.
                            if (uploader instanceof JSONObject) {
                                ((ImageUploader.OnPhotoUploadCompleteListener) modalController.callingController).onUploadComplete((JSONObject) uploader);
                            }
                        } catch (JSONException e) {
                            Logger.TDLogE(FileUploadTask.this, e.getMessage());
                        }

                    }

                    modalController.activity.onBackPressed();
                } else {
                    JSONObject data = null;
                    // One catch covers a missing "screens" key, an empty array and a wrong type,
                    // leaving data null.
                    try {
                        if (modalController.callingController instanceof ImageUploader.OnPhotoUploadCompleteListener) {
                            data = (((JSONObject) uploadResult.second).getJSONArray("screens")).getJSONObject(0).getJSONObject("data");
                        }
                    } catch (Exception e) {
                        Logger.TDLogE(FileUploadTask.this, "error uploading photo: " + e.getMessage());
                        modalController.activity.showError(ApiInstance.activityHelper.getLocalizedString("Upload Error"));
                    }
                    // The modal is closed only when no data reached the listener.
                    if (data != null) {
                        ((ImageUploader.OnPhotoUploadCompleteListener) modalController.callingController).onUploadComplete(data);
                    } else {
                        modalController.activity.onBackPressed();
                    }

                }

            } else {
                modalController.activity.showError(ApiInstance.activityHelper.getLocalizedString("Upload Error"));
            }
        } else {
            modalController.activity.showError(ApiInstance.activityHelper.getLocalizedString("Upload Error"));
        }

        // Every onPostExecute path ends here, so the spinner stops whatever the outcome.
        modalController.submitButton.stopActivityIndicatorView();
    }

    /**
     * restore interaction and stop the spinner when the task is cancelled
     *
     * @param result Boolean
     */
    @Override
    public void onCancelled(Boolean result) {
        super.onCancelled(result);
        ApiInstance.userInteractionEnabled = true;
        modalController.submitButton.stopActivityIndicatorView();
    }

    /**
     * draw the progress bar
     *
     * @param values Integer
     */
    @Override
    public void onProgressUpdate(Integer... values) {

        super.onProgressUpdate(values);

        // Only a changed percentage reaches the button; e.g. 12, 12, 13 updates it twice.
        if (lastProgress != values[0]) {

            int progress = values[0];
            lastProgress = progress;

            // Values at or below 0 and at or above 100 become -1 before reaching the button: 0 →
            // -1, 37 → 37, 100 → -1.
            progress = ((progress <= 0) || (progress >= 100)) ? -1 : progress;

            modalController.submitButton.setProgress(progress);
        }
    }

    /**
     * Passes the photo with the controller's getDontUpload and getPhotoUuid values to the action.
     */
    private void notifyPhotoFinished(PhotoModalViewControllerAction action) {
        action.photoModalDidFinishWithImage(
                modalController.photo,
                modalController.getDontUpload(),
                modalController.getPhotoUuid());
    }
}
