/*
 * Positive-button handler of the delete confirmation built in message.confirmDelete. It reads the
 * message id at the chosen list position and checks the connection. It then sends a delete command
 * through message.sendAndWait, which shows a wait dialog and polls for the reply, and rebuilds
 * message.items without that row before refreshing the list. Without a connection it shows a
 * failure toast and closes the screen.
 */
package com.games.zabin;

import android.content.DialogInterface;

import org.json.JSONArray;
import org.json.JSONException;

class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener
{
    final message activity;
    /**
     * Random value from confirmDelete, in the range 65 to 799999.
     */
    private final int requestId;
    /**
     * Row index into activity.items of the message to delete.
     */
    private final int position;

    DeleteConfirmListener(message message1, int i, int j)
    {
        activity = message1;
        requestId = i;
        position = j;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        Crypto crypto = new Crypto();
        try
        {
            String payload = (new StringBuilder(String.valueOf(activity.key))).append("\u200d\u200d\u00acSALT_PLACEHOLDER").append(String.valueOf(requestId)).toString();
            Crypto.encrypt(payload, Crypto.generateKey("KEY_PLACEHOLDER"));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        try
        {
            String messageId = activity.items.getJSONObject(position).getString("id");
            (new StringBuilder(String.valueOf(ApiEndpoints.messageDeleteUrl))).append("?").toString();
            if(activity.checkConnection())
            {
                // The command is the session key, a fixed marker and requestId minus 100; for
                // requestId 5000 the suffix is "4900".
                String command = (new StringBuilder(String.valueOf(activity.key))).append("\u00acKEY_PLACEHOLDER").append(String.valueOf(requestId - 100)).toString();
                activity.sendAndWait(command, messageId, "TOKEN_PLACEHOLDER");
                // The row is removed locally right after the request starts, before the poll
                // reports the server's reply; the list is detached here and refreshAdapter
                // attaches a new adapter.
                activity.listView.setAdapter(null);
                JSONArray jsonarray = new JSONArray();
                int j = activity.items.length();
                if(activity.items != null)
                {
                    // Copies every row except position, so for rows 0..3 and position 1 the new
                    // array holds rows 0, 2 and 3 in order.
                    for(int l = 0; l < j; l++)
                        if(l != position)
                            jsonarray.put(activity.items.get(l));

                }
                activity.items = jsonarray;
                activity.refreshAdapter();
            } else
            {
                ToastHelper.showFailToast(activity .getApplicationContext(), " \u0628\u0647 \u0627\u06CC\u0646\u062A\u0631\u0646\u062A \u0645\u062A\u0635\u0644 \u0646\u06CC\u0633\u062A\u06CC\u062F ");
                activity.finish();
                return;
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            return;
        }
    }
}
