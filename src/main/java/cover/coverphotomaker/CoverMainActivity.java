/*
 * Home screen: sets up a fullscreen layout with a banner ad and attaches listeners built with this
 * activity to the create, gallery and privacy tiles.
 */
package cover.coverphotomaker;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CoverMainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.coveractivity_main);
		
		// Any ad failure is swallowed so the home screen still loads.
		try
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			final AdView adview;
			adview = (AdView)findViewById(R.id.adView);
			adview.loadAd(adRequest);
		}catch(Exception e){}
		
		createView = (ImageView)findViewById(R.id.imgcreate);
		galleryView = (ImageView)findViewById(R.id.imggallery);
		privacyView = (ImageView)findViewById(R.id.imgpp);
		
		createView.setOnClickListener(new OpenCategoryListener(this));
		galleryView.setOnClickListener(new OpenSaveImagesListener(this));
		privacyView.setOnClickListener(new OpenPrivacyPolicyListener(this));
		
	}

	/**
	 * These fields are declared after onCreate but are assigned inside it, before the listeners
	 * are attached.
	 */
	ImageView createView,galleryView,privacyView;
	
}
