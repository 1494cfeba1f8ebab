/*
 * Lets a test follow the app from screen to screen. launch brings up the launcher activity, and
 * next takes the intent a screen has just started and builds that activity through Robolectric.
 * await pumps the main looper while background work completes, and offline and write set up the
 * network state and image files that the screens read.
 */
package cover.coverphotomaker;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: starts screens the way the app hands them on, and waits for background work. */
final class Screens {

	static CoverMainActivity launch() {
		// The launcher activity comes from the manifest; the cast fails if it is not
		// CoverMainActivity.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("cover.coverphotomaker");
		return (CoverMainActivity) start(intent);
	}

	/** Builds and shows the activity that the intent names. */
	static Activity start(Intent intent) {
		try {
			// The intent must name an explicit component, since its class is loaded by that name.
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// setup takes the activity through create, start, resume and making it visible.
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the screen that the activity started last, after checking it is of the given class. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		// This removes the intent from the started queue, so each started screen can be taken only
		// once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		assertTrue(intent.getComponent().getClassName(),
				intent.getComponent().getClassName().equals(expected.getName()));
		return expected.cast(start(intent));
	}

	/** Takes the device's network away. */
	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Writes the bitmap to the file, as a JPEG or a PNG by the file's name. */
	static File write(Bitmap bitmap, File file) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Only a name ending in lower-case .jpg gives JPEG; PNG ignores the quality of 90.
			bitmap.compress(file.getName().endsWith(".jpg") ? Bitmap.CompressFormat.JPEG
					: Bitmap.CompressFormat.PNG, 90, out);
		}
		return file;
	}

	/** Runs the main looper until the condition holds: AsyncTasks and image loads finish there. */
	static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Each round advances the main looper 20 ms, then sleeps 20 ms of real time so
			// background threads can post their results; after 20 seconds the assertion above
			// fails.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
