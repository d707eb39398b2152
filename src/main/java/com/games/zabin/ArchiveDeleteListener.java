/*
 * Handles the confirm button of a delete dialog on the archive list. It decodes the stored person
 * code, builds a GET URL naming the selected entry's sh_barge, and sends it through HttpFetchTask.
 * Without waiting for the reply, it rebuilds archive.items without that entry and calls
 * refreshAdapter. Without a connection it shows a toast and closes the archive screen instead.
 */
package com.games.zabin;

import android.content.DialogInterface;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ArchiveDeleteListener implements DialogInterface.OnClickListener {
    final tArchive archive;
    private final int position;

    ArchiveDeleteListener(tArchive a, int pos) { this.archive = a; this.position = pos; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Crypto crypto = new Crypto();
        // Falls back to "0" as code_shakhs when decoding throws, so the request is still built.
        String decodedCode = "0";

        try {
            decodedCode = Crypto.decode(archive.code, Crypto.generateKey("YAaliiii"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject item = archive.items.getJSONObject(position);
            String shBarge = item.getString("sh_barge");
            // The query holds sh_barge, code_shakhs and noe, URL-encoded as UTF-8 and appended
            // after the "?".
            String url = ApiEndpoints.archiveDeleteUrl + "?";
            List params = new LinkedList();
            params.add(new BasicNameValuePair("sh_barge", shBarge));
            params.add(new BasicNameValuePair("code_shakhs", decodedCode));
            params.add(new BasicNameValuePair("noe", archive.type));
            String query = URLEncodedUtils.format(params, "utf-8");
            url = url + query;

            ToastHelper.showFailToast(archive.getApplicationContext(), shBarge);

            if (archive.checkConnection()) {
                new HttpFetchTask(archive).execute(new String[]{url});
                // The adapter is detached before archive.items is swapped, and the list shows
                // nothing until refreshAdapter runs with the new array.
                archive.listView.setAdapter(null);
                // Copies every entry except position; e.g. five entries with position 2 keep
                // indices 0, 1, 3 and 4.
                JSONArray checkItems = new JSONArray();
                int length = archive.items.length();
                if (archive.items != null) {
                    for (int i = 0; i < length; i++) {
                        if (i != position)
                            checkItems.put(archive.items.get(i));
                    }
                }
                // The local removal happens right away, independent of what the server later
                // answers.
                archive.items = checkItems;
                archive.refreshAdapter();
            } else {
                ToastHelper.showFailToast(
                        archive.getApplicationContext(),
                        " به اینترنت متصل نیستید ");
                archive.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
