package com.welviro.view;

/*
 * کلاسی برای فراخوانی  برای ایجاد گوش بری خاتمه نقل و انتقال
 */
class CircleRotationListener implements com.b.a.b_2 {
	final CircleLayout layout;
	private boolean finished;

	CircleRotationListener(final CircleLayout layout) {
		this.layout = layout;
		finished = false;
	}
	
	@Override
	public void a(final com.b.a.a_2 animation) {
	}
	
	@Override
	public void b(final com.b.a.a_2 animation) {
	}
	
	@Override
	public void c(final com.b.a.a_2 animation) {
		// finished is set only in d(); once d() has run, c() no longer notifies. The selected view
		// must be non-null here.
		if(!finished && (layout.rotationFinishedListener != null)) {
			CircleImageView cview = (CircleImageView)layout.getSelectedView();
			layout.rotationFinishedListener.onRotationFinished(cview, cview.getName());
		}
	}
	
	@Override
	public void d(final com.b.a.a_2 animation) {
		finished = true;
	}

}
