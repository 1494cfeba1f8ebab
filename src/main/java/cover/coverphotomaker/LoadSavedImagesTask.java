/*
 * Loads the saved image paths off the UI thread, then shows them in the activity's grid with an
 * ImageGridAdapter and a SavedImageClickListener. A progress dialog covers the wait; onPreExecute
 * shows it and onPostExecute dismisses it.
 */
package cover.coverphotomaker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;

public class LoadSavedImagesTask extends AsyncTask<Void, Void, Boolean> {

    final CoverSave_Images_ShowActivity activity;
    ProgressDialog progressDialog;

    public LoadSavedImagesTask(CoverSave_Images_ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        activity.savedImagePaths = activity.loadImagePaths();
        // The Boolean result is always false and onPostExecute does not read it; the paths travel
        // through activity.savedImagePaths instead.
        return false;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        try {
            // A null path list leaves the grid without an adapter, and an empty list still gets
            // one.
            if (activity.savedImagePaths != null && activity.savedImagePaths.size() >= 0) {
                final ImageGridAdapter adapter = new ImageGridAdapter(activity, activity.savedImagePaths);
                activity.gridView.setAdapter(adapter);
                activity.gridView.setOnItemClickListener(new SavedImageClickListener(this, adapter));
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
    }
}
