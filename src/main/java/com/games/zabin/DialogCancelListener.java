/*
 * Cancels the dialog whose button was pressed, which runs the dialog's cancel handling rather than
 * a plain dismiss.
 */
package com.games.zabin;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener
            {
            final groupformsahm form;

            DialogCancelListener(groupformsahm form1)
                {
                form = form1;
                }
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();

                }
            }
