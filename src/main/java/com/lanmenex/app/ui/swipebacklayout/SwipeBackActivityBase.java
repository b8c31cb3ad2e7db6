package com.lanmenex.app.ui.swipebacklayout;

public interface SwipeBackActivityBase {
	/**
	 * @return the SwipeBackLayout associated with this activity.
	 */
	public abstract SwipeBackLayout getSwipeBackLayout();

	/**
	 * Passing true allows the swipe-back gesture for this activity and false turns it off.
	 */
	public abstract void setSwipeBackEnable(boolean enable);

	public abstract void scrollToFinishActivity();

}
