/*
 * Checks the saved-images gallery and the single-image viewer against real files written to the
 * "Cover Photo Maker" folder in external storage. The gallery is reached from the main screen's
 * button and read once its grid has an adapter. The viewer is started directly with a file's path,
 * so that sharing and deleting can be checked on their own.
 */
package cover.coverphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedImagesTest {

	private File folder;

	@Before
	public void makeFolder() {
		// The folder the gallery lists, created before each test so the empty case still has a
		// folder to read.
		folder = new File(Environment.getExternalStorageDirectory(), "Cover Photo Maker");
		folder.mkdirs();
	}

	/**
	 * Writes a blank bitmap of the given size; the .jpg name makes Screens.write store it as JPEG.
	 */
	static File jpeg(File folder, String name, int width, int height) throws IOException {
		return Screens.write(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), new File(folder, name));
	}

	private CoverSave_Images_ShowActivity openSaved() {
		CoverMainActivity main = Screens.launch();
		main.findViewById(R.id.imggallery).performClick();
		CoverSave_Images_ShowActivity saved = Screens.next(main, CoverSave_Images_ShowActivity.class);
		Screens.await(() -> saved.gridView.getAdapter() != null);
		return saved;
	}

	@Test
	public void gridShowsEachSavedFileAndTapOpensViewer() throws IOException {
		jpeg(folder, "a.jpg", 40, 30);
		File b = jpeg(folder, "b.jpg", 30, 40);
		CoverSave_Images_ShowActivity saved = openSaved();
		GridView grid = saved.gridView;
		assertEquals(2, grid.getAdapter().getCount());
		// The grid's order is not fixed, so the test finds the position whose item is b's path.
		int position = grid.getAdapter().getItem(0).equals(b.getAbsolutePath()) ? 0 : 1;
		grid.performItemClick(null, position, position);
		CoverImage_Activity viewer = Screens.next(saved, CoverImage_Activity.class);
		assertEquals(b.getAbsolutePath(), viewer.imagePath);
		ImageView shown = viewer.findViewById(R.id.displayimage);
		// b is 30 wide and a is 40 wide, so a width of 30 shows the viewer decoded b itself.
		assertEquals(30, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void emptyFolderGivesEmptyGrid() {
		assertEquals(0, openSaved().gridView.getAdapter().getCount());
	}

	private CoverImage_Activity viewer(File file) {
		// The path travels in the "imageID" extra.
		return (CoverImage_Activity) Screens.start(new Intent(Intent.ACTION_VIEW)
				.setClassName("cover.coverphotomaker", CoverImage_Activity.class.getName())
				.putExtra("imageID", file.getAbsolutePath()));
	}

	@Test
	public void shareSendsTheFileThroughAChooser() throws IOException {
		File file = jpeg(folder, "s.jpg", 20, 20);
		CoverImage_Activity viewer = viewer(file);
		viewer.findViewById(R.id.btn_share).performClick();
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The send intent carries the file as a file URI.
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void deleteRemovesFileAndMediaStoreRowAndReturnsToMain() throws IOException {
		File file = jpeg(folder, "d.jpg", 20, 20);
		CoverImage_Activity viewer = viewer(file);
		viewer.findViewById(R.id.btn_delete).performClick();
		assertFalse(file.exists());
		// The first recorded media store delete selects its row by the file's path.
		assertEquals(file.getAbsolutePath(),
				shadowOf(viewer.getContentResolver()).getDeleteStatements().get(0).getSelectionArgs()[0]);
		assertNotNull(Screens.next(viewer, CoverMainActivity.class));
	}
}
