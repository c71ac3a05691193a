/*
 * Shows text messages one at a time in a banner that slides down into this layout and back up.
 * show(String) appends to a FIFO queue, and the private show() attaches the one reused banner and
 * posts DISMISS 3 seconds later. dismiss() removes the banner and posts SHOW 500 ms later while
 * texts remain, so a single Handler drives the whole cycle.
 */
package com.evmebex.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.common.R;

import java.util.LinkedList;

public class TopToastView extends RelativeLayout {

	public final static int SHOW = 2;
	public final static int DISMISS = 3;
	
	/**
	 * Inflated once and reused for every message; having a parent is what marks a banner as on
	 * screen.
	 */
	public View root;
	
	public TextView msg;
	
	/**
	 * Built with no Looper argument, so it runs messages on the thread that constructed the view,
	 * where the queue and child views are touched.
	 */
	public Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
			if (SHOW == what) {
				show();
			} else if (DISMISS == what) {
				dismiss();
			}
		}
		
	};
	
	public LinkedList<String> msgs;
	
	public int height;
	
	public TopToastView(Context context) {
		super(context);
		init();
	}

	public TopToastView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TopToastView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		msgs = new LinkedList<String>();
		int statusbarHeight = DeviceUtils.getStatusBarHeight(getContext());
		// Slide distance, for example: a 60 px status bar plus 20 dp converting to 60 px gives
		// 60*2+60 = 180 px.
		height = statusbarHeight * 2 + DeviceUtils.dip2px(getContext(), 20);
		int subHeight = DeviceUtils.dip2px(getContext(), 4);
		root = LayoutInflater.from(getContext()).inflate(R.layout.toast_top_view, null);
		msg = (TextView) root.findViewById(R.id.toast_txt);
		root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Top padding gains 4 dp and bottom loses it: a 60 px status bar with 4 dp = 12 px gives
		// 72 px above and 48 px below.
		msg.setPadding(statusbarHeight, statusbarHeight + subHeight, statusbarHeight, statusbarHeight - subHeight);
		LayoutTransition lt = new LayoutTransition();
		// height must be set before this point because the animators read it when they are built.
		lt.setAnimator(LayoutTransition.APPEARING, getAppearingAnimation());
		lt.setDuration(LayoutTransition.APPEARING, 300);
		lt.setStartDelay(LayoutTransition.APPEARING, 0);
		lt.setAnimator(LayoutTransition.DISAPPEARING, getDisappearingAnimation());
		lt.setDuration(LayoutTransition.DISAPPEARING, 300);
		lt.setStartDelay(LayoutTransition.DISAPPEARING, 0);
		setLayoutTransition(lt);
	}
	
	private Animator getAppearingAnimation() {
		AnimatorSet as = new AnimatorSet();
		as.playTogether(ObjectAnimator.ofFloat(null, "translationY",  -height, 0));
		return as;
	}
	
	private Animator getDisappearingAnimation() {
		AnimatorSet as = new AnimatorSet();
		as.playTogether(ObjectAnimator.ofFloat(null, "translationY",  0, -height));
		return as;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops queued texts and pending SHOW/DISMISS so no queued step runs after the view is
		// detached.
		msgs.clear();
		handler.removeMessages(SHOW);
		handler.removeMessages(DISMISS);
	}

	/**
	 * 设置背景颜色
	 *
	 * @param color
	 */
	public void setBackground(int color){
		if(msg != null){
			msg.setBackgroundColor(color);
		}
	}

	/**
	 * 显示消息
	 */
	public void show(String mes) {
		if (StringUtils.isEmptyOrNullStr(mes)) {
			return;
		}
		msgs.add(mes);
		show();
	}

	/**
	 * 显示消息
	 */
	private void show() {
		// While a banner is up the new text stays queued until dismiss() posts SHOW again.
		if (root == null || null != root.getParent()) {
			return;
		}
		if (null == msgs || msgs.isEmpty()) {
			return;
		}
		String mess = msgs.getFirst();
		msgs.removeFirst();
		msg.setText(mess);
		addView(root);
		handler.sendEmptyMessageDelayed(DISMISS, 3000);
	}

	/**
	 * 消失动画
	 */
	private void dismiss() {
		removeAllViews();
		if (null != msgs && !msgs.isEmpty()) {
			// The 500 ms gap is longer than the 300 ms slide-out, so the next banner enters after
			// the old one has left.
			handler.sendEmptyMessageDelayed(SHOW, 500);
		}
	}

}
