/*
 * Builds list rows from a JSONArray, each showing a one-based row number, the sh_barge and dore
 * values, and a price line chosen by faal. getView inflates or reuses a row, binds it with
 * bindRow, animates it against the previously shown position and then records the new one. addItem
 * appends to the caller's own array and refreshes the list.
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

public class ArchiveAdapter extends BaseAdapter{

	Activity activity;
	/**
	 * Kept by reference, so the caller's array and addItem share the same rows.
	 */
	private JSONArray items;
	
	/**
	 * Static, so each new adapter replaces the inflater used by every instance of this class.
	 */
	private static LayoutInflater inflater = null;
	private AnimationEffect animation;
	private int lastPosition;
	double total = 0.0;

	public ArchiveAdapter(Activity act, JSONArray items) {
	  activity=act;
	  this.items = items;
	  inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	 }
	
	public void setAnimation(AnimationEffect animation) {
        this.animation = animation;
    }
	
	/**
	 * i is the displayed row number; getView passes position plus one, so position 0 shows 1. Any
	 * missing key makes getString throw JSONException to the caller.
	 */
	public void bindRow(ArchiveHolder holder, JSONObject item, int i ) throws JSONException {
        Spanned input =  Html.fromHtml("<font color='red'>"+"ردیف:"+"</font>"	
        		+"<font color='#009953'>"+String.valueOf(i)+"</font><br>"   +  
		 		" شماره سریال این فرمتان  " + "برابر است با" + "<font color='red'>"+item.getString("sh_barge")+"</font><br>"   +  
		 		
		 		 "  دوره:"+"<font color='#ff9900'>"+item.getString("dore")+"</font><br>"
			 	);
		 	
		 // In an English locale this prints 15000.0 as 15,000 and 1234.5 as 1,234.5, with no
		 // trailing decimal point.
		 DecimalFormat decimalFormat = new DecimalFormat();
		 decimalFormat.setDecimalSeparatorAlwaysShown(false);
		holder.titleView.setText(input);

		Spanned price;
	 
			// Only the exact text true shows the mablagh amount, parsed with Double.valueOf; any
			// other value shows the fixed blue label.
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
		 final ArchiveHolder archiveHolder;
	 
	  if (convertView == null){
	   vi = inflater.inflate(R.layout.podcastarchive_row, null);
	   archiveHolder = new ArchiveHolder();
	   archiveHolder.titleView =(TextView)vi.findViewById(R.id.tv_title);
	   archiveHolder.priceView =(TextView)vi.findViewById(R.id.tv_price);
	   archiveHolder.deleteButton =(ImageView)vi.findViewById(R.id.delete);  //Delete
	   
	   archiveHolder.deleteButton.setTag(position);
	   archiveHolder.deleteButton.setOnClickListener(new ArchiveDeleteListener2(this));
	   
	   archiveHolder.priceView.setGravity(Gravity.RIGHT);
	   
	   vi.setTag(archiveHolder); // store it for reuse
	  }
	  else {
		  archiveHolder = ( ArchiveHolder) vi.getTag();
	  }
		  
	  try {
       bindRow(archiveHolder, items.getJSONObject(position),position+1);
      } catch (JSONException e) {
       Log.e("Error in element", e.toString() );
      }
	
	     // Both animators get lastPosition while it still holds the previous position; updating it
	     // first would pass the current position twice.
	     if (Build.VERSION.SDK_INT >= 14) {
			  com.dd.animation.PropertyAnimators.flipInXNeg90(vi, position, lastPosition);
		  }
		  	
		  else
		  {
			  com.dd.animation.LegacyAnimators.cardsIn(vi, position, lastPosition);
	           }
	
          lastPosition=position;
   return vi;
  }

}
