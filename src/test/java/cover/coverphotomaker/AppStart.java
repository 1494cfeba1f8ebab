/*
 * Smoke run that launches the first screen through Screens. It prints the view hierarchy with two
 * spaces of indent per level, then renders the decor view into a PNG under target for a visual
 * check.
 */
package cover.coverphotomaker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app under Robolectric: the manifest's launcher activity, its view tree printed and
 * its screen saved as target/screen.png. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

	@Test
	public void start() throws IOException {
		Activity activity = Screens.launch();
		View decor = activity.getWindow().getDecorView();
		print(decor, "");
		// The qualifiers give 360 by 640 dp at xhdpi, 2 pixels a dp, so a laid-out decor gives 720
		// by 1280 pixels. createBitmap rejects a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// try-with-resources closes the stream even if compress fails. The target folder must
		// already exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to target/screen.png");
	}

	private static void print(View view, String indent) {
		// Views without an id print none. getResourceEntryName throws for ids that aren't resource
		// entries, such as generated ones.
		String id = view.getId() == View.NO_ID ? "" : " @" + view.getResources().getResourceEntryName(view.getId());
		// instanceof also matches TextView subclasses such as Button and EditText, so their text
		// is printed too.
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		// Depth-first recursion, so each child prints right under its parent, one indent deeper.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
