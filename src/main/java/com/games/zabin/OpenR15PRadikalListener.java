/*
 * Click handler that opens r15pradikal and then finishes index1, so index1 does not remain in the
 * back stack.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class OpenR15PRadikalListener implements View.OnClickListener {
	OpenR15PRadikalListener(final index1 owner) {
	      this.owner = owner;
	   }

	   public void onClick(View view) {
		   Intent intent = new Intent(this.owner, r15pradikal.class);
	       this.owner.startActivity(intent);
	       this.owner.finish();
	   }
	   
	   final index1 owner;
	}
