/*
 * Dialog button listener tied to a teamgroupozvtaeedfaal activity; its onClick is empty, so a
 * click runs no code here.
 */
package com.games.zabin;

import android.content.DialogInterface;

class AbortDialogListener implements DialogInterface.OnClickListener
{
  final teamgroupozvtaeedfaal activity;

  AbortDialogListener (teamgroupozvtaeedfaal paramActivity)
  {
    this.activity = paramActivity;
  }

  public void onClick (DialogInterface paramDialogInterface, int paramInt) {}
}
