/*
 * Exercises the edit screen, reached by picking a plain grey picture from the gallery and cropping
 * it. It covers stickers from asset folders, the overlay list with its alpha bar, the filter
 * panel, importing a photo as a sticker, back handling and saving to external storage. Robolectric
 * only records started screens, so the tests launch them with Screens.start. They feed results
 * back through answer, one request at a time in order. Solid-colour pictures make a single centre
 * pixel enough to tell what was drawn on top.
 */
package cover.coverphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditScreenTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	static Uri solid(File folder, String name, int color) throws IOException {
		// A single colour means that any crop or scaling still shows that colour at every pixel.
		Bitmap bitmap = Bitmap.createBitmap(500, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return Uri.fromFile(Screens.write(bitmap, new File(folder, name)));
	}

	/** A grey background picked from the gallery and cropped: the edit screen. */
	static CoverPhotoEditActivity editScreen(File folder) throws IOException {
		CoverMyCropActivity crop = BackgroundsTest.pickFromGallery(solid(folder, "bg.png", Color.GRAY));
		crop.findViewById(R.id.Button_crop).performClick();
		return Screens.next(crop, CoverPhotoEditActivity.class);
	}

	/** The colour at the centre of the picture as it is drawn. */
	static int centre(CoverPhotoEditActivity edit) {
		View view = edit.stickerView;
		// The view must already be laid out, since a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// Example: a view 1000 by 400 is sampled at (500, 200).
		return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
	}

	/** Hands the activity's last started-for-result request the given result. */
	static void answer(Activity activity, int resultCode, Intent data) {
		// getNextStartedActivityForResult consumes the request, so each answer pairs with the
		// oldest request still pending.
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(request.intent, resultCode, data);
	}

	/** Waits until the grid shows the list that the load of that folder made. */
	private static void awaitListed(CoverStickerActivity stickers, String folder) {
		// The folder switch and the list load complete separately. The identity check makes sure
		// the adapter holds the current stickerList, not the list of an earlier folder.
		Screens.await(() -> folder.equals(CoverConfig.assetFolder)
				&& ((StickerAdapter) stickers.gridSticker.getAdapter()).stickers == stickers.stickerList);
	}

	@Test
	public void stickerPickerListsEachFolderAndTapAddsTheSticker() throws IOException {
		CoverPhotoEditActivity edit = editScreen(temp.getRoot());
		// Grey at the centre fixes the starting point, so a later change must come from the
		// sticker.
		assertEquals(Color.GRAY, centre(edit));
		edit.findViewById(R.id.imgsticker).performClick();
		// peek leaves the request queued, so that answer can consume it later.
		Intent intent = shadowOf(edit).peekNextStartedActivityForResult().intent;
		CoverStickerActivity stickers = (CoverStickerActivity) Screens.start(intent);
		GridView grid = stickers.gridSticker;
		Screens.await(() -> grid.getAdapter() != null);
		// The sticker screen opens on the "love" folder.
		assertEquals("love", CoverConfig.assetFolder);
		int[] buttons = { R.id.imgcute, R.id.imganimal, R.id.imgcamera, R.id.imgcartoon, R.id.imgemoji,
				R.id.imgfall, R.id.imgflower, R.id.imgfood, R.id.imgfrd, R.id.imglove1, R.id.imgschool,
				R.id.imgteddy, R.id.imglove };
		// Folders pair with buttons by index. They are case-sensitive asset folder names.
		String[] folders = { "cute", "Animal", "Camera", "Cartoon", "Emoji", "Fall", "Flower", "Food",
				"FriendShip", "Love1", "School", "Teddy", "love" };
		for (int i = 0; i < buttons.length; i++) {
			stickers.findViewById(buttons[i]).performClick();
			awaitListed(stickers, folders[i]);
			// Each folder is expected to list exactly two stickers.
			assertEquals(2, grid.getAdapter().getCount());
		}
		stickers.findViewById(R.id.imgteddy).performClick();
		awaitListed(stickers, "Teddy");
		// Position 1 is the second file, "2.png", which the tap stores in CoverConfig.stickerName.
		grid.performItemClick(null, 1, 1);
		assertTrue(stickers.isFinishing());
		assertEquals("2.png", CoverConfig.stickerName);
		// The data is null, so the editor must take the sticker from CoverConfig.stickerName
		// rather than from the result intent.
		answer(edit, shadowOf(stickers).getResultCode(), null);
		Bitmap teddy = BitmapFactory.decodeStream(edit.getAssets().open("Teddy/2.png"));
		// The check expects asset pixel (48,48) to land at the picture's centre.
		assertEquals(teddy.getPixel(48, 48), centre(edit));
	}

	@Test
	public void overlayTapLaysItOverThePictureAndSeekBarSetsItsAlpha() throws IOException {
		CoverPhotoEditActivity edit = editScreen(temp.getRoot());
		edit.findViewById(R.id.imglayer).performClick();
		assertEquals(View.VISIBLE, edit.stickerList.getVisibility());
		// The overlay list opens on two items, and tapping position 1 chooses "2.png".
		assertEquals(Arrays.asList("1.png", "2.png"), edit.stickerItems);
		edit.stickerList.performItemClick(null, 1, 1);
		Bitmap overlay = ((BitmapDrawable) edit.overlayView.getDrawable()).getBitmap();
		// The overlay is scaled to the base picture's exact size.
		assertEquals(edit.baseBitmap.getWidth(), overlay.getWidth());
		assertEquals(edit.baseBitmap.getHeight(), overlay.getHeight());
		assertEquals(View.VISIBLE, edit.seekBar.getVisibility());
		assertEquals(View.GONE, edit.stickerList.getVisibility());
		edit.seekBar.setProgress(100);
		// After the tap, the list hides and the alpha bar shows. Progress 100 must give an image
		// alpha of 120 out of 255.
		assertEquals(120, edit.overlayView.getImageAlpha());
	}

	@Test
	public void effectTogglesFilterPanelAndFilterTwoClearsRed() throws IOException {
		// Red 200 is far from 0, so the filter must clear red rather than find it already absent.
		CoverMyCropActivity crop = BackgroundsTest.pickFromGallery(solid(temp.getRoot(), "bg.png", Color.rgb(200, 100, 50)));
		crop.findViewById(R.id.Button_crop).performClick();
		CoverPhotoEditActivity edit = Screens.next(crop, CoverPhotoEditActivity.class);
		edit.findViewById(R.id.imgeffect).performClick();
		assertEquals(View.VISIBLE, edit.filterLayout.getVisibility());
		// The panel holds 20 filter thumbnails, and the third one is tapped.
		assertEquals(20, edit.filterLayout.getChildCount());
		edit.filterLayout.getChildAt(2).performClick();
		// Filtering runs in a background task. The wait ends only when onPostExecute has put the
		// same bitmap into stickerView.
		Screens.await(() -> edit.filteredBitmap != null
				&& ((BitmapDrawable) edit.stickerView.getDrawable()).getBitmap() == edit.filteredBitmap);
		Bitmap shown = edit.filteredBitmap;
		int[] pixels = new int[shown.getWidth() * shown.getHeight()];
		shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
		for (int pixel : pixels) {
			assertEquals(0, Color.red(pixel));
		}
		// Green must stay at 100, within 2.
		assertEquals(100, Color.green(pixels[0]), 2);
		edit.findViewById(R.id.imgeffect).performClick();
		assertEquals(View.GONE, edit.filterLayout.getVisibility());
	}

	@Test
	public void contrastAndHueFiltersFollowTheirRules() {
		Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		pixel.setPixel(0, 0, Color.rgb(200, 100, 50));
		// Filter 17 on (200,100,50) must give (255,48,0), with red clamped at 255 and blue at 0.
		assertEquals(Color.rgb(255, 48, 0), new FilterApplier(null, pixel).applyEffect(17).getPixel(0, 0));
		pixel.setPixel(0, 0, Color.argb(128, 90, 90, 90));
		// Filter 18 must make a half-transparent grey fully opaque and keep its 90,90,90 colour.
		assertEquals(Color.rgb(90, 90, 90), new FilterApplier(null, pixel).applyEffect(18).getPixel(0, 0));
	}

	@Test
	public void firstBackClosesTheOverlayListThenBackLeaves() throws IOException {
		CoverPhotoEditActivity edit = editScreen(temp.getRoot());
		edit.findViewById(R.id.imglayer).performClick();
		// The first back only closes the open overlay list.
		edit.onBackPressed();
		assertEquals(View.GONE, edit.stickerList.getVisibility());
		assertFalse(edit.isFinishing());
		edit.onBackPressed();
		assertTrue(edit.isFinishing());
	}

	@Test
	public void importedPhotoIsCroppedAndAddedAsSticker() throws IOException {
		CoverPhotoEditActivity edit = editScreen(temp.getRoot());
		edit.findViewById(R.id.imgimport).performClick();
		Intent pick = shadowOf(edit).peekNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		answer(edit, Activity.RESULT_OK, new Intent().setData(solid(temp.getRoot(), "photo.png", Color.GREEN)));
		// answer consumed the pick request, so this peek sees the crop request that the editor
		// started after the pick.
		Intent cropIntent = shadowOf(edit).peekNextStartedActivityForResult().intent;
		CoverMyCropActivity crop = (CoverMyCropActivity) Screens.start(cropIntent);
		crop.findViewById(R.id.Button_crop).performClick();
		assertTrue(crop.isFinishing());
		// The crop screen's result code goes back to the editor with no data.
		answer(edit, shadowOf(crop).getResultCode(), null);
		assertEquals(Color.GREEN, centre(edit));
	}

	@Test
	public void saveWritesTheFrameAsJpegAndBackClosesWithoutSaving() throws IOException {
		// Images are saved in this folder under external storage.
		File folder = new File(Environment.getExternalStorageDirectory(), "Cover Photo Maker");
		CoverPhotoEditActivity edit = editScreen(temp.getRoot());
		edit.findViewById(R.id.imgback).performClick();
		assertTrue(edit.isFinishing());
		// Back must leave the folder absent or empty, so no image was written.
		assertFalse(folder.exists() && folder.list().length > 0);

		CoverPhotoEditActivity saving = editScreen(temp.getRoot());
		saving.findViewById(R.id.imgsave).performClick();
		// Saving runs in the background, so the test waits for the editor to finish.
		Screens.await(saving::isFinishing);
		assertEquals("Photo Saved.", ShadowToast.getTextOfLatestToast());
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".jpg"));
		Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
		// The saved JPEG matches frameLayout's size, so the whole frame is captured.
		assertEquals(saving.frameLayout.getWidth(), picture.getWidth());
		assertEquals(saving.frameLayout.getHeight(), picture.getHeight());
		// The first media store insert records the file's absolute path in its _data column.
		assertEquals(saved[0].getAbsolutePath(), shadowOf(saving.getContentResolver()).getInsertStatements()
				.get(0).getContentValues().getAsString("_data"));
	}

	@Test
	public void saveTakesAFreeNameAndKeepsEarlierImages() throws IOException {
		File folder = new File(Environment.getExternalStorageDirectory(), "Cover Photo Maker");
		folder.mkdirs();
		// Names Image-0 to Image-9999 are taken by one-byte files, except 1234. The save must
		// therefore choose Image-1234.jpg without overwriting any other file.
		for (int i = 0; i < 10000; i++) {
			if (i != 1234) {
				Files.write(new File(folder, "Image-" + i + ".jpg").toPath(), new byte[] { 1 });
			}
		}
		CoverPhotoEditActivity saving = editScreen(temp.getRoot());
		saving.findViewById(R.id.imgsave).performClick();
		Screens.await(saving::isFinishing);
		assertTrue(new File(folder, "Image-1234.jpg").length() > 1);
		// All 9999 one-byte files must survive untouched.
		assertEquals(9999, folder.listFiles(file -> file.length() == 1).length);
	}

	@Test
	public void failedSaveSaysSoAndKeepsTheEditorOpen() throws IOException {
		Environment.getExternalStorageDirectory().mkdirs();
		// A plain file stands where the save folder should be, so the save fails. mkdirs first
		// makes sure its parent exists.
		new File(Environment.getExternalStorageDirectory(), "Cover Photo Maker").createNewFile();
		CoverPhotoEditActivity saving = editScreen(temp.getRoot());
		saving.findViewById(R.id.imgsave).performClick();
		// The failure toast comes from the background save, so the test waits for it.
		Screens.await(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("Photo not saved.", ShadowToast.getTextOfLatestToast());
		assertFalse(saving.isFinishing());
	}
}
