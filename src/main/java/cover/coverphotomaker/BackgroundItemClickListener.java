/*
 * Handles a tap on a background in the grid by opening an InputStream on the chosen image, storing
 * it in CoverConfig, then starting CoverMyCropActivity and finishing the list screen. The source
 * comes from CoverConfig.sourceMode, which the category listeners set.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

class BackgroundItemClickListener implements AdapterView.OnItemClickListener 
{
	final CoverBackgroundActivity activity;
	BackgroundItemClickListener(CoverBackgroundActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) 
	{
		try 
		{
			// The adapter item's string form is the file name inside the category folder.
			String name = adapterview.getItemAtPosition(i).toString();
			CoverConfig.sourceLabel = "Background";
			// A gallery pick before this one left fromGallery set; the crop screen's flips read it.
			CoverConfig.fromGallery = false;
			// sourceMode must already be set, because a null would throw here, outside the
			// IOException catch.
			if(CoverConfig.sourceMode.equals("offline"))
					CoverConfig.imageStream = activity.getAssets().open(CoverConfig.category+"/"+name);
			else
			{
				
				String sdPath = Environment.getExternalStorageDirectory().toString();
				File file = new File(sdPath+ "/Android/data/" +
						activity.getPackageName()+"/Background/"+CoverConfig.category+"/"+name);
				// Only the online branch records a file path, since assets have none.
				CoverConfig.imageFilePath = file.getAbsolutePath();
				CoverConfig.imageStream = new FileInputStream(file);
			}
		}
		catch (IOException e) { e.printStackTrace(); return; }
		Intent intent = 
				new Intent(activity.getApplicationContext(),CoverMyCropActivity.class);
		activity.startActivity(intent);
		activity.finish();
		
	}

}
