/*
 * Row entrance effects for API 14 and above, built on View.animate(). Each routine first writes a
 * start state straight onto the view's properties, then animates them back to rest values such as
 * x 0, scale 1 and rotation 0. These properties persist on the view, so every routine must end at
 * those rest values or a recycled row would keep the offset. The direction usually comes from
 * comparing position with the previously bound lastPosition.
 */
package com.dd.animation;

import android.view.View;

public class PropertyAnimators {
	
	public static void fadeIn(View view) 
	{
		view.setAlpha(0f);
		view.animate().alpha(1f).start();
	}
	
	public static void slideIn(View view,int screenWidth) 
	{
		
		// Puts the row one screen width to the left of its parent's edge; x is absolute, so the
		// row always ends at x 0.
		view.setX(-screenWidth);
		view.animate()
			.x(0f)
			.start();
	}
	
	public static void flipIn(View view, int position,int lastPosition) 
	{
		// Only the X scale and the rotations are set here, matching the values animated back
		// below.
		view.setScaleX(0.5f);
		if (position > lastPosition)
		{
			// Rotation about Y always starts at -90; only the sign of the X rotation follows the
			// direction.
			view.setRotationX(-90);
			view.setRotationY(-90);
		}
		else
		{
			view.setRotationX(90);
			view.setRotationY(-90);
		}
			
		view.animate()
			.rotationX(0f)
			.rotationY(0f)
			.scaleX(1f)
			.start();
	}
	
	public static void rotateSlideIn(View view,int position,int lastPosition,int screenWidth) 
	{
		view.setScaleX(0.5f);
		// Forward, for example position 8 after 7, starts turned 90 degrees and one screen width
		// to the left. The first call, with both values at 0, takes the else branch and enters
		// from the right at -90.
		if (position > lastPosition)
		{
			view.setRotation(90);
			view.setX(-screenWidth);
		}
		else
		{
			view.setRotation(-90);
			view.setX(screenWidth);
		}		
		
		view.animate()
			.rotation(0f)
			.x(0f)
			.scaleX(1f)
			.start();
	}
	
	public static void zoomIn(View view) 
	{
		view.setScaleY(0);
		view.setScaleX(0);
		
		view.animate()
			.scaleY(1f)
			.scaleX(1f)
			.start();
	}
	
	public static void slideInAlternating(View view,int position,int screenWidth) 
	{
		
		view.setScaleX(0.5f);
		// Even positions start on the left and odd ones on the right, so neighbouring rows come in
		// from opposite sides.
		if (position % 2 == 0)
			view.setX(-screenWidth);
		else
			view.setX(screenWidth);
		
		view.animate()
			.x(0f)
			.scaleX(1f)
			.start();
	}
	
	public static void rotateInX180(View view,int position,int lastPosition)
	{
		
		view.setScaleX(0.5f);
		// Mirror of rotateInXNeg180: scrolling forward starts at 180 degrees about the X axis,
		// scrolling backward at -180.
		if (position > lastPosition)
			view.setRotationX(180);
		else
			view.setRotationX(-180);

		view.animate()
			.rotationX(0f)
			.scaleX(1f)
			.start();
	}
	
	public static void rotateInXNeg180(View view, int position,int lastPosition)
	{
		

		view.setScaleX(0.5f);
		if (position > lastPosition)
			view.setRotationX(-180);
		else
			view.setRotationX(180);
		
		view.animate()
			.rotationX(0f)
			.scaleX(1f)
			.start();
	}
	
	public static void flipInX90(View view, int position,int lastPosition)
	{
		view.setScaleX(0.5f);

		// Forward starts at -90 degrees about X; flipInXNeg90 uses the opposite signs.
		if (position > lastPosition)
			view.setRotationX(-90);
		else
			view.setRotationX(90);

		view.animate()
			.rotationX(0f)
			.scaleX(1f)
			.start();
	}
	
	public static void flipInXNeg90(View view, int position,int lastPosition)
	{
		view.setScaleX(0.5f);

		if (position > lastPosition)
			view.setRotationX(90);
		else
			view.setRotationX(-90);
		
		view.animate()
			.rotationX(0f)
			.scaleX(1f)
			.start();
	}
	
}
