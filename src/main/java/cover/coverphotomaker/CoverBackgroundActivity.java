/*
 * Shows the backgrounds for the category in CoverConfig.category in a grid, from bundled data when
 * CoverConfig.sourceMode is "offline" and otherwise from an online source. onCreate sets the
 * mode-dependent views, warns when there is no network, and starts LoadBackgroundsTask only when
 * loading can proceed. filterBackgrounds loads all BackgroundItems and keeps matches, and unzip
 * extracts a downloaded archive into its own folder. unzip relies on isInsideFolder to skip any
 * entry that would land outside that folder.
 */
package cover.coverphotomaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import krk.data.BackgroundItem;
import krk.data.BackgroundLoader;

public class CoverBackgroundActivity extends Activity {

	ArrayList items;
	String previewPath;
	ProgressDialog progressDialog;
	GridView backgroundGrid;
	FrameLayout downloadLayout;
	ImageView backView,categoryView;

	// Extracts the zip file folderPath + zipName into folderPath
	final boolean unzip(String folderPath, String zipName) {
		// folderPath is joined to names as a plain string, so it must end with a separator. "dir/" +
		// "bg.zip" names the archive, and "dir/" + an entry name gives each output path.
		final InputStream inputStream;
		final ZipInputStream zipInputStream;
		try {
			inputStream = new FileInputStream(folderPath + zipName);
			zipInputStream = new ZipInputStream(new BufferedInputStream(
					inputStream));
			// The canonical base path is computed once, and each entry's canonical path is checked
			// against it.
			final String basePath = new File(folderPath).getCanonicalPath();
			ZipEntry zipEntry = null;
			while ((zipEntry = zipInputStream.getNextEntry()) != null) {
				final String fileName = zipEntry.getName();
				// An entry such as "../x" in base /data/bg resolves to /data/x, which fails the
				// check, so it is skipped and never written.
				if (!isInsideFolder(basePath, new File(folderPath + fileName))) {
					zipInputStream.closeEntry();
					continue;
				}
				// Folders are made only from directory entries, so a file entry whose folder does
				// not exist yet makes FileOutputStream throw, and unzip then returns false.
				if (zipEntry.isDirectory()) {
					final File dir = new File(folderPath + fileName);
					dir.mkdirs();
					continue;
				}

				final int BUFFER_SIZE = 1024;
				final OutputStream outputStream = new FileOutputStream(folderPath
						+ fileName);
				final byte[] buffer = new byte[BUFFER_SIZE];
				int count;
				// Copies the entry in 1024-byte chunks until read returns -1 at the end of that
				// entry.
				while ((count = zipInputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, count);
				}

				outputStream.close();
				zipInputStream.closeEntry();
			}
			zipInputStream.close();
			// True means every entry was processed. Any IOException returns false and may leave
			// some files already extracted.
			return true;
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Compares canonical paths and counts the folder itself as inside. The added separator keeps
	 * /data/bg2 from passing as inside /data/bg.
	 */
	private static boolean isInsideFolder(String basePath, File target)
			throws IOException {
		final String targetPath = target.getCanonicalPath();
		final String prefix = basePath.endsWith(File.separator) ? basePath
				: basePath + File.separator;
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}

	/**
	 * Returns true whenever ConnectivityManager reports any active network, and false when it
	 * returns null.
	 */
	final boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo active = connectivityManager.getActiveNetworkInfo();
		if (active != null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns one entry per matching item, but each entry is that item's categories collection
	 * rather than the item itself.
	 */
	@SuppressLint("NewApi")
	public ArrayList filterBackgrounds() {
		BackgroundLoader bl = new BackgroundLoader();
		ArrayList backgrounds = bl.loadBackgrounds(this);
		ArrayList cats = new ArrayList();
		Iterator ix = backgrounds.iterator();

		while (ix.hasNext()) {
			BackgroundItem item = (BackgroundItem) ix.next();
			if (item.categories.contains(CoverConfig.category)) {
				cats.add(item.categories);
			}
		}
		return cats;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.coveractivity_background);

		backgroundGrid = (GridView) findViewById(R.id.gvbackground);
		backView = (ImageView) findViewById(R.id.imgback);
		categoryView = (ImageView) findViewById(R.id.imgbackcat);
		downloadLayout = (FrameLayout) findViewById(R.id.fldownload);

		// CoverConfig.sourceMode must be non-null here. Offline mode hides both the download frame
		// and the category button.
		if (CoverConfig.sourceMode.equals("offline")) {
			downloadLayout.setVisibility(View.GONE);
			categoryView.setVisibility(View.GONE);
		} else {
			// The toast is only a warning, and setup continues either way.
			if (!isNetworkAvailable()) {
				Toast.makeText(getApplicationContext(),
						"No Internet Connection Aailable", Toast.LENGTH_LONG)
						.show();
			}
			downloadLayout.setVisibility(View.VISIBLE);
			categoryView.setVisibility(View.VISIBLE);
		}

		// Bundled backgrounds always load; online ones only when a network is active.
		if (CoverConfig.sourceMode.equals("offline") || isNetworkAvailable()) {
			// When online mode has no network, no task runs and the grid stays empty.
			new LoadBackgroundsTask(this).execute();
		}

		backView.setOnClickListener(new BackToCategoryListener(this));
		backgroundGrid.setOnItemClickListener(new BackgroundItemClickListener(
				this));

		// The download listener is attached even in offline mode, where its frame is hidden.
		downloadLayout.setOnClickListener(new DownloadClickListener(this));
	}

}
