package com.welviro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.games.zabin.ViewAttributeIds;

/*
 * کلاسی برای تعیین مقادیر ظاهری دکمه های رادیویی گردون
 */
public class CircleImageView extends ImageView {
	
	/* متغیر حاوی زاویه تصویر دگمه */
	private float angle = 0;
	
	/* متغیر حاوی مکان نمای دگمه */
	private int position = 0;
	
	/* متغیر حاوی نام نمای دگمه */
	private String name;
	
	/* سازنده  کلاس */
	public CircleImageView(final Context context) {
		this(context, null);
	}
	
	/* سازنده کلاس */	
	public CircleImageView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/* سازنده کلاس */	
	public CircleImageView(final Context context, final AttributeSet attrs, final int style) {
		super(context, attrs, style);
		// The name comes from styled attribute index 0. It stays null without attrs or when that
		// attribute is unset.
		if (attrs != null) {
			final TypedArray arr = getContext().obtainStyledAttributes(attrs, ViewAttributeIds.CircleImageView);
			name = arr.getString(0);
		}
	}

	/* متد تعیین گر زاویه تصویر */	
	public float getAngle() {
		return angle;
	}

	/* متد تعیین گر مکان نمای دگمه */
	public int getPosition() {
		return position;
	}

	/* متد تعیین گر درج نام دکمه */
	public String getName() {
		return name;
	}

	/**
	 * CircleLayout writes angle and position during layout. Position is the child index, which
	 * getSelectedView passes to getChildAt.
	 */
	public void setAngle(final float angle) {
		this.angle = angle;
	}
	
	public void setName(final String name) {
		this.name = name;
	}
	
	public void setPosition(final int position) {
		this.position = position;
	}
}
