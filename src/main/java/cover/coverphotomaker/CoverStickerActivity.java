/*
 * Full-screen sticker picker screen. onCreate keeps the screen awake, loads a banner ad, binds a
 * grid and thirteen category image views, and starts LoadLoveStickersTask. It then gives each
 * category view its own listener, each constructed with this activity. Other categories are loaded
 * by name through loadStickerCategory, and taps on grid cells go to StickerItemClickListener.
 */
package cover.coverphotomaker;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class CoverStickerActivity extends Activity {
	GridView gridSticker;
	ImageView imgCamera,imgCartoon,imgLove,imgCute,imgAnimal,imgSchool,imgFlower,imgFriend,imgLove1,imgFall,imgFood,imgEmoji,imgTeddy;

	/**
	 * Creates and executes a new LoadStickerCategoryTask for catName on every call, passing this
	 * activity so the task can reach its views.
	 */
	public void loadStickerCategory(String catName){

		new LoadStickerCategoryTask(CoverStickerActivity.this, catName).execute();
	}
	ArrayList stickerList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// Window flags are set before setContentView, so the layout is drawn full screen from its
		// first frame.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		setContentView(R.layout.coveractivity_sticker);			
		// Any exception while loading the ad, such as a missing adView, is caught and dropped, so
		// the rest of onCreate still runs.
		try {
            AdRequest adaRequest = new AdRequest.Builder().build();
            AdView mAdView = (AdView) findViewById(R.id.adView);
            mAdView.loadAd(adaRequest);
        } catch (Exception e) {
        }

		gridSticker=(GridView)findViewById(R.id.gvsticker);
		imgLove=(ImageView)findViewById(R.id.imglove);
		imgCute=(ImageView)findViewById(R.id.imgcute);
		imgAnimal=(ImageView)findViewById(R.id.imganimal);
		imgCamera=(ImageView)findViewById(R.id.imgcamera);
		imgCartoon=(ImageView)findViewById(R.id.imgcartoon);
		imgEmoji=(ImageView)findViewById(R.id.imgemoji);		
		imgFall=(ImageView)findViewById(R.id.imgfall);
		imgFlower=(ImageView)findViewById(R.id.imgflower);
		imgFood=(ImageView)findViewById(R.id.imgfood);
		imgFriend=(ImageView)findViewById(R.id.imgfrd);
		imgLove1=(ImageView)findViewById(R.id.imglove1);
		imgSchool=(ImageView)findViewById(R.id.imgschool);
		imgTeddy=(ImageView)findViewById(R.id.imgteddy);	
		// The initial load starts before the listeners are attached, so the grid fills without
		// waiting for a tap.
		new LoadLoveStickersTask(CoverStickerActivity.this).execute();
		imgLove.setOnClickListener(new LoveStickerListener(CoverStickerActivity.this));		
		imgCute.setOnClickListener(new CuteStickerListener(CoverStickerActivity.this));		
		imgAnimal.setOnClickListener(new AnimalStickerListener(CoverStickerActivity.this));		
		imgCamera.setOnClickListener(new CameraStickerListener(CoverStickerActivity.this));
		imgCartoon.setOnClickListener(new CartoonStickerListener(CoverStickerActivity.this));
		imgFall.setOnClickListener(new FallStickerListener(CoverStickerActivity.this));	
		imgFood.setOnClickListener(new FoodStickerListener(CoverStickerActivity.this));
		imgSchool.setOnClickListener(new SchoolStickerListener(CoverStickerActivity.this));	
		imgLove1.setOnClickListener(new Love1StickerListener(CoverStickerActivity.this));	
		imgFlower.setOnClickListener(new FlowerStickerListener(CoverStickerActivity.this));
		imgFriend.setOnClickListener(new FriendShipStickerListener(CoverStickerActivity.this));
		imgTeddy.setOnClickListener(new TeddyStickerListener(CoverStickerActivity.this));
		imgEmoji.setOnClickListener(new EmojiStickerListener(CoverStickerActivity.this));
		gridSticker.setOnItemClickListener(new StickerItemClickListener(CoverStickerActivity.this));
	}
}
