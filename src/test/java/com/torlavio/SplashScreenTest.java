/*
 * Tests SplashScreen and Global against stub files read through file: URLs, so no server is
 * needed. launch and await are shared with FirstPageTest and StartApp. launch sets the base URL on
 * the shared Global, runs the launcher, and polls until FirstPage is started. The tests check how
 * editions.xml lands in Global's nested lists, that an unreadable URL leaves Global empty while
 * FirstPage toasts and closes, and how the single Global holder behaves.
 */
package com.torlavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
	/** The stub server's files, read with no server. */
	static final String STUB_URL = new File("stubs/epaper/ipadepaperxml").toURI().toString();

	/** Runs the main looper until result gives something, while background threads finish. */
	static <T> T await(Callable<T> result) throws Exception {
		// 400 rounds of 25 ms each give about ten seconds. Each round first idles the main looper,
		// so runnables posted by background threads get to run.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T t = result.call();
			if (t != null)
				return t;
			Thread.sleep(25);
		}
		throw new AssertionError("timed out");
	}

	/** Starts the launcher with _str_url set to url, and returns the intent that it starts. */
	static Intent launch(String url) throws Exception {
		// This is the same holder that SplashScreen fetches in onCreate, so the URL must be set
		// before the activity is created.
		Global.getInstance(RuntimeEnvironment.getApplication())._str_url = url;
		final SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		Intent next = await(new Callable<Intent>() {
			public Intent call() {
				return shadowOf(splash).getNextStartedActivity();
			}
		});
		assertEquals(FirstPage.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		return next;
	}

	@Test
	public void fillsGlobalFromEditionsXmlAndOpensFirstPage() throws Exception {
		launch(STUB_URL);
		Global g = Global.getInstance(RuntimeEnvironment.getApplication());
		// listEdition holds one row: the codes in document order.
		assertEquals(Arrays.asList("md", "city"), g.listEdition.get(0));
		assertEquals(Arrays.asList("Page 1", "Page 2", "Page 3", "Page 4", "Page 5"), g.listEditionContents.get(0).get(0));
		assertEquals("Front page", g.listEditionContents.get(0).get(1).get(0));
		// Image paths resolve against the base URL, so city's second page becomes STUB_URL plus
		// "pages/city2.jpg".
		assertEquals(STUB_URL + "pages/city2.jpg", g.listEditionContents.get(1).get(2).get(1));
		assertEquals(Arrays.asList("Rain due on Friday", "New bridge opens"), g.listPdfContents.get(0).get(0).get(0));
		assertEquals("The river bridge opened to traffic after two years of work.", g.listPdfContents.get(0).get(0).get(1).get(1));
		// A page with no story elements still gets empty headline and text lists.
		assertEquals(0, g.listPdfContents.get(0).get(2).get(1).size());
	}

	@Test
	public void withNoConnectionFirstPageToastsAndCloses() throws Exception {
		launch(STUB_URL);
		// The first launch fills Global. The failing second launch must leave it empty, because
		// the lists are cleared before the download throws.
		Intent next = launch(STUB_URL + "missing/");
		assertTrue(Global.getInstance(RuntimeEnvironment.getApplication()).listEdition.isEmpty());
		FirstPage page = Robolectric.buildActivity(FirstPage.class, next).setup().get();
		assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
		assertTrue(page.isFinishing());
	}

	@Test
	public void globalIsOneHolderWithFolderUnderFilesDir() {
		Global g = Global.getInstance(RuntimeEnvironment.getApplication());
		// Once the holder exists, any context, even a wrapper with no base, gets the same holder.
		assertTrue(g == Global.getInstance(new ContextWrapper(null)));
		assertEquals(g.mContext.getFilesDir() + "/1Book", g.folderloc);
	}

	@Test
	public void globalKeepsNoScreenThatCreatedIt() throws Exception {
		// Clears the private static holder so that the next getInstance creates a new one.
		java.lang.reflect.Field instance = Global.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Global g = Global.getInstance(Robolectric.buildActivity(FirstPage.class).get());
		// Even when created from an activity, the holder keeps the application context.
		assertTrue(g.mContext == RuntimeEnvironment.getApplication());
	}
}
