/*
 * Checks FirstPage after the real launcher has filled Global from the stub files. Each test builds
 * a page from the intent that SplashScreenTest.launch returns, and the @After check requires that
 * the page is still open. The helpers build grid cells through the adapter, so captions and
 * thumbnails can be read without scrolling. The tests cover the drawer labels and toggle, the
 * grid's captions and cell height, a thumbnail load, switching editions, and opening a page's
 * stories in SecondPage.
 */
package com.torlavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FirstPageTest {
	FirstPage page;

	@Before
	public void start() throws Exception {
		// launch waits until SplashScreen has started FirstPage, so Global already holds the stub
		// editions when setup runs FirstPage's onCreate.
		page = Robolectric.buildActivity(FirstPage.class, SplashScreenTest.launch(SplashScreenTest.STUB_URL)).setup().get();
	}

	@After
	public void stillOpen() {
		// A page that finds no edition data finishes itself, as
		// withNoConnectionFirstPageToastsAndCloses shows, so this fails any test that ran without
		// data.
		assertFalse(page.isFinishing());
	}

	ViewGroup cell(int position) {
		// With no convertView, each call builds a fresh cell. Child 0 is the caption above, child
		// 1 the image and child 2 the caption below.
		return (ViewGroup) page._gridView.getAdapter().getView(position, null, page._gridView);
	}

	String caption(int position, int child) {
		return ((TextView) cell(position).getChildAt(child)).getText().toString();
	}

	@Test
	public void drawerListsEditionsWithMdAsMainEdition() {
		// The stub has two editions, "md" and "city"; "md" is labelled "Main Edition" and "city"
		// keeps its code.
		assertEquals(2, page.ednametv.length);
		assertEquals("Main Edition", page.ednametv[0].getText().toString());
		assertEquals("city", page.ednametv[1].getText().toString());
	}

	@Test
	public void gridShowsFourPagesWithCaptionsAboveAndBelow() {
		assertEquals(4, page._gridView.getCount());
		assertEquals("Front page", caption(0, 0));
		assertEquals("Page 1", caption(0, 2));
		assertEquals("Sports", caption(3, 0));
		assertTrue(page.h > 0);
		assertEquals(page.h / 2, cell(0).getLayoutParams().height);
	}

	@Test
	public void cellShowsThumbnailOfItsPage() throws Exception {
		final ImageView image = (ImageView) cell(1).getChildAt(1);
		// The thumbnail arrives from a background thread, so this polls until the drawable holds a
		// bitmap 80 pixels high.
		Bitmap shown = SplashScreenTest.await(new Callable<Bitmap>() {
			public Bitmap call() {
				Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
				return b.getHeight() == 80 ? b : null;
			}
		});
		assertEquals(60, shown.getWidth());
	}

	void settleDrawer() {
		// Idling one second lets the drawer's animation run, computeScroll advances its settling
		// scroll, and the last idle runs whatever that posts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		page.dlayout.computeScroll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void menuButtonOpensAndClosesDrawer() {
		// The same custom action-bar child both opens and closes the drawer.
		View menu = ((ViewGroup) page.getActionBar().getCustomView()).getChildAt(1);
		assertFalse(page.dlayout.isDrawerOpen(Gravity.START));
		menu.performClick();
		settleDrawer();
		assertTrue(page.dlayout.isDrawerOpen(Gravity.START));
		menu.performClick();
		settleDrawer();
		assertFalse(page.dlayout.isDrawerOpen(Gravity.START));
	}

	@Test
	public void choosingEditionShowsItsPagesAndMovesHighlight() {
		// Choosing "city" swaps the grid to its two pages and moves the #fdb812 highlight onto
		// that label.
		page.ednametv[1].performClick();
		assertEquals(2, page._gridView.getCount());
		assertEquals("City front", caption(0, 0));
		assertEquals(Color.parseColor("#fdb812"), ((ColorDrawable) page.ednametv[1].getBackground()).getColor());
		assertEquals(Color.parseColor("#5d0e67"), ((ColorDrawable) page.ednametv[0].getBackground()).getColor());
	}

	@Test
	public void pageWithStoriesOpensThemAndPageWithoutDoesNothing() {
		// Main-edition page 2 has no stories, so the click starts nothing; page 0 has two stories.
		page._gridView.performItemClick(null, 2, 0);
		assertNull(shadowOf(page).getNextStartedActivity());
		page._gridView.performItemClick(null, 0, 0);
		Intent next = shadowOf(page).getNextStartedActivity();
		SecondPage second = Robolectric.buildActivity(SecondPage.class, next).setup().get();
		// 55px, #000000 and 50px are the HeadingSize, HeadingColor and storySize values that
		// SecondPage reads from Global.
		String html = shadowOf(second.wv).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("<h1 style=\"font-size:55px;color:#000000\">Rain due on Friday</h1>"));
		assertTrue(html.contains("<p style=\"font-size:50px\">The weather office expects rain across the region from Friday morning.</p>"));
		// Each headline is followed directly by its own story text.
		assertTrue(html.contains(">New bridge opens</h1><p style=\"font-size:50px\">The river bridge opened"));
	}
}
