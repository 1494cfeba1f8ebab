/*
 * Displays one saved image, whose path comes from the "imageID" extra, with back, share and delete
 * buttons plus banner and interstitial ads. The interstitial starts loading in onCreate and is
 * shown from onBackPressed if it is ready by then. Back and a successful delete both restart
 * CoverMainActivity as a fresh task and then call onBackPressed. Delete also removes the file's
 * row from the external MediaStore.
 */
package cover.coverphotomaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;

public class CoverImage_Activity extends Activity implements View.OnClickListener {
	
	String appName;
	ImageButton backButton;
	ImageButton shareButton;
	ImageButton deleteButton;

	Context context;
	String imagePath;

	/**
	 * Stays null if creation fails; onBackPressed catches the resulting exception.
	 */
	private InterstitialAd interstitialAd;
	
	
	/**
	 * Any failure while creating or loading the ad is swallowed, leaving no interstitial.
	 */
	private void loadInterstitialAd()
	{
		try
		{
			this.interstitialAd = new InterstitialAd(this);
			this.interstitialAd.setAdUnitId(getString(R.string.full));
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
		catch(Exception e){}
		
	}
	
	/**
	 * Deletes external Files rows whose DATA column equals the file's canonical path. If none
	 * match and the absolute path differs, as with a symlinked folder, it retries with the
	 * absolute path. All errors are swallowed.
	 */
	@SuppressLint("NewApi")
	public static void removeFromMediaStore(ContentResolver resolver, File file) {
		try {
			String filePath;

			try {
				filePath = file.getCanonicalPath();
			}

			catch (IOException e) {
				filePath = file.getAbsolutePath();
			}

			// Remove from mediastore
			Uri uri = MediaStore.Files.getContentUri("external");
			int result = resolver.delete(uri,
					MediaStore.Files.FileColumns.DATA + "=?",
					new String[] { filePath });

			// A result of zero means no row matched the canonical path.
			if (result == 0) {
				String absolutePath = file.getAbsolutePath();
				if (!absolutePath.equals(filePath)) {
					result = resolver.delete(uri,
							MediaStore.Files.FileColumns.DATA + "=?",
							new String[] { absolutePath });
				}
			}
		}

		catch (Exception e) {
		}
	}
	
	/**
	 * The ad is shown only if it has already loaded, and super.onBackPressed runs in every case,
	 * including after an exception.
	 */
	@Override
	public void onBackPressed() {
		try
		{
	
			if (interstitialAd.isLoaded())
			{
				interstitialAd.show();	
			}
		}
		catch(Exception e){}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		Intent i;
		switch (v.getId()) {
		// Clearing the task first means the finish from onBackPressed leaves only the new main
		// screen.
		case R.id.btn_back_gallary:

			i = new Intent(getApplicationContext(), CoverMainActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			onBackPressed();
			break;
		case R.id.btn_share:
			String appName = getResources().getString(R.string.app_name);

			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.putExtra(android.content.Intent.EXTRA_SUBJECT, appName);

			// The image is shared as a file Uri built from the path read in onCreate.
			Uri imageUri = Uri.fromFile(new File(imagePath));

			share.setType("image/jpg");

			share.putExtra(Intent.EXTRA_STREAM, imageUri);

			startActivity(Intent.createChooser(share, "Share Image"));

			break;
		case R.id.btn_delete:

			// The path is read again from the same "imageID" extra instead of from imagePath.
			Bundle extras = getIntent().getExtras();
			String path = extras.getString("imageID");

			File file = new File(path);

			// The main screen restart and MediaStore cleanup happen only when the file existed and
			// was deleted; the onBackPressed below runs in every case.
			if (file.exists()) {
				if (file.delete()) {
					Log.e("-->", "file Deleted :" + path);

					i = new Intent(getApplicationContext(),
							CoverMainActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);

					removeFromMediaStore(getContentResolver(), file);

					onBackPressed();
				} else {
					Log.e("-->", "file not Deleted :" + path);

				}
			}

			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.covernew_calli_cover);

		context = this;
		
		// The interstitial starts loading at creation so it has time to be ready by back press.
		this.loadInterstitialAd();
	
		
		
		
		try
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			final AdView adview;
			adview = (AdView)findViewById(R.id.adView);
			adview.loadAd(adRequest);
		}
		catch(Exception e){}
		
		Bundle extras = getIntent().getExtras();
		// The Intent must carry extras; without them getExtras returns null and this line throws.
		imagePath = extras.getString("imageID");

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes with default options at full size; an unreadable file gives null, which leaves
		// the ImageView empty.
		Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

		ImageView imageView = (ImageView) findViewById(R.id.displayimage);

		imageView.setImageBitmap(bitmap);

		appName = getResources().getString(R.string.app_name);
		backButton = (ImageButton) findViewById(R.id.btn_back_gallary);
		backButton.setOnClickListener(this);
		shareButton = (ImageButton) findViewById(R.id.btn_share);
		shareButton.setOnClickListener(this);
		
		deleteButton = (ImageButton) findViewById(R.id.btn_delete);
		deleteButton.setOnClickListener(this);

	}
}
