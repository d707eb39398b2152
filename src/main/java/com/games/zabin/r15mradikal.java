/*
 * Runs an Android screen for a 15-row form with three checkboxes per row. It prices the form from
 * how many cells are checked in each row, lets the user mark rows, and expands the marked rows
 * into several comma-joined combination strings that are priced and sent to a server. onCreate
 * loads up to five strings from a binary file in G.dataDir and decodes the second into savedCode,
 * opening the login screen when that code is empty, then attaches listener objects to the spinner,
 * the cells and the row checkboxes. computeTotal fills rowPatterns and drops row marks that lack
 * exactly one checked cell; saveSelections copies the row checkboxes into rowState under the row
 * limit of the chosen type. The buildCombos methods read both through buildSelectedRows,
 * patternBuffer and flipPattern to fill combinations. totalOfCombos prices that list with priceOf
 * for a confirmation dialog, and addItem submits entries with savedCode through a background task
 * watched by a timer and a progress dialog.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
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

import android.view.View;
public class r15mradikal extends Activity
{
    /**
     * Static, so one list is shared by every instance of this activity and outlives any single
     * screen. onCreate clears it before each load. It holds the strings kept by loadRecords in
     * file order, and index 1 is the Base64 text decoded into savedCode.
     */
    public static final ArrayList records;
    public static String username;
    public static String password;
    /**
     * Compared in saveSelections against the type strings to pick a row limit. Its default "1"
     * matches none of those strings, so no limit applies while it keeps that value.
     */
    public static String selectionType;
    /**
     * The 45 cells form 15 rows of three: row k (counting from 1) uses cell(3k-2), cell(3k-1) and
     * cell(3k). Row 1 is cell1 to cell3 and row 15 is cell43 to cell45. computeTotal depends on
     * this grouping, and applyButtonDrawables maps its counts onto the cells in the same order.
     */
    CheckBox cell1;
    CheckBox cell10;
    CheckBox cell11;
    CheckBox cell12;
    CheckBox cell13;
    CheckBox cell14;
    CheckBox cell15;
    CheckBox cell16;
    CheckBox cell17;
    CheckBox cell18;
    CheckBox cell19;
    CheckBox cell2;
    CheckBox cell20;
    CheckBox cell21;
    CheckBox cell22;
    CheckBox cell23;
    CheckBox cell24;
    CheckBox cell25;
    CheckBox cell26;
    CheckBox cell27;
    CheckBox cell28;
    CheckBox cell29;
    CheckBox cell3;
    CheckBox cell30;
    CheckBox cell31;
    CheckBox cell32;
    CheckBox cell33;
    CheckBox cell34;
    CheckBox cell35;
    CheckBox cell36;
    CheckBox cell37;
    CheckBox cell38;
    CheckBox cell39;
    CheckBox cell4;
    CheckBox cell40;
    CheckBox cell41;
    CheckBox cell42;
    CheckBox cell43;
    CheckBox cell44;
    CheckBox cell45;
    CheckBox cell5;
    CheckBox cell6;
    CheckBox cell7;
    CheckBox cell8;
    CheckBox cell9;
    /**
     * Thirty labels bound to T1 through T30; bindViews gives each of them the same bold typeface
     * at 20 sp.
     */
    TextView label1;
    TextView label10;
    TextView label11;
    TextView label12;
    TextView label13;
    TextView label14;
    TextView label15;
    TextView label16;
    TextView label17;
    TextView label18;
    TextView label19;
    TextView label2;
    TextView label20;
    TextView label21;
    TextView label22;
    TextView label23;
    TextView label24;
    TextView label25;
    TextView label26;
    TextView label27;
    TextView label28;
    TextView label29;
    TextView label3;
    TextView label30;
    TextView label4;
    TextView label5;
    TextView label6;
    TextView label7;
    TextView label8;
    TextView label9;
    /**
     * One per row: rowCheckN belongs to the triple of cells for row N and to rowState[N-1].
     * setRowsVisible shows or hides them together, and computeTotal unchecks one whenever its row
     * stops having exactly one checked cell.
     */
    CheckBox rowCheck1;
    CheckBox rowCheck10;
    CheckBox rowCheck11;
    CheckBox rowCheck12;
    CheckBox rowCheck13;
    CheckBox rowCheck14;
    CheckBox rowCheck15;
    CheckBox rowCheck2;
    CheckBox rowCheck3;
    CheckBox rowCheck4;
    CheckBox rowCheck5;
    CheckBox rowCheck6;
    CheckBox rowCheck7;
    CheckBox rowCheck8;
    CheckBox rowCheck9;
    /**
     * Combination strings built by the buildCombos methods, each made of 15 row patterns with a
     * comma after every pattern. New entries are inserted at fixed positions from index 0, so
     * entries already in the list are pushed back, not removed. They still count in totalOfCombos
     * and in addItem's bound.
     */
    ArrayList combinations;
    CheckBox extraCheck;
    /**
     * Filled by buildSelectedRows with the decimal indexes of marked rows, in ascending order from
     * slot 0. Slots past the current count keep whatever they held before, starting as "0".
     */
    String[] selectedRows;
    /**
     * "1" for a marked row and "0" otherwise, indexed 0 to 14. saveSelections writes it from the
     * row checkboxes; computeTotal and the limit checks clear it.
     */
    String[] rowState;
    TextView moneyText;
    private ImageView clearImage;
    /**
     * After addItem runs, this holds exactly the one combination string it passed to the server.
     */
    public String selectedBase;
    /**
     * Counts the submissions made by addItem. Once it reaches the size of combinations, addItem
     * does nothing more.
     */
    int itemIndex;
    public String fontFile;
    /**
     * Running count of marked rows while saveSelections checks them against the limit of the
     * chosen type. It is reset to 0 at the start of each check.
     */
    int selectedCount;
    private ImageView okImage;
    Spinner typeSpinner;
    private TextView tipsText;
    TextView timesText;
    /**
     * Decoded from records index 1 in onCreate; an empty value sends the user to the login screen.
     * It is passed as the first argument of submitWithProgress, which hands it to SendFormTask
     * after the combination.
     */
    public String savedCode;
    /**
     * Per-row pattern from patternOf with no trailing comma. For example, "l,m,m" is a row with
     * only its first cell checked, and "" is a row with no cell checked. computeTotal refreshes
     * all 15 slots.
     */
    private String[] rowPatterns;
    /**
     * Scratch copy of rowPatterns. Each buildCombos step edits the slots of the selected rows
     * here, then joins all 15 slots into one combination string.
     */
    private String[] patternBuffer;
    /**
     * Number of rows in use. Every row loop here stops at this bound, so the 16th slot of the
     * arrays is never read or written by them.
     */
    private int rowCount;
    /**
     * Product of the per-row checked counts, stored by updateTotal and used there to pick the
     * amount text.
     */
    int totalPrice;
    int unusedCount;
    
    /**
     * The four string arrays get 16 entries each, one more than the rowCount of 15 that the loops
     * use. combinations starts empty, as itemIndex starts at 0.
     */
    public r15mradikal() {
        this.fontFile = "BZarBd.ttf";
        this.savedCode = "";
        this.rowCount = 15;
        this.unusedCount = 0;
        this.totalPrice = 0;
        this.selectedCount = 0;
        this.itemIndex = 0;
        this.selectedRows = new String[] { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
        this.rowState = new String[] { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
        this.rowPatterns = new String[] { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
        this.patternBuffer = new String[] { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
        this.combinations = new ArrayList();
    }
    
    static {
        records = new ArrayList();
        username = "";
        password = "";
        selectionType = "1";
    }
    
    // Rounds to the nearest int; exact halves round down.
    public static int roundToInt(final float n) {
        // Adding 0.5 and truncating gives the nearest int for non-negative input: 2.4 becomes
        // (int)2.9 = 2 and 2.6 becomes (int)3.1 = 3.
        int n2 = (int)(n + 0.5f);
        // For non-negative n the difference lies in [0, 1), so it is 0 only when n + 0.5 is a
        // whole number, that is when n is exactly halfway. For 2.5 the first step gives 3, and
        // this branch replaces it with (int)2.5 = 2.
        if ((0.5f + n - n2) % 2.0f == 0.0f) {
            n2 = (int)n;
        }
        return n2;
    }
    
    private void loadRecords() {
        ObjectInputStream objectInputStream = null;
        try {
            // The path is built from G.dataDir; onCreate checks that the file exists before
            // calling this method. A missing file still raises FileNotFoundException, caught below
            // without rethrowing.
            objectInputStream = new ObjectInputStream(new FileInputStream(String.valueOf(G.dataDir) + "/db.unf"));
            // The reads must follow the exact order and types of the fields in the file. Each
            // discarded read only advances the stream. Five strings are kept, at records indices 0
            // to 4.
            objectInputStream.readInt();
            objectInputStream.readUTF();
            // First kept string, records index 0.
            r15mradikal.records.add(objectInputStream.readUTF());
            objectInputStream.readUTF();
            objectInputStream.readUTF();
            objectInputStream.readUTF();
            // Second kept string, records index 1: the Base64 text that onCreate decodes into
            // savedCode.
            r15mradikal.records.add(objectInputStream.readUTF());
            objectInputStream.readInt();
            objectInputStream.readUTF();
            // Third, fourth and fifth kept strings follow at records indices 2, 3 and 4, each
            // after one or two discarded fields.
            r15mradikal.records.add(objectInputStream.readUTF());
            objectInputStream.readUTF();
            r15mradikal.records.add(objectInputStream.readUTF());
            objectInputStream.readInt();
            objectInputStream.readUTF();
            r15mradikal.records.add(objectInputStream.readUTF());
            objectInputStream.readUTF();
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (IOException ex3) {
            ex3.printStackTrace();
        }
        finally {
            // The stream is null only when opening the file failed, and then there is nothing to
            // close.
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                }
                catch (IOException ex5) {
                    ex5.printStackTrace();
                }
            }
        }
    }
    
    private void bindViews() {
        ((TableLayout)this.findViewById(R.id.padding)).setPadding(((WindowManager)this.getSystemService("window")).getDefaultDisplay().getWidth() / 2, 0, 0, 0);
        this.tipsText = (TextView)this.findViewById(R.id.tipstext);
        this.okImage = (ImageView)this.findViewById(R.id.index_ok);
        this.clearImage = (ImageView)this.findViewById(R.id.index_clear);
        this.timesText = (TextView)this.findViewById(R.id.times);
        // Ids C1 to C45 bind in order to cell1 to cell45, which keeps the three-cells-per-row
        // grouping that computeTotal relies on.
        this.cell1 = (CheckBox)this.findViewById(R.id.C1);
        this.cell2 = (CheckBox)this.findViewById(R.id.C2);
        this.cell3 = (CheckBox)this.findViewById(R.id.C3);
        this.cell4 = (CheckBox)this.findViewById(R.id.C4);
        this.cell5 = (CheckBox)this.findViewById(R.id.C5);
        this.cell6 = (CheckBox)this.findViewById(R.id.C6);
        this.cell7 = (CheckBox)this.findViewById(R.id.C7);
        this.cell8 = (CheckBox)this.findViewById(R.id.C8);
        this.cell9 = (CheckBox)this.findViewById(R.id.C9);
        this.cell10 = (CheckBox)this.findViewById(R.id.C10);
        this.cell11 = (CheckBox)this.findViewById(R.id.C11);
        this.cell12 = (CheckBox)this.findViewById(R.id.C12);
        this.cell13 = (CheckBox)this.findViewById(R.id.C13);
        this.cell14 = (CheckBox)this.findViewById(R.id.C14);
        this.cell15 = (CheckBox)this.findViewById(R.id.C15);
        this.cell16 = (CheckBox)this.findViewById(R.id.C16);
        this.cell17 = (CheckBox)this.findViewById(R.id.C17);
        this.cell18 = (CheckBox)this.findViewById(R.id.C18);
        this.cell19 = (CheckBox)this.findViewById(R.id.C19);
        this.cell20 = (CheckBox)this.findViewById(R.id.C20);
        this.cell21 = (CheckBox)this.findViewById(R.id.C21);
        this.cell22 = (CheckBox)this.findViewById(R.id.C22);
        this.cell23 = (CheckBox)this.findViewById(R.id.C23);
        this.cell24 = (CheckBox)this.findViewById(R.id.C24);
        this.cell25 = (CheckBox)this.findViewById(R.id.C25);
        this.cell26 = (CheckBox)this.findViewById(R.id.C26);
        this.cell27 = (CheckBox)this.findViewById(R.id.C27);
        this.cell28 = (CheckBox)this.findViewById(R.id.C28);
        this.cell29 = (CheckBox)this.findViewById(R.id.C29);
        this.cell30 = (CheckBox)this.findViewById(R.id.C30);
        this.cell31 = (CheckBox)this.findViewById(R.id.C31);
        this.cell32 = (CheckBox)this.findViewById(R.id.C32);
        this.cell33 = (CheckBox)this.findViewById(R.id.C33);
        this.cell34 = (CheckBox)this.findViewById(R.id.C34);
        this.cell35 = (CheckBox)this.findViewById(R.id.C35);
        this.cell36 = (CheckBox)this.findViewById(R.id.C36);
        this.cell37 = (CheckBox)this.findViewById(R.id.C37);
        this.cell38 = (CheckBox)this.findViewById(R.id.C38);
        this.cell39 = (CheckBox)this.findViewById(R.id.C39);
        this.cell40 = (CheckBox)this.findViewById(R.id.C40);
        this.cell41 = (CheckBox)this.findViewById(R.id.C41);
        this.cell42 = (CheckBox)this.findViewById(R.id.C42);
        this.cell43 = (CheckBox)this.findViewById(R.id.C43);
        this.cell44 = (CheckBox)this.findViewById(R.id.C44);
        this.cell45 = (CheckBox)this.findViewById(R.id.C45);
        this.moneyText = (TextView)this.findViewById(R.id.moneym);
        this.label1 = (TextView)this.findViewById(R.id.T1);
        this.label2 = (TextView)this.findViewById(R.id.T2);
        this.label3 = (TextView)this.findViewById(R.id.T3);
        this.label4 = (TextView)this.findViewById(R.id.T4);
        this.label5 = (TextView)this.findViewById(R.id.T5);
        this.label6 = (TextView)this.findViewById(R.id.T6);
        this.label7 = (TextView)this.findViewById(R.id.T7);
        this.label8 = (TextView)this.findViewById(R.id.T8);
        this.label9 = (TextView)this.findViewById(R.id.T9);
        this.label10 = (TextView)this.findViewById(R.id.T10);
        this.label11 = (TextView)this.findViewById(R.id.T11);
        this.label12 = (TextView)this.findViewById(R.id.T12);
        this.label13 = (TextView)this.findViewById(R.id.T13);
        this.label14 = (TextView)this.findViewById(R.id.T14);
        this.label15 = (TextView)this.findViewById(R.id.T15);
        this.label16 = (TextView)this.findViewById(R.id.T16);
        this.label17 = (TextView)this.findViewById(R.id.T17);
        this.label18 = (TextView)this.findViewById(R.id.T18);
        this.label19 = (TextView)this.findViewById(R.id.T19);
        this.label20 = (TextView)this.findViewById(R.id.T20);
        this.label21 = (TextView)this.findViewById(R.id.T21);
        this.label22 = (TextView)this.findViewById(R.id.T22);
        this.label23 = (TextView)this.findViewById(R.id.T23);
        this.label24 = (TextView)this.findViewById(R.id.T24);
        this.label25 = (TextView)this.findViewById(R.id.T25);
        this.label26 = (TextView)this.findViewById(R.id.T26);
        this.label27 = (TextView)this.findViewById(R.id.T27);
        this.label28 = (TextView)this.findViewById(R.id.T28);
        this.label29 = (TextView)this.findViewById(R.id.T29);
        this.label30 = (TextView)this.findViewById(R.id.T30);
        // Ids CR1 to CR15 bind to the row checkboxes, one per row in the same order as the cell
        // triples.
        this.rowCheck1 = (CheckBox)this.findViewById(R.id.CR1);
        this.rowCheck2 = (CheckBox)this.findViewById(R.id.CR2);
        this.rowCheck3 = (CheckBox)this.findViewById(R.id.CR3);
        this.rowCheck4 = (CheckBox)this.findViewById(R.id.CR4);
        this.rowCheck5 = (CheckBox)this.findViewById(R.id.CR5);
        this.rowCheck6 = (CheckBox)this.findViewById(R.id.CR6);
        this.rowCheck7 = (CheckBox)this.findViewById(R.id.CR7);
        this.rowCheck8 = (CheckBox)this.findViewById(R.id.CR8);
        this.rowCheck9 = (CheckBox)this.findViewById(R.id.CR9);
        this.rowCheck10 = (CheckBox)this.findViewById(R.id.CR10);
        this.rowCheck11 = (CheckBox)this.findViewById(R.id.CR11);
        this.rowCheck12 = (CheckBox)this.findViewById(R.id.CR12);
        this.rowCheck13 = (CheckBox)this.findViewById(R.id.CR13);
        this.rowCheck14 = (CheckBox)this.findViewById(R.id.CR14);
        this.rowCheck15 = (CheckBox)this.findViewById(R.id.CR15);
        // Loaded once and shared by all 30 labels; style 1 is Typeface.BOLD. A missing asset makes
        // createFromAsset throw, which would abort onCreate.
        final Typeface typeface = Typeface.createFromAsset(this.getAssets(), "BNazanin.ttf");
        this.label1.setTypeface(typeface, 1);
        this.label1.setTextSize(20.0f);
        this.label2.setTextSize(20.0f);
        this.label2.setTypeface(typeface, 1);
        this.label3.setTextSize(20.0f);
        this.label3.setTypeface(typeface, 1);
        this.label4.setTextSize(20.0f);
        this.label4.setTypeface(typeface, 1);
        this.label5.setTextSize(20.0f);
        this.label5.setTypeface(typeface, 1);
        this.label6.setTextSize(20.0f);
        this.label6.setTypeface(typeface, 1);
        this.label7.setTextSize(20.0f);
        this.label7.setTypeface(typeface, 1);
        this.label8.setTextSize(20.0f);
        this.label8.setTypeface(typeface, 1);
        this.label9.setTextSize(20.0f);
        this.label9.setTypeface(typeface, 1);
        this.label10.setTextSize(20.0f);
        this.label10.setTypeface(typeface, 1);
        this.label11.setTextSize(20.0f);
        this.label11.setTypeface(typeface, 1);
        this.label12.setTextSize(20.0f);
        this.label12.setTypeface(typeface, 1);
        this.label13.setTextSize(20.0f);
        this.label13.setTypeface(typeface, 1);
        this.label14.setTextSize(20.0f);
        this.label14.setTypeface(typeface, 1);
        this.label15.setTextSize(20.0f);
        this.label15.setTypeface(typeface, 1);
        this.label16.setTextSize(20.0f);
        this.label16.setTypeface(typeface, 1);
        this.label17.setTextSize(20.0f);
        this.label17.setTypeface(typeface, 1);
        this.label18.setTextSize(20.0f);
        this.label18.setTypeface(typeface, 1);
        this.label19.setTextSize(20.0f);
        this.label19.setTypeface(typeface, 1);
        this.label20.setTextSize(20.0f);
        this.label20.setTypeface(typeface, 1);
        this.label21.setTextSize(20.0f);
        this.label21.setTypeface(typeface, 1);
        this.label22.setTextSize(20.0f);
        this.label22.setTypeface(typeface, 1);
        this.label23.setTextSize(20.0f);
        this.label23.setTypeface(typeface, 1);
        this.label24.setTextSize(20.0f);
        this.label24.setTypeface(typeface, 1);
        this.label25.setTextSize(20.0f);
        this.label25.setTypeface(typeface, 1);
        this.label26.setTextSize(20.0f);
        this.label26.setTypeface(typeface, 1);
        this.label27.setTextSize(20.0f);
        this.label27.setTypeface(typeface, 1);
        this.label28.setTextSize(20.0f);
        this.label28.setTypeface(typeface, 1);
        this.label29.setTextSize(20.0f);
        this.label29.setTypeface(typeface, 1);
        this.label30.setTextSize(20.0f);
        this.label30.setTypeface(typeface, 1);
    }
    
    /**
     * Decodes with Base64.DEFAULT and builds the String with the platform default charset. Input
     * that isn't valid Base64 makes Base64.decode throw IllegalArgumentException.
     */
    public static String decodeBase64(final String s) {
        return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
    }
    
    /**
     * 1 shows all 15 row checkboxes and any other value hides them with View.GONE, so hidden rows
     * take no layout space.
     */
    void setRowsVisible(final int n) {
        if (n == 1) {
            this.rowCheck1.setVisibility(View.VISIBLE);
            this.rowCheck2.setVisibility(View.VISIBLE);
            this.rowCheck3.setVisibility(View.VISIBLE);
            this.rowCheck4.setVisibility(View.VISIBLE);
            this.rowCheck5.setVisibility(View.VISIBLE);
            this.rowCheck6.setVisibility(View.VISIBLE);
            this.rowCheck7.setVisibility(View.VISIBLE);
            this.rowCheck8.setVisibility(View.VISIBLE);
            this.rowCheck9.setVisibility(View.VISIBLE);
            this.rowCheck10.setVisibility(View.VISIBLE);
            this.rowCheck11.setVisibility(View.VISIBLE);
            this.rowCheck12.setVisibility(View.VISIBLE);
            this.rowCheck13.setVisibility(View.VISIBLE);
            this.rowCheck14.setVisibility(View.VISIBLE);
            this.rowCheck15.setVisibility(View.VISIBLE);
        }
        else {
            this.rowCheck1.setVisibility(View.GONE);
            this.rowCheck2.setVisibility(View.GONE);
            this.rowCheck3.setVisibility(View.GONE);
            this.rowCheck4.setVisibility(View.GONE);
            this.rowCheck5.setVisibility(View.GONE);
            this.rowCheck6.setVisibility(View.GONE);
            this.rowCheck7.setVisibility(View.GONE);
            this.rowCheck8.setVisibility(View.GONE);
            this.rowCheck9.setVisibility(View.GONE);
            this.rowCheck10.setVisibility(View.GONE);
            this.rowCheck11.setVisibility(View.GONE);
            this.rowCheck12.setVisibility(View.GONE);
            this.rowCheck13.setVisibility(View.GONE);
            this.rowCheck14.setVisibility(View.GONE);
            this.rowCheck15.setVisibility(View.GONE);
        }
    }
    
    // Number of "l" marks among the three values; 0 when n is 5.
    private int scoreRow(final String s, final String s2, final String s3, final int n) {
        int n2 = 0;
        // n2 becomes 3 only when all three values are "l". The one- and two-"l" cases below return
        // early, and a row with no "l" falls through with n2 still 0.
        if (n != 5 && s.equals("l") && s2.equals("l") && s3.equals("l")) {
            n2 = 3;
        }
        if (n == 5) {
            return n2;
        }
        // Example: ("m", "l", "l", 0) matches here and returns 2; ("m", "m", "m", 0) matches
        // nothing and returns 0.
        if (!s.equals("l") && s2.equals("l") && s3.equals("l")) {
            return 2;
        }
        if (s.equals("l") && !s2.equals("l") && s3.equals("l")) {
            return 2;
        }
        if (s.equals("l") && s2.equals("l") && !s3.equals("l")) {
            return 2;
        }
        if (!s.equals("l") && !s2.equals("l") && s3.equals("l")) {
            return 1;
        }
        if (!s.equals("l") && s2.equals("l") && !s3.equals("l")) {
            return 1;
        }
        if (s.equals("l") && !s2.equals("l") && !s3.equals("l")) {
            return 1;
        }
        return n2;
    }
    
    /**
     * Builds a row pattern from three checkboxes: "l" for checked, "m" for unchecked, joined by
     * commas. n of 0 adds a trailing comma so patterns can be concatenated, and any other n except
     * 5 omits it. n of 5 returns "m,m,m" whatever the boxes say. Three unchecked boxes match no
     * branch, so the result is "".
     */
    private String patternOf(final CheckBox checkBox, final CheckBox checkBox2, final CheckBox checkBox3, final int n) {
        String s = "";
        if (n == 5) {
            s = "m,m,m";
        }
        else if (checkBox.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()) {
            // Example: with n = 1, as computeTotal passes, three checked boxes give "l,l,l"; with
            // n = 0 they give "l,l,l,".
            s = ((n == 0) ? "l,l,l," : "l,l,l");
        }
        else if (!checkBox.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()) {
            s = ((n == 0) ? "m,l,l," : "m,l,l");
        }
        else if (checkBox.isChecked() && !checkBox2.isChecked() && checkBox3.isChecked()) {
            s = ((n == 0) ? "l,m,l," : "l,m,l");
        }
        else if (checkBox.isChecked() && checkBox2.isChecked() && !checkBox3.isChecked()) {
            s = ((n == 0) ? "l,l,m," : "l,l,m");
        }
        else if (!checkBox.isChecked() && !checkBox2.isChecked() && checkBox3.isChecked()) {
            s = ((n == 0) ? "m,m,l," : "m,m,l");
        }
        else if (!checkBox.isChecked() && checkBox2.isChecked() && !checkBox3.isChecked()) {
            s = ((n == 0) ? "m,l,m," : "m,l,m");
        }
        else if (checkBox.isChecked() && !checkBox2.isChecked() && !checkBox3.isChecked()) {
            s = ((n == 0) ? "l,m,m," : "l,m,m");
        }
        return s;
    }
    
    final void finishScreen() {
        this.finish();
    }
    
    /**
     * Expects s as dash-separated integers: a reference value followed by 45 counts, one per cell.
     * Each count becomes a whole percentage of the reference, and the cell's button drawable is
     * set to the matching entry of a 101-image table.
     */
    final void applyButtonDrawables(final String s) {
        // The table index equals the percentage, so entries 0 to 100 cover every value from 0% to
        // 100%. A count larger than the reference gives a percentage with no entry in the table.
        final Integer[] array2 = { R.drawable.a0_min, R.drawable.a1_min, R.drawable.a2_min, R.drawable.a3_min, R.drawable.a4_min, R.drawable.a5_min, R.drawable.a6_min, R.drawable.a7_min, R.drawable.a8_min, R.drawable.a9_min, R.drawable.a10_min, R.drawable.a11_min, R.drawable.a12_min, R.drawable.a13_min, R.drawable.a14_min, R.drawable.a15_min, R.drawable.a16_min, R.drawable.a17_min, R.drawable.a18_min, R.drawable.a19_min, R.drawable.a20_min, R.drawable.a21_min, R.drawable.a22_min, R.drawable.a23_min, R.drawable.a24_min, R.drawable.a25_min, R.drawable.a26_min, R.drawable.a27_min, R.drawable.a28_min, R.drawable.a29_min, R.drawable.a30_min, R.drawable.a31_min, R.drawable.a32_min, R.drawable.a33_min, R.drawable.a34_min, R.drawable.a35_min, R.drawable.a36_min, R.drawable.a37_min, R.drawable.a38_min, R.drawable.a39_min, R.drawable.a40_min, R.drawable.a41_min, R.drawable.a42_min, R.drawable.a43_min, R.drawable.a44_min, R.drawable.a45_min, R.drawable.a46_min, R.drawable.a47_min, R.drawable.a48_min, R.drawable.a49_min, R.drawable.a50_min, R.drawable.a51_min, R.drawable.a52_min, R.drawable.a53_min, R.drawable.a54_min, R.drawable.a55_min, R.drawable.a56_min, R.drawable.a57_min, R.drawable.a58_min, R.drawable.a59_min, R.drawable.a60_min, R.drawable.a61_min, R.drawable.a62_min, R.drawable.a63_min, R.drawable.a64_min, R.drawable.a65_min, R.drawable.a66_min, R.drawable.a67_min, R.drawable.a68_min, R.drawable.a69_min, R.drawable.a70_min, R.drawable.a71_min, R.drawable.a72_min, R.drawable.a73_min, R.drawable.a74_min, R.drawable.a75_min, R.drawable.a76_min, R.drawable.a77_min, R.drawable.a78_min, R.drawable.a79_min, R.drawable.a80_min, R.drawable.a81_min, R.drawable.a82_min, R.drawable.a83_min, R.drawable.a84_min, R.drawable.a85_min, R.drawable.a86_min, R.drawable.a87_min, R.drawable.a88_min, R.drawable.a89_min, R.drawable.a90_min, R.drawable.a91_min, R.drawable.a92_min, R.drawable.a93_min, R.drawable.a94_min, R.drawable.a95_min, R.drawable.a96_min, R.drawable.a97_min, R.drawable.a98_min, R.drawable.a99_min, R.drawable.a100_min };
        // A non-numeric field makes Integer.parseInt throw NumberFormatException. s needs at least
        // 46 fields, because the loop reads split[1] through split[45].
        final String[] split = s.split("-");
        final int int1 = Integer.parseInt(split[0]);
        int n;
        // A reference of 0 is replaced by 1 so the division below can't divide by zero. A count of
        // 0 then maps to 0% and a count of 1 to 100%.
        if ((n = int1) == 0) {
            n = 1;
        }
        final CheckBox[] array3 = { this.cell1, this.cell2, this.cell3, this.cell4, this.cell5, this.cell6, this.cell7, this.cell8, this.cell9, this.cell10, this.cell11, this.cell12, this.cell13, this.cell14, this.cell15, this.cell16, this.cell17, this.cell18, this.cell19, this.cell20, this.cell21, this.cell22, this.cell23, this.cell24, this.cell25, this.cell26, this.cell27, this.cell28, this.cell29, this.cell30, this.cell31, this.cell32, this.cell33, this.cell34, this.cell35, this.cell36, this.cell37, this.cell38, this.cell39, this.cell40, this.cell41, this.cell42, this.cell43, this.cell44, this.cell45 };
        // Each cell shows the percentage of its count relative to the first value.
        for (int n2 = 1; n2 < 46; ++n2) {
            // The multiplication and division are integer operations, so the percentage is already
            // truncated before roundToInt sees it. Example: reference 200 and count 50 give 5000 /
            // 200 = 25, so the cell shows a25_min; count 33 gives 3300 / 200 = 16.
            final int percent = roundToInt((float)(Integer.parseInt(split[n2]) * 100 / n));
            array3[n2 - 1].setButtonDrawable(array2[percent].intValue());
        }
    }
    
    /**
     * s holds comma-separated year, month (counting from 1), day, hour and minute. The current
     * time is rebuilt in one Calendar and the target in another from s. The difference in
     * milliseconds starts a RemainingTimeTimer with an interval of 1000 ms.
     */
    final void startCountdown(final String s) {
        // Formatting the current time to text and parsing the fields back fills a Calendar in the
        // default time zone down to the second. The milliseconds left by getInstance are not reset
        // in either calendar, so they mostly cancel in the subtraction.
        final String[] split = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss").format(new Date()).split(":");
        final Calendar instance = Calendar.getInstance();
        // Calendar months count from 0, hence the -1 on the month field.
        instance.set(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]), Integer.valueOf(split[3]), Integer.valueOf(split[4]), Integer.valueOf(split[5]));
        final Calendar instance2 = Calendar.getInstance();
        final String[] split2 = s.split(",");
        // Seconds are forced to 0, so the target falls on a whole minute. Example: a target hour
        // of 20 and minute of 0 makes the countdown end at 18:55 after the adjustment below.
        instance2.set(Integer.valueOf(split2[0]), Integer.valueOf(split2[1]) - 1, Integer.valueOf(split2[2]), Integer.valueOf(split2[3]), Integer.valueOf(split2[4]), 0);
        // The countdown ends 65 minutes before the given time. If
        // that moment has already passed, the timer receives a negative duration.
        instance2.add(Calendar.MINUTE, -65);
        new RemainingTimeTimer(this, instance2.getTimeInMillis() - instance.getTimeInMillis(), 1000L).start();
    }
    
    /**
     * Submits combinations.get(n) together with savedCode, "1" and "0" through submitWithProgress.
     * itemIndex only limits how many calls go through: with 3 combinations, a fourth call does
     * nothing whatever n is. n itself must be a valid index into combinations, or get throws.
     */
    public void addItem(final int n) {
        if (this.itemIndex < this.combinations.size()) {
            // Clearing before the concatenation makes selectedBase hold just this one combination
            // string, not an accumulation of earlier ones.
            this.selectedBase = "";
            this.selectedBase = String.valueOf(this.selectedBase) + this.combinations.get(n);
            ++this.itemIndex;
            this.submitWithProgress(this.savedCode, this.selectedBase.toString(), "1", "0");
        }
    }
    
    /**
     * Starts a NoePostTask to ApiEndpoints.team15MaleUrl with s and "p15mrad". It then shows a
     * progress dialog and a Timer that runs ProgressTimerTask every 1000 ms after a 1 ms delay.
     * The dialog and the timer are handed to that task, and nothing in this method dismisses or
     * cancels them.
     */
    private void waitForServer(final String s) {
        new NoePostTask(ApiEndpoints.team15MaleUrl, s, "p15mrad").execute();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // The message passes through ArabicTextShaper.shape before ProgressDialog displays it.
        progressDialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
        progressDialog.show();
        final Timer timer = new Timer();
        // java.util.Timer runs its task on its own background thread, not on the UI thread.
        timer.scheduleAtFixedRate(new ProgressTimerTask(this, progressDialog, timer, s), 1L, 1000L);
    }
    
    // Inverts a pattern with a single "l"; any other pattern gives "m,m,m".
    private String flipPattern(final String s) {
        String s2 = "m,m,m";
        if (s.equals("l,m,m")) {
            s2 = "m,l,l";
        }
        else if (s.equals("m,l,m")) {
            s2 = "l,m,l";
        }
        else if (s.equals("m,m,l")) {
            s2 = "l,l,m";
        }
        return s2;
    }
    
    /**
     * Recomputes the product through computeTotal, which also refreshes rowPatterns and clears
     * invalid row marks, then sets the amount text and the visibility of the row checkboxes. Above
     * 972 the text shows the product itself; at 972 or below it shows the fixed 960 text. Example:
     * 2^10 = 1024 is displayed as 1024, while 3^6 = 729 shows the fixed text.
     */
    final void updateTotal() {
        this.totalPrice = this.computeTotal();
        if (this.totalPrice > 972) {
            this.moneyText.setText(" مبلغ هدیه فرم پایه " + String.valueOf(this.totalPrice) + " تومان ");
            this.setRowsVisible(1);
        }
        else {
            this.moneyText.setText(" مبلغ هدیه فرم پایه  960  تومان ");
            // The product is 0 whenever any row has no checked cell. So the row checkboxes appear
            // only once every row has at least one checked cell, and they are hidden again as soon
            // as a row is emptied.
            if (this.totalPrice > 0) {
                this.setRowsVisible(1);
            }
            else {
                this.setRowsVisible(0);
            }
        }
    }
    
    /**
     * Copies rowPatterns into patternBuffer for indices n through n2, both inclusive. The
     * buildCombos methods pass 0 and rowCount - 1 to restore all 15 rows before each combination.
     */
    private void copyPattern(final int n, final int n2) {
        for (int i = n; i <= n2; ++i) {
            this.patternBuffer[i] = this.rowPatterns[i];
        }
    }
    
    /**
     * Starts SendFormTask to ApiEndpoints.m15Url with the arguments reordered: the combination s2
     * first, then s, s3 and s4. A progress dialog follows, plus a Timer that runs
     * ParamProgressTimerTask every second with the same four values, the dialog and the timer.
     */
    private void submitWithProgress(final String s, final String s2, final String s3, final String s4) {
        new SendFormTask(ApiEndpoints.m15Url, s2, s, s3, s4).execute();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(ArabicTextShaper.shape("کمی صبر کنید"));
        progressDialog.show();
        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new ParamProgressTimerTask(this, progressDialog, timer, s2, s, s3, s4), 1L, 1000L);
    }
    
    // Number of checked boxes among the three; 0 when n is 5.
    final int multiplierFor(final CheckBox checkBox, final CheckBox checkBox2, final CheckBox checkBox3, final int n) {
        int n2 = 0;
        // Passing 5 skips every check below and leaves 0. computeTotal passes 0 for each of its
        // calls.
        if (n != 5) {
            if (checkBox.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()) {
                n2 = 3;
            }
            else if (!checkBox.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()) {
                n2 = 2;
            }
            else if (checkBox.isChecked() && !checkBox2.isChecked() && checkBox3.isChecked()) {
                n2 = 2;
            }
            else if (checkBox.isChecked() && checkBox2.isChecked() && !checkBox3.isChecked()) {
                n2 = 2;
            }
            else if (!checkBox.isChecked() && !checkBox2.isChecked() && checkBox3.isChecked()) {
                n2 = 1;
            }
            else if (!checkBox.isChecked() && checkBox2.isChecked() && !checkBox3.isChecked()) {
                n2 = 1;
            }
            else if (checkBox.isChecked() && !checkBox2.isChecked() && !checkBox3.isChecked()) {
                n2 = 1;
            }
        }
        return n2;
    }
    
    /**
     * Writes the index of each row whose rowState is "1" into selectedRows, packed from slot 0 in
     * row order. Example: rows 2, 5 and 9 marked give "2", "5" and "9" in slots 0 to 2. Slots past
     * the count are not cleared, so a build method that reads more slots than there are marked
     * rows picks up leftover indexes.
     */
    private void buildSelectedRows() {
        int n = 0;
        for (int i = 0; i < this.rowCount; ++i) {
            if (this.rowState[i].equals("1")) {
                this.selectedRows[n] = Integer.toString(i);
                ++n;
            }
        }
    }
    
    /**
     * For each row, multiplies a running product by the row's checked count, stores the row's
     * pattern in rowPatterns, and clears the row's mark unless exactly one cell is checked.
     * Example: counts of 2 in two rows, 3 in one row and 1 in the other twelve give 2*2*3 = 12.
     * One row with nothing checked makes the whole product 0. At the end, tipsText is shown only
     * when no cell at all is checked.
     */
    public int computeTotal() {
        // n of 0 keeps multiplierFor away from its n == 5 branch, so a real count comes back.
        final int n = this.multiplierFor(this.cell1, this.cell2, this.cell3, 0);
        this.rowPatterns[0] = this.patternOf(this.cell1, this.cell2, this.cell3, 1);
        // Only rows with exactly one checked cell stay marked. flipPattern inverts only a
        // single-"l" pattern, and the buildCombos methods apply it to the patterns of marked rows.
        if (this.multiplierFor(this.cell1, this.cell2, this.cell3, 0) != 1) {
            this.rowState[0] = "0";
            this.rowCheck1.setChecked(false);
        }
        // Every later row repeats this step, multiplying the running product by the next triple's
        // count.
        final int n2 = n * this.multiplierFor(this.cell4, this.cell5, this.cell6, 0);
        this.rowPatterns[1] = this.patternOf(this.cell4, this.cell5, this.cell6, 1);
        if (this.multiplierFor(this.cell4, this.cell5, this.cell6, 0) != 1) {
            this.rowState[1] = "0";
            this.rowCheck2.setChecked(false);
        }
        final int n3 = n2 * this.multiplierFor(this.cell7, this.cell8, this.cell9, 0);
        this.rowPatterns[2] = this.patternOf(this.cell7, this.cell8, this.cell9, 1);
        if (this.multiplierFor(this.cell7, this.cell8, this.cell9, 0) != 1) {
            this.rowState[2] = "0";
            this.rowCheck3.setChecked(false);
        }
        final int n4 = n3 * this.multiplierFor(this.cell10, this.cell11, this.cell12, 0);
        this.rowPatterns[3] = this.patternOf(this.cell10, this.cell11, this.cell12, 1);
        if (this.multiplierFor(this.cell10, this.cell11, this.cell12, 0) != 1) {
            this.rowState[3] = "0";
            this.rowCheck4.setChecked(false);
        }
        final int n5 = n4 * this.multiplierFor(this.cell13, this.cell14, this.cell15, 0);
        this.rowPatterns[4] = this.patternOf(this.cell13, this.cell14, this.cell15, 1);
        if (this.multiplierFor(this.cell13, this.cell14, this.cell15, 0) != 1) {
            this.rowState[4] = "0";
            this.rowCheck5.setChecked(false);
        }
        final int n6 = n5 * this.multiplierFor(this.cell16, this.cell17, this.cell18, 0);
        this.rowPatterns[5] = this.patternOf(this.cell16, this.cell17, this.cell18, 1);
        if (this.multiplierFor(this.cell16, this.cell17, this.cell18, 0) != 1) {
            this.rowState[5] = "0";
            this.rowCheck6.setChecked(false);
        }
        final int n7 = n6 * this.multiplierFor(this.cell19, this.cell20, this.cell21, 0);
        this.rowPatterns[6] = this.patternOf(this.cell19, this.cell20, this.cell21, 1);
        if (this.multiplierFor(this.cell19, this.cell20, this.cell21, 0) != 1) {
            this.rowState[6] = "0";
            this.rowCheck7.setChecked(false);
        }
        final int n8 = n7 * this.multiplierFor(this.cell22, this.cell23, this.cell24, 0);
        this.rowPatterns[7] = this.patternOf(this.cell22, this.cell23, this.cell24, 1);
        if (this.multiplierFor(this.cell22, this.cell23, this.cell24, 0) != 1) {
            this.rowState[7] = "0";
            this.rowCheck8.setChecked(false);
        }
        final int n9 = n8 * this.multiplierFor(this.cell25, this.cell26, this.cell27, 0);
        this.rowPatterns[8] = this.patternOf(this.cell25, this.cell26, this.cell27, 1);
        if (this.multiplierFor(this.cell25, this.cell26, this.cell27, 0) != 1) {
            this.rowState[8] = "0";
            this.rowCheck9.setChecked(false);
        }
        final int n10 = n9 * this.multiplierFor(this.cell28, this.cell29, this.cell30, 0);
        this.rowPatterns[9] = this.patternOf(this.cell28, this.cell29, this.cell30, 1);
        if (this.multiplierFor(this.cell28, this.cell29, this.cell30, 0) != 1) {
            this.rowState[9] = "0";
            this.rowCheck10.setChecked(false);
        }
        final int n11 = n10 * this.multiplierFor(this.cell31, this.cell32, this.cell33, 0);
        this.rowPatterns[10] = this.patternOf(this.cell31, this.cell32, this.cell33, 1);
        if (this.multiplierFor(this.cell31, this.cell32, this.cell33, 0) != 1) {
            this.rowState[10] = "0";
            this.rowCheck11.setChecked(false);
        }
        final int n12 = n11 * this.multiplierFor(this.cell34, this.cell35, this.cell36, 0);
        this.rowPatterns[11] = this.patternOf(this.cell34, this.cell35, this.cell36, 1);
        if (this.multiplierFor(this.cell34, this.cell35, this.cell36, 0) != 1) {
            this.rowState[11] = "0";
            this.rowCheck12.setChecked(false);
        }
        final int n13 = n12 * this.multiplierFor(this.cell37, this.cell38, this.cell39, 0);
        this.rowPatterns[12] = this.patternOf(this.cell37, this.cell38, this.cell39, 1);
        if (this.multiplierFor(this.cell37, this.cell38, this.cell39, 0) != 1) {
            this.rowState[12] = "0";
            this.rowCheck13.setChecked(false);
        }
        final int n14 = n13 * this.multiplierFor(this.cell40, this.cell41, this.cell42, 0);
        this.rowPatterns[13] = this.patternOf(this.cell40, this.cell41, this.cell42, 1);
        if (this.multiplierFor(this.cell40, this.cell41, this.cell42, 0) != 1) {
            this.rowState[13] = "0";
            this.rowCheck14.setChecked(false);
        }
        final int n15 = n14 * this.multiplierFor(this.cell43, this.cell44, this.cell45, 0);
        this.rowPatterns[14] = this.patternOf(this.cell43, this.cell44, this.cell45, 1);
        if (this.multiplierFor(this.cell43, this.cell44, this.cell45, 0) != 1) {
            this.rowState[14] = "0";
            this.rowCheck15.setChecked(false);
        }
        // Every one of the 15 rows reports 0 only when none of the 45 cells is checked; then
        // tipsText is shown, and otherwise it is hidden.
        if (this.multiplierFor(this.cell1, this.cell2, this.cell3, 0) <= 0 && this.multiplierFor(this.cell4, this.cell5, this.cell6, 0) <= 0 && this.multiplierFor(this.cell7, this.cell8, this.cell9, 0) <= 0 && this.multiplierFor(this.cell10, this.cell11, this.cell12, 0) <= 0 && this.multiplierFor(this.cell13, this.cell14, this.cell15, 0) <= 0 && this.multiplierFor(this.cell16, this.cell17, this.cell18, 0) <= 0 && this.multiplierFor(this.cell19, this.cell20, this.cell21, 0) <= 0 && this.multiplierFor(this.cell22, this.cell23, this.cell24, 0) <= 0 && this.multiplierFor(this.cell25, this.cell26, this.cell27, 0) <= 0 && this.multiplierFor(this.cell28, this.cell29, this.cell30, 0) <= 0 && this.multiplierFor(this.cell31, this.cell32, this.cell33, 0) <= 0 && this.multiplierFor(this.cell34, this.cell35, this.cell36, 0) <= 0 && this.multiplierFor(this.cell37, this.cell38, this.cell39, 0) <= 0 && this.multiplierFor(this.cell40, this.cell41, this.cell42, 0) <= 0 && this.multiplierFor(this.cell43, this.cell44, this.cell45, 0) <= 0) {
            this.tipsText.setVisibility(View.VISIBLE);
        }
        else {
            this.tipsText.setVisibility(View.GONE);
        }
        // The largest possible product is 3^15 = 14,348,907, well inside the int range.
        return n15;
    }
    
    /**
     * Splits a combination string at commas into 45 values, three per row, and multiplies the "l"
     * counts of the 15 rows through scoreRow. Results below 960 are raised to 960. Example: one
     * row "l,l,l", one row "m,l,l" and thirteen single-"l" rows give 3*2 = 6, so the price is 960.
     * Ten "m,l,l" rows with five single-"l" rows give 2^10 = 1024, which is kept.
     */
    public int priceOf(final String s) {
        // The comma after the last row pattern gives an empty final field, which String.split
        // drops. So 15 three-value patterns yield exactly 45 values, and split[0] to split[44] are
        // the rows in order.
        final String[] split = s.split(",");
        // A row with no "l" scores 0 and makes the product 0, which the floor below turns into
        // 960.
        final int n = this.scoreRow(split[0], split[1], split[2], 0) * this.scoreRow(split[3], split[4], split[5], 0) * this.scoreRow(split[6], split[7], split[8], 0) * this.scoreRow(split[9], split[10], split[11], 0) * this.scoreRow(split[12], split[13], split[14], 0) * this.scoreRow(split[15], split[16], split[17], 0) * this.scoreRow(split[18], split[19], split[20], 0) * this.scoreRow(split[21], split[22], split[23], 0) * this.scoreRow(split[24], split[25], split[26], 0) * this.scoreRow(split[27], split[28], split[29], 0) * this.scoreRow(split[30], split[31], split[32], 0) * this.scoreRow(split[33], split[34], split[35], 0) * this.scoreRow(split[36], split[37], split[38], 0) * this.scoreRow(split[39], split[40], split[41], 0) * this.scoreRow(split[42], split[43], split[44], 0);
        if (n < 960) {
            return 960;
        }
        return n;
    }
    
    /**
     * If the spinner still shows its first entry, a failure toast appears and every row mark is
     * cleared. Otherwise each rowState slot copies its row checkbox, then the marked rows are
     * counted against the limit of selectionType. The first marked row past the limit shows a
     * toast and clears all marks, both in rowState and on screen.
     */
    public void saveSelections() {
        // The text compared here is the first entry added to the spinner in onCreate; the two
        // strings must stay identical for this check to work.
        if (this.typeSpinner.getSelectedItem().toString().equals("نوع رادیکالی مورد نظر")) {
            ToastHelper.showFailToast(this.getApplicationContext(), "ابتدا یکی  از انواع رادیکالی را از بالا انتخاب کنید");
            // rowState and the 15 row checkboxes are cleared together, so the screen and the
            // stored marks agree.
            this.rowState[0] = "0";
            this.rowState[1] = "0";
            this.rowState[2] = "0";
            this.rowState[3] = "0";
            this.rowState[4] = "0";
            this.rowState[5] = "0";
            this.rowState[6] = "0";
            this.rowState[7] = "0";
            this.rowState[8] = "0";
            this.rowState[9] = "0";
            this.rowState[10] = "0";
            this.rowState[11] = "0";
            this.rowState[12] = "0";
            this.rowState[13] = "0";
            this.rowState[14] = "0";
            this.rowCheck1.setChecked(false);
            this.rowCheck2.setChecked(false);
            this.rowCheck3.setChecked(false);
            this.rowCheck4.setChecked(false);
            this.rowCheck5.setChecked(false);
            this.rowCheck6.setChecked(false);
            this.rowCheck7.setChecked(false);
            this.rowCheck8.setChecked(false);
            this.rowCheck9.setChecked(false);
            this.rowCheck10.setChecked(false);
            this.rowCheck11.setChecked(false);
            this.rowCheck12.setChecked(false);
            this.rowCheck13.setChecked(false);
            this.rowCheck14.setChecked(false);
            this.rowCheck15.setChecked(false);
        }
        else {
            // rowCheck1 maps to rowState[0], and the same mapping continues down to rowCheck15 and
            // rowState[14].
            if (this.rowCheck1.isChecked()) {
                this.rowState[0] = "1";
            }
            else {
                this.rowState[0] = "0";
            }
            if (this.rowCheck2.isChecked()) {
                this.rowState[1] = "1";
            }
            else {
                this.rowState[1] = "0";
            }
            if (this.rowCheck3.isChecked()) {
                this.rowState[2] = "1";
            }
            else {
                this.rowState[2] = "0";
            }
            if (this.rowCheck4.isChecked()) {
                this.rowState[3] = "1";
            }
            else {
                this.rowState[3] = "0";
            }
            if (this.rowCheck5.isChecked()) {
                this.rowState[4] = "1";
            }
            else {
                this.rowState[4] = "0";
            }
            if (this.rowCheck6.isChecked()) {
                this.rowState[5] = "1";
            }
            else {
                this.rowState[5] = "0";
            }
            if (this.rowCheck7.isChecked()) {
                this.rowState[6] = "1";
            }
            else {
                this.rowState[6] = "0";
            }
            if (this.rowCheck8.isChecked()) {
                this.rowState[7] = "1";
            }
            else {
                this.rowState[7] = "0";
            }
            if (this.rowCheck9.isChecked()) {
                this.rowState[8] = "1";
            }
            else {
                this.rowState[8] = "0";
            }
            if (this.rowCheck10.isChecked()) {
                this.rowState[9] = "1";
            }
            else {
                this.rowState[9] = "0";
            }
            if (this.rowCheck11.isChecked()) {
                this.rowState[10] = "1";
            }
            else {
                this.rowState[10] = "0";
            }
            if (this.rowCheck12.isChecked()) {
                this.rowState[11] = "1";
            }
            else {
                this.rowState[11] = "0";
            }
            if (this.rowCheck13.isChecked()) {
                this.rowState[12] = "1";
            }
            else {
                this.rowState[12] = "0";
            }
            if (this.rowCheck14.isChecked()) {
                this.rowState[13] = "1";
            }
            else {
                this.rowState[13] = "0";
            }
            if (this.rowCheck15.isChecked()) {
                this.rowState[14] = "1";
            }
            else {
                this.rowState[14] = "0";
            }
            // Each pair of branches below counts a marked row while selectedCount is under the
            // limit of its type. Example with limit 3: marked rows raise the count to 1, 2 and 3,
            // and a fourth marked row takes the else branch, which shows the toast and clears
            // everything. The remaining loop steps then see only "0" slots.
            this.selectedCount = 0;
            for (int i = 0; i < this.rowCount; ++i) {
                if (this.rowState[i] == "1") {
                    // These type strings must match the spinner entries character for character,
                    // including the missing space in "یک ازشش". A selectionType that matches none
                    // of them gets no limit at all.
                    if (r15mradikal.selectionType.equals("یک از سه") && this.selectedCount <= 2) {
                        ++this.selectedCount;
                    }
                    else if (r15mradikal.selectionType.equals("یک از سه") && this.selectedCount > 2) {
                        // After this reset the loop keeps running, but every slot is now "0", so
                        // no later row is counted.
                        ToastHelper.showFailToast(this.getApplicationContext(), "با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 3 تا ردیف چرخشی انتخاب کنید");
                        this.rowState[0] = "0";
                        this.rowState[1] = "0";
                        this.rowState[2] = "0";
                        this.rowState[3] = "0";
                        this.rowState[4] = "0";
                        this.rowState[5] = "0";
                        this.rowState[6] = "0";
                        this.rowState[7] = "0";
                        this.rowState[8] = "0";
                        this.rowState[9] = "0";
                        this.rowState[10] = "0";
                        this.rowState[11] = "0";
                        this.rowState[12] = "0";
                        this.rowState[13] = "0";
                        this.rowState[14] = "0";
                        this.rowCheck1.setChecked(false);
                        this.rowCheck2.setChecked(false);
                        this.rowCheck3.setChecked(false);
                        this.rowCheck4.setChecked(false);
                        this.rowCheck5.setChecked(false);
                        this.rowCheck6.setChecked(false);
                        this.rowCheck7.setChecked(false);
                        this.rowCheck8.setChecked(false);
                        this.rowCheck9.setChecked(false);
                        this.rowCheck10.setChecked(false);
                        this.rowCheck11.setChecked(false);
                        this.rowCheck12.setChecked(false);
                        this.rowCheck13.setChecked(false);
                        this.rowCheck14.setChecked(false);
                        this.rowCheck15.setChecked(false);
                    }
                    // Limit 4: the fourth marked row is still counted, and the fifth triggers the
                    // reset.
                    if (r15mradikal.selectionType.equals("یک از چهار") && this.selectedCount <= 3) {
                        ++this.selectedCount;
                    }
                    else if (r15mradikal.selectionType.equals("یک از چهار") && this.selectedCount > 3) {
                        ToastHelper.showFailToast(this.getApplicationContext(), "با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 4 تا ردیف چرخشی انتخاب کنید");
                        this.rowState[0] = "0";
                        this.rowState[1] = "0";
                        this.rowState[2] = "0";
                        this.rowState[3] = "0";
                        this.rowState[4] = "0";
                        this.rowState[5] = "0";
                        this.rowState[6] = "0";
                        this.rowState[7] = "0";
                        this.rowState[8] = "0";
                        this.rowState[9] = "0";
                        this.rowState[10] = "0";
                        this.rowState[11] = "0";
                        this.rowState[12] = "0";
                        this.rowState[13] = "0";
                        this.rowState[14] = "0";
                        this.rowCheck1.setChecked(false);
                        this.rowCheck2.setChecked(false);
                        this.rowCheck3.setChecked(false);
                        this.rowCheck4.setChecked(false);
                        this.rowCheck5.setChecked(false);
                        this.rowCheck6.setChecked(false);
                        this.rowCheck7.setChecked(false);
                        this.rowCheck8.setChecked(false);
                        this.rowCheck9.setChecked(false);
                        this.rowCheck10.setChecked(false);
                        this.rowCheck11.setChecked(false);
                        this.rowCheck12.setChecked(false);
                        this.rowCheck13.setChecked(false);
                        this.rowCheck14.setChecked(false);
                        this.rowCheck15.setChecked(false);
                    }
                    if (r15mradikal.selectionType.equals("یک از پنج") && this.selectedCount <= 4) {
                        ++this.selectedCount;
                    }
                    else if (r15mradikal.selectionType.equals("یک از پنج") && this.selectedCount > 4) {
                        ToastHelper.showFailToast(this.getApplicationContext(), "با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 5 تا ردیف چرخشی انتخاب کنید");
                        this.rowState[0] = "0";
                        this.rowState[1] = "0";
                        this.rowState[2] = "0";
                        this.rowState[3] = "0";
                        this.rowState[4] = "0";
                        this.rowState[5] = "0";
                        this.rowState[6] = "0";
                        this.rowState[7] = "0";
                        this.rowState[8] = "0";
                        this.rowState[9] = "0";
                        this.rowState[10] = "0";
                        this.rowState[11] = "0";
                        this.rowState[12] = "0";
                        this.rowState[13] = "0";
                        this.rowState[14] = "0";
                        this.rowCheck1.setChecked(false);
                        this.rowCheck2.setChecked(false);
                        this.rowCheck3.setChecked(false);
                        this.rowCheck4.setChecked(false);
                        this.rowCheck5.setChecked(false);
                        this.rowCheck6.setChecked(false);
                        this.rowCheck7.setChecked(false);
                        this.rowCheck8.setChecked(false);
                        this.rowCheck9.setChecked(false);
                        this.rowCheck10.setChecked(false);
                        this.rowCheck11.setChecked(false);
                        this.rowCheck12.setChecked(false);
                        this.rowCheck13.setChecked(false);
                        this.rowCheck14.setChecked(false);
                        this.rowCheck15.setChecked(false);
                    }
                    if (r15mradikal.selectionType.equals("یک ازشش") && this.selectedCount <= 5) {
                        ++this.selectedCount;
                    }
                    else if (r15mradikal.selectionType.equals("یک ازشش") && this.selectedCount > 5) {
                        ToastHelper.showFailToast(this.getApplicationContext(), "با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 6 تا ردیف چرخشی انتخاب کنید");
                        this.rowState[0] = "0";
                        this.rowState[1] = "0";
                        this.rowState[2] = "0";
                        this.rowState[3] = "0";
                        this.rowState[4] = "0";
                        this.rowState[5] = "0";
                        this.rowState[6] = "0";
                        this.rowState[7] = "0";
                        this.rowState[8] = "0";
                        this.rowState[9] = "0";
                        this.rowState[10] = "0";
                        this.rowState[11] = "0";
                        this.rowState[12] = "0";
                        this.rowState[13] = "0";
                        this.rowState[14] = "0";
                        this.rowCheck1.setChecked(false);
                        this.rowCheck2.setChecked(false);
                        this.rowCheck3.setChecked(false);
                        this.rowCheck4.setChecked(false);
                        this.rowCheck5.setChecked(false);
                        this.rowCheck6.setChecked(false);
                        this.rowCheck7.setChecked(false);
                        this.rowCheck8.setChecked(false);
                        this.rowCheck9.setChecked(false);
                        this.rowCheck10.setChecked(false);
                        this.rowCheck11.setChecked(false);
                        this.rowCheck12.setChecked(false);
                        this.rowCheck13.setChecked(false);
                        this.rowCheck14.setChecked(false);
                        this.rowCheck15.setChecked(false);
                    }
                    // The two-of types reuse the row limits of the one-of types: 4 here, then 5
                    // and 6 in the next two blocks.
                    if (r15mradikal.selectionType.equals("دو از چهار") && this.selectedCount <= 3) {
                        ++this.selectedCount;
                    }
                    else if (r15mradikal.selectionType.equals("دو از چهار") && this.selectedCount > 3) {
                        ToastHelper.showFailToast(this.getApplicationContext(), "با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 4 تا ردیف چرخشی انتخاب کنید");
                        this.rowState[0] = "0";
                        this.rowState[1] = "0";
                        this.rowState[2] = "0";
                        this.rowState[3] = "0";
                        this.rowState[4] = "0";
                        this.rowState[5] = "0";
                        this.rowState[6] = "0";
                        this.rowState[7] = "0";
                        this.rowState[8] = "0";
                        this.rowState[9] = "0";
                        this.rowState[10] = "0";
                        this.rowState[11] = "0";
                        this.rowState[12] = "0";
                        this.rowState[13] = "0";
                        this.rowState[14] = "0";
                        this.rowCheck1.setChecked(false);
                        this.rowCheck2.setChecked(false);
                        this.rowCheck3.setChecked(false);
                        this.rowCheck4.setChecked(false);
                        this.rowCheck5.setChecked(false);
                        this.rowCheck6.setChecked(false);
                        this.rowCheck7.setChecked(false);
                        this.rowCheck8.setChecked(false);
                        this.rowCheck9.setChecked(false);
                        this.rowCheck10.setChecked(false);
                        this.rowCheck11.setChecked(false);
                        this.rowCheck12.setChecked(false);
                        this.rowCheck13.setChecked(false);
                        this.rowCheck14.setChecked(false);
                        this.rowCheck15.setChecked(false);
                    }
                    if (r15mradikal.selectionType.equals("دو از پنج") && this.selectedCount <= 4) {
                        ++this.selectedCount;
                    }
                    else if (r15mradikal.selectionType.equals("دو از پنج") && this.selectedCount > 4) {
                        ToastHelper.showFailToast(this.getApplicationContext(), "با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 5 تا ردیف چرخشی انتخاب کنید");
                        this.rowState[0] = "0";
                        this.rowState[1] = "0";
                        this.rowState[2] = "0";
                        this.rowState[3] = "0";
                        this.rowState[4] = "0";
                        this.rowState[5] = "0";
                        this.rowState[6] = "0";
                        this.rowState[7] = "0";
                        this.rowState[8] = "0";
                        this.rowState[9] = "0";
                        this.rowState[10] = "0";
                        this.rowState[11] = "0";
                        this.rowState[12] = "0";
                        this.rowState[13] = "0";
                        this.rowState[14] = "0";
                        this.rowCheck1.setChecked(false);
                        this.rowCheck2.setChecked(false);
                        this.rowCheck3.setChecked(false);
                        this.rowCheck4.setChecked(false);
                        this.rowCheck5.setChecked(false);
                        this.rowCheck6.setChecked(false);
                        this.rowCheck7.setChecked(false);
                        this.rowCheck8.setChecked(false);
                        this.rowCheck9.setChecked(false);
                        this.rowCheck10.setChecked(false);
                        this.rowCheck11.setChecked(false);
                        this.rowCheck12.setChecked(false);
                        this.rowCheck13.setChecked(false);
                        this.rowCheck14.setChecked(false);
                        this.rowCheck15.setChecked(false);
                    }
                    if (r15mradikal.selectionType.equals("دو از شش") && this.selectedCount <= 5) {
                        ++this.selectedCount;
                    }
                    else if (r15mradikal.selectionType.equals("دو از شش") && this.selectedCount > 5) {
                        ToastHelper.showFailToast(this.getApplicationContext(), "با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 6 تا ردیف چرخشی انتخاب کنید");
                        this.rowState[0] = "0";
                        this.rowState[1] = "0";
                        this.rowState[2] = "0";
                        this.rowState[3] = "0";
                        this.rowState[4] = "0";
                        this.rowState[5] = "0";
                        this.rowState[6] = "0";
                        this.rowState[7] = "0";
                        this.rowState[8] = "0";
                        this.rowState[9] = "0";
                        this.rowState[10] = "0";
                        this.rowState[11] = "0";
                        this.rowState[12] = "0";
                        this.rowState[13] = "0";
                        this.rowState[14] = "0";
                        this.rowCheck1.setChecked(false);
                        this.rowCheck2.setChecked(false);
                        this.rowCheck3.setChecked(false);
                        this.rowCheck4.setChecked(false);
                        this.rowCheck5.setChecked(false);
                        this.rowCheck6.setChecked(false);
                        this.rowCheck7.setChecked(false);
                        this.rowCheck8.setChecked(false);
                        this.rowCheck9.setChecked(false);
                        this.rowCheck10.setChecked(false);
                        this.rowCheck11.setChecked(false);
                        this.rowCheck12.setChecked(false);
                        this.rowCheck13.setChecked(false);
                        this.rowCheck14.setChecked(false);
                        this.rowCheck15.setChecked(false);
                    }
                    // Limit 9: the ninth marked row is still counted, and the tenth triggers the
                    // reset.
                    if (r15mradikal.selectionType.equals("یک از نه") && this.selectedCount <= 8) {
                        ++this.selectedCount;
                    }
                    else if (r15mradikal.selectionType.equals("یک از نه") && this.selectedCount > 8) {
                        ToastHelper.showFailToast(this.getApplicationContext(), "با توجه به انتخاب نوع رادیکالی نمیتوانید بیشتر از 9 تا ردیف چرخشی انتخاب کنید");
                        this.rowState[0] = "0";
                        this.rowState[1] = "0";
                        this.rowState[2] = "0";
                        this.rowState[3] = "0";
                        this.rowState[4] = "0";
                        this.rowState[5] = "0";
                        this.rowState[6] = "0";
                        this.rowState[7] = "0";
                        this.rowState[8] = "0";
                        this.rowState[9] = "0";
                        this.rowState[10] = "0";
                        this.rowState[11] = "0";
                        this.rowState[12] = "0";
                        this.rowState[13] = "0";
                        this.rowState[14] = "0";
                        this.rowCheck1.setChecked(false);
                        this.rowCheck2.setChecked(false);
                        this.rowCheck3.setChecked(false);
                        this.rowCheck4.setChecked(false);
                        this.rowCheck5.setChecked(false);
                        this.rowCheck6.setChecked(false);
                        this.rowCheck7.setChecked(false);
                        this.rowCheck8.setChecked(false);
                        this.rowCheck9.setChecked(false);
                        this.rowCheck10.setChecked(false);
                        this.rowCheck11.setChecked(false);
                        this.rowCheck12.setChecked(false);
                        this.rowCheck13.setChecked(false);
                        this.rowCheck14.setChecked(false);
                        this.rowCheck15.setChecked(false);
                    }
                }
            }
        }
    }
    
    /**
     * Expands the three marked rows in selectedRows slots 0 to 2 into three combination strings.
     * In combination k, slot k keeps its own pattern, earlier slots get "l,l,l", and later slots
     * get flipPattern's inverse. The three are disjoint and together cover every choice of one
     * cell per row in which at least one of the three rows hits its own pattern, grouped by the
     * last such row. Example: 1*2*2 + 3*1*2 + 3*3*1 = 4 + 6 + 9 = 19 of the 27 choices.
     */
    public void buildCombosTriple() {
        this.buildSelectedRows();
        // Starting from the computed patterns means unmarked rows keep their own pattern in every
        // combination.
        this.copyPattern(0, this.rowCount - 1);
        // selectedRows holds indexes as text, parsed back here to address both row arrays.
        // flipPattern turns a single-"l" row such as "l,m,m" into "m,l,l".
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[1])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        String string = "";
        for (int i = 0; i < this.rowCount; ++i) {
            // A comma follows each row pattern, giving 15 comma-terminated triples that priceOf
            // splits back into 45 values.
            string = String.valueOf(string) + this.patternBuffer[i] + ",";
        }
        // add(0, …) inserts at the front, so entries left from an earlier build move back instead
        // of being replaced.
        this.combinations.add(0, string);
        // The reset is overwritten at once by the full-range copyPattern below, so no edit from
        // the previous combination survives into the next one.
        for (int j = 0; j < this.rowCount; ++j) {
            this.patternBuffer[j] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // Slots before the kept slot get all three cells, so every value in those rows is
        // included.
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        String string2 = "";
        for (int k = 0; k < this.rowCount; ++k) {
            string2 = String.valueOf(string2) + this.patternBuffer[k] + ",";
        }
        this.combinations.add(1, string2);
        for (int l = 0; l < this.rowCount; ++l) {
            this.patternBuffer[l] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        String string3 = "";
        for (int n = 0; n < this.rowCount; ++n) {
            string3 = String.valueOf(string3) + this.patternBuffer[n] + ",";
        }
        this.combinations.add(2, string3);
        // The dialog shows totalOfCombos, the priced sum of every entry in combinations. Both
        // buttons share one listener, which receives this activity.
        final SelectItemDialogListener selectItemDialogListener = new SelectItemDialogListener(this);
        new AlertDialog.Builder(this).setMessage(" مبلغ کل فرمتان میشود " + this.totalOfCombos() + " تومان, آیا میخواهید ثبت کنید؟ ").setPositiveButton("بله", selectItemDialogListener).setNegativeButton("خیر", selectItemDialogListener).show();
    }
    
    /**
     * Expands four marked rows (slots 0 to 3) into six strings, one for each pair of slots kept at
     * their own patterns. Slots between and after the pair are flipped, and slots before the
     * pair's first slot get "l,l,l". The six are disjoint and cover every choice in which at least
     * two of the four rows hit their own pattern, grouped by the last two such rows. Example: 4 +
     * 4 + 4 + 6 + 6 + 9 = 33 of the 81 choices.
     */
    public void buildCombosSix() {
        this.buildSelectedRows();
        this.copyPattern(0, this.rowCount - 1);
        // Combination 0 keeps slots 0 and 1 and flips slots 2 and 3.
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        String string = "";
        for (int i = 0; i < this.rowCount; ++i) {
            string = String.valueOf(string) + this.patternBuffer[i] + ",";
        }
        this.combinations.add(0, string);
        for (int j = 0; j < this.rowCount; ++j) {
            this.patternBuffer[j] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // Combination 1 keeps slots 0 and 2; slot 1 lies between the pair and is flipped, as is
        // slot 3.
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[1])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        String string2 = "";
        for (int k = 0; k < this.rowCount; ++k) {
            string2 = String.valueOf(string2) + this.patternBuffer[k] + ",";
        }
        this.combinations.add(1, string2);
        for (int l = 0; l < this.rowCount; ++l) {
            this.patternBuffer[l] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // Combination 2 keeps slots 0 and 3 and flips the two slots between them.
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[1])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        String string3 = "";
        for (int n = 0; n < this.rowCount; ++n) {
            string3 = String.valueOf(string3) + this.patternBuffer[n] + ",";
        }
        this.combinations.add(2, string3);
        for (int n2 = 0; n2 < this.rowCount; ++n2) {
            this.patternBuffer[n2] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // From here on, slot 0 lies before the kept pair and gets all three cells; this
        // combination keeps slots 1 and 2 and flips slot 3.
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        String string4 = "";
        for (int n3 = 0; n3 < this.rowCount; ++n3) {
            string4 = String.valueOf(string4) + this.patternBuffer[n3] + ",";
        }
        this.combinations.add(3, string4);
        for (int n4 = 0; n4 < this.rowCount; ++n4) {
            this.patternBuffer[n4] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // Keeps slots 1 and 3, flipping slot 2 between them.
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        String string5 = "";
        for (int n5 = 0; n5 < this.rowCount; ++n5) {
            string5 = String.valueOf(string5) + this.patternBuffer[n5] + ",";
        }
        this.combinations.add(4, string5);
        for (int n6 = 0; n6 < this.rowCount; ++n6) {
            this.patternBuffer[n6] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // Keeps slots 2 and 3, with slots 0 and 1 taking all three cells.
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        String string6 = "";
        for (int n7 = 0; n7 < this.rowCount; ++n7) {
            string6 = String.valueOf(string6) + this.patternBuffer[n7] + ",";
        }
        this.combinations.add(5, string6);
        final ConfirmItemDialogListener confirmItemDialogListener = new ConfirmItemDialogListener(this);
        new AlertDialog.Builder(this).setMessage(" مبلغ کل فرمتان میشود " + this.totalOfCombos() + " تومان, آیا میخواهید ثبت کنید؟ ").setPositiveButton("بله", confirmItemDialogListener).setNegativeButton("خیر", confirmItemDialogListener).show();
    }
    
    /**
     * Same scheme as buildCombosTriple for four marked rows (slots 0 to 3): four disjoint
     * combinations, grouped by the last slot kept at its own pattern. Example: 1*8 + 3*4 + 9*2 +
     * 27*1 = 8 + 12 + 18 + 27 = 65 of the 81 choices, every one except the 16 where all four rows
     * miss their own pattern.
     */
    public void buildCombosQuad() {
        this.buildSelectedRows();
        this.copyPattern(0, this.rowCount - 1);
        // Combination 0 keeps slot 0 and flips slots 1 to 3.
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[1])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        String string = "";
        for (int i = 0; i < this.rowCount; ++i) {
            string = String.valueOf(string) + this.patternBuffer[i] + ",";
        }
        this.combinations.add(0, string);
        for (int j = 0; j < this.rowCount; ++j) {
            this.patternBuffer[j] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // Combination 1: slot 0 gets all three cells, slot 1 keeps its own pattern, slots 2 and 3
        // are flipped.
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        String string2 = "";
        for (int k = 0; k < this.rowCount; ++k) {
            string2 = String.valueOf(string2) + this.patternBuffer[k] + ",";
        }
        this.combinations.add(1, string2);
        for (int l = 0; l < this.rowCount; ++l) {
            this.patternBuffer[l] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        String string3 = "";
        for (int n = 0; n < this.rowCount; ++n) {
            string3 = String.valueOf(string3) + this.patternBuffer[n] + ",";
        }
        this.combinations.add(2, string3);
        for (int n2 = 0; n2 < this.rowCount; ++n2) {
            this.patternBuffer[n2] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // Combination 3: slots 0 to 2 get all three cells and slot 3 keeps its own pattern.
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = "l,l,l";
        String string4 = "";
        for (int n3 = 0; n3 < this.rowCount; ++n3) {
            string4 = String.valueOf(string4) + this.patternBuffer[n3] + ",";
        }
        this.combinations.add(3, string4);
        // The confirmation dialog uses ReplaceItemDialogListener for both buttons.
        final ReplaceItemDialogListener replaceItemDialogListener = new ReplaceItemDialogListener(this);
        new AlertDialog.Builder(this).setMessage(" مبلغ کل فرمتان میشود " + this.totalOfCombos() + " تومان, آیا میخواهید ثبت کنید؟ ").setPositiveButton("بله", replaceItemDialogListener).setNegativeButton("خیر", replaceItemDialogListener).show();
    }
    
    /**
     * Same scheme for five marked rows (slots 0 to 4): five combinations, grouped by the last slot
     * kept at its own pattern. Example: 16 + 24 + 36 + 54 + 81 = 211 of the 243 choices, leaving
     * out only the 32 where all five rows miss.
     */
    public void buildCombosFive() {
        this.buildSelectedRows();
        this.copyPattern(0, this.rowCount - 1);
        // Combination 0 keeps slot 0 and flips slots 1 to 4.
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[1])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        String string = "";
        for (int i = 0; i < this.rowCount; ++i) {
            string = String.valueOf(string) + this.patternBuffer[i] + ",";
        }
        this.combinations.add(0, string);
        for (int j = 0; j < this.rowCount; ++j) {
            this.patternBuffer[j] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        String string2 = "";
        for (int k = 0; k < this.rowCount; ++k) {
            string2 = String.valueOf(string2) + this.patternBuffer[k] + ",";
        }
        this.combinations.add(1, string2);
        for (int l = 0; l < this.rowCount; ++l) {
            this.patternBuffer[l] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        String string3 = "";
        for (int n = 0; n < this.rowCount; ++n) {
            string3 = String.valueOf(string3) + this.patternBuffer[n] + ",";
        }
        this.combinations.add(2, string3);
        for (int n2 = 0; n2 < this.rowCount; ++n2) {
            this.patternBuffer[n2] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // Combination 3: slots 0 to 2 get all three cells, slot 3 keeps its own pattern and slot 4
        // is flipped.
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        String string4 = "";
        for (int n3 = 0; n3 < this.rowCount; ++n3) {
            string4 = String.valueOf(string4) + this.patternBuffer[n3] + ",";
        }
        this.combinations.add(3, string4);
        for (int n4 = 0; n4 < this.rowCount; ++n4) {
            this.patternBuffer[n4] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // The last combination keeps slot 4 and gives all three cells to slots 0 to 3.
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = "l,l,l";
        String string5 = "";
        for (int n5 = 0; n5 < this.rowCount; ++n5) {
            string5 = String.valueOf(string5) + this.patternBuffer[n5] + ",";
        }
        this.combinations.add(4, string5);
        final RepeatItemDialogListener repeatItemDialogListener = new RepeatItemDialogListener(this);
        new AlertDialog.Builder(this).setMessage(" مبلغ کل فرمتان میشود " + this.totalOfCombos() + " تومان, آیا میخواهید ثبت کنید؟ ").setPositiveButton("بله", repeatItemDialogListener).setNegativeButton("خیر", repeatItemDialogListener).show();
    }
    
    /**
     * Same scheme for six marked rows (slots 0 to 5): six combinations, grouped by the last slot
     * kept at its own pattern. Example: 32 + 48 + 72 + 108 + 162 + 243 = 665 of the 729 choices,
     * leaving out the 64 where all six rows miss.
     */
    public void buildCombosSixB() {
        this.buildSelectedRows();
        this.copyPattern(0, this.rowCount - 1);
        // Combination 0 keeps slot 0 and flips slots 1 to 5.
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[1])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[5])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[5])]);
        String string = "";
        for (int i = 0; i < this.rowCount; ++i) {
            string = String.valueOf(string) + this.patternBuffer[i] + ",";
        }
        this.combinations.add(0, string);
        for (int j = 0; j < this.rowCount; ++j) {
            this.patternBuffer[j] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[5])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[5])]);
        String string2 = "";
        for (int k = 0; k < this.rowCount; ++k) {
            string2 = String.valueOf(string2) + this.patternBuffer[k] + ",";
        }
        this.combinations.add(1, string2);
        for (int l = 0; l < this.rowCount; ++l) {
            this.patternBuffer[l] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[5])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[5])]);
        String string3 = "";
        for (int n = 0; n < this.rowCount; ++n) {
            string3 = String.valueOf(string3) + this.patternBuffer[n] + ",";
        }
        this.combinations.add(2, string3);
        for (int n2 = 0; n2 < this.rowCount; ++n2) {
            this.patternBuffer[n2] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[5])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[5])]);
        String string4 = "";
        for (int n3 = 0; n3 < this.rowCount; ++n3) {
            string4 = String.valueOf(string4) + this.patternBuffer[n3] + ",";
        }
        this.combinations.add(3, string4);
        for (int n4 = 0; n4 < this.rowCount; ++n4) {
            this.patternBuffer[n4] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // Combination 4: slots 0 to 3 get all three cells, slot 4 keeps its own pattern and slot 5
        // is flipped.
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[5])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[5])]);
        String string5 = "";
        for (int n5 = 0; n5 < this.rowCount; ++n5) {
            string5 = String.valueOf(string5) + this.patternBuffer[n5] + ",";
        }
        this.combinations.add(4, string5);
        for (int n6 = 0; n6 < this.rowCount; ++n6) {
            this.patternBuffer[n6] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = "l,l,l";
        String string6 = "";
        for (int n7 = 0; n7 < this.rowCount; ++n7) {
            string6 = String.valueOf(string6) + this.patternBuffer[n7] + ",";
        }
        this.combinations.add(5, string6);
        // The confirmation dialog uses ResetItemDialogListener for both buttons.
        final ResetItemDialogListener resetItemDialogListener = new ResetItemDialogListener(this);
        new AlertDialog.Builder(this).setMessage(" مبلغ کل فرمتان میشود " + this.totalOfCombos() + " تومان, آیا میخواهید ثبت کنید؟ ").setPositiveButton("بله", resetItemDialogListener).setNegativeButton("خیر", resetItemDialogListener).show();
    }
    
    /**
     * Same pair scheme as buildCombosSix for five marked rows (slots 0 to 4): ten combinations,
     * one for each pair of slots kept at their own patterns. Slots between and after the pair are
     * flipped, and slots before it get "l,l,l". The order runs through the pairs (0,1), (0,2),
     * (0,3), (0,4), (1,2), (1,3), (1,4), (2,3), (2,4) and (3,4).
     */
    public void buildCombosTen() {
        this.buildSelectedRows();
        this.copyPattern(0, this.rowCount - 1);
        // Combination 0 keeps slots 0 and 1 and flips slots 2 to 4.
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        String string = "";
        for (int i = 0; i < this.rowCount; ++i) {
            string = String.valueOf(string) + this.patternBuffer[i] + ",";
        }
        this.combinations.add(0, string);
        for (int j = 0; j < this.rowCount; ++j) {
            this.patternBuffer[j] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[1])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        String string2 = "";
        for (int k = 0; k < this.rowCount; ++k) {
            string2 = String.valueOf(string2) + this.patternBuffer[k] + ",";
        }
        this.combinations.add(1, string2);
        for (int l = 0; l < this.rowCount; ++l) {
            this.patternBuffer[l] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[1])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        String string3 = "";
        for (int n = 0; n < this.rowCount; ++n) {
            string3 = String.valueOf(string3) + this.patternBuffer[n] + ",";
        }
        this.combinations.add(2, string3);
        for (int n2 = 0; n2 < this.rowCount; ++n2) {
            this.patternBuffer[n2] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // Combination 3 keeps slots 0 and 4 and flips the three slots between them.
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[1])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        String string4 = "";
        for (int n3 = 0; n3 < this.rowCount; ++n3) {
            string4 = String.valueOf(string4) + this.patternBuffer[n3] + ",";
        }
        this.combinations.add(3, string4);
        for (int n4 = 0; n4 < this.rowCount; ++n4) {
            this.patternBuffer[n4] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // Slot 0 now lies before the kept pair and gets all three cells; this combination keeps
        // slots 1 and 2.
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        String string5 = "";
        for (int n5 = 0; n5 < this.rowCount; ++n5) {
            string5 = String.valueOf(string5) + this.patternBuffer[n5] + ",";
        }
        this.combinations.add(4, string5);
        for (int n6 = 0; n6 < this.rowCount; ++n6) {
            this.patternBuffer[n6] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        String string6 = "";
        for (int n7 = 0; n7 < this.rowCount; ++n7) {
            string6 = String.valueOf(string6) + this.patternBuffer[n7] + ",";
        }
        this.combinations.add(5, string6);
        for (int n8 = 0; n8 < this.rowCount; ++n8) {
            this.patternBuffer[n8] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        String string7 = "";
        for (int n9 = 0; n9 < this.rowCount; ++n9) {
            string7 = String.valueOf(string7) + this.patternBuffer[n9] + ",";
        }
        this.combinations.add(6, string7);
        for (int n10 = 0; n10 < this.rowCount; ++n10) {
            this.patternBuffer[n10] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // Slots 0 and 1 get all three cells; this combination keeps slots 2 and 3 and flips slot
        // 4.
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        String string8 = "";
        for (int n11 = 0; n11 < this.rowCount; ++n11) {
            string8 = String.valueOf(string8) + this.patternBuffer[n11] + ",";
        }
        this.combinations.add(7, string8);
        for (int n12 = 0; n12 < this.rowCount; ++n12) {
            this.patternBuffer[n12] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        String string9 = "";
        for (int n13 = 0; n13 < this.rowCount; ++n13) {
            string9 = String.valueOf(string9) + this.patternBuffer[n13] + ",";
        }
        this.combinations.add(8, string9);
        for (int n14 = 0; n14 < this.rowCount; ++n14) {
            this.patternBuffer[n14] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // The last combination keeps slots 3 and 4 and gives all three cells to slots 0 to 2.
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = "l,l,l";
        String string10 = "";
        for (int n15 = 0; n15 < this.rowCount; ++n15) {
            string10 = String.valueOf(string10) + this.patternBuffer[n15] + ",";
        }
        this.combinations.add(9, string10);
        final SkipItemDialogListener skipItemDialogListener = new SkipItemDialogListener(this);
        new AlertDialog.Builder(this).setMessage(" مبلغ کل فرمتان میشود " + this.totalOfCombos() + " تومان, آیا میخواهید ثبت کنید؟ ").setPositiveButton("بله", skipItemDialogListener).setNegativeButton("خیر", skipItemDialogListener).show();
    }
    
    /**
     * Same scheme as buildCombosTriple for nine marked rows (slots 0 to 8): nine combinations,
     * grouped by the last slot kept at its own pattern. Example: 256 + 384 + 576 + 864 + 1296 +
     * 1944 + 2916 + 4374 + 6561 = 19171 of the 19683 choices, leaving out the 512 where all nine
     * rows miss.
     */
    public void buildCombosNine() {
        this.buildSelectedRows();
        this.copyPattern(0, this.rowCount - 1);
        // Combination 0 keeps slot 0 and flips slots 1 to 8.
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[1])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[5])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[5])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[6])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[6])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[7])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[7])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[8])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[8])]);
        String string = "";
        for (int i = 0; i < this.rowCount; ++i) {
            string = String.valueOf(string) + this.patternBuffer[i] + ",";
        }
        this.combinations.add(0, string);
        for (int j = 0; j < this.rowCount; ++j) {
            this.patternBuffer[j] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[2])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[5])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[5])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[6])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[6])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[7])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[7])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[8])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[8])]);
        String string2 = "";
        for (int k = 0; k < this.rowCount; ++k) {
            string2 = String.valueOf(string2) + this.patternBuffer[k] + ",";
        }
        this.combinations.add(1, string2);
        for (int l = 0; l < this.rowCount; ++l) {
            this.patternBuffer[l] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[3])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[5])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[5])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[6])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[6])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[7])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[7])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[8])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[8])]);
        String string3 = "";
        for (int n = 0; n < this.rowCount; ++n) {
            string3 = String.valueOf(string3) + this.patternBuffer[n] + ",";
        }
        this.combinations.add(2, string3);
        for (int n2 = 0; n2 < this.rowCount; ++n2) {
            this.patternBuffer[n2] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[4])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[5])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[5])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[6])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[6])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[7])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[7])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[8])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[8])]);
        String string4 = "";
        for (int n3 = 0; n3 < this.rowCount; ++n3) {
            string4 = String.valueOf(string4) + this.patternBuffer[n3] + ",";
        }
        this.combinations.add(3, string4);
        for (int n4 = 0; n4 < this.rowCount; ++n4) {
            this.patternBuffer[n4] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // Combination 4: slots 0 to 3 get all three cells, slot 4 keeps its own pattern, and slots
        // 5 to 8 are flipped.
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[5])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[5])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[6])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[6])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[7])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[7])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[8])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[8])]);
        String string5 = "";
        for (int n5 = 0; n5 < this.rowCount; ++n5) {
            string5 = String.valueOf(string5) + this.patternBuffer[n5] + ",";
        }
        this.combinations.add(4, string5);
        for (int n6 = 0; n6 < this.rowCount; ++n6) {
            this.patternBuffer[n6] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[6])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[6])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[7])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[7])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[8])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[8])]);
        String string6 = "";
        for (int n7 = 0; n7 < this.rowCount; ++n7) {
            string6 = String.valueOf(string6) + this.patternBuffer[n7] + ",";
        }
        this.combinations.add(5, string6);
        for (int n8 = 0; n8 < this.rowCount; ++n8) {
            this.patternBuffer[n8] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[5])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[7])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[7])]);
        this.patternBuffer[Integer.parseInt(this.selectedRows[8])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[8])]);
        String string7 = "";
        for (int n9 = 0; n9 < this.rowCount; ++n9) {
            string7 = String.valueOf(string7) + this.patternBuffer[n9] + ",";
        }
        this.combinations.add(6, string7);
        for (int n10 = 0; n10 < this.rowCount; ++n10) {
            this.patternBuffer[n10] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[5])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[6])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[8])] = this.flipPattern(this.rowPatterns[Integer.parseInt(this.selectedRows[8])]);
        String string8 = "";
        for (int n11 = 0; n11 < this.rowCount; ++n11) {
            string8 = String.valueOf(string8) + this.patternBuffer[n11] + ",";
        }
        this.combinations.add(7, string8);
        for (int n12 = 0; n12 < this.rowCount; ++n12) {
            this.patternBuffer[n12] = "0";
        }
        this.copyPattern(0, this.rowCount - 1);
        // The last combination keeps slot 8 and gives all three cells to slots 0 to 7.
        this.patternBuffer[Integer.parseInt(this.selectedRows[0])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[1])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[2])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[3])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[4])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[5])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[6])] = "l,l,l";
        this.patternBuffer[Integer.parseInt(this.selectedRows[7])] = "l,l,l";
        String string9 = "";
        for (int n13 = 0; n13 < this.rowCount; ++n13) {
            string9 = String.valueOf(string9) + this.patternBuffer[n13] + ",";
        }
        this.combinations.add(8, string9);
        final NextItemDialogListener nextItemDialogListener = new NextItemDialogListener(this);
        new AlertDialog.Builder(this).setMessage(" مبلغ کل فرمتان میشود " + this.totalOfCombos() + " تومان, آیا میخواهید ثبت کنید؟ ").setPositiveButton("بله", nextItemDialogListener).setNegativeButton("خیر", nextItemDialogListener).show();
    }
    
    /**
     * Sums priceOf over every entry of combinations, including any left from an earlier build.
     * Each entry costs at least 960, so three entries at the floor give 2880, and an empty list
     * gives 0.
     */
    public int totalOfCombos() {
        int n = 0;
        for (int n2 = 0; n2 < this.combinations.size(); ++n2) {
            n += this.priceOf((String)this.combinations.get(n2));
        }
        return n;
    }
    
    /**
     * Back opens index1 and finishes this screen instead of simply closing it.
     */
    @Override
    public void onBackPressed() {
        this.startActivity(new Intent(this, index1.class));
        this.finish();
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before bindViews, whose findViewById calls return null without
        // it.
        this.setContentView(R.layout.r15mradikal);
        // waitForServer uses no bound view, so it can run before bindViews.
        this.waitForServer("5");
        this.bindViews();
        // records is static, so it is cleared before each load to keep index 1 pointing at this
        // file's second kept string. If the file has fewer fields, savedCode is left empty.
        if (new File(String.valueOf(G.dataDir) + "/db.unf").exists()) {
            r15mradikal.records.clear();
            this.loadRecords();
            this.savedCode = (r15mradikal.records.size() > 1) ? decodeBase64((String)r15mradikal.records.get(1)) : "";
        }
        else {
            // finish() only schedules the close. onCreate keeps running, and because savedCode is
            // still empty, the login check below also fires.
            this.finish();
        }
        // An empty code, from a missing file, a short file or an empty decoded value, closes this
        // screen and opens login. The rest of onCreate still runs after that.
        if ("".equals(this.savedCode)) {
            final Intent intent = new Intent(this, login.class);
            this.finishScreen();
            this.startActivity(intent);
        }
        // typeSpinner is bound here rather than in bindViews, so saveSelections can read it only
        // after onCreate has reached this point.
        this.typeSpinner = (Spinner)this.findViewById(R.id.dynamic_spinner);
        final ArrayList list = new ArrayList();
        // saveSelections refuses this first entry and compares against this exact text.
        list.add("نوع رادیکالی مورد نظر");
        list.add("یک از سه");
        list.add("یک از چهار");
        list.add("یک از پنج");
        list.add("یک ازشش");
        list.add("دو از چهار");
        list.add("دو از پنج");
        list.add("یک از نه");
        list.add("گزینه های دیگر به زودی..");
        // The adapter shows the strings with the platform's simple_spinner_dropdown_item layout,
        // in the order they were added.
        final ArrayAdapter arrayAdapterItem = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list);
        this.typeSpinner.setAdapter(arrayAdapterItem);
        // RadicalTypeSelectionListener and the listeners below each receive this activity as their
        // only argument.
        this.typeSpinner.setOnItemSelectedListener(new RadicalTypeSelectionListener(this));
        this.okImage.setOnClickListener(new ValidateSpinnerChoiceListener(this));
        // Each of the 45 cells gets its own listener instance, built fresh here for that cell.
        this.cell1.setOnClickListener(new TotalPriceClickListener(this));
        this.cell2.setOnClickListener(new ResetDrawableListener22(this));
        this.cell3.setOnClickListener(new ResetDrawableListener31(this));
        this.cell4.setOnClickListener(new ChoiceClickListener11(this));
        this.cell5.setOnClickListener(new CheckBoxOneClickListener(this));
        this.cell6.setOnClickListener(new CheckBoxTwoClickListener(this));
        this.cell7.setOnClickListener(new CheckBoxThreeClickListener(this));
        this.cell8.setOnClickListener(new RadicalOption1ClickListener(this));
        this.cell9.setOnClickListener(new RadicalOption2ClickListener(this));
        this.cell10.setOnClickListener(new RadicalOption3ClickListener(this));
        this.cell11.setOnClickListener(new RadicalOption4ClickListener(this));
        this.cell12.setOnClickListener(new RadicalOption5ClickListener(this));
        this.cell13.setOnClickListener(new RadicalOption6ClickListener(this));
        this.cell14.setOnClickListener(new RadicalOption7ClickListener(this));
        this.cell15.setOnClickListener(new RadicalOption8ClickListener(this));
        this.cell16.setOnClickListener(new RadicalOption9ClickListener(this));
        this.cell17.setOnClickListener(new ResetDrawableListener1(this));
        this.cell18.setOnClickListener(new ResetDrawableListener2(this));
        this.cell19.setOnClickListener(new ResetDrawableListener3(this));
        this.cell20.setOnClickListener(new ResetDrawableListener4(this));
        this.cell21.setOnClickListener(new ResetDrawableListener5(this));
        this.cell22.setOnClickListener(new ResetDrawableListener6(this));
        this.cell23.setOnClickListener(new ResetDrawableListener7(this));
        this.cell24.setOnClickListener(new ResetDrawableListener8(this));
        this.cell25.setOnClickListener(new ResetDrawableListener9(this));
        this.cell26.setOnClickListener(new ResetDrawableListener10(this));
        this.cell27.setOnClickListener(new ResetDrawableListener11(this));
        this.cell28.setOnClickListener(new ResetDrawableListener12(this));
        this.cell29.setOnClickListener(new ResetDrawableListener13(this));
        this.cell30.setOnClickListener(new ResetDrawableListener14(this));
        this.cell31.setOnClickListener(new ResetDrawableListener15(this));
        this.cell32.setOnClickListener(new ResetDrawableListener16(this));
        this.cell33.setOnClickListener(new ResetDrawableListener17(this));
        this.cell34.setOnClickListener(new ResetDrawableListener18(this));
        this.cell35.setOnClickListener(new ResetDrawableListener19(this));
        this.cell36.setOnClickListener(new ResetDrawableListener20(this));
        this.cell37.setOnClickListener(new ResetDrawableListener21(this));
        this.cell38.setOnClickListener(new ResetDrawableListener23(this));
        this.cell39.setOnClickListener(new ResetDrawableListener24(this));
        this.cell40.setOnClickListener(new ResetDrawableListener25(this));
        this.cell41.setOnClickListener(new ResetDrawableListener26(this));
        this.cell42.setOnClickListener(new ResetDrawableListener27(this));
        this.cell43.setOnClickListener(new ResetDrawableListener28(this));
        this.cell44.setOnClickListener(new ResetDrawableListener29(this));
        this.cell45.setOnClickListener(new ResetDrawableListener30(this));
        // clearImage is bound in bindViews, like okImage, so both listeners can be attached only
        // after that call.
        this.clearImage.setOnClickListener(new ResetAllChecksListener(this));
        // Each of the 15 row checkboxes gets its own listener instance as well.
        this.rowCheck1.setOnClickListener(new ValidateRotationListener(this));
        this.rowCheck2.setOnClickListener(new ChoiceClickListener1(this));
        this.rowCheck3.setOnClickListener(new ChoiceClickListener2(this));
        this.rowCheck4.setOnClickListener(new ChoiceClickListener3(this));
        this.rowCheck5.setOnClickListener(new ChoiceClickListener4(this));
        this.rowCheck6.setOnClickListener(new ChoiceClickListener5(this));
        this.rowCheck7.setOnClickListener(new ChoiceClickListener6(this));
        this.rowCheck8.setOnClickListener(new ChoiceClickListener7(this));
        this.rowCheck9.setOnClickListener(new ChoiceClickListener8(this));
        this.rowCheck10.setOnClickListener(new ChoiceClickListener9(this));
        this.rowCheck11.setOnClickListener(new ChoiceClickListener10(this));
        this.rowCheck12.setOnClickListener(new ChoiceClickListener12(this));
        this.rowCheck13.setOnClickListener(new ChoiceClickListener13(this));
        this.rowCheck14.setOnClickListener(new ChoiceClickListener14(this));
        this.rowCheck15.setOnClickListener(new ChoiceClickListener15(this));
    }
}
