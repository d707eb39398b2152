package com.games.zabin;

import android.view.View;

/**
 * View click listener that asks the owning teamgroupdel activity to confirm deletion of its
 * teamTitle.
 */
class SubmitClickListener implements View.OnClickListener
{

	final teamgroupdel owner;

	SubmitClickListener(teamgroupdel teamgroupdel)
	{
		owner = teamgroupdel;
	}

	public void onClick(View v)
	{
		owner.confirmDelete( owner.teamTitle);
	}
}
