/*
 * Click handler for the "vector" category that writes it to CoverConfig, opens
 * CoverBackgroundActivity and finishes the category screen.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.view.View;

class VectorCategoryListener implements View.OnClickListener 
{
	final CoverBackgroudCategoryActivity activity;
	
	VectorCategoryListener(CoverBackgroudCategoryActivity activity)
	{
		this.activity =activity;
	}

	@Override
	public void onClick(View view) 
	{
		CoverConfig.category =	"vector";
		// Offline mode makes the backgrounds come from the assets folder "vector".
		CoverConfig.sourceMode = "offline";
		Intent intent = 
				new Intent(activity.getApplicationContext(),CoverBackgroundActivity.class);
		activity.startActivity(intent);
		activity.finish();
		
	}

}
