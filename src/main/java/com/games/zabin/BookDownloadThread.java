/*
 * On a background thread, makes sure the G.dataDir folder exists, records the book from owner's
 * fields in owner.bookDatabase, unpacks the archive owner.databaseFileName into a folder named by
 * owner.stripExtension, and then finishes owner.
 */
package com.games.zabin;

import lib.archive.zip.util.extract.FileUtils;

import java.io.File;

class BookDownloadThread extends Thread {

	final AppPodcast owner;

	BookDownloadThread(AppPodcast owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			File sdBookDirectory = new File(G.dataDir + "/");
			if (!sdBookDirectory.exists()) {
				sdBookDirectory.mkdir();
			}
			owner.bookDatabase.insertBook("book", owner.bookId, owner.podcastTitle, owner.description, owner.imageName, owner.stripExtension(owner.databaseFileName), "name_nasher");
			// Extract the downloaded archive.
			new FileUtils(G.dataDir + "/" + owner.databaseFileName, G.dataDir + "/" + owner.stripExtension(owner.databaseFileName) + "/");
			FileUtils.extract(G.dataDir + "/" + owner.databaseFileName, G.dataDir + "/" + owner.stripExtension(owner.databaseFileName) + "/");
			// Reached only when every earlier step succeeded; an exception jumps to the empty
			// catch, so owner is not finished.
			owner.finish();
		} catch (Exception e) { }
	}
}
