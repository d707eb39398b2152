/*
 * Background task that fetches one image for an ImageLoader and shows it. doInBackground ignores
 * its arguments and downloads the loader's urls[0] followed by its fileName, decoding the stream
 * into a Bitmap. When saving is enabled it stores that Bitmap through saveBitmap. onPostExecute
 * then puts a non-null result into the loader's ImageView on the UI thread.
 */
package com.downloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageDownloadTask extends AsyncTask
{
  final ImageLoader imageLoader;

  ImageDownloadTask(ImageLoader imageLoader)
  {
    this.imageLoader = imageLoader;
  }

  @Override
  protected void onPreExecute()
  {
  }

  public Bitmap downloadBitmap(String url)
  {
    boolean flag = false;
    Bitmap bitmap = null;
    try {
      URL link = new URL(url + this.imageLoader.fileName );
      Log.d("Descargar", url + this.imageLoader.fileName);
      HttpURLConnection c = (HttpURLConnection)link.openConnection();
      c.setDoInput(true);
      c.connect();
      InputStream inputStream = c.getInputStream();
      bitmap = BitmapFactory.decodeStream(inputStream);
      // Set after decoding only when decodeStream returned a bitmap.
      flag = bitmap != null;
    }
    catch (IOException e) {
      e.printStackTrace();
      Log.e("Error Download", "Normal");
    }

    // Saving needs both the loader's flag and a decoded bitmap; a failed or undecodable download
    // returns null and leaves the view unchanged.
    if ((this.imageLoader.saveEnabled) && (flag)) {
      Log.i("DownloadAndResize SAVE", this.imageLoader.saveBitmap(this.imageLoader.context, 
        this.imageLoader.fileName, bitmap));
    }
    return bitmap;
  }

  protected Bitmap downloadFirstUrl(String[] params)
  {
    return downloadBitmap(this.imageLoader.urls[0]);
  }

  protected void showBitmap(Bitmap result)
  {
    if (result != null)
      this.imageLoader.imageView.setImageBitmap(result);
  }

  @Override
  protected Object doInBackground(Object[] params) {
    return downloadFirstUrl((String[])params);
  }

  @Override
  protected void onPostExecute(Object result) {
    showBitmap((Bitmap)result);
  }
}
