/*
 * Opens r16pradikal and finishes index1 right after starting it, so Back does not return to
 * index1.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class OpenR16PradikalListener implements View.OnClickListener {
	OpenR16PradikalListener(final index1 owner) {
	      this.owner = owner;
	   }

	   public void onClick(View view) {
		   Intent intent = new Intent(this.owner, r16pradikal.class);
	       this.owner.startActivity(intent);
	       this.owner.finish();
	   }
	   
	   final index1 owner;
	}
