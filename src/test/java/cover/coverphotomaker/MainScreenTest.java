/*
 * Checks the main screen's tiles. Create must lead to a category screen whose tiles are wired. The
 * gallery and privacy tiles must open their own screens.
 */
package cover.coverphotomaker;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void startsOnMainScreenAndCreateOpensCategories() {
		CoverMainActivity main = Screens.launch();
		main.findViewById(R.id.imgcreate).performClick();
		CoverBackgroudCategoryActivity categories = Screens.next(main, CoverBackgroudCategoryActivity.class);
		// A listener on the bokeh tile shows that the category screen wired its tiles when it was
		// created.
		assertTrue(categories.findViewById(R.id.imgbokeh).hasOnClickListeners());
	}

	@Test
	public void galleryAndPrivacyTilesOpenTheirScreens() {
		CoverMainActivity main = Screens.launch();
		main.findViewById(R.id.imggallery).performClick();
		Screens.next(main, CoverSave_Images_ShowActivity.class);
		main.findViewById(R.id.imgpp).performClick();
		Screens.next(main, CoverPrivacyPolicyActivity.class);
	}
}
