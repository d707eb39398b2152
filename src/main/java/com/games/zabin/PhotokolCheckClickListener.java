/*
 * Decides on click whether the owner can show its corrected results or must send the user
 * elsewhere. With no database file under owner.dataPath, it shows a toast and opens listphotokol.
 * With a file but a max score of "0", it shows a toast and opens javabie. Otherwise it calls
 * owner.searchForms("s") and makes countView visible when it exists.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

import java.io.File;

class PhotokolCheckClickListener implements View.OnClickListener {
    final photokol owner;

    PhotokolCheckClickListener(photokol owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The path is dataPath followed directly by "database", so dataPath must already end with
        // a separator.
        File ff = new File(owner.dataPath
                + "database");
        if (ff.exists()) {
            // Replaces the owner's helper on every click, so later owner code uses this new
            // instance.
            owner.database = new DatabaseHelper(
                    owner.getApplicationContext(), owner.dataPath);
            String maxders = owner.database.getMaxScore(
                    "tashih", "0", "Seasone");
            if (!maxders.equals("0")) {
                owner.searchForms("s");
                if (owner.countView != null) {
                    owner.countView.setVisibility(View.VISIBLE);
                }
            } else {
                ToastHelper
                        .showSuccessToast(owner.getApplicationContext(),
                                " \u0647\u0646\u0648\u0632 \u062c\u0648\u0627\u0628\u06cc\u0647 \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 ");
                Intent intent11 = new Intent(
                        owner.getApplicationContext(),
                        javabie.class);
                owner.startActivity(intent11);
            }

        } else {
            ToastHelper
                    .showSuccessToast(owner.getApplicationContext(),
                            " \u0647\u0646\u0648\u0632 \u0641\u062a\u0648\u06a9\u0644\u06cc \u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a ");
            Intent intent = new Intent(
                    owner.getApplicationContext(),
                    listphotokol.class);
            owner.startActivity(intent);
        }
    }
}
