/*
 * Opens the settingbook screen with the sub-page, page index, book name, search query and database
 * name passed as string extras, then finishes this matn screen.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class OpenSettingsListener implements android.view.View.OnClickListener
{
    final matn activity;

    OpenSettingsListener(matn matn1)
    {
        activity = matn1;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity, settingbook.class);
        // Page numbers travel as strings, so the receiving screen has to parse them back into
        // ints.
        intent.putExtra("pagesett", Integer.toString(activity.subPage));
        intent.putExtra("page1sett", Integer.toString(activity.pageIndex));
        intent.putExtra("namesett", activity.bookName);
        intent.putExtra("seasett", activity.searchQuery);
        intent.putExtra("dbname", activity.dbName);
        activity.startActivity(intent);
        activity.finish();
    }
}
