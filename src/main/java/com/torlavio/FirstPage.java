/*
 * Builds the start screen in code: a custom action bar with a logo and a menu button, a left
 * drawer listing edition names, and a grid of page thumbnails for the selected edition. It writes
 * screen size, font size and density into the shared Global singleton before building views,
 * because ImageAdapter reads those values when it lays out cells. Tapping a drawer row calls
 * changegrid, which sets Global.gridindex and installs a new ImageAdapter so the grid reloads for
 * that edition. Tapping a grid cell records Global.pdfindex and opens SecondPage if that page has
 * content.
 */
package com.torlavio;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;

public class FirstPage extends Activity {
	int prevstate = 0;
	int currentstate = 0;
	Activity activity;
	static Context context;
	private AdView advertl;
	private AdRequest adRequest;
	private Global g;
	String fileurl, fileLocation;
	File fileOfXML;
	AlarmManager alarm;
	/**
	 * Raw display size in pixels, copied into Global so other classes size their views from it.
	 */
	int w, h;
	private ViewPager mPager;
	RelativeLayout supermain;
	TextView[] ednametv;
	WebView wv;
	PendingIntent pintent;
	GridView _gridView;
	/**
	 * Fixed at 1.5 in onCreate rather than read from the display; used only for grid spacing.
	 */
	float _density;
	/**
	 * Real display density, used to turn dp margins into pixels for the menu button.
	 */
	float logicalDensity;
	DrawerLayout dlayout;
	boolean menuflag = false;
	RelativeLayout.LayoutParams params;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		activity = this;
		// Global must be fetched first, because every later step reads or writes it.
		g = Global.getInstance(context);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		logicalDensity = metrics.density;
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayShowTitleEnabled(false);
		Display dis = getWindowManager().getDefaultDisplay();
		w = dis.getWidth();
		h = dis.getHeight();
		// Copied before any view is built, because the menu button size and ImageAdapter's cell
		// height both read g.h.
		g.w = w; g.h = h;

		

		// Densities not listed below keep the default 24; for example an xhdpi screen gets 18. The
		// value is later passed to setTextSize, which reads it in sp.
		g.fontsize = 24;
		switch (getResources().getDisplayMetrics().densityDpi) {
		case DisplayMetrics.DENSITY_HIGH:
			g.fontsize = 16;
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			g.fontsize = 18;
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			g.fontsize = 20;
			break;
		case DisplayMetrics.DENSITY_XXXHIGH:
			g.fontsize = 22;
			break;
		}
		dis.getMetrics(metrics);
		_density = 1.5f;

		g.density = _density;

		try {
			// DrawerLayout treats supermain, which has no gravity, as the content and l2scroll,
			// which has Gravity.START, as the sliding drawer.
			dlayout = new DrawerLayout(this);
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);

			dlayout.setLayoutParams(rlp);
			supermain = new RelativeLayout(this);
			dlayout.addView(supermain);
			supermain.setLayoutParams(new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			setContentView(dlayout);

			// Fetching Fonts
			Typeface tf = Typeface.createFromAsset(getAssets(), "BodytextBold.ttf");

			// Image View for Logo
			ImageView iv = new ImageView(this);

			iv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			iv.setScaleType(ScaleType.CENTER_INSIDE);
			iv.setImageResource(R.drawable.logoa);
			
			// Imageview for Menu button
			ImageView ivmenu = new ImageView(this);
			ivmenu.setImageResource(R.drawable.menuico);
			// Square button sized at 5% of screen height, e.g. h=1920 gives 96px. The margins
			// convert 5dp and 12dp with ceil, e.g. density 2.0 gives 10px and 24px.
			RelativeLayout.LayoutParams paramsmenu = new RelativeLayout.LayoutParams((int) (g.h * 0.05),
					(int) (g.h * 0.05));
			paramsmenu.setMargins((int) Math.ceil(5 * logicalDensity), (int) Math.ceil(12 * logicalDensity), 0, 0);
			ivmenu.setLayoutParams(paramsmenu);
			ivmenu.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Toggles the same START drawer that the user can also swipe open.
					if (dlayout.isDrawerOpen(Gravity.START)) {
						dlayout.closeDrawer(Gravity.START);
						menuflag = true;
					} else {
						dlayout.openDrawer(Gravity.START);
						menuflag = false;
					}

				}
			});

			// l1 for Action Bar
			LinearLayout l1 = new LinearLayout(this);

			// l1p for Action Bar Custom View
			RelativeLayout l1p = new RelativeLayout(this);
			l1p.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			// l1 Layout Parameters
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (g.h * 0.08));
			l1.setOrientation(LinearLayout.HORIZONTAL);
			params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			l1.setLayoutParams(params1);
			l1.setId(1);

			l1p.addView(iv);
			l1p.addView(ivmenu);
			// l1p has no layout rules, so the menu icon sits at the top-left over the full-size,
			// centered logo.
			getActionBar().setCustomView(l1p);

			l1.setBackgroundResource(R.drawable.border1);
			l1p.setBackgroundColor(Color.WHITE);
			

			ScrollView l2scroll = new ScrollView(this);
			l2scroll.setBackgroundColor(Color.WHITE);
			// The drawer panel is 70% of screen width, e.g. 1080px gives 756px.
			l2scroll.setLayoutParams(new DrawerLayout.LayoutParams((int) (w * 0.7), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

			LinearLayout l2 = new LinearLayout(this);

			// l2 Layout Parameters
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((int) (w * 0.7), ViewGroup.LayoutParams.MATCH_PARENT);
			l2.setOrientation(LinearLayout.VERTICAL);
			params2.addRule(RelativeLayout.BELOW, l1.getId());
			l2.setLayoutParams(params2);
			l2.setId(2);
			
			LinearLayout l2p = new LinearLayout(this);
			l2p.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			l2.addView(l2p);
			l2p.setBackgroundColor(Color.parseColor(g.edbarcolor));
			l2p.setOrientation(LinearLayout.VERTICAL);
			l2scroll.addView(l2);
			dlayout.addView(l2scroll);

			l2.setBackgroundResource(R.drawable.border4);
			
			// One row per entry of listEdition.get(0). If listEdition is empty, get(0) throws. If
			// that inner list is empty, ednametv[0] below throws. Either way the outer catch shows
			// the toast and closes the activity.
			ednametv = new TextView[g.listEdition.get(0).size()];
			for (int i = 0; i < g.listEdition.get(0).size(); i++) {

				final int finali = i;
				TextView tvul = new TextView(this);
				tvul.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
				tvul.setBackgroundColor(Color.BLACK);
				ednametv[i] = new TextView(this);
				// Each row is 10% of screen height.
				ednametv[i].setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (h * 0.1)));

				ednametv[i].setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
				if (g.listEdition.get(0).get(i).equalsIgnoreCase("md"))
					ednametv[i].setText("Main Edition");
				else
					ednametv[i].setText(g.listEdition.get(0).get(i));
				ednametv[i].setTextSize(g.fontsize + 2);
				ednametv[i].setTypeface(tf, Typeface.BOLD);
				ednametv[i].setTextColor(Color.parseColor(g.ednametxcolor));
				ednametv[i].setBackgroundColor(Color.parseColor("#5d0e67"));
			
				l2p.addView(ednametv[i]);
				// tvul is a 1px black divider placed after each row.
				l2p.addView(tvul);

				ednametv[i].setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							
							// The order matters: the old row is reset using gridindex before
							// changegrid overwrites it, and the new row is highlighted after. For
							// example, with row 0 selected, tapping row 2 resets row 0, sets
							// gridindex to 2 and highlights row 2.
							ednametv[g.gridindex].setBackgroundColor(Color.parseColor("#5d0e67"));
							changegrid(finali);
							ednametv[g.gridindex].setBackgroundColor(Color.parseColor("#fdb812"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
			// The first row is marked as selected to match gridindex = 0 set below. It uses
			// g.ednamecolor1, not the color applied on tap.
			ednametv[0].setBackgroundColor(Color.parseColor(g.ednamecolor1));

			// l3 which holds grid view
			RelativeLayout l3 = new RelativeLayout(this);
			RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			params3.addRule(RelativeLayout.BELOW, l1.getId());
			params3.addRule(RelativeLayout.RIGHT_OF, l2.getId());
			l3.setLayoutParams(params3);
			l3.setId(3);
			supermain.addView(l3);
			supermain.setBackgroundColor(Color.parseColor(g.gridviewbgcolor));
			
			// Image Adapter Class Reference and Setting to Grid View
			_gridView = new GridView(this);
			_gridView.setVerticalScrollBarEnabled(false);
			_gridView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			// The +0.5 rounds to the nearest pixel: 20 * 1.5 + 0.5 = 30.5 gives 30px of vertical
			// spacing, and the horizontal value works out to 15px.
			_gridView.setVerticalSpacing((int) (20 * _density + 0.5f));
			_gridView.setPadding(10, 10, 10, 10);
			_gridView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			_gridView.setHorizontalSpacing((int) (10 * _density + 0.5f));
			// Global outlives this activity, so the selection is reset to edition 0 before the
			// first adapter reads it.
			g.gridindex = 0;
			_gridView.setAdapter(new ImageAdapter(this));
			_gridView.setNumColumns(GridView.AUTO_FIT);
			l3.addView(_gridView);

			_gridView.setOnItemClickListener(new GridView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					g.pdfindex = position;
					// Only a page whose index-1 list in listPdfContents is non-empty opens
					// SecondPage; taps on other cells do nothing.
					if (g.listPdfContents.get(g.gridindex).get(g.pdfindex).get(1).size() > 0) {
						Intent _intent = new Intent(FirstPage.this, SecondPage.class);
						startActivity(_intent);
					}

				}
			});
		} catch (Exception e) {
			// Any exception during setup, such as empty edition data or a bad color string, ends
			// here.
			Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	/**
	 * A new adapter is installed so getCount and getView reread gridindex. Callers handle the
	 * drawer highlight around this call.
	 */
	public void changegrid(int position) {
		g.gridindex = position;
		_gridView.setAdapter(new ImageAdapter(this));
	}
}
