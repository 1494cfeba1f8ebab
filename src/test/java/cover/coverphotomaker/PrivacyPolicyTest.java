/*
 * Opens the privacy policy screen from the main screen's button and checks which page its WebView
 * loads with and without a network connection.
 */
package cover.coverphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

	private CoverPrivacyPolicyActivity open() {
		CoverMainActivity main = Screens.launch();
		main.findViewById(R.id.imgpp).performClick();
		return Screens.next(main, CoverPrivacyPolicyActivity.class);
	}

	@Test
	public void withNetworkLoadsRemotePageAndBackReturns() {
		CoverPrivacyPolicyActivity privacy = open();
		// Robolectric starts with a connected network, so the remote page is loaded.
		assertEquals("http://apps.example/privacy.html", shadowOf(privacy.webView).getLastLoadedUrl());
		privacy.findViewById(R.id.fback).performClick();
		assertTrue(privacy.isFinishing());
	}

	@Test
	public void withoutNetworkLoadsBundledPageAndSaysSo() {
		Screens.offline();
		CoverPrivacyPolicyActivity privacy = open();
		// Offline, the bundled asset page is loaded instead and a toast says so; its text is
		// compared exactly.
		assertEquals("file:///android_asset/Privacypolicy.html", shadowOf(privacy.webView).getLastLoadedUrl());
		assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
	}
}
