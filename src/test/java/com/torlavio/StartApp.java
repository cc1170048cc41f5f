package com.torlavio;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, run by the README's start command (its name keeps it out of the tests): the launcher
 * loads the editions from -Depaper.url, then FirstPage opens and what it shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		FirstPage page = Robolectric.buildActivity(FirstPage.class,
				SplashScreenTest.launch(System.getProperty("epaper.url"))).setup().get();
		if (page.isFinishing())
			throw new AssertionError("FirstPage closed: no edition data from " + System.getProperty("epaper.url"));
		for (TextView label : page.ednametv)
			System.out.println("Drawer: " + label.getText());
		for (int i = 0; i < page._gridView.getCount(); i++) {
			ViewGroup cell = (ViewGroup) page._gridView.getAdapter().getView(i, null, page._gridView);
			System.out.println("Page: " + ((TextView) cell.getChildAt(0)).getText() + " / "
					+ ((TextView) cell.getChildAt(2)).getText());
		}
	}
}
