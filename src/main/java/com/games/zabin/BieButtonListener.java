/*
 * Click handler that asks the javabie screen to show its wait dialog, passing a fixed one-letter
 * argument.
 */
package com.games.zabin;

import android.view.View;

class BieButtonListener implements View.OnClickListener {

	BieButtonListener(final javabie owner)
	  {
	    this.owner = owner;
	  }

	  public void onClick(View view)
	  {
		  owner.showWaitDialog("ط");
	  }

	  final javabie owner;
}
