/*
 * Renders each JSON object of a JSONArray as a row with three text parts: doreweblog and doresite
 * in the title, totals and optional two-group figures in the description, and the dates value.
 * bindRow chooses the long or short description from the length of tedadaval and rejects a split
 * of fewer than four fields with a JSONException that getView logs. getView reuses rows through
 * LotteryHolder and animates each against the previous position.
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
import android.widget.TextView;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LotteryStatsAdapter  extends BaseAdapter{

	private Activity activity;
	private JSONArray items;
	
	private static LayoutInflater inflater = null;
	private AnimationType2 animation;
	private int lastPosition;
	
	public LotteryStatsAdapter(Activity act, JSONArray items) {
		  activity=act;
		  this.items = items;
		  inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 }
	
	public void setAnimation(AnimationType2 animation) {
        this.animation = animation;
    }
	
	/**
	 * No row number is shown here; every key read must exist or getString throws.
	 */
	public void bindRow(LotteryHolder holder, JSONObject item) throws JSONException {
        Spanned input =  Html.fromHtml(
		 		 		
		 		" دوره وبلاگ " + "<font color='#ff9d0f'>"+item.getString("doreweblog")+"<br>"   +  
		 		
		 		"</font> دوره سایت " + "<font color='#ff99dd'>"+item.getString("doresite")+"</font><br>");
			 	
	  	
		holder.titleView.setText(input);
		Spanned inputj;
		// The test counts characters, so a tedadaval of 12345 takes the short form and 3,50000 the
		// long one. The long form joins tedadaval and tedaddovom with a comma: 3,50000 and 12,8000
		// give 3,50000,12,8000, split into 3, 50000, 12 and 8000.
		if(item.getString("tedadaval").toString().length() >5) { //string is long and shows 2 stages	
		String tadad= (item.getString("tedadaval").toString()+","+item.getString("tedaddovom").toString()).trim(); 
		// Fewer than four parts throws JSONException, which getView logs like a missing key.
		String[] spl= tadad.split(",");
		// split drops trailing empty strings, so 3,500 joined with an empty tedaddovom gives
		// 3,500, and only two parts, failing this check. trim strips only the ends, so spaces
		// beside inner commas stay in the parts.
		if (spl.length < 4) throw new JSONException("Expected four comma-separated fields: " + tadad);
		 // spl[0] and spl[1] fill the first group line, spl[2] and spl[3] the second; any parts
		 // beyond the fourth are ignored.
		 inputj =  Html.fromHtml(
			 		
			 		" مبلغ هدیه کل " + "<font color='red'> " + item.getString("mablaghkol") 
			 		+"</font> تومان " + " تعداد کل فرمها " + "<font color='blue'> " +   item.getString("tedadkol") +"</font>"+"<br>"+
			 		
			 		 " تعداد نفرات اول " + "<font color='blue'> " +   spl[0] +"</font>"+ "سهم و مبلغ هدیه هر سهم " + "<font color='blue'> " +   spl[1] +"</font>"+ " تومان " +"<br>"+
			 		
			 		" تعداد نفرات دوم " + "<font color='blue'> " +   spl[2]+"</font>" + "سهم و مبلغ هدیه هر سهم " + "<font color='blue'> " +   spl[3] +"</font>"+ " تومان "
			 		);		 		  	
		}
		else
		{
			// Short form: only mablaghkol and tedadkol, with no group lines.
			inputj =  Html.fromHtml(
			 		
			 		" مبلغ هدیه کل " + "<font color='red'> " + item.getString("mablaghkol") 
			 		+"</font> تومان " + " تعداد کل فرمها " + "<font color='blue'> " +   item.getString("tedadkol") +"</font>"
			 		);
		}
		
		holder.descriptionView.setText(inputj);
		
		DecimalFormat decimalFormat = new DecimalFormat();
		decimalFormat.setDecimalSeparatorAlwaysShown(false);

		Spanned input1 = Html.fromHtml(
				 		"تاریخ"+":"+"<font color='#ff9900'>"+
				item.getString("dates")+	 "</font>"
				);
		
        holder.dateView.setText(input1);
 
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
		 final LotteryHolder lotteryHolder;
	 
	  // Rows from this layout have no delete icon, so no click listener is attached here.
	  if (convertView == null){
		  vi = inflater.inflate(R.layout.podcastlistphotokol_row, null);
	   lotteryHolder = new LotteryHolder();
	   lotteryHolder.titleView =(TextView)vi.findViewById(R.id.tv_title);
	   lotteryHolder.descriptionView =(TextView)vi.findViewById(R.id.tv_short_description);
	   lotteryHolder.dateView =(TextView)vi.findViewById(R.id.tv_date); // date
	   lotteryHolder.priceView =(TextView)vi.findViewById(R.id.tv_price);
	   
	   
	   lotteryHolder.priceView.setGravity(Gravity.RIGHT);
	   
	   
	   vi.setTag(lotteryHolder); // store it for reuse
	  }
	  else {
		lotteryHolder = (LotteryHolder) vi.getTag();
	  }
	 
	  // This includes the four-field check: a short split is logged here like a missing key, and
	  // the row is still returned.
	  try {
       bindRow(lotteryHolder, items.getJSONObject(position));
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
        // Set after the animators read it, so they see the previous position.
        lastPosition=position;
   return vi;
  }
	
}//end Lottery adapter
