/*
 * Dialog button listener with an empty onClick, for a button that needs no action of its own.
 */
package com.games.zabin;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener
{

	final teamgroupdel owner;

	EmptyClickListener(teamgroupdel teamgroupdel)
	{
		owner = teamgroupdel;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
