/*
 * Click handler for the "auroras" category that sets CoverConfig's category and mode, starts
 * CoverBackgroundActivity and finishes the category screen.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.view.View;

class AurorasCategoryListener implements View.OnClickListener 
{
	final CoverBackgroudCategoryActivity activity;
	
	AurorasCategoryListener(CoverBackgroudCategoryActivity activity)
	{
		this.activity =activity;
	}

	@Override
	public void onClick(View view) 
	{
		CoverConfig.category =	"auroras";
		// Offline mode makes the list and the picked image come from the app's assets folder
		// "auroras", not external storage.
		CoverConfig.sourceMode = "offline";
		Intent intent = 
				new Intent(activity.getApplicationContext(),CoverBackgroundActivity.class);
		activity.startActivity(intent);
		activity.finish();
		
	}

}
