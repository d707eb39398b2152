/*
 * Handles the confirm button of a dialog that asks for a share number for one row of groupform's
 * list. When the text parses to 1 through 8 and the device is online, it submits the row's
 * sh_barge id with that number through activity.submitWithProgress, then rebuilds items without
 * that row and refreshes the list. Offline it shows a toast and closes the activity; invalid input
 * only shows a toast.
 */
package com.games.zabin;

import android.content.DialogInterface;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONException;

class ShareDeleteClickListener implements DialogInterface.OnClickListener {
    final groupform activity;
    private final EditText txtShare;
    private final int position;

    ShareDeleteClickListener(groupform activity, EditText txtShare, int position) {
        this.activity = activity;
        this.txtShare = txtShare;
        this.position = position;
    }

    /**
     * Returns 0 for empty or non-numeric text, so the range check below rejects it.
     */
    private int parseShare() {
        try {
            return Integer.parseInt(this.txtShare.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Accepts only 1 to 8; non-numeric or out-of-range text is treated as an invalid choice.
        if (this.txtShare.getText().length() > 0 && parseShare() < 9 && parseShare() > 0) {
            Crypto crypto = new Crypto();

            try {
                Crypto.encrypt(this.activity.code, Crypto.generateKey("CRYPTO_KEY_PLACEHOLDER"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // position indexes the current items, so the id is read before items is replaced
                // below.
                String shareId = this.activity.items.getJSONObject(this.position).getString("sh_barge");
                if (this.activity.checkConnection()) {
                    this.activity.submitWithProgress(this.activity.code, shareId, this.activity.noe, "API_SECRET_PLACEHOLDER", this.txtShare.getText().toString());
                    // The adapter is detached before items is swapped; refreshAdapter runs once
                    // the new array is in place.
                    this.activity.listView.setAdapter(null);
                    JSONArray itemsNew = new JSONArray();
                    int length = this.activity.items.length();
                    if (this.activity.items != null) {
                        // Copies every element except the one at position; removing index 1 from
                        // [a, b, c] gives [a, c].
                        for (int i = 0; i < length; ++i) {
                            if (i != this.position) {
                                itemsNew.put(this.activity.items.get(i));
                            }
                        }
                    }

                    this.activity.items = itemsNew;
                    this.activity.refreshAdapter();
                } else {
                    ToastHelper.showFailToast(this.activity.getApplicationContext(), " \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a\u06cc\u062f ");
                    this.activity.finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.showFailToast(this.activity.getApplicationContext(), "\u0633\u0647\u0645 \u0631\u0627 \u062f\u0631\u0633\u062a \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f ");
        }

    }
}
