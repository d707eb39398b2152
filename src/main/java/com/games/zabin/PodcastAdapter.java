/*
 * Shows a JSONArray of entries as animated list rows. getView reuses or inflates a row that keeps
 * a PodcastViewHolder in its tag. bindItem then fills the texts from the entry's JSON fields and
 * sets the picture from a cached file or through ImageLoader. Each row is then animated with the
 * current and previously bound positions.
 */
package com.games.zabin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import com.dd.animation.LegacyAnimators;
import com.dd.animation.PropertyAnimators;
import com.downloader.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class extends {@link BaseAdapter} to display a list of rows built from JSON objects
 */
public class PodcastAdapter extends BaseAdapter{
    private Activity activity;
    private JSONArray items;
    /**
     * Static, so all adapter instances share one inflater and each constructor overwrites it.
     */
    private static LayoutInflater inflater = null;
    private AnimationType animationType;
    private int lastPosition;

    public PodcastAdapter(Activity activity, JSONArray array){
        this.activity = activity;
        this.items = array;

        inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public void setAnimationType(AnimationType animationType) {
    	this.animationType=animationType;
        
      
    }
    public void bindItem(PodcastViewHolder holder, JSONObject object) throws JSONException {
        // getString throws JSONException for a missing key, and getView catches it. Fields set
        // before the failure stay, and the rest keep the recycled row's old values.
        holder.title.setText(object.getString("BookName"));
        // Length is measured on the HTML-stripped text. 200 characters become the first 180 plus
        // "..." (183 in all), while 181 or fewer are shown whole.
        if(Html.fromHtml(object.getString("description")).toString().length()>181)
        {
        	 holder.shortDescription.setText(Html.fromHtml(object.getString("description")).toString().substring(0,180) + "...");
        }
        else
        {
        	 holder.shortDescription.setText(Html.fromHtml(object.getString("description")).toString());
        }
        holder.date.setText(object.getString("dates"));
        holder.price.setText(object.getString("price") + " تومان ");
        String picturename=object.getString("LinkPicture");
        File fpath = new File(G.dataDir );		
		File finalpath = new File(fpath + "/" + picturename);
		// A non-empty name that resolves outside the data folder, for example "../a.png", ends
		// binding here, so the image views keep what the recycled row showed.
		if(!picturename.equals("") && !isInsideFolder(fpath, finalpath))
		{
			return;
		}
		// A missing file or an empty name goes to ImageLoader, which gets only holder.image. The
		// thumbnail is set only in the local-file branch.
		if(!finalpath.exists() || picturename.equals(""))
		{
        new ImageLoader(
				this.activity,
				activity.getApplicationContext()
			, "http://podcasts.example/img/podcast/",
			picturename
				, holder.image, true, "loading_image");
		}else
		{
	   	 Bitmap bmp = BitmapFactory.decodeFile(finalpath.getAbsolutePath()
	   			 );
	   	 holder.image.setImageBitmap(bmp);
	   	 holder.thumbnail.setImageBitmap(bmp);//imageView
		}
    }

    /**
     * Canonical paths resolve .. and symbolic links before the comparison. The appended separator
     * stops a sibling such as /x/data2/a.png from passing for /x/data. The folder itself, or an
     * IOException, gives false.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String folderPath = folder.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(folderPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public void addItem(JSONObject object){
        Log.d("Item", "add");
        // Appends to the same JSONArray given to the constructor, so the caller's array grows as
        // well.
        items.put(object);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.length();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view1, ViewGroup viewGroup) {
        PodcastViewHolder holder = null;
        View view = view1;
        // Views are looked up and right-aligned only when a row is first inflated; recycled rows
        // reuse the holder from their tag.
        if(view1==null){
            view = inflater.inflate(R.layout.row_podcast_a, null);
            holder = new PodcastViewHolder();
            holder.title = (TextView) view.findViewById(R.id.tv_title);
            holder.shortDescription = (TextView) view.findViewById(R.id.tv_short_description);
            holder.date = (TextView) view.findViewById(R.id.tv_date);
            holder.views = (TextView) view.findViewById(R.id.tv_views);
            holder.price = (TextView) view.findViewById(R.id.tv_price);
            holder.downloads = (TextView) view.findViewById(R.id.tv_downloads);
            holder.image = (ImageView) view.findViewById(R.id.iv_image);
            holder.thumbnail=(ImageView)view.findViewById(R.id.resource);
            holder.price.setGravity(Gravity.RIGHT);
            holder.downloads.setGravity(Gravity.RIGHT);
            holder.views.setGravity(Gravity.RIGHT);
            view.setTag(holder);
        }else {
            holder = (PodcastViewHolder) view.getTag();
        }
        try {
            bindItem(holder, items.getJSONObject(i));
        } catch (JSONException e) {
            Log.e("Error in element", e.toString());
        }
        if (Build.VERSION.SDK_INT >= 14) {
            PropertyAnimators.flipInXNeg90(view, i, lastPosition);
        } else {
        	LegacyAnimators.cardsIn(view, i, lastPosition);
        }
        // This update must come after the animator call, so the animator receives the previous
        // position rather than the current one.
        lastPosition = i;
        return view;
    }

}
