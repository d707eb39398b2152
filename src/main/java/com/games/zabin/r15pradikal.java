/*
 * Runs a form screen of 45 check boxes laid out as 15 rows of three cells, plus one row check box
 * per row and a mode spinner. Cell clicks go through onCheckBoxClicked to computeTotal, which
 * multiplies the checked-cell count of every row, refreshes each row's pattern in rowValues, and
 * drops the row mark of any row without exactly one checked cell. validateSelection copies row
 * marks into selectionFlags and caps how many may stay set under the chosen mode. A confirmPlan
 * method then expands the marked rows into comma-separated combination strings in combinations,
 * prices them with totalPrice and asks for confirmation. showForm sends them one at a time through
 * submitForm.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

public class r15pradikal extends Activity
{
	
	/**
	 * Compared in validateSelection against the spinner's mode labels; the initial "1" matches
	 * none of them, so no row is counted until it is set to a label.
	 */
	public static String selectionMode = "1";
	public String fontName="BZarBd.ttf";
	/**
	 * User value Base64-decoded from the second string loadSavedData keeps; onCreate sends the
	 * user to the login screen when it is empty, and showForm passes it to submitForm.
	 */
	public String decodedUser="";
	/**
	 * Number of rows the loops walk. The four 16-slot arrays below are only used at indexes 0..14,
	 * so raising this past 16 would overrun them.
	 */
	private int rowCount=15;
	int pollCount=0;
	int formPrice=0;
	int selectedCount=0;
	int currentIndex=0;
	/**
	 * Row indexes of the marked rows in ascending order, written by collectSelectedIndices from
	 * slot 0 up. Slots past the current count keep whatever an earlier call left there.
	 */
	String[] selectedIndices = new String[] { "0", "0","0","0","0","0","0","0","0","0","0","0","0","0","0","0" };
	/**
	 * One "1"/"0" flag per row: set from the row boxes in validateSelection, and forced to "0" by
	 * computeTotal for any row without exactly one checked cell.
	 */
	String[] selectionFlags = new String[] { "0", "0","0","0","0","0","0","0","0","0","0","0","0","0","0","0" };
	/**
	 * Pattern of each row's three cells as "l" (checked) or "m" (unchecked), with no trailing
	 * comma, e.g. "m,l,m"; rebuilt on every computeTotal call and empty when no cell in the row is
	 * checked.
	 */
	private String[] rowValues = new String[] { "0", "0","0","0","0","0","0","0","0","0","0","0","0","0","0","0" };
	/**
	 * Scratch rows for building one combination: fillRange copies rowValues in, then the
	 * confirmPlan methods overwrite the marked rows before joining all 15 with commas.
	 */
	private String[] resultRows= new String[] { "0", "0","0","0","0","0","0","0","0","0","0","0","0","0","0","0" };
	/**
	 * Built combination strings, each 15 row patterns joined and ended by commas, so 45 tokens;
	 * totalPrice sums them and showForm picks one by position.
	 */
	ArrayList combinations = new ArrayList();
	/**
	 * Combination most recently handed to submitForm by showForm.
	 */
	public String currentCombo;
	public static String lastResult="";
	public static String serverResponse="";
	//formviewer
	TextView timesText;
	TextView moneyText;
	TextView priceText1;
	TextView priceText2;
	TextView priceText3;
	TextView priceText4;
	TextView priceText5;
	TextView priceText6;
	TextView priceText7;
	TextView priceText8;
	TextView priceText9;
	TextView priceText10;
	TextView priceText11;
	TextView priceText12;
	TextView priceText13;
	TextView priceText14;
	TextView priceText15;
	TextView priceText16;
	TextView priceText17;
	TextView priceText18;
	TextView priceText19;
	TextView priceText20;
	TextView priceText21;
	TextView priceText22;
	TextView priceText23;
	TextView priceText24;
	TextView priceText25;
	TextView priceText26;
	TextView priceText27;
	TextView priceText28;
	TextView priceText29;
	TextView priceText30;
    CheckBox rowBox1;
    CheckBox rowBox2;
    CheckBox rowBox3;
    CheckBox rowBox4;
    CheckBox rowBox5;
    CheckBox rowBox6;
    CheckBox rowBox7;
    CheckBox rowBox8;
    CheckBox rowBox9;
    CheckBox rowBox10;
    CheckBox rowBox11;
    CheckBox rowBox12;
    CheckBox rowBox13;
    CheckBox rowBox14;
    CheckBox rowBox15;
    CheckBox rowBox16;
	CheckBox cellBox1;
	CheckBox cellBox2;
	CheckBox cellBox3;
	CheckBox cellBox4;
	CheckBox cellBox5;
	CheckBox cellBox6;
	CheckBox cellBox7;
	CheckBox cellBox8;
	CheckBox cellBox9;
	CheckBox cellBox10;
	CheckBox cellBox11;
	CheckBox cellBox12;
	CheckBox cellBox13;
	CheckBox cellBox14;
	CheckBox cellBox15;
	CheckBox cellBox16;
	CheckBox cellBox17;
	CheckBox cellBox18;
	CheckBox cellBox19;
	CheckBox cellBox20;
	CheckBox cellBox21;
	CheckBox cellBox22;
	CheckBox cellBox23;
	CheckBox cellBox24;
	CheckBox cellBox25;
	CheckBox cellBox26;
	CheckBox cellBox27;
	CheckBox cellBox28;
	CheckBox cellBox29;
	CheckBox cellBox30;
	CheckBox cellBox31;
	CheckBox cellBox32;
	CheckBox cellBox33;
	CheckBox cellBox34;
	CheckBox cellBox35;
	CheckBox cellBox36;
	CheckBox cellBox37;
	CheckBox cellBox38;
	CheckBox cellBox39;
	CheckBox cellBox40;
	CheckBox cellBox41;
	CheckBox cellBox42;
	CheckBox cellBox43;
	CheckBox cellBox44;
	CheckBox cellBox45;
	private ImageView okImage;
	private ImageView clearImage;
	/**
	 * Shown by computeTotal only while no cell in any row is checked, hidden otherwise.
	 */
	private TextView tipsText;
	/**
	 * Mode selector filled in onCreate; its first entry is a placeholder that validateSelection
	 * rejects.
	 */
	Spinner spinner;
	
	/**
	 * Rounds f to an int, sending exact halves down instead of up. The trick is the fractional
	 * part left after adding 0.5: it is zero only when f ends in exactly .5.
	 */
	public static int roundValue(float f) {
		 
		  // Truncation of f + 0.5 rounds to nearest for non-negative f: 2.7 gives 3 and 2.2 gives
		  // 2.
		  int i = (int) (f + 0.5f);
		  float f2 = f + 0.5f - i;
		 
		  // For f = 2.5, i is 3 and f2 is 0, so (int) f returns 2; for f = 2.7, f2 is 0.2 and i =
		  // 3 is returned. For a whole f such as 37, f2 is 0.5 and 37 comes back unchanged.
		  return f2 % 2.0f == 0.0f ? (int) f : i;
		 
		 }
	
	/**
	 * Scores one row of a combination string by how many of its three tokens equal "l": three give
	 * 3, two give 2, one gives 1, none gives 0. Any other token ("m", "0", empty) counts as not
	 * "l". A mode of 5 returns 0 whatever the tokens.
	 */
	private int scoreTriple(String x,String y,String z,int mode)
    {
    	int flag=0;
    	// Every caller in this class passes 0, so the count below is always taken.
    	if(mode!=5)
    	{
	    	if(x.equals("l") && y.equals("l") && z.equals("l"))
		  	{//l,l,l
		  	flag=3;	
		  	}
		  	else if(!x.equals("l") && y.equals("l") && z.equals("l"))
		  	{//m,l,l
		  	flag=2;	
		  	}
		  	else if(x.equals("l") && !y.equals("l") && z.equals("l"))
		  	{//l,m,l
		  	flag=2;
		  	}
		  	else if(x.equals("l") && y.equals("l") && !z.equals("l"))
		  	{//l,l,m
		  	flag=2;
		  	}
		  	else if(!x.equals("l") && !y.equals("l") && z.equals("l"))
		  	{//m,m,l
		  	flag=1;
		  	}
		  	else if(!x.equals("l") && y.equals("l") && !z.equals("l"))
		  	{//m,l,m
		  	flag=1;
		  	}
		  	else if(x.equals("l") && !y.equals("l") && !z.equals("l"))
		  	{//l,m,m
		  	flag=1;
		  	}
	    	
    	}
    	// Stays 0 when no token is "l" because none of the branches above matches that case.
    	return flag;
    }
    
    /**
     * Turns the checked state of one row's three cells into its pattern string, "l" for checked
     * and "m" for not. val 5 always gives "m,m,m"; val 0 appends a trailing comma; any other val
     * gives the bare pattern, which computeTotal stores with val 1.
     */
    private String triplePattern(CheckBox x,CheckBox y,CheckBox z,int val)
    {
    	String codex="";
    	
    	// This branch ignores the boxes entirely, so "m,m,m" is produced only here.
    	if(val==5)
    		codex="m,m,m";
    	else
    	{
    		// The seven branches cover every mix with at least one checked box; with all three
    		// unchecked none matches and the empty string is returned.
    		if(x.isChecked() && y.isChecked() && z.isChecked())
			{	//l,l,l
				// The trailing comma is what lets callers join rows by simple concatenation;
				// computeTotal asks for the bare form because the confirmPlan loops add their own
				// commas.
				if(val==0)
					codex="l,l,l,";
				else
					codex="l,l,l";
			}
			else if(!x.isChecked() && y.isChecked() && z.isChecked())
			{		//m,l,l
				if(val==0)
					codex="m,l,l,";
				else
					codex="m,l,l";
			}
			else if(x.isChecked() && !y.isChecked() && z.isChecked())
			{		//l,m,l
				if(val==0)
					codex="l,m,l,";
				else
					codex="l,m,l";
			}
			else if(x.isChecked() && y.isChecked() && !z.isChecked())
			{		//l,l,m
				if(val==0)
					codex="l,l,m,";
				else
					codex="l,l,m";
			}
			else if(!x.isChecked() && !y.isChecked() && z.isChecked())
			{		//m,m,l
				if(val==0)
					codex="m,m,l,";
				else
					codex="m,m,l";
			}
			else if(!x.isChecked() && y.isChecked() && !z.isChecked())
			{		//m,l,m
				if(val==0)
					codex="m,l,m,";
				else
					codex="m,l,m";
			}
			else if(x.isChecked() && !y.isChecked() && !z.isChecked())
			{		//l,m,m
				if(val==0)
					codex="l,m,m,";
				else
					codex="l,m,m";
			}
    	}
		// Example: only the middle box checked with val 1 gives "m,l,m"; with val 0 it gives
		// "m,l,m,".
		return codex;
    }
	
	/**
	 * Base64-decodes s with android.util.Base64 DEFAULT flags, using the platform default charset
	 * both to get the input bytes and to build the result. Malformed input makes Base64.decode
	 * throw IllegalArgumentException, which is not caught here.
	 */
	public static String decodeBase64(String s)
	{
	    return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
	}
	
	/**
	 * Copies rowValues into resultRows for every index from from to to, both ends included, so
	 * fillRange(0, rowCount-1) resets all 15 rows to their current patterns.
	 */
	private void fillRange(int from,int to)
	{
		for(int i=from;i<=to;i++)
		{
			resultRows[i]=rowValues[i];
		}
	}
	
	/**
	 * Sends one combination with the given user, times and prices values through SubmitFormTask,
	 * then shows a wait dialog and starts a timer that runs ResultPollTask once a second.
	 */
	private void submitForm(String user,String codes,String times,String prices){
		// execute() returns at once, so the dialog and timer below start while the request is
		// still in flight.
		SubmitFormTask codetest = new SubmitFormTask(ApiEndpoints.p15Url,codes,user,times,prices);
		codetest.execute();
	    final ProgressDialog pDialog;	
		// The dialog is built on this activity, so the activity must still be showing when
		// submitForm is called.
		pDialog = new ProgressDialog(this);
	    pDialog.setMessage(ArabicTextShaper.shape("کمی صبر کنید"));
	    pDialog.show();
	    final Timer pT = new Timer();
		// First run after 1 ms, then every 1000 ms. Nothing in this method cancels the timer or
		// dismisses the dialog; both are handed to ResultPollTask together with the request
		// values.
		pT.scheduleAtFixedRate(new ResultPollTask(this,pDialog,pT,codes,user,times,prices), 1, 1000);
	}
	
	/**
	 * Same count as scoreTriple but read from the check boxes' current state: 3, 2, 1 or 0 checked
	 * boxes give 3, 2, 1 or 0. A t of 5 always gives 0; computeTotal passes 0.
	 */
	final int scoreBoxes(CheckBox x,CheckBox y,CheckBox z,int t)
	{
    	int flag=0;
    	// With no box checked none of the branches matches and flag stays 0, which is what makes
    	// computeTotal's product drop to 0 for an empty row.
    	if(t!=5)
    	{
	    	if(x.isChecked() && y.isChecked() && z.isChecked())
		  	{//l,l,l
		  	flag=3;	
		  	}
		  	else if(!x.isChecked() && y.isChecked() && z.isChecked())
		  	{//m,l,l
		  	flag=2;	
		  	}
		  	else if(x.isChecked() && !y.isChecked() && z.isChecked())
		  	{//l,m,l
		  	flag=2;
		  	}
		  	else if(x.isChecked() && y.isChecked() && !z.isChecked())
		  	{//l,l,m
		  	flag=2;
		  	}
		  	else if(!x.isChecked() && !y.isChecked() && z.isChecked())
		  	{//m,m,l
		  	flag=1;
		  	}
		  	else if(!x.isChecked() && y.isChecked() && !z.isChecked())
		  	{//m,l,m
		  	flag=1;
		  	}
		  	else if(x.isChecked() && !y.isChecked() && !z.isChecked())
		  	{//l,m,m
		  	flag=1;
		  	}
	    	
    	}
    	return flag;
	}
	
	/**
	 * mode 1 shows the fifteen row boxes and any other value hides them with GONE, which also
	 * takes them out of the layout.
	 */
	void setRowsVisible(int mode){ 
	  
		if(mode==1)
		{
			rowBox1.setVisibility(View.VISIBLE);
			rowBox2.setVisibility(View.VISIBLE);
			rowBox3.setVisibility(View.VISIBLE);
			rowBox4.setVisibility(View.VISIBLE);
			rowBox5.setVisibility(View.VISIBLE);
			rowBox6.setVisibility(View.VISIBLE);
			rowBox7.setVisibility(View.VISIBLE);
			rowBox8.setVisibility(View.VISIBLE);
			rowBox9.setVisibility(View.VISIBLE);
			rowBox10.setVisibility(View.VISIBLE);
			rowBox11.setVisibility(View.VISIBLE);
			rowBox12.setVisibility(View.VISIBLE);
			rowBox13.setVisibility(View.VISIBLE);
			rowBox14.setVisibility(View.VISIBLE);
			rowBox15.setVisibility(View.VISIBLE);
		}
		else
		{
			rowBox1.setVisibility(View.GONE);
			rowBox2.setVisibility(View.GONE);
			rowBox3.setVisibility(View.GONE);
			rowBox4.setVisibility(View.GONE);
			rowBox5.setVisibility(View.GONE);
			rowBox6.setVisibility(View.GONE);
			rowBox7.setVisibility(View.GONE);
			rowBox8.setVisibility(View.GONE);
			rowBox9.setVisibility(View.GONE);
			rowBox10.setVisibility(View.GONE);
			rowBox11.setVisibility(View.GONE);
			rowBox12.setVisibility(View.GONE);
			rowBox13.setVisibility(View.GONE);
			rowBox14.setVisibility(View.GONE);
			rowBox15.setVisibility(View.GONE);
		}
	
	}
	
	/**
	 * Sets each of the 45 cells' button image from a "-"-separated string: the first number is the
	 * scale maximum and the next 45 are per-cell values, each mapped to one of 101 images.
	 */
	@SuppressWarnings("deprecation")

	final void setButtonDrawables(String strs)
	{
		// Images 0..100 in order, so a computed index must stay within 0..100.
		Integer[] images = { R.drawable.a0_min, R.drawable.a1_min,R.drawable.a2_min,R.drawable.a3_min,R.drawable.a4_min,R.drawable.a5_min,R.drawable.a6_min,R.drawable.a7_min,R.drawable.a8_min,R.drawable.a9_min,R.drawable.a10_min,R.drawable.a11_min,R.drawable.a12_min,R.drawable.a13_min,R.drawable.a14_min,R.drawable.a15_min,R.drawable.a16_min,R.drawable.a17_min,R.drawable.a18_min,R.drawable.a19_min,R.drawable.a20_min,R.drawable.a21_min,R.drawable.a22_min,R.drawable.a23_min,R.drawable.a24_min,R.drawable.a25_min,R.drawable.a26_min,R.drawable.a27_min,R.drawable.a28_min,R.drawable.a29_min,R.drawable.a30_min
			, R.drawable.a31_min,R.drawable.a32_min,R.drawable.a33_min,R.drawable.a34_min,R.drawable.a35_min,R.drawable.a36_min,R.drawable.a37_min,R.drawable.a38_min,R.drawable.a39_min,R.drawable.a40_min,R.drawable.a41_min,R.drawable.a42_min,R.drawable.a43_min,R.drawable.a44_min,R.drawable.a45_min,R.drawable.a46_min,R.drawable.a47_min,R.drawable.a48_min,R.drawable.a49_min,R.drawable.a50_min,R.drawable.a51_min,R.drawable.a52_min,R.drawable.a53_min,R.drawable.a54_min,R.drawable.a55_min,R.drawable.a56_min,R.drawable.a57_min,R.drawable.a58_min,R.drawable.a59_min,R.drawable.a60_min
			, R.drawable.a61_min,R.drawable.a62_min,R.drawable.a63_min,R.drawable.a64_min,R.drawable.a65_min,R.drawable.a66_min,R.drawable.a67_min,R.drawable.a68_min,R.drawable.a69_min,R.drawable.a70_min,R.drawable.a71_min,R.drawable.a72_min,R.drawable.a73_min,R.drawable.a74_min,R.drawable.a75_min,R.drawable.a76_min,R.drawable.a77_min,R.drawable.a78_min,R.drawable.a79_min,R.drawable.a80_min,R.drawable.a81_min,R.drawable.a82_min,R.drawable.a83_min,R.drawable.a84_min,R.drawable.a85_min,R.drawable.a86_min,R.drawable.a87_min,R.drawable.a88_min,R.drawable.a89_min,R.drawable.a90_min
			, R.drawable.a91_min,R.drawable.a92_min,R.drawable.a93_min,R.drawable.a94_min,R.drawable.a95_min,R.drawable.a96_min,R.drawable.a97_min,R.drawable.a98_min,R.drawable.a99_min,R.drawable.a100_min};

		int i=0;
		int max=0;
		float reg=0;
		// strs needs at least 46 fields, otherwise vals[i] throws ArrayIndexOutOfBoundsException
		// for the last cells.
		String[] vals = strs.split("-");
		max=Integer.parseInt(vals[0]);
		// A zero maximum is turned into 1 so the division below cannot fail with
		// ArithmeticException; with a maximum of 1 each value must then be 0 or 1 to keep the
		// index in range.
		max=(max==0?1:max);
		CheckBox[] cellBoxes = {
		cellBox1,cellBox2,cellBox3,cellBox4,cellBox5,
		cellBox6,cellBox7,cellBox8,cellBox9,cellBox10,
		cellBox11,cellBox12,cellBox13,cellBox14,cellBox15,
		cellBox16,cellBox17,cellBox18,cellBox19,cellBox20,
		cellBox21,cellBox22,cellBox23,cellBox24,cellBox25,
		cellBox26,cellBox27,cellBox28,cellBox29,cellBox30,
		cellBox31,cellBox32,cellBox33,cellBox34,cellBox35,
		cellBox36,cellBox37,cellBox38,cellBox39,cellBox40,
		cellBox41,cellBox42,cellBox43,cellBox44,cellBox45
		};
		
		// each value is scaled against vals[0] to pick one of the 0..100 icons
		for(i=1;i<=cellBoxes.length;i++)
		{
			// The multiply and divide are done in int before the float assignment, so reg is
			// always whole: value 3 with maximum 8 gives 300/8 = 37, not 37.5. A value above the
			// maximum yields an index over 100.
			reg=(Integer.parseInt(vals[i])*100)/max;
			// Because reg is whole, roundValue hands it back unchanged and the cell gets image
			// number reg.
			cellBoxes[i-1].setButtonDrawable(images[roundValue(reg)]);
		}
		
	}

	/**
	 * Starts a countdown to 65 minutes before the time given in ETA. ETA is
	 * "year,month,day,hour,minute" with a 1-based month, e.g. "2024,5,10,12,0".
	 */
	final void startCountdown(String ETA)
	{
		final long ms;
		
		final Date date = new Date();
		// The current time is formatted and split back into fields only so both calendars are
		// built the same way from year..second values.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
		String datetime=sdf.format(date);
		// vals holds year, month, day, hour, minute and second of now, in that order, as produced
		// by the pattern above.
		String[] vals = datetime.split(":");
		Calendar cal1 = Calendar.getInstance();	
		// Both calendars are given the month minus one, as Calendar months start at 0, so ETA must
		// use the same 1-based month numbering as the formatter for the two times to compare.
		cal1.set(Integer.valueOf(vals[0]),Integer.valueOf(vals[1])-1,Integer.valueOf(vals[2]),Integer.valueOf(vals[3]),Integer.valueOf(vals[4]),Integer.valueOf(vals[5]));
		Calendar cal2 = Calendar.getInstance();
		// ETA needs at least five comma-separated integers; fewer fields throw
		// ArrayIndexOutOfBoundsException and non-numbers throw NumberFormatException.
		vals = ETA.split(",");
		// Seconds are set to 0, so the deadline is always on a whole minute.
		cal2.set(Integer.valueOf(vals[0]),Integer.valueOf(vals[1])-1,Integer.valueOf(vals[2]),Integer.valueOf(vals[3]),Integer.valueOf(vals[4]),0);
		
		// Moves the deadline 65 minutes earlier. Example: now 10:00:00 and ETA 12:00 on the same
		// day gives 10:55, so ms below is 55 minutes, 3,300,000.
		cal2.add(Calendar.MINUTE,-65);
		long start = cal1.getTimeInMillis();
		long end = cal2.getTimeInMillis();
		// When the ETA is less than 65 minutes away, ms comes out zero or negative.
		ms=end-start;
		// Ticks every 1000 ms over ms milliseconds; the timer receives this activity as well.
		new TrialCountdownTimer(this,ms, 1000).start();
		
	}
	
	/**
	 * Reads db.unf under G.dataDir as a fixed sequence of ints and UTF strings and appends five of
	 * the strings to records. The reads must match the writer's order exactly; any shift puts the
	 * wrong strings into records.
	 */
	private void loadSavedData()
	{
		ObjectInputStream input = null;
		try {
		String dbtables=G.dataDir+"/db.unf";
		// The file must have been written with ObjectOutputStream, because the constructor reads
		// and checks the stream header first.
		input = new ObjectInputStream(new FileInputStream(dbtables));
					// Values read but not kept are still consumed so the following reads stay
					// aligned.
					input.readInt();
					input.readUTF();
					// First kept string becomes records[0].
					records.add(input.readUTF());
					input.readUTF();
					input.readUTF();
					input.readUTF();
					// Second kept string becomes records[1], the one onCreate Base64-decodes into
					// decodedUser.
					records.add(input.readUTF());
					input.readInt();
					input.readUTF();
					records.add(input.readUTF());
					input.readUTF();
					records.add(input.readUTF());
					input.readInt();
					input.readUTF();
					records.add(input.readUTF());
					input.readUTF();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		finally {
			// Closing in finally releases the file on both the success and the failure path; input
			// is null only when opening failed.
			try {
		
				 if(input!=null) input.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Sends a NoePostTask request for user, then shows a wait dialog and polls every second with
	 * ProgressTimerTask2, which receives the dialog and the timer.
	 */
	private void startPoll(String user)
	{
		// The third argument is passed through to NoePostTask as given.
		NoePostTask AjaxPoll = new NoePostTask(ApiEndpoints.team15FemaleUrl,user,"p15prad");
		AjaxPoll.execute();
		final ProgressDialog pDialog;	
		pDialog = new ProgressDialog(this);
		pDialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		pDialog.show();
		final Timer pT = new Timer();
		// As in submitForm, the timer is not cancelled here; stopping it rests with the task that
		// holds it.
		pT.scheduleAtFixedRate(new ProgressTimerTask2(this,pDialog,pT,user), 1, 1000);
	}
	
	/**
	 * Maps a row pattern with one checked cell to the pattern with the other two cells checked:
	 * "l,m,m" to "m,l,l", "m,l,m" to "l,m,l", "m,m,l" to "l,l,m".
	 */
	private String mirrorPattern(String m)
	{
		// Default for every other input, including "l,l,l", two-cell patterns and the empty string
		// of a row with no checked cell.
		String p="m,m,m";
		if(m.equals("l,m,m"))
			p="m,l,l";
		else if(m.equals("m,l,m"))
			p="l,m,l";
		else if(m.equals("m,m,l"))
			p="l,l,m";
		// Marked rows reach this method with exactly one checked cell, because computeTotal clears
		// the mark of any other row, so one of the three mappings above applies.
		return p;
	}

	/**
	 * Recomputes the total after a cell click, writes the amount line and shows or hides the row
	 * boxes.
	 */
	final void onCheckBoxClicked()
	{
		formPrice=computeTotal();
		// Above 972 the real total is shown; at or below it the text shows a fixed 960 instead.
		if(formPrice>972)
		{
		moneyText.setText(" "+"مبلغ هدیه فرم پایه "+String.valueOf(formPrice)+" تومان ");
		setRowsVisible(1);
		}
		else
		{
		// Below this line the amount text no longer depends on formPrice.
		moneyText.setText(" "+"مبلغ هدیه فرم پایه "+" 960  "+"تومان ");		
		// Row boxes stay visible while at least one cell is checked in every row (any positive
		// product); a row with nothing checked drops the product to 0 and hides them.
		if(formPrice>0)
		setRowsVisible(1);
		else
		setRowsVisible(0);
		}
	}

	/**
	 * Ends this activity; onCreate uses it before opening the login screen.
	 */
	final void closeScreen()
	{
		finish();
	}

	/**
	 * Looks up every view used by the class and styles the thirty T text views. Must run after
	 * setContentView and before any method that touches a view, since all of them read these
	 * fields.
	 */
	private void bindViews()
	{		
		TableLayout tl=(TableLayout)findViewById(R.id.padding);
		float form_width =0;
		// getWidth() is deprecated but still returns the display width in pixels; the int division
		// by 2 happens before the float assignment.
		form_width=((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()/2;
		// The table is padded on its left by half the screen width.
		tl.setPadding((int) form_width,0,0,0);
		tipsText = (TextView) findViewById(R.id.tipstext);
		okImage=(ImageView) findViewById(R.id.index_ok);
		clearImage=(ImageView) findViewById(R.id.index_clear);
		timesText= (TextView) findViewById(R.id.times);
		
		// Cells C1..C45 are bound in order, so cells 3k+1..3k+3 form row k+1 in computeTotal and
		// setButtonDrawables.
		cellBox1 = (CheckBox) findViewById(R.id.C1);
		
		cellBox2 = (CheckBox) findViewById(R.id.C2);
		cellBox3 = (CheckBox) findViewById(R.id.C3);
		cellBox4 = (CheckBox) findViewById(R.id.C4);
		cellBox5 = (CheckBox) findViewById(R.id.C5);
		cellBox6 = (CheckBox) findViewById(R.id.C6);
		cellBox7 = (CheckBox) findViewById(R.id.C7);
		cellBox8 = (CheckBox) findViewById(R.id.C8);

		cellBox9 = (CheckBox) findViewById(R.id.C9);

		cellBox10 = (CheckBox) findViewById(R.id.C10);
		cellBox11 = (CheckBox) findViewById(R.id.C11);
		cellBox12 = (CheckBox) findViewById(R.id.C12);
		cellBox13 = (CheckBox) findViewById(R.id.C13);
		cellBox14 = (CheckBox) findViewById(R.id.C14);
		cellBox15 = (CheckBox) findViewById(R.id.C15);
		cellBox16 = (CheckBox) findViewById(R.id.C16);
		cellBox17 = (CheckBox) findViewById(R.id.C17);
		cellBox18 = (CheckBox) findViewById(R.id.C18);
		cellBox19 = (CheckBox) findViewById(R.id.C19);

		cellBox20 = (CheckBox) findViewById(R.id.C20);
		cellBox21 = (CheckBox) findViewById(R.id.C21);

		cellBox22 = (CheckBox) findViewById(R.id.C22);
		cellBox23 = (CheckBox) findViewById(R.id.C23);

		cellBox24 = (CheckBox) findViewById(R.id.C24);
		cellBox25 = (CheckBox) findViewById(R.id.C25);
		cellBox26 = (CheckBox) findViewById(R.id.C26);
		cellBox27 = (CheckBox) findViewById(R.id.C27);
		cellBox28 = (CheckBox) findViewById(R.id.C28);
		cellBox29 = (CheckBox) findViewById(R.id.C29);
		cellBox30 = (CheckBox) findViewById(R.id.C30);
		cellBox31 = (CheckBox) findViewById(R.id.C31);
		cellBox32 = (CheckBox) findViewById(R.id.C32);
		cellBox33 = (CheckBox) findViewById(R.id.C33);
		cellBox34 = (CheckBox) findViewById(R.id.C34);
		cellBox35 = (CheckBox) findViewById(R.id.C35);
		cellBox36 = (CheckBox) findViewById(R.id.C36);
		cellBox37 = (CheckBox) findViewById(R.id.C37);
		cellBox38 = (CheckBox) findViewById(R.id.C38);
		cellBox39 = (CheckBox) findViewById(R.id.C39);
		cellBox40 = (CheckBox) findViewById(R.id.C40);
		cellBox41 = (CheckBox) findViewById(R.id.C41);
		cellBox42 = (CheckBox) findViewById(R.id.C42);
		cellBox43 = (CheckBox) findViewById(R.id.C43);
		cellBox44 = (CheckBox) findViewById(R.id.C44);
		cellBox45 = (CheckBox) findViewById(R.id.C45);
		moneyText = (TextView) findViewById(R.id.moneym);
		//formviewer
					priceText1 = (TextView) findViewById(R.id.T1);
					priceText2 = (TextView) findViewById(R.id.T2);
					priceText3 = (TextView) findViewById(R.id.T3);
					priceText4 = (TextView) findViewById(R.id.T4);
					priceText5 = (TextView) findViewById(R.id.T5);
					priceText6 = (TextView) findViewById(R.id.T6);
					priceText7 = (TextView) findViewById(R.id.T7);
					priceText8 = (TextView) findViewById(R.id.T8);
					priceText9 = (TextView) findViewById(R.id.T9);
					priceText10 = (TextView) findViewById(R.id.T10);
					priceText11 = (TextView) findViewById(R.id.T11);
					priceText12 = (TextView) findViewById(R.id.T12);
					priceText13 = (TextView) findViewById(R.id.T13);
					priceText14 = (TextView) findViewById(R.id.T14);
					priceText15 = (TextView) findViewById(R.id.T15);
					priceText16 = (TextView) findViewById(R.id.T16);
					priceText17 = (TextView) findViewById(R.id.T17);
					priceText18 = (TextView) findViewById(R.id.T18);
					priceText19 = (TextView) findViewById(R.id.T19);
					priceText20 = (TextView) findViewById(R.id.T20);
					priceText21 = (TextView) findViewById(R.id.T21);
					priceText22 = (TextView) findViewById(R.id.T22);
					priceText23 = (TextView) findViewById(R.id.T23);
					priceText24 = (TextView) findViewById(R.id.T24);
					priceText25 = (TextView) findViewById(R.id.T25);
					priceText26 = (TextView) findViewById(R.id.T26);
					priceText27 = (TextView) findViewById(R.id.T27);
					priceText28 = (TextView) findViewById(R.id.T28);
					priceText29 = (TextView) findViewById(R.id.T29);
					priceText30 = (TextView) findViewById(R.id.T30);
					// Only CR1..CR15 are bound; rowBox16 is never assigned and stays null.
					rowBox1 = (CheckBox) findViewById(R.id.CR1);
					rowBox2 = (CheckBox) findViewById(R.id.CR2);
					rowBox3 = (CheckBox) findViewById(R.id.CR3);
					rowBox4 = (CheckBox) findViewById(R.id.CR4);
					rowBox5 = (CheckBox) findViewById(R.id.CR5);
					rowBox6 = (CheckBox) findViewById(R.id.CR6);
					rowBox7 = (CheckBox) findViewById(R.id.CR7);
					rowBox8 = (CheckBox) findViewById(R.id.CR8);
					rowBox9 = (CheckBox) findViewById(R.id.CR9);
					rowBox10= (CheckBox) findViewById(R.id.CR10);
					rowBox11= (CheckBox) findViewById(R.id.CR11);
					rowBox12= (CheckBox) findViewById(R.id.CR12);
					rowBox13= (CheckBox) findViewById(R.id.CR13);
					rowBox14= (CheckBox) findViewById(R.id.CR14);
					rowBox15= (CheckBox) findViewById(R.id.CR15);
				//formviewer
		
		Typeface type = Typeface.createFromAsset(getAssets(),"BNazanin.ttf"); 

		// The typeface is loaded from the assets folder; createFromAsset throws if the font file
		// is absent.
		priceText1.setTypeface(type, Typeface.BOLD);priceText1.setTextSize(20);
		priceText2.setTextSize(20);priceText2.setTypeface(type, Typeface.BOLD);
		priceText3.setTextSize(20);priceText3.setTypeface(type, Typeface.BOLD);
		priceText4.setTextSize(20);priceText4.setTypeface(type, Typeface.BOLD);
		priceText5.setTextSize(20);priceText5.setTypeface(type, Typeface.BOLD);
		priceText6.setTextSize(20);priceText6.setTypeface(type, Typeface.BOLD);
		priceText7.setTextSize(20);priceText7.setTypeface(type, Typeface.BOLD);
		priceText8.setTextSize(20);priceText8.setTypeface(type, Typeface.BOLD);
		priceText9.setTextSize(20);priceText9.setTypeface(type, Typeface.BOLD);
		priceText10.setTextSize(20);priceText10.setTypeface(type, Typeface.BOLD);
		priceText11.setTextSize(20);priceText11.setTypeface(type, Typeface.BOLD);
		priceText12.setTextSize(20);priceText12.setTypeface(type, Typeface.BOLD);
		priceText13.setTextSize(20);priceText13.setTypeface(type, Typeface.BOLD);
		priceText14.setTextSize(20);priceText14.setTypeface(type, Typeface.BOLD);
		priceText15.setTextSize(20);priceText15.setTypeface(type, Typeface.BOLD);
		priceText16.setTextSize(20);priceText16.setTypeface(type, Typeface.BOLD);
		priceText17.setTextSize(20);priceText17.setTypeface(type, Typeface.BOLD);
		priceText18.setTextSize(20);priceText18.setTypeface(type, Typeface.BOLD);
		priceText19.setTextSize(20);priceText19.setTypeface(type, Typeface.BOLD);
		priceText20.setTextSize(20);priceText20.setTypeface(type, Typeface.BOLD);
		priceText21.setTextSize(20);priceText21.setTypeface(type, Typeface.BOLD);
		priceText22.setTextSize(20);priceText22.setTypeface(type, Typeface.BOLD);
		priceText23.setTextSize(20);priceText23.setTypeface(type, Typeface.BOLD);
		priceText24.setTextSize(20);priceText24.setTypeface(type, Typeface.BOLD);
		priceText25.setTextSize(20);priceText25.setTypeface(type, Typeface.BOLD);
		priceText26.setTextSize(20);priceText26.setTypeface(type, Typeface.BOLD);
		priceText27.setTextSize(20);priceText27.setTypeface(type, Typeface.BOLD);
		priceText28.setTextSize(20);priceText28.setTypeface(type, Typeface.BOLD);
		priceText29.setTextSize(20);priceText29.setTypeface(type, Typeface.BOLD);
		priceText30.setTextSize(20);priceText30.setTypeface(type, Typeface.BOLD);
		
		
	}
	
	/**
	 * Packs the indexes of rows flagged "1" into selectedIndices from slot 0 in ascending row
	 * order. Example: flags on rows 2, 5 and 9 give "2", "5", "9" in slots 0..2. Later slots are
	 * not cleared.
	 */
	private void collectSelectedIndices()
	{
		int s=0;
		// Only the first rowCount flags are read; slot 15 of each array is never touched.
		for(int i=0;i<rowCount;i++)
		{
			if(selectionFlags[i].equals("1"))
				{
					selectedIndices[s]=Integer.toString(i);
					s++;
				}
		}
	}

	/**
	 * Returns the product of the checked-cell counts of the 15 rows, refreshes rowValues, and
	 * unmarks rows that do not have exactly one checked cell. Example: thirteen rows with one
	 * cell, one with two and one with three give 1×…×2×3 = 6; any empty row gives 0.
	 */
	public int computeTotal()
	{
		
		// The first row seeds the product; each later row multiplies into it.
		int result=scoreBoxes(cellBox1,cellBox2,cellBox3,0);
		// Stored without a trailing comma; the confirmPlan loops add the separators when joining
		// rows.
		rowValues[0]=triplePattern(cellBox1,cellBox2,cellBox3,1);
		// A row box may stay checked only on a row with exactly one checked cell; here both the
		// flag and the box are cleared for any other count.
		if(scoreBoxes(cellBox1,cellBox2,cellBox3,0)!=1)
		{
			selectionFlags[0]="0";
			rowBox1.setChecked(false);
		}

		
		// From here each row repeats the same three steps on the next three cells and the next
		// array slot.
		result=(result*scoreBoxes(cellBox4,cellBox5,cellBox6,0));
		rowValues[1]=triplePattern(cellBox4,cellBox5,cellBox6,1);
		if(scoreBoxes(cellBox4,cellBox5,cellBox6,0)!=1)
		{
			selectionFlags[1]="0";rowBox2.setChecked(false);
		}

		
		result=(result*scoreBoxes(cellBox7,cellBox8,cellBox9,0));
		rowValues[2]=triplePattern(cellBox7,cellBox8,cellBox9,1);
		if(scoreBoxes(cellBox7,cellBox8,cellBox9,0)!=1)
		{
			selectionFlags[2]="0";rowBox3.setChecked(false);
		}

		
		result=(result*scoreBoxes(cellBox10,cellBox11,cellBox12,0));
		rowValues[3]=triplePattern(cellBox10,cellBox11,cellBox12,1);
		if(scoreBoxes(cellBox10,cellBox11,cellBox12,0)!=1)
		{
			selectionFlags[3]="0";rowBox4.setChecked(false);
		}

		
		result=(result*scoreBoxes(cellBox13,cellBox14,cellBox15,0));
		rowValues[4]=triplePattern(cellBox13,cellBox14,cellBox15,1);
		if(scoreBoxes(cellBox13,cellBox14,cellBox15,0)!=1)
		{
			selectionFlags[4]="0";rowBox5.setChecked(false);
		}

		
		result=(result*scoreBoxes(cellBox16,cellBox17,cellBox18,0));
		rowValues[5]=triplePattern(cellBox16,cellBox17,cellBox18,1);
		if(scoreBoxes(cellBox16,cellBox17,cellBox18,0)!=1)
		{
			selectionFlags[5]="0";rowBox6.setChecked(false);
		}

		
		result=(result*scoreBoxes(cellBox19,cellBox20,cellBox21,0));
		rowValues[6]=triplePattern(cellBox19,cellBox20,cellBox21,1);
		if(scoreBoxes(cellBox19,cellBox20,cellBox21,0)!=1)
		{
			selectionFlags[6]="0";rowBox7.setChecked(false);
		}

		
		result=(result*scoreBoxes(cellBox22,cellBox23,cellBox24,0));
		rowValues[7]=triplePattern(cellBox22,cellBox23,cellBox24,1);
		if(scoreBoxes(cellBox22,cellBox23,cellBox24,0)!=1)
		{
			selectionFlags[7]="0";rowBox8.setChecked(false);
		}

		
		result=(result*scoreBoxes(cellBox25,cellBox26,cellBox27,0));
		rowValues[8]=triplePattern(cellBox25,cellBox26,cellBox27,1);
		if(scoreBoxes(cellBox25,cellBox26,cellBox27,0)!=1)
		{
			selectionFlags[8]="0";rowBox9.setChecked(false);
		}

		result=(result*scoreBoxes(cellBox28,cellBox29,cellBox30,0));
		rowValues[9]=triplePattern(cellBox28,cellBox29,cellBox30,1);
		if(scoreBoxes(cellBox28,cellBox29,cellBox30,0)!=1)
		{
			selectionFlags[9]="0";rowBox10.setChecked(false);
		}

		result=(result*scoreBoxes(cellBox31,cellBox32,cellBox33,0));
		rowValues[10]=triplePattern(cellBox31,cellBox32,cellBox33,1);
		if(scoreBoxes(cellBox31,cellBox32,cellBox33,0)!=1)
		{
			selectionFlags[10]="0";rowBox11.setChecked(false);
		}

		result=(result*scoreBoxes(cellBox34,cellBox35,cellBox36,0));
		rowValues[11]=triplePattern(cellBox34,cellBox35,cellBox36,1);
		if(scoreBoxes(cellBox34,cellBox35,cellBox36,0)!=1)
		{
			selectionFlags[11]="0";rowBox12.setChecked(false);
		}
		
		result=(result*scoreBoxes(cellBox37,cellBox38,cellBox39,0));
		rowValues[12]=triplePattern(cellBox37,cellBox38,cellBox39,1);
		if(scoreBoxes(cellBox37,cellBox38,cellBox39,0)!=1)
		{
			selectionFlags[12]="0";rowBox13.setChecked(false);
		}

		
		
		result=(result*scoreBoxes(cellBox40,cellBox41,cellBox42,0));
		rowValues[13]=triplePattern(cellBox40,cellBox41,cellBox42,1);
		if(scoreBoxes(cellBox40,cellBox41,cellBox42,0)!=1)
		{
			selectionFlags[13]="0";rowBox14.setChecked(false);
		}

		
		
		result=(result*scoreBoxes(cellBox43,cellBox44,cellBox45,0));
		rowValues[14]=triplePattern(cellBox43,cellBox44,cellBox45,1);
		if(scoreBoxes(cellBox43,cellBox44,cellBox45,0)!=1)
		{
			selectionFlags[14]="0";rowBox15.setChecked(false);
		}

		
		
		// True only when every row has no checked cell; the hint is then shown.
		if(	scoreBoxes(cellBox1,cellBox2,cellBox3,0)<=0 && scoreBoxes(cellBox4,cellBox5,cellBox6,0)<=0 && scoreBoxes(cellBox7,cellBox8,cellBox9,0) <=0 &&
			scoreBoxes(cellBox10,cellBox11,cellBox12,0)<=0 && scoreBoxes(cellBox13,cellBox14,cellBox15,0)<=0 && scoreBoxes(cellBox16,cellBox17,cellBox18,0)<=0 && 
			scoreBoxes(cellBox19,cellBox20,cellBox21,0)<=0 && scoreBoxes(cellBox22,cellBox23,cellBox24,0)<=0 && scoreBoxes(cellBox25,cellBox26,cellBox27,0)<=0 && 
			scoreBoxes(cellBox28,cellBox29,cellBox30,0)<=0 && scoreBoxes(cellBox31,cellBox32,cellBox33,0)<=0 && scoreBoxes(cellBox34,cellBox35,cellBox36,0)<=0 && 
			scoreBoxes(cellBox37,cellBox38,cellBox39,0)<=0 && scoreBoxes(cellBox40,cellBox41,cellBox42,0)<=0 && scoreBoxes(cellBox43,cellBox44,cellBox45,0)<=0	)	
		tipsText.setVisibility(View.VISIBLE);
		else
		tipsText.setVisibility(View.GONE);
			
		
		// Zero whenever any row is empty, since every row multiplies in.
		return result;
	}

	/**
	 * currentIndex only limits how many sends happen. The combination sent is the one at position
	 * mode.
	 */
	public void showForm(int mode){
		// combinations is indexed with mode, not currentIndex, so mode must be a valid position in
		// the list or get throws IndexOutOfBoundsException.
		if((currentIndex)<combinations.size())
		{
		
			currentCombo="";
			// Cast from the raw ArrayList; entries are the joined strings the confirmPlan methods
			// add.
			currentCombo+=(String) combinations.get(mode);
			// Counting up here is what stops sends once currentIndex reaches the list size.
			currentIndex++;					
			// Each combination is sent with "1" and "0" as times and prices.
			submitForm(decodedUser,currentCombo.toString(),"1","0");
		}
		
		
	}
	
	/**
	 * Prices one combination string: splits it into 45 tokens, scores each group of three with
	 * scoreTriple and multiplies the 15 scores. A product below 960 is raised to 960, so every
	 * combination costs at least 960.
	 */
	public int priceForCombo(String combination)
	{
		// The trailing comma adds no empty token, because String.split drops trailing empty
		// strings; fewer than 45 tokens would throw ArrayIndexOutOfBoundsException.
		String[] vals = combination.split(",");
		int result=scoreTriple(vals[0],vals[1],vals[2],0);
		result*=scoreTriple(vals[3],vals[4],vals[5],0);
		result*=scoreTriple(vals[6],vals[7],vals[8],0);
		result*=scoreTriple(vals[9],vals[10],vals[11],0);
		result*=scoreTriple(vals[12],vals[13],vals[14],0);
		result*=scoreTriple(vals[15],vals[16],vals[17],0);
		result*=scoreTriple(vals[18],vals[19],vals[20],0);
		result*=scoreTriple(vals[21],vals[22],vals[23],0);
		result*=scoreTriple(vals[24],vals[25],vals[26],0);
		result*=scoreTriple(vals[27],vals[28],vals[29],0);
		result*=scoreTriple(vals[30],vals[31],vals[32],0);
		result*=scoreTriple(vals[33],vals[34],vals[35],0);
		result*=scoreTriple(vals[36],vals[37],vals[38],0);
		result*=scoreTriple(vals[39],vals[40],vals[41],0);
		result*=scoreTriple(vals[42],vals[43],vals[44],0);
		// Example: a combination with one mirrored row (2) and one "l,l,l" row (3) and single
		// cells elsewhere multiplies to 6, and is raised to 960.
		if(result<960)
			result=960;
		return result;
	}
	
	
	/**
	 * Static, so it is shared by every instance of this activity; onCreate clears it before
	 * loadSavedData refills it.
	 */
	public static final ArrayList records=new ArrayList(); 
	
	/**
	 * Copies the row boxes into selectionFlags, then enforces the row cap of the chosen mode.
	 * Going past the cap, or leaving the spinner on its placeholder, shows a failure toast and
	 * clears every flag and row box.
	 */
	public void validateSelection()
	{
		// The placeholder is the first spinner entry added in onCreate; this text must stay
		// identical to it.
		if(!spinner.getSelectedItem().toString().equals("نوع رادیکالی مورد نظر")){
	 	
		// The fifteen blocks below copy each row box into the flag with the same index.
		if(rowBox1.isChecked())
			selectionFlags[0]="1";
		else
			selectionFlags[0]="0";
		if(rowBox2.isChecked())
			selectionFlags[1]="1";
		else
			selectionFlags[1]="0";
		if(rowBox3.isChecked())
			selectionFlags[2]="1";
		else
			selectionFlags[2]="0";
		if(rowBox4.isChecked())
			selectionFlags[3]="1";
		else
			selectionFlags[3]="0";
		if(rowBox5.isChecked())
			selectionFlags[4]="1";
		else
			selectionFlags[4]="0";
		if(rowBox6.isChecked())
			selectionFlags[5]="1";
		else
			selectionFlags[5]="0";
		if(rowBox7.isChecked())
			selectionFlags[6]="1";
		else
			selectionFlags[6]="0";
		if(rowBox8.isChecked())
			selectionFlags[7]="1";
		else
			selectionFlags[7]="0";
		
		if(rowBox9.isChecked())
			selectionFlags[8]="1";
		else
			selectionFlags[8]="0";
		if(rowBox10.isChecked())
			selectionFlags[9]="1";
		else
			selectionFlags[9]="0";
		if(rowBox11.isChecked())
			selectionFlags[10]="1";
		else
			selectionFlags[10]="0";
		if(rowBox12.isChecked())
			selectionFlags[11]="1";
		else
			selectionFlags[11]="0";
		if(rowBox13.isChecked())
			selectionFlags[12]="1";
		else
			selectionFlags[12]="0";
		if(rowBox14.isChecked())
			selectionFlags[13]="1";
		else
			selectionFlags[13]="0";
		if(rowBox15.isChecked())
			selectionFlags[14]="1";
		else
			selectionFlags[14]="0";
		
		// Reset on every call, so the count only covers the pass below.
		selectedCount=0;
		for(int i=0;i< rowCount;i++)
		{
			if(selectionFlags[i]=="1")
			{
				  	// Each mode allows as many rows as the number in its check: "selectedCount<=2"
				  	// lets a third row be counted, and the fourth flagged row hits the branch
				  	// below. The mode labels here must match the spinner entries in onCreate
				  	// exactly.
				  	if(selectionMode.equals("یک از سه")&&selectedCount<=2)
				  	{
				  		selectedCount++;
				  	}
				  	else if(selectionMode.equals("یک از سه")&&selectedCount>2)
				  	{
				  		// On the first row past the cap every flag and row box is cleared, so the
				  		// later rows of this same pass are no longer flagged and are not counted.
				  		ToastHelper.showFailToast(getApplicationContext() ,"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 3 تا ردیف چرخشی انتخاب کنید");
				  		selectionFlags[0]="0";selectionFlags[1]="0";selectionFlags[2]="0";
				  		selectionFlags[3]="0";selectionFlags[4]="0";selectionFlags[5]="0";
				  		selectionFlags[6]="0";selectionFlags[7]="0";selectionFlags[8]="0";
				  		selectionFlags[9]="0";selectionFlags[10]="0";selectionFlags[11]="0";
				  		selectionFlags[12]="0";selectionFlags[13]="0";selectionFlags[14]="0";
						rowBox1.setChecked(false);
						rowBox2.setChecked(false);
						rowBox3.setChecked(false);
						rowBox4.setChecked(false);
						rowBox5.setChecked(false);
						rowBox6.setChecked(false);
						rowBox7.setChecked(false);
						rowBox8.setChecked(false);
						rowBox9.setChecked(false);
						rowBox10.setChecked(false);
						rowBox11.setChecked(false);
						rowBox12.setChecked(false);
						rowBox13.setChecked(false);
						rowBox14.setChecked(false);
						rowBox15.setChecked(false);
						
				  	}
				  	// Each mode is tested in its own if, but only one can equal selectionMode, so
				  	// only one counter branch acts per row.
				  	if(selectionMode.equals("یک از چهار")&&selectedCount<=3)
				  	{
				  		selectedCount++;
				  	}
				  	else if(selectionMode.equals("یک از چهار")&&selectedCount>3)
				  	{
				  		ToastHelper.showFailToast(getApplicationContext() ,"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 4 تا ردیف چرخشی انتخاب کنید");
				  		selectionFlags[0]="0";selectionFlags[1]="0";selectionFlags[2]="0";
				  		selectionFlags[3]="0";selectionFlags[4]="0";selectionFlags[5]="0";
				  		selectionFlags[6]="0";selectionFlags[7]="0";selectionFlags[8]="0";
				  		selectionFlags[9]="0";selectionFlags[10]="0";selectionFlags[11]="0";
				  		selectionFlags[12]="0";selectionFlags[13]="0";selectionFlags[14]="0";
						rowBox1.setChecked(false);
						rowBox2.setChecked(false);
						rowBox3.setChecked(false);
						rowBox4.setChecked(false);
						rowBox5.setChecked(false);
						rowBox6.setChecked(false);
						rowBox7.setChecked(false);
						rowBox8.setChecked(false);
						rowBox9.setChecked(false);
						rowBox10.setChecked(false);
						rowBox11.setChecked(false);
						rowBox12.setChecked(false);
						rowBox13.setChecked(false);
						rowBox14.setChecked(false);
						rowBox15.setChecked(false);
				  	}
				  	if(selectionMode.equals("یک از پنج")&&selectedCount<=4)
				  	{
				  		selectedCount++;
				  	}
				  	else if(selectionMode.equals("یک از پنج")&&selectedCount>4)
				  	{
				  		ToastHelper.showFailToast(getApplicationContext() ,"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 5 تا ردیف چرخشی انتخاب کنید");
				  		selectionFlags[0]="0";selectionFlags[1]="0";selectionFlags[2]="0";
				  		selectionFlags[3]="0";selectionFlags[4]="0";selectionFlags[5]="0";
				  		selectionFlags[6]="0";selectionFlags[7]="0";selectionFlags[8]="0";
				  		selectionFlags[9]="0";selectionFlags[10]="0";selectionFlags[11]="0";
				  		selectionFlags[12]="0";selectionFlags[13]="0";selectionFlags[14]="0";
						rowBox1.setChecked(false);
						rowBox2.setChecked(false);
						rowBox3.setChecked(false);
						rowBox4.setChecked(false);
						rowBox5.setChecked(false);
						rowBox6.setChecked(false);
						rowBox7.setChecked(false);
						rowBox8.setChecked(false);
						rowBox9.setChecked(false);
						rowBox10.setChecked(false);
						rowBox11.setChecked(false);
						rowBox12.setChecked(false);
						rowBox13.setChecked(false);
						rowBox14.setChecked(false);
						rowBox15.setChecked(false);
				  	}
				  	// This label has no space before its last word, matching the spinner entry in
				  	// onCreate; adding one in only one place would break the match.
				  	if(selectionMode.equals("یک ازشش")&&selectedCount<=5)
				  	{
				  		selectedCount++;
				  	}
				  	else if(selectionMode.equals("یک ازشش")&&selectedCount>5)
				  	{
				  		ToastHelper.showFailToast(getApplicationContext() ,"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 6 تا ردیف چرخشی انتخاب کنید");
				  		selectionFlags[0]="0";selectionFlags[1]="0";selectionFlags[2]="0";
				  		selectionFlags[3]="0";selectionFlags[4]="0";selectionFlags[5]="0";
				  		selectionFlags[6]="0";selectionFlags[7]="0";selectionFlags[8]="0";
				  		selectionFlags[9]="0";selectionFlags[10]="0";selectionFlags[11]="0";
				  		selectionFlags[12]="0";selectionFlags[13]="0";selectionFlags[14]="0";
						rowBox1.setChecked(false);
						rowBox2.setChecked(false);
						rowBox3.setChecked(false);
						rowBox4.setChecked(false);
						rowBox5.setChecked(false);
						rowBox6.setChecked(false);
						rowBox7.setChecked(false);
						rowBox8.setChecked(false);
						rowBox9.setChecked(false);
						rowBox10.setChecked(false);
						rowBox11.setChecked(false);
						rowBox12.setChecked(false);
						rowBox13.setChecked(false);
						rowBox14.setChecked(false);
						rowBox15.setChecked(false);
						// rowBox16 is never bound by bindViews, so the null check keeps this call
						// from throwing.
						if(rowBox16!=null)
							rowBox16.setChecked(false);
				  	}
				  	if(selectionMode.equals("دو از چهار")&&selectedCount<=3)
				  	{
				  		selectedCount++;
				  	}
				  	else if(selectionMode.equals("دو از چهار")&&selectedCount>3)
				  	{
				  		ToastHelper.showFailToast(getApplicationContext() ,"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 4 تا ردیف چرخشی انتخاب کنید");
				  		selectionFlags[0]="0";selectionFlags[1]="0";selectionFlags[2]="0";
				  		selectionFlags[3]="0";selectionFlags[4]="0";selectionFlags[5]="0";
				  		selectionFlags[6]="0";selectionFlags[7]="0";selectionFlags[8]="0";
				  		selectionFlags[9]="0";selectionFlags[10]="0";selectionFlags[11]="0";
				  		selectionFlags[12]="0";selectionFlags[13]="0";selectionFlags[14]="0";
						rowBox1.setChecked(false);
						rowBox2.setChecked(false);
						rowBox3.setChecked(false);
						rowBox4.setChecked(false);
						rowBox5.setChecked(false);
						rowBox6.setChecked(false);
						rowBox7.setChecked(false);
						rowBox8.setChecked(false);
						rowBox9.setChecked(false);
						rowBox10.setChecked(false);
						rowBox11.setChecked(false);
						rowBox12.setChecked(false);
						rowBox13.setChecked(false);
						rowBox14.setChecked(false);
						rowBox15.setChecked(false);
				  	}
				  	if(selectionMode.equals("دو از پنج")&&selectedCount<=4)
				  	{
				  		selectedCount++;
				  	}
				  	else if(selectionMode.equals("دو از پنج")&&selectedCount>4)
				  	{
				  		ToastHelper.showFailToast(getApplicationContext() ,"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 5 تا ردیف چرخشی انتخاب کنید");
				  		selectionFlags[0]="0";selectionFlags[1]="0";selectionFlags[2]="0";
				  		selectionFlags[3]="0";selectionFlags[4]="0";selectionFlags[5]="0";
				  		selectionFlags[6]="0";selectionFlags[7]="0";selectionFlags[8]="0";
				  		selectionFlags[9]="0";selectionFlags[10]="0";selectionFlags[11]="0";
				  		selectionFlags[12]="0";selectionFlags[13]="0";selectionFlags[14]="0";
						rowBox1.setChecked(false);
						rowBox2.setChecked(false);
						rowBox3.setChecked(false);
						rowBox4.setChecked(false);
						rowBox5.setChecked(false);
						rowBox6.setChecked(false);
						rowBox7.setChecked(false);
						rowBox8.setChecked(false);
						rowBox9.setChecked(false);
						rowBox10.setChecked(false);
						rowBox11.setChecked(false);
						rowBox12.setChecked(false);
						rowBox13.setChecked(false);
						rowBox14.setChecked(false);
						rowBox15.setChecked(false);
				  	}
				  	if(selectionMode.equals("دو از شش")&&selectedCount<=5)
				  	{
				  		selectedCount++;
				  	}
				  	else if(selectionMode.equals("دو از شش")&&selectedCount>5)
				  	{
				  		ToastHelper.showFailToast(getApplicationContext() ,"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 6 تا ردیف چرخشی انتخاب کنید");
				  		selectionFlags[0]="0";selectionFlags[1]="0";selectionFlags[2]="0";
				  		selectionFlags[3]="0";selectionFlags[4]="0";selectionFlags[5]="0";
				  		selectionFlags[6]="0";selectionFlags[7]="0";selectionFlags[8]="0";
				  		selectionFlags[9]="0";selectionFlags[10]="0";selectionFlags[11]="0";
				  		selectionFlags[12]="0";selectionFlags[13]="0";selectionFlags[14]="0";
						rowBox1.setChecked(false);
						rowBox2.setChecked(false);
						rowBox3.setChecked(false);
						rowBox4.setChecked(false);
						rowBox5.setChecked(false);
						rowBox6.setChecked(false);
						rowBox7.setChecked(false);
						rowBox8.setChecked(false);
						rowBox9.setChecked(false);
						rowBox10.setChecked(false);
						rowBox11.setChecked(false);
						rowBox12.setChecked(false);
						rowBox13.setChecked(false);
						rowBox14.setChecked(false);
						rowBox15.setChecked(false);
				  	}
				  	// The largest cap: nine rows, which confirmPlan7 reads through
				  	// selectedIndices[0..8].
				  	if(selectionMode.equals("یک از نه")&&selectedCount<=8)
				  	{
				  		selectedCount++;
				  	}
				  	else if(selectionMode.equals("یک از نه")&&selectedCount>8)
				  	{
				  		ToastHelper.showFailToast(getApplicationContext() ,"با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 9 تا ردیف چرخشی انتخاب کنید");
				  		selectionFlags[0]="0";selectionFlags[1]="0";selectionFlags[2]="0";
				  		selectionFlags[3]="0";selectionFlags[4]="0";selectionFlags[5]="0";
				  		selectionFlags[6]="0";selectionFlags[7]="0";selectionFlags[8]="0";
				  		selectionFlags[9]="0";selectionFlags[10]="0";selectionFlags[11]="0";
				  		selectionFlags[12]="0";selectionFlags[13]="0";selectionFlags[14]="0";
						rowBox1.setChecked(false);
						rowBox2.setChecked(false);
						rowBox3.setChecked(false);
						rowBox4.setChecked(false);
						rowBox5.setChecked(false);
						rowBox6.setChecked(false);
						rowBox7.setChecked(false);
						rowBox8.setChecked(false);
						rowBox9.setChecked(false);
						rowBox10.setChecked(false);
						rowBox11.setChecked(false);
						rowBox12.setChecked(false);
						rowBox13.setChecked(false);
						rowBox14.setChecked(false);
						rowBox15.setChecked(false);
				  	}
			}
				
			
		}
		}
		else
		{
		//spinner
			ToastHelper.showFailToast(getApplicationContext(),"ابتدا یکی  از انواع رادیکالی را از بالا انتخاب کنید");
			// Reached when the spinner still shows its placeholder; no row may stay marked until a
			// mode is chosen.
			selectionFlags[0]="0";selectionFlags[1]="0";selectionFlags[2]="0";
	  		selectionFlags[3]="0";selectionFlags[4]="0";selectionFlags[5]="0";
	  		selectionFlags[6]="0";selectionFlags[7]="0";selectionFlags[8]="0";
	  		selectionFlags[9]="0";selectionFlags[10]="0";selectionFlags[11]="0";
	  		selectionFlags[12]="0";selectionFlags[13]="0";selectionFlags[14]="0";
			rowBox1.setChecked(false);
			rowBox2.setChecked(false);
			rowBox3.setChecked(false);
			rowBox4.setChecked(false);
			rowBox5.setChecked(false);
			rowBox6.setChecked(false);
			rowBox7.setChecked(false);
			rowBox8.setChecked(false);
			rowBox9.setChecked(false);
			rowBox10.setChecked(false);
			rowBox11.setChecked(false);
			rowBox12.setChecked(false);
			rowBox13.setChecked(false);
			rowBox14.setChecked(false);
			rowBox15.setChecked(false);
		}
	}
	
	/**
	 * Expects three marked rows and builds three combinations. In combination j the j-th marked
	 * row keeps its own one-cell pattern, marked rows before it become "l,l,l" and those after it
	 * are mirrored; unmarked rows keep their patterns. Then it asks to confirm with the summed
	 * price.
	 */
	public void confirmPlan1()
	{
		String combo;
		// Must follow validateSelection and computeTotal, since it reads the flags they leave and
		// the patterns computeTotal stores.
		collectSelectedIndices();
		// Starting every combination from the current patterns means unmarked rows always go in
		// exactly as checked.
		fillRange(0,rowCount-1);
		// Example: marked rows 2, 5, 9 with patterns "l,m,m", "m,l,m", "m,m,l": combination 0
		// keeps row 2 and turns rows 5 and 9 into "l,m,l" and "l,l,m".
		resultRows[Integer.parseInt(selectedIndices[1])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[1])]);
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		combo="";
		// Each row is followed by a comma, giving 15 three-token groups and the 45 tokens
		// priceForCombo splits.
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		// add(index) inserts at that position, so an empty list ends up in build order 0, 1, 2.
		combinations.add(0, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
			
		fillRange(0,rowCount-1);
		// Second combination: the first marked row takes all three cells, the second keeps its
		// pattern, the third is mirrored.
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(1, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		// Third combination: the first two marked rows take all three cells and the last keeps its
		// own pattern.
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(2, combo);
		
		// The same listener object answers both buttons, so it must tell them apart by which
		// button is pressed.
		FormRetryDialogListener retryDialog = new FormRetryDialogListener(this);
		// Every combination costs at least 960 in priceForCombo, so three combinations quote at
		// least 2,880.
		new AlertDialog.Builder(this).setMessage(" مبلغ کل فرمتان میشود "+this.totalPrice()+" تومان, آیا میخواهید ثبت کنید؟ ")
   .setPositiveButton("بله", retryDialog)
   .setNegativeButton("خیر", retryDialog)
   .show();
			
		
	}
	
	/**
	 * Expects four marked rows and builds six combinations, one for each pair of them kept at its
	 * own pattern. Marked rows before the first kept row become "l,l,l" and all other marked rows
	 * are mirrored.
	 */
	public void confirmPlan2()
	{
		String combo;
		collectSelectedIndices();
		// Pair (0,1) kept, rows 2 and 3 mirrored; the next two blocks keep (0,2) and (0,3).
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(0, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
			
		// Pair (0,2) kept: row 1 lies between the kept rows and so is mirrored, not filled.
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[1])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[1])]);
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(1, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";

		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[1])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[1])]);
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(2, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		// Pair (1,3) kept: row 0 comes before the first kept row and becomes "l,l,l", row 2 is
		// mirrored.
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(3, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(4, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		// Pair (2,3) kept, both earlier marked rows take all three cells.
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(5, combo);
		// Six combinations at no less than 960 each give a quote of at least 5,760.
		FormRetryDialogListener2 retryDialog = new FormRetryDialogListener2(this);
		new AlertDialog.Builder(this).setMessage(" مبلغ کل فرمتان میشود "+this.totalPrice()+" تومان, آیا میخواهید ثبت کنید؟ ")
   .setPositiveButton("بله", retryDialog)
   .setNegativeButton("خیر", retryDialog)
   .show();
		
	}
	
	/**
	 * Expects four marked rows and builds four combinations with one marked row kept each, the
	 * same before/after rule as confirmPlan1, so its last combination fills rows 0..2 and keeps
	 * row 3.
	 */
	public void confirmPlan3()
	{
		String combo;
		collectSelectedIndices();
		fillRange(0,rowCount-1);
		
		resultRows[Integer.parseInt(selectedIndices[1])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[1])]);
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(0, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(1, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(2, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]="l,l,l";
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(3, combo);
		FormRetryDialogListener3 retryDialog = new FormRetryDialogListener3(this);
		new AlertDialog.Builder(this).setMessage(" مبلغ کل فرمتان میشود "+this.totalPrice()+" تومان, آیا میخواهید ثبت کنید؟ ")
   .setPositiveButton("بله", retryDialog)
   .setNegativeButton("خیر", retryDialog)
   .show();
		
	}
	
	/**
	 * Expects five marked rows and builds five combinations, keeping marked row j in combination
	 * j, filling the earlier marked rows and mirroring the later ones.
	 */
	public void confirmPlan4()
	{
		String combo;
		collectSelectedIndices();
		fillRange(0,rowCount-1);
	
		resultRows[Integer.parseInt(selectedIndices[1])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[1])]);
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(0, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(1, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(2, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(3, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[3])]="l,l,l";
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(4, combo);

		FormRetryDialogListener4 retryDialog = new FormRetryDialogListener4(this);
		new AlertDialog.Builder(this).setMessage(" مبلغ کل فرمتان میشود "+this.totalPrice()+" تومان, آیا میخواهید ثبت کنید؟ ")
   .setPositiveButton("بله", retryDialog)
   .setNegativeButton("خیر", retryDialog)
   .show();
		
	}
	
	
	/**
	 * Expects six marked rows and builds six combinations by the one-kept-row rule of
	 * confirmPlan1.
	 */
	public void confirmPlan5()
	{
		String combo;
		collectSelectedIndices();
		fillRange(0,rowCount-1);
		
		resultRows[Integer.parseInt(selectedIndices[1])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[1])]);
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		resultRows[Integer.parseInt(selectedIndices[5])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[5])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(0, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		resultRows[Integer.parseInt(selectedIndices[5])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[5])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(1, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		resultRows[Integer.parseInt(selectedIndices[5])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[5])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(2, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		resultRows[Integer.parseInt(selectedIndices[5])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[5])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(3, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[3])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[5])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[5])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(4, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
			
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[3])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[4])]="l,l,l";
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(5, combo);
		FormRetryDialogListener5 retryDialog = new FormRetryDialogListener5(this);
		new AlertDialog.Builder(this).setMessage(" مبلغ کل فرمتان میشود "+this.totalPrice()+" تومان, آیا میخواهید ثبت کنید؟ ")
   .setPositiveButton("بله", retryDialog)
   .setNegativeButton("خیر", retryDialog)
   .show();
		
	}
	
	/**
	 * Expects five marked rows and builds ten combinations, one per pair of kept rows, in the
	 * order (0,1), (0,2), (0,3), (0,4), (1,2), (1,3), (1,4), (2,3), (2,4), (3,4); rows before the
	 * first kept row are filled and the rest mirrored.
	 */
	public void confirmPlan6()
	{
		String combo;
		collectSelectedIndices();
		fillRange(0,rowCount-1);
		
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(0, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[1])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[1])]);
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(1, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[1])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[1])]);
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(2, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[1])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[1])]);
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(3, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		// Pair (1,2) kept: row 0 is filled, rows 3 and 4 mirrored.
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(4, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(5, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(6, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		// Pair (2,3) kept: rows 0 and 1 are filled and row 4 is mirrored.
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(7, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(8, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		// Pair (3,4) kept, so the first three marked rows all take three cells.
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]="l,l,l";
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(9, combo);
		
		FormRetryDialogListener6 retryDialog = new FormRetryDialogListener6(this);
		new AlertDialog.Builder(this).setMessage(" مبلغ کل فرمتان میشود "+this.totalPrice()+" تومان, آیا میخواهید ثبت کنید؟ ")
   .setPositiveButton("بله", retryDialog)
   .setNegativeButton("خیر", retryDialog)
   .show();
		
	}
	
	/**
	 * Expects nine marked rows and builds nine combinations by the one-kept-row rule;
	 * selectedIndices slots 0..8 must all hold real rows from the current pass.
	 */
	public void confirmPlan7()
	{
		String combo;
		collectSelectedIndices();
		fillRange(0,rowCount-1);
		
		resultRows[Integer.parseInt(selectedIndices[1])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[1])]);
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		resultRows[Integer.parseInt(selectedIndices[5])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[5])]);
		resultRows[Integer.parseInt(selectedIndices[6])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[6])]);
		resultRows[Integer.parseInt(selectedIndices[7])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[7])]);
		resultRows[Integer.parseInt(selectedIndices[8])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[8])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(0, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[2])]);
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		resultRows[Integer.parseInt(selectedIndices[5])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[5])]);
		resultRows[Integer.parseInt(selectedIndices[6])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[6])]);
		resultRows[Integer.parseInt(selectedIndices[7])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[7])]);
		resultRows[Integer.parseInt(selectedIndices[8])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[8])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(1, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[3])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[3])]);
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		resultRows[Integer.parseInt(selectedIndices[5])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[5])]);
		resultRows[Integer.parseInt(selectedIndices[6])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[6])]);
		resultRows[Integer.parseInt(selectedIndices[7])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[7])]);
		resultRows[Integer.parseInt(selectedIndices[8])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[8])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(2, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[4])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[4])]);
		resultRows[Integer.parseInt(selectedIndices[5])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[5])]);
		resultRows[Integer.parseInt(selectedIndices[6])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[6])]);
		resultRows[Integer.parseInt(selectedIndices[7])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[7])]);
		resultRows[Integer.parseInt(selectedIndices[8])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[8])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(3, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[3])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[5])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[5])]);
		resultRows[Integer.parseInt(selectedIndices[6])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[6])]);
		resultRows[Integer.parseInt(selectedIndices[7])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[7])]);
		resultRows[Integer.parseInt(selectedIndices[8])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[8])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(4, combo);
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		// Combination 5 keeps marked row 5: rows 0..4 are filled and rows 6..8 mirrored.
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[3])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[4])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[6])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[6])]);
		resultRows[Integer.parseInt(selectedIndices[7])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[7])]);
		resultRows[Integer.parseInt(selectedIndices[8])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[8])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(5, combo);

		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[3])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[4])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[5])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[7])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[7])]);
		resultRows[Integer.parseInt(selectedIndices[8])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[8])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(6, combo);
		
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[3])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[4])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[5])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[6])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[8])]=mirrorPattern(rowValues[Integer.parseInt(selectedIndices[8])]);
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(7, combo);
		
		for(int c=0;c<rowCount;c++)
			resultRows[c]="0";
		
		// Last combination keeps marked row 8 and fills all eight before it.
		fillRange(0,rowCount-1);
		resultRows[Integer.parseInt(selectedIndices[0])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[1])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[2])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[3])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[4])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[5])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[6])]="l,l,l";
		resultRows[Integer.parseInt(selectedIndices[7])]="l,l,l";
		combo="";
		for(int c=0;c<rowCount;c++)
		combo+=resultRows[c]+",";
		combinations.add(8, combo);
		
		FormRetryDialogListener7 retryDialog = new FormRetryDialogListener7(this);
		new AlertDialog.Builder(this).setMessage(" مبلغ کل فرمتان میشود "+this.totalPrice()+" تومان, آیا میخواهید ثبت کنید؟ ")
   .setPositiveButton("بله", retryDialog)
   .setNegativeButton("خیر", retryDialog)
   .show();
		
	}
	
	/**
	 * Sums priceForCombo over every entry in combinations, so the quote is at least 960 times the
	 * list size.
	 */
	public int totalPrice()
	{
		int quote=0;
		// An empty list gives 0.
		for(int i=0;i<combinations.size();i++)
		{
			quote+=priceForCombo((String) combinations.get(i));
		}
		return quote;	
	}
	
	/**
	 * Back opens index1 and closes this screen rather than returning through the back stack.
	 */
	@Override
	public void onBackPressed() {
			startActivity(new Intent(this,index1.class));
			finish();
	}
	
	/**
	 * Sets the layout, starts the server poll, binds the views, loads the saved user, then fills
	 * the spinner and attaches one listener to each cell, row box and image.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r15pradikal);
		// Needs only the activity as context, so it can run before the views are bound.
		startPoll("8");
		// Must come before any use of the view fields below.
		bindViews();
		File mediaStorage = new File(G.dataDir+"/db.unf");
		if(mediaStorage.exists()){
			// records is static, so it is emptied first to avoid keeping strings from an earlier
			// load.
			records.clear();
			loadSavedData();
			// With fewer than two strings loaded, decodedUser stays empty and the login branch
			// below runs.
			decodedUser=records.size()>1 ? decodeBase64((String)records.get(1)) : "";
		}else
			finish();
		
		// finish() only marks the activity to close and the method keeps running, so when db.unf
		// is missing decodedUser stays empty and this branch also opens the login screen.
		if(decodedUser.equals(""))
		{
			Intent intent = new Intent(this, login.class);
			// closeScreen runs before startActivity; the new screen is still started because
			// finish does not end this method.
			closeScreen();
			startActivity(intent);
		}
		// Must be assigned before validateSelection runs, which reads its selected item.
		spinner = (Spinner) findViewById(R.id.dynamic_spinner);
		ArrayList list = new ArrayList();
		// Placeholder entry; validateSelection rejects it with a toast and clears all row marks.
		list.add("نوع رادیکالی مورد نظر");
		list.add("یک از سه");
		list.add("یک از چهار");
		list.add("یک از پنج");
		// These mode labels are compared as text in validateSelection, so each edit here must be
		// made there too.
		list.add("یک ازشش");
		list.add("دو از چهار");
		list.add("دو از پنج");
		list.add("یک از نه");
		list.add("گزینه های دیگر به زودی..");
		ArrayAdapter adapter = new ArrayAdapter<String>(this,
		android.R.layout.simple_spinner_dropdown_item,list);
		spinner.setAdapter(adapter);
		// The listener receives this activity; selectionMode is compared against these labels.
		spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
		// The confirm image gets its own listener; the confirmPlan methods and showForm are public
		// for listeners like it.
		okImage.setOnClickListener(new ConfirmSelectionClickListener(this));
		// Each of the 45 cells gets its own listener instance bound to this activity.
		cellBox1.setOnClickListener(new PriceCalculateClickListener(this));
		cellBox2.setOnClickListener(new CheckBoxClickListener2(this));
		cellBox3.setOnClickListener(new ResetButtonOListener(this));
		cellBox4.setOnClickListener(new ResetButtonPListener(this));
		cellBox5.setOnClickListener(new CheckBoxStyleListener(this));
		cellBox6.setOnClickListener(new CheckBoxStyleListener2(this));
		cellBox7.setOnClickListener(new CheckBoxStyleListener3(this));
		cellBox8.setOnClickListener(new CheckBoxClickListener8(this));
		cellBox9.setOnClickListener(new CheckBoxClickListener9(this));
		cellBox10.setOnClickListener(new CheckBoxClickListener10(this));
		cellBox11.setOnClickListener(new CheckBoxClickListener11(this));
		cellBox12.setOnClickListener(new CheckBoxClickListener12(this));
		cellBox13.setOnClickListener(new CheckBoxClickListener13(this));
		cellBox14.setOnClickListener(new CheckBoxClickListener14(this));
		cellBox15.setOnClickListener(new CheckBoxClickListener15(this));
		cellBox16.setOnClickListener(new CheckBoxClickListener16(this));
		cellBox17.setOnClickListener(new CheckBoxClickListener17(this));
		cellBox18.setOnClickListener(new CheckBoxClickListener18(this));
		cellBox19.setOnClickListener(new CheckBoxClickListener19(this));
		cellBox20.setOnClickListener(new CheckBoxClickListener20(this));
		cellBox21.setOnClickListener(new CheckBoxClickListener21(this));
		cellBox22.setOnClickListener(new CheckBoxClickListener22(this));
		cellBox23.setOnClickListener(new CheckBoxClickListener23(this));
		cellBox24.setOnClickListener(new CheckBoxClickListener24(this));
		cellBox25.setOnClickListener(new CheckBoxClickListener25(this));
		cellBox26.setOnClickListener(new CheckBoxClickListener26(this));
		cellBox27.setOnClickListener(new CheckBoxClickListener27(this));
		cellBox28.setOnClickListener(new CheckBoxClickListener28(this));
		cellBox29.setOnClickListener(new CheckBoxClickListener29(this));
		cellBox30.setOnClickListener(new CheckBoxClickListener30(this));
		cellBox31.setOnClickListener(new CheckBoxClickListener31(this));
		cellBox32.setOnClickListener(new CheckBoxClickListener32(this));
		cellBox33.setOnClickListener(new CheckBoxClickListener3(this));
		cellBox34.setOnClickListener(new CheckBoxClickListener4(this));
		cellBox35.setOnClickListener(new CheckBoxClickListener5(this));
		cellBox36.setOnClickListener(new CheckBoxClickListener6(this));
		cellBox37.setOnClickListener(new CheckBoxClickListener7(this));
		
		cellBox38.setOnClickListener(new ResetButtonXListener(this));
		cellBox39.setOnClickListener(new ResetButtonYListener(this));
		cellBox40.setOnClickListener(new ResetButtonZListener(this));
		cellBox41.setOnClickListener(new ResetButtonAaListener(this));
		cellBox42.setOnClickListener(new ResetButtonAbListener(this));
		cellBox43.setOnClickListener(new ResetButtonAcListener(this));
		
		cellBox44.setOnClickListener(new ResetButtonAdListener(this));
		cellBox45.setOnClickListener(new ResetButtonAeListener(this));
		// The clear image has its own listener as well.
		clearImage.setOnClickListener(new ClearAllChoicesListener(this));
		// Each of the fifteen row boxes gets its own listener, CheckQuestion1Listener through
		// CheckQuestion15Listener.
		rowBox1.setOnClickListener(new CheckQuestion1Listener(this));
		rowBox2.setOnClickListener(new CheckQuestion2Listener(this));
		rowBox3.setOnClickListener(new CheckQuestion3Listener(this));
		rowBox4.setOnClickListener(new CheckQuestion4Listener(this));
		rowBox5.setOnClickListener(new CheckQuestion5Listener(this));
		rowBox6.setOnClickListener(new CheckQuestion6Listener(this));
		rowBox7.setOnClickListener(new CheckQuestion7Listener(this));
		rowBox8.setOnClickListener(new CheckQuestion8Listener(this));
		rowBox9.setOnClickListener(new CheckQuestion9Listener(this));
		rowBox10.setOnClickListener(new CheckQuestion10Listener(this));
		rowBox11.setOnClickListener(new CheckQuestion11Listener(this));
		rowBox12.setOnClickListener(new CheckQuestion12Listener(this));
		rowBox13.setOnClickListener(new CheckQuestion13Listener(this));
		rowBox14.setOnClickListener(new CheckQuestion14Listener(this));
		rowBox15.setOnClickListener(new CheckQuestion15Listener(this));
	}
}
