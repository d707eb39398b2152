/*
 * Click handler that starts the FormRandom activity from index1, then finishes index1 so that Back
 * does not return to it.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class OpenFormRandomListener implements View.OnClickListener {
	OpenFormRandomListener(final index1 owner) {
	      this.owner = owner;
	   }

	   public void onClick(View view) {
		   Intent intent = new Intent(this.owner, FormRandom.class);
	       this.owner.startActivity(intent);
	       this.owner.finish();
	   }
	   
	   final index1 owner;
	}
