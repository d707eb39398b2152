/*
 * Row entrance effects built from the view Animation classes, used by AnimationAdapter below API
 * 14. Each routine builds an animation or a set, gives it 300 ms and starts it on the view. These
 * animations change only how the view is drawn, so its real position, scale and rotation are
 * untouched and a recycled row needs no reset.
 */
package com.dd.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class LegacyAnimators {

	public static void fadeIn(View view) 
	{
		AlphaAnimation alpha = new AlphaAnimation(0f, 1f);

		alpha.setDuration(300);

		view.startAnimation(alpha);
	}
	
	public static void slideIn(View view,int screenWidth) 
	{
		TranslateAnimation translate = new TranslateAnimation(-screenWidth, 
				0, 0f, 0f);

		translate.setDuration(300);

		view.startAnimation(translate);
	}
	
	public static void slideInAlternating(View view,int position,int screenWidth) 
	{
		// The set shares one interpolator, and the duration set on it below overrides the
		// children's, so both parts run together for 300 ms.
		AnimationSet set = new AnimationSet(true);

		// Width grows from half to full around the default pivot at the left edge, while the
		// height scale stays at 1.
		ScaleAnimation scale = new ScaleAnimation(0.5f, 1.0f, 1.0f, 1.0f);
		// Even positions enter from the right and odd ones from the left; for example, position 3
		// starts one screen width to the left. PropertyAnimators uses the opposite sides.
		if (position % 2 == 0)
			set.addAnimation(new TranslateAnimation(screenWidth, 
					0, 0f, 0f));
		else
			set.addAnimation(new TranslateAnimation(-screenWidth, 
					0, 0f, 0f));

		set.addAnimation(scale);
		set.setDuration(300);
		view.startAnimation(set);
	}
	
	public static void rotateSlideIn(View view,int position,int lastPosition,int screenWidth) 
	{
		AnimationSet set = new AnimationSet(true);

		RotateAnimation rotate = null;
		TranslateAnimation translate = null;
		ScaleAnimation scale = new ScaleAnimation(0.5f, 1.0f, 1.0f, 1.0f);

		// Compares with the previously bound position. Moving forward rotates from 90 degrees and
		// slides in from the left; otherwise it rotates from -90 and slides in from the right.
		if (position > lastPosition)
		{
			rotate = new RotateAnimation(90f, 0f);
			translate = new TranslateAnimation(-screenWidth, 
					0, 0f, 0f);
		}
		else
		{
			rotate = new RotateAnimation(-90f, 0f);
			translate = new TranslateAnimation(screenWidth, 
					0, 0f, 0f);
		}		

		set.addAnimation(scale);
		set.addAnimation(translate);
		set.addAnimation(rotate);

		set.setDuration(300);

		view.startAnimation(set);
	}
	
	public static void zoomIn(View view) 
	{
		// Relative pivots of 0.5 grow the row from its centre rather than from its top-left
		// corner.
		ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		scale.setDuration(300);

		view.startAnimation(scale);
	}
	
	public static void reverseFlyIn(View view, int position,int lastPosition)
	{

	}
	
	public static void flyIn(View view, int position,int lastPosition)
	{

	}
	
	public static void flipIn(View view, int position,int lastPosition)
	{

	}
	
	public static void cardsIn(View view, int position,int lastPosition)
	{

	}
	
	public static void twirlIn(View view, int position,int lastPosition)
	{

	}

}
