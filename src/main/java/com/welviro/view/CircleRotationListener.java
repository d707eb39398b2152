package com.welviro.view;

import android.animation.Animator;

/*
 * کلاسی برای فراخوانی  برای ایجاد گوش بری خاتمه نقل و انتقال
 */
class CircleRotationListener implements Animator.AnimatorListener {
	final CircleLayout layout;
	private boolean finished;

	CircleRotationListener(final CircleLayout layout) {
		this.layout = layout;
		finished = false;
	}
	
	@Override
	public void onAnimationStart(final Animator animation) {
	}
	
	@Override
	public void onAnimationRepeat(final Animator animation) {
	}
	
	@Override
	public void onAnimationEnd(final Animator animation) {
		// finished is set only on cancel; once a cancel has run, the end no longer notifies. The selected view
		// must be non-null here.
		if(!finished && (layout.rotationFinishedListener != null)) {
			CircleImageView cview = (CircleImageView)layout.getSelectedView();
			layout.rotationFinishedListener.onRotationFinished(cview, cview.getName());
		}
	}
	
	@Override
	public void onAnimationCancel(final Animator animation) {
		finished = true;
	}

}
