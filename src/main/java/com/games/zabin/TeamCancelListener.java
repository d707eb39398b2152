/*
 * Dialog click handler for the team screen whose button runs no code of its own.
 */
package com.games.zabin;

import android.content.DialogInterface;

class TeamCancelListener implements DialogInterface.OnClickListener {
    final teamgroup group;
    TeamCancelListener(teamgroup a) { this.group = a; }
    @Override public void onClick(DialogInterface dialog, int which) {}
}
