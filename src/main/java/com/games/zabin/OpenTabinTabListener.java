/*
 * Starts TabinTab from an AppPodcast screen on click, then finishes AppPodcast so it is not kept
 * behind TabinTab.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class OpenTabinTabListener implements View.OnClickListener {
    
	OpenTabinTabListener(final AppPodcast owner) {
	      this.owner = owner;
	   }

	   public void onClick(View view) {
		   Intent intent = new Intent(this.owner, TabinTab.class);
	       this.owner.startActivity(intent);
	       this.owner.finish();
	   }
	   
	   final AppPodcast owner;
	}
