/*
 * Confirm handler for joining a team. It reads idteam from the group.teamItems entry at index and,
 * when online, passes a string built from teamTitle and position, that id, a fixed tag and
 * group.teamId to group.joinTeam. Without a connection it shows a toast and closes the team
 * screen. position only feeds the built strings, while index selects the team entry.
 */
package com.games.zabin;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

class TeamJoinListener implements DialogInterface.OnClickListener {
    final teamgroup group;
    private final int position;
    private final int index;

    TeamJoinListener(teamgroup g, int pos, int idx) {
        this.group = g; this.position = pos; this.index = idx;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Crypto crypto = new Crypto();
        String key = group.teamTitle + "\u200d\u200d\u00acinjacodeastbarayedecodekardan" + String.valueOf(position);

        // A decode failure is only printed; the join still goes ahead.
        try {
            String decodedKey = Crypto.decode(key, Crypto.generateKey("YAaliiii"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A missing entry or idteam field throws JSONException, and the join is skipped.
            JSONObject item = group.teamItems.getJSONObject(index);
            String idTeam = item.getString("idteam");
            // This URL is built but never used; joinTeam gets its arguments directly.
            String url = ApiEndpoints.teamGroupMembershipUrl + "?";

            if (group.checkConnection()) {
                group.joinTeam(
                        group.teamTitle + "\u00acYAaliiii" + String.valueOf(position - 100),
                        idTeam, "#Yaalii#30011e", group.teamId);
            } else {
                ToastHelper.showFailToast(
                        group.getApplicationContext(),
                        " به اینترنت متصل نیستید ");
                group.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
