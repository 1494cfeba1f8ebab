/*
 * Opens a tapped saved image: it starts CoverImage_Activity with the file path under the extra
 * "imageID", then finishes the saved images screen.
 */
package cover.coverphotomaker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SavedImageClickListener implements AdapterView.OnItemClickListener{

    final LoadSavedImagesTask task;
    private final ImageGridAdapter adapter;

    SavedImageClickListener(LoadSavedImagesTask task, ImageGridAdapter adapter){
        this.task = task;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(task.activity.getApplicationContext(), CoverImage_Activity.class);
        // The extra holds a path string, not a numeric id; position indexes the adapter's path
        // list.
        intent.putExtra("imageID", adapter.getPath(position));
        task.activity.startActivity(intent);
        task.activity.finish();
    }

}
