package com.welviro.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.games.zabin.ViewAttributeIds;

/*
 * کلاسی سفارشی برای تعیین مقادیر ظاهری و تنظیمات گردون
 */
public class CircleLayout extends ViewGroup {
	
	/* متغیر برای کنترل کلیک های رویداد */
	OnItemClickListener itemClickListener = null;
	
	/*  متغیر برای کنترل انتخاب رویدادهای  */
	OnItemSelectedListener itemSelectedListener = null;
	
	/* متغیر برای کنترل کلیک بر روی رویداد مرکزی */
	OnCenterClickListener centerClickListener = null;
	
	/* متغیر برای کنترل رویدادهای پایان چرخش */
	OnRotationFinishedListener rotationFinishedListener = null;
	
	/* متغیر برای ذخیره مقدار شعاع نمای گردون */
	private int radius = 0;
	
	/* متغیر برای ذخیره حداکثر عرض زیر نمایی */
	private int maxChildWidth = 0;
	
	/* متغیر برای ذخیره حداکثر ارتفاع زیر نمایی */
	private int maxChildHeight = 0;
	
	/* متغیر برای ذخیره عرض نمای کودک */
	int childWidth = 0;
	
	/* متغیر برای ذخیره ارتفاع نمای کودک  */
	int childHeight = 0;
	
	/* متغیر برای ذخیره پارامتر منظم سازی سرعت */
	int speedFactor = 25;

	/* متغیر برای تعیین موقعیت از کجا شروع شود */
	float angle = 90f;
	
	/* متغیر برای تعیین زاویه آغازین گردون */
	float selectedAngle = 90f;
	
	/* برای بررسی گردون گردان یا خیر */
	boolean rotatable = true;
	
	/* برای بررسی موقعیت قبلی گردون گردان */
	int lastPosition = -1;
	
	/* برای ایجاد نمای مرکزی گردون */
	View centerView = null;
	
	/*  برای ذخیره موقعیت زاویه انتخاب شده گردون */
	int selectedPosition = 0;
	
	/* برای ایجاد بیت مپ گردون گردان */
	private Bitmap sourceBitmap;
	
	/* بیت مپ مقیاس شده گردون گردان */
	private Bitmap scaledBitmap;
	
	/* برای ذخیره پارامترهای مقیاس بندی */
	private Matrix scaleMatrix;
	
	/* متغیر برای ذخیره گرفتن رویداد لمس */
	private GestureDetector gestureDetector;
		
	/* عرض و ارتفاع نما */
	int width, height;
	
	/* نمایشگر مکان لمس  گردون */
	boolean quadrantTouched[];
	
	/* متغیر برای تعیین کنترل چرخش گردون  */
	private ObjectAnimator rotationAnimator;
	
	/* متغیر برای ذخیره زاویه لمس آخر  */
	private double lastTouchAngle;
	
	/* نشان می دهد که گردون با لمس کشیده شده است یا نه */
	private boolean dragging = false;
	
	/* سازنده کلاس */
	public CircleLayout(final Context context) {
		this(context, null);
	}
	
	/* سازنده کلاس */
	public CircleLayout(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/* سازنده کلاس */
	public CircleLayout(final Context context, final AttributeSet attrs, final int style) {
		super(context, attrs, style);
		initAttributes(attrs);
	}

	
	/* متدی برای چرخش گردون به یک مقدار خاص */
	private void rotateBy(final float degrees) {
		angle += degrees;
		layoutChildren();
	}
	
	/* متدی برای انیمیشن چرخش گردون */
	final void animateRotation(final float targetAngle, final long durationInMs) {
		// No new rotation starts while rotationAnimator is non-null and running;
		// cancelAnimation clears it on touch.
		if ((rotationAnimator != null) && rotationAnimator.isRunning()) {
			return;
		}
		
		// Targets within one degree of the current angle are skipped.
		if (Math.abs(angle - targetAngle) < 1.0f)
		{
			return;
		}
		
		rotationAnimator = ObjectAnimator.ofFloat(this, "angle", new float[] { angle , targetAngle });
		rotationAnimator.setDuration(durationInMs);
		rotationAnimator.setInterpolator(new DecelerateInterpolator());
		rotationAnimator.addListener(new CircleRotationListener(this));
		rotationAnimator.start();
	}
	
	/* متدی برای رسیدن نمای بر انتخاب شده به نمای مرکزی گردون  */
	private void rotateViewToCenter(final CircleImageView cview) {
		
		Log.v("View", "rotateViewToCenter");
		if (!rotatable) {
			return;
		}
		// Picks the shorter way round. With selectedAngle 90, a child at 200 gives -110, which
		// becomes 250 and then, being over 180, -110. A child at 300 gives 150.
		float angle2 = selectedAngle - cview.getAngle();
		if (angle2 < 0)
			angle2 += 360f;
		if (angle2 > 180f) {
			angle2 = (-1f) * (360f - angle2);
		}
		angle2 += angle;
		// The default speedFactor of 25 gives 300 ms. A speedFactor of 0 throws
		// ArithmeticException here.
		final long duration = 7500 / speedFactor;
		animateRotation(angle2, duration);
	}
	
	/* متدی برای محاسبه زاویه نقطه لمس نسبت به مرکز */
	private double angleAt(final double x, final double y) {
		
		// Uses centred coordinates with y pointing up, so the result runs counterclockwise in [0,
		// 360). A point straight above the centre gives 90. At the exact centre hypot is 0 and the
		// result is NaN.
		final double x_ = x - width/2d;
		final double y_ = height-y - height/2d;
		
		switch (quadrantOf(x_, y_)) {
		case 2:
		case 3: return 180 - (Math.asin(y_/Math.hypot(x_, y_)) * 180/Math.PI);
		case 4: return 360 + Math.asin(y_/Math.hypot(x_, y_)) * 180/Math.PI;
		default: return Math.asin(y_/Math.hypot(x_, y_)) * 180/Math.PI;
		}
	}
	
	/* متدی برای متوقف کردن انیمیشن چرخش در حال اجرا  */
	private void cancelAnimation() {
		// Nulling rotationAnimator lets animateRotation create a new one on the next snap.
		if ((rotationAnimator != null) && rotationAnimator.isRunning()) {
			rotationAnimator.cancel();
			rotationAnimator = null;
		}
	}
		
	/* متدی برای تعیین ربع مختصات نقطه (x,y) نسبت به مرکز گردون  */
	static int quadrantOf(final double x_, final double y_) {
		// Points on an axis go to the quadrant on the non-negative side: (0,0) is 1, (0,-1) is 4
		// and (-1,0) is 2.
		if (x_ >= 0) {
			return y_ >= 0 ? 1 : 4;
		} else {
			return y_ >= 0 ? 2 : 3;
		}
	}
		
	/* متدی برای جایگشت نمای کودک در ناحیه گردون   */
	private void layoutChildren() {
		// Every child must be a CircleImageView or the cast below throws. GONE children are
		// skipped but still count in the interval, which leaves gaps.
		final int childCount = getChildCount();
		final float intervalAngle = 360f / childCount;
		float angle2 = angle;
		for (int i = 0; i < childCount; i++) {
			// One wrap is enough, since each step adds at most 360.
			if (angle2 > 360f)
				angle2 -= 360f;
			else if (angle2 < 0)
				angle2 += 360f;

			final CircleImageView child = (CircleImageView) getChildAt(i);
			if (child.getVisibility() != GONE) {

				// Screen y grows downward, so angles run clockwise and 90 puts a child directly
				// below the centre. width and height are set in onLayout and onDraw, so they are 0
				// before the first layout.
				final int l = Math.round((float) (width / 2 - childWidth / 2 + radius
						* Math.cos(Math.toRadians(angle2))));
				final int t = Math.round((float) (height / 2 - childHeight / 2 + radius
						* Math.sin(Math.toRadians(angle2))));

				child.setAngle(angle2);

				final float diff = Math.abs(angle2 - selectedAngle);
				// A child is selected within half an interval of selectedAngle, including across
				// the 0/360 wrap. With four children the interval is 90, so at selectedAngle 90 a
				// child at 120 (diff 30) is selected.
				final boolean onSelectedPosition = (diff < intervalAngle / 2)|| (diff > 360 - intervalAngle / 2);
				if (onSelectedPosition) {
					// The listener fires only when the selected position changes and the layout is
					// rotatable.
					if (selectedPosition != child.getPosition()) {
						selectedPosition = child.getPosition();
						if (itemSelectedListener != null&& rotatable) {
							itemSelectedListener.onItemSelected(child, child.getName());
						}
					}
				}
				child.layout(l, t, l + childWidth, t + childHeight);

				angle2 += intervalAngle;
			}
		}
	}
	
	/* متدی برای  دریافت ماهیت انتخاب شده نمایش  */
	public View getSelectedView() {
		return (selectedPosition >= 0) ? getChildAt(selectedPosition) : null;
	}
	
	/* متدی برای بررسی دریافت ویژگی های گردون گردان   */
	protected void initAttributes(final AttributeSet attrs) {
		gestureDetector = new GestureDetector(getContext(), new CircleGestureListener(this));
		// Five entries, so quadrantOf's 1 to 4 index the array directly; onTouchEvent never sets
		// index 0.
		quadrantTouched = new boolean[] { false, false, false, false, false };
		
		if (attrs != null) {
			final TypedArray arr = getContext().obtainStyledAttributes(attrs, ViewAttributeIds.CircleLayout);

			// Attribute indices are 0 background drawable, 1 start angle, 2 rotatable and 3
			// speedFactor. The selection slot equals the start angle, 90 by default.
			angle = (float) arr.getInt(1, (int) angle);
			selectedAngle = angle;

			speedFactor = arr.getInt(3, speedFactor);
			rotatable = arr.getBoolean(2, rotatable);

			if (sourceBitmap == null) {
				final int resourceID = arr.getResourceId(0, -1);
				if (resourceID != -1)
					sourceBitmap = BitmapFactory.decodeResource(getResources(), resourceID);
			}
			
			arr.recycle();


			if (scaleMatrix == null) {	scaleMatrix = new Matrix(); } 
			else { scaleMatrix.reset(); }
			// A ViewGroup skips onDraw without this, so the background bitmap is drawn only when
			// attrs were given.
			setWillNotDraw(false);
		}
	}
	
	@Override
	protected void onDraw(final Canvas canvas) {
		
		height = getHeight();
		width = getWidth();
		
		if (sourceBitmap != null) {
			// Built once, here because radius is known only after onLayout; later radius changes
			// do not rescale it. The side is (radius + childWidth/4) * 2, so radius 200 and child
			// 133 give 466.
			if (scaledBitmap == null) {
				final float scaleWidth = (float) ((radius+(childWidth/4))*2) / sourceBitmap.getWidth();
				final float scaleHeight = (float) ((radius+(childWidth/4))*2) / sourceBitmap.getHeight();

				scaleMatrix = new Matrix();
				scaleMatrix.postScale(scaleWidth, scaleHeight);

				scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
						sourceBitmap.getWidth(), sourceBitmap.getHeight(),scaleMatrix, false);
			}
			if (scaledBitmap != null) {
				int left = (width - scaledBitmap.getWidth()) / 2;
				int top = (height - scaledBitmap.getHeight()) / 2;
				canvas.rotate(0, width / 2, height / 2);
				canvas.drawBitmap(scaledBitmap, left, top, null);

			}
		}
	}

	
	/* متدی برای تعیین موقعیت زاویه ای کودکان  */
	@Override
	protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {

		final int myWidth = r - l;
		final int myHeight = b - t;
		width = myWidth;
		height = myHeight;

		final int childCount = getChildCount();

		// The radius is a third of the shorter side and children are radius/1.5 square, so 900x600
		// gives radius 200 and children 133.
		radius = myWidth <= myHeight ? myWidth / 3 : myHeight / 3;

		childWidth = (int) (radius /1.5);
		childHeight = (int) (radius /1.5);

		final float intervalAngle = 360f / getChildCount();
		for (int i = 0; i < childCount; i++)
		{
			final CircleImageView child = (CircleImageView) getChildAt(i);
			if (child.getVisibility() != GONE) {

				// onLayout advances angle itself. With all four of four children visible, 90 ends
				// at 450, a whole turn on. With some GONE it ends shifted.
				if (angle > 360)
					angle -= 360f;
				else if ( angle < 0 )
					angle += 360f;

				child.setAngle( angle );
				// position is the child index; selectedPosition and getSelectedView rely on it.
				child.setPosition(i);

				final int childLeft = Math.round((float) ((myWidth / 2 - childWidth / 2)+ radius * Math.cos(Math.toRadians(angle))));
				final int childTop = Math.round((float) ((myHeight / 2 - childHeight / 2)+ radius * Math.sin(Math.toRadians(angle))));

				child.layout(childLeft, childTop, childLeft + childWidth,childTop + childHeight);

				angle += intervalAngle;
			}
		}
	}

	/* متدی برای تعیین دقیق کودکان بر روی صفحه نمایش  */
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		int desiredWidth = 0;
		int desiredHeight = 0;
		maxChildWidth = 0;
		maxChildHeight = 0;
		
		final int widthSize = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
		final int heightSize = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
	
		final int count = getChildCount();
		// Two passes: the first finds the largest child and the second forces every visible child
		// to exactly that size.
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				child.measure(widthSize, heightSize);
				maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
				maxChildHeight = Math.max(maxChildHeight,child.getMeasuredHeight());
			}
		}

		final int maxWidthSpec = MeasureSpec.makeMeasureSpec(
				maxChildWidth, MeasureSpec.EXACTLY);
		final int maxHeightSpec = MeasureSpec.makeMeasureSpec(
				maxChildHeight, MeasureSpec.EXACTLY);
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				child.measure(maxWidthSpec, maxHeightSpec);
			}
		}
		
		desiredWidth += maxChildWidth;
		desiredHeight += maxChildHeight;
		

		// The desired size is only the largest child; resolveSize fits it to the parent's spec.
		final int width = resolveSize(desiredWidth, widthMeasureSpec);
		final int height = resolveSize(desiredHeight, heightMeasureSpec);

		setMeasuredDimension(width, height);
	}

	
	/* متدی برای تعریف حالت های مختلف   */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		if (!isEnabled())
			return false;

		// Every event reaches gestureDetector first, even when rotation is off.
		gestureDetector.onTouchEvent(event);
		if(rotatable)
		{
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				for (int i = 0; i < quadrantTouched.length; i++) {
					quadrantTouched[i] = false;
				}
				// A new touch stops any running snap and clears dragging, so a tap without
				// movement does not snap on ACTION_UP.
				cancelAnimation();					
				lastTouchAngle = angleAt(event.getX(), event.getY());

				dragging = false;
		
				break;
			case MotionEvent.ACTION_MOVE: {
				final double currentAngle = angleAt(event.getX(), event.getY());
				// Subtracting current from last turns the counterclockwise touch angle into the
				// clockwise layout angle, so the ring follows the finger.
				rotateBy((float) (lastTouchAngle - currentAngle));
				lastTouchAngle = currentAngle;

				dragging = true;
				break;
			}
			case MotionEvent.ACTION_UP:
				if (dragging) {
					rotateViewToCenter((CircleImageView) getChildAt(selectedPosition));
				}

				
				break;
			case MotionEvent.ACTION_CANCEL:
				break;
			}
		}

		// Marked on every event, even when rotation is off; the flags are cleared only on
		// ACTION_DOWN.
		int quadrant = quadrantOf((event.getX() - width / 2),
				(height - event.getY()) - height / 2);
		quadrantTouched[quadrant] = true;

		return true;
	}
	
	/* متدی برای تنظیم زاویه گردون و چیدمان دوباره کودکان */
	public void setAngle(final float degrees) {
		// Float % keeps the sign, so angle stays in (-360, 360); layoutChildren normalises it per
		// child.
		this.angle = degrees % 360;
		layoutChildren();
	}
		
	/* متدی خارجی برای  تعریف کنترل کلیک مرکزی  */
	public void setOnCenterClickListener(final OnCenterClickListener onCenterClickListener) {
		centerClickListener = onCenterClickListener;
	}
	
	/* متدی خارجی برای  تعریف کنترل کلیک روی آیتم */
	public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
		this.itemClickListener = onItemClickListener;
	}
	
	/* متدی خارجی برای  تعریف گوش بری رویداد انتخاب شده   */
	public void setOnItemSelectedListener(final OnItemSelectedListener onItemSelectedListener) {
		itemSelectedListener = onItemSelectedListener;
	}
	
	/* متدی خارجی برای  تعریف گوش بری رویداد پایان چرخش */
	public void setOnRotationFinishedListener(final OnRotationFinishedListener onRotationFinishedListener) {
		rotationFinishedListener = onRotationFinishedListener;
	}

}
