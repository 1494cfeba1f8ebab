/*
 * Applies one numbered filter to the edit screen's image off the UI thread: onPreExecute shows a
 * progress dialog, doInBackground stores the FilterApplier result in the activity's
 * filteredBitmap, and onPostExecute dismisses the dialog and shows that bitmap in stickerView.
 */
package cover.coverphotomaker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;

class ApplyFilterTask extends AsyncTask<Void, Void, Void>{

    final OverlayItemClickListener listener;
    private final int position;
    ProgressDialog progressDialog;

    ApplyFilterTask(OverlayItemClickListener listener, int position){
        this.listener= listener;
        this.position = position;
    }

    @SuppressLint("NewApi")
    @Override
    protected Void doInBackground(Void... params) {
        // Each run starts from baseBitmap, not from the previous filteredBitmap.
        listener.activity.filteredBitmap = new FilterApplier(listener.activity.getApplicationContext(), listener.activity.baseBitmap).applyEffect(position);
        return null;

    }

    @Override
    protected void onPostExecute(Void result) {
        progressDialog.dismiss();
        listener.activity.stickerView.setImageBitmap(listener.activity.filteredBitmap);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Indeterminate and not cancelable, so the user cannot dismiss it while the filter runs.
        progressDialog = ProgressDialog.show(listener.activity, "", "loading...", true, false);
    }
}
