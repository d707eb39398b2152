/*
 * Arranges its visible children in an evenly spaced grid of equal cells. onMeasure sizes every
 * visible child to the largest measured width and height and stores those maxima in fields.
 * onLayout reads those fields to choose the column count whose horizontal and vertical gaps come
 * closest, so it depends on a measure pass having run first. Children marked GONE are skipped in
 * both passes and take no cell.
 */
package com.games.zabin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class DashboardLayout extends ViewGroup {

	private int maxChildWidth;
	private int maxChildHeight;
	
	public DashboardLayout(Context context) {
		super(context, null);
		this.maxChildWidth = 0;
		this.maxChildHeight = 0;
	}
	
	public DashboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		this.maxChildWidth = 0;
		this.maxChildHeight = 0;
	}
	
	public DashboardLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.maxChildWidth = 0;
		this.maxChildHeight = 0;
	}

	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	    final int width = r - l;
	    final int height = b - t;

	    final int count = getChildCount();

	    int visible_count = 0;

	    for (int ii = 0; ii < count; ii++) {
	        final View child = getChildAt(ii);
	        if (child.getVisibility() != View.GONE)
	            visible_count++;
	    }
	    // Returning when no child is visible also keeps columns and rows from being zero in the
	    // divisions below.
	    if (visible_count == 0)
	        return;

	    int ww = width;
	    int wh = height;
	    // Starts at Integer.MAX_VALUE so that the first column count tried becomes the baseline.
	    int best_fit = Integer.MAX_VALUE;
	    
	    int columns = 0;
	    int rows = 0;
	    int hpadding = 0;
	    int vpadding = 0;
	    // Match width/height according to chil height/width
	    for (int cols = 1; true; cols++) {
	        int rs = (visible_count-1)/cols+1; // ceil
	        int hp = (ww-cols*maxChildWidth)/(cols+1);
	        int vp = (wh-rs*maxChildHeight)/(rs+1);
	        int dist = Math.abs(vp-hp);
	        // Grids with empty cells get a tenfold penalty, so column counts that fill every cell
	        // are preferred.
	        if (cols*rs!=visible_count)
	            dist*=10;
	        if (dist >= best_fit) {
	            // the previous column count fitted better
	            columns = cols - 1;
	            rows = (visible_count-1)/columns+1;
	            hpadding = (ww-maxChildWidth*columns)/(columns+1);
	            vpadding = (wh-maxChildHeight*rows)/(rows+1);
	            break;
	        }
	        // Once every child fits in a single row, more columns cannot help, and this also ends
	        // the loop.
	        if (rs == 1) {
	            columns = cols;
	            rows = rs;
	            hpadding = hp;
	            vpadding = vp;
	            break;
	        }
	        best_fit = dist;
	    }
	    
	    // Save padding
	    hpadding = Math.max(0, hpadding);
	    vpadding = Math.max(0, vpadding);
		
	    // # space = #of childs + 1
	    int itemWidth = (width - (columns+1)*hpadding) / columns;
	    int itemHeight = (height - (rows+1)*vpadding) / rows;

	    int row = 0;
	    int col = 0;
	    int visibleIndex = 0;
	    
	    for (int ii = 0; ii < count; ii++) {
	        final View child = getChildAt(ii);
	        if (child.getVisibility() != View.GONE) {
	            
	            // Visible children fill the grid row by row. For example, the fourth visible child
	            // in a 2x2 grid with gaps of 100 gets row 1 and column 1, with a left and top of
	            // 300.
	            row = visibleIndex / columns;
	            col = visibleIndex % columns;
	            
	            int old_left = col*itemWidth + (col+1)*hpadding;
	            int old_top = row * itemHeight + (row+1)*vpadding;
	            
	            // With zero gaps the last column and row stretch to width and height, so rounding leaves no
	            // strip. These are child-relative values.
	            child.layout(old_left, 
	            			 old_top, 
	            			 (hpadding==0 && col==columns-1) ? width : old_left + itemWidth,
	            			 (vpadding==0 && row==rows-1) ? height : old_top + itemHeight);
	            visibleIndex++;
	            
	        }
	    }
	}
	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    maxChildWidth = 0;
	    maxChildHeight = 0;
	    
	    final int count = getChildCount();
	    
	    final int width = MeasureSpec.getSize(widthMeasureSpec);
	    
	    int maxHeight = MeasureSpec.getSize(widthMeasureSpec);
		    
	    // In the first pass, each child is measured at most as large as the given width, to find
	    // the largest natural size.
	    final int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
		final int heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
	    
	    for (int ii = 0; ii < count; ++ii) {
	        final View child = getChildAt(ii);
	        if (child.getVisibility() != View.GONE) {
	            child.measure(widthSpec, heightSpec);
	            maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
	            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
	        }
	    }
	    
	    // The second pass forces every visible child to exactly that largest size, so all cells
	    // match.
	    final int widthSpec2 = MeasureSpec.makeMeasureSpec(maxChildWidth, MeasureSpec.EXACTLY);
	    final int heightSpec2 = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
	    
	    for (int ii = 0; ii < count; ++ii) {
	        final View child = getChildAt(ii);
	        if (child.getVisibility() != View.GONE) {
	            child.measure(widthSpec2, heightSpec2);
	        }
	    }
	    // Requests the size of one cell, adjusted by resolveSize to the parent's specs; onLayout
	    // then fits the whole grid into whatever size it is given.
	    setMeasuredDimension(resolveSize(maxChildWidth, widthMeasureSpec), resolveSize(maxChildHeight, heightMeasureSpec));
	}

}
