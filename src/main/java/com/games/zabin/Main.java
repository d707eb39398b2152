/*
 * Shows the entry screen from layout main and hooks three image views, for login, phone login and
 * registration, to their own listener classes, passing each listener this activity as its only
 * argument.
 */
package com.games.zabin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class Main extends Activity
{		
	
	private ImageView loginButton;
	private ImageView registerButton;
	private ImageView tellButton;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		loginButton    =(ImageView) findViewById(R.id.main_login);
		tellButton     = (ImageView) findViewById(R.id.logintell);
		registerButton =(ImageView) findViewById(R.id.main_register);
		
		loginButton.setOnClickListener(new MainLoginListener(Main.this));
		tellButton.setOnClickListener(new MainLogintellListener(Main.this));
		registerButton.setOnClickListener(new MainRegisterListener(Main.this));
		
	
	}

}
