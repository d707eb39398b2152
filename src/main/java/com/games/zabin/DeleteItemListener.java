/*
 * Handles the confirm button of a delete dialog for one archive entry, working entirely on the
 * shared Archive activity. It reads the entry's "sh_barge" value and, when checkConnection reports
 * a connection, starts an upload task for the removal, rebuilds archiveList without that entry and
 * refreshes the list. Without a connection it shows a failure toast and finishes the activity.
 */
package com.games.zabin;

import android.content.DialogInterface;

import org.json.JSONArray;
import org.json.JSONException;

class DeleteItemListener implements DialogInterface.OnClickListener {
    final Archive archive;
    /**
     * rowId is the server-side number sent in the request, while index is the entry's position in
     * archiveList; the two are not interchangeable.
     */
    private final int rowId;
    private final int index;

    DeleteItemListener(Archive archive, int rowId, int index) {
        this.archive = archive;
        this.rowId = rowId;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        new Crypto();
        // A failure in the encryption step is only printed; the delete below still runs.
        try {
            Crypto.encrypt(new StringBuilder(String.valueOf(archive.codeShakhs)).append("\u200d\u200d\u00acinjacodeastbarayedecodekardan").append(String.valueOf(rowId)).toString(), Crypto.generateKey("CRYPTO_KEY_PLACEHOLDER"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // getJSONObject and getString throw JSONException for an out-of-range index or a
            // missing key, which skips both the upload and the rebuild.
            String string = archive.archiveList.getJSONObject(index).getString("sh_barge");
            new StringBuilder(String.valueOf(ApiEndpoints.archiveDeleteUrl)).append("?").toString();
            if (archive.checkConnection()) {
                // The request key joins codeShakhs, a marker string and rowId minus 100; for
                // example rowId 105 ends the key with 5.
                archive.startUploadTask(new StringBuilder(String.valueOf(archive.codeShakhs)).append("\u00acYAaliiii").append(String.valueOf(rowId - 100)).toString(), string, archive.noe, "UPLOAD_TOKEN_PLACEHOLDER");
                archive.listView.setAdapter(null);
                // Rebuild the list without the deleted entry
                JSONArray array = new JSONArray();
                // Copying every position except index into a new array drops the entry; with
                // length 4 and index 1, positions 0, 2 and 3 are kept in order.
                int length = archive.archiveList.length();
                if (archive.archiveList != null) {
                    for (int position = 0; position < length; position++) {
                        if (position != index) {
                            array.put(archive.archiveList.get(position));
                        }
                    }
                }
                archive.archiveList = array;
                archive.refreshAdapter();
            } else {
                ToastHelper.showFailToast(archive.getApplicationContext(), " به اینترنت متصل نیستید ");
                archive.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
