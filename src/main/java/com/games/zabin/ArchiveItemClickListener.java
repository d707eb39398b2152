/*
 * Forwards a tap on a row of the archive list to archive.openDetail with the tapped position; view
 * and id are ignored.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class ArchiveItemClickListener implements AdapterView.OnItemClickListener {
    final tArchive archive;
    ArchiveItemClickListener(tArchive a) { this.archive = a; }
    @Override
    public void onItemClick(AdapterView adapter, View view, int position, long id) {
        archive.openDetail(position);
    }
}
