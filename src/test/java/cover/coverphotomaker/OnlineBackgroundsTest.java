/*
 * Runs the floral background screen against BackgroundsServer, which each test gets fresh on PORT.
 * openFloral walks there from the category screen. The tests check the 4:3 previews, the zip
 * download into file names and the crop screen a tap opens. They also check what happens when the
 * server is down, the download fails, a listed file has gone or there is no network. The last test
 * calls unzip directly on a zip with a ../ entry.
 */
package cover.coverphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import backgrounds.BackgroundsServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineBackgroundsTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private HttpServer server;

	@Before
	public void startServer() throws IOException {
		// The relative path resolves against the working directory, so the tests must run from the
		// project root; otherwise every request gets a 404.
		server = BackgroundsServer.start(BackgroundsServer.PORT, new File("stubs/backgrounds/files"));
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Taps floral on the category screen and brings up the screen it started. It then pumps the
	 * main looper until the grid has an adapter; the tests read items and the grid only after
	 * that.
	 */
	private static CoverBackgroundActivity openFloral() {
		CoverBackgroudCategoryActivity categories = BackgroundsTest.categories();
		categories.findViewById(R.id.imgfloral).performClick();
		CoverBackgroundActivity backgrounds = Screens.next(categories, CoverBackgroundActivity.class);
		Screens.await(() -> backgrounds.backgroundGrid.getAdapter() != null);
		return backgrounds;
	}

	/**
	 * Ion loads when the view is drawn: draws it until it shows the 4:3 preview rather than nothing
	 * or the square placeholder, and gives the shown aspect.
	 */
	private static float drawnAspect(ImageView view) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end && (view.getDrawable() == null
				|| view.getDrawable().getIntrinsicWidth() == view.getDrawable().getIntrinsicHeight())) {
			view.draw(canvas);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// A drawable 4 wide and 3 high gives 1.33, within the callers' 0.1 of 4/3; a square one
		// gives 1.0.
		return (float) view.getDrawable().getIntrinsicWidth() / view.getDrawable().getIntrinsicHeight();
	}

	@Test
	public void floralShowsPreviewDownloadsAndOpensCrop() {
		CoverBackgroundActivity backgrounds = openFloral();
		GridView grid = backgrounds.backgroundGrid;
		// Before any download the items are zip addresses from the server's list: one floral.zip
		// on the loopback address and PORT.
		assertEquals(Arrays.asList("http://127.0.0.1:8765/floral.zip"), backgrounds.items);
		assertEquals(4f / 3f, drawnAspect(backgrounds.categoryView), 0.1f);
		assertEquals(4f / 3f, drawnAspect((ImageView) grid.getChildAt(0).findViewById(R.id.imageView)), 0.1f);

		backgrounds.downloadLayout.performClick();
		Screens.await(() -> backgrounds.downloadLayout.getVisibility() == View.GONE);
		// After the download the items are the zip's file names; sorting removes any dependence on
		// their order.
		assertEquals(Arrays.asList("1.jpg", "2.jpg"), backgrounds.items.stream().sorted().toList());
		grid.performItemClick(null, 0, 0);
		CoverMyCropActivity crop = Screens.next(backgrounds, CoverMyCropActivity.class);
		assertEquals(400, BackgroundsTest.shown(crop).getWidth());

		CoverBackgroundActivity later = openFloral();
		assertEquals(View.GONE, later.downloadLayout.getVisibility());
		assertEquals(2, later.backgroundGrid.getAdapter().getCount());
	}

	@Test
	public void serverDownGivesAnEmptyGrid() {
		// Stopped before the screen opens, so the list fetch fails; the grid still gets an
		// adapter, with no items.
		server.stop(0);
		assertEquals(0, openFloral().backgroundGrid.getAdapter().getCount());
	}

	@Test
	public void failedDownloadSaysSoAndKeepsTheDownloadTile() {
		CoverBackgroundActivity backgrounds = openFloral();
		// Stopped after the list loaded, so only the download itself fails; the tile stays visible
		// after the failure toast.
		server.stop(0);
		backgrounds.downloadLayout.performClick();
		Screens.await(() -> !backgrounds.progressDialog.isShowing());
		assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, backgrounds.downloadLayout.getVisibility());
	}

	@Test
	public void tapOnADownloadedFileThatIsGoneOpensNoCrop() throws IOException {
		// A 4 by 3 JPEG placed in the category's folder is listed as already downloaded, then
		// deleted before the tap.
		File folder = new File(Environment.getExternalStorageDirectory(),
				"Android/data/cover.coverphotomaker/Background/floral");
		folder.mkdirs();
		File gone = Screens.write(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888), new File(folder, "1.jpg"));
		CoverBackgroundActivity backgrounds = openFloral();
		assertEquals(Arrays.asList("1.jpg"), backgrounds.items);
		gone.delete();
		backgrounds.backgroundGrid.performItemClick(null, 0, 0);
		// The tap finds the file gone: no screen starts and this one stays open.
		assertNull(shadowOf(backgrounds).getNextStartedActivity());
		assertFalse(backgrounds.isFinishing());
	}

	@Test
	public void withoutNetworkSaysSoAndDownloadsNothing() {
		Screens.offline();
		CoverBackgroudCategoryActivity categories = BackgroundsTest.categories();
		categories.findViewById(R.id.imgfloral).performClick();
		CoverBackgroundActivity backgrounds = Screens.next(categories, CoverBackgroundActivity.class);
		assertEquals("No Internet Connection Aailable", ShadowToast.getTextOfLatestToast());
		backgrounds.downloadLayout.performClick();
		// The download tap shows a second toast instead of downloading, and items are never
		// filled.
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(backgrounds.items);
	}

	@Test
	public void unzipWritesNoEntryOutsideTheFolder() throws IOException {
		File folder = temp.newFolder("Background");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(folder, "t.zip")))) {
			// A directory entry, a file in it, and an entry whose name climbs to the parent
			// folder; all are empty.
			for (String name : new String[] { "t/", "t/a.png", "../x.png" }) {
				zip.putNextEntry(new ZipEntry(name));
				zip.closeEntry();
			}
		}
		// Static settings the screen reads at start; it is started here only so unzip can be
		// called on it.
		CoverConfig.sourceMode = "offline";
		CoverConfig.category = "bokeh";
		CoverBackgroundActivity activity = (CoverBackgroundActivity) Screens.start(new android.content.Intent()
				.setClassName("cover.coverphotomaker", CoverBackgroundActivity.class.getName()));
		assertTrue(activity.unzip(folder.getPath() + "/", "t.zip"));
		assertTrue(new File(folder, "t/a.png").exists());
		// ../x.png resolved against the Background folder would be the temp root's x.png.
		assertFalse(new File(temp.getRoot(), "x.png").exists());
	}
}
