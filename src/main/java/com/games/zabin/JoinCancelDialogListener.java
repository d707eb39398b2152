/*
 * Dialog button listener whose onClick is empty, so a press runs no code of its own beyond what
 * the dialog itself does.
 */
package com.games.zabin;

import android.content.DialogInterface;

class JoinCancelDialogListener implements DialogInterface.OnClickListener
{
  final teamgroupsabtbaidteam activity;

  JoinCancelDialogListener (teamgroupsabtbaidteam paramActivity)
  {
    this.activity = paramActivity;
  }

  public void onClick (DialogInterface paramDialogInterface, int paramInt) {}
}
