package cover.coverphotomaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * Handles taps in the shared item list; its folder in CoverConfig.listFolder, which is also its
 * mode, decides the action.
 */
class OverlayItemClickListener implements AdapterView.OnItemClickListener{

    final CoverPhotoEditActivity activity;

    OverlayItemClickListener(CoverPhotoEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only "overlay" and "Filters" act, and other modes ignore the tap. A null listFolder
        // throws here.
        if (CoverConfig.listFolder.equals("overlay")) {
            try {
                String overlayName = parent.getItemAtPosition(position).toString();
                // The item text is a file name inside the overlay asset folder.
                InputStream is = activity.getAssets().open("overlay/" + overlayName);
                Bitmap bitmapOverlay = BitmapFactory.decodeStream(is);
                is.close();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(activity.stickerView.getDrawable().getIntrinsicWidth(), activity.stickerView.getDrawable().getIntrinsicHeight());
                // Stretches the overlay to the base bitmap's exact size, without filtering or
                // keeping the aspect ratio.
                Bitmap resizeOverlay = Bitmap.createScaledBitmap(bitmapOverlay, activity.baseBitmap.getWidth(), activity.baseBitmap.getHeight(), false);
                activity.overlayView.setImageBitmap(resizeOverlay);
                int alphaProgress = activity.seekBar.getProgress();
                // This matches AlphaSeekBarListener: progress 50 gives alpha 60, and progress 100
                // gives 120.
                int scaleAlphaProgress = (alphaProgress * 120) / 100;
                activity.overlayView.setAlpha(scaleAlphaProgress);
                activity.seekBar.setVisibility(View.VISIBLE);
                activity.stickerList.setVisibility(View.GONE);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (CoverConfig.listFolder.equals("Filters")) {
            // The list position also serves as the filter number for FilterApplier.applyEffect.
            new ApplyFilterTask(this, position).execute();

        }
    }

}
