/*
 * Shows an image in an ImageView, preferring a locally cached copy and falling back to a download.
 * The constructor first shows a named drawable if one exists. It then loads fileName from the path
 * in G.dataDir when that file exists, and otherwise starts an ImageDownloadTask. That task reads
 * this object's package-private fields and calls saveBitmap to write the downloaded image back to
 * the same file.
 */
package com.downloader;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.games.zabin.G;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageLoader
{
  String[] urls = new String[1];
  boolean saveEnabled = false;
  ImageView imageView;
  String fileName;
  Context context;
  /**
   * Chosen from the file name: true when it contains .png in any letter case, which selects PNG
   * over JPEG in saveBitmap.
   */
  private boolean isPng = false;

  public ImageLoader(Activity activity, Context context, String url, String fileName, ImageView imageView, boolean saveEnabled, String drawableName)
  {
    this.context = context;
    this.urls[0] = url;
    this.imageView = imageView;
    this.fileName = fileName;
    this.isPng = fileName.toLowerCase().contains(".png".toLowerCase());

    this.saveEnabled = saveEnabled;
    Resources res = activity.getResources();
    int resourceId = res.getIdentifier(drawableName, "drawable",  context.getPackageName());

    if (resourceId != 0 /* == exists */)
    {
      Bitmap myBitmap = BitmapFactory.decodeResource( activity.getResources(),
              resourceId);
      imageView.setImageBitmap(myBitmap);
    }
    File path = new File(G.dataDir);

    File file = new File(path + "/" + fileName);
    Log.i("Path", file.getAbsolutePath());
    Bitmap bitmap;
    // The empty-name check is needed because an empty name resolves to the directory itself, which
    // exists. With an empty name neither branch runs, and only the drawable, if any, is shown.
    if (file.exists() && !fileName.equals("")) {
      bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
      imageView.setImageBitmap(bitmap);
    }
    else if (!fileName.equals(""))
    {
      new ImageDownloadTask(this).execute(new String[] { url });
    }
  }

  final String saveBitmap(Context context, String filename, Bitmap mBitmap)
  {
    File path = new File(G.dataDir);

    File file = new File(path, filename);
    try {
      FileOutputStream out = new FileOutputStream(file);
      if (this.isPng)
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      else
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

      out.flush();

    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }

    return file.getAbsolutePath();
  }
}
