/*
 * Shows a remote image inline in a TextView as an ImageSpan. The span starts out with the
 * trans_1px drawable. getDrawable asks ImageDisplayHelper for an 18dp bitmap. On success,
 * reflection swaps the bitmap into ImageSpan's private drawable field and clears
 * DynamicDrawableSpan's cached drawable reference. The span is then marked as shown, and
 * re-setting the TextView's text makes the layout request the drawable again.
 */
package app.chatroom.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.chatroom.R;

import app.image.loader.ImageDisplayHelper;
import app.image.loader.listener.BitmapLoadListener;

import java.lang.reflect.Field;

public class UrlImageSpan extends ImageSpan {
    public String url;
    public TextView textView;
    /**
     * Once true, getDrawable returns the drawable already held and starts no further load.
     */
    private boolean picShowed = false;

    public UrlImageSpan(final Context context, final String url, final TextView textView) {
        // Alignment 1 is DynamicDrawableSpan.ALIGN_BASELINE; the trans_1px resource is what the
        // text shows until a bitmap arrives.
        super(context, R.drawable.trans_1px, 1);
        this.url = url;
        this.textView = textView;
    }

    //异步加载图片，重写getDrawable
    @Override
    public Drawable getDrawable() {
        if (picShowed) {
            return super.getDrawable();
        }
        // Until a bitmap is shown, every call starts a new 18dp by 18dp load and returns the placeholder meanwhile.
        ImageDisplayHelper.getInstance().loadBitmapSized(url, DensityUtil.dp2px(18), DensityUtil.dp2px(18), new BitmapLoadListener() {
            @Override
            public void onBitmapLoaded(@NonNull Bitmap bitmap) {
                Resources resources = textView.getContext().getResources();
                BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                // The span measures its width and height from these bounds, so they must be set
                // before the drawable replaces the placeholder.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());

                //替换ImageSpan中私有的mDrawable字段
                Class<?> clazz = null;
                try {
                    clazz = Class.forName("android.text.style.ImageSpan");
                    Field field = clazz.getDeclaredField("mDrawable");
                    field.setAccessible(true);
                    field.set(UrlImageSpan.this, drawable);

                    //重置可变的图片引用为空引用
                    clazz = Class.forName("android.text.style.DynamicDrawableSpan");
                    Field field2 = clazz.getDeclaredField("mDrawableRef");
                    field2.setAccessible(true);
                    // DynamicDrawableSpan caches the drawable behind mDrawableRef; nulling it
                    // makes the next draw call getDrawable again instead of reusing the cached
                    // placeholder.
                    field2.set(UrlImageSpan.this, null);

                    //触发重绘
                    picShowed = true;
                    // picShowed is set before the text is re-set, so the getDrawable call
                    // triggered by this redraw returns the new drawable rather than starting
                    // another load.
                    textView.setText(textView.getText());
                } catch (Exception e) {
                    // If any reflective step throws, picShowed stays false, so a later getDrawable
                    // call starts another load.
                    e.printStackTrace();
                }
            }

            // A failed load leaves the placeholder in place; a later getDrawable call tries again.
            @Override
            public void onLoadFailed(@Nullable Drawable errorPlaceholder) {

            }
        });

        //返回父类当前持有的图片
        return super.getDrawable();
    }
}
