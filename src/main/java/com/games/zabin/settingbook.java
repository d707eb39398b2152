/*
 * Settings screen that loads the stored font, diacritic and size choices from the "FontColor"
 * preferences into its radio buttons, check box, sample text and size seek bar. It then attaches
 * click handlers for saving, cancelling, resetting fonts and picking colours. onCreate copies the
 * caller's extras, binds the views, and only then loads the settings, because loadSettings writes
 * to the views that bindViews looks up. Only the four Arabic font radio buttons get handlers here;
 * the Farsi ones are only set from storage.
 */
package com.games.zabin;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.content.Context;

public class settingbook extends Activity
{
    private ImageView saveButton;
    private ImageView cancelButton;
    private ImageView deleteButton;
    RadioButton nazaninRadio;
    RadioButton zarRadio;
    RadioButton neiriziRadio;
    RadioButton yekanRadio;
    RadioButton homaRadio;
    RadioButton adobeArabicRadio;
    RadioButton qalamRadio;
    RadioButton tradoRadio;
    TextView testText;
    CheckBox erabCheckBox;
    SeekBar sizeSeekBar;
    SeekBar spaceSeekBar;
    Typeface typeface;
    String defaultFont;
    /**
     * These defaults apply when the activity starts without extras. With extras, all five are
     * replaced, and a key missing from the extras gives null.
     */
    String seasonSetting = "0";
    String nameSetting = "0";
    String pageSetting = "1";
    String firstPageSetting = "1";
    String dbName = "0";
    public Button bgButton;
    public Button bgFareeButton;
    public Button erabButton;
    public Button matnButton;
    public static int defaultSize;
    public static int defaultSpace;
    SharedPreferences prefs;
    private void loadSettings(){
        // Every value is read with a null default, so bierab, fontarabic, fontfarsi and
        // fontsizeasli must already be stored, or the equals or parseInt calls below throw.
        prefs = getApplicationContext().getSharedPreferences("FontColor", Context.MODE_PRIVATE);

        String arabicFont = prefs.getString("fontarabic", null);
        String farsiFont = prefs.getString("fontfarsi", null);
        String erabSetting = prefs.getString("bierab", null);
        // A stored "0" unchecks the box; any other stored value checks it.
        if(erabSetting.equals("0")) {
            erabCheckBox.setChecked(false);

        }
        else{
            erabCheckBox.setChecked(true);

        }

        // The value ".ttf" selects the default typeface and skips the whole else block, so in that
        // case no Arabic or Farsi radio button is checked from storage.
        if(arabicFont.equals(".ttf")){
            testText.setTypeface(null);
        }
        else{
            // The stored name is an asset path, for example "Qalam.ttf", which also checks
            // qalamRadio below. A name matching none of the four leaves every Arabic radio as the
            // layout set it.
            typeface = Typeface.createFromAsset(getAssets(), arabicFont);

            testText.setTypeface(typeface);

            if(arabicFont.equals("Qalam.ttf")){
                qalamRadio.setChecked(true);
            }

            if(arabicFont.equals("adobearabic.ttf")){
                adobeArabicRadio.setChecked(true);
            }

            if(arabicFont.equals("Neirizi.ttf")){
                neiriziRadio.setChecked(true);
            }
            if(arabicFont.equals("trado.ttf")){
                tradoRadio.setChecked(true);
            }

            // Farsi radios are set only inside this branch, that is, only after an Arabic font
            // other than ".ttf" was found.
            if(farsiFont.equals("BNazanin.otf")){
                nazaninRadio.setChecked(true);
            }
            if(farsiFont.equals("zar.otf")){
                zarRadio.setChecked(true);
            }
            if(farsiFont.equals("yekan.otf")){
                yekanRadio.setChecked(true);
            }
            if(farsiFont.equals("homa.ttf")){
                homaRadio.setChecked(true);
            }
        }

        String fontSize = prefs.getString("fontsizeasli", null);
        // One stored integer drives both the sample text size and the seek bar: "18" gives text
        // size 18 and progress 18. spaceSeekBar is not set here.
        testText.setTextSize(Integer.parseInt(fontSize));
        sizeSeekBar.setProgress(Integer.parseInt(fontSize));



    }
    private void bindViews()
    {
        adobeArabicRadio = (RadioButton)findViewById(R.id.setting_arabi1);
        qalamRadio = (RadioButton)findViewById(R.id.setting_arabi3);
        tradoRadio = (RadioButton)findViewById(R.id.setting_arabi4);
        neiriziRadio = (RadioButton)findViewById(R.id.setting_rb_Neirizi);
        nazaninRadio = (RadioButton)findViewById(R.id.setting_rb_nazanin);
        zarRadio = (RadioButton)findViewById(R.id.setting_zar);
        yekanRadio = (RadioButton)findViewById(R.id.setting_yekan);
        homaRadio = (RadioButton)findViewById(R.id.setting_homa);
        erabCheckBox = (CheckBox)findViewById(R.id.erabbierab);
        testText = (TextView)findViewById(R.id.setting_testtext);
        defaultFont = "Neirizi";
        sizeSeekBar = (SeekBar)findViewById(R.id.setting_sb_size);
        spaceSeekBar = (SeekBar)findViewById(R.id.setting_sb_space);
        bgButton  = (Button) findViewById(R.id.rang_bg);
        erabButton  = (Button) findViewById(R.id.rang_erab);
        matnButton  = (Button) findViewById(R.id.rang_matn);
        bgFareeButton  = (Button) findViewById(R.id.rang_bgfaree);
        saveButton = (ImageView)findViewById(R.id.setting_save);
        cancelButton = (ImageView)findViewById(R.id.setting_cancel);
        deleteButton = (ImageView)findViewById(R.id.setting_del);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingbook);
        Bundle extras=getIntent().getExtras();
        if(extras != null){
            seasonSetting = extras.getString("seasett");
            nameSetting = extras.getString("namesett");
            pageSetting = extras.getString("pagesett");
            firstPageSetting = extras.getString("page1sett");
            dbName = extras.getString("dbname");
        }
        bindViews();

        // Needs the views bound above; calling it earlier would dereference null fields.
        loadSettings();

        // Handlers are attached after loadSettings, so its setChecked calls run before any handler
        // exists.
        neiriziRadio.setOnClickListener(new FontNeiriziClickListener(this));
        adobeArabicRadio.setOnClickListener(new FontAdobeArabicClickListener(this));
        qalamRadio.setOnClickListener(new FontQalamClickListener(this));
        tradoRadio.setOnClickListener(new FontTradoClickListener(this));

        saveButton.setOnClickListener(new SaveSettingsClickListener(this));
        cancelButton.setOnClickListener(new CancelSettingsClickListener(this));
        deleteButton.setOnClickListener(new FontResetClickListener(this));
        bgButton.setOnClickListener(new ArabicBgPickerClickListener(this));
        bgFareeButton.setOnClickListener(new FarsiBgPickerClickListener(this));
        erabButton.setOnClickListener(new ArabColorPickerClickListener(this));
        matnButton.setOnClickListener(new TextColorPickerClickListener(this));


    }
}
