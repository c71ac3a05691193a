/*
 * Turns text containing <lyg-hlc>JSON</lyg-hlc> markers into a SpannableStringBuilder where each
 * marker is replaced by the JSON's display text and made clickable. buildSpannable rewrites the
 * builder in place, one marker at a time, and attaches a span from makeClickSpan to the replaced
 * range. hasHighlightTag decides when the loop ends. Each span reads its type when it is built:
 * type 1 follows or unfollows a user through the FocusModule, type 2 shows a toast, and every span
 * is drawn in a fixed teal colour without underline.
 */
package app.chat.picture;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.im.entity.HighlightClickTextEntity;
import com.evmebex.android.im.entity.SelfieHighlightClickTextEntity;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chat.R;

import app.social.control.FocusModule;
import app.social.control.ModuleHolder;

/**
 * 高亮处理
 */
public class HighlightSpans {

    /**
     * 构建高亮span
     */
    public static SpannableStringBuilder buildSpannable(Context context, String fullText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);

        // Each pass removes one marker, so the loop ends when no marker pair is left, or earlier
        // through the breaks below. Any markers after a break stay in the text unchanged.
        while (hasHighlightTag(builder)) {
            int firstIdx = builder.toString().indexOf("<lyg-hlc>");
            // The closing tag is searched from the opening tag's position, so a stray closing tag
            // before it is ignored. If none follows, endIdx is -1 and the loop stops.
            int endIdx = builder.toString().indexOf("</lyg-hlc>", firstIdx);
            if (endIdx < 0) {
                break;
            }

            // 去掉头尾
            String jsonStr = builder.toString().substring(firstIdx + "<lyg-hlc>".length(), endIdx);

            HighlightClickTextEntity entity;
            // 尝试使用两个实体类去解析
            try {
                entity = JSON.parseObject(jsonStr, HighlightClickTextEntity.class);
            } catch (Exception e) {
                entity = null;
            }
            // A marker whose JSON does not parse or has no d text stops all further processing
            // rather than being skipped.
            if (null == entity || StringUtils.isEmpty(entity.getD())) {
                break;
            }
            String desc = entity.getD();
            // 替换成实际展示的文本
            builder.replace(firstIdx, endIdx + "</lyg-hlc>".length(), desc);

            // Type "2" is parsed a second time into the selfie entity before the span is built
            // from it.
            if (!StringUtils.isEmpty(entity.getT()) && entity.getT().equalsIgnoreCase("2")) {
                // 自摄
                SelfieHighlightClickTextEntity selfieEntity = JSON.parseObject(jsonStr, SelfieHighlightClickTextEntity.class);
                ClickableSpan clickableSpan = makeClickSpan(context, selfieEntity);
                builder.setSpan(clickableSpan, firstIdx, firstIdx + desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ClickableSpan clickableSpan = makeClickSpan(context, entity);
                builder.setSpan(clickableSpan, firstIdx, firstIdx + desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return builder;
    }

    /**
     * The type is captured when the span is created, so changing the entity later does not change
     * what a click does.
     */
    public static ClickableSpan makeClickSpan(final Context context, HighlightClickTextEntity entity) {
        final HighlightClickTextEntity entityTemp = entity;
        final String type = entityTemp.getT();
        ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (StringUtils.isEmpty(type)) return;

                    FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();

                    // Type 1 does nothing if no FocusModule is registered. Any type other than 1
                    // or 2 does nothing.
                    if (type.equals("1") && null != focusModule) {
                        focusModule.focusUserOrCancel(context, entityTemp.getE(), "其他", false);
                    } else if (type.equals("2")) {
                        ToastUtil.showToast(context, context.getString(R.string.stringRefAlt1440));
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#19ac93"));
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }

            };
        return span;
    }

    public static boolean hasHighlightTag(SpannableStringBuilder builder) {
        // Only checks that both tags occur somewhere, not that they are in order; buildSpannable
        // handles the out-of-order case.
        boolean withHighlightClickFormat = builder.toString().contains("<lyg-hlc>") && builder.toString().contains("</lyg-hlc>");
        return withHighlightClickFormat;
    }

}
