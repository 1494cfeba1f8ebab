/*
 * Edit screen that layers text, stickers and imported photos over the cropped background and saves
 * the composed frame. onCreate takes its base image from CoverConfig.backgroundBitmap, fills a row
 * of 20 filter thumbnails, and gives each control a listener object built with this activity.
 * Other screens report back through onActivityResult by request code: 1 adds rendered text, 2 adds
 * a sticker from assets, 3 sends a picked gallery image to the crop screen, and 4 adds that crop,
 * each as a sticker. saveImage writes the frame as currently drawn to a JPEG.
 */
package cover.coverphotomaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.meetme.android.horizontallistview.HorizontalListView;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class CoverPhotoEditActivity extends Activity {
    /**
     * Shows the background image and holds every added sticker on top of it.
     */
    StickerView stickerView;
    HorizontalListView stickerList;
    ImageButton addTextButton, stickerButton, layerButton, effectButton, importButton,
            backButton, saveButton;
    ImageView overlayView;
    ArrayList stickerItems;
    RelativeLayout editLayout;
    SeekBar seekBar;
    FrameLayout frameLayout;
    /**
     * savedBitmap holds the most recent save and is recycled before the next one; baseBitmap is
     * the background from CoverConfig.
     */
    Bitmap savedBitmap,baseBitmap,filteredBitmap;
    LinearLayout filterLayout;
    /**
     * Ends up pointing at the last thumbnail the onCreate loop created.
     */
    ImageView filterView;
    InterstitialAd interstitialAd;

    /**
     * Starts loading the interstitial right away; any exception is swallowed and leaves the ad
     * unset or unloaded.
     */
    private void initAd()
    {

        try
        {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.full));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }

        catch (Exception e)
        {

        }
    }
    /**
     * Saves the frame's drawing cache as a quality-100 JPEG in an app-named folder on external
     * storage, then registers it with MediaStore. The name uses a random number from 0 to 9999,
     * drawn again while a file of that name exists. Returns whether the JPEG was written; a failed
     * MediaStore registration is swallowed.
     */
    final boolean saveImage() {
        String storagePath = Environment.getExternalStorageDirectory().toString();
        File mFolder = new File(storagePath + "/" + getResources().getString(R.string.app_name));

        // If the folder cannot be made, opening the output stream below throws and the method
        // returns false.
        if (!mFolder.exists()) {
            mFolder.mkdirs();
        }

        String fileName = "Image-" + new Random().nextInt(10000) + ".jpg";

        File f = new File(mFolder, fileName);

        // Draws a new number until no file with that name exists.
        while (f.exists()) {
            f = new File(mFolder, "Image-" + new Random().nextInt(10000) + ".jpg");
        }
        boolean written = false;
        try {
            // Frees the previous save's pixels before replacing the bitmap.
            if (savedBitmap != null) {
                savedBitmap.recycle();
                savedBitmap = null;
            }

            // The drawing cache holds the frame as drawn, background and stickers together.
            // createBitmap copies it, so the saved image does not depend on the cache.
            frameLayout.setDrawingCacheEnabled(true);
            frameLayout.refreshDrawableState();
            frameLayout.buildDrawingCache();

            savedBitmap = Bitmap.createBitmap(frameLayout.getWidth(),
                    frameLayout.getHeight(), Bitmap.Config.RGB_565);
            savedBitmap = Bitmap.createBitmap(frameLayout.getDrawingCache());

            FileOutputStream fo = new FileOutputStream(f);
            savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
            fo.close();
            // Set as soon as the file is closed, so a later MediaStore failure still reports
            // success.
            written = true;

            ContentValues values = new ContentValues();

            // Registers the file by its absolute path as a JPEG so media queries can find it.
            values.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

            getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {

        }
        return written;
    }
    /**
     * Returns the thumbnail side in pixels: 100 at hdpi, 130 at xhdpi, and 200 for every other
     * density, lower or higher.
     */
    private int getFilterSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        int size = 200;
        int dp = metrics.densityDpi;
        if (dp == DisplayMetrics.DENSITY_HIGH) {
            size = 100;
        }
        if (dp == DisplayMetrics.DENSITY_XHIGH) {
            size = 130;
        }
        return size;
    }
    /**
     * Draws text on a transparent ARGB bitmap, one line per "\n", centred, bold, at 26 dp in the
     * font loaded from asset path fpath. For example, at density 2 with a measured height of 40 px
     * and two lines, the height is 10*2*2 + 2*40 + 1*8 = 128 px.
     */
    public Bitmap createTextBitmap(Context context, String text, int txtColor, String fpath) {
        int padding = 10;
        float lineSpacing=0.2f;
        float scale = getResources().getDisplayMetrics().density;
        Paint textPaint = new Paint();

        textPaint.measureText(text);
        textPaint.setTextSize(26 * scale);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(txtColor);
        textPaint.setTypeface(Typeface.createFromAsset(getAssets(), fpath));
        textPaint.setAntiAlias(true);
        textPaint.setTextSkewX(0.0f);

        Rect textRect = new Rect();
        // The bounds are measured on the whole string at once, and that height then serves as
        // every line's height.
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        String[] lines = text.split("\n");

        float baseline = textRect.height();
        int height = (int) (padding * scale * 2 + lines.length * baseline + (lines.length - 1) * (lineSpacing * baseline));
        int maxLen = 0;

        // index of the longest line
        for (int i = 0; i < lines.length - 1; i++) {
            if (lines[i + 1].length() > lines[maxLen].length()) {
                maxLen = i + 1;
            }
        }


        // Extra width is padding*5 times the density truncated to an int, so it is 100 px at
        // density 2 and 50 px at density 1.5.
        int width = (int) textPaint.measureText(lines[maxLen]) + padding * 5 * (int) scale;
        Bitmap textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);
        // Each line gets a band from top to bottom. y centres the font's top-to-bottom box in that
        // band. For example, with top 20, bottom 60, fmi.top -38 and fmi.bottom 10, y = 20 +
        // (-8)/2 + 38 = 54.
        for (int l = 0; l < lines.length; l++) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
            int top = (int) (l * baseline + padding * scale + l * (lineSpacing * baseline));
            int bottom = (int) ((l + 1) * baseline + padding * scale + l * (lineSpacing * baseline));
            int y = top + (bottom - top - fmi.bottom + fmi.top) / 2 - fmi.top;

            // With CENTER alignment, drawing at width/2 centres each line across the bitmap.
            textCanvas.drawText(lines[l], width / 2, y, textPaint);
        }
        textCanvas.save(Canvas.ALL_SAVE_FLAG);
        textCanvas.restore();
        return textBitmap;

    }
    /**
     * Only RESULT_OK results are handled; a cancelled request leaves the stickers unchanged.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The text, colour and font path come from CoverConfig, not from the returned intent.
            Bitmap bitmap = createTextBitmap(getApplicationContext(), CoverConfig.defaultText, CoverConfig.defaultColor, CoverConfig.fontPath);
            BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap);
            stickerView.addSticker(bd);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            try {
                // Sticker images are read from the asset path assetFolder/stickerName.
                InputStream inputStream = getAssets().open(
                        CoverConfig.assetFolder + "/" + CoverConfig.stickerName);
                Bitmap mBitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                BitmapDrawable bd = new BitmapDrawable(mBitmap);
                stickerView.addSticker(bd);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // Setting a label other than "Background" makes the crop screen return its result
            // instead of opening a new edit screen. The picked uri reaches the crop screen through
            // CoverConfig.
            CoverConfig.sourceLabel = "Gallery";
            CoverConfig.imageUri = intent.getData();
            Intent cropIntent = new Intent(getApplicationContext(),
                    CoverMyCropActivity.class);
            startActivityForResult(cropIntent, 4);
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            // Adds the crop screen's output as a sticker over the background.
            BitmapDrawable bd = new BitmapDrawable(getResources(), CoverConfig.resultBitmap);
            stickerView.addSticker(bd);
        }
    }
    /**
     * Back first closes the overlay list if it is open. Otherwise it shows a loaded ad and
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if(stickerList.getVisibility()==View.VISIBLE){
            stickerList.setVisibility(View.GONE);
        }
        else{
            try {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                }
            }
            catch (Exception e)
            {}
            finish();
        }
    }
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.coveractivity_photo_edit);
        initAd();
        // The background comes from the crop screen through CoverConfig, not from the intent.
        baseBitmap= CoverConfig.backgroundBitmap;

        stickerView=(StickerView)findViewById(R.id.imgbackground);
        stickerView.setImageBitmap(baseBitmap);
        stickerList = (HorizontalListView) findViewById(R.id.lvsticker);
        overlayView = (ImageView) findViewById(R.id.imgoverlay);
        addTextButton = (ImageButton) findViewById(R.id.imgaddtext);
        stickerButton = (ImageButton) findViewById(R.id.imgsticker);
        layerButton = (ImageButton) findViewById(R.id.imglayer);
        backButton = (ImageButton) findViewById(R.id.imgback);
        saveButton = (ImageButton) findViewById(R.id.imgsave);
        effectButton = (ImageButton) findViewById(R.id.imgeffect);
        importButton = (ImageButton) findViewById(R.id.imgimport);
        editLayout = (RelativeLayout) findViewById(R.id.rledit);
        frameLayout = (FrameLayout) findViewById(R.id.frame);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        filterLayout = (LinearLayout) findViewById(R.id.filter_layout);


        // Builds 20 thumbnails. Each is tagged with its index i, the same index passed to
        // applyEffect, and is sized by getFilterSize.
        for (int i = 0; i < 20; i++) {
            filterView = new ImageView(getApplicationContext());
            filterView.setOnClickListener(new FilterClickListener(this));
            Bitmap sampleIcon = BitmapFactory
                    .decodeResource(getResources(),
                            R.drawable.thumb_filter);
            int size = getFilterSize();
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(size, size);
            filterView.setTag(i);
            filterView.setLayoutParams(para);
            filterView.setScaleType(ImageView.ScaleType.FIT_XY);
            filterView.setImageBitmap(new FilterApplier(getApplicationContext(), sampleIcon)
                    .applyEffect(i));
            filterLayout.setTag(i);
            filterLayout.addView(filterView);
        }
        // Each control gets a separate listener object that receives this activity.
        addTextButton.setOnClickListener(new EditTextClickListener(this));
        importButton.setOnClickListener(new ImportClickListener(this));

        stickerButton.setOnClickListener(new StickerClickListener(this));
        layerButton.setOnClickListener(new OverlayCategoryClickListener(this));
        effectButton.setOnClickListener(new TogglePanelClickListener(this));
        backButton.setOnClickListener(new FinishClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        seekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        stickerList.setOnItemClickListener(new OverlayItemClickListener(this));
        editLayout.setOnClickListener(new HideViewClickListener(this));

    }

}
