/*
 * Reacts to a tap on a team row's icon by showing a toast that tells the user to hold the row for
 * a few seconds to join that team.
 */
package com.games.zabin;

import android.view.View;

class TeamGroupDeleteListener implements View.OnClickListener {
	
	final PodcastTeamGroupAdapter adapter;
	TeamGroupDeleteListener(PodcastTeamGroupAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) 
	{
		
		Integer id = (Integer) v.getTag();
		      
		ToastHelper.showSuccessToast(adapter.activity.getApplicationContext(),
				" چند ثانیه روی ردیفی که میخواهید عضو آن شوید نگه دارید");

	}
	
}
