/*
 * Drives a sixteen-row form of 48 check boxes, three boxes per row, where each row's boxes become
 * a pattern such as "l,m,l" (l for checked, m for unchecked). The product of the checked counts
 * across rows is the number of combinations. computeTotalWays refreshes rowPatterns from the boxes
 * and returns that product. validateSelections uses the product to limit how many rows may be
 * picked for splitting, and prepareSubmission splits up to three picked rows into one
 * single-choice variant per checked box, passing from leftVariants to rightVariants to
 * centerVariants before a yes/no dialog. onCreate fires a request, binds views, reads the stored
 * record file for the user token and gives every box a listener, while network work runs in
 * background tasks that timer tasks poll each second.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import java.util.TimerTask;

public class r16khord extends Activity {
	/**
	 * Static, so one list is shared by every instance. onCreate clears it before loadRecords fills
	 * it with the five strings kept from the record file, in read order, and index 1 is the one
	 * decoded into userToken.
	 */
	@SuppressWarnings("rawtypes")
	public static final ArrayList records = new ArrayList();

    public static String userName = "";
	
    public static String dataPath = "";
	
	public static String currentRound = "1";
	
	/**
	 * The 48 option boxes are read in consecutive threes: cell1 to cell3 are row 0, cell4 to cell6
	 * are row 1, and so on up to cell46 to cell48 as row 15. computeTotalWays and the weight and
	 * pattern helpers depend on this grouping.
	 */
	CheckBox cell1,cell2,cell3,cell4,cell5,cell6,cell7,cell8,cell9,cell10,
	cell11,cell12,cell13,cell14,cell15,cell16,cell17,cell18,cell19,cell20,
	cell21,cell22,cell23,cell24,cell25,cell26,cell27,cell28,cell29,cell30,
	cell31,cell32,cell33,cell34,cell35,cell36,cell37,cell38,cell39,cell40,
	cell41,cell42,cell43,cell44,cell45,cell46,cell47,cell48;
	
	/**
	 * One box per row marks that row for splitting. validateSelections copies their checked state
	 * into rowFlags, and gotoSelectWinnerList shows or hides all sixteen together.
	 */
	CheckBox  rowBox1, rowBox2, rowBox3, rowBox4, rowBox5, rowBox6,
	rowBox7, rowBox8, rowBox9, rowBox10, rowBox11, rowBox12,
	rowBox13, rowBox14, rowBox15, rowBox16;
	
	/**
	 * Bound in bindViews; label1 to label32 get a bold face at size 20 there, and moneyLabel and
	 * timesLabel are only looked up.
	 */
	TextView moneyLabel,label1, label2, label3, label4, label5, label6, label7, label8
	,label9,label10, label11, label12, label13, label14, label15, label16
	,label17, label18, label19, label20, label21, label22, label23, label24
	,label25, label26, label27, label28, label29, label30, label31, label32
	,timesLabel;
	
	public String fontFile = "BZarBd.ttf";
	
	private ImageView okButton,clearButton;
	private TextView tipsLabel;
	
	public String lastEntry,userToken="";
	
	private int maxRows=16;
	/**
	 * Minimum combination count, as returned by computeTotalWays, below which validateSelections
	 * clears every pick. Nine rows with three boxes and the rest with one give 3^9 = 19683, which
	 * passes. Eight rows of three and one of two give 13122, which fails.
	 */
	int priceLimit = 15000;
	/**
	 * Number of rows returned by collectSelectedRows, at most three; prepareSubmission uses it to
	 * choose how many expansion stages run.
	 */
	int selectedCount =0;
	/**
	 * pickCount is the count of picked rows. In this class it is only read, clamped to zero or
	 * reset, and the pick limits in validateSelections are tested against it.
	 */
	int pickCount=0,attemptCount=0,total=0;
	private int spareCountC=0;
	int sentCount=0;
	/**
	 * Loop bound for copying and joining patterns. It has to match the sixteen-entry arrays and
	 * the 48 fields that fillRowPatterns reads back.
	 */
	private int rowCount = 16;
	
	/**
	 * Indexes of picked rows as decimal strings. collectSelectedRows rewrites only the first
	 * selectedCount entries, so later entries keep older values and must not be read.
	 */
	String[] selectedRows = { "0", "0", "0", "0", "0", "0", "0", "0","0", "0", "0", "0","0", "0", "0", "0" };
	
	/**
	 * Pick marker per row, "1" for picked and "0" otherwise. validateSelections sets it, and
	 * computeTotalWays clears it for rows with only one checked box.
	 */
	private String[] rowFlags = { "0", "0", "0", "0", "0", "0", "0", "0","0", "0", "0", "0","0", "0", "0", "0" };
	/**
	 * Current pattern per row, such as "l,m,l". computeTotalWays writes it from the boxes, and
	 * fillRowPatterns writes it from a variant string during prepareSubmission.
	 */
	private String[] rowPatterns = { "0", "0", "0", "0", "0", "0", "0", "0","0", "0", "0", "0","0", "0", "0", "0" };
	/**
	 * Scratch array that copyRange refreshes before each variant is built, so changing one row of
	 * a variant never alters rowPatterns.
	 */
	private String[] rowPatternsCopy = { "0", "0", "0", "0", "0", "0", "0", "0","0", "0", "0", "0","0", "0", "0", "0" };
	
	/**
	 * Variant strings from the first, second and third expansion stages. Each is sixteen patterns,
	 * each followed by a comma, and each stage reads the list the stage before it filled.
	 */
	ArrayList leftVariants = new ArrayList();
	ArrayList rightVariants = new ArrayList();
	ArrayList centerVariants = new ArrayList();

	/**
	 * Adds one half and truncates, except that an exact half rounds down. For non-negative input,
	 * 3.7 gives 4, 2.5 gives 2 and 50.0 stays 50.
	 */
	public static int roundToInt(float f) {
		int i = (int) (0.5F + f);
		// The remainder is zero only when f plus one half is a whole number, which means f ends in
		// exactly .5; in that case the truncated f is used instead of the rounded-up value.
		if ((0.5F + f - i) % 2.0F == 0.0F) {
			i = (int) f;
		}
		return i;
	}

    /**
     * Encodes a row's three boxes as l for checked and m for unchecked, so checked, unchecked,
     * checked gives "l,m,l". rowIndex 5 always gives "m,m,m", and rowIndex 0 adds a trailing
     * comma. computeTotalWays passes 1, so its patterns have no trailing comma.
     */
    private String patternOfColumn(CheckBox c0,CheckBox c1,CheckBox c2,int rowIndex)
	{
		String colValue="";
		
		if(rowIndex == 5)
		{
			colValue = "m,m,m";
		}
		else
		{
			// The seven branches cover every case with at least one box checked. Three unchecked
			// boxes match none of them, so the empty string is returned and patternKind later
			// rates it 0.
			if(c0.isChecked() && c1.isChecked() && c2.isChecked())
			{
				if(rowIndex == 0)
				{
					colValue = "l,l,l,";
				}
				else
				{
					colValue = "l,l,l";
				}
			}
			
			else if(!c0.isChecked() && c1.isChecked() && c2.isChecked())
			{
				if(rowIndex == 0)
				{
					colValue = "m,l,l,";
				}
				else
				{
					colValue = "m,l,l";
				}
			}
			
			else if(c0.isChecked() && !c1.isChecked() && c2.isChecked())
			{
				if(rowIndex == 0)
				{
					colValue = "l,m,l,";
				}
				else
				{
					colValue = "l,m,l";
				}
			}
			else if(c0.isChecked() && c1.isChecked() && !c2.isChecked())
			{
				if(rowIndex == 0)
				{
					colValue = "l,l,m,";
				}
				else
				{
					colValue = "l,l,m";
				}
			}
			else if(!c0.isChecked() && !c1.isChecked() && c2.isChecked())
			{
				if(rowIndex == 0)
				{
					colValue = "m,m,l,";
				}
				else
				{
					colValue = "m,m,l";
				}
			}
			else if(!c0.isChecked() && c1.isChecked() && !c2.isChecked())
			{
				if(rowIndex == 0)
				{
					colValue = "m,l,m,";
				}
				else
				{
					colValue = "m,l,m";
				}
			}
			else if(c0.isChecked() && !c1.isChecked() && !c2.isChecked())
			{
				if(rowIndex == 0)
				{
					colValue = "l,m,m,";
				}
				else
				{
					colValue = "l,m,m";
				}
			}
		}
		
		return colValue;
	}
	
    /**
     * Decodes with the DEFAULT flags and builds the string with the platform default charset.
     * onCreate uses it on records index 1 to get userToken. Malformed padding makes Base64.decode
     * throw IllegalArgumentException, which is not caught here.
     */
    public static String decodeBase64(String trans) {

        String returnModelString = null;

        byte[] decodeBytes = Base64.decode(trans.getBytes(), Base64.DEFAULT);
        returnModelString = new String(decodeBytes);

        return returnModelString;
    }
    
    /**
     * Reduces a multi-choice pattern to the one choice at its colIndex-th checked position.
     * "l,l,l" with 1, 2 or 3 gives "l,m,m", "m,l,m" or "m,m,l", and "l,m,l" with 2 gives "m,m,l".
     * Any other pattern, or an index past the number of checked boxes, falls through to "m,m,m".
     * The comparison is exact, so inputs must have no trailing comma.
     */
    private String nextPattern(String oldValue,int colIndex)
	{
		String moduleValue="m,m,m";
		
		if(oldValue.equals("l,l,l"))
		{
			if(colIndex == 1)
			{
				moduleValue = "l,m,m";
			}
			else if(colIndex == 2)
			{
				moduleValue = "m,l,m";
			}
			else if(colIndex == 3)
			{
				moduleValue = "m,m,l";
			}
		}
		
		// These are separate ifs rather than else-ifs, but the four patterns are distinct, so at
		// most one block matches.
		if(oldValue.equals("l,l,m"))
		{
			if(colIndex == 1)
			{
				moduleValue = "l,m,m";
			}
			else if(colIndex == 2)
			{
				moduleValue = "m,l,m";
			}
		}
		
		if(oldValue.equals("l,m,l"))
		{
			if(colIndex == 1)
			{
				moduleValue = "l,m,m";
			}
			else if(colIndex == 2)
			{
				moduleValue = "m,m,l";
			}
		}

		if(oldValue.equals("m,l,l"))
		{
			if(colIndex == 1)
			{
				moduleValue = "m,l,m";
			}
			else if(colIndex == 2)
			{
				moduleValue = "m,m,l";
			}
		}
		return moduleValue;
	}

    /**
     * Copies rowPatterns into rowPatternsCopy from A to B inclusive. Callers pass 0 and rowCount -
     * 1 to reset the whole scratch array before they change one row.
     */
    private void copyRange(int A,int B) {

        for(int i=A;i<=B;i++)
        {
        	rowPatternsCopy[i] = rowPatterns[i] ;
        }
	}
    
    /**
     * Splits one joined variant string back into per-group patterns. It expects 48
     * comma-separated fields, which is 16 groups of three.
     */
    private void fillRowPatterns(int indexRow,ArrayList rowsValues) {
        
    	// Concatenation turns the entry into text. split drops the empty field after the final
    	// comma, so a sixteen-group variant gives exactly 48 fields. A group holding an empty
    	// pattern would shorten the array, and the fixed indexes below would throw
    	// ArrayIndexOutOfBoundsException.
    	String rowValue = ""+rowsValues.get(indexRow);
    	
    	String[] selections = rowValue.split(",");
        
    	// Fields 3k, 3k+1 and 3k+2 rebuild group k without a trailing comma, which is the form
    	// nextPattern compares against.
    	rowPatterns[0] = selections[0]+","+selections[1]+","+selections[2]; 
    	rowPatterns[1] = selections[3]+","+selections[4]+","+selections[5]; 
    	rowPatterns[2] = selections[6]+","+selections[7]+","+selections[8];
    	rowPatterns[3] = selections[9]+","+selections[10]+","+selections[11];
    	rowPatterns[4] = selections[12]+","+selections[13]+","+selections[14];
    	rowPatterns[5] = selections[15]+","+selections[16]+","+selections[17];
    	rowPatterns[6] = selections[18]+","+selections[19]+","+selections[20];
    	rowPatterns[7] = selections[21]+","+selections[22]+","+selections[23];
    	rowPatterns[8] = selections[24]+","+selections[25]+","+selections[26];
    	rowPatterns[9] = selections[27]+","+selections[28]+","+selections[29];
    	rowPatterns[10] = selections[30]+","+selections[31]+","+selections[32];
    	rowPatterns[11] = selections[33]+","+selections[34]+","+selections[35];
    	rowPatterns[12] = selections[36]+","+selections[37]+","+selections[38];
    	rowPatterns[13] = selections[39]+","+selections[40]+","+selections[41];
    	rowPatterns[14] = selections[42]+","+selections[43]+","+selections[44];
    	rowPatterns[15] = selections[45]+","+selections[46]+","+selections[47];
	}

    /**
     * Counts checked boxes among the three, from 0 to 3, so a row with nothing checked weighs 0
     * and zeroes any product. rowIndex 5 forces 0, but every call in computeTotalWays passes 0.
     */
    final int checkWeight(CheckBox c0,CheckBox c1,CheckBox c2,int rowIndex)
	{
		int weight = 0;
		
		if(rowIndex != 5)
		{
			if(c0.isChecked() && c1.isChecked() && c2.isChecked())
			{   
				weight = 3;
			}
			else if(!c0.isChecked() && c1.isChecked() && c2.isChecked())
			{
				weight = 2;
			}
			else if(c0.isChecked() && !c1.isChecked() && c2.isChecked()){
				weight = 2;
			}
			else if(c0.isChecked() && c1.isChecked() && !c2.isChecked()){
				weight = 2;
			}
			else if(!c0.isChecked() && !c1.isChecked() && c2.isChecked()){
				weight = 1;
			}
			else if(!c0.isChecked() && c1.isChecked() && !c2.isChecked()){
				weight = 1;
			}
			else if(c0.isChecked() && !c1.isChecked() && !c2.isChecked()){
				weight = 1;
			}
		}
		return weight;
	}

    /**
     * Parses input as a total followed by 48 counts, all separated by dashes, and gives each
     * option box a drawable chosen by its share of the total. For example, "200-50-..." gives 50 *
     * 100 / 200 = 25 for cell1, so the drawable at index 25. The input needs at least 49 fields,
     * and no count may exceed the total, or the index runs past the 101-entry table.
     */
    void applyDifficultyImages(String input)
    {
    	// The table is indexed by percentage from 0 to 100, and index n holds the drawable
    	// numbered n.
    	Integer[] cb_images = { R.drawable.a0_min, R.drawable.a1_min,R.drawable.a2_min,R.drawable.a3_min,R.drawable.a4_min,R.drawable.a5_min,R.drawable.a6_min,
    	        R.drawable.a7_min,R.drawable.a8_min,R.drawable.a9_min,R.drawable.a10_min,R.drawable.a11_min,R.drawable.a12_min,R.drawable.a13_min,
    	        R.drawable.a14_min,R.drawable.a15_min,R.drawable.a16_min,R.drawable.a17_min,R.drawable.a18_min,R.drawable.a19_min,R.drawable.a20_min,
    	        R.drawable.a21_min,R.drawable.a22_min,R.drawable.a23_min,R.drawable.a24_min,R.drawable.a25_min,R.drawable.a26_min,R.drawable.a27_min,
    	        R.drawable.a28_min,R.drawable.a29_min,R.drawable.a30_min,R.drawable.a31_min,R.drawable.a32_min,R.drawable.a33_min,R.drawable.a34_min,
    	        R.drawable.a35_min,R.drawable.a36_min,R.drawable.a37_min,R.drawable.a38_min,R.drawable.a39_min,R.drawable.a40_min,R.drawable.a41_min,
    	        R.drawable.a42_min,R.drawable.a43_min,R.drawable.a44_min,R.drawable.a45_min,R.drawable.a46_min,R.drawable.a47_min,R.drawable.a48_min,
    	        R.drawable.a49_min,R.drawable.a50_min,R.drawable.a51_min,R.drawable.a52_min,R.drawable.a53_min,R.drawable.a54_min,R.drawable.a55_min,
    	        R.drawable.a56_min,R.drawable.a57_min,R.drawable.a58_min,R.drawable.a59_min,R.drawable.a60_min,R.drawable.a61_min,R.drawable.a62_min,
    	        R.drawable.a63_min,R.drawable.a64_min,R.drawable.a65_min,R.drawable.a66_min,R.drawable.a67_min,R.drawable.a68_min,R.drawable.a69_min,
    	        R.drawable.a70_min,R.drawable.a71_min,R.drawable.a72_min,R.drawable.a73_min,R.drawable.a74_min,R.drawable.a75_min,R.drawable.a76_min,
    	        R.drawable.a77_min,R.drawable.a78_min,R.drawable.a79_min,R.drawable.a80_min,R.drawable.a81_min,R.drawable.a82_min,R.drawable.a83_min,
    	        R.drawable.a84_min,R.drawable.a85_min,R.drawable.a86_min,R.drawable.a87_min,R.drawable.a88_min,R.drawable.a89_min,R.drawable.a90_min,
    	        R.drawable.a91_min,R.drawable.a92_min,R.drawable.a93_min,R.drawable.a94_min,R.drawable.a95_min,R.drawable.a96_min,R.drawable.a97_min,
    	        R.drawable.a98_min,R.drawable.a99_min,R.drawable.a100_min};
        
        String[] seperated = input.split("-");
        
        int sum = Integer.parseInt(seperated[0]);
        // A total of zero becomes 1 so the division cannot divide by zero. With a total of 1, each
        // count times 100 is used directly as the index.
        if(sum == 0)
        {
        	sum = 1;
        }
        CheckBox[] cb = {cell1, cell2, cell3, cell4, cell5, cell6, cell7, cell8,
    		cell9, cell10, cell11, cell12, cell13, cell14, cell15, cell16,cell17,
    		cell18,cell19,cell20,cell21,cell22,cell23,cell24,cell25,cell26,cell27,
    		cell28,cell29,cell30,cell31,cell32,cell33,cell34,cell35,cell36,cell37,
    		cell38,cell39,cell40,cell41,cell42,cell43,cell44,cell45,cell46,cell47,
    		cell48};
    	
        // m runs from 1 to 48, pairing dash-separated field m with box m - 1, since field 0 is the
        // total.
        for(int m=1;m<49;m++)
        {
        	int value = Integer.parseInt(seperated[m]);
        	
        	// value * 100 / sum is integer division done before the float cast, so the fraction is
        	// already gone and roundToInt returns the quotient unchanged. For example, 33 out of
        	// 200 gives 3300 / 200 = 16.
        	int top =roundToInt((float) (value * 100 / sum));
        	
			
			cb[m-1].setButtonDrawable(cb_images[top]);
        }
    }
    
    // Counts down to 35 minutes before the given end time
    void startCountdown(String endTime)
    {
        // Formatting now as colon-separated fields and parsing them back sets datecurrent to the
        // current second. Calendar months are 0-based, which is why 1 is subtracted from the
        // parsed month.
        String US_DATE_FORMAT = "yyyy:MM:dd:HH:mm:ss";  
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(US_DATE_FORMAT); 
        Date date = new Date();
        String dateString = simpleDateFormat.format(date);
        
        String[] splitedD = dateString.split(":");
        
        Calendar datecurrent = Calendar.getInstance();
        datecurrent.set(Integer.valueOf(splitedD[0]).intValue(), Integer.valueOf(splitedD[1]).intValue() - 1, Integer.valueOf(splitedD[2]).intValue(), Integer.valueOf(splitedD[3]).intValue(), Integer.valueOf(splitedD[4]).intValue(), Integer.valueOf(splitedD[5]).intValue());
        
        Calendar dateend = Calendar.getInstance();
        // This fixed value is fully replaced by the set call below, which writes year through
        // second.
        dateend.set(2017,8,13,20,10,10);

        // endTime is comma-separated year, month (1-based), day, hour and minute, and seconds are
        // set to 0. Fewer than five fields makes the indexing throw, and a non-numeric field makes
        // Integer.valueOf throw NumberFormatException.
        String[] splitedDT = endTime.split(",");
        
        dateend.set(Integer.valueOf(splitedDT[0]).intValue(), Integer.valueOf(splitedDT[1]).intValue() - 1, Integer.valueOf(splitedDT[2]).intValue(), Integer.valueOf(splitedDT[3]).intValue(), Integer.valueOf(splitedDT[4]).intValue(), 0);

        
        // Moving the end back 35 minutes makes the timer run out that much earlier. An end of
        // 20:45 with now at 20:00:00 leaves 10 minutes, or 600000 ms.
        dateend.add(Calendar.MINUTE, -35);
        
        // set leaves MILLISECOND as getInstance produced it in both calendars. The difference is
        // therefore whole seconds, give or take the few milliseconds between the two getInstance
        // calls.
        long intervalTime = datecurrent.getTimeInMillis();
        
        long endBuy = dateend.getTimeInMillis() - intervalTime;
        // The timer gets the remaining milliseconds and a 1000 ms tick; an end time already past
        // makes endBuy negative.
        FormCountdownTimer countdownTimer = new FormCountdownTimer(r16khord.this,endBuy, 1000L);
        
        countdownTimer.start();
    }
    
    /**
     * Returns row picking to its empty state. It clears all sixteen flags and row boxes, zeroes
     * pickCount, hides the row boxes and empties all three variant lists. validateSelections calls
     * it on every rejection, so any row box it tests afterwards in the same call reads as
     * unchecked.
     */
    final void resetSelections() {
		rowFlags[0] = "0";
		rowFlags[1] = "0";
		rowFlags[2] = "0";
		rowFlags[3] = "0";
		rowFlags[4] = "0";
		rowFlags[5] = "0";
		rowFlags[6] = "0";
		rowFlags[7] = "0";
		rowFlags[8] = "0";
		rowFlags[9] = "0";
		rowFlags[10] = "0";
		rowFlags[11] = "0";
		rowFlags[12] = "0";
		rowFlags[13] = "0";
		rowFlags[14] = "0";
		rowFlags[15] = "0";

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
		rowBox16.setChecked(false);
		pickCount = 0;

		// Passing 0 takes the hide branch of gotoSelectWinnerList, so the cleared row boxes also
		// leave the layout.
		gotoSelectWinnerList(0);
		
		leftVariants.clear();
		rightVariants.clear();
		centerVariants.clear();

	}
	
	/**
	 * A checkType of 1 shows all sixteen row boxes. Any other value removes them from the layout
	 * with GONE, which frees their space, unlike INVISIBLE.
	 */
	void gotoSelectWinnerList(int checkType)
	{
		if(checkType == 1)
		{ 
			rowBox1.setVisibility(View.VISIBLE); rowBox2.setVisibility(View.VISIBLE); rowBox3.setVisibility(View.VISIBLE); 
			rowBox4.setVisibility(View.VISIBLE); rowBox5.setVisibility(View.VISIBLE); rowBox6.setVisibility(View.VISIBLE);
			rowBox7.setVisibility(View.VISIBLE); rowBox8.setVisibility(View.VISIBLE); rowBox9.setVisibility(View.VISIBLE);
			rowBox10.setVisibility(View.VISIBLE); rowBox11.setVisibility(View.VISIBLE); rowBox12.setVisibility(View.VISIBLE);
			rowBox13.setVisibility(View.VISIBLE); rowBox14.setVisibility(View.VISIBLE); rowBox15.setVisibility(View.VISIBLE);
			rowBox16.setVisibility(View.VISIBLE);
		}
		else
		{
			rowBox1.setVisibility(View.GONE); rowBox2.setVisibility(View.GONE); rowBox3.setVisibility(View.GONE); rowBox4.setVisibility(View.GONE);
			rowBox5.setVisibility(View.GONE); rowBox6.setVisibility(View.GONE); rowBox7.setVisibility(View.GONE); rowBox8.setVisibility(View.GONE);
			rowBox9.setVisibility(View.GONE); rowBox10.setVisibility(View.GONE); rowBox11.setVisibility(View.GONE); rowBox12.setVisibility(View.GONE);
			rowBox13.setVisibility(View.GONE); rowBox14.setVisibility(View.GONE); rowBox15.setVisibility(View.GONE); 
			rowBox16.setVisibility(View.GONE);
		}
	}
	
    /**
     * Starts a NoePostTask to team16Url carrying dateTimeString and the tag "p16khord". It then
     * shows a progress dialog and creates a Timer that runs ResponsePollTask2 after 1 ms and every
     * second after that. The poll task is given the dialog and the timer, so it can act on both.
     */
    private void submitResult(String dateTimeString) {
    	
    	String uriString = ApiEndpoints.team16Url;
    	
		new NoePostTask(uriString,dateTimeString, "p16khord").execute();
    	
    	ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));

		dialog.show();

		Timer timer = new Timer();
		TimerTask task = new ResponsePollTask2(this, dialog, timer, dateTimeString);
		
		// scheduleAtFixedRate runs the task on the Timer's own background thread, not on the UI
		// thread.
		timer.scheduleAtFixedRate(task, 1, 1000);
    }
	
	/**
	 * Wraps finish; onCreate calls it just before it starts the login screen.
	 */
	final void closeActivity()
	{
		finish();
	}
	
	/**
	 * Applies the row boxes to rowFlags under combination limits taken from computeTotalWays.
	 * Below priceLimit everything is reset. Otherwise a checked box is flagged while pickCount is
	 * under 3, and an unchecked box is unflagged only while pickCount is above 0. After that, two
	 * picks need at least 45000 combinations, three need 100000, and more than three are always
	 * rejected; each rejection shows a toast and resets.
	 */
	public void validateSelections()
	{ 
		// A negative count is clamped to 0 before any comparison uses it.
		if(pickCount<0)
		{
		    pickCount=0;	
		}
		
		// computeTotalWays also rewrites rowPatterns and unchecks row boxes for single-choice
		// rows, so the boxes tested below already reflect that.
		if(computeTotalWays()>=priceLimit)
		{
		if (rowBox1.isChecked()){
			// This method changes pickCount only through resetSelections, so the same count gates
			// every row box until a rejection zeroes it.
			if (pickCount < 3) {
				rowFlags[0] = "1";
			} else {
				ToastHelper.showFailToast(getApplicationContext(),"بیشتر از 3 ردیف نمیتوانید خورد کنید" );
				resetSelections();
			}
		} else  {
			// With pickCount at 0 an unchecked box leaves its flag as it was; resetSelections has
			// already cleared the flags in that case.
			if(pickCount>0){
				rowFlags[0] = "0";
				}
			}
		if (rowBox2.isChecked()) {
			if (pickCount < 3) {
				rowFlags[1] = "1";
			} else {
				ToastHelper.showFailToast(getApplicationContext(),"بیشتر از 3 ردیف نمیتوانید خورد کنید" );
				resetSelections();
			}
		} else {
			if(pickCount>0){
			rowFlags[1] = "0";
		}}
		if (rowBox3.isChecked()) {
			if (pickCount < 3) {
				rowFlags[2] = "1";
			} else {
				ToastHelper.showFailToast(getApplicationContext(),"بیشتر از 3 ردیف نمیتوانید خورد کنید" );
				resetSelections();
			}
		} else {
			if(pickCount>0){
			rowFlags[2] = "0";
		}}
		if (rowBox4.isChecked()) {
			if (pickCount < 3) {
				rowFlags[3] = "1";
			} else {
				ToastHelper.showFailToast(getApplicationContext(),"بیشتر از 3 ردیف نمیتوانید خورد کنید" );
				resetSelections();
			}
		} else {
			if(pickCount>0){
			rowFlags[3] = "0";
		}}
		if (rowBox5.isChecked()) {  
			if (pickCount < 3) {
				rowFlags[4] = "1";
			} else {
				ToastHelper.showFailToast(getApplicationContext(),"بیشتر از 3 ردیف نمیتوانید خورد کنید" );
				resetSelections();
			}
		} else {
			if(pickCount>0){
			rowFlags[4] = "0";
		}}
		if (rowBox6.isChecked()) {
			if (pickCount < 3) {
				rowFlags[5] = "1";
			} else {
				ToastHelper.showFailToast(getApplicationContext(),"بیشتر از 3 ردیف نمیتوانید خورد کنید" );
				resetSelections();
			}
		} else {
			if(pickCount>0){
			rowFlags[5] = "0";
		}}
		
		if (rowBox7.isChecked()) {
			if (pickCount < 3) {
				rowFlags[6] = "1";
			} else {
				ToastHelper.showFailToast(getApplicationContext(),"بیشتر از 3 ردیف نمیتوانید خورد کنید" );
				resetSelections();
			}
		} else {
			if(pickCount>0){
			rowFlags[6] = "0";
		}}
		
		if (rowBox8.isChecked()) {
			if (pickCount < 3) {
				rowFlags[7] = "1";
			} else {
				ToastHelper.showFailToast(getApplicationContext(),"بیشتر از 3 ردیف نمیتوانید خورد کنید" );
				resetSelections();
			}
		} else {
			if(pickCount>0){
			rowFlags[7] = "0";
		}}
		
		if (rowBox9.isChecked()) {
			if (pickCount < 3) {
				rowFlags[8] = "1";
			} else {
				ToastHelper.showFailToast(getApplicationContext(),"بیشتر از 3 ردیف نمیتوانید خورد کنید" );
				resetSelections();
			}
		} else {
			if(pickCount>0){
			rowFlags[8] = "0";
		}}
		
		if (rowBox10.isChecked()) {
			if (pickCount < 3) {
				rowFlags[9] = "1";
			} else {
				ToastHelper.showFailToast(getApplicationContext(),"بیشتر از 3 ردیف نمیتوانید خورد کنید" );
				resetSelections();
			}
		} else {
			if(pickCount>0){
			rowFlags[9] = "0";
		}}
		
		if (rowBox11.isChecked()) {
			if (pickCount < 3) {
				rowFlags[10] = "1";
			} else {
				ToastHelper.showFailToast(getApplicationContext(),"بیشتر از 3 ردیف نمیتوانید خورد کنید" );
				resetSelections();
			}
		} else {
			if(pickCount>0){
			rowFlags[10] = "0";
		}}
		
		if (rowBox12.isChecked()) {
			if (pickCount < 3) {
				rowFlags[11] = "1";
			} else {
				ToastHelper.showFailToast(getApplicationContext(),"بیشتر از 3 ردیف نمیتوانید خورد کنید" );
				resetSelections();
			}
		} else {
			if(pickCount>0){
			rowFlags[11] = "0";
		}}
		
		if (rowBox13.isChecked()) {
			if (pickCount < 3) {
				rowFlags[12] = "1";
			} else {
				ToastHelper.showFailToast(getApplicationContext(),"بیشتر از 3 ردیف نمیتوانید خورد کنید" );
				resetSelections();
			}
		} else {
			 if(pickCount>0){
			rowFlags[12] = "0";
		}}
		
		if (rowBox14.isChecked()) {
			if (pickCount < 3) {
				rowFlags[13] = "1";
			} else {
				ToastHelper.showFailToast(getApplicationContext(),"بیشتر از 3 ردیف نمیتوانید خورد کنید" );
				resetSelections();
			}
		} else {
			if(pickCount>0){
			rowFlags[13] = "0";
		}}
		
		if (rowBox15.isChecked()) {
			if (pickCount < 3) {
				rowFlags[14] = "1";
			} else {
				ToastHelper.showFailToast(getApplicationContext(),"بیشتر از 3 ردیف نمیتوانید خورد کنید" );
				resetSelections();
			}
		} else {
			if(pickCount>0){
			rowFlags[14] = "0";
		}}
		
		if (rowBox16.isChecked()) {
			if (pickCount < 3) {
				rowFlags[15] = "1";
			} else {
				ToastHelper.showFailToast(getApplicationContext(),"بیشتر از 3 ردیف نمیتوانید خورد کنید" );
				resetSelections();
			}
		} else {
			if(pickCount>0){
			rowFlags[15] = "0";
		}}
		// The limits are tested from the smallest count up. With 3 picks and 59049 combinations
		// (ten rows of three), the first test passes because 59049 is not below 45000, and the
		// second fails and resets because 59049 is below 100000.
		if ((pickCount > 1)&&(computeTotalWays()<45000)) {
			ToastHelper.showFailToast(getApplicationContext(),"نمیتوانید بیشتر از دو گزینه را انتخاب کنید" );
			resetSelections();
		} else if ((pickCount > 2)&&(computeTotalWays()<100000)) {
			ToastHelper.showFailToast(getApplicationContext(),"نمیتوانید بیشتر از سه گزینه را انتخاب کنید");
			resetSelections();
		} else if (pickCount > 3) {
			ToastHelper.showFailToast(getApplicationContext(),"فرم شما با این تعداد قابل خورد کردن نیست");
			resetSelections();
		} 
    }else{
    	resetSelections();
    }
	}


	/**
	 * Left empty, so the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r16khord);
		
		// The request and its progress dialog start before the views are bound or the token is
		// read.
		submitResult("3");
		
		bindViews();

		// The record file has to exist. If it is missing, finish is called, but finish only marks
		// the activity for closing, so the rest of onCreate still runs with userToken empty.
		File file = new File(G.dataDir+"/db.unf");
		if (file.exists()) {
			// records is static, so clearing it first stops a new load from appending to values
			// left by an earlier instance.
			records.clear();
			loadRecords();
			
            // Guards the read of index 1, because loadRecords stops adding values at the first
            // read error.
            if (records.size() > 1) {
                userToken = decodeBase64((String) records.get(1));
            }
            
		}else
		{
			finish();
		}
		// With no token, this activity is finished and the login activity is started in its place.
		if(userToken.equals(""))
        {
			Intent homeIntent = new Intent(this,
                    login.class);
			closeActivity();
                startActivity(homeIntent);
        }
		
		
		// Each button, option box and row box gets its own listener object, built with a reference
		// to this activity. This requires bindViews to have run, or the fields would still be
		// null.
		okButton.setOnClickListener(new ContinueClickListener(this));
		
		cell1.setOnClickListener(new CheckBoxClickListener09(this));
		cell2.setOnClickListener(new CellTwoClickListener(this));
		cell3.setOnClickListener(new CellThreeClickListener(this));
		cell4.setOnClickListener(new BaseFeeThirdClickListener(this));
		cell5.setOnClickListener(new BaseFeeFourthClickListener(this));
		cell6.setOnClickListener(new FirstOptionClickListener2(this));
		cell7.setOnClickListener(new SecondOptionClickListener2(this));
		cell8.setOnClickListener(new ThirdOptionClickListener2(this));
		cell9.setOnClickListener(new DonationClickListener(this));
		cell10.setOnClickListener(new DonationClickListener2(this));
		cell11.setOnClickListener(new CheckBoxClickListener01(this));
		cell12.setOnClickListener(new CheckBoxClickListener02(this));
		cell13.setOnClickListener(new CheckBoxClickListener03(this));
		cell14.setOnClickListener(new CheckBoxClickListener04(this));
		cell15.setOnClickListener(new CheckBoxClickListener05(this));
		cell16.setOnClickListener(new CheckBoxClickListener06(this));
		cell17.setOnClickListener(new CheckBoxClickListener07(this));
		cell18.setOnClickListener(new CheckBoxClickListener08(this));
		cell19.setOnClickListener(new NineteenthOptionClickListener(this));
		cell20.setOnClickListener(new CellTwentyClickListener(this));
		cell21.setOnClickListener(new CellTwentyOneClickListener(this));
		cell22.setOnClickListener(new CellTwentyTwoClickListener(this));
		cell23.setOnClickListener(new CellTwentyThreeClickListener(this));
		cell24.setOnClickListener(new CellTwentyFourClickListener(this));
		cell25.setOnClickListener(new CellTwentyFiveClickListener(this));
		cell26.setOnClickListener(new CellTwentySixClickListener(this));
		cell27.setOnClickListener(new CellTwentySevenClickListener(this));
		cell28.setOnClickListener(new CellTwentyEightClickListener(this));
		cell29.setOnClickListener(new FirstOptionClickListener(this));
		cell30.setOnClickListener(new SecondOptionClickListener(this));
		cell31.setOnClickListener(new ThirdOptionClickListener(this));
		cell32.setOnClickListener(new FourthOptionClickListener(this));
		cell33.setOnClickListener(new FifthOptionClickListener(this));
		cell34.setOnClickListener(new SixthOptionClickListener(this));
		cell35.setOnClickListener(new SeventhOptionClickListener(this));
		cell36.setOnClickListener(new EighthOptionClickListener(this));
		cell37.setOnClickListener(new NinthOptionClickListener(this));
		cell38.setOnClickListener(new TenthOptionClickListener(this));
		cell39.setOnClickListener(new EleventhOptionClickListener(this));
		cell40.setOnClickListener(new TwelfthOptionClickListener(this));
		cell41.setOnClickListener(new ThirteenthOptionClickListener(this));
		cell42.setOnClickListener(new FourteenthOptionClickListener(this));
		cell43.setOnClickListener(new FifteenthOptionClickListener(this));
		cell44.setOnClickListener(new SixteenthOptionClickListener(this));
		cell45.setOnClickListener(new SeventeenthOptionClickListener(this));
		cell46.setOnClickListener(new EighteenthOptionClickListener(this));
		cell47.setOnClickListener(new BaseFeeFirstClickListener(this));
		cell48.setOnClickListener(new BaseFeeSecondClickListener(this));
		
		clearButton.setOnClickListener(new ClearAllClickListener(this));
		
		
		rowBox1.setOnClickListener(new RowOneCheckClickListener(this));
		rowBox2.setOnClickListener(new RowTwoCheckClickListener(this));
		rowBox3.setOnClickListener(new RowThreeCheckClickListener(this));
		rowBox4.setOnClickListener(new RowFourCheckClickListener(this));
		rowBox5.setOnClickListener(new RowFiveCheckClickListener(this));
		rowBox6.setOnClickListener(new RowSixCheckClickListener(this));
		rowBox7.setOnClickListener(new RowSevenCheckClickListener(this));
		rowBox8.setOnClickListener(new RowEightCheckClickListener(this));
		rowBox9.setOnClickListener(new RowNineCheckClickListener(this));
		rowBox10.setOnClickListener(new RowTenCheckClickListener(this));
		rowBox11.setOnClickListener(new RowElevenCheckClickListener(this));
		rowBox12.setOnClickListener(new RowTwelveCheckClickListener(this));
		rowBox13.setOnClickListener(new RowThirteenCheckClickListener(this));
		rowBox14.setOnClickListener(new RowFourteenCheckClickListener(this));
		rowBox15.setOnClickListener(new RowFifteenCheckClickListener(this));
		rowBox16.setOnClickListener(new RowSixteenCheckClickListener(this));
		
	}

	/**
	 * Looks up every view by id, pads the table on the left by half the screen width and styles
	 * the 32 labels. It must run before anything uses the view fields, since they stay null until
	 * then.
	 */
	private void bindViews() {
		
		//Get the width of main screen
        int width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        //Horizontally dynamic padding a layout
        TableLayout padingL = (TableLayout)findViewById(R.id.padding);
        // Half the display width becomes the left padding; a display 720 pixels wide gives 360.
        padingL.setPadding(width / 2,0,0,0);
		
		tipsLabel = (TextView)findViewById(R.id.tipstext);
		
		okButton = (ImageView)findViewById(R.id.index_ok);
		clearButton = (ImageView)findViewById(R.id.index_clear);
		
		timesLabel = (TextView)findViewById(R.id.times);
		
		cell1 = (CheckBox)findViewById(R.id.C1);
		cell2 = (CheckBox)findViewById(R.id.C2);
		cell3 = (CheckBox)findViewById(R.id.C3);
		cell4 = (CheckBox)findViewById(R.id.C4);
		cell5 = (CheckBox)findViewById(R.id.C5);
		cell6 = (CheckBox)findViewById(R.id.C6);
		cell7 = (CheckBox)findViewById(R.id.C7);
		cell8 = (CheckBox)findViewById(R.id.C8);
		cell9 = (CheckBox)findViewById(R.id.C9);
		cell10 = (CheckBox)findViewById(R.id.C10);
		cell11 = (CheckBox)findViewById(R.id.C11);
		cell12 = (CheckBox)findViewById(R.id.C12);
		cell13 = (CheckBox)findViewById(R.id.C13);
		cell14 = (CheckBox)findViewById(R.id.C14);
		cell15 = (CheckBox)findViewById(R.id.C15);
		cell16 = (CheckBox)findViewById(R.id.C16);
		cell17 = (CheckBox)findViewById(R.id.C17);
		cell18 = (CheckBox)findViewById(R.id.C18);
		cell19 = (CheckBox)findViewById(R.id.C19);
		cell20 = (CheckBox)findViewById(R.id.C20);
		cell21 = (CheckBox)findViewById(R.id.C21);
		cell22 = (CheckBox)findViewById(R.id.C22);
		cell23 = (CheckBox)findViewById(R.id.C23);
		cell24 = (CheckBox)findViewById(R.id.C24);
		cell25 = (CheckBox)findViewById(R.id.C25);
		cell26 = (CheckBox)findViewById(R.id.C26);
		cell27 = (CheckBox)findViewById(R.id.C27);
		cell28 = (CheckBox)findViewById(R.id.C28);
		cell29 = (CheckBox)findViewById(R.id.C29);
		cell30 = (CheckBox)findViewById(R.id.C30);
		cell31 = (CheckBox)findViewById(R.id.C31);
		cell32 = (CheckBox)findViewById(R.id.C32);
		cell33 = (CheckBox)findViewById(R.id.C33);
		cell34 = (CheckBox)findViewById(R.id.C34);
		cell35 = (CheckBox)findViewById(R.id.C35);
		cell36 = (CheckBox)findViewById(R.id.C36);
		cell37 = (CheckBox)findViewById(R.id.C37);
		cell38 = (CheckBox)findViewById(R.id.C38);
		cell39 = (CheckBox)findViewById(R.id.C39);
		cell40 = (CheckBox)findViewById(R.id.C40);
		cell41 = (CheckBox)findViewById(R.id.C41);
		cell42 = (CheckBox)findViewById(R.id.C42);
		cell43 = (CheckBox)findViewById(R.id.C43);
		cell44 = (CheckBox)findViewById(R.id.C44);
		cell45 = (CheckBox)findViewById(R.id.C45);
		cell46 = (CheckBox)findViewById(R.id.C46);
		cell47 = (CheckBox)findViewById(R.id.C47);
		cell48 = (CheckBox)findViewById(R.id.C48);
		
		moneyLabel = (TextView)findViewById(R.id.moneym);
		
		label1 = (TextView)findViewById(R.id.T1);
		label2 = (TextView)findViewById(R.id.T2);
		label3 = (TextView)findViewById(R.id.T3);
		label4 = (TextView)findViewById(R.id.T4);
		label5 = (TextView)findViewById(R.id.T5);
		label6 = (TextView)findViewById(R.id.T6);
		label7 = (TextView)findViewById(R.id.T7);
		label8 = (TextView)findViewById(R.id.T8);
		label9 = (TextView)findViewById(R.id.T9);
		label10 = (TextView)findViewById(R.id.T10);
		label11 = (TextView)findViewById(R.id.T11);
		label12 = (TextView)findViewById(R.id.T12);
		label13 = (TextView)findViewById(R.id.T13);
		label14 = (TextView)findViewById(R.id.T14);
		label15 = (TextView)findViewById(R.id.T15);
		label16 = (TextView)findViewById(R.id.T16);
		label17 = (TextView)findViewById(R.id.T17);
		label18 = (TextView)findViewById(R.id.T18);
		label19 = (TextView)findViewById(R.id.T19);
		label20 = (TextView)findViewById(R.id.T20);
		label21 = (TextView)findViewById(R.id.T21);
		label22 = (TextView)findViewById(R.id.T22);
		label23 = (TextView)findViewById(R.id.T23);
		label24 = (TextView)findViewById(R.id.T24);
		label25 = (TextView)findViewById(R.id.T25);
		label26 = (TextView)findViewById(R.id.T26);
		label27 = (TextView)findViewById(R.id.T27);
		label28 = (TextView)findViewById(R.id.T28);
		label29 = (TextView)findViewById(R.id.T29);
		label30 = (TextView)findViewById(R.id.T30);
		label31 = (TextView)findViewById(R.id.T31);
		label32 = (TextView)findViewById(R.id.T32);
		
		rowBox1 = (CheckBox)findViewById(R.id.CR1);
		rowBox2 = (CheckBox)findViewById(R.id.CR2);
		rowBox3 = (CheckBox)findViewById(R.id.CR3);
		rowBox4 = (CheckBox)findViewById(R.id.CR4);
		rowBox5 = (CheckBox)findViewById(R.id.CR5);
		rowBox6 = (CheckBox)findViewById(R.id.CR6);
		rowBox7 = (CheckBox)findViewById(R.id.CR7);
		rowBox8 = (CheckBox)findViewById(R.id.CR8);
		rowBox9 = (CheckBox)findViewById(R.id.CR9);
		rowBox10 = (CheckBox)findViewById(R.id.CR10);
		rowBox11 = (CheckBox)findViewById(R.id.CR11);
		rowBox12 = (CheckBox)findViewById(R.id.CR12);
		rowBox13 = (CheckBox)findViewById(R.id.CR13);
		rowBox14 = (CheckBox)findViewById(R.id.CR14);
		rowBox15 = (CheckBox)findViewById(R.id.CR15);
		rowBox16 = (CheckBox)findViewById(R.id.CR16);
		
		// Style 1 is Typeface.BOLD, and setTextSize with a bare number uses scaled pixels, so the
		// size follows the user's font scale.
		Typeface myTypeface2 = Typeface.createFromAsset(getAssets(), "BNazanin.ttf");
		label1.setTypeface(myTypeface2, 1);
		label1.setTextSize(20);
		
		label2.setTextSize(20);
		label2.setTypeface(myTypeface2, 1);
		
		label3.setTextSize(20);
		label3.setTypeface(myTypeface2, 1);
		
		label4.setTextSize(20);
		label4.setTypeface(myTypeface2, 1);
		
		label5.setTextSize(20);
		label5.setTypeface(myTypeface2, 1);
		
		label6.setTextSize(20);
		label6.setTypeface(myTypeface2, 1);
		
		label7.setTextSize(20);
		label7.setTypeface(myTypeface2, 1);
		
		label8.setTextSize(20);
		label8.setTypeface(myTypeface2, 1);
		
		label9.setTextSize(20);
		label9.setTypeface(myTypeface2, 1);
		
		label10.setTextSize(20);
		label10.setTypeface(myTypeface2, 1);
		
		label11.setTextSize(20);
		label11.setTypeface(myTypeface2, 1);
		
		label12.setTextSize(20);
		label12.setTypeface(myTypeface2, 1);
		
		label13.setTextSize(20);
		label13.setTypeface(myTypeface2, 1);
		
		label14.setTextSize(20);
		label14.setTypeface(myTypeface2, 1);
		
		label15.setTextSize(20);
		label15.setTypeface(myTypeface2, 1);
		
		label16.setTextSize(20);
		label16.setTypeface(myTypeface2, 1);
		
		label17.setTextSize(20);
		label17.setTypeface(myTypeface2, 1);
		
		label18.setTextSize(20);
		label18.setTypeface(myTypeface2, 1);
		
		label19.setTextSize(20);
		label19.setTypeface(myTypeface2, 1);
		
		label20.setTextSize(20);
		label20.setTypeface(myTypeface2, 1);
		
		label21.setTextSize(20);
		label21.setTypeface(myTypeface2, 1);
		
		label22.setTextSize(20);
		label22.setTypeface(myTypeface2, 1);
		
		label23.setTextSize(20);
		label23.setTypeface(myTypeface2, 1);
		
		label24.setTextSize(20);
		label24.setTypeface(myTypeface2, 1);
		
		label25.setTextSize(20);
		label25.setTypeface(myTypeface2, 1);
		
		label26.setTextSize(20);
		label26.setTypeface(myTypeface2, 1);
		
		label27.setTextSize(20);
		label27.setTypeface(myTypeface2, 1);
		
		label28.setTextSize(20);
		label28.setTypeface(myTypeface2, 1);
		
		label29.setTextSize(20);
		label29.setTypeface(myTypeface2, 1);
		
		label30.setTextSize(20);
		label30.setTypeface(myTypeface2, 1);
		
		label31.setTextSize(20);
		label31.setTypeface(myTypeface2, 1);
		
		label32.setTextSize(20);
		label32.setTypeface(myTypeface2, 1);
	}
  
	/**
	 * Reads the record file through a fixed sequence of readInt and readUTF calls that has to
	 * match how the file was written. It keeps five strings in records: the 3rd, 7th, 10th, 12th
	 * and 15th items of the sixteen read. Any IOException, including a file that ends early, stops
	 * the reading and leaves records with whatever was added so far.
	 */
	private void loadRecords() {
		FileInputStream fis = null;
		ObjectInputStream is = null;
		try {
			fis = new FileInputStream(G.dataDir+"/db.unf");// read

			is = new ObjectInputStream(fis);

			// Values read only to move forward still have to be read, because ObjectInputStream
			// reads strictly in sequence with no keyed access.
			@SuppressWarnings("unused")
			int rowSize = is.readInt();

			@SuppressWarnings("unused")
			String modelLoad = is.readUTF();
			
			String loadRow = is.readUTF();
			records.add(loadRow);
			
			@SuppressWarnings("unused")
			String roundLoad = is.readUTF();
			
			@SuppressWarnings("unused")
			String expireTime = is.readUTF();
			
			@SuppressWarnings("unused")
			String remainTime = is.readUTF();
			
			String balanceLoad = is.readUTF();
			// This becomes records index 1, the value onCreate decodes into userToken.
			records.add(balanceLoad);
			
			@SuppressWarnings("unused")
			int balanceCredit = is.readInt();
			
			@SuppressWarnings("unused")
			String balanceAlert = is.readUTF();
			
			String appNameValue = is.readUTF();
			records.add(appNameValue);
			
			@SuppressWarnings("unused")
			String autoUpdate = is.readUTF();
			
			String appPriceCob = is.readUTF();
			records.add(appPriceCob);

			@SuppressWarnings("unused")
			int carr = is.readInt();
		
			@SuppressWarnings("unused")
			String appPriceCobCr = is.readUTF();
		
			String appInstagramCob = is.readUTF();
			records.add(appInstagramCob);
		
			@SuppressWarnings("unused")
			String appPriceBlack = is.readUTF();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing the ObjectInputStream also closes the FileInputStream under it, so only one
			// close is needed. fis is closed directly only when the object stream was never built.
			try {
				if (is != null) {
					is.close();
				} else if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Scans rowFlags in row order and writes the indexes of the first three rows marked "1" into
	 * selectedRows, returning how many it found. Flags at rows 2, 7 and 11 give "2", "7", "11" and
	 * a return of 3, and a fourth flagged row is ignored.
	 */
	private int collectSelectedRows()
	  {	
	    int returnInt=0;
	    for(int i=0;i<rowCount;i++)
	    {
	      // The returnInt < 3 test stops writes after three rows, which keeps them inside the
	      // three stages prepareSubmission handles.
	      if(rowFlags[i].equals("1") && (returnInt<3))
	      {
	        selectedRows[returnInt] = Integer.toString(i);
	        returnInt++;
	      }
	    }

	    return returnInt;
	  }
	
	/**
	 * Walks the sixteen row triples, storing each row's pattern in rowPatterns and multiplying the
	 * checked counts into the result, so a row with nothing checked makes the total 0. Rows with
	 * exactly one checked box are unflagged and their row box unchecked, since a single choice
	 * cannot be split. Two rows of three, one of two and thirteen of one give 3 * 3 * 2 = 18, and
	 * the largest result, 3^16 = 43046721, fits in an int.
	 */
	public int computeTotalWays()
	{
		// Starting at 1 leaves the product equal to the plain product of the sixteen weights.
		int totalSum=1,weightA=0;
		
		weightA = checkWeight(cell1, cell2, cell3,0);
		rowPatterns[   0] = patternOfColumn(cell1, cell2, cell3,1);
		
		// The weight is computed again here rather than reusing weightA; both calls read the same
		// boxes, so they agree.
		if(checkWeight(cell1, cell2, cell3,0) == 1) {
			rowFlags[0] = "0"; if(rowBox1.isChecked()){rowBox1.setChecked(false);}
			}
		
		totalSum *= weightA;
		weightA = checkWeight(cell4, cell5, cell6,0);
		rowPatterns[   1] = patternOfColumn(cell4, cell5, cell6,1);
		
		if(checkWeight(cell4, cell5, cell6,0) == 1) {
			rowFlags[1] = "0";if(rowBox2.isChecked()){rowBox2.setChecked(false);}
			}
		totalSum *= weightA;
		weightA = checkWeight(cell7, cell8, cell9,0);
		rowPatterns[   2] = patternOfColumn(cell7, cell8, cell9,1);
		
		if(checkWeight(cell7, cell8, cell9,0) == 1) {
			rowFlags[2] = "0";if(rowBox3.isChecked()){rowBox3.setChecked(false);}
			}
		totalSum *= weightA;
		weightA = checkWeight(cell10, cell11, cell12,0);
		rowPatterns[   3] = patternOfColumn(cell10, cell11, cell12,1);
		
		if(checkWeight(cell10, cell11, cell12,0) == 1) {
			rowFlags[3] = "0";if(rowBox4.isChecked()){rowBox4.setChecked(false);}
			}
		totalSum *= weightA;
		weightA = checkWeight(cell13, cell14, cell15,0);
		rowPatterns[   4] = patternOfColumn(cell13, cell14, cell15,1);
		
		if(checkWeight(cell13, cell14, cell15,0) == 1) {
			rowFlags[4] = "0";if(rowBox5.isChecked()){rowBox5.setChecked(false);}
			}
		totalSum *= weightA;
		weightA = checkWeight(cell16, cell17, cell18,0);
		rowPatterns[   5] = patternOfColumn(cell16, cell17, cell18,1);
		
		if(checkWeight(cell16, cell17, cell18,0) == 1) {
			rowFlags[5] = "0";if(rowBox6.isChecked()){rowBox6.setChecked(false);}
			}
		totalSum *= weightA;
		weightA = checkWeight(cell19, cell20, cell21,0);
		rowPatterns[   6] = patternOfColumn(cell19, cell20, cell21,1);
		
		if(checkWeight(cell19, cell20, cell21,0) == 1) {
			rowFlags[6] = "0";if(rowBox7.isChecked()){rowBox7.setChecked(false);}
			}
		totalSum *= weightA;
		weightA = checkWeight(cell22, cell23, cell24,0);
		rowPatterns[   7] = patternOfColumn(cell22, cell23, cell24,1);
		
		if(checkWeight(cell22, cell23, cell24,0) == 1) {
			rowFlags[7] = "0";if(rowBox8.isChecked()){rowBox8.setChecked(false);}
			}
		totalSum *= weightA;
		weightA = checkWeight(cell25, cell26, cell27,0);
		rowPatterns[   8] = patternOfColumn(cell25, cell26, cell27,1);
		
		if(checkWeight(cell25, cell26, cell27,0) == 1) {
			rowFlags[8] = "0";if(rowBox9.isChecked()){rowBox9.setChecked(false);}
			}
		totalSum *= weightA;
		weightA = checkWeight(cell28, cell29, cell30,0);
		rowPatterns[   9] = patternOfColumn(cell28, cell29, cell30,1);
		
		if(checkWeight(cell28, cell29, cell30,0) == 1) {
			rowFlags[9] = "0";if(rowBox10.isChecked()){rowBox10.setChecked(false);}
			}
		totalSum *= weightA;
		weightA = checkWeight(cell31, cell32, cell33,0);
		rowPatterns[   10] = patternOfColumn(cell31, cell32, cell33,1);
		
		if(checkWeight(cell31, cell32, cell33,0) == 1) {
			rowFlags[10] = "0";if(rowBox11.isChecked()){rowBox11.setChecked(false);}
			}
		totalSum *= weightA;
		weightA = checkWeight(cell34, cell35, cell36,0);
		rowPatterns[   11] = patternOfColumn(cell34, cell35, cell36,1);
		
		if(checkWeight(cell34, cell35, cell36,0) == 1) {
			rowFlags[11] = "0";if(rowBox12.isChecked()){rowBox12.setChecked(false);}
			}
		totalSum *= weightA;
		weightA = checkWeight(cell37, cell38, cell39,0);
		rowPatterns[   12] = patternOfColumn(cell37, cell38, cell39,1);
		
		if(checkWeight(cell37, cell38, cell39,0) == 1){
			rowFlags[12] = "0";if(rowBox13.isChecked()){rowBox13.setChecked(false);}
			}
		
		totalSum *= weightA;
		weightA = checkWeight(cell40, cell41, cell42,0);
		rowPatterns[   13] = patternOfColumn(cell40, cell41, cell42,1);
		
		if(checkWeight(cell40, cell41, cell42,0) == 1){
			rowFlags[13] = "0";if(rowBox14.isChecked()){rowBox14.setChecked(false);}
			}
		
		totalSum *= weightA;
		weightA = checkWeight(cell43, cell44, cell45,0);
		rowPatterns[   14] = patternOfColumn(cell43, cell44, cell45,1);
		
		if(checkWeight(cell43, cell44, cell45,0) == 1){
			rowFlags[14] = "0";if(rowBox15.isChecked()){rowBox15.setChecked(false);}
			}
		
		totalSum *= weightA;
		weightA = checkWeight(cell46, cell47, cell48,0);
		rowPatterns[   15] = patternOfColumn(cell46, cell47, cell48,1);
		
		if(checkWeight(cell46, cell47, cell48,0) == 1) {
			rowFlags[15] = "0";if(rowBox16.isChecked()){rowBox16.setChecked(false);}
			}
		
		totalSum *= weightA;
		
		// The hint label shows only when all sixteen rows have no checked box; a single checked
		// box anywhere hides it.
		if((checkWeight(cell1, cell2, cell3,0) <= 0) && (checkWeight(cell4, cell5, cell6,0) <= 0) && (checkWeight(cell7, cell8, cell9,0) <= 0) && (checkWeight(cell10, cell11, cell12,0) <= 0)
	       &&(checkWeight(cell13, cell14, cell15,0) <= 0) && (checkWeight(cell16, cell17, cell18,0) <= 0) && (checkWeight(cell19, cell20, cell21,0) <= 0) && (checkWeight(cell22, cell23, cell24,0) <= 0)
		   && (checkWeight(cell25, cell26, cell27,0) <= 0) && (checkWeight(cell28, cell29, cell30,0) <= 0) && (checkWeight(cell31, cell32, cell33,0) <= 0) && (checkWeight(cell34, cell35, cell36,0) <= 0)
		   && (checkWeight(cell37, cell38, cell39,0) <= 0) && (checkWeight(cell40, cell41, cell42,0) <= 0) && (checkWeight(cell43, cell44, cell45,0) <= 0) && (checkWeight(cell46, cell47, cell48,0) <= 0))
		{
			tipsLabel.setVisibility(View.VISIBLE);
		}
		else
		{
			tipsLabel.setVisibility(View.GONE);
		}
		return totalSum;
	}
	
	
	// rightVariants
	public void collectLeftVariants(int i){
    	// Second stage: splits row selectedRows[i] of the current rowPatterns into single-choice
    	// variants and adds them to rightVariants. prepareSubmission calls it once for each left
    	// variant, after fillRowPatterns has loaded that variant. A row of kind 0 adds nothing.
    	int rowPattern0;
    	
    	rowPattern0 = patternKind(rowPatterns[Integer.parseInt(selectedRows[i])]);
    	
    	// Kind 1, all three boxes checked, yields three variants inserted at positions 0, 1 and 2.
    	// Each new batch therefore goes in front of earlier ones, and after two calls the list
    	// holds the second batch and then the first. Kinds 2 to 4 append two variants each.
    	if(rowPattern0 == 1) {
    		
    		// Refreshing the scratch copy before each variant makes each string differ from
    		// rowPatterns only in the selected row.
    		copyRange(0,rowCount - 1);
    		
    		rowPatternsCopy[ Integer.parseInt(selectedRows[i])] = nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 1);
    		String testCase1 ="";
    		
    		// Joining puts a comma after every pattern, including the last, as in
    		// "l,m,m,m,l,m,...". fillRowPatterns relies on split dropping that final empty field.
    		for(int i2=0; i2 < rowCount; i2++){ testCase1 += rowPatternsCopy[i2]+",";}
    		rightVariants.add( 0, testCase1);
    		
    		copyRange(0,rowCount - 1);
    		rowPatternsCopy[ Integer.parseInt(selectedRows[i])] = nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 2);
    		String testCase2 ="";
    		for(int i2=0; i2 <rowCount; i2++){ testCase2 += rowPatternsCopy[i2]+",";}
    		rightVariants.add( 1, testCase2);
    	      
    		copyRange(0,rowCount - 1);
    		rowPatternsCopy[ Integer.parseInt(selectedRows[i])] = nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 3);
    		String testCase3 ="";
    		for(int i2=0; i2 < rowCount; i2++){ testCase3 += rowPatternsCopy[i2]+",";}
    		rightVariants.add( 2, testCase3);
    	 }
    	 else  if(rowPattern0 == 2) {
    		 
    		 copyRange(0,rowCount - 1);
    		 rowPatternsCopy[ Integer.parseInt(selectedRows[i])] = nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 1);
    		 String testCase1 ="";
    		 for(int i2=0; i2 < rowCount; i2++){ testCase1 += rowPatternsCopy[i2]+",";}
    		 rightVariants.add( testCase1);
    	      
    		 copyRange(0,rowCount - 1);
    		 rowPatternsCopy[ Integer.parseInt(selectedRows[i])]  = nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 2);
    		 String testCase2 ="";
    		 for(int i2=0; i2 < rowCount; i2++){ testCase2 += rowPatternsCopy[i2]+",";} 
    		 rightVariants.add( testCase2);
    	  }
    	  else  if(rowPattern0 == 3) {
    		  
    		  copyRange(0,rowCount - 1);
    		  rowPatternsCopy[ Integer.parseInt(selectedRows[i])] = nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 1);
    		  String testCase1 ="";
    		  for(int i2=0; i2 < rowCount; i2++){ testCase1 += rowPatternsCopy[i2]+",";}
    		  rightVariants.add( testCase1);
    	      
    		  copyRange(0,rowCount - 1);
    		  rowPatternsCopy[ Integer.parseInt(selectedRows[i])] = nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 2);
    		  String testCase2 ="";
    		  for(int i2=0; i2 < rowCount; i2++){ testCase2 += rowPatternsCopy[i2]+",";} 
    		  rightVariants.add( testCase2);
    	  }
    	  else if(rowPattern0 == 4) { 
    		  
    		  copyRange(0,rowCount - 1);
    		  rowPatternsCopy[ Integer.parseInt(selectedRows[i])] = nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 1);
    		  String testCase1 ="";
    		  for(int i2=0; i2 < rowCount; i2++){ testCase1 += rowPatternsCopy[i2]+",";}
    		  rightVariants.add( testCase1);
    	      
    		  copyRange(0,rowCount - 1);
    		  rowPatternsCopy[ Integer.parseInt(selectedRows[i])]= nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 2);
    		  String testCase2 ="";
    		  for(int i2=0; i2 < rowCount; i2++){ testCase2 += rowPatternsCopy[i2]+",";} 
    		  rightVariants.add( testCase2);
    	  }
    }
  
    // centerVariants
    public void collectCenterVariants(int i){
    	// Third stage. It does the same expansion as collectLeftVariants but adds to
    	// centerVariants, and prepareSubmission calls it for each right variant when three rows
    	// are picked.
    	int rowPattern0;
    	
    	rowPattern0 = patternKind(rowPatterns[ Integer.parseInt(selectedRows[i])]);
    	
    	// As in the second stage, kind 1 inserts its three variants at the front of the list,
    	// while the other kinds append theirs.
    	if(rowPattern0 == 1) {
    		copyRange(0,rowCount - 1);
    		rowPatternsCopy[ Integer.parseInt(selectedRows[i])] = nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 1);
    		String testCase1 ="";
    		for(int i2=0; i2 < rowCount; i2++){ testCase1 += rowPatternsCopy[i2]+",";}
    		centerVariants.add( 0, testCase1);
    	     
    		copyRange(0,rowCount - 1);
    		rowPatternsCopy[ Integer.parseInt(selectedRows[i])] = nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 2);
    		
    		String testCase2 ="";
    		for(int i2=0; i2 < rowCount; i2++){ testCase2 += rowPatternsCopy[i2]+",";}
    		centerVariants.add( 1, testCase2);
    	      
    		copyRange(0,rowCount - 1);
    		rowPatternsCopy[ Integer.parseInt(selectedRows[i])] = nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 3);
    		String testCase3 ="";
    		for(int i2=0; i2 < rowCount; i2++){ testCase3 += rowPatternsCopy[i2]+",";}
    		centerVariants.add( 2, testCase3);
    	  }
    	  else if(rowPattern0 == 2) {
    		  
    		  copyRange(0,rowCount - 1);
    		  rowPatternsCopy[ Integer.parseInt(selectedRows[i])] = nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 1);
    		  String testCase1 ="";
    	      for(int i2=0; i2 < rowCount; i2++){ testCase1 += rowPatternsCopy[i2]+",";}
    	      centerVariants.add( testCase1);
    	      
    	      copyRange(0,rowCount - 1);
    	      rowPatternsCopy[ Integer.parseInt(selectedRows[i])] = nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 2);
    	      String testCase2 ="";
    	      for(int i2=0; i2 < rowCount; i2++){ testCase2 += rowPatternsCopy[i2]+",";} 
    	      centerVariants.add( testCase2);
    	  }
    	  else if(rowPattern0 == 3) {
    		  
    		  copyRange(0,rowCount - 1);
    		  rowPatternsCopy[ Integer.parseInt(selectedRows[i])] = nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 1);
    		  String testCase1 ="";
    		  for(int i2=0; i2 < rowCount; i2++){ testCase1 += rowPatternsCopy[i2]+",";}
    		  centerVariants.add( testCase1);
    	      
    		  copyRange(0,rowCount - 1);
    		  rowPatternsCopy[ Integer.parseInt(selectedRows[i])] = nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 2);
    		  String testCase2 ="";
    		  for(int i2=0; i2 < rowCount; i2++){ testCase2 += rowPatternsCopy[i2]+",";} 
    		  centerVariants.add( testCase2);
    	  }
    	  else if(rowPattern0 == 4) {
    		  
    		  copyRange(0,rowCount - 1);
    		  rowPatternsCopy[ Integer.parseInt(selectedRows[i])] = nextPattern(rowPatterns[ Integer.parseInt(selectedRows[i])], 1);
    	      String testCase1 ="";
    	      for(int i2=0; i2 < rowCount; i2++){ testCase1 += rowPatternsCopy[i2]+",";}
    	      centerVariants.add( testCase1);
    	      
    	      copyRange(0,rowCount - 1);
    	      rowPatternsCopy[ Integer.parseInt(selectedRows[i])] = nextPattern(rowPatterns[Integer.parseInt(selectedRows[i])], 2);
    	      
    	      String testCase2 ="";
    	      for(int i2=0; i2 < rowCount; i2++){ testCase2 += rowPatternsCopy[i2]+",";}
    	      centerVariants.add( testCase2);
    	  }
    }
	
    // Builds the variant lists for the selected rows, then asks for confirmation
    public void prepareSubmission(){
    	
    	// Emptying the lists first keeps variants from an earlier call out of this one.
    	leftVariants.clear();
		rightVariants.clear();
		centerVariants.clear();
		
    	// selectedCount sets the depth. One picked row leaves the results in leftVariants, two in
    	// rightVariants and three in centerVariants. With three picked rows of three boxes each,
    	// the lists reach 3, 9 and 27 entries, and with none picked no list is filled.
    	selectedCount = collectSelectedRows();
    	
    	for(int i=0;i<selectedCount;i++){
    		
    		if(i==0)
    		{
    			// The first stage reads rowPatterns as computeTotalWays last left it, so the
    			// patterns have to match the boxes when this runs.
    			addRowVariants(i);
    		}
    		
    		if(i==1)
    		{	
    			for(int i0=0;i0<leftVariants.size();i0++)
    			{   
    			      // This loads the i0-th left variant back into rowPatterns before the next
    			      // row is expanded. That overwrites rowPatterns for all 16 rows.
    			      fillRowPatterns(i0, leftVariants);
    			      collectLeftVariants(i);
    			}
    		}
    		
    		if(i==2)
    		{	
    			// Each right variant is loaded back into rowPatterns, and the third picked row is
    			// split within it. When this loop ends, rowPatterns holds the last right variant
    			// until computeTotalWays runs again.
    			for(int i1=0;i1<rightVariants.size();i1++)
    			{
    			      fillRowPatterns(i1, rightVariants);
    			      collectCenterVariants(i);
    			}
    		}
    	}
    	
    	// Both the yes and no buttons of the dialog go to the same ConfirmDialogListener, which is
    	// built with this activity.
    	DialogInterface.OnClickListener dialogClickListener = new ConfirmDialogListener(this);
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage("آیا میخواهید ثبت کنید؟ ").setPositiveButton("بله", dialogClickListener)
    	    .setNegativeButton("خیر", dialogClickListener).show();
    }
    
    
    /**
     * Sends one variant from indexArr per call: element i becomes lastEntry and is uploaded with
     * userToken, type "1" and uriString. The bound check uses sentCount, not i, so i must already
     * be a valid index. Once sentCount reaches the list size, further calls do nothing.
     */
    public void sendNextEntry(int i, ArrayList indexArr, String uriString){
		
		if(sentCount < indexArr.size())
		{
			lastEntry = "";
			// Concatenating onto an empty string turns the element into text, so a null element
			// would be sent as "null".
			lastEntry += indexArr.get(i);
			sentCount++;
			
			uploadAndWait(userToken, lastEntry.toString(), "1", uriString);
		}
	}
    
    /**
     * First stage: splits row selectedRows[indexRow] of rowPatterns into one variant per checked
     * box and appends them to leftVariants. Pattern "m,l,l" at row 4 gives two strings whose row 4
     * reads "m,l,m" and "m,m,l", with every other row unchanged. Unlike the later stages, kind 1
     * appends here instead of inserting at the front.
     */
    public void addRowVariants(int indexRow)
    {
    	int rowPattern0 = patternKind(rowPatterns[  Integer.parseInt(selectedRows[indexRow])]);
    	
    	if(rowPattern0 == 1) {
    	
            copyRange(0,rowCount - 1);
            rowPatternsCopy[  Integer.parseInt(selectedRows[indexRow])] = nextPattern(rowPatterns[  Integer.parseInt(selectedRows[indexRow])], 1);
            String testCase1 ="";
            for(int i2=0; i2 < rowCount; i2++){ testCase1 += rowPatternsCopy[i2]+",";}
            leftVariants.add(testCase1);
          
            copyRange(0,rowCount - 1);
            rowPatternsCopy[  Integer.parseInt(selectedRows[indexRow])] = nextPattern(rowPatterns[  Integer.parseInt(selectedRows[indexRow])], 2);
            String testCase2 ="";
            for(int i2=0; i2 < rowCount; i2++){ testCase2 += rowPatternsCopy[i2]+",";} 
            leftVariants.add(testCase2);
      
            copyRange(0,rowCount - 1);
            rowPatternsCopy[  Integer.parseInt(selectedRows[indexRow])] = nextPattern(rowPatterns[  Integer.parseInt(selectedRows[indexRow])], 3);
            String testCase3 ="";
            for(int i2=0; i2 < rowCount; i2++){ testCase3 += rowPatternsCopy[i2]+",";} 
            leftVariants.add(testCase3);
         }
         else  if(rowPattern0 == 2) {
        	 
        	  copyRange(0,rowCount - 1);
        	  rowPatternsCopy[  Integer.parseInt(selectedRows[indexRow])] = nextPattern(rowPatterns[  Integer.parseInt(selectedRows[indexRow])], 1);
        	  String testCase1 ="";
        	  for(int i2=0; i2 < rowCount; i2++){ testCase1 += rowPatternsCopy[i2]+",";}
        	  leftVariants.add(testCase1);
          
        	  copyRange(0,rowCount - 1);
        	  rowPatternsCopy[  Integer.parseInt(selectedRows[indexRow])] = nextPattern(rowPatterns[  Integer.parseInt(selectedRows[indexRow])], 2);
        	  String testCase2 ="";
        	  for(int i2=0; i2 < rowCount; i2++){ testCase2 += rowPatternsCopy[i2]+",";} 
        	  leftVariants.add(testCase2);
         }
         else  if(rowPattern0 == 3) {
        	 
        	  copyRange(0,rowCount - 1);
        	  rowPatternsCopy[  Integer.parseInt(selectedRows[indexRow])] = nextPattern(rowPatterns[  Integer.parseInt(selectedRows[indexRow])], 1);
        	  String testCase1 ="";
        	  for(int i2=0; i2 < rowCount; i2++){ testCase1 += rowPatternsCopy[i2]+",";}
        	  leftVariants.add(testCase1);
          
        	  copyRange(0,rowCount - 1);
        	  rowPatternsCopy[  Integer.parseInt(selectedRows[indexRow])] = nextPattern(rowPatterns[  Integer.parseInt(selectedRows[indexRow])], 2);
        	  String testCase2 ="";
        	  for(int i2=0; i2 <rowCount; i2++){ testCase2 += rowPatternsCopy[i2]+",";} 
        	  leftVariants.add(testCase2);
         }
         else  if(rowPattern0 == 4) {
        	 
        	 copyRange(0,rowCount - 1);
        	 rowPatternsCopy[  Integer.parseInt(selectedRows[indexRow])] = nextPattern(rowPatterns[  Integer.parseInt(selectedRows[indexRow])], 1);
        	 String testCase1 ="";
        	 for(int i2=0; i2 < rowCount; i2++){ testCase1 += rowPatternsCopy[i2]+",";}
        	 leftVariants.add(testCase1);
          
        	 copyRange(0,rowCount - 1);
        	 rowPatternsCopy[  Integer.parseInt(selectedRows[indexRow])] = nextPattern(rowPatterns[  Integer.parseInt(selectedRows[indexRow])], 2);
        	 String testCase2 ="";
        	 for(int i2=0; i2 < rowCount; i2++){ testCase2 += rowPatternsCopy[i2]+",";} 
        	 leftVariants.add(testCase2);
         }
    }
    
    /**
     * Starts a FormSubmitTask2 to p16Url with the entry, id, type and the value sendNextEntry
     * passes as uriString. It then shows a progress dialog and polls FormPollTask2 every second
     * with the same values, giving that task the dialog and the timer.
     */
    private void uploadAndWait(String id,String textValue,String typeValue,String architectureValue) {
	
		new FormSubmitTask2(ApiEndpoints.p16Url, textValue, id, typeValue, architectureValue).execute();

		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(ArabicTextShaper.shape("کمی صبر کنید"));

		dialog.show();

		Timer timer = new Timer();
		TimerTask task = new FormPollTask2(this, dialog, timer, textValue, id, typeValue, architectureValue);
		
		timer.scheduleAtFixedRate(task, 1, 1000);
    }
    
	/**
	 * Classifies a pattern, with or without a trailing comma: 1 for "l,l,l", 2 for "l,l,m", 3 for
	 * "l,m,l" and 4 for "m,l,l". Single-choice, empty and "m,m,m" patterns give 0, which the
	 * expansion methods skip. The kind sets how many column indexes are passed to nextPattern:
	 * three for kind 1 and two for the others.
	 */
	private int patternKind(String oldValue)
	{
		int moduleValue = 0;
		
		if(oldValue.equals("l,l,l") || oldValue.equals("l,l,l,")) moduleValue = 1;
		else if(oldValue.equals("l,l,m") || oldValue.equals("l,l,m,")) moduleValue = 2;
		else if(oldValue.equals("l,m,l") || oldValue.equals("l,m,l,")) moduleValue = 3;
		else if(oldValue.equals("m,l,l") || oldValue.equals("m,l,l,")) moduleValue = 4;
		 
		return moduleValue;
	}
}
