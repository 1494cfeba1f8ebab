/*
 * Shows a fullscreen grid of background category tiles with a banner ad, and gives each tile its
 * own click listener built with this activity. When a result comes back with request code 1 and
 * RESULT_OK, onActivityResult stores the picked image's Uri, a source label, a gallery flag and an
 * opened input stream in the static CoverConfig fields. It then starts CoverMyCropActivity and
 * finishes, so the hand-off to the crop screen goes through that shared static state rather than
 * Intent extras.
 */
package cover.coverphotomaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.FileNotFoundException;

public class CoverBackgroudCategoryActivity extends Activity {
	
	/**
	 * The tile views are assigned in onCreate and used only there to attach listeners.
	 */
	ImageView auroraView,galleryView,bokehView,vectorView,textureView,summerView;
	ImageView valentineView,autumnView,colorfulView,floralView,freshView,photoView;
	ImageView tiledView,vintageView,winterView,abstractView,pattern1View,pattern2View;
	ImageView pattern3View,backView;
	private static final String emptyTag = null;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK is handled. A cancelled pick or any other code leaves
		// this screen open and CoverConfig unchanged.
		if (requestCode == 1 && resultCode == RESULT_OK) {
				try {
					// The CoverConfig fields are set in this order before the crop screen starts. A
					// FileNotFoundException leaves this screen open and starts no crop screen.
					CoverConfig.imageUri = data.getData();
					CoverConfig.sourceLabel = "Background";
					CoverConfig.fromGallery = true;
					// The open stream is kept in CoverConfig instead of being passed in the
					// Intent, and nothing here closes it.
					CoverConfig.imageStream = getContentResolver().openInputStream(CoverConfig.imageUri);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					return;
				}
				Intent i = new Intent(getApplicationContext(), CoverMyCropActivity.class);
				startActivity(i);
				// Finishing takes this category screen off the back stack, so leaving the crop
				// screen does not land back here.
				finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen is kept on and shown fullscreen before the layout is set.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.coveractivity_backgroud_category);
		
		// Any exception while loading the banner, such as a missing adView, is swallowed so the
		// category screen still opens.
		try
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			final AdView adview;
			adview = (AdView)findViewById(R.id.adView);
			adview.loadAd(adRequest);
		}catch(Exception e){}

		// Each lookup depends on the layout having that ID; a missing one yields null and the
		// matching setOnClickListener call below would throw.
		auroraView = (ImageView) findViewById(R.id.imgauroras);
		bokehView = (ImageView) findViewById(R.id.imgbokeh);
		vectorView = (ImageView) findViewById(R.id.imgvector);
		galleryView = (ImageView) findViewById(R.id.imggallery);
		textureView = (ImageView) findViewById(R.id.imgtexture);
		summerView = (ImageView) findViewById(R.id.imgsummer);
		valentineView = (ImageView) findViewById(R.id.imgvalentine);
		autumnView = (ImageView) findViewById(R.id.imgautumn);
		colorfulView = (ImageView) findViewById(R.id.imgcolorful);
		floralView = (ImageView) findViewById(R.id.imgfloral);
		freshView = (ImageView) findViewById(R.id.imgfresh);
		photoView = (ImageView) findViewById(R.id.imgphoto);
		tiledView = (ImageView) findViewById(R.id.imgtield);
		vintageView = (ImageView) findViewById(R.id.imgvintage);
		winterView = (ImageView) findViewById(R.id.imgwinter);
		abstractView = (ImageView) findViewById(R.id.imgabstract1);
    	pattern1View = (ImageView) findViewById(R.id.imgpattern1);
    	pattern2View = (ImageView) findViewById(R.id.imgpattern2);
    	pattern3View = (ImageView) findViewById(R.id.imgpattern3);
    	backView = (ImageView) findViewById(R.id.imgback);
		
    	// Every tile gets a separate listener instance that holds this activity.
    	backView.setOnClickListener(new BackPressClickListener(this));
    	auroraView.setOnClickListener(new AurorasCategoryListener(this));
    	bokehView.setOnClickListener(new BokehCategoryListener(this));
    	vectorView.setOnClickListener(new VectorCategoryListener(this));
    	textureView.setOnClickListener(new TextureCategoryListener(this));
    	summerView.setOnClickListener(new SummerCategoryListener(this));
    	valentineView.setOnClickListener(new ValentineCategoryListener(this));
    	autumnView.setOnClickListener(new AutumnCategoryListener(this));
    	colorfulView.setOnClickListener(new ColorfulCategoryListener(this));
    	floralView.setOnClickListener(new FloralCategoryListener(this));
    	freshView.setOnClickListener(new FreshCategoryListener(this));
    	photoView.setOnClickListener(new PhotoCategoryListener(this));
    	tiledView.setOnClickListener(new TiledCategoryListener(this));
    	vintageView.setOnClickListener(new VintageCategoryListener(this));
    	winterView.setOnClickListener(new WinterCategoryListener(this));
    	abstractView.setOnClickListener(new AbstructCategoryListener(this));
    	pattern1View.setOnClickListener(new Pattern1CategoryListener(this));
    	pattern2View.setOnClickListener(new Pattern2CategoryListener(this));
    	pattern3View.setOnClickListener(new Pattern3CategoryListener(this));
		// The gallery tile is the only one whose listener is not a category listener.
		galleryView.setOnClickListener(new GalleryClickListener(this));
		
	}
}
