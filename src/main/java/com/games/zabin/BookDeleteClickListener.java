package com.games.zabin;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

/**
 * Dialog button handler that deletes the book in row index of books. Column 4 of that row is both
 * the database key and the file name under G.dataDir.
 */
class BookDeleteClickListener implements DialogInterface.OnClickListener {
    final BookOffline offline;
    private final String[][] books;
    private final int index;

    BookDeleteClickListener(BookOffline offline, String[][] books, int index) {
        this.offline = offline;
        this.books = books;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String downloadUrl = books[index][4];
        // removes the book's record, then its zip and the files extracted from it
        if (offline.db.deleteBookByName(downloadUrl) == 1) {
            // The list is reloaded before any file is removed, so it reflects the deleted record.
            offline.loadBooks();
            File zipFile = new File(new StringBuilder(String.valueOf(G.dataDir)).append("/").append(downloadUrl).append(".zip").toString());
            zipFile.delete();
            File directory = new File(new StringBuilder(String.valueOf(G.dataDir)).append("/").append(downloadUrl).toString());
            // Only direct children are deleted. The directory itself stays in place.
            if (directory.isDirectory()) {
                String[] children = directory.list();
                for (int i = 0; i < children.length; i++) {
                    new File(directory, children[i]).delete();
                }
            }
        } else {
            // Any result other than exactly one deleted row leaves all files untouched.
            Toast.makeText(offline.getApplicationContext(), "حذف نشد", Toast.LENGTH_SHORT).show();
        }
    }
}
