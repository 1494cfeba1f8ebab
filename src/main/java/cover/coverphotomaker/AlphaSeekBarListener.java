/*
 * Keeps the edit screen's overlay transparency in step with the activity's seek bar as it moves;
 * touch start and stop do nothing.
 */
package cover.coverphotomaker;

import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final CoverPhotoEditActivity activity;

    AlphaSeekBarListener(CoverPhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int prog = activity.seekBar.getProgress();
        // Scales the seek bar progress to the overlay's alpha value
        int scale = (prog * 120) / 100;
        activity.overlayView.setAlpha(scale);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
