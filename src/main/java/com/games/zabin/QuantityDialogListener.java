/*
 * Handles the confirm button of a share-quantity dialog for one list row. A valid entry reads that
 * row's sh_barge and, when a connection is available, starts a purchase, rebuilds firstPage
 * without the row and refreshes the list. Without a connection it shows a failure toast and closes
 * the activity. An invalid entry only shows a failure toast.
 */
package com.games.zabin;

import android.content.DialogInterface;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONException;

class QuantityDialogListener implements DialogInterface.OnClickListener
            {
                final groupformsahm form;
                private final int position;
                private final EditText input;

                QuantityDialogListener(groupformsahm activity, EditText inp, int pos) {
                    this.form = activity;
                    this.input = inp;
                    this.position = pos;
                }

                /**
                 * A non-numeric entry returns 0, which fails the greater-than-zero check. For
                 * example, "abc" and "9" are rejected, while "3" is accepted.
                 */
                private int parseShare() {
                    try {
                        return Integer.parseInt(input.getText().toString());
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The share count has to parse to a number from 1 to 8; a non-numeric entry
                    // is treated as an invalid choice.
                    if(input.getText().length() > 0 &&
                            parseShare()<9 &&
                            parseShare()>0){
                        new Crypto();
                        try {
                            Crypto.encrypt( form.userCode , Crypto.generateKey("<crypto-key>") );
                        } catch( Exception e ) { e.printStackTrace(); }
                        try {
                            String sh_brage = "";
                            // position indexes firstPage. If it is out of range, a JSONException
                            // is thrown, caught below, and nothing else changes.
                            sh_brage = form.firstPage.getJSONObject(position).getString("sh_barge");
                            if ( form.checkConnection() ){
                                form.startPurchase(form.userCode,sh_brage, form.noe, "<api-token>",input.getText().toString());
                                // The list is detached before firstPage is replaced and
                                // refreshAdapter is called.
                                form.listView.setAdapter(null);
                                // drop the purchased row from the list
                                JSONArray newPage = new JSONArray();
                                int length = form.firstPage.length();
                                if (form.firstPage != null) {
                                    // Copying every index except position shifts later rows down
                                    // by one. For example, with length 4 and position 1, the new
                                    // array holds the old rows 0, 2 and 3.
                                    for (int i=0;i < length;i++){
                                        if(i!=position)
                                        newPage.put(form.firstPage.get(i));
                                    }
                                }
                                form.firstPage = newPage;
                                form.refreshAdapter();
                            }else{
                                ToastHelper.showFailToast(form.getApplicationContext(), " به اینترنت متصل نیستید ");
                                form.finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }else {
                        ToastHelper.showFailToast(form.getApplicationContext(), "سهم را درست انتخاب کنید ");
                    }
                }
            }
