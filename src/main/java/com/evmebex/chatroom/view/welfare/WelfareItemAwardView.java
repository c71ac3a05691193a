/*
 * Row view for a single welfare award: it inflates item_welfare_award into itself and fills an
 * icon, a count and a name from a WelfareGiftBean.
 */
package com.evmebex.chatroom.view.welfare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.welfare.WelfareGiftBean;

import app.image.ImageManager;

public class WelfareItemAwardView extends RelativeLayout {
    public WelfareItemAwardView(Context context) {
        super(context);
        init();
    }

    public WelfareItemAwardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WelfareItemAwardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ImageView mImgIcon;
    public TextView mTvNum;
    public TextView mTvAwardName;

    private void init(){
       // With attachToRoot set to true, root is this view itself, so the lookups below search the
       // freshly inflated children.
       View root = LayoutInflater.from(getContext()).inflate(R.layout.item_welfare_award,this, true);
        mImgIcon = root.findViewById(R.id.img_icon);
        mTvNum = root.findViewById(R.id.tv_num);
        mTvAwardName = root.findViewById(R.id.tv_award_name);
    }

    /**
     * bean must be non-null. The view is made visible on every call, and the count is prefixed
     * with "x", so a num of 3 is shown as "x3".
     */
    public void show(WelfareGiftBean bean){
        setVisibility(View.VISIBLE);
        ImageManager.loadUrl(bean.getImg()).load(mImgIcon);
        mTvNum.setText("x"+bean.getNum());
        mTvAwardName.setText(bean.getName());
    }


}
