/*
 * Shows a rotating circular menu over a background image read from the data directory, then
 * returns the user to matn. Extras received in onCreate are kept in fields and passed back
 * unchanged, with settingback set to "2", when the menu closes through back, the centre or the
 * colour item. The colour item flips a stored text colour scheme before returning, while the share
 * item sends the text to a chooser. After a rotation finishes, the rotated view spins once.
 */
package com.games.zabin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.welviro.view.CircleLayout;
import com.welviro.view.OnCenterClickListener;
import com.welviro.view.OnItemClickListener;
import com.welviro.view.OnItemSelectedListener;
import com.welviro.view.OnRotationFinishedListener;

public class circlemenu extends Activity implements OnItemSelectedListener, OnItemClickListener,
        OnRotationFinishedListener, OnCenterClickListener {
    /**
     * Values copied from the launching intent's extras and forwarded to matn on exit; text is also
     * the body of the share intent.
     */
    String season, name, pageSetting, page1Setting, text;
    CircleLayout circleLayout;
    Intent intent;
    /**
     * The "0" defaults last only when the activity starts with no extras bundle at all; with a
     * bundle, a missing key gives null.
     */
    String dbName = "0";
    String podcastId = "0";
    SharedPreferences preferences = null;
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circlemenu);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.season = extras.getString("seasett");
            this.name = extras.getString("namesett");
            this.pageSetting = extras.getString("pagesett");
            this.page1Setting = extras.getString("page1sett");
            this.dbName = extras.getString("dbname");
            this.podcastId = extras.getString("idPodcast");
            this.text = extras.getString("matn");
        }

        ((ImageView) findViewById(R.id.back)).setImageBitmap(BitmapFactory.decodeFile(new StringBuilder(String.valueOf(G.dataDir)).append("/back.jpg").toString()));
        this.circleLayout = (CircleLayout) findViewById(R.id.main_circle_layout);
        // This activity implements all four listener roles itself, so every menu event arrives in
        // the methods below.
        this.circleLayout.setOnItemSelectedListener(this);
        this.circleLayout.setOnRotationFinishedListener(this);
        this.circleLayout.setOnCenterClickListener(this);
        this.circleLayout.setOnItemClickListener(this);
        this.circleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The menu is hidden before it hands back to matn.
        this.circleLayout.setVisibility(View.GONE);
        this.intent = new Intent(this, matn.class);
        this.intent.putExtra("seasett", this.season);
        this.intent.putExtra("pagesett", this.pageSetting);
        this.intent.putExtra("page1sett", this.page1Setting);
        this.intent.putExtra("namesett", this.name);
        this.intent.putExtra("dbname", this.dbName);
        this.intent.putExtra("idPodcast", this.podcastId);
        this.intent.putExtra("settingback", "2");
        startActivity(this.intent);
        finish();
    }

    /**
     * A tap on the centre does the same as the back button: it hides the menu, reopens matn with
     * the same extras and finishes.
     */
    @Override
    public void onCenterClick() {
        this.circleLayout.setVisibility(View.GONE);
        this.intent = new Intent(this, matn.class);
        this.intent.putExtra("seasett", this.season);
        this.intent.putExtra("pagesett", this.pageSetting);
        this.intent.putExtra("page1sett", this.page1Setting);
        this.intent.putExtra("namesett", this.name);
        this.intent.putExtra("dbname", this.dbName);
        this.intent.putExtra("idPodcast", this.podcastId);
        this.intent.putExtra("settingback", "2");
        startActivity(this.intent);
        finish();
    }

    /**
     * Only two item ids are handled; any other id just leaves the menu hidden, because visibility
     * is set to GONE before the switch.
     */
    @Override
    public void onItemClick(View v, String name) {
        this.circleLayout.setVisibility(View.GONE);
        String backcolor;
        SharedPreferences app_preferences;
        SharedPreferences.Editor editor;
        switch (v.getId()) {
            case R.id.main_key_image :
                // toggle between the dark and the light text colour scheme
                app_preferences = getApplicationContext().getSharedPreferences("FontColor", Context.MODE_PRIVATE);
                backcolor = app_preferences.getString("fontcolor", null);
                editor = app_preferences.edit();
                // Only an exact "#000000" counts as dark text, and any other stored value takes
                // the else branch: stored "#000000" becomes white text on black, and anything else
                // becomes black text with red for fonterabcolor on light backgrounds.
                if (backcolor.equals("#000000")) {
                    editor.putString("fontcolor", "#ffffff");
                    editor.putString("fonterabcolor", "#ffffff");
                    editor.putString("fontbgcolor", "#000000");
                    editor.putString("fontbgcolorasli", "#000000");

                    editor.putString("fontbgcoloryekdar", "#000000");
                    // commit writes synchronously, so the new colours are stored before matn is
                    // started below.
                    editor.commit();
                } else {
                    editor.putString("fontcolor", "#000000");
                    editor.putString("fonterabcolor", "#FF0000");
                    editor.putString("fontbgcolor", "#FFFFCC");
                    editor.putString("fontbgcolorasli", "#D5FFD5");
                    editor.putString("fontbgcoloryekdar", "#f0f0bb");
                    editor.commit();
                }
                this.intent = new Intent(this, matn.class);
                this.intent.putExtra("seasett", this.season);
                this.intent.putExtra("pagesett", this.pageSetting);
                this.intent.putExtra("page1sett", this.page1Setting);
                this.intent.putExtra("namesett", this.name);
                this.intent.putExtra("dbname", this.dbName);
                this.intent.putExtra("idPodcast", this.podcastId);
                this.intent.putExtra("settingback", "2");
                finish();
                startActivity(this.intent);
                this.circleLayout.setVisibility(View.GONE);
                break;
            case R.id.main_cloud_image :
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.SUBJECT", "برنامه نمایشگاه کتاب: myapp");
                // Both % and ¬ become line breaks in the shared body, but only the % replacement
                // is saved back into text; for example, "a%b¬c" is sent as a, b and c on three
                // lines.
                this.text = this.text.replaceAll("%", "\n");
                sendIntent.putExtra("android.intent.extra.TEXT", this.text.replaceAll("¬", "\n"));
                startActivity(Intent.createChooser(sendIntent, "اشتراک گذاری با"));
                this.circleLayout.setVisibility(View.GONE);
                finish();
                break;
        }
    }

    @Override
    public void onRotationFinished(View v, String name) {
        // The pivot is the view's centre in pixels, using integer halves; a view 101 pixels wide
        // pivots at x 50.
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, v.getWidth() / 2, v.getHeight() / 2);
        // One full turn takes 250 ms.
        rotateAnimation.setDuration(250);
        v.startAnimation(rotateAnimation);
    }

    @Override
    public void onItemSelected(View v, String name) {
    }
}
