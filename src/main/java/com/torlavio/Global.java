/*
 * Process-wide singleton that holds the parsed edition data, the current selection and the display
 * and color settings shared by FirstPage and ImageAdapter. FirstPage writes the screen size, font
 * size, density and gridindex into it, and ImageAdapter reads them together with
 * listEditionContents to draw each grid cell. Every caller reaches the same object through
 * getInstance, so a value written in one place is what the other sees.
 */
package com.torlavio;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class Global extends Activity {
	/**
	 * FirstPage reads only index 0, as the list of edition names, one per drawer row; the entry
	 * "md" is shown as "Main Edition".
	 */
	public ArrayList<ArrayList<String>> listEdition = new ArrayList<ArrayList<String>>();                                                             
	                                                                                            
	/**
	 * For each edition, ImageAdapter uses index 2 as page image paths and indexes 0 and 1 as the
	 * captions below and above each thumbnail.
	 */
	public ArrayList<ArrayList<ArrayList<String>>> listEditionContents = new ArrayList<ArrayList<ArrayList<String>>>();                                 		                                       
	/**
	 * Indexed [edition][page]; FirstPage opens SecondPage only when element 1 of that entry is
	 * non-empty.
	 */
	public ArrayList<ArrayList<ArrayList<ArrayList<String>>>> listPdfContents = new ArrayList<ArrayList<ArrayList<ArrayList<String>>>>();
	public ArrayList<ArrayList<ArrayList<String>>> listCatContent = new ArrayList<ArrayList<ArrayList<String>>>();                                                             
	
	public ArrayList<ArrayList<String>> listboxidn = new ArrayList<ArrayList<String>>();
	       
	public ArrayList<ArrayList<String>> listparentidn = new ArrayList<ArrayList<String>>();
			
	public ArrayList<ArrayList<String>> listheadlinen = new ArrayList<ArrayList<String>>();
	
	public ArrayList<ArrayList<String>>listStoryDaten = new ArrayList<ArrayList<String>>();
	
	public ArrayList<ArrayList<String>> listimgpathn = new ArrayList<ArrayList<String>>();
	
	public ArrayList<ArrayList<String>> listthumimgn = new ArrayList<ArrayList<String>>();
	
	public ArrayList<ArrayList<String>> listlargeimgpathn = new ArrayList<ArrayList<String>>();
	
	public ArrayList<ArrayList<String>> listlargeimgn = new ArrayList<ArrayList<String>>();
	
	public ArrayList<ArrayList<String>> listdescripn = new ArrayList<ArrayList<String>>();
	
	public ArrayList<ArrayList<String>> listsynon = new ArrayList<ArrayList<String>>();
		
	public ArrayList<ArrayList<String>> listautorn = new ArrayList<ArrayList<String>>();
	
	public ArrayList<ArrayList<String>> listvideon = new ArrayList<ArrayList<String>>();
	
	public ArrayList<ArrayList<String>> listindexnon = new ArrayList<ArrayList<String>>();
	
	public ArrayList<ArrayList<String>> listcategoryn = new ArrayList<ArrayList<String>>();
	
	public ArrayList<ArrayList<ArrayList<String>>> pagedata;
										                                 		                                       
	

	
	 String testpdf;
	 String XMLStorage;
	 String _str_url = "http://www.epaper.example/ipadepaperxml/";
	 String _pdf_url = "http://www.epaper.example/ipadepaperxml/date/edition/date_category.xml";
	
	 String googleAddURL = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	 Boolean textf = false;
	 Boolean imagef = false;
	
	 int w, h;
	 private static Global instance;
	 Context mContext;
	 int _textSize;
	 /**
	  * The edition currently shown. FirstPage sets it and ImageAdapter reads it, so it must be
	  * valid before an adapter is attached.
	  */
	 int gridindex;
	 /**
	  * The grid position last tapped, set just before SecondPage starts.
	  */
	 int pdfindex;
	int maxdate = 4;
	boolean apphint = true;
	String folderloc;
	RelativeLayout[] webcontainer;
	
	// Color Globals
	String gridviewbgcolor = "#e1dede", ednamecolor1 = "#646464", ednamecolor2 = "#66000000";
	String ednametxcolor = "#ffffff";
	String edbarcolor = "#ffffff", logobarcolor = "#02ACF1";
	String gvimgtxtbg = "#5d0e67";
	String gvieimgtxtcolor = "#494F4F";
	String gvieimgtxtcolor1 = "#FFFFFF";
	/**
	 * FirstPage overwrites this according to screen density before building any views.
	 */
	int fontsize = 24;
	boolean iszoom = false;
	String pagercolor ="#FFDE2D";
	String pagertxtbgcolor="#66000000";
	String pagertxtcolor="#ffffff";
	String topbarcolor="#ffffff";
	String proghintcolor ="#ff1919";
	String HeadingSize = "55px", SubHeadingSize = "45px", CrocerrSize = "0px", BylineSize ="40px", HeadingColor = "#000000", SubHeadingColor = "#716c6a", CrocerrColor = "#ffffff", BylineColor = "#716c6a";
	boolean linereq =false;
	String storySize ="50px";
	/**
	 * Set by FirstPage to its fixed 1.5.
	 */
	float density;

	/**
	 * Only the application context of the first getInstance call is kept. folderloc sits under
	 * the app's private files directory.
	 */
	private Global(Context context) {
		mContext = context.getApplicationContext();
		folderloc = mContext.getFilesDir() + "/1Book";
	}

	
	public void setTextSize() {
		
	}
	/**
	 * The first caller's context creates the instance, and later contexts are ignored.
	 * synchronized keeps two threads from each creating an instance.
	 */
	public static synchronized Global getInstance(Context mcontext) {
		if (instance == null) {
			instance = new Global(mcontext);
		}
		return instance;
	}
		

	
    /**
     * Always stores 12 in _textSize and returns it.
     */
    public int setTextSizeDisply(){
		   _textSize =12; // 12sp
		
		return _textSize;
		
	}
	
	
}
