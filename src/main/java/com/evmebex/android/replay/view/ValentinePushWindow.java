/*
 * Popup banner that inflates one layout holding both a paired-avatar section and a single-avatar
 * section, wires gestures and two buttons, and shows it full width across the top window. Both
 * buttons run the same action: when headline has a non-empty URL scheme, the gift module is asked
 * to show a tip for it, and if that returns false the gift for that scheme is removed. Gesture
 * events from the root layout are handed to GestureUtils, and the layout's dismiss event closes
 * the popup. dismiss and release share handler and hideTask, cancelling any pending hide task
 * before closing.
 */
package com.evmebex.android.replay.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.main.entity.HeadlineEntity;
import com.evmebex.play.R;
import com.evmebex.widgets.GestureRelativeLayout;
import com.evmebex.widgets.imageview.CircleImageView;
import com.evmebex.widgets.imageview.RoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.widget.GestureUtils;

public class ValentinePushWindow extends PopupWindow {

	public Context context = null;

	public ValentinePushWindow(Context context) {
		super(context);
		this.context = context;
		
		View v = LayoutInflater.from(context).inflate(R.layout.popwin_wishing_well, null);
		
		// The gesture root may be absent from the layout, so the callback is attached only when it
		// is found.
		gestureLayout = (GestureRelativeLayout)v.findViewById(R.id.rl_bg);
		if (gestureLayout != null) {
			gestureLayout.setGestureCallBack(new GestureRelativeLayout.GestureCallBack() {
				
				// Each gesture method passes the callback object itself to GestureUtils, not the
				// popup.
				@Override public void onSwipeUp() {GestureUtils.onSwipeUp(this);}
				@Override public void onSwipeRight() {GestureUtils.onSwipeRight(this);}
				@Override public void onSwipeLeft() {GestureUtils.onSwipeLeft(this);}
				@Override public void onSwipeDown() {GestureUtils.onSwipeDown(this);}
				@Override public void onGestureStart() {GestureUtils.onGestureStart(this);}
				@Override public void onGestureMove(float diffX, float diffY) {GestureUtils.onGestureMove(this, diffX, diffY);}
				@Override public void onGestureEnd() {GestureUtils.onGestureEnd(this);}
				@Override public void onGestureCancel() {GestureUtils.onGestureCancel(this);}
				
				@Override public void onGestureTag(String name) {GestureUtils.onGestureTag(this, name);}
				
				@Override
				public void onDismiss() {
					dismiss();
				}
			});
		}
		
		backgroundImage = (ImageView) v.findViewById(R.id.valentine_bg);
		leftIcon = (CircleImageView) v.findViewById(R.id.valentine_left_icon);
		rightIcon = (CircleImageView) v.findViewById(R.id.valentine_right_icon);
		ringImage = (ImageView) v.findViewById(R.id.valentine_ring);
		leftTitle = (TextView) v.findViewById(R.id.valentine_left_title);
		rightTitle = (TextView) v.findViewById(R.id.valentine_right_title);
		roomButton = (TextView) v.findViewById(R.id.valentine_room);
		roomButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				// Skips everything when headline is null or its URL scheme is empty, so a click
				// then only records the tracking event.
				if (getHeadline(ValentinePushWindow.this) != null && !TextUtils.isEmpty(getHeadline(ValentinePushWindow.this).getUrlScheme())){
					GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
					if (giftModule != null){
						// A false result from showGiftTip means the tip was not shown, and only
						// then is the gift for that scheme removed.
						if (!giftModule.showGiftTip(context, getHeadline(ValentinePushWindow.this).getUrlScheme()))
							giftModule.removeGift(getHeadline(ValentinePushWindow.this).getUrlScheme());
					}
				}
				// Runs whatever the branch above did, so every click is tracked.
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});

		valentineLayout = (RelativeLayout) v.findViewById(R.id.rl_valentine);
		luckyBoxLayout = (LinearLayout) v.findViewById(R.id.ll_LuckyBox);
		avatar = (RoundedImageView) v.findViewById(R.id.iv_avatar);
		nickname = (TextView) v.findViewById(R.id.tv_nickname);
		contentText = (TextView) v.findViewById(R.id.tv_content);

		goRoomButton = (TextView) v.findViewById(R.id.go_room);
		goRoomButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				if (getHeadline(ValentinePushWindow.this) != null && !TextUtils.isEmpty(getHeadline(ValentinePushWindow.this).getUrlScheme())){
					GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
					if (giftModule != null){
						if (!giftModule.showGiftTip(context, getHeadline(ValentinePushWindow.this).getUrlScheme()))
							giftModule.removeGift(getHeadline(ValentinePushWindow.this).getUrlScheme());
					}
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});

		// Kept in a field as well as set as the content view so other code can reach the inflated
		// root.
		this.contentView = v;
		
		setContentView(contentView);
		// Full width and content height make the popup a banner strip rather than a dialog.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setTouchable(true);
		// Not focusable, so the activity underneath keeps key and input focus, and touches outside
		// neither reach the popup nor close it.
		setFocusable(false);
		setOutsideTouchable(false);
		setAnimationStyle(R.style.order_push_popwin_anim);
		// Color 0 is fully transparent, so only the layout's own background shows.
		setBackgroundDrawable(new ColorDrawable(0));
		
	}

	/**
	 * Static accessor so the anonymous click listeners read the current headline at click time
	 * rather than at construction.
	 */
	public static HeadlineEntity getHeadline(ValentinePushWindow window) {
		return window.headline;
	}


	@Override
	public void dismiss() {
		// On API 17 and above, it returns without dismissing when the activity is either
		// destroyed or finishing. Below 17, isDestroyed is unavailable, so isFinishing alone
		// decides.
		if(context instanceof Activity){
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
				if(((Activity) context).isDestroyed()||((Activity) context).isFinishing()){
					return;
				}
			}else {
				if(((Activity) context).isFinishing()){
					return;
				}
			}
		}
		// super.dismiss is reached only while showing, so repeated calls are harmless and a
		// pending hide task is cancelled only when the popup actually closes.
		if (isShowing()) {
			if (hideTask != null && handler != null) {
				handler.removeCallbacks(hideTask);
			}
			super.dismiss();
		}
	}

	/**
	 * Cancels and drops the hide task, then drops the handler, before closing; dismiss finds
	 * handler null afterwards and skips its own cancel, which is already done here.
	 */
	public void release() {
		if (hideTask != null) {
			if (handler != null) {
				handler.removeCallbacks(hideTask);
			}
			hideTask = null;
			
		}
		if (handler != null) {
			handler = null;
		}
		dismiss();
	}
	
	public View contentView;
	public Handler handler;
	public Runnable hideTask;

	public HeadlineEntity headline = null;

	public GestureRelativeLayout gestureLayout;

	public ImageView backgroundImage;
	public CircleImageView leftIcon;
	public CircleImageView rightIcon;
	public ImageView ringImage;
	public TextView leftTitle;
	public TextView rightTitle;
	public TextView roomButton;
	public RelativeLayout valentineLayout;
	public LinearLayout luckyBoxLayout;
	public RoundedImageView avatar;
	public TextView nickname;
	public TextView contentText;
	public TextView goRoomButton;
}
