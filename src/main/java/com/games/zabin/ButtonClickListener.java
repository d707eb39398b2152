/*
 * View click listener that asks its teamgroupsabtbaidteam activity to confirm joining, passing the
 * activity's teamId as read at click time.
 */
package com.games.zabin;

import android.view.View;

class ButtonClickListener implements View.OnClickListener
{
	final teamgroupsabtbaidteam activity;

	ButtonClickListener (teamgroupsabtbaidteam paramActivity)
	{
		this.activity = paramActivity;
	}

	public void onClick (View paramView)
	{
		activity.confirmJoin(activity.teamId);
	}
}
