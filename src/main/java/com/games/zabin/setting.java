/*
 * Activity that shows the setting layout and gives its exit image a SettingNoOpClickListener built
 * with this activity.
 */
package com.games.zabin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class setting extends Activity 
{   

	private ImageView exitButton;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setting);

		// Must follow setContentView, or findViewById finds no views.
		bindViews();



        exitButton.setOnClickListener(new SettingNoOpClickListener(setting.this));

	}

	
	private void bindViews(){

		exitButton = (ImageView) findViewById(R.id.setting_exit_kelid);

	}


}
