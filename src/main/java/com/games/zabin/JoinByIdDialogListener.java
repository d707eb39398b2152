/*
 * Dialog button listener on a teamgroupsabtbaidteam screen that starts a request for the team code
 * it was built with. When a connection is available it reads the idteam text field and passes the
 * code, a fixed string, that text and the activity's teamName to runRequestWithProgress; otherwise
 * it shows a failure toast and finishes the activity.
 */
package com.games.zabin;

import android.content.DialogInterface;
import android.widget.EditText;

class JoinByIdDialogListener implements DialogInterface.OnClickListener
{
  final teamgroupsabtbaidteam activity;
  private final String teamCode;
  private final int position;
  
  JoinByIdDialogListener (teamgroupsabtbaidteam paramActivity, String paramString, int paramInt)
  {
    this.activity = paramActivity;
    this.teamCode = paramString;
    this.position = paramInt;
  }
  
  public void onClick (DialogInterface paramDialogInterface, int paramInt)
  {
    new Crypto();
    try
    {
      Crypto.encrypt(new StringBuilder(String.valueOf(this.teamCode)).append("\u200d\u200d\u00acinjacodeastbarayedecodekardan").append(String.valueOf(this.position)).toString(), Crypto.generateKey("YAaliiii"));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }

    if (this.activity.checkConnection())
    {
      EditText teamIdText = (EditText)this.activity.findViewById(R.id.idteam);
      // The idteam field is read when the button is clicked, so text entered while the dialog was
      // open is included.
      this.activity.runRequestWithProgress(this.teamCode, "#Yaalii#30011e", teamIdText.getText().toString(), this.activity.teamName);
    }
    else
    {
      ToastHelper.showFailToast(this.activity.getApplicationContext(), " به اینترنت متصل نیستید ");
      this.activity.finish();
    }
  }
}
