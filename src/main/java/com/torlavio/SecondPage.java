package com.torlavio;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.ArrayList;

/**
 * Shows the stories of the page tapped in FirstPage (g.pdfindex of the edition at g.gridindex) in
 * one WebView: each headline (field 0) as a heading, followed by its text (field 1).
 */
public class SecondPage extends Activity {
	private Global g;
	WebView wv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		g = Global.getInstance(this);
		ArrayList<ArrayList<String>> stories = g.listPdfContents.get(g.gridindex).get(g.pdfindex);
		StringBuilder html = new StringBuilder("<html><body>");
		for (int i = 0; i < stories.get(1).size(); i++) {
			html.append("<h1 style=\"font-size:" + g.HeadingSize + ";color:" + g.HeadingColor + "\">")
					.append(stories.get(0).get(i)).append("</h1>");
			html.append("<p style=\"font-size:" + g.storySize + "\">").append(stories.get(1).get(i)).append("</p>");
		}
		html.append("</body></html>");
		wv = new WebView(this);
		wv.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
		setContentView(wv);
	}
}
