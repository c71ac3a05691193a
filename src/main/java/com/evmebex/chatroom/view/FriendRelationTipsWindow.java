/*
 * Shows a one-line relationship tip in a popup above an anchor view. The constructor inflates the
 * content and makes the popup wrap-content and focusable, on a transparent background that closes
 * on outside touches. showRelation builds the text from the nickname and the relation-type label,
 * colours the nickname, and measures the content. It then shows the popup placed above the anchor.
 */
package com.evmebex.chatroom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmebex.android.chatroom.SeatRelation;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionRelationBean;

public class FriendRelationTipsWindow extends PopupWindow {

    public View popupView;
    public TextView contentText;

    @SuppressLint("WrongConstant")
    public FriendRelationTipsWindow(Context context) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_friend_relation_tips, null);

        bindViews(contentView, context);

        setContentView(contentView);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each call replaces the mode, so ADJUST_RESIZE is the one in effect.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public final void bindViews(View contentView, Context context) {
        this.popupView = contentView;
        this.contentText = contentView.findViewById(R.id.content);
    }

    public void showRelation(View anchor, SeatRelation relation) {
        // A popup that is already showing is dismissed first, so it can reappear at the new anchor
        // with the new text.
        if (isShowing()) {
            dismiss();
        }

        String nickname = relation.getNickname();
        // An unknown relation type gives no bean and an empty label, and the placeholder is still
        // filled.
        AuctionRelationBean bean = AuctionRelationBean.getRelationByRelType(relation.getRelationType());
        String typeText = "";
        if (bean != null) {
            typeText = bean.getRelTypeText();
        }
        String text = ResUtil.getString(R.string.chat_room_friend_relation_placeholder, nickname, typeText);

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Only the first occurrence of the nickname is coloured; when indexOf finds nothing, the
        // text stays uncoloured.
        int start = text.indexOf(nickname);
        if (start >= 0) {
            int colorName = StringUtils.formatColorWithString("#14E291", 0);
            ForegroundColorSpan spanName = new ForegroundColorSpan(colorName);
            builder.setSpan(spanName, start, start + nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        StringUtils.fillSafeContent(contentText, builder);

        // 测量
        View contentView = getContentView();
        // The content is measured by hand because its height is needed for the offset before the
        // popup is shown.
        contentView.measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));

        // x puts the popup's left edge 14dp left of the anchor's centre. y lifts it by the anchor
        // height, the popup height and 8dp, so its bottom sits 8dp above the anchor's top. For
        // example, an anchor 100 px tall, a popup 60 px tall and 8dp equal to 24 px give y = -184.
        int x = anchor.getMeasuredWidth() / 2 - DensityUtil.dip2px(14);
        int y = -(anchor.getHeight() + contentView.getMeasuredHeight() + DensityUtil.dip2px(8));

        showAsDropDown(anchor, x, y, Gravity.START);
    }

    public final int toMeasureSpec(int value) {
        // WRAP_CONTENT maps to UNSPECIFIED so the content picks its own size; any other value is
        // treated as an exact size.
        int mode = value == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(value), mode);
    }
}
