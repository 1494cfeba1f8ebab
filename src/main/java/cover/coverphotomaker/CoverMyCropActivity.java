/*
 * Lets the user crop, rotate and flip one image, then passes the crop on. onCreate decodes the
 * image into bitmap from a gallery uri, a camera file or, for the "Background" source label, a
 * stream held in CoverConfig, and shows it in the crop view. Rotations and flips work on the
 * static sourceBitmap, and each one replaces it, while the ratio buttons only reconfigure the crop
 * frame and switch the two menu layouts. Cropping stores the result in CoverConfig and leaves
 * through onBackPressed, which first shows an interstitial ad if one has loaded.
 */
package cover.coverphotomaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileNotFoundException;
import java.io.IOException;

public class CoverMyCropActivity extends Activity implements View.OnClickListener {
    // ------------ for image
    ImageButton               leftButton, rightButton, cropButton, cropViewButton,coverCropButton,freeCropButton,presetCropButton,
            ratio11Button,ratio43Button,ratio34Button,ratio169Button,ratio916Button,flipVerticalButton,flipHorizontalButton,backButton;
    CropImageView             cropImageView;
    /**
     * Image decoded in onCreate. Turns and flips read it only while sourceBitmap is null, and each
     * writes its output to a new bitmap, so this stays the unturned original.
     */
    Bitmap bitmap;
    /**
     * Static, so it outlives this activity; onCreate sets it to null so the first flip reloads the
     * image from its source. Each flipBitmap call replaces it with the flipped copy, and each
     * rotation with the turned one, so repeated flips toggle the image back and forth.
     */
    static Bitmap sourceBitmap;
    /**
     * Copied from CoverConfig.imageUri in onCreate when that is set.
     */
    Uri imageUri;
    /**
     * Display size in pixels, read in onCreate and passed to the ImageUtils decoders.
     */
    int                       screenWidth, screenHeight;
    SharedPreferences         preferences;
    SharedPreferences.Editor  preferencesEditor;
    RelativeLayout categoryLayout,subCategoryLayout,mainCategoryLayout;
    /**
     * Read from the "isFromMain" intent extra, which defaults to false.
     */
    Boolean fromMain=false;
    /**
     * Stays null if initAd throws before assigning it; onBackPressed catches the resulting
     * exception, so back still works.
     */
    private InterstitialAd interstitialAd;
    /**
     * Starts loading the interstitial as soon as the screen opens, so it may be ready when the
     * user leaves. Any exception is swallowed, which leaves the ad unset or unloaded.
     */
    private void initAd()
    {
        try {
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
     * Must run after setContentView because every lookup reads the inflated layout. It also starts
     * the crop frame at the 5:2 cover ratio, the same ratio the cover-crop button restores.
     */
    private void findViews() {

        leftButton = (ImageButton) findViewById(R.id.Button_left);
        rightButton = (ImageButton) findViewById(R.id.Button_right);
        cropButton = (ImageButton) findViewById(R.id.Button_crop);
        cropViewButton = (ImageButton) findViewById(R.id.Button_cropview);
        categoryLayout = (RelativeLayout) findViewById(R.id.rlcropcatview);
        coverCropButton = (ImageButton) findViewById(R.id.imgcovercrop);
        freeCropButton = (ImageButton) findViewById(R.id.imgfreecrop);
        presetCropButton = (ImageButton) findViewById(R.id.imgpresetcrop);
        subCategoryLayout = (RelativeLayout) findViewById(R.id.rlsubcropcat);
        mainCategoryLayout= (RelativeLayout) findViewById(R.id.rlmaincropcat);
        ratio11Button=(ImageButton)findViewById(R.id.img11);
        ratio43Button=(ImageButton)findViewById(R.id.img43);
        ratio34Button=(ImageButton)findViewById(R.id.img34);
        ratio169Button=(ImageButton)findViewById(R.id.img169);
        ratio916Button=(ImageButton)findViewById(R.id.img916);
        flipVerticalButton=(ImageButton)findViewById(R.id.imgflipvertical);
        flipHorizontalButton=(ImageButton)findViewById(R.id.imgfliphorizontal);
        backButton=(ImageButton)findViewById(R.id.imgback);
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setAspectRatio(5, 2);
    }

    /**
     * Mirrors source by scaling one axis by -1: type 1 flips top to bottom and type 2 flips left
     * to right. Any other type returns null and leaves sourceBitmap untouched. Because only the
     * sign of the scale changes, width and height are kept.
     */
    public static Bitmap flipBitmap(Bitmap source, int type) {
        Matrix matrix = new Matrix();
        if (type == 1)
            matrix.preScale(1.0f, -1.0f);

        else if (type == 2)
            matrix.preScale(-1.0f, 1.0f);

        else
            return null;
        // Keeps the flipped copy as the new source, so the next flip or turn starts from this
        // state.
        sourceBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
    }
    /**
     * Turns the bitmap by the given degrees. createBitmap sizes the output to the turned bounds,
     * so 90 or -90 swaps width and height: for example, 400x300 becomes 300x400.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, float rotation) {
        Matrix bitmapMatrix = new Matrix();
        bitmapMatrix.preRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), bitmapMatrix, true);
    }
    /**
     * Shows the interstitial only if it has finished loading, then runs the normal back action.
     * The try means a missing or failing ad never blocks leaving the screen.
     */
    @Override
    public void onBackPressed() {
        try {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();

            }
        }
        catch (Exception e)
        {}
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. onCreate wires every button to this one listener.
        switch (v.getId()) {
            case R.id.imgback:
                onBackPressed();
                break;
            // Cover crop uses a fixed 5:2 frame, so a frame 1000 px wide is 400 px high.
            case R.id.imgcovercrop:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 2);
                mainCategoryLayout.setVisibility(View.GONE);
                break;
            case R.id.imgfreecrop:
                // Free crop unlocks the frame so it can take any shape.
                cropImageView.setFixedAspectRatio(false);
                mainCategoryLayout.setVisibility(View.GONE);
                break;
            case R.id.imgpresetcrop:
                // Replaces the main menu with the ratio submenu.
                subCategoryLayout.setVisibility(View.VISIBLE);
                mainCategoryLayout.setVisibility(View.GONE);
                break;
            case R.id.img11:
                // Each ratio button locks the frame to width:height and closes the submenu. For
                // example, 16:9 at 1600 px wide gives 900 px high.
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(1, 1);
                subCategoryLayout.setVisibility(View.GONE);
                break;
            case R.id.img43:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 3);
                subCategoryLayout.setVisibility(View.GONE);
                break;
            case R.id.img34:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(3, 4);
                subCategoryLayout.setVisibility(View.GONE);
                break;
            case R.id.img169:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(16, 9);
                subCategoryLayout.setVisibility(View.GONE);
                break;
            case R.id.img916:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(9, 16);
                subCategoryLayout.setVisibility(View.GONE);
                break;
            case R.id.Button_cropview:
                // Toggles the main menu and hides the submenu in every case, so at most the main
                // menu is open afterwards.
                if (mainCategoryLayout.getVisibility() == View.VISIBLE) {
                    mainCategoryLayout.setVisibility(View.GONE);
                } else {
                    mainCategoryLayout.setVisibility(View.VISIBLE);
                }
                if (subCategoryLayout.getVisibility() == View.VISIBLE) subCategoryLayout.setVisibility(View.GONE);
                break;
            case R.id.Button_left:
                // Turns the last flipped or turned image if there is one, otherwise the original,
                // and keeps the result as the new source. Turns therefore add up: four left turns
                // bring back the starting orientation.
                cropImageView.setImageBitmap(sourceBitmap = rotateBitmap(sourceBitmap == null ? bitmap : sourceBitmap, -90));
                break;
            case R.id.Button_right:
                cropImageView.setImageBitmap(sourceBitmap = rotateBitmap(sourceBitmap == null ? bitmap : sourceBitmap, 90));
                break;
            case R.id.imgfliphorizontal:
                // The source is loaded lazily on the first flip, unless a rotation set it, and
                // reused after that. For "Background", CoverConfig.fromGallery chooses between a
                // MediaStore uri and the stream or file path, and sourceMode picks between those two.
                if (sourceBitmap == null) {
                    if (CoverConfig.sourceLabel.equals("Background")) {
                        if(!CoverConfig.fromGallery) {
                            // "offline" reuses the bitmap that onCreate decoded from the stream;
                            // any other mode decodes imageFilePath again.
                            if (CoverConfig.sourceMode.equals("offline"))
                                sourceBitmap = bitmap;
                            else
                                sourceBitmap = BitmapFactory.decodeFile(CoverConfig.imageFilePath);
                        }
                        else {
                            try {
                                // The gallery flag and uri are cleared only after the load
                                // succeeds, so later screens take the non-gallery path. If the
                                // load throws, both stay as they were.
                                sourceBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), CoverConfig.imageUri);
                                CoverConfig.fromGallery=false;
                                CoverConfig.imageUri=null;
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    else{
                        try {
                            sourceBitmap = ImageUtils.decodeUriScaled(getApplicationContext(), CoverConfig.imageUri, screenHeight);
                            sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // After loading, both branches flip the same way, and flipBitmap stores the
                    // result as the next source.
                    cropImageView.setImageBitmap(flipBitmap(sourceBitmap, 2));
                }else{
                    cropImageView.setImageBitmap(flipBitmap(sourceBitmap, 2));
                }

                break;
            case R.id.imgflipvertical:
                // Loads the source exactly as the horizontal flip does, then mirrors top to bottom
                // with type 1.
                if (sourceBitmap == null) {
                    if (CoverConfig.sourceLabel.equals("Background")) {
                        if(!CoverConfig.fromGallery) {
                            if (CoverConfig.sourceMode.equals("offline"))
                                sourceBitmap = bitmap;
                            else
                                sourceBitmap = BitmapFactory.decodeFile(CoverConfig.imageFilePath);
                        }
                        else
                        {
                            try {
                                sourceBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), CoverConfig.imageUri);
                                CoverConfig.fromGallery=false;
                                CoverConfig.imageUri=null;
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    else{
                        try {
                            sourceBitmap = ImageUtils.decodeUriScaled(getApplicationContext(), CoverConfig.imageUri, screenHeight);
                            sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    cropImageView.setImageBitmap(flipBitmap(sourceBitmap, 1));
                }else{
                    cropImageView.setImageBitmap(flipBitmap(sourceBitmap, 1));
                }
                break;
            // The crop reaches the next step through CoverConfig statics, not through intent
            // extras.
            case R.id.Button_crop:

                // For a background, the crop becomes the base image of a new edit screen. This
                // screen then closes through onBackPressed, which may show the ad.
                if(CoverConfig.sourceLabel.equals("Background")) {
                    CoverConfig.backgroundBitmap = cropImageView.getCroppedImage();
                    Intent intent = new Intent(getApplicationContext(), CoverPhotoEditActivity.class);
                    startActivity(intent);
                    onBackPressed();
                }
                else {
                    // For other sources, the caller that started this screen for a result reads
                    // resultBitmap on RESULT_OK. setResult must come before onBackPressed finishes
                    // the activity, or the result is not delivered.
                    CoverConfig.resultBitmap = cropImageView.getCroppedImage();
                    setResult(Activity.RESULT_OK);
                    onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets a fullscreen window that keeps the screen on, inflates the layout, decodes the image,
     * and wires every button to onClick.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.coveractivity_my_crop);
        initAd();
        // Clears the static source left by an earlier crop screen, so flips and turns start from
        // this screen's image.
        sourceBitmap=null;
        findViews();

        DisplayMetrics displaymetrics = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;

        preferences = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // Only the "isFromMain" extra is read here; the "camera" extra is also published to
        // CoverConfig on the next line.
        fromMain=getIntent().getBooleanExtra("isFromMain",false);
        CoverConfig.cameraExtra = getIntent().getStringExtra("camera");
        String imagePath = CoverConfig.cameraExtra;
        // A gallery uri is decoded by ImageUtils.decodeUriScaled with the screen height, then
        // copied as a mutable ARGB_8888 bitmap.
        if (CoverConfig.imageUri != null) {
            imageUri = CoverConfig.imageUri;
            try {
                bitmap = ImageUtils.decodeUriScaled(getApplicationContext(), imageUri, screenHeight);
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A camera capture replaces any uri image. The file is decoded with the screen size,
        // passed through ImageUtils.fixOrientation, and copied as a mutable bitmap.
        if (imagePath != null && imagePath.equals("cameraimage"))
        {
            bitmap = ImageUtils.decodeFileSampled(CoverConfig.imageFile, screenHeight, screenWidth);
            bitmap = ImageUtils.fixOrientation(CoverConfig.imageFile, bitmap);
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // "Background" shows the decoded stream directly and keeps it in bitmap, the flips' source
        // for a bundled background, since the stream can be read only once.
        if(CoverConfig.sourceLabel.equals("Background")) {
            // Any uri or camera image decoded above is overwritten here by the stream's image.
            cropImageView.setImageBitmap(bitmap = BitmapFactory.decodeStream(CoverConfig.imageStream));
        }else{
            // Other sources show the bitmap from the uri or camera path, or null if neither
            // applied.
            cropImageView.setImageBitmap(bitmap);
        }
        // All fifteen buttons share this activity as their listener, and onClick tells them apart
        // by id.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        cropViewButton.setOnClickListener(this);
        coverCropButton.setOnClickListener(this);
        freeCropButton.setOnClickListener(this);
        presetCropButton.setOnClickListener(this);
        ratio11Button.setOnClickListener(this);
        ratio43Button.setOnClickListener(this);
        ratio34Button.setOnClickListener(this);
        ratio169Button.setOnClickListener(this);
        ratio916Button.setOnClickListener(this);
        flipVerticalButton.setOnClickListener(this);
        flipHorizontalButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }
    @Override
    protected void onDestroy() {

        // Drops the keep-screen-on flag that onCreate set, before the normal teardown.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }
}
