/*
 * Launches r16p from index1 on click; finishing index1 afterwards drops it from the back stack.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class OpenR16PListener implements View.OnClickListener {
	OpenR16PListener(final index1 owner) {
	      this.owner = owner;
	   }

	public void onClick(View view) {
		   Intent intent = new Intent(this.owner, r16p.class);
	       this.owner.startActivity(intent);
	       this.owner.finish();
	}
	   
	final index1 owner;
}
