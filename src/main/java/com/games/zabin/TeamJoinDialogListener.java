/*
 * Dialog button listener for teamgroupozvtaeed that acts on one member row of the list. On click
 * it reads the idteamozv of the row at index in the activity's memberArray; if a connection is
 * available it calls runRequestWithProgress with that id, a string built from teamId and code, a
 * fixed string and teamName, and otherwise it shows a failure toast and finishes the activity.
 */
package com.games.zabin;

import android.content.DialogInterface;

import org.json.JSONException;

class TeamJoinDialogListener implements DialogInterface.OnClickListener
{
  final teamgroupozvtaeed activity;
  private final int code;
  private final int index;
  
  TeamJoinDialogListener (teamgroupozvtaeed paramActivity, int paramInt1, int paramInt2)
  {
    this.activity = paramActivity;
    this.code = paramInt1;
    this.index = paramInt2;
  }
  
  public void onClick (DialogInterface paramDialogInterface, int paramInt)
  {
    new Crypto();
    try
    {
      Crypto.encrypt(new StringBuilder(String.valueOf(this.activity.teamId)).append("\u200d\u200d\u00acinjacodeastbarayedecodekardan").append(String.valueOf(this.code)).toString(), Crypto.generateKey("YAaliiii"));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    try
    {
      // index must point at an existing row of memberArray: an out-of-range index or a missing
      // idteamozv throws JSONException, which is only logged, so no request is made.
      String memberId = this.activity.memberArray.getJSONObject(this.index).getString("idteamozv");
      new StringBuilder(String.valueOf(ApiEndpoints.teamGroupMembershipUrl)).append("?").toString();
      if (this.activity.checkConnection())
      {
        // The second argument joins teamId, a fixed separator literal and code minus 100; e.g.
        // code 103 appends 3.
        this.activity.runRequestWithProgress(memberId, new StringBuilder(String.valueOf(this.activity.teamId)).append("¬YAaliiii").append(String.valueOf(this.code - 100)).toString(), "#Yaalii#30011e", this.activity.teamName);
        return;
      }
      // With no connection the activity is finished and nothing is sent.
      ToastHelper.showFailToast(this.activity.getApplicationContext(), " به اینترنت متصل نیستید ");
      this.activity.finish();
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
}
