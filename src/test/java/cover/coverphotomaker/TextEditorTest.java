/*
 * Drives the text editor opened from the photo edit screen that EditScreenTest.editScreen builds
 * on a temp folder. The first test types text and picks a font and red from the stub colour
 * picker. It then checks that the editor's result turns into red pixels on the edit screen's
 * sticker view. The others call createTextBitmap directly and check how a font refuses digits.
 */
package cover.coverphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditorTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private static CoverEditTextActivity openEditor(CoverPhotoEditActivity edit) {
		edit.findViewById(R.id.imgaddtext).performClick();
		// The editor is started for a result; peek leaves the request queued, and its intent
		// brings the editor up.
		return (CoverEditTextActivity) Screens.start(shadowOf(edit).peekNextStartedActivityForResult().intent);
	}

	/**
	 * Counts only pixels exactly equal to opaque Color.RED, so blended edge pixels of text are
	 * left out; the view must already have a non-zero size.
	 */
	private static int redPixels(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		int count = 0;
		for (int pixel : pixels) {
			count += pixel == Color.RED ? 1 : 0;
		}
		return count;
	}

	@Test
	public void typedTextInChosenFontAndColourComesBackAsSticker() throws IOException {
		CoverPhotoEditActivity edit = EditScreenTest.editScreen(temp.getRoot());
		assertEquals(0, redPixels(edit.stickerView));
		CoverEditTextActivity editor = openEditor(edit);
		editor.editText.setText("Hi");
		assertEquals("Hi", editor.previewView.getText().toString());
		editor.fontGrid.performItemClick(null, 1, 1);

		editor.findViewById(R.id.imgcolor).performClick();
		// The stub dialog's swatches follow COLORS, so the row's child 2, tapped next, is RED.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((ViewGroup) shadowOf(dialog).getView()).getChildAt(2).performClick();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs any work left on the main looper after OK before the preview colour is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.RED, editor.previewView.getCurrentTextColor());

		editor.findViewById(R.id.imgdone).performClick();
		assertTrue(editor.isFinishing());
		assertEquals("Hi", CoverConfig.defaultText);
		assertEquals("fontfile/1.ttf", CoverConfig.fontPath);
		// The result goes back with null data, so the text and font cannot come from result
		// extras, only from the CoverConfig values checked above.
		EditScreenTest.answer(edit, shadowOf(editor).getResultCode(), null);
		assertTrue(redPixels(edit.stickerView) > 20);
	}

	@Test
	public void textBitmapFitsTheLongestLineAndGrowsWithLines() throws IOException {
		CoverPhotoEditActivity edit = EditScreenTest.editScreen(temp.getRoot());
		Bitmap oneLine = edit.createTextBitmap(edit, "ABCD", Color.RED, "fontfile/0.ttf");
		Bitmap twoLines = edit.createTextBitmap(edit, "AB\nABCD", Color.RED, "fontfile/0.ttf");
		assertEquals(oneLine.getWidth(), twoLines.getWidth());
		// Both widths follow the longest line, ABCD; the second line must add over half a line of
		// height, so a 40-high single line needs over 60.
		assertTrue(twoLines.getHeight() > oneLine.getHeight() * 3 / 2);
	}

	@Test
	public void fontInCategoryListRefusesDigits() throws IOException {
		CoverEditTextActivity editor = openEditor(EditScreenTest.editScreen(temp.getRoot()));
		// Font 2 sets fontName "2"; with it, typing A1 keeps the preview at A and shows a toast.
		editor.fontGrid.performItemClick(null, 2, 2);
		assertEquals("2", editor.fontName);
		editor.editText.setText("A");
		editor.editText.setText("A1");
		assertEquals("A", editor.previewView.getText().toString());
		assertEquals("Please Select another font style!!!", ShadowToast.getTextOfLatestToast());

		// Cleared so the null check below sees only toasts shown with font 1.
		ShadowToast.reset();
		editor.fontGrid.performItemClick(null, 1, 1);
		editor.editText.setText("A12");
		assertEquals("A12", editor.previewView.getText().toString());
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
