package com.evmebex.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 白色标题栏：左侧返回图片/文字，居中标题（或两个并排的标题页签），右侧文字和最多三个图片，底部分割线。
 */
public class TitleBarWhite extends RelativeLayout {
    public static final int DARK_TEXT_COLOR = 0xFF333333;

    public ImageView mLeftImage;
    public TextView mLeftText;
    public TextView mTitleTV;
    public LinearLayout mMiddleTitle2;
    public AppCompatTextView mMiddleTitleTV1;
    public AppCompatTextView mMiddleTitleTV2;
    public TextView mRightText;
    public ImageView mRightImage;
    public ImageView mRightImage2;
    public ImageView mRightImage3;
    public View mTitleBottomLine;

    public TitleBarWhite(Context context) {
        this(context, null);
    }

    public TitleBarWhite(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarWhite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar_white, this, true);
        mLeftImage = findViewById(R.id.title_bar_left_image);
        mLeftText = findViewById(R.id.title_bar_left_text);
        mTitleTV = findViewById(R.id.title_bar_title);
        mMiddleTitle2 = findViewById(R.id.title_bar_middle2);
        mMiddleTitleTV1 = findViewById(R.id.title_bar_middle_title1);
        mMiddleTitleTV2 = findViewById(R.id.title_bar_middle_title2);
        mRightText = findViewById(R.id.title_bar_right_text);
        mRightImage = findViewById(R.id.title_bar_right_image);
        mRightImage2 = findViewById(R.id.title_bar_right_image2);
        mRightImage3 = findViewById(R.id.title_bar_right_image3);
        mTitleBottomLine = findViewById(R.id.title_bar_bottom_line);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setDarkStyle(true);
    }

    /** The bar keeps its own height where its layout leaves the height open (wrap_content). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = getResources().getDimensionPixelSize(R.dimen.title_bar_height) + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 左侧图片的点击，由监听者自己处理返回，返回值只表示是否已处理。
     */
    public interface OnLeftImageClickListener {
        boolean onLeftImageClick();
    }

    /**
     * 返回 true 表示已处理返回；false 时标题栏结束所在的 Activity。
     */
    public interface TitleBarListener extends OnLeftImageClickListener {
        boolean onBack();

        @Override
        default boolean onLeftImageClick() {
            return onBack();
        }
    }

    /**
     * 返回 true 表示已处理返回；false 时标题栏结束所在的 Activity。
     */
    public interface OnLeftClickListener {
        boolean onLeftButtonClick();
    }

    public interface OnRightClickListener {
        void onRightButtonClick(View view);
    }

    /**
     * @param dark true：深色文字和返回图标（浅色底），false：白色文字和返回图标（深色底）
     */
    public void setDarkStyle(boolean dark) {
        int color = dark ? DARK_TEXT_COLOR : Color.WHITE;
        mLeftImage.setImageResource(dark ? R.drawable.btn_title_back : R.drawable.btn_title_white_back);
        mLeftText.setTextColor(color);
        mTitleTV.setTextColor(color);
        mMiddleTitleTV1.setTextColor(color);
        mMiddleTitleTV2.setTextColor(color);
        mRightText.setTextColor(color);
    }

    public void setTitle(String title) {
        mMiddleTitle2.setVisibility(GONE);
        mTitleTV.setVisibility(VISIBLE);
        mTitleTV.setText(title);
    }

    public void setUpMainTitle(String title) {
        setVisibility(VISIBLE);
        setTitle(title);
    }

    public void setTitleColor(int color) {
        mTitleTV.setTextColor(color);
    }

    public void setTitleBarBackground(int color) {
        setBackgroundColor(color);
    }

    /**
     * 居中显示两个并排的标题（如两个页签），取代单个标题。
     */
    public void setMiddleTitle2(String title1, String title2) {
        mTitleTV.setVisibility(GONE);
        mMiddleTitle2.setVisibility(VISIBLE);
        mMiddleTitleTV1.setText(title1);
        mMiddleTitleTV2.setText(title2);
    }

    public AppCompatTextView getmMiddleTitleTV1() {
        return mMiddleTitleTV1;
    }

    public AppCompatTextView getmMiddleTitleTV2() {
        return mMiddleTitleTV2;
    }

    public void setLineVisibility(int visibility) {
        mTitleBottomLine.setVisibility(visibility);
    }

    public View getmTitleBottomLine() {
        return mTitleBottomLine;
    }

    public void setLeftImageVisiable(boolean visible) {
        mLeftImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleLeftImageVisibility(int visibility) {
        mLeftImage.setVisibility(visibility);
    }

    public void setLeftImage(Drawable drawable) {
        mLeftImage.setImageDrawable(drawable);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        mLeftImage.setOnClickListener(listener);
    }

    public void setUpLeftImage(final OnLeftImageClickListener listener) {
        mLeftImage.setVisibility(VISIBLE);
        mLeftImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftImageClick();
            }
        });
    }

    public void setLeftText(String text) {
        mLeftText.setVisibility(VISIBLE);
        mLeftText.setText(text);
    }

    public TextView getLeftText() {
        return mLeftText;
    }

    public void setTitleBarWithLeftImage(String title) {
        setTitleBarWithLeftImage(title, null);
    }

    /**
     * @param listener 点返回时先交给它，为空或返回 false 时结束所在的 Activity
     */
    public void setTitleBarWithLeftImage(String title, OnLeftImageClickListener listener) {
        setUpMainTitle(title);
        setUpBack(listener);
        mRightText.setVisibility(GONE);
    }

    public void setTitleBarWithLeftAndRight(String title, String rightText, OnLeftImageClickListener listener,
                                            View.OnClickListener rightListener) {
        setUpMainTitle(title);
        setUpBack(listener);
        setRightText(rightText);
        setRightTextOnClickListener(rightListener);
    }

    public void setTitleBarWithLeftAndRightImage(String title, Drawable rightImage, final OnLeftClickListener listener,
                                                 final OnRightClickListener rightListener) {
        setUpMainTitle(title);
        setUpBack(listener == null ? null : listener::onLeftButtonClick);
        setRightImage(rightImage);
        setRightImageOnClickListener(rightListener == null ? null : rightListener::onRightButtonClick);
    }

    /**
     * 返回图片：handled 为空或返回 false 时结束所在的 Activity。
     */
    private void setUpBack(final OnLeftImageClickListener handled) {
        mLeftImage.setVisibility(VISIBLE);
        mLeftImage.setOnClickListener(v -> {
            if (handled == null || !handled.onLeftImageClick()) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setRightText(String text) {
        mRightText.setVisibility(VISIBLE);
        mRightText.setText(text);
    }

    public TextView getRightText() {
        return mRightText;
    }

    public void setRightTextColor(int color) {
        mRightText.setTextColor(color);
    }

    public void setRightTextVisibility(int visibility) {
        mRightText.setVisibility(visibility);
    }

    public void setRightTextOnClickListener(View.OnClickListener listener) {
        mRightText.setOnClickListener(listener);
    }

    public void setRightImage(Drawable drawable) {
        mRightImage.setVisibility(VISIBLE);
        mRightImage.setImageDrawable(drawable);
    }

    public void setRightImageOnClickListener(View.OnClickListener listener) {
        mRightImage.setOnClickListener(listener);
    }

    public void setRightImage2(Drawable drawable) {
        mRightImage2.setVisibility(VISIBLE);
        mRightImage2.setImageDrawable(drawable);
    }

    public void setRightImage2OnClickListener(View.OnClickListener listener) {
        mRightImage2.setOnClickListener(listener);
    }

    public void setRightImage3(Drawable drawable) {
        mRightImage3.setVisibility(VISIBLE);
        mRightImage3.setImageDrawable(drawable);
    }

    public void setRightImage3OnClickListener(View.OnClickListener listener) {
        mRightImage3.setOnClickListener(listener);
    }
}
