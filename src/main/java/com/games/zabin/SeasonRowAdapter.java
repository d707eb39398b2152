/*
 * Supplies list rows from a String[][] in which each inner array is one item. getView fills a
 * recycled or newly inflated row_photokol view with four columns as coloured HTML text, alternates
 * the background by position, and runs an entry animation that compares the current position with
 * the previous one.
 */
package com.games.zabin;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dd.animation.LegacyAnimators;
import com.dd.animation.PropertyAnimators;

import java.util.ArrayList;
import java.util.List;

public class SeasonRowAdapter extends BaseAdapter {

    final private LayoutInflater inflater;
    private Context context;
	/**
	 * Position from the previous getView call, starting at 0; the animators receive it alongside
	 * the current position.
	 */
	private int lastPosition;
    private final List items;
    private int itemCount;
	private PageAnimation listener;
	private String[][] rows;   // this will have all the information in different columns and rows
    final photokol owner;

    public SeasonRowAdapter (photokol owner, Context context,String[][] rows) {

        this.owner = owner;
		this.context = context;
		this.rows = rows;
        inflater = LayoutInflater.from(context);
        items = new ArrayList();
        itemCount = owner.getDisplayWidth(this.context);
    }

    public void setListener(PageAnimation listener) {
		this.listener = listener;
	}

    @Override
    public int getCount() {
        return rows.length;
    }

    /**
     * Returns the position itself as the item rather than the row array.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
   
    
    @Override	 
	public View getView(final int position, View view, ViewGroup parent) { 
		LayoutInflater vi =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    if (view == null)
	    {			
			view =vi.inflate(R.layout.row_photokol, null);     // inflate a new view
	
		}
          	
        TextView name = (TextView) view.findViewById(R.id.row_season_name);   
        
        // Reads columns 0, 1, 3 and 2 in that order, so every row needs at least four entries; a
        // shorter row throws ArrayIndexOutOfBoundsException.
        name.setText(Html.fromHtml(" فرم با سریال "+ 
        		" <font color='red'>"+ rows[position][0].toString()+ "</font>"+
        		"<br>"+
        		" با کد"+ " <font color='blue'>"+ rows[position][1].toString() +"</font>"+
        		"<br>"
        		+ " با امتیاز"+ " <font color='green'>"+ rows[position][3].toString() +"</font>"+
        		  "<br> "+ " و مبلغ"+ " <font color='brown'>  "+ rows[position][2].toString() +"<font>"
        		  + " تومان "
                ));
        
        RelativeLayout root = (RelativeLayout) view.findViewById(R.id.row_season_bg);

        		
        // Set on every call because a recycled view keeps the background of its earlier position;
        // for example, position 3 is odd and gets list_parent_selectorsodd.
        if(position%2 == 0)
        {
        	root.setBackgroundResource(R.drawable.list_parent_selectors);	
        }
        else
        {
        	root.setBackgroundResource(R.drawable.list_parent_selectorsodd);
        }

       		
		
        
        // Both branches receive lastPosition, which is updated only after the animation call, so
        // each comparison is with the previously requested position.
        if(Build.VERSION.SDK_INT >= 14) // animations for 4.0 and above
        {
		PropertyAnimators.flipInXNeg90(view,  position, lastPosition);
        }
        else                           // animations for older versions
        {
  		LegacyAnimators.cardsIn(view,  position, lastPosition);
        }
	  
	   
		this.lastPosition = position; 
		
		
		return view;	
	}
	
}
