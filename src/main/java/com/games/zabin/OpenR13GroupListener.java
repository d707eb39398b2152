/*
 * On click, opens r13group and finishes the index1 screen, which removes it from the back stack.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class OpenR13GroupListener implements View.OnClickListener {
	OpenR13GroupListener(final index1 owner) {
	      this.owner = owner;
	   }

	   public void onClick(View view) {
		   Intent intent = new Intent(this.owner, r13group.class);
	       this.owner.startActivity(intent);
	       this.owner.finish();
	   }
	   
	   final index1 owner;
	}
