package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class ArchiveItemClickListener3 implements AdapterView.OnItemClickListener {
	final Archive archive;
	
	ArchiveItemClickListener3(Archive archive) {
		this.archive = archive;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {//a listener to respond to a single click on an archive item
		this.archive.openArchiveDetail(position);
	}
}
