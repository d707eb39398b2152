/*
 * Shows each object of a JSONArray as a row with the same layout and fields as ArchiveAdapter: a
 * numbered title with sh_barge and dore, a price line picked by faal, and a delete icon that only
 * shows a hint through ArchiveRecordDeleteListener. Each getView call binds the row, animates it
 * against the previous position, then stores the current position for the next call.
 */
package com.games.zabin;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArchiveRecordAdapter extends BaseAdapter{

	/**
	 * Package-visible so ArchiveRecordDeleteListener can get the application context for its
	 * toast.
	 */
	Activity activity;
	private JSONArray items;
	
	private static LayoutInflater inflater = null;
	private AnimationKind animation;
	private int lastPosition;
	double total = 0.0;

	public ArchiveRecordAdapter(Activity act, JSONArray items) {
	  activity=act;
	  this.items = items;
	  inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	 }
	
	public void setAnimation(AnimationKind animation) {
        this.animation = animation;
    }
	
	/**
	 * Builds the title first, then the price; i is one-based, so getView's position 4 appears as
	 * row 5. getString throws JSONException on any missing key.
	 */
	public void bindRow(ArchiveRecordHolder holder, JSONObject item, int i ) throws JSONException {
        Spanned input =  Html.fromHtml("<font color='red'>"+"ردیف:"+"</font>"	
        		+"<font color='#009953'>"+String.valueOf(i)+"</font><br>"   +  
		 		" شماره سریال این فرمتان  " + "برابر است با" + "<font color='red'>"+item.getString("sh_barge")+"</font><br>"   +  
		 		
		 		 "  دوره:"+"<font color='#ff9900'>"+item.getString("dore")+"</font><br>"
			 	);
		 	
		 DecimalFormat decimalFormat = new DecimalFormat();
		 decimalFormat.setDecimalSeparatorAlwaysShown(false);
		holder.titleView.setText(input);

		Spanned price;
	 
			// faal must equal the text true for the amount branch, where mablagh is parsed with
			// Double.valueOf and formatted without a forced decimal point, e.g. 2500.0 becomes
			// 2,500 in an English locale.
			if(item.getString("faal").equals("true"))
				price =  Html.fromHtml("مبلغ فرم"+	 " <font color='blue'> " + 
						decimalFormat.format(Double.valueOf(
												 item.getString("mablagh").toString())) 	 + "</font>"+"تومان");

				
			else
			 price =  Html.fromHtml(
			 		"<font color='blue'>"+"رایگان"+"</font>");

	        holder.priceView.setText(price);
 
     }
	
	public void addItem(JSONObject row) {
	       Log.d("Item","add");
	       items.put(row);
	       // refresh the view
	       this.notifyDataSetChanged();
	    }
	 @Override
	 public int getCount() {
	  return  items.length();
	 } 
	 @Override
	 public Object getItem(int position) {
	  return position;
	 }
	 @Override
	 public long getItemId(int position) {
	  return position;
	 }

	 @Override
	 public View getView(int position, View convertView, ViewGroup parent) {
		 View vi=convertView;
		 final ArchiveRecordHolder archiveRecordHolder;
	 
	  // Only new rows get findViewById lookups and a listener; recycled rows return their holder
	  // through the tag set below.
	  if (convertView == null){
	   vi = inflater.inflate(R.layout.podcastarchive_row, null);
	   archiveRecordHolder = new ArchiveRecordHolder();
	   archiveRecordHolder.titleView =(TextView)vi.findViewById(R.id.tv_title);
	   archiveRecordHolder.priceView =(TextView)vi.findViewById(R.id.tv_price);
	   archiveRecordHolder.deleteButton =(ImageView)vi.findViewById(R.id.delete);  //Delete
	   
	   // Set only at inflation, so a recycled row keeps the position it was created with.
	   archiveRecordHolder.deleteButton.setTag(position);
	   archiveRecordHolder.deleteButton.setOnClickListener(new ArchiveRecordDeleteListener(this));
	   
	   archiveRecordHolder.priceView.setGravity(Gravity.RIGHT);
	   
	   vi.setTag(archiveRecordHolder); // store it for reuse
	  }
	  else {
		  archiveRecordHolder = ( ArchiveRecordHolder) vi.getTag();
	  }
		  
	  // JSON errors are only logged; the view is still animated and returned.
	  try {
       bindRow(archiveRecordHolder, items.getJSONObject(position),position+1);
      } catch (JSONException e) {
       Log.e("Error in element", e.toString() );
      }
	  
	     // Devices at API 14 or above use PropertyAnimators, older ones the legacy animator.
	     if (Build.VERSION.SDK_INT >= 14) {
			  com.dd.animation.PropertyAnimators.flipInXNeg90(vi, position, lastPosition);
		  }
		  	
		  else
		  {
			  com.dd.animation.LegacyAnimators.cardsIn(vi, position, lastPosition);
	           }
        // Must run after the animator calls, which read the previous value.
        lastPosition=position;
   return vi;
  }

}
