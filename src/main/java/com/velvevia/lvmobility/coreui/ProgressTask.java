/*
 * Shows a modal progress dialog with the processing message. The dialog is built from the activity
 * and shown in onPreExecute. The background step does nothing, and finishing does not dismiss the
 * dialog. Callers close it through getDialog, or by cancelling the task, which dismisses it in
 * both onCancelled callbacks.
 */
package com.velvevia.lvmobility.coreui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.velvevia.lvmobility.R;

public class ProgressTask extends AsyncTask<Void, Void, Void> {
    private ProgressDialog dialog;
    private Context context;

    public ProgressTask(Activity activity) {
        this.dialog = new ProgressDialog(activity);
        this.context = activity.getApplicationContext();
    }

    public ProgressDialog getDialog() {
        return this.dialog;
    }

    @Override
    protected void onPreExecute() {
        this.dialog.setMessage(this.context.getResources().getString(R.string.processing_message));
        // Not cancelable, so back or a touch outside cannot close it.
        this.dialog.setCancelable(false);
        this.dialog.show();
    }

    @Override
    protected Void doInBackground(final Void... args) {
        return null;
    }

    @Override
    protected void onPostExecute(final Void result) {

    }

    @Override
    protected void onCancelled() {
        this.dialog.dismiss();
    }

    @Override
    protected void onCancelled(Void result) {
        this.dialog.dismiss();
    }
}
