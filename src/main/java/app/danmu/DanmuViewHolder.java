/*
 * Fills a danmaku view cache item: the constructor looks up the avatar and content views once, and
 * bind sends each GameDanmuBean to one of two text builders based on its type. Extra data comes in
 * through the optional args map: "bitmap" holds the avatar and "drawable" holds the gift icon.
 * Type 2 becomes a "name: content" line with the content in white. Type 8 becomes the name in
 * white followed by an inline icon.
 */
package app.danmu;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.DensityUtil;
import com.valrodex.android.game.R;
import com.valrodex.android.game.cards.bean.GameDanmuBean;

import app.widget.PaddedDrawableSpan;

import java.util.Map;

import master.flame.danmaku.danmaku.model.android.ViewCacheStuffer;

public class DanmuViewHolder extends ViewCacheStuffer.ViewHolder {
    public View itemView;
    public   ImageView avatarView;
    public  TextView contentView;
    public DanmuViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        avatarView = itemView.findViewById(R.id.avatar);
        contentView = itemView.findViewById(R.id.tv_content);

    }
    /**
     * The avatar changes only when args holds a non-null Bitmap under "bitmap"; otherwise the view
     * keeps whatever image it showed before. Any type other than 2 or 8 also leaves the content
     * text unchanged.
     */
    public void bind(@NonNull GameDanmuBean danmuBean, @Nullable Map<String, Object> args) {
        if (args != null && args.containsKey("bitmap")) { // 有头像图片时更新头像
            Bitmap bitmap = (Bitmap) args.get("bitmap");
            if (bitmap != null) {
                avatarView.setImageBitmap(bitmap);
            }
        }
        if (danmuBean.getType() == 2) { // 按类型选择绑定方式
            bindPlainText(contentView, danmuBean, args);
        } else if (danmuBean.getType() == 8) {
            bindGiftText(contentView, danmuBean, args);
        }
    }

    public final void bindPlainText(@NonNull TextView tvContent, @NonNull GameDanmuBean danmuBean, @Nullable Map<String, Object> args) {
        String name = danmuBean.getName();
        String content = danmuBean.getContent();
        // For name "Ann" and content "hi" this gives "Ann: hi", length 7, so the white span below
        // covers indices 5 to 7 while the name and separator keep the TextView's own color.
        String fullText = name + ": " + content;

        SpannableString spannableString = new SpannableString(fullText); // 创建 Spannable 对象对完整文本设置样式（如内容文本颜色）
        // The content is the tail of fullText. An empty content gives a zero-length span at the end.
        int contentStartIndex = fullText.length() - content.length(); // 计算内容的起始位置（用于设置内容文本样式）
        if (contentStartIndex >= 0) { // 若找到内容位置（过滤无效索引）
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.WHITE),
                    contentStartIndex,
                    contentStartIndex + content.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        tvContent.setText(spannableString);
    }

    public final void bindGiftText(@NonNull TextView tvContent, @NonNull GameDanmuBean danmuBean, @Nullable Map<String, Object> args) {
        String name = danmuBean.getName();
        SpannableStringBuilder fullTextBuilder = new SpannableStringBuilder();
        // Only the name carries the white span; the ": " appended next has no span of its own.
        fullTextBuilder.append(name, new ForegroundColorSpan(Color.WHITE), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        fullTextBuilder.append(": ");
        // The default is a transparent square of iconSize pixels, so the line keeps an icon-sized
        // gap when args has no "drawable" entry.
        Drawable giftDrawable = new ColorDrawable(Color.TRANSPARENT);
        int iconSize = DensityUtil.dip2px(30.0F);
        giftDrawable.setBounds(0, 0, iconSize, iconSize);
        // A "drawable" key mapped to null replaces the default with null. The guard below then
        // skips setText, so the previous text stays on screen.
        if (args != null && args.containsKey("drawable")) {
            giftDrawable = (Drawable) args.get("drawable");
        }
        if (giftDrawable != null) {
            // Bounds are set again because a drawable from args arrives with its own bounds, and
            // the span needs the fixed square size.
            giftDrawable.setBounds(0, 0, iconSize, iconSize);
            // The text "place" only gives the span characters to attach to; PaddedDrawableSpan is
            // built with baseline alignment and zero for both trailing arguments.
            fullTextBuilder.append("place", new PaddedDrawableSpan(giftDrawable, DynamicDrawableSpan.ALIGN_BASELINE, 0, 0), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(fullTextBuilder);
        }


    }
}
