/*
 * Downloads the current category's zip from CoverConfig.serverUrl into external storage, unzips it
 * through the activity and lists the extracted files into activity.items. onPreExecute shows a
 * horizontal progress dialog stored on the activity, the worker thread publishes percentages as
 * strings, and onPostExecute dismisses the dialog and either shows a failure toast or hides the
 * download and category views and fills the grid. The failed flag is written on the worker thread
 * and read only after it ends. The class extends raw AsyncTask, so each override casts its
 * arguments and forwards them to a typed helper.
 */
package cover.coverphotomaker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

class DownloadBackgroundTask extends AsyncTask
{
	final DownloadClickListener owner;
	String targetDir;
	boolean failed;
	
	DownloadBackgroundTask(DownloadClickListener owner)
	{
		this.owner = owner;
	}
	
	@SuppressLint({ "NewApi", "SdCardPath" }) 
	protected Void downloadFile(Void... params)
	{
		try 
		{
			URL zipUrl = new URL(CoverConfig.serverUrl +"/"+CoverConfig.category+".zip");
            URLConnection connection = zipUrl.openConnection();
            connection.connect();
            // This is -1 when the server sends no length, and then no progress is published.
            int fileLength = connection.getContentLength();
            Log.d("ANDRO_ASYNC","Lenght of file: "+fileLength);
            // The bytes come from a second stream opened on the URL, so the connection only
            // supplies the length.
            InputStream inputStream = new BufferedInputStream(zipUrl.openStream());
			targetDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/"+
			owner.activity.getPackageName()+"/"+"Background";
            File folder = new File(targetDir);
            if (!folder.exists()) 
			{
				folder.mkdirs();
			}
            File zipFile = new File(folder, CoverConfig.category+".zip");
            OutputStream outputStream = new FileOutputStream(zipFile);
            
            byte dataBuffer[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = inputStream.read(dataBuffer)) != -1) 
            {
                total += count;
                // publishing the progress, when the server gave the length....
                if (fileLength > 0)
                    publishProgress(new String[]{""+(int)((total*100)/fileLength)});
                outputStream.write(dataBuffer, 0, count);
            }

            outputStream.flush();
            outputStream.close();
            inputStream.close();
            // A false result is turned into an exception so it ends in the same failed path.
            if (!owner.activity.unzip(targetDir + "/", CoverConfig.category + ".zip"))
                throw new IOException("unzip failed");
        
            String sdPath = Environment.getExternalStorageDirectory().toString();
			File dir = new File( sdPath+ "/Android/data/" +owner.activity.getPackageName()+
					"/Background/"+CoverConfig.category);
			// list() gives null if the folder is missing, and Arrays.asList then throws, which
			// also marks failure.
			String[] items = dir.list();
			owner.activity.items = new ArrayList(Arrays.asList(items));
		} catch (Exception e) 
		{
			failed = true;
		}
        
		return null;
    }
	
	protected void onDownloadFinished(Void result)
	{
		owner.activity.progressDialog.dismiss();
		if (failed)
		{
			Toast.makeText(owner.activity.getApplicationContext(), "Download failed",
					Toast.LENGTH_LONG).show();
			return;
		}
		owner.activity.downloadLayout.setVisibility(View.GONE);
		owner.activity.categoryView.setVisibility(View.GONE);
		owner.activity.backgroundGrid.setAdapter(
				new BackgroundAdapter(owner.activity, owner.activity.items));
	}
	
	@SuppressLint("NewApi") 
	protected void updateProgress(String... progress) 
	{
		super.onProgressUpdate(progress);
        Log.v("TAG","Progress: "+progress[0]+"%");
        owner.activity.progressDialog.setProgress(Integer.parseInt(progress[0]));
	}
	@Override
	protected Object doInBackground(Object... params) 
	{
		// DownloadClickListener passes new Void[0], so the varargs array really is a Void[] and
		// the cast holds.
		return downloadFile((Void[]) params);
	}
	@Override
	protected void onPostExecute(Object result)
	{
		onDownloadFinished((Void)result);
	}
	@SuppressLint("NewApi") @Override
	protected void onPreExecute() 
	{
		super.onPreExecute();
		owner.activity.progressDialog = new ProgressDialog(owner.activity,ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		owner.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		owner.activity.progressDialog.setMessage("Downloading file..");
		owner.activity.progressDialog.setIndeterminate(false);
		owner.activity.progressDialog.setCancelable(false);
		owner.activity.progressDialog.setProgress(0);
		owner.activity.progressDialog.setMax(100);
		owner.activity.progressDialog.show();
	}
	
	@Override
	protected void onProgressUpdate(Object... progress) {
	// publishProgress is only called with a String[], so this cast holds.
	updateProgress((String[])progress);
	}
}
