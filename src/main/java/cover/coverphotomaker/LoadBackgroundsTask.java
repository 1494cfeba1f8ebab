/*
 * Fills activity.items with the current category's backgrounds behind a "loading..." dialog, then
 * builds the grid. Offline mode lists the asset folder, and online mode lists the downloaded
 * folder if it exists or else uses activity.filterBackgrounds(). Back on the UI thread, the item
 * whose file name matches the category supplies the preview shown in categoryView.
 */
package cover.coverphotomaker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import com.koushikdutta.ion.Ion;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

class LoadBackgroundsTask extends AsyncTask<Void, Void, Void>
{
	final CoverBackgroundActivity activity;
	ProgressDialog progressDialog;
	
	LoadBackgroundsTask(CoverBackgroundActivity activity)
	{
		this.activity = activity;
	}
	
	@SuppressLint("NewApi") @Override
	protected Void doInBackground(Void... params) 
	{
		if(CoverConfig.sourceMode.equals("offline"))
		{
			try 
			{
				String[] items = activity.getAssets().list(CoverConfig.category);
				activity.items = new ArrayList(Arrays.asList(items));
			}
			catch (IOException e) 
			{
				// On failure, activity.items keeps whatever it held before.
				e.printStackTrace();
			}
		}
		else
		{
			String sdPath = Environment.getExternalStorageDirectory().toString();
			File dir = new File( sdPath+ "/Android/data/" +activity.getPackageName()+
					"/Background/"+CoverConfig.category);
			if(dir.exists())
			{
				// Views change on the UI thread only.
				activity.runOnUiThread(() -> activity.downloadLayout.setVisibility(View.GONE));
				String[] items = dir.list();
				// list() returns null on an unreadable folder, and an empty list keeps the loop
				// and the adapter working.
				activity.items = items == null ? new ArrayList() : new ArrayList(Arrays.asList(items));
				
			}
			else 
			{
				activity.items = activity.filterBackgrounds();
			}
			
		}
		
		
		return null;
	}
	
	protected void showBackgrounds(Void result)
	{
		super.onPostExecute(result);
		progressDialog.dismiss();
		for(String item:(ArrayList<String>)activity.items)
		{
			File file = new File(item);
			String name = file.getName();
			// Every item needs a dot in its name, because lastIndexOf returns -1 otherwise and
			// substring throws.
			name = name.substring(0,name.lastIndexOf("."));
			if(name.equals(CoverConfig.category))
			{
				// For example, item "bg/autumn.png" with category "autumn" gives previewPath
				// "bg/autumn" and loads "bg/autumn.jpg".
				activity.previewPath = item.substring(0,item.lastIndexOf("."));

				Ion.with(activity.categoryView)
				.placeholder(R.drawable.ic_launcher)
				.error(R.drawable.ic_launcher)
				.load(activity.previewPath + ".jpg");
			}
		}
		activity.backgroundGrid.setAdapter(
				new BackgroundAdapter(activity, activity.items));
	}

	@Override
	protected void onPostExecute(Void result)
	{
		showBackgrounds(result);
	}

	@SuppressLint("InlinedApi") @Override
	protected void onPreExecute() 
	{
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity,ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progressDialog.setMessage("loading...");
		progressDialog.show();
	}
}
