/*
 * Background loader for the sticker names in the "love" asset folder. onPreExecute shows a
 * progress dialog on the UI thread, and doInBackground lists the folder and records its name in
 * CoverConfig.assetFolder. onPostExecute binds a StickerAdapter over the activity's stickerList to
 * gridSticker and dismisses the dialog.
 */
package cover.coverphotomaker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

class LoadLoveStickersTask extends AsyncTask<Void, Void, Void>{

    final CoverStickerActivity activity;
    ProgressDialog progressDialog;

    LoadLoveStickersTask(CoverStickerActivity activity){
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    protected Void doInBackground(Void... params) {
        try {
            // If listing throws, assetFolder and stickerList keep their earlier values, and
            // onPostExecute still binds whatever stickerList holds.
            String folder[] = activity.getAssets().list("love");
            CoverConfig.assetFolder="love";
            activity.stickerList = new ArrayList<>(Arrays.asList(folder));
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

    @SuppressLint("InlinedApi")
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("loading...");
        progressDialog.show();
    }
}
