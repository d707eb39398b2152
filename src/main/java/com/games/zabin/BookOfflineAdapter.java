/*
 * Feeds a list widget from a two-dimensional string array, one row per entry, turning each row
 * into a card with a cover image, title, shortened description and publisher line. getView reuses
 * a recycled row view when given one, fills it from the row's columns, and plays an entry
 * animation chosen by platform version. The previous position is kept across calls so the
 * animators can compare it with the current one.
 */
package com.games.zabin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd.animation.PropertyAnimators;
import com.dd.animation.LegacyAnimators;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BookOfflineAdapter extends BaseAdapter {

	private Context context;
	private final List items = new ArrayList();
	private final LayoutInflater inflater;
	final BookOfflinens activity;
	/**
	 * Row layout used by getView: column 1 title, 2 description, 3 cover file name, 5 publisher,
	 * all parsed as HTML; every row needs at least six columns.
	 */
	private String data[][] ;
     private PageAnimation callback;

   

	/**
	 * Position of the row bound on the previous getView call, handed to the animators and then
	 * overwritten.
	 */
	private int lastPosition;
	
	
	public BookOfflineAdapter(BookOfflinens activity,Context context, String[][] message) {
		super();
		this.activity=activity;
		this.context = context;
		data =message;
		 inflater = LayoutInflater.from(this.context);
		 thumbnailSize = 200;
        
		
	}
	 
	public void setCallback(PageAnimation callback) {
	        this.callback = callback;
	    }
	
	public int getCount() {
		
		// One list entry per row of data, so a null array fails here.
		return data.length;
	}

	public Object getItem(int position) {

		// Returns the position itself, boxed, rather than the row contents.
		return position;
		
	}

	public long getItemId(int position) {
		
		return position;
	}

	    /**
	     * Allocated thumbnail size
	     */
	    private int thumbnailSize;
	    
	    public View getView(int position, View convertView, ViewGroup parent) {

	    	LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	    	// A recycled view is refilled in place; every field below is set on each call so no
	    	// stale values from another row remain.
	    	if(convertView == null){
	    		
			convertView = inflater.inflate(R.layout.book_offline_main,null);

	    	} 
	    	
	    	
	    	
		
	       
	       ImageView pages;
	       TextView author;
	       TextView title;
	       TextView Description;
	       

	                        
	       String filepath="";
	       
	      
	       
	       // Column 3 holds the cover file name under G.dataDir; when that file does not exist
	       // the nobook drawable is shown instead.
	       filepath=G.dataDir+ "/"+data[position][3].toString();
	       pages=(ImageView)convertView.findViewById(R.id.ColPhoto);
	       pages.setPadding(5, 5, 0, 5);      
	       DisplayMetrics dm = new DisplayMetrics();
	       activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

	        // With no readable cover file, the bundled nobook drawable is used, so rows never keep
	        // a previous row's image.
	        if(new File(filepath).exists())
	        {            
	        	pages.setImageBitmap((BitmapFactory.decodeFile(filepath)));
	             	
	        }
	        else{
	        	Resources res2 = activity.getResources();
	        	Drawable drawable2 = res2.getDrawable(R.drawable.nobook);
	        	
	        	pages.setImageDrawable(drawable2);
	        	
	        }
	        

	        title=(TextView)convertView.findViewById(R.id.ColName);
	        title.setPadding(10, 0, 0, 0);
	        title.setText(Html.fromHtml(data[position][1].toString()));
	        Description=(TextView)convertView.findViewById(R.id.ColDescription);
	        // Descriptions longer than 81 characters of plain text are cut to the first 80 plus
	        // "...": a 100-character text becomes 80 characters and the ellipsis, while one of
	        // exactly 81 is shown whole.
	        if(Html.fromHtml(data[position][2].toString()).toString().length()>81){
	            Description.setText(Html.fromHtml(data[position][2].toString()).toString().substring(0,80) + "...");
	            }else{Description.setText(Html.fromHtml(data[position][2].toString()));}
	        
           author=(TextView)convertView.findViewById(R.id.nasher);
	       author.setText(" ناشر: "+ Html.fromHtml(data[position][5].toString()));
	 
		    
	       
	       
		    // Devices at ICE_CREAM_SANDWICH or later use the property-based flip; older ones fall
		    // back to the legacy card animation.
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
		          PropertyAnimators.flipInXNeg90(convertView, position, lastPosition);
		        } else {
		           LegacyAnimators.cardsIn(convertView, position, lastPosition);
		        }
		    // Updated after animating so the next call compares against this row.
		    lastPosition = position;
		    
	        
	        
	        
	        return convertView;
	    }
}
