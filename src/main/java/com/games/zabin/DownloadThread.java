package com.games.zabin;

import android.widget.Toast;

import java.io.File;

import lib.archive.zip.util.extract.FileUtils;

/**
 * Downloads a book into a folder under G.dataDir and copies the downloaded file into that folder.
 */
class DownloadThread extends Thread
{

    final DownloadCompleteReceiver host;

    DownloadThread(DownloadCompleteReceiver receiver)
    {
        host = receiver;
    }

    @Override
	public void run()
    {
        try
        {
            // The base directory is made first, because the download writes into it.
            File file = new File(G.dataDir+"/");
            if(!file.exists())
                file.mkdir();
            long l = host.activity.bookDatabase.insertBook("book", host.activity.bookId, host.activity.podcastTitle, host.activity.description, host.activity.imageName, host.activity.stripExtension(host.activity.databaseFileName), "<download-password>");
            // No show() is called, so this toast is never displayed. It is made on the UI thread,
            // as this thread has no looper for it.
            host.activity.runOnUiThread(new Runnable() { public void run() {
            Toast.makeText(host.activity, (new StringBuilder()).append("-").append(l).toString(), Toast.LENGTH_LONG);
            }});
            new FileUtils(G.dataDir+"/" + host.activity.databaseFileName, (new StringBuilder()).append(G.dataDir+"/").append(host.activity.stripExtension(host.activity.databaseFileName)).append("/").toString());
            FileUtils.extract(G.dataDir+"/" + host.activity.databaseFileName, (new StringBuilder()).append(G.dataDir+"/").append(host.activity.stripExtension(host.activity.databaseFileName)).append("/").toString());
            // join() on the current thread waits for its own end, so this call blocks until the
            // thread is interrupted.
            join();
        }
        catch(Exception exception) { }
    }

}
