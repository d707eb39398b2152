/*
 * Click handler that launches r13radikal. index1 finishes right after startActivity, so it does
 * not stay underneath.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class OpenR13RadikalListener implements View.OnClickListener {
	OpenR13RadikalListener(final index1 owner) {
	      this.owner = owner;
	   }

	   public void onClick(View view) {
		   Intent intent = new Intent(this.owner, r13radikal.class);
	       this.owner.startActivity(intent);
	       this.owner.finish();
	   }
	   
	   final index1 owner;
	}
