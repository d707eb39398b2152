/*
 * Dialog button listener tied to a teamgroupozvtaeed activity; its onClick body is empty, so
 * clicks trigger no action here.
 */
package com.games.zabin;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener
{
  final teamgroupozvtaeed activity;

  CancelDialogListener (teamgroupozvtaeed paramActivity)
  {
    this.activity = paramActivity;
  }

  public void onClick (DialogInterface paramDialogInterface, int paramInt) {}
}
