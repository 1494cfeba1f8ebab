/*
 * onPreExecute shows the dialog on the UI thread. doInBackground then builds the filtered bitmap
 * from the editor's baseBitmap off the UI thread and stores it in filteredBitmap. Finally
 * onPostExecute, back on the UI thread, dismisses the dialog and shows that bitmap in stickerView.
 * The dialog can't be cancelled, so the user waits for each result.
 */
package cover.coverphotomaker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

/**
 * Applies the filter numbered by the clicked view's tag, behind a non-cancelable dialog.
 */
class ThumbnailFilterTask extends AsyncTask<Void, Void, Void>{

    final FilterClickListener listener;
    private final View view;
    /**
     * Created in onPreExecute, which always runs before onPostExecute, so it is set when the
     * dismiss call comes.
     */
    ProgressDialog progressDialog;

    ThumbnailFilterTask(FilterClickListener listener, View v){
        this.listener = listener;
        this.view = v;
    }

    @SuppressLint("NewApi")
    @Override
    protected Void doInBackground(Void... params) {
        // The tag must read as a decimal integer, or parseInt throws; a null tag becomes "null".
        int id = Integer.parseInt("" + view.getTag());
        // The result is stored on the activity and shown by onPostExecute on the UI thread.
        listener.activity.filteredBitmap = new FilterApplier(listener.activity.getApplicationContext(), listener.activity.baseBitmap).applyEffect(id);
        return null;

    }

    @Override
    protected void onPostExecute(Void result) {
        progressDialog.dismiss();
        // Reads the bitmap that doInBackground stored on the activity, so another task finishing
        // later replaces it.
        listener.activity.stickerView.setImageBitmap(listener.activity.filteredBitmap);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(listener.activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
