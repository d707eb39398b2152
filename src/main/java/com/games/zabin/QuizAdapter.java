/*
 * Shows each JSON object of a JSONArray as a row: the title lists dores, soals, goz1s to goz4s and
 * gozines, each with its own label and colour, and the price view shows the dates value. getView
 * inflates or reuses a row through ItemViewHolder, binds it with bindQuiz, runs the entry
 * animation against the previous position and records the current one.
 */
package com.games.zabin;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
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

public class QuizAdapter  extends BaseAdapter {

	Activity activity;
	private JSONArray items;
	
	private static LayoutInflater inflater = null;
	private TransitionEffect listener;
	private int lastPosition;

	public QuizAdapter(Activity act, JSONArray items) {
	  activity=act;
	  this.items = items;
	  inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	 }
	
	public void setListener(TransitionEffect listener) {
        this.listener = listener;
    }
	
	/**
	 * A missing key among the first seven leaves both views untouched, since the whole title
	 * string is built before any setText; a missing dates updates only the title.
	 */
	public void bindQuiz(ItemViewHolder holder, JSONObject item) throws JSONException {

		 DecimalFormat decimalFormat = new DecimalFormat();
		 decimalFormat.setDecimalSeparatorAlwaysShown(false);

		Spanned input =  Html.fromHtml(
			 		"<font color='red'> "+"کد سوال:"+"</font>" +
			 		"<font color='#009953'>"+item.getString("dores")			
			 		+"</font>"+"<br>" +
			 	    "<font color='#088A08'> "+"سوال: "+
			 		 item.getString("soals")+"</font>"+"<br>"+	
			 		
				    "<font color='#0174DF'> "+"گزینه 1: "+
			 		item.getString("goz1s")+"</font>"+"<br>"+
			 		
			 		"<font color='#FA58D0'> "+"گزینه 2: "+
			 		item.getString("goz2s")+"</font>"+"<br>"+
			 		
			 		"<font color='#FA8258'> "+"گزینه 3: "+
			 		item.getString("goz3s")+"</font>"+"<br>"+
			 		
			 		"<font color='#5F4C0B'> "+"گزینه 4: "+
			 		item.getString("goz4s")+"</font>"+"<br>"+		
			 		
			 		"<font color='#FA5882'> "+"جواب شما گزینه : "+
			 		item.getString("gozines"));
			 		
			 		
			 			 	  	
		holder.titleView.setText(input);
		// LinkMovementMethod makes link spans in the title respond to taps; without it any anchor
		// in the data would render but not open.
		holder.titleView.setMovementMethod(LinkMovementMethod.getInstance());

          // Plain text, so any markup inside dates appears literally.
          holder.priceView.setText(" تاریخ ارسال "+item.getString("dates"));

 
     }
	
	/**
	 * Appending grows getCount by one; notifyDataSetChanged asks the list to rebind visible rows.
	 */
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
		 final ItemViewHolder itemViewHolder;
	 
	  // New rows get their views looked up once and the DeleteHintListener attached; recycled rows
	  // skip this and read the holder from the tag.
	  if (convertView == null){
	   vi = inflater.inflate(R.layout.podcastfarhangi_row, null);
	   itemViewHolder = new ItemViewHolder();
	   itemViewHolder.titleView =(TextView)vi.findViewById(R.id.tv_title);
	   itemViewHolder.priceView =(TextView)vi.findViewById(R.id.tv_price);
	   itemViewHolder.deleteButton =(ImageView)vi.findViewById(R.id.delete);  //Delete	   
	   // Tagged once, so a recycled row keeps the position it was inflated for.
	   itemViewHolder.deleteButton.setTag(position);
	   itemViewHolder.deleteButton.setOnClickListener(new DeleteHintListener(this));
	   
	   itemViewHolder.priceView.setGravity(Gravity.RIGHT);
	   
	   vi.setTag(itemViewHolder); // store it for reuse
	  }
	  else {
		  itemViewHolder = (ItemViewHolder) vi.getTag();
 
	  }
	 
	  // A JSON error is logged and the row is still animated and returned.
	  try {
       bindQuiz(itemViewHolder, items.getJSONObject(position));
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
    // Updated only after both animator branches, which read the previous position.
    lastPosition=position;

   return vi;
   
  }

}
