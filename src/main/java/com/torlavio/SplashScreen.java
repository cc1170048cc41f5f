package com.torlavio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Launcher: downloads editions.xml from g._str_url on a background thread, fills Global with it,
 * then opens FirstPage. When the download or parse fails, Global stays empty and FirstPage shows
 * its error.
 */
public class SplashScreen extends Activity {
	private Global g;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		g = Global.getInstance(this);
		new Thread(new Runnable() {
			public void run() {
				g.listEdition.clear();
				g.listEditionContents.clear();
				g.listPdfContents.clear();
				try {
					loadEditions();
				} catch (Exception e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					public void run() {
						startActivity(new Intent(SplashScreen.this, FirstPage.class));
						finish();
					}
				});
			}
		}).start();
	}

	/**
	 * Row 0 of listEdition gets the edition codes. For each edition, listEditionContents gets the
	 * captions below, the captions above and the page image URLs, and listPdfContents gets, for each
	 * page, its headlines and its story texts.
	 */
	void loadEditions() throws Exception {
		URL base = new URL(g._str_url);
		Document doc;
		InputStream in = new URL(base, "editions.xml").openStream();
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} finally {
			in.close();
		}
		ArrayList<String> codes = new ArrayList<String>();
		NodeList editions = doc.getElementsByTagName("edition");
		for (int e = 0; e < editions.getLength(); e++) {
			Element edition = (Element) editions.item(e);
			codes.add(edition.getAttribute("code"));
			ArrayList<ArrayList<String>> contents = new ArrayList<ArrayList<String>>();
			for (int i = 0; i < 3; i++)
				contents.add(new ArrayList<String>());
			ArrayList<ArrayList<ArrayList<String>>> pdfs = new ArrayList<ArrayList<ArrayList<String>>>();
			NodeList pages = edition.getElementsByTagName("page");
			for (int p = 0; p < pages.getLength(); p++) {
				Element page = (Element) pages.item(p);
				contents.get(0).add(page.getAttribute("below"));
				contents.get(1).add(page.getAttribute("above"));
				contents.get(2).add(new URL(base, page.getAttribute("image")).toString());
				ArrayList<String> headlines = new ArrayList<String>();
				ArrayList<String> texts = new ArrayList<String>();
				NodeList stories = page.getElementsByTagName("story");
				for (int s = 0; s < stories.getLength(); s++) {
					headlines.add(((Element) stories.item(s)).getAttribute("headline"));
					texts.add(stories.item(s).getTextContent());
				}
				ArrayList<ArrayList<String>> fields = new ArrayList<ArrayList<String>>();
				fields.add(headlines);
				fields.add(texts);
				pdfs.add(fields);
			}
			g.listEditionContents.add(contents);
			g.listPdfContents.add(pdfs);
		}
		g.listEdition.add(codes);
	}
}
