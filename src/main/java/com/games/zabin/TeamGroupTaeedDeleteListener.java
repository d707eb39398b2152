/*
 * Reacts to a tap on a member row's icon by showing a toast that tells the user to hold the row
 * for a few seconds to become a member.
 */
package com.games.zabin;

import android.view.View;

class TeamGroupTaeedDeleteListener implements View.OnClickListener {
	
	final PodcastTeamGroupTaeedAdapter adapter;
	TeamGroupTaeedDeleteListener(PodcastTeamGroupTaeedAdapter adapter) {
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
