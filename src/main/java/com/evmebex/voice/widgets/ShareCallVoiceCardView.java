/*
 * A share card that shows two user avatars over a background image. Inflating attaches the card
 * layout directly to this view. setAvatarLeft also applies a background whose URL is read from
 * MMKV. It is used only if that file is already in the local resource cache, so the background
 * appears once the left avatar is set.
 */
package com.evmebex.voice.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.voice.R;

import app.cache.MmkvHelper;
import app.velnedor.CpResources;
import app.image.loader.ImageDisplayHelper;

import java.io.File;

public class ShareCallVoiceCardView extends RelativeLayout {
	public Context mContext;

	public ImageView ivUserAvatarLeft;
	public ImageView ivUserAvatarRight;
	public ImageView bgCard;

	public ShareCallVoiceCardView(Context context) {
		this(context, null);
	}

	public ShareCallVoiceCardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The other constructors delegate here, so initView runs once for every construction path.
	 */
	public ShareCallVoiceCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_call_voice_share, this);
		// A transparent background lets the layout's own card image show through.
		this.setBackground(ResUtil.getDrawable(R.color.transparent));

		bgCard = view.findViewById(R.id.bgCard);
		ivUserAvatarLeft = view.findViewById(R.id.ivUserAvatarLeft);
		ivUserAvatarRight = view.findViewById(R.id.ivUserAvatarRight);


	}

	public void setAvatarLeft(String avatar, String userId) {
		initBgImage();
		ImageDisplayHelper.getInstance().displayUserImageOrDefault(ivUserAvatarLeft, avatar, userId);
	}

	/**
	 * Nothing is loaded when the stored key is empty, the URL is not cached, or no cached file is
	 * returned; the transparent drawable serves as both placeholder and error image.
	 */
	private void initBgImage() {
		String mUrl = MmkvHelper.getStringOrDefault("key_sp_voice_call_share_bg", "");
		if (!StringUtils.isEmpty(mUrl) && CpResources.isCached(mUrl)) {
			File softFile = CpResources.getCachedFile(mUrl);
			if (softFile != null) {
				ImageDisplayHelper.getInstance().displayFile(softFile, bgCard, R.drawable.trans, R.drawable.trans);
			}
		}

	}


	/**
	 * Unlike setAvatarLeft, this does not reload the background.
	 */
	public void setAvatarRight(String avatar, String userId) {
		ImageDisplayHelper.getInstance().displayUserImageOrDefault(ivUserAvatarRight, avatar, userId);
	}
}
