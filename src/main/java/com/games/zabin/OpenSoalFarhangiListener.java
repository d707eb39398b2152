/*
 * Click handler that starts soalfarhangi and then finishes index1, so the new activity takes its
 * place.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class OpenSoalFarhangiListener implements View.OnClickListener {
	OpenSoalFarhangiListener(final index1 owner) {
	      this.owner = owner;
	   }

	   public void onClick(View view) {
		   Intent intent = new Intent(this.owner, soalfarhangi.class);
	       this.owner.startActivity(intent);
	       this.owner.finish();
	   }
	   
	   final index1 owner;
	}
