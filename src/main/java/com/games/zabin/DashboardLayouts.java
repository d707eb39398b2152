/*
 * Lays out every child that is not GONE in a grid of equal cells. onMeasure runs first: it
 * measures each child and keeps the largest width and height in maxChildWidth and maxChildHeight,
 * then measures every child again at exactly that size. onLayout reads those two fields to pick a
 * column count whose horizontal and vertical gaps come out closest. It then places children row by
 * row, each row a fixed zoomHeight tall.
 */
package com.games.zabin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class DashboardLayouts extends ViewGroup {
  
	

	  public DashboardLayouts(Context context) {
	    super(context,null);
	  }

	  public DashboardLayouts(Context context, AttributeSet attrs) {
	    super(context, attrs,0);
	  }

	  public DashboardLayouts(Context context, AttributeSet attrs,
	      int defStyle) {
	    super(context, attrs,defStyle);
	  }

	  /**
	   * Row height in pixels used by onLayout, whatever height the children measured.
	   */
	  static private final int zoomHeight=110;
	  /**
	   * Written only by onMeasure, so onLayout relies on a measure pass having run first.
	   */
	  private int maxChildWidth = 0;
	  private int maxChildHeight = 0;

	  @Override
	  protected void onLayout(boolean changed, int left, int top, int right,
	      int bottom) {
	    int width  = right-left;
	    int height = bottom-top;

	    int count = getChildCount();

	    // GONE children take no cell, so only visible ones count toward the grid.
	    int realCount=0;
	    for (int i = 0; i < count; i++) {
	      View v = getChildAt(i);
	      if (v.getVisibility() != View.GONE) {
	        realCount++;
	      }
	    }

	    if (realCount == 0) {
	      return;
	    }   
	    
	    int rows = 1;
	    int columns = 1;
	    int gapX = 0;
	    int gapY = 0;

	    // Pick the column count whose horizontal and vertical gaps are closest
	    int cost = Integer.MAX_VALUE;
	    // Tries 1, 2, 3… columns and stops at the first cost that does not improve. Example: width
	    // 400, height 300, cells 100x80, four children. One column costs |(-4)-150| = 154. Two
	    // columns cost |46-66| = 20, which is better. Three columns give 6 slots for 4 children,
	    // so the cost is 21x10 = 210 and the search stops at 2x2.
	    for (int i=1; ; i++) {
	      int curRows=(realCount-1)/i+1;
	      int curGapX = (width - maxChildWidth * i) / (i + 1);
	      int curGapY = (height - maxChildHeight * curRows) / (curRows + 1);

	      int newCost = Math.abs(curGapY - curGapX);
	      if (curRows * i != realCount) {
	        newCost *= 10;
	      }

	      if (newCost < cost) {
	        cost = newCost;
	        columns = i;
	        rows    = curRows;
	        gapX=curGapX;
	        gapY=curGapY;
	      } else {
	        break;
	      }

	      // A single row cannot improve with more columns, so the search ends here.
	      if(curRows==1)
	        break;
	    }

	    // Negative gaps mean the cells overflow, so they are clamped to zero.
	    gapX=Math.max(0, gapX);
	    gapY=Math.max(0, gapY);

	    // Cell Width
	    int cWidth=(width-gapX*(columns+1))/columns;
	    int cHeight=zoomHeight;

	    int index = 0;
	    for (int i = 0; i < count; i++) {
	      View child = getChildAt(i);
	      if (child.getVisibility() == View.GONE) {
	        continue;
	      }

	      int xpos = index % columns;
	      int ypos = index / columns;

	      int l=gapX+(gapX+cWidth)*xpos;
	      int t=ypos*cHeight;
	      // With no gap, the last column stretches to the parent's right edge. The last row
	      // likewise stretches to the bottom edge.
	      int r=(gapX==0&&xpos==columns-1)?right:l+cWidth;
	      int b=(gapY==0&&ypos==rows-1)?bottom:t+cHeight;
	      child.layout(l, t,r ,b);

	      index++;
	    }
	  }

	  @Override
	  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    maxChildWidth = 0;
	    maxChildHeight = 0;

	    // Both specs are built from the width size, as AT_MOST, so each child reports the size it
	    // would like up to that bound.
	    int width=MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
	    int height=MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
	    int count = getChildCount();
	    for (int i = 0; i < count; i++) {
	      View v = getChildAt(i);
	      if (v.getVisibility() != View.GONE) {
	        v.measure(width, height);
	        maxChildWidth = Math.max(maxChildWidth, v.getMeasuredWidth());
	        maxChildHeight = Math.max(maxChildHeight, v.getMeasuredHeight());
	      }
	    }

	    // Measure again for each child to be exactly the same size.
	    int childWidthMeasureSpec =
	    MeasureSpec.makeMeasureSpec(maxChildWidth, MeasureSpec.EXACTLY);
	    // The second pass forces every visible child to the largest measured size, so all cells
	    // match.
	    int childheightMeasureSpec =
	    MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);

	    for (int i = 0; i < count; i++) {
	      View child = getChildAt(i);
	      if (child.getVisibility() != View.GONE) {
	        child.measure(childWidthMeasureSpec, childheightMeasureSpec);
	      }
	    }

	    // The group asks for one child's size, and resolveSize lets the parent spec override it.
	    setMeasuredDimension(resolveSize(maxChildWidth, widthMeasureSpec),
	      resolveSize(maxChildHeight, heightMeasureSpec));
	  }

	}
