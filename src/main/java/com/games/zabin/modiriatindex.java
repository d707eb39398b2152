/*
 * Activity that shows an expandable list of fixed group and child titles after checking for a
 * stored login record. onCreate looks for db.unf under G.dataDir. If the file is absent, or gives
 * fewer than two values, it starts the login activity and finishes. Otherwise loadDatabase reads
 * the file's fixed field sequence into the static savedRecords list, and entries 0 and 1 are
 * Base64-decoded into the welcome text. fillGroupTitles and fillChildTitles build parallel lists
 * whose indexes have to line up, and CategoryActivity adapts them to the list view.
 */
package com.games.zabin;

import android.app.ExpandableListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

public class modiriatindex extends ExpandableListActivity {
    private TextView welcomeText;
    private TextView daraeeLabel,jayezeLabel,porsantLabel;
    private ArrayList<String> groupTitles = new ArrayList<String>();
    private ArrayList<ArrayList<String>> childTitles = new ArrayList<ArrayList<String>>();

    private int pageIndex = 0;
    /**
     * This list is static and shared by every instance, so onCreate clears it before reading.
     */
    public static final ArrayList savedRecords = new ArrayList();
    String userCode;
    /**
     * Decodes using Base64.DEFAULT and builds the string with the platform default charset;
     * malformed input makes Base64.decode throw IllegalArgumentException.
     */
    public static String decodeBase64(String str) {
        return new String(Base64.decode(str.getBytes(), Base64.DEFAULT));
    }
    /**
     * Reads the file as a fixed sequence of ints and UTF strings and keeps five of the strings, in
     * order, as savedRecords entries 0 to 4.
     */
    private void loadDatabase(){
        ObjectInputStream rdata = null;
        try {

            rdata = new ObjectInputStream(new FileInputStream( new StringBuilder(String.valueOf(G.dataDir)).append("/db.unf").toString()));
            // The reads must match the order in which the file was written; a single field out of
            // step shifts every later value.
            rdata.readInt();
            rdata.readUTF();
            // Kept as savedRecords entry 0, the first part of the welcome text.
            String unm=rdata.readUTF();savedRecords.add(unm);
            rdata.readUTF();
            rdata.readUTF();
            rdata.readUTF();
            // Kept as entry 1, which onCreate decodes as the user code.
            unm=rdata.readUTF();savedRecords.add(unm);
            rdata.readInt();
            rdata.readUTF();
            // Kept as entry 2.
            unm=rdata.readUTF();savedRecords.add(unm);

            rdata.readUTF();
            // Kept as entry 3.
            unm=rdata.readUTF();savedRecords.add(unm);
            rdata.readInt();
            rdata.readUTF();
            // Kept as entry 4; the UTF string after it is read and discarded.
            unm=rdata.readUTF();savedRecords.add(unm);

            rdata.readUTF();


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally{
            try {
                // Closing in finally releases the file whether the read completed or failed.
                if (rdata != null) rdata.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * The order of the groups sets the group index that the child lists and the adapter rely on; a
     * new group here needs a matching list in fillChildTitles.
     */
    public void fillGroupTitles(){
        groupTitles.add("   مسابقه فرهنگی");
        groupTitles.add("   مسابقات 13 تایی");
        groupTitles.add("   مسابقات 16 تایی");
        groupTitles.add("   مسابقات 15 تایی میان هفته");
        groupTitles.add("   مسابقات 15 تایی پایان  هفته");
        groupTitles.add("   مسابقات 14  تایی میان هفته");
        groupTitles.add("   شرکت در مسابقات به صورت تصادفی");

    }
    /**
     * Builds one child list per group, in the same order as fillGroupTitles; the list sizes are 1,
     * 3, 2, 2, 2, 1 and 1.
     */
    public void fillChildTitles(){
        ArrayList<String> childItem = new ArrayList<String>();
        childItem.add("مسابقه فرهنگی");
        childTitles.add(childItem);

        childItem = new ArrayList<String>();
        childItem.add("مسابقات 13 تایی");
        childItem.add("مسابقات 13 تایی رادیکالی");
        childItem.add("مسابقات 13 تایی گروهی");
        childTitles.add(childItem);

        childItem = new ArrayList<String>();
        childItem.add("مسابقات 16 تایی");
        childItem.add("مسابقات 16 تایی رادیکالی");
        childTitles.add(childItem);

        childItem = new ArrayList<String>();
        childItem.add("مسابقات 15 تایی میان هفته");
        childItem.add("رادیکالی میان هفته");
        childTitles.add(childItem);

        childItem = new ArrayList<String>();
        childItem.add("مسابقات 15 تایی پایان هفته");
        childItem.add("رادیکالی پایان هفته");
        childTitles.add(childItem);

        childItem = new ArrayList<String>();
        childItem.add("مسابقات 14 تایی میان هفته");
        childTitles.add(childItem);

        childItem = new ArrayList<String>();
        childItem.add("شرکت به صورت تصادفی");
        childTitles.add(childItem);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modiriatindex);

        daraeeLabel = (TextView) findViewById(R.id.daraee);
        jayezeLabel = (TextView) findViewById(R.id.jayeze);
        porsantLabel  = (TextView) findViewById(R.id.porsant);

        // This is the same path that loadDatabase opens.
        File fda = new File(new StringBuilder(String.valueOf(G.dataDir)).append("/db.unf").toString());
        boolean exists = fda.exists();
        if(exists){
            savedRecords.clear();
            loadDatabase();
            // With fewer than two values, index 1 would not exist, so the user is sent to the
            // login activity.
            if(savedRecords.size() < 2){
                Intent n=new Intent(modiriatindex.this,login.class);
                startActivity(n);
                this.finish();
                return;
            }
            userCode=decodeBase64((String) savedRecords.get(1));
            loadDatabase();
            userCode=decodeBase64((String) savedRecords.get(1));

            // The welcome text joins decoded entry 0, a fixed phrase and the user code, then
            // passes it through ArabicTextShaper.shape before it is displayed.
            String uname=decodeBase64((String) savedRecords.get(0))+" با کد "+userCode;
            welcomeText = (TextView) findViewById(R.id.index1_welcome1_t);
            welcomeText.setText(ArabicTextShaper.shape(" کاربر، " +uname));
        }else{
            Intent n=new Intent(modiriatindex.this,login.class);
            startActivity(n);
            this.finish();
        }


        ExpandableListView el = getExpandableListView();
        // Groups are spaced 5 pixels apart and no group indicator is drawn.
        el.setDividerHeight(5);
        el.setGroupIndicator(null);
        el.setClickable(true);

        // Both title lists have to be filled before the adapter is built from them.
        fillGroupTitles();
        fillChildTitles();

        CategoryActivity mla = new CategoryActivity(this, groupTitles, childTitles);

        mla.setInflater((LayoutInflater)getSystemService(
                LAYOUT_INFLATER_SERVICE), this);

        el.setAdapter(mla);

        // The activity itself handles child clicks, because ExpandableListActivity implements
        // OnChildClickListener.
        el.setOnChildClickListener(this);

    }

    }
