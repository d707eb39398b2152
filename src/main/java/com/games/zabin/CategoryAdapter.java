/*
 * Turns a JSONArray of JSON objects into list rows showing a one-based row number, IdCategory and
 * NameCategory. getView inflates a row or reuses one through its holder tag, binds it, animates it
 * against the previously shown position and then records the current position. addItem appends to
 * the caller's own array and refreshes the list.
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

public class CategoryAdapter extends BaseAdapter{

	Activity activity;
	private JSONArray items;
	
	private static LayoutInflater inflater = null;
	private AnimationMode animation;
	private int lastPosition;
	double total = 0.0;

	public CategoryAdapter(Activity act, JSONArray items) {
	  activity=act;
	  this.items = items;
	  inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	 }
	
	public void setAnimation(AnimationMode animation) {
        this.animation = animation;
    }
	
	/**
	 * i is the row number shown, position plus one from getView, so the third item displays 3. A
	 * missing IdCategory or NameCategory key throws JSONException.
	 */
	public void bindRow(CategoryHolder holder, JSONObject item, int i ) throws JSONException {
        Spanned input =  Html.fromHtml("<font color='red'>"+"ردیف:"+"</font>"	
        		+"<font color='#009953'>"+String.valueOf(i)+"</font><br>"   +  
		 		" کد موضوع:" + "<font color='red'>"+(item.getString("IdCategory"))+"</font><br>"   +  
		 		
		 		 "  نام  موضوع :"+"<font color='#ff9900'>"+item.getString("NameCategory")+"</font><br>"
			 	);
		 	
		 DecimalFormat decimalFormat = new DecimalFormat();
		 decimalFormat.setDecimalSeparatorAlwaysShown(false);
		holder.titleView.setText(input);

		
 
     }
	
	/**
	 * Mutates the same array passed to the constructor, then notifies so visible rows rebind.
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
		 final CategoryHolder categoryHolder;
	 
	  // convertView is null the first time a slot is filled; reused views must carry a
	  // CategoryHolder tag or the cast below fails.
	  if (convertView == null){
	   vi = inflater.inflate(R.layout.podcastbookcategory_row, null);
	   categoryHolder = new CategoryHolder();
	   categoryHolder.titleView =(TextView)vi.findViewById(R.id.tv_title);
	   categoryHolder.priceView =(TextView)vi.findViewById(R.id.tv_price);
	   categoryHolder.deleteButton =(ImageView)vi.findViewById(R.id.delete);  //Delete
	   
	   // Tagged once at inflation, so recycled rows keep their original position value.
	   categoryHolder.deleteButton.setTag(position);
	   categoryHolder.deleteButton.setOnClickListener(new CategoryDeleteListener(this));
	   
	   categoryHolder.priceView.setGravity(Gravity.RIGHT);
	   
	   vi.setTag(categoryHolder); // store it for reuse
	  }
	  else {
		  categoryHolder = ( CategoryHolder) vi.getTag();
	  }
		  
	  // Logs and continues on a JSON error so the rest of the list still renders.
	  try {
       bindRow(categoryHolder, items.getJSONObject(position),position+1);
      } catch (JSONException e) {
       Log.e("Error in element", e.toString() );
      }
	  
	     if (Build.VERSION.SDK_INT >= 14) {
			  com.dd.animation.PropertyAnimators.flipInXNeg90(vi, position, lastPosition);
		  }
		  	
		  else
		  {
			  com.dd.animation.LegacyAnimators.cardsIn(vi, position, lastPosition);
	           }
        // Updated after the animator calls so they receive the previous position.
        lastPosition=position;
   return vi;
  }

}
