/*
 * Inflates a key/value text row with a red-dot label and fills it from keyValueStyle XML
 * attributes. The trailing arrow on the value text is switched through showIndex. That method
 * keeps the current state in a field, so it only touches the drawable when the state actually
 * changes. The weight is only stored and returned by this class.
 */
package com.evmebex.android.me.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewDebug;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.zalritix.android.R;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.widgets.RedDotLabelView;

public class KeyValueView extends LinearLayout {

    public TextView key;
    public TextView value;
    public RedDotLabelView redDotLabelView;
    /**
     * Starts as true, so the constructor's showIndex(true) call changes nothing and the value's
     * drawables stay as the layout inflated them.
     */
    public boolean showIndex = true;
    public int mWeight = 1;


    public KeyValueView(Context context) {
        this(context, null);
    }

    public KeyValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_key_value, this);
        key = (TextView) findViewById(R.id.key);
        value = (TextView) findViewById(R.id.value);
        redDotLabelView = findViewById(R.id.redDotLabelView);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.keyValueStyle);
        try {
            // attribute indices: 0 key text, 3 value text, 1 show index, 4 weight
            String keyText = typedArray.getString(0);
            String valueText = typedArray.getString(3);
            boolean showIndex = typedArray.getBoolean(1, true);
            // Falls back to 1 when the XML gives no weight.
            mWeight = typedArray.getInt(4, 1);
            key.setText(keyText);
            value.setText(valueText);
            showIndex(showIndex);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }


    }

    @ViewDebug.CapturedViewProperty
    public CharSequence getText() {
        return value.getText();
    }

    public int getWeight() {
        return mWeight;
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setRedDotLabelViewVisiable(int visiable) {
        redDotLabelView.setVisibility(visiable);
    }

    /**
     * 设置显示的内容
     */
    public void setText(CharSequence charSequence) {
        value.setText(charSequence);
    }

    public void setText(@StringRes int resStr) {
        value.setText(resStr);
    }

    public void setWeight(int mWeight) {
        this.mWeight = mWeight;
    }

    /**
     * 是否显示指示标志
     */
    public void showIndex(boolean showIndex) {
        if (this.showIndex != showIndex) {
            // Turning the arrow on loads the gray right arrow through the application context;
            // turning it off passes null. All four compound drawables are replaced, so any left,
            // top or bottom drawables on the value text are cleared as well.
            Drawable drawable = showIndex ? ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.icon_arrow_right_gray) : null;
            value.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            this.showIndex = showIndex;
        }
    }
}
