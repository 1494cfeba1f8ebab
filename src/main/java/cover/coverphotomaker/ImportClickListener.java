/*
 * Opens the system image picker on the external media store, on behalf of the editor. The picked
 * image returns to that screen.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a gallery photo to add to the picture; the editor's onActivityResult gets it as request
 * code 3 and crops it.
 */
class ImportClickListener implements View.OnClickListener {

    final CoverPhotoEditActivity activity;

    ImportClickListener(CoverPhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 3 is how the editor's onActivityResult tells this import apart from its
        // other requests.
        activity.startActivityForResult(intent, 3);
    }

}
