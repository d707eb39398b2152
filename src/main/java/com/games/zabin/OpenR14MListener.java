/*
 * Opens r14m from index1 on click and finishes index1, so index1 is not kept in the back stack.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class OpenR14MListener implements View.OnClickListener {
	OpenR14MListener(final index1 owner) {
	      this.owner = owner;
	   }

	   public void onClick(View view) {
	       Intent intent = new Intent(this.owner, r14m.class);
	       this.owner.startActivity(intent);
	       this.owner.finish();
	   }
	   
	   final index1 owner;
	}
