/*
 * An indicator button for one expression category: it inflates an icon and a content container and
 * loads the icon from a URL. Click handling and selection are both forwarded to the content
 * container. setOnClick and setSelected store the value in a field and also apply it to the
 * container when it exists.
 */
package com.evmebex.chatroom.newbigemoj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evmebex.chatroomres.R;

import app.image.ImageManager;

public class BigExpressionBtn extends RelativeLayout {

    public ImageView icon;
    public RelativeLayout content;

    public View.OnClickListener clickListener = null;
    public boolean isSelect = false;
    public BigExpressionBtn(Context context) {
        super(context);
        init(context);
    }

    public BigExpressionBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BigExpressionBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化按钮视图
     */
    private void init(@NonNull Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.big_expression_btn, this, true);

        icon = findViewById(R.id.big_expression_image);
        content = findViewById(R.id.big_expression_content);
        // During construction these fields still hold null and false, so the button starts
        // unselected and has no click handler.
        content.setOnClickListener(clickListener);
        content.setSelected(isSelect);
    }

    public void setIcon(String data) {
        if(icon != null) {
            // Loads the URL through ImageManager's default style builder into the icon view.
            ImageManager.loadUrl(data).getStyleBuilder().build().load3(icon);
        }
    }

    public void setOnClick(View.OnClickListener listener) {
        this.clickListener = listener;
        if(content != null) {
            content.setOnClickListener(listener);
        }
    }

    @Override
    public void setSelected(boolean isSelect) {
        this.isSelect = isSelect;
        if(content != null) {
            content.setSelected(isSelect);
        }
    }
}
