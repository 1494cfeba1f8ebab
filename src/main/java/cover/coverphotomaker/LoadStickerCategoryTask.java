/*
 * Loads the file names in one asset folder, named by the category string, for the sticker screen.
 * onPreExecute shows a progress dialog, and doInBackground lists the folder off the UI thread and
 * records the name in CoverConfig.assetFolder. onPostExecute binds a StickerAdapter over
 * stickerList to gridSticker, then dismisses the dialog.
 */
package cover.coverphotomaker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

class LoadStickerCategoryTask extends AsyncTask<Void, Void, Void>{

    final CoverStickerActivity activity;
    private final String category;
    ProgressDialog progressDialog;

    LoadStickerCategoryTask(CoverStickerActivity activity, String category){
        this.activity = activity;
        this.category = category;
    }

    @SuppressLint("NewApi")
    @Override
    protected Void doInBackground(Void... params) {
        try {
            // On IOException, assetFolder and stickerList keep their previous values, and
            // onPostExecute binds the old list again.
            String stickerNames[] = activity.getAssets().list(category);
            CoverConfig.assetFolder=category;
            activity.stickerList = new ArrayList<>(Arrays.asList(stickerNames));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.gridSticker.setAdapter(new StickerAdapter(activity.getApplicationContext(), activity.stickerList));
        progressDialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("loading...");
        progressDialog.show();
    }
}
