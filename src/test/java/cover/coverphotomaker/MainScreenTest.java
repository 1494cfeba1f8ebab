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
		assertTrue(categories.findViewById(R.id.imgbokeh).hasOnClickListeners());
	}
}
