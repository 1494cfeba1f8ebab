/*
 * Opens the system image picker on the external media store, on behalf of the category screen. The
 * result comes back to that screen.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a background from the device's gallery; the category screen's onActivityResult gets it
 * as request code 1.
 */
class GalleryClickListener implements View.OnClickListener {

    final CoverBackgroudCategoryActivity activity;

    GalleryClickListener(CoverBackgroudCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 1 is how the category screen's onActivityResult tells this pick apart from
        // its other results.
        activity.startActivityForResult(intent, 1);
    }

}
