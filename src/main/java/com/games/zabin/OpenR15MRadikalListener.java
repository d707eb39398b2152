/*
 * Starts r15mradikal from index1 and finishes index1 straight after, so the new screen replaces
 * it.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class OpenR15MRadikalListener implements View.OnClickListener {
	OpenR15MRadikalListener(final index1 owner) {
	      this.owner = owner;
	   }

	   public void onClick(View view) {
		   Intent intent = new Intent(this.owner, r15mradikal.class);
	       this.owner.startActivity(intent);
	       this.owner.finish();
	   }
	   
	   final index1 owner;
	}
