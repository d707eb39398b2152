/*
 * Starts r15p without finishing index1, so index1 remains below r15p in the back stack.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class OpenR15PListener implements View.OnClickListener {
	OpenR15PListener(final index1 owner) {
	      this.owner = owner;
	   }

	   public void onClick(View view) {
	      Intent intent = new Intent(this.owner, r15p.class);
	      this.owner.startActivity(intent);
	   }
	   
	   final index1 owner;
	}
