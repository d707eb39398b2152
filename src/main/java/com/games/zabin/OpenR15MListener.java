/*
 * Opens r15m on click without finishing index1, so, unlike most sibling listeners, it leaves
 * index1 in the back stack.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class OpenR15MListener implements View.OnClickListener {
	OpenR15MListener(final index1 owner) {
	      this.owner = owner;
	   }

	   public void onClick(View view) {
	      Intent intent = new Intent(this.owner, r15m.class);
	      this.owner.startActivity(intent);
	   }
	   
	   final index1 owner;
	}
