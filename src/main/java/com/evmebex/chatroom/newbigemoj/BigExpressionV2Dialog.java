/*
 * A bottom dialog fragment that hosts a BigEmojiView inflated from its layout. onViewCreated hands
 * the listener given to setListener to that view. onStart sizes the window to the full screen
 * width, 280dp high, at the bottom. onDestroyView clears the listener and makes the view release
 * its adapter and pager. setListener must be called before the view is created, or the listener
 * does not reach the view and its adapter.
 */
package com.evmebex.chatroom.newbigemoj;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.chatroomres.R;

import app.chatroom.bigexpression.BigExpressionAdapter;

public class BigExpressionV2Dialog extends BasicDialogFragment {

    public BigExpressionAdapter.OnExpressionClickListener listener;

    public BigEmojiView emojiView;

    @Override
    public int getResourceId() {
        // Returns 0; the content view comes from onCreateView below.
        return 0;
    }

    @Override
    public String getFragmentTag() {
        return "BigExpressionDialogV2";
    }

    public void setListener(BigExpressionAdapter.OnExpressionClickListener listener) {
        this.listener = listener;
    }

    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            // Needs a non-null activity; the width used is the full display width in pixels.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, DensityUtil.dip2px(280));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assumes the dialog exists here; the transparent window background leaves only the
        // layout's own background visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return inflater.inflate(R.layout.dialog_fragment_big_expression_v2, container);
    }

    @Override
    public void onDestroyView() {
        listener = null;
        if(emojiView != null) {
            // Called directly so the view clears its adapter, listener and pager when this
            // fragment's view is destroyed.
            emojiView.onDetachedFromWindow();
        }
        super.onDestroyView();
        LogUtils.e("BigExpressionDialog===========onDestroyView");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied after super.onStart, when the dialog exists, so the size, gravity and animation
        // set here take effect.
        initDialogStyle();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindEmojiView(view);
    }

    public final void bindEmojiView(View view) {
        // The listener is passed only when the layout contains a view with this id.
        emojiView = view.findViewById(R.id.big_emoji_view);
        if(emojiView != null) {
            emojiView.setListener(listener);
        }
    }
}
