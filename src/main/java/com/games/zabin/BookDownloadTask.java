/*
 * Downloads a file from a URL on a background thread, reports percent progress to the podcast's
 * dialog, and on success records the book in its database and unpacks the downloaded archive.
 * AsyncTask sets the order: onPreExecute shows dialog 0, doInBackground runs downloadFile,
 * onProgressUpdate feeds updateProgress, and onPostExecute hands the error text, or null, to
 * finishDownload.
 */
package com.games.zabin;

import android.os.AsyncTask;

import lib.archive.zip.util.extract.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class BookDownloadTask extends AsyncTask {
    final AppPodcast podcast;

    BookDownloadTask(AppPodcast podcast){
        super();
        this.podcast = podcast;
    }


    /**
     * Expects params[0] as two comma-separated values: the first becomes bookTitle and is opened
     * as the URL, and the second becomes sourceUrl. Any exception, including one from a missing
     * comma, comes back as its text.
     */
    protected String downloadFile(String...params) {
        try{

            String[] temp;
            String delimiter = ",";
            temp = params[0].split(delimiter);        // here , is a delimiter for split the calling data in two items
            podcast.bookTitle = temp[0];
            podcast.sourceUrl = temp[1];

            URL url=new URL(podcast.bookTitle);
            URLConnection connection=url.openConnection();
            connection.connect();
            // This connection only supplies the size used for the percentage; the bytes come from
            // a second stream opened by url.openStream().
            int length=connection.getContentLength();
            InputStream input=new BufferedInputStream(url.openStream());
            OutputStream output=new FileOutputStream(G.dataDir+"/"+podcast.databaseFileName);
            byte data[]=new byte[1024];
            long total=0;
            int count;
            while ((count=input.read(data))!=-1) {
                // Percent uses long arithmetic so total*100 cannot overflow; with a length of
                // 2048, the first 1024-byte read gives 50. The explicit String[] keeps the cast in
                // onProgressUpdate valid.
                total=total+count;
                // publishing the progress....
                publishProgress(new String[]{""+(int)((total*100)/length)});
                output.write(data,0,count);
            }
            output.flush();
            output.close();
            input.close();

        }catch (Exception e) {
            return e.toString();
        }
        return null;
    }

    /**
     * A non-null result is an error message, so in that case the book is neither recorded nor
     * extracted.
     */
    protected void finishDownload(String result) {
        podcast.dismissDialog(0);
        if (result != null) {
            ToastHelper.showFailToast(podcast.getApplicationContext(), result);
            return;
        }

        podcast.bookDatabase.insertBook("book",podcast.bookId,podcast.podcastTitle,podcast.description,podcast.imageName,podcast.stripExtension(podcast.databaseFileName),"Pisbin90");

        new FileUtils(G.dataDir + "/" + podcast.databaseFileName,G.dataDir + "/" + podcast.stripExtension(podcast.databaseFileName) + "/");
        // Extracts into a folder named after the file without its extension, and only when no
        // entry would land outside that folder.
        if (!hasEntryOutside(G.dataDir + "/" + podcast.databaseFileName, G.dataDir + "/" + podcast.stripExtension(podcast.databaseFileName) + "/")) {
            FileUtils.extract(G.dataDir + "/" + podcast.databaseFileName, G.dataDir + "/" + podcast.stripExtension(podcast.databaseFileName) + "/");
        }

        podcast.finish();
        ToastHelper.showFailToast(podcast.getApplicationContext(), "به قسمت کتابهای دانلود شده بروید و کتابتان را مطالعه کنید");
    }

    /**
     * Compares canonical paths: entry "../x" under "/d/book/" resolves to "/d/x" and yields true.
     * Adding the separator to both sides lets an entry that names the folder itself pass. An
     * IOException yields false.
     */
    private static boolean hasEntryOutside(String zipPath, String destDir) {
        try {
            ZipFile zip = new ZipFile(zipPath);
            try {
                String base = new File(destDir).getCanonicalPath() + File.separator;
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    String path = new File(destDir, entries.nextElement().getName()).getCanonicalPath();
                    if (!(path + File.separator).startsWith(base)) {
                        return true;
                    }
                }
            } finally {
                zip.close();
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }

    protected void updateProgress(String ...values) {
        podcast.downloadDialog.setProgress(Integer.parseInt(values[0]));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast requires execute to have been given a String[] at runtime.
        return downloadFile((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        finishDownload((String)result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        podcast.showDialog(0);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[])values);
    }
}
