/*
 * List screen whose rows come from SharedListAdapter; the text of a tapped row is sent as plain
 * text through the system share chooser. onCreate loads the nazanin and homa fonts from assets and
 * opens the "setting" preferences before the adapter is created with this activity.
 */
package com.games.zabin;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.content.Context;

public class sharedlist extends ListActivity    
{
    String[] items;
    Typeface nazaninFont;
    Typeface homaFont;
    SharedPreferences settingPrefs;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharedlist);

        nazaninFont = Typeface.createFromAsset(getAssets(),"Font/nazanin.ttf");
        homaFont = Typeface.createFromAsset(getAssets(),"Font/homa.ttf");
        settingPrefs = getApplicationContext().getSharedPreferences("setting", Context.MODE_PRIVATE);

        setListAdapter(new SharedListAdapter(this));

    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        // The share intent carries the tapped item's text.
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, items[position]);

        // createChooser shows the app picker on each tap, with a Persian title meaning "share
        // via".
        startActivity(Intent.createChooser(share,
                "اشتراک گذاری از طریق"));
    }

    @Override
    protected void onPause() 
    {
        // Only passes through to the base class.
        super.onPause();
    }

}
