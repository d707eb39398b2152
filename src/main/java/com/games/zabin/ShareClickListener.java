/*
 * Shares the reader's current plain text through the system chooser as a text/plain SEND intent,
 * with a fixed subject.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener
{
    final matn reader;

    ShareClickListener(final matn reader) {
        this.reader = reader;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "برنامه نمایشگاه کتاب: myapp");
        // The '%' to newline replacement is stored back in plainText, while the '¬' replacement
        // applies only to the copy that is shared.
        this.reader.plainText = this.reader.plainText.replaceAll("%", "\n");
        intent.putExtra("android.intent.extra.TEXT", this.reader.plainText.replaceAll("¬", "\n"));
        this.reader.startActivity(Intent.createChooser(intent, "اشتراک گذاری با"));
    }
}
