/*
 * Lists the images in the app-named folder on external storage in a grid. onCreate sets up the
 * global ImageLoader and display options, loads a banner ad, wires the back button, and starts
 * LoadSavedImagesTask with this activity. loadImagePaths creates the folder if needed and appends
 * each file's absolute path to imagePaths.
 */
package cover.coverphotomaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class CoverSave_Images_ShowActivity extends Activity {
    /**
     * Each loadImagePaths call appends to this list without clearing it.
     */
    ArrayList imagePaths = new ArrayList();

    ArrayList savedImagePaths;

    File[] files;

    GridView gridView;

    ImageButton backButton;

    DisplayImageOptions options;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initImageLoader(getApplicationContext());
        // Decoded images are cached in memory and on disk as RGB_565, which uses half the bytes
        // per pixel of ARGB_8888.
        options = new DisplayImageOptions.Builder().showImageOnLoading(0)
                .showImageForEmptyUri(android.graphics.Color.GREEN).showImageOnFail(android.graphics.Color.BLACK).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        setContentView(R.layout.coveractivity_save__images__show);

        // A failure to load the banner ad is swallowed, so the grid still loads.
        try{

            AdRequest adRequest = new AdRequest.Builder().build();

            AdView adLayout = (AdView)findViewById(R.id.adView);
            adLayout.loadAd(adRequest);
        }catch(Exception e){

        }
        backButton = (ImageButton) findViewById(R.id.btn_back_image);

        backButton.setOnClickListener(new SaveImagesBackClickListener(this));

        gridView = (GridView) findViewById(R.id.gridView1);

        // On Honeycomb and later the task runs on the thread pool, because AsyncTask.execute uses
        // a single serial executor by default from that version on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            new LoadSavedImagesTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else {
            new LoadSavedImagesTask(this).execute();
        }

    }

    // init the imageloader
    public static void initImageLoader(Context context) {
        // Configures the app-wide ImageLoader singleton: thread priority 3, one cached size per
        // image in memory, disk cache files named by MD5, and the newest request served first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).
                threadPriority(3).
                denyCacheImageMultipleSizesInMemory().
                diskCacheFileNameGenerator(new Md5FileNameGenerator()).
                tasksProcessingOrder(QueueProcessingType.LIFO).
                build();

        ImageLoader.getInstance().init(config);
    }

    // load the image paths from the app folder of the external storage into a list
    public ArrayList loadImagePaths() {
        File mFolder = new File(Environment.getExternalStorageDirectory(),
                getResources().getString(R.string.app_name));
        if (!mFolder.exists()) {
            mFolder.mkdirs();
        }

        if (mFolder.isDirectory()) {

            files = mFolder.listFiles();

            // listFiles returns null if listing fails, and the guard then leaves the list
            // unchanged. Files are added in the order listFiles returns them.
            for (int i = 0; files != null && i < files.length; i++) {
                imagePaths.add(files[i].getAbsolutePath());
            }
        }
        return imagePaths;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
