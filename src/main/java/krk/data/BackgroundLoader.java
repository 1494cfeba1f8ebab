/*
 * Fetches a plain-text list with java.net.URL and turns each non-blank line into an absolute
 * address. The read blocks, which is why it must run off the UI thread.
 */
package krk.data;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import cover.coverphotomaker.R;

/**
 * Reads the background list from the backgrounds server, whose address is the string resource
 * backgrounds_url: one category zip a line, relative to the list's address. Runs off the UI thread.
 */
public class BackgroundLoader {

	/**
	 * Gives one BackgroundItem a line, holding the zip's full address. A failed read gives the
	 * items read so far.
	 */
	public ArrayList loadBackgrounds(Context context) {
		ArrayList backgrounds = new ArrayList();
		try {
			URL listUrl = new URL(context.getString(R.string.backgrounds_url));
			BufferedReader reader = new BufferedReader(new InputStreamReader(listUrl.openStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				// Blank or whitespace-only lines are skipped, and every kept line is trimmed
				// first.
				if (!line.trim().isEmpty()) {
					// Resolving against the list's own URL means a bare file name takes the list's
					// folder. A line with its own scheme replaces the base entirely.
					backgrounds.add(new BackgroundItem(new URL(listUrl, line.trim()).toString()));
				}
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return backgrounds;
	}
}
