/*
 * Starts a download of the current category when a network is available, or else only shows a
 * toast.
 */
package cover.coverphotomaker;

import android.view.View;
import android.widget.Toast;

class DownloadClickListener implements View.OnClickListener
{
	final CoverBackgroundActivity activity;
	
	DownloadClickListener(CoverBackgroundActivity activity)	{	this.activity = activity;}

	@Override
	public void onClick(View v) 
	{
		if (activity.isNetworkAvailable()) 
		{
			// A fresh task is made for each click, since an AsyncTask can run only once.
			new DownloadBackgroundTask(this).execute(new Void[0]);
		}
		else
		{
			Toast.makeText(activity.getApplicationContext(), "No Internet Connection Aailable",
					Toast.LENGTH_LONG).show();
		}
	}
}
