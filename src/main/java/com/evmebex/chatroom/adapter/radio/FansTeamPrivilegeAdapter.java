/*
 * Binds each PrivilegeBean to a row built from the layout id given to the constructor, showing the
 * bean's icon loaded by URL and its title as the description text.
 */
package com.evmebex.chatroom.adapter.radio;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.radio.bean.PrivilegeBean;

import app.image.ImageManager;

import java.util.List;

public class FansTeamPrivilegeAdapter extends BaseQuickAdapter<PrivilegeBean, BaseViewHolder> {

    public FansTeamPrivilegeAdapter(int layoutResId, @Nullable List<PrivilegeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PrivilegeBean item) {

        ImageView mImgIcon = helper.getView(R.id.img_icon);
        TextView tv_desc = helper.getView(R.id.tv_desc);

        // Both views are looked up by id on every bind, so the layout passed to the constructor
        // must define img_icon and tv_desc.
        ImageManager.loadUrl(item.getIcon()).load(mImgIcon);
        tv_desc.setText(item.getTitle());
    }
}
