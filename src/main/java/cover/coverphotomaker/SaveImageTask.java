/*
 * onPreExecute runs on the UI thread, asks stickerView to createBitmap and shows a progress
 * dialog. doInBackground then calls the activity's saveImage, and its boolean result picks the
 * outcome in onPostExecute.
 */
package cover.coverphotomaker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Saves the edited image in the background, then shows a toast and closes the editor; a failed save
 * says so and leaves the editor open.
 */
class SaveImageTask extends AsyncTask<Void, Void, Boolean>{

    final SaveClickListener listener;
    ProgressDialog progressDialog;

    SaveImageTask(SaveClickListener listener){
        this.listener = listener;
    }

    @SuppressLint("NewApi")
    @Override
    protected Boolean doInBackground(Void... params) {
        return listener.activity.saveImage();

    }

    @Override
    protected void onPostExecute(Boolean saved) {
        progressDialog.dismiss();
        if (!saved) {
            Toast.makeText(listener.activity.getApplicationContext(),
                    "Photo not saved.", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(listener.activity.getApplicationContext(),
                "Photo Saved.", Toast.LENGTH_LONG).show();

        try {
            // The interstitial ad is shown only if it has already loaded; any exception from it is
            // ignored, so finish still runs.
            if (listener.activity.interstitialAd.isLoaded()) {
                listener.activity.interstitialAd.show();
            }
        } catch (Exception e) {
        }

        listener.activity.finish();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs before doInBackground, so whatever createBitmap prepares exists before saveImage is
        // called off the UI thread.
        listener.activity.stickerView.createBitmap();
        progressDialog = new ProgressDialog(listener.activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Photo Saving....");
        progressDialog.show();
    }
}
