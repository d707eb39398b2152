/*
 * Confirms the deletion of one row in the owner's list. It reads the sh_barge value of the row at
 * the stored position and asks the owner to submit the delete request. It then rebuilds the
 * owner's JSON array without that row and refreshes the list. When the owner's connection check
 * fails, it shows a failure toast and finishes the activity instead.
 */
package com.games.zabin;

import android.content.DialogInterface;

import org.json.JSONArray;
import org.json.JSONException;

class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
    final modir owner;
    private final int position;
    private final int rowCode;

    DeleteConfirmListener2(modir owner, int position, int rowCode) {
        this.owner = owner;
        this.position = position;
        this.rowCode = rowCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Crypto crypto = new Crypto();
        try {
            Crypto.encrypt(owner.personCode, Crypto.generateKey("YOUR_CRYPTO_KEY"));
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {
            // This is read before the array is rebuilt, because position indexes the items as they
            // are now.
            String barge = owner.items.getJSONObject(position).getString("sh_barge");
            if (owner.checkConnection()) {
                // rowCode is lowered by 100 before it is appended; for example, rowCode 107 adds 7
                // to the string.
                String duserCode = owner.personCode + "¬YOUR_CRYPTO_KEY" + (rowCode - 100);
                String realIV = "YOUR_ENAMAD_TOKEN";
                owner.submitRequest(duserCode, barge, owner.formType, realIV);
                owner.listView.setAdapter(null);
                JSONArray trimmed = new JSONArray();
                int lengi = owner.items.length();

                if (owner.items != null) {
                    // Every entry except the one at position is copied, so later rows shift down
                    // by one. With five items and position 2, trimmed holds the old entries 0, 1,
                    // 3 and 4.
                    for (int i = 0; i < lengi; i++) {
                        if (i != position)
                            trimmed.put(owner.items.get(i));
                    }
                }

                owner.items = trimmed;
                owner.refreshAdapter();
            } else {
                ToastHelper.showFailToast(owner.getApplicationContext(), " به اینترنت متصل نیستید ");
                owner.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
