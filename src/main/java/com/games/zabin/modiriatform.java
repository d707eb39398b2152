/*
 * Builds a two-level menu screen on an ExpandableListActivity. On creation it checks for a db.unf
 * file under G.dataDir, reads a fixed sequence of values from it into the shared static list
 * loadedValues, and Base64-decodes the second kept value into userName. If the file is missing or
 * fewer than two values were read, it starts the login activity and calls finish. It then fills
 * twelve group titles and twelve matching child lists in the same order, and hands both to an
 * ExpandableMenuAdapter, with the activity itself registered as the child click listener.
 */
package com.games.zabin;

import android.app.ExpandableListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

public class modiriatform extends ExpandableListActivity {

    /**
     * Group titles in display order; the title at index i pairs with the child list at index i in
     * childItems.
     */
    private ArrayList groupTitles = new ArrayList();
    /**
     * Holds one ArrayList of strings per group. fillChildItems must add exactly one list per
     * title, in the same order, or groups and their children fall out of step.
     */
    private ArrayList childItems = new ArrayList();
    /**
     * Static, so one list is shared by every instance of this activity and outlives each of them.
     * Only the reference is final; the contents can change, which is why onCreate clears it before
     * each load.
     */
    public static final ArrayList loadedValues = new ArrayList();
    String userName;

    //this is base 64 decoder
    public static String decodeBase64(String base64) {
        // Decodes with Base64.DEFAULT and builds the String with the platform default charset.
        // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException, which
        // this method does not catch.
        return new String(Base64.decode(base64.getBytes(), Base64.DEFAULT));
    }

    // reads the stored values from db.unf into loadedValues
    final void loadDatabase() {
        ObjectInputStream input = null;
        FileInputStream fileInput = null;
        try {
            String inputPath = G.dataDir + "/db.unf";
            fileInput = new FileInputStream(inputPath);
            input = new ObjectInputStream(fileInput);
            // Each read must match the exact type and order in which the values were written with
            // ObjectOutputStream. Reading an int where a UTF string was written, or skipping a
            // read, misaligns every later value. Of sixteen reads, only the 3rd, 7th, 10th, 12th
            // and 15th are kept; the rest only advance the stream.
            int appking = input.readInt();
            String appname = input.readUTF();
            String users = input.readUTF();

            // users becomes index 0 of loadedValues.
            loadedValues.add(users);
            String oud1 = input.readUTF();
            String oud2 = input.readUTF();
            input.readUTF();
            String nazem = input.readUTF();
            // nazem becomes index 1, the value onCreate decodes into userName.
            loadedValues.add(nazem);
            int vaziat = input.readInt();
            input.readUTF();
            String sarparast = input.readUTF();
            // sarparast, dataghaza4 and tmpPass land at indexes 2, 3 and 4 in that order.
            loadedValues.add(sarparast);

            input.readUTF();
            String dataghaza4 = input.readUTF();
            loadedValues.add(dataghaza4);

            input.readInt();
            input.readUTF();
            String tmpPass = input.readUTF();
            loadedValues.add(tmpPass);
            input.readUTF();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            try {
                // If the FileInputStream could not be opened or the header was invalid, input is
                // still null here, so the underlying file stream is closed directly instead.
                if (input != null) {
                    input.close();
                } else if (fileInput != null) {
                    fileInput.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Fill all groups for ExpandableListView with data
     */
    public void fillGroupTitles() {

        // Twelve titles; each position must match the position of its child list in
        // fillChildItems.
        groupTitles.add("    حسابداری");
        groupTitles.add("   مدیریت فرمها");
        groupTitles.add("   آرشیو فرمها");
        groupTitles.add("   تصحیح فرمها");
        groupTitles.add("   مدیریت پیامها");
        groupTitles.add("   مدیریت صندوق ها");
        groupTitles.add("   اطلاعیه ها");
        groupTitles.add("   ویرایش مشخصات");
        groupTitles.add("   دانلود فتوکل و وارد کردن جوابیه");
        groupTitles.add("   ساخت تیم و کنترل اعضا");
        groupTitles.add("   سوال فرهنگی");
        groupTitles.add("   خروج از برنامه");
    }

    /**
     * Fill all childs for ExpandableListView with data
     */
    public void fillChildItems() {
        // child of first expandableList item
        String quetes = "نمایش هدایای اهدایی موفق";
        String quetes1 = "نمایش هدایای اهدایی  ناموفق";
        String quetes2 = "نمایش صندوق جایزه";
        String quetes3 = "نمایش صندوق مسابقات";
        String quetes4 = "نمایش صندوق پورسانت";
        ArrayList<String> child = new ArrayList<String>();
        child.add(quetes);
        child.add(quetes1);
        child.add(quetes2);
        child.add(quetes3);
        child.add(quetes4);
        // Each childItems.add appends the list for the next group, so this first list belongs to
        // group 0 and child12, added last, to group 11.
        childItems.add(child);
        String q1 = "مدیریت فرمهای 13 تایی";
        String q2 = "مدیریت فرمهای 14 تایی میان هفته";
        String q3 = "مدیریت فرمهای 14 تایی پایان هفته";
        String q4 = "مدیریت فرمهای 15 تایی میان هفته";
        String q5 = "مدیریت فرمهای 15 تایی پایان هفته";
        String q6 = "مدیریت فرمهای  16 تایی پایان هفته";
        String q7 = "مدیریت فرمهای  20  تایی";
        ArrayList<String> child2 = new ArrayList<String>();
        child2.add(q1);
        child2.add(q2);
        child2.add(q3);
        child2.add(q4);
        child2.add(q5);
        child2.add(q6);
        child2.add(q7);
        childItems.add(child2);

        String q8 = "آرشیو فرمهای 13 تایی";
        String q9 = "آرشیو فرمهای 14 تایی میان هفته";
        String q10 = "آرشیو فرمهای 14 تایی پایان هفته";
        String q11 = "آرشیو فرمهای 15 تایی میان هفته";
        String q12 = "آرشیو فرمهای 15 تایی پایان هفته";
        String q13 = "آرشیو فرمهای  16 تایی پایان هفته";
        String q14 = "آرشیو فرمهای  20 تایی  ";
        ArrayList<String> child3 = new ArrayList<String>();
        child3.add(q8);
        child3.add(q9);
        child3.add(q10);
        child3.add(q11);
        child3.add(q12);
        child3.add(q13);
        child3.add(q14);
        childItems.add(child3);

        String q15 = "تصحیح فرمهای 13 تایی";
        String q16 = "تصحیح فرمهای 14 تایی میان هفته";
        String q17 = "تصحیح فرمهای 14 تایی پایان هفته";
        String q18 = "تصحیح فرمهای 15 تایی میان هفته";
        String q19 = "تصحیح فرمهای 15 تایی پایان هفته";
        String q20 = "تصحیح فرمهای  16 تایی پایان هفته";
        String q21 = "تصحیح فرمهای  20 تایی";
        ArrayList<String> child4 = new ArrayList<String>();
        child4.add(q15);
        child4.add(q16);
        child4.add(q17);
        child4.add(q18);
        child4.add(q19);
        child4.add(q20);
        child4.add(q21);
        childItems.add(child4);

        String q22 = "فرستادن پیام به پشتیبان";
        String q23 = "پیامهای دریافتی";
        String q24 = "اطلاعیه ها";
        ArrayList<String> child5 = new ArrayList<String>();
        child5.add(q22);
        child5.add(q23);
        child5.add(q24);
        childItems.add(child5);

        String q25 = "واریز جایزه  به بانک";
        String q26 = "واریز جایزه به حساب کاربری";
        String q27 = "واریز پورسانت  به بانک";
        String q28 = "واریز پورسانت به حساب کاربری";
        String q29 = "واریز از دارایی به حساب کاربری شخص دیگر";
        ArrayList<String> child6 = new ArrayList<String>();
        child6.add(q25);
        child6.add(q26);
        child6.add(q27);
        child6.add(q28);
        child6.add(q29);
        childItems.add(child6);

        String q30 = "نمایش اطلاعیه ها";
        ArrayList<String> child7 = new ArrayList<String>();
        child7.add(q30);
        childItems.add(child7);

        String q31 = "ویرایش مشخصات";
        ArrayList<String> child8 = new ArrayList<String>();
        child8.add(q31);
        childItems.add(child8);

        String q32 = "دانلود فتوکل";
        String q33 = "وارد کردن جوابیه";
        String q34 = "گرفتن جوابیه از سرور";
        ArrayList<String> child9 = new ArrayList<String>();
        child9.add(q32);
        child9.add(q33);
        child9.add(q34);
        childItems.add(child9);

        String q35 = "ساخت تیم";
        String q36 = "عضویت در یک تیم از روی لیست";
        String q37 = "عضویت در یک تیم با داشتن کد تیم";
        String q38 = "کنترل,تایید,حذف اعضا (مخصوص کاپیتان)";
        String q39 = "اعضای فعال تیم (مخصوص کاپیتان)";
        String q40 = "حذف از تیم عضو شده";
        String q41 = "فرمهای تیمی 13روزانه تیم شما";
        String q42 = "اعضایی که سهم گرفته اند در13روزانه ";
        String q43 = "فرمهای  فعال تیمی 13روزانه تیم شما";
        String q44 = "آرشیو فرمهای سیزده تایی گروه شما";
        ArrayList<String> child10 = new ArrayList<String>();
        child10.add(q35);
        child10.add(q36);
        child10.add(q37);
        child10.add(q38);
        child10.add(q39);
        child10.add(q40);
        child10.add(q41);
        child10.add(q42);
        child10.add(q43);
        child10.add(q44);
        childItems.add(child10);

        String q45 = "مسابقه فرهنگی";
        String q46 = "مسابقه فرهنگی که امروز شرکت کردید ";
        String q47 = "آرشیو مسابقه شما در این ماه ";
        String q48 = "نفرات برتر این ماه";
        ArrayList<String> child11 = new ArrayList<String>();
        child11.add(q45);
        child11.add(q46);
        child11.add(q47);
        child11.add(q48);
        childItems.add(child11);

        String q49 = "خروج کامل از برنامه";
        ArrayList<String> child12 = new ArrayList<String>();
        child12.add(q49);
        childItems.add(child12);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checking for the file first sends a first run straight to login. Without this check,
        // loadDatabase would print a FileNotFoundException and leave the list empty.
        File f = new File(G.dataDir + "/db.unf");
        if (f.exists()) {


            // Clearing is needed because loadedValues is static. Without it, values from an
            // earlier load would stay at index 1 and pass the size check even if this load read
            // nothing.
            loadedValues.clear();
            loadDatabase();
            // Index 1 is nazem, the second value added by loadDatabase. If loading failed before
            // that value was added, the login screen opens instead.
            if (loadedValues.size() > 1) {
                String userzip = loadedValues.get(1).toString();
                // the stored value is Base64 encoded
                String newq = decodeBase64(userzip);
                // userName is assigned only on this path; on the login paths it keeps its default
                // null.
                userName = newq;
            } else {
                startActivity(new Intent(this, login.class));
                finish();
            }

        } else {
            Intent sability = new Intent(this, login.class);
            startActivity(sability);
            finish();
        }
        ExpandableListView expListView = getExpandableListView();
        // The divider height is in pixels; a null group indicator removes the default expand and
        // collapse icon.
        expListView.setDividerHeight(5);
        expListView.setGroupIndicator(null);
        expListView.setClickable(true);

        // Both fill methods append to the instance lists, which start empty for each new activity
        // instance. Calling either of them a second time would duplicate every group or child
        // list.
        fillGroupTitles();
        fillChildItems();

        // The adapter receives the two lists as built here. setInflater then supplies the inflater
        // and this activity before the adapter is attached to the list view.
        ExpandableMenuAdapter mMenuAdapter = new ExpandableMenuAdapter(this, groupTitles, childItems);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuAdapter.setInflater(inflater, this);
        expListView.setAdapter(mMenuAdapter);
        // ExpandableListActivity implements ExpandableListView.OnChildClickListener, so the
        // activity itself receives child clicks.
        expListView.setOnChildClickListener(this);

    }

}
