/*
 * Shows one record of a book database as two WebViews, with the main text on top and its
 * commentary below, and handles paging, favourites and the reading position. onCreate seeds
 * default font preferences, copies the intent extras into searchQuery, bookName, pageIndex and
 * subPage, and calls loadTafsir. loadTafsir fetches a '%'-separated record, Base64-decodes its two
 * text fields, wraps them in styled HTML and loads both views. Each listener class is constructed
 * with the activity itself. onPause and onBackPressed write bookName, searchQuery and pageIndex to
 * the "user" preferences, and updateFavIcon checks a separate favourites database.
 */
package com.games.zabin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sydevo.VerticalSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi") public class matn extends Activity
{
	String plainText;
	
	Editable searchInput;
	/**
	 * Same object as this, kept as a final field so helper classes such as BookContainer can reach
	 * a Context through the activity.
	 */
	final Context context = this ;
	SharedPreferences fontPrefs=null;
SharedPreferences.Editor prefsEditor = null;
	boolean restored=false;
	String podcastId;

	WebView mWebView;
	ProgressBar spinner;

	TextView progresss;

	private ImageView favButton;
	private ImageView nextButton;
	private ImageView prevButton;

	private ImageView settingsButton;
	private ImageView circleView;
	private ImageView vasatView;
	
	private VerticalSeekBar verticalSeekBar;

	TextView pagekolitext;
	private BookDatabaseHelper db;
	private TextView onvan;

	String searchQuery;
	String dbName;
	 
	 private String favFlag;
	ScrollView scrollView;
	private String scrollAmod = "0";
	/**
	 * The initial 320 stands only if no branch of onCreate overwrites it; onPause and
	 * onBackPressed persist whatever value it holds.
	 */
	int pageIndex = 320;
	int subPage = 1;
	int currentPage = 1;
	String dbPath = "";

	WebView mWebView2;
	String bookName;
	/**
	 * Returns the default display's height in pixels, from Display.getSize on API levels above 12
	 * and from the older getHeight below that; a 1080x1920 portrait screen gives 1920.0.
	 */
	static public double getScreenHeight(Context context2) 
	{
		int height;
		WindowManager windowManager = (WindowManager) context2.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();

		if (Build.VERSION.SDK_INT > 12) 
		{
			Point size = new Point();
			display.getSize(size);
			height = size.y;
		} 
		else 
		{
			height = display.getHeight();
		}
		return height;
	}
	int fontSizeBase = 25;
	float savedScroll;
	boolean fromSavedState = false;

	final List diacritics = new ArrayList<>(Arrays.asList("\u064e", "\u064d", "\u0653",
			"\u0651", "\u06db", "\u06d6", "\u06d7", "\u06da", "\u064f", "\u0650", "\u0670", "\u064c", "\u064b", "\u0650", "\u0652"));

	final List ligatureChars = new ArrayList<>(Arrays.asList("\ufe85", "\ufe86",
			"\u0624", "\ufe93", "\ufe94", "\u0629", "\ufea9", "\ufeaa", "\u062f", ">", "<", "{", "}", "[", "]", "\ufefc",
			"\ufefb", "\ufef8", "\ufef7", "\ufefa", "\ufef9", "\u06d6", "\u06d7", "\u06da", "\ufef6", "\ufef5", "\u0621", "\ufe80", "\u0621",
			"\ufeed", "\u0648", "\ufeee", "\ufeaf", "\ufeb0", "\u0632", "\ufead", "\ufeae", "\u0631", "\ufeab", "\ufeac", "\u0630", "\ufb8a",
			"\ufb8b", "\u0698", "\ufe82", "\ufe81", "\u0627", "\u0622", "\u0623", "\u0625", "\ufe84", "\ufb51", "\ufe83", "\ufe84", "\ufe87",
			"\ufe88", "(", ")", ",", "\u00ab", ".", "\u00bb", "\ufd3e", "\ufd3f"));

	/**
	 * Renders one record as two HTML pages: the main text into mainm and the commentary into
	 * tafsirwv. next == 1 reads through getPageData, any other value through getPageByOrder.
	 * Needs db, favIcon, onvan and pagekolitext to be set first, as onCreate does.
	 */
	final void loadTafsir(String seas,
			String name, int page, int next) {

		// Every colour, font, size and line height below comes from the FontColor preferences that
		// onCreate seeds on first run; a missing key is concatenated into the HTML as the text
		// null.
		SharedPreferences fontSettings = getApplicationContext()
				.getSharedPreferences("FontColor", Context.MODE_PRIVATE);
		
		// favFlag comes from the fav extra and defaults to "0". This first icon choice is replaced
		// by updateFavIcon at the end of the method, which reads the favourites database.
		if(this.favFlag.equals("1")) 
		{
			favIcon.setVisibility(View.VISIBLE );
			
				favIcon.setBackgroundResource(R.drawable.favon);
				favIcon.getLayoutParams().height = 40;
		        favIcon.getLayoutParams().width = 5;
		}
	
		else 
		{
		favIcon.setVisibility(View.VISIBLE );
			favIcon.setBackgroundResource(R.drawable.favoff);
			favIcon.getLayoutParams().height = 40;
	        favIcon.getLayoutParams().width = 5;
		}

		// Integer.parseInt throws NumberFormatException if fontsizeasli is absent or not numeric.
		// With the seeded "24", Arabic body text is 24px, and fa2 and the commentary page use the
		// half size of 12px.
		int baseSize  =Integer.parseInt(fontSettings.getString("fontsizeasli", null)); // font size in pixels
		
		String to = (String) fontSettings.getString("fontsize", null);
		
		// The four div openers differ only by background and size: tafsirs1 uses fontbgcolor at
		// fontsize, tafsirs uses fontbgcolorasli at fontsize, aslt uses fontbgcolorasli at
		// fontsizeasli, and fa2 uses fontbgcolor at half of fontsizeasli.
		String tafsirs1 = " <div width='99%' style=\"padding:8px;margin-bottom:3px;border: 2px solid #8EB41F;color: "+fontSettings.getString("fontcolor",
						 null)+"; background-color: "+fontSettings.getString("fontbgcolor",
								 null)+";direction:rtl;text-align:justify;font-size:"+to+"px;\"> ";
		String tafsirs = " <div width='99%' style=\"padding:8px;margin-bottom:3px;border: 2px solid #8EB41F;color: "+fontSettings.getString("fontcolor",
				 null)+"; background-color: "+fontSettings.getString("fontbgcolorasli",
						 null)+";direction:rtl;text-align:justify;font-size:"+to+"px;\"> ";
		String aslt = " <div width='99%' style=\"padding:8px;margin-bottom:3px;border: 2px solid #8EB41F;color: "+fontSettings.getString("fontcolor",
				 null)+"; background-color: "+fontSettings.getString("fontbgcolorasli",
						 null)+";direction:rtl;text-align:justify;font-size:"+baseSize+"px;\"> ";
		String fa2 = " <div style=\"color: "+fontSettings.getString("fontcolor",
				 null)+"; background-color: "+fontSettings.getString("fontbgcolor",
						 null)+";direction:rtl;text-align:justify;font-size:"+String.valueOf(baseSize/2)+"px;\"> ";

		// The book database stays open only for the record read below. It is closed before
		// updateFavIcon opens the favourites database.
		db.openDatabase();

		Base64Decoder decoder = new Base64Decoder();

		String plain = "", tafsir = "", ttl = "";

		// the record's fields are separated by '%'
		String[] row;
// Both lookups return one string that is split on '%'. The resulting fields are then read by fixed
// index.
if(next == 1) {
		 row = db.getPageData("content", seas, name, page + "").split("%");
}
else
{
	 row = db.getPageByOrder("content", seas, name, page + "").split("%");
}

		// Field 0 is the main text and field 1 the commentary, both in Base64. A decode failure is
		// only printed and leaves data or dataf null, so the new String calls below then throw
		// NullPointerException.
		byte[] data = null;
		byte[] dataf = null;

		try {
			data = decoder.decode(row[0]);
			dataf = decoder.decode(row[1]);

		} catch (Exception e) {
			e.printStackTrace();

		}

		// Field 5 is both the title and the book name, field 6 the search key, field 3 the
		// language tag, and fields 2 and 4 are extra commentary lines. A record with fewer than
		// seven fields throws ArrayIndexOutOfBoundsException here.
		ttl = row[5];
		onvan.setText(ttl);
		searchQuery =row[6];
		bookName =row[5];

		// Decodes with the platform default charset, which is UTF-8 on Android.
		plain = new String(data);

		tafsir = new String(dataf) + "<br>" + row[2] + "<br>"
				+ row[4];
		// plainText keeps the decoded text before any of the HTML rewriting below.
		plainText = plain ;
	
		
		// For "fa" records, newlines become <br>, both comma forms get spaces around them, and
		// each period ends a line, so "a,b.c" becomes "a , b.<br>c".
		if (row[3].equals("fa")) {
			plain = plain.replace("\n", "<br>");
			plain = plain.replaceAll("\u060c|,", " , ");
			plain = plain.replace(".", ".<br>");
		}
		Log.d("tafsiiiir",tafsir);

		LinearLayout lp = (LinearLayout) findViewById(R.id.Lineartafsir);
		vasatView = (ImageView) findViewById(R.id.vasat);
		ScrollView will = (ScrollView) findViewById(R.id.scrolasli);
		verticalSeekBar = (VerticalSeekBar) findViewById(R.id.seekBarvert);

		String tafsirs2 = "";
		String tafsi="";
		// A commentary shorter than 5 characters contributes only the heading. The 40-character
		// test then empties tafsi unless heading plus text reach 40 characters, and the next check
		// is true exactly when tafsi was emptied.
		if (tafsir.length() < 5)
			tafsi = " <b>\u062a\u0641\u0633\u06cc\u0631 \u06cc\u0627 \u062a\u0631\u062c\u0645\u0647</b> <br>";
		else
			tafsi = " <b>\u062a\u0641\u0633\u06cc\u0631 \u06cc\u0627 \u062a\u0631\u062c\u0645\u0647</b> <br>"+tafsir;
		if(tafsi.length() < 40)
			tafsi="";
		if (tafsi.length() < 40) {
			vasatView.setVisibility(View.GONE);
			lp.setVisibility(View.GONE);
			// Without commentary, the middle image and commentary pane are hidden, the main scroll
			// area takes the screen height plus 20, and the seek bar is rescaled. On a 1920-pixel
			// screen the max becomes 2120 and the progress 1940.
			will.getLayoutParams().height = (int) getScreenHeight(this)+20;
			verticalSeekBar.setMax((int) getScreenHeight(this) + 200);
			verticalSeekBar.setProgress((int) getScreenHeight(this) + 20);
			
		} else {
			vasatView.setVisibility(View.VISIBLE);
			lp.setVisibility(View.VISIBLE);
		}

		row[3].equals("vid");
		if (row[3].equals("fa")) {
			// Segments are laid out in split order. Those containing the marker tested next are
			// dropped, and those with a trimmed length of 1 or less are skipped. From the segment
			// that is exactly <hr/> onward, every segment uses fa2.
			String[] stringanma = plain.split("\u00ac");
			int flag = 0;

			for (int i = 0; i < stringanma.length; i++) {
				String tafsiss = stringanma[i] + "        ";
				if (tafsiss.contains("\u0635:"))
					continue;
				if (tafsiss.trim().length() > 1) {
					if (stringanma[i].trim().equals("<hr/>"))
						flag = 1;
					// Before <hr/>, even positions get tafsirs and odd ones tafsirs1, counting
					// every segment including skipped ones. For example, segments A, B, <hr/>, C
					// get tafsirs, tafsirs1, fa2, fa2.
					if (flag == 0) {
						if (i % 2 == 0) {
							tafsirs2 += tafsirs + stringanma[i].trim() + "   "
									+ "<br/></div> ";
						} else {
							tafsirs2 += tafsirs1 + stringanma[i]
									+ "</div> ";

						}
					} else
						tafsirs2 += fa2 + stringanma[i] + "</div> ";
				}
			}
		} else if (row[3].equals("ar")) {

			// For "ar", index 0, the text before the first '%', is never shown. A segment starting
			// with '~' has its tildes turned into spaces, is reshaped and set in aslt; any other
			// segment goes into tafsirs1 unchanged.
			String[] stringanma = plain.split("%");
			int FUCK = 0;
			for (int i = FUCK + 1; i < stringanma.length; i++) {
				int bs = stringanma[i].indexOf("~");
				String tafsiss = stringanma[i].replace("~", " ")
						+ "        ";
				if (bs == 0) {

					String stringanma2 = stringanma[i].replace("~",
							" ");

					stringanma2 = reshapeArabic(stringanma2.trim() + "   ");
					tafsirs2 += aslt + (stringanma2) + " </div> ";
				} else {
					tafsirs2 += tafsirs1 + stringanma[i] + " </div> ";
				}

			}
		} else {
			// Any other language tag puts the whole text in a single tafsirs1 block.
			tafsirs2 += tafsirs1 + plain + " </div> ";
		}

		// Each match of this pattern is swapped for an invisible 1px absolutely positioned div.
		tafsirs2 = tafsirs2.replaceAll("\u00a00",
				" <div style=\"position: absolute; display:none;font-size:1px;\">\u200d\u00a0</div> ");


		String siz = "";
		// The body font size follows the language: fontsize for "fa" and fontsizeasli for every
		// other tag.
		if (row[3].equals("fa"))
		{
			siz = fontSettings.getString("fontsize",
					 null);
		}
		else
		{
			siz = (String) fontSettings.getString("fontsizeasli", null);
		}

		String header1 = null;
		String header22 = null;
		if (row[3].equals("ar")) {
			header1 = "<html><head>\n" + "  <style type=\"text/css\"> \n" + " @font-face { font-family: 'Homa'; src: url('"+fontSettings.getString("fontarabic",
					 null)+"');}" + "   @font-face { \n"
					+ "       font-family: fontar; \n"
					+ "       src: url(\"file:///android_asset/"+fontSettings.getString("fontarabic",
							 null)+"\") \n" + "   } \n" + "   body { \n"
					+ "       font-family: 'fontar'; \n"
					+ "       text-align:justify; \n"
					+ "       direction:rtl; \n"
					+ "       line-height: "+fontSettings.getString("spacevertical",
							 null)+"  \n"
					+ "   } \n"
					+ "  </style>"
					+ "</head> \n"
					+ "  <body style='background-color:"+fontSettings.getString("fontbgcolorasli",
							 null)+" ;direction:rtl;text-align:justify;color:"+fontSettings.getString("fontcolor",
									 null)+" ;font-size:"+siz+"px ;margin: 5px 5px 5px 5px;'>\n"
					+ "  <div style='border: #000000 20px;"
							+ "background-color:"+fontSettings.getString("fontbgcolorasli",
									 null)+" ;direction:rtl;text-align:justify;'>" + tafsirs2 +
							"</br></br>    </br></div>\n"
					+ "  </body>\n" + "</html>";
		} else {
			header1 = "<html><head>\n"
					+ "  <style type=\"text/css\"> \n"+" @font-face { font-family: 'Homa'; src: url('"+fontSettings.getString("fontfarsi",
							 null)+"');}" + "   @font-face { \n"
					+ "       font-family: fontar; \n"
					+ "       src: url(\"file:///android_asset/"+fontSettings.getString("fontfarsi",
							 null)+"\") \n" + "   } \n" + "   body { \n"
					+ "       font-family: 'fontar'; \n"
					+ "       text-align:justify; \n"
					+ "       direction:rtl; \n"
					+ "       line-height: "+fontSettings.getString("spacevertical",
							 null)+"  \n"
					+ "   } \n"
					+ "  </style>"
					+ "</head> \n"
					+ "  <body style='background-color:"+fontSettings.getString("fontbgcolorasli",
							 null)+" ;direction:rtl;text-align:justify;color:"+fontSettings.getString("fontcolor",
									 null)+" ;font-size:"+siz+"px ;margin: 5px 5px 5px 5px;'>\n"
					+ "  <div style='border: #000000 20px;"
							+ "background-color:"+fontSettings.getString("fontbgcolorasli",
									 null)+" ;direction:rtl;text-align:justify;'>" + tafsirs2 +
							"</br></br>    </br></div>\n"
					+ "  </body>\n" + "</html>";
		}
		
		String mohtava = null;

		mohtava = tafsi.replace("\u00ac", "<br>");

		header22 = "<html>\n"
				+ "  <style type=\"text/css\"> \n"+"  @font-face { \n"
				+ "  font-family: 'fontfa'; \n"
				+ "   src: url(\"file:///android_asset/"+fontSettings.getString("fontfarsi",
						 null)+"\") \n"
				+ "  font-weight: normal; \n"
				+ "  font-style: normal;  } \n"
				+ "   @font-face { \n"
				+ "       font-family: MyFont; \n"
				+ "       src: url(\"file:///android_asset/"+fontSettings.getString("fontfarsi",
						 null)+"\") \n" + "   } \n" + "   body { \n"
				+ "       font-family: fontfa; \n"
				+ "       text-align:justify; \n"
				+ "       direction:rtl; \n"
				+ "       line-height: "+fontSettings.getString("spacevertical",
						 null)+"  \n"
				+ "   } \n"
				+ "  </style> \n"
				+ "  <body style='background-color:"+fontSettings.getString("fontbgcolor",
						 null)+" ;direction:rtl;text-align:justify;color:"+fontSettings.getString("fontcolor",
								 null)+" ;font-size:"+baseSize/2+"px ;margin: 5px 5px 5px 5px;'>\n"
				+ "  <div style='border: #000000 20px;"
						+ "background-color:"+fontSettings.getString("fontbgcolor",
								 null)+" ;direction:rtl;text-align:justify;'>" + mohtava +
						"</br></br></br></div>\n"
				+ "  </body>\n" + "</html>";

		mWebView = (ObservableWebView) findViewById(R.id.mainm);

		WebSettings webSettings = mWebView.getSettings();

		webSettings.setBuiltInZoomControls(true);

		webSettings.setSupportZoom(true);

		 // The asset base URL lets the relative url() in the first @font-face resolve against the
		 // app's assets.
		 mWebView.loadDataWithBaseURL("file:///android_asset/", header1, "text/html", "UTF-8",
		 "null");
		// A ScrollRatio returned by onRetainNonConfigurationInstance before a configuration change
		// comes back here. Its fraction goes into savedScroll, and neither field is reset when
		// none is present.
		final ScrollRatio scrollInfo = (ScrollRatio) getLastNonConfigurationInstance();
		if (scrollInfo != null) {
			fromSavedState = true;
			savedScroll = scrollInfo.scale;
		}

		mWebView.setWebViewClient(new BookWebViewClient(this));
		spinner = (ProgressBar) findViewById(R.id.progressBar);
	        progresss = (TextView) findViewById(R.id.wait);
        spinner.setVisibility(View.GONE);
        progresss.setVisibility(View.GONE);
        
		mWebView2 = (ObservableWebView) findViewById(R.id.tafsirwv);
		

		mWebView.getSettings().setLightTouchEnabled(true);

		mWebView2.loadDataWithBaseURL("file:///android_asset//", header22,
				"text/html", "UTF-8", "null");

		// Shows the subPage field, which this method itself never changes.
		pagekolitext.setText(subPage + "");

		db.close();
		updateFavIcon();

	}



	// CUSTOM METHODS+++++++++++++++++++++++++++++++++++++++++++++++++++++++
	public int getLayoutHeight(int resId) {
		
	        // Posts a LayoutHeightUpdater to the Linearvert layout with a shared AtomicInteger and
	        // returns that integer's value at the moment of the call. The posted task runs later
	        // on the UI thread's queue, after this method returns.
	        final LinearLayout cl = (LinearLayout) findViewById(R.id.Linearvert);
	        final AtomicInteger value = new AtomicInteger();
	        cl.post(new LayoutHeightUpdater(this, value, resId, cl));
	        return value.get();

	        
}
	/**
	 * Each character is shaped from a window of three neighbours before and three after, and
	 * shapeChar gets the flag 1 only for the first character. Missing neighbours near the start
	 * are single spaces. Because the loop looks three ahead, it stops four characters before the
	 * end, and callers pad the text with spaces.
	 */
	public String reshapeArabic(String yazi) {
		ArabicShaper arabicShaper = new ArabicShaper();

		// deger starts as null, so the first += yields text beginning with "null"; the replace
		// calls before each return strip that text.
		String deger = null;
		String alt1 = " ";
		String alt2 = " ", alt3 = " ";
		for (int i = 0; i < yazi.length() - 4; i++) {

			if (i == 0) {
				deger += arabicShaper.shapeChar(
						Character.toString(yazi.charAt(i)), alt1, alt2, alt3,
						Character.toString(yazi.charAt(i + 1)),
						Character.toString(yazi.charAt(i + 2)),
						Character.toString(yazi.charAt(i + 3)), 1);

			} else if (i == 1) {
				deger += arabicShaper.shapeChar(
						Character.toString(yazi.charAt(i)),
						Character.toString(yazi.charAt(i - 1)), alt3, alt2,
						Character.toString(yazi.charAt(i + 1)),
						Character.toString(yazi.charAt(i + 2)),
						Character.toString(yazi.charAt(i + 3)), 0);
			} else if (i == 2) {

				deger += arabicShaper.shapeChar(
						Character.toString(yazi.charAt(i)),
						Character.toString(yazi.charAt(i - 1)),
						Character.toString(yazi.charAt(i - 2)), alt2,
						Character.toString(yazi.charAt(i + 1)),
						Character.toString(yazi.charAt(i + 2)),
						Character.toString(yazi.charAt(i + 3)), 0);

			} else {
				deger += arabicShaper.shapeChar(
						Character.toString(yazi.charAt(i)),
						Character.toString(yazi.charAt(i - 1)),
						Character.toString(yazi.charAt(i - 2)),
						Character.toString(yazi.charAt(i - 3)),
						Character.toString(yazi.charAt(i + 1)),
						Character.toString(yazi.charAt(i + 2)),
						Character.toString(yazi.charAt(i + 3)), 0);
			}

		}

		deger = ArabicTextConverter.convertText(deger);

		// After conversion, every Unicode combining mark (\p{M}) is wrapped in a font tag whose
		// colour is read from preferences.
		Pattern p = Pattern.compile("(\\p{M})"); // combining marks

		StringBuffer sb = null;
		// colour every combining mark

		sb = new StringBuffer(deger.length());
		Matcher m = p.matcher(deger);
		int counter = 0;
		 
		// Reads the colour from the fonterabcolor preferences file and reassigns the shared
		// fontPrefs field, which onCreate had pointed at FontColor.
		fontPrefs = getApplicationContext()
				.getSharedPreferences("fonterabcolor", Context.MODE_PRIVATE);
		while (m.find()) {
			counter++;
			m.appendReplacement(sb, "<font color='" + fontPrefs.getString("fonterabcolor",
					 null)+"'>" + m.group(1) + "</font>");

		}

		m.appendTail(sb);
		// The coloured, shaped output is used only when more than 4 marks were found. Otherwise
		// the original yazi is returned, so a segment with 3 vowel marks comes back unshaped.
		if (counter > 4) {
			deger = sb.toString().replace("null", "");
			return deger;
		}
		deger = yazi.replace("null", "");

		return deger;
	}
//END CUSTOM METHODS=========================================================
	protected void showPageDialog()
	{
	    // The book database is open only to count seasons. That count becomes both the seek bar
	    // maximum and the bound given to the label listener.
	    db.openDatabase();
		
		int counter = db.countSeasons("content");
		
		LayoutInflater li = LayoutInflater.from(matn.this);
		View promptsView = li.inflate(R.layout.input_dialog, null);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				this);

		alertDialogBuilder.setView(promptsView);

		final TextView PageSelectorLabel = (TextView) promptsView
				.findViewById(R.id.textView);
		final SeekBar pageSeekbar = (SeekBar) promptsView.findViewById(R.id.seekpage);

		// set dialog message
		pageSeekbar.setOnSeekBarChangeListener(new PageSeekBarLabelListener(matn.this, PageSelectorLabel, pageSeekbar, counter));
		
		// The label listener, attached just above, is already in place when setMax and setProgress
		// run, so it receives the changes they make.
		pageSeekbar.setMax(counter);
		pageSeekbar.setProgress(currentPage);

		// The dialog is not cancelable, so only the confirm or cancel button closes it.
		// PageSelectDialogListener gets the seek bar to read the chosen page.
		alertDialogBuilder
				.setCancelable(false)
				.setPositiveButton("\u062a\u0627\u06cc\u06cc\u062f",new PageSelectDialogListener(matn.this, pageSeekbar))
				.setNegativeButton("\u0644\u063a\u0648",new PageDialogCancelListener(matn.this));
		db.close();
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}
	@Override
	protected void onPause() {


		// Persists bookName, searchQuery and pageIndex under the keys name, sea and page. commit
		// writes synchronously, before super.onPause runs.
		userPrefs = getApplicationContext()
				.getSharedPreferences("user", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = userPrefs.edit();
		prefsEditor.putString("name", bookName);
		prefsEditor.putString("sea", searchQuery);
		prefsEditor.putInt("page", pageIndex);
		prefsEditor.commit();
		super.onPause();
	
	}
	private SharedPreferences userPrefs;
	ImageView favIcon;
	
	public void updateFavIcon()
	{
		// Favourites live in a separate database beside the books, opened new on each call.
		favDb = new BookDatabaseHelper(context,
				G.dataDir + "/", "databases");
		favDb.openDatabase();
		
		// A favoriteState of 2 marks the current searchQuery and bookName as a favourite, and
		// every other value shows the off icon. Both branches make the icon visible and size it 40
		// by 5.
		final int res = favDb.favoriteState("Fav", searchQuery, bookName);
		if (res==2) {
		favIcon.setVisibility(View.VISIBLE );
		
			favIcon.setBackgroundResource(R.drawable.favon);
			favIcon.getLayoutParams().height = 40;
	        favIcon.getLayoutParams().width = 5;
		}
		
		else {
		favIcon.setVisibility(View.VISIBLE );
		favIcon.setBackgroundResource(R.drawable.favoff);
			favIcon.getLayoutParams().height = 40;
	        favIcon.getLayoutParams().width = 5;
		
		}
		favDb.close();
		
	}
	@Override
	public void onBackPressed() {

		// Saves the same three values as onPause and then finishes the activity; onPause then runs
		// and writes them again.
		userPrefs = getApplicationContext()
				.getSharedPreferences("user", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = userPrefs.edit();
		prefsEditor.putString("name", bookName);
		prefsEditor.putString("sea", searchQuery);
		prefsEditor.putInt("page", pageIndex);
		prefsEditor.commit();
		finish();


	}
	BookDatabaseHelper favDb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView or Android throws. With
		// FLAG_FULLSCREEN, it leaves the layout without a title or status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE );
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.matnbook);
		 fontPrefs = getApplicationContext()
					.getSharedPreferences("FontColor", Context.MODE_PRIVATE);
		 // A missing fontarabic is taken as the first run, and every FontColor key that loadTafsir
		 // reads is seeded at once; later runs keep whatever values are stored.
		 if(fontPrefs.getString("fontarabic",
				 null)==null)
		 {
		 prefsEditor = fontPrefs.edit();
			prefsEditor.putString("fontarabic", "Neirizi.ttf");
			prefsEditor.putString("fontfarsi", "homa.ttf");
			prefsEditor.putString("fontcolor", "#000000");
			prefsEditor.putString("fonterabcolor", "#FF0000");
			prefsEditor.putString("fontbgcolor", "#FFFFCC");
			prefsEditor.putString("bierab", "0");
			prefsEditor.putString("fontbgcolorasli", "#D5FFD5");
			prefsEditor.putString("fontbgcoloryekdar", "#f0f0bb");
			prefsEditor.putString("fontsize", "18");
			prefsEditor.putString("fontsizeasli", "24");
			prefsEditor.putString("spacevertical", "180%");
			prefsEditor.commit();
		 }

		 
		scrollView = (ScrollView) findViewById(R.id.scrolasli);
		mWebView2 = (ObservableWebView) findViewById(R.id.tafsirwv);
		// Touch handling is attached to both WebViews: PageSwipeListener on the commentary and
		// PageFlingListener on the main text.
		mWebView2.setOnTouchListener(new PageSwipeListener(this, this));
		
		  ((ObservableWebView) findViewById(R.id.mainm)).setOnTouchListener(new PageFlingListener(matn.this, this));

		verticalSeekBar = (VerticalSeekBar) findViewById(R.id.seekBarvert);


		verticalSeekBar.setOnSeekBarChangeListener(new PageSeekListener(this));
 
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// dbPath becomes G.dataDir/dbname/. The idPodcast and fav extras default to "0" when
			// absent.
			dbPath = G.dataDir + "/" + bundle.getString("dbname")
					+ "/";
			dbName = bundle.getString("dbname");
			if(bundle.getString("idPodcast")!=null) {
			 podcastId = bundle.getString("idPodcast");
			}
			else {
				podcastId ="0";
			}
			if(bundle.getString("fav")!=null) {
			 favFlag = bundle.getString("fav");
			}
			else {
				favFlag  ="0";
			}
		}
		db = new BookDatabaseHelper(matn.this, dbPath,
				"database");

		favButton = (ImageView) findViewById(R.id.row_matn_fav);
		nextButton = (ImageView) findViewById(R.id.main_matn_i_next);
		prevButton = (ImageView) findViewById(R.id.main_matn_i_pre);
		settingsButton = (ImageView) findViewById(R.id.settings);
		circleView = (ImageView) findViewById(R.id.circle);
		// favIcon and favButton are the same row_matn_fav view. updateFavIcon restyles it, and its
		// click opens the BookContainer dialog.
		favIcon = (ImageView) findViewById(R.id.row_matn_fav);
		onvan = (TextView) findViewById(R.id.onvan);

		pagekolitext = (TextView) findViewById(R.id.pagekolitext);

		// This is the initial seek bar scale, giving max 1720 and progress 1520 on a 1920-pixel
		// screen. loadTafsir rescales it when the record has no commentary.
		verticalSeekBar.setMax((int) getScreenHeight(this)-200);
		verticalSeekBar.setProgress((int) getScreenHeight(this) - 400);

		// settingback chooses which extras hold the position and must be present, since equals is
		// called on it. "1" and "2" read the same sett keys, "fav" also reads the scroll and
		// podcast extras, and any other value loads no page. Page extras go through
		// Integer.parseInt and must be numeric.
		String settingBack = bundle.getString("settingback");

		if (settingBack.equals("0")) {
			searchQuery = bundle.getString("sea");
			bookName = bundle.getString("name");
			pageIndex = Integer.parseInt(bundle.getString("page"));
			subPage = Integer
					.parseInt(bundle.getString("page2"));
			// next is 0 here, so the record comes through getPageByOrder.
			loadTafsir(searchQuery, bookName, subPage, 0);

		} else if (settingBack.equals("1")) {
			searchQuery = bundle.getString("seasett");
			bookName = bundle.getString("namesett");
			subPage = Integer.parseInt(bundle
					.getString("pagesett"));
			pageIndex = Integer.parseInt(bundle
					.getString("page1sett"));

			loadTafsir(searchQuery, bookName, subPage, 0);
		} 
		
		else if (settingBack.equals("2")) {
			searchQuery = bundle.getString("seasett");
			bookName = bundle.getString("namesett");
			subPage = Integer.parseInt(bundle
					.getString("pagesett"));
			

			pageIndex = Integer.parseInt(bundle
					.getString("page1sett"));


			loadTafsir(searchQuery, bookName, subPage, 0);
		} 
		 else if (settingBack.equals("fav"))
		{
			searchQuery = bundle.getString("sea");
			bookName = bundle.getString("name");
			scrollAmod = bundle.getString("amodscrol");
			pageIndex = Integer.parseInt(bundle.getString("page"));
			subPage = Integer
					.parseInt(bundle.getString("page1"));
			podcastId = bundle.getString("idPodcast");
			loadTafsir(searchQuery, bookName, subPage, 0);
			scrollView.scrollTo(0,  scrollView.getTop());
		scrollView.scrollTo(0,  -500);


		} 

		pagekolitext.setOnTouchListener(new ContentTouchListener(this));

		nextButton.setOnClickListener(new NextPageClickListener(this));
		circleView.setOnClickListener(new ShareClickListener(this));
		
		favButton.setOnClickListener(new BookContainer(this));
		settingsButton.setOnClickListener(new OpenSettingsListener(this));
	
		prevButton.setOnClickListener(new PrevPageListener(this));
		
		
	}

	/**
	 * Returns (scrollY - top) / contentHeight; scrollY 600, top 100 and content height 1000 give
	 * 0.5. A zero content height gives infinity or NaN through float division rather than an
	 * exception.
	 */
	private float getScrollFraction(WebView web) {
		int top = (int) web.getTop();

		int h = (int) web.getContentHeight();
		int pos = (int) web.getScrollY() - top;

		return (float) pos / (float) h;

	}

	@Override
	public Object onRetainNonConfigurationInstance() {

		// Only the main text view's scroll fraction is carried across the configuration change,
		// and loadTafsir reads it back.
		final ScrollRatio c = new ScrollRatio();
		c.scale = getScrollFraction(mWebView);
		return c;
	}


}
