/*
 * Drives the background-choice flow under Robolectric. The path runs from the main screen's create
 * tile to the category screen, then through either a category tile and its background grid or a
 * gallery pick, to the crop screen. After cropping, it reaches the edit screen. The helpers build
 * each step so the tests can share them. State passes through CoverConfig statics, so each
 * assertion reads them right after the action that sets them. Test pictures have known, asymmetric
 * content, so single pixels reveal rotation and mirroring.
 */
package cover.coverphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundsTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Each call starts from a newly launched main screen and returns the category screen that the
	 * create tap opens.
	 */
	static CoverBackgroudCategoryActivity categories() {
		CoverMainActivity main = Screens.launch();
		main.findViewById(R.id.imgcreate).performClick();
		return Screens.next(main, CoverBackgroudCategoryActivity.class);
	}

	/** A PNG whose left half is red and right half blue. */
	static Uri picture(File folder, int width, int height) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		android.graphics.Paint red = new android.graphics.Paint();
		red.setColor(Color.RED);
		// The red rectangle covers x from 0 to width/2. For 80 by 60, columns 0 to 39 are red and
		// the rest stay blue from eraseColor, so pixel (0,0) is red only if the image isn't
		// mirrored.
		new Canvas(bitmap).drawRect(0, 0, width / 2f, height, red);
		return Uri.fromFile(Screens.write(bitmap, new File(folder, "picked.png")));
	}

	/** Picks the uri from the gallery on the category screen; gives the crop screen. */
	static CoverMyCropActivity pickFromGallery(Uri uri) {
		CoverBackgroudCategoryActivity categories = categories();
		categories.findViewById(R.id.imggallery).performClick();
		// The gallery tile must have used startActivityForResult; otherwise this returns null and
		// reading .intent throws.
		Intent pick = shadowOf(categories).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// receiveResult delivers the pick to onActivityResult under the request code that was
		// used, with the file uri as the picked data.
		shadowOf(categories).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		return Screens.next(categories, CoverMyCropActivity.class);
	}

	static Bitmap shown(CoverMyCropActivity crop) {
		// Reaches into the cropper library's inner ImageView by its id. The cast requires its
		// drawable to be a BitmapDrawable.
		ImageView image = crop.cropImageView.findViewById(com.edmodo.cropper.R.id.ImageView_image);
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}

	@Test
	public void everyCategoryTileOpensItsBackgroundsAndBackCloses() {
		// Each row gives a tile id, the category it must store and its source mode. Only auroras,
		// bokeh and vector are offline. Spellings such as "abstruct", or "tiled" for imgtield,
		// must match what the listeners write.
		Object[][] tiles = { { R.id.imgauroras, "auroras", "offline" }, { R.id.imgbokeh, "bokeh", "offline" },
				{ R.id.imgvector, "vector", "offline" }, { R.id.imgtexture, "texture", "online" },
				{ R.id.imgsummer, "summer", "online" }, { R.id.imgvalentine, "valentine", "online" },
				{ R.id.imgautumn, "autumn", "online" }, { R.id.imgcolorful, "colorful", "online" },
				{ R.id.imgfloral, "floral", "online" }, { R.id.imgfresh, "fresh", "online" },
				{ R.id.imgphoto, "photo", "online" }, { R.id.imgtield, "tiled", "online" },
				{ R.id.imgvintage, "vintage", "online" }, { R.id.imgwinter, "winter", "online" },
				{ R.id.imgabstract1, "abstruct", "online" }, { R.id.imgpattern1, "pattern1", "online" },
				{ R.id.imgpattern2, "pattern2", "online" }, { R.id.imgpattern3, "pattern3", "online" } };
		CoverBackgroudCategoryActivity categories = categories();
		// One category screen takes every tap. getNextStartedActivity consumes each recorded
		// start, so every iteration sees its own intent.
		for (Object[] tile : tiles) {
			categories.findViewById((Integer) tile[0]).performClick();
			Intent intent = shadowOf(categories).getNextStartedActivity();
			assertEquals(CoverBackgroundActivity.class.getName(), intent.getComponent().getClassName());
			// The message is the row itself, so a failure names the tile.
			assertEquals(Arrays.toString(tile), tile[1], CoverConfig.category);
			assertEquals(Arrays.toString(tile), tile[2], CoverConfig.sourceMode);
		}
		// A new category screen is used because tile listeners such as the floral one already
		// finish the screen. A fresh one shows that back alone finishes it.
		categories = categories();
		categories.findViewById(R.id.imgback).performClick();
		assertTrue(categories.isFinishing());
	}

	static CoverMyCropActivity bundledCrop() {
		CoverBackgroudCategoryActivity categories = categories();
		categories.findViewById(R.id.imgbokeh).performClick();
		CoverBackgroundActivity backgrounds = Screens.next(categories, CoverBackgroundActivity.class);
		GridView grid = backgrounds.backgroundGrid;
		// The bundled list fills the grid asynchronously, so the test waits for an adapter before
		// reading items.
		Screens.await(() -> grid.getAdapter() != null);
		assertEquals(Arrays.asList("1.jpg", "2.jpg"), backgrounds.items);
		// Position and id 1 choose "2.jpg". The view argument may be null here.
		grid.performItemClick(null, 1, 1);
		return Screens.next(backgrounds, CoverMyCropActivity.class);
	}

	@Test
	public void bundledTileListsItsImagesAndTapOpensCrop() {
		CoverMyCropActivity crop = bundledCrop();
		// 400 by 300 is the size of the bundled "2.jpg" that bundledCrop picks.
		assertEquals(400, shown(crop).getWidth());
		assertEquals(300, shown(crop).getHeight());
	}

	@Test
	public void bundledTileListsItsImagesWithoutNetwork() {
		// The bundled backgrounds must not need the network.
		Screens.offline();
		assertEquals(400, shown(bundledCrop()).getWidth());
	}

	@Test
	public void galleryPickOpensCropOnThePickedImage() throws IOException {
		CoverMyCropActivity crop = pickFromGallery(picture(temp.getRoot(), 80, 60));
		assertEquals(80, shown(crop).getWidth());
		// Red at (0,0) shows that the image arrives neither mirrored nor turned.
		assertEquals(Color.RED, shown(crop).getPixel(0, 0));
	}

	private static float cropAspect(CoverMyCropActivity crop) {
		crop.findViewById(R.id.Button_crop).performClick();
		Screens.next(crop, CoverPhotoEditActivity.class);
		// The ratio is read from CoverConfig.backgroundBitmap, which the crop button stores before
		// the edit screen starts.
		return (float) CoverConfig.backgroundBitmap.getWidth() / CoverConfig.backgroundBitmap.getHeight();
	}

	@Test
	public void coverCropIsTheDefaultAndPresetsSetTheAspect() throws IOException {
		Uri uri = picture(temp.getRoot(), 800, 600);
		// With no preset chosen, the crop gives a ratio of 2.5, such as 800 by 320, within 0.05.
		assertEquals(2.5f, cropAspect(pickFromGallery(uri)), 0.05f);

		CoverMyCropActivity crop = pickFromGallery(uri);
		// The crop-view button opens the options where the preset and free crop buttons are found.
		crop.findViewById(R.id.Button_cropview).performClick();
		crop.findViewById(R.id.imgpresetcrop).performClick();
		crop.findViewById(R.id.img169).performClick();
		assertEquals(16f / 9f, cropAspect(crop), 0.05f);

		crop = pickFromGallery(uri);
		crop.findViewById(R.id.Button_cropview).performClick();
		crop.findViewById(R.id.imgfreecrop).performClick();
		// Free crop keeps the whole 800 by 600 picture, a ratio of about 1.333.
		assertEquals(800f / 600f, cropAspect(crop), 0.05f);
	}

	@Test
	public void rotateTurnsTheShownImageAndAFlipKeepsTheTurn() throws IOException {
		CoverMyCropActivity crop = pickFromGallery(picture(temp.getRoot(), 800, 600));
		// A right turn swaps the sides, from 800 by 600 to 600 by 800. The left turn that follows
		// must restore both the size and the red corner.
		crop.findViewById(R.id.Button_right).performClick();
		assertEquals(600, shown(crop).getWidth());
		assertEquals(800, shown(crop).getHeight());
		crop.findViewById(R.id.Button_left).performClick();
		assertEquals(800, shown(crop).getWidth());
		assertEquals(Color.RED, shown(crop).getPixel(0, 0));

		crop = bundledCrop();
		crop.findViewById(R.id.Button_right).performClick();
		// The bundled 400 by 300 is turned to 300 by 400. The horizontal flip must keep that
		// turned size rather than undo the turn.
		crop.findViewById(R.id.imgfliphorizontal).performClick();
		assertEquals(300, shown(crop).getWidth());
		assertEquals(400, shown(crop).getHeight());
	}

	@Test
	public void flipsMirrorABundledBackgroundEvenAfterAGalleryPick() throws IOException {
		// The earlier gallery pick checks that nothing it leaves behind stops flips from acting on
		// a later bundled image.
		pickFromGallery(picture(temp.getRoot(), 80, 60));
		CoverMyCropActivity crop = bundledCrop();
		// In the 400 by 300 image, mirroring x maps 120 to 399 - 120 = 279. Mirroring y then maps
		// 100 to 299 - 100 = 199.
		int shape = shown(crop).getPixel(120, 100);
		// The two sample points must differ, or the flip check would pass even with no flip.
		assertTrue(shape != shown(crop).getPixel(279, 100));
		crop.findViewById(R.id.imgfliphorizontal).performClick();
		assertEquals(shape, shown(crop).getPixel(279, 100));
		crop.findViewById(R.id.imgflipvertical).performClick();
		assertEquals(shape, shown(crop).getPixel(279, 199));
	}
}
