/*
 * Turns text into a Spannable with image spans. Bracketed names matched by SMILE_PATTERN become
 * the drawable of the same name, and code points from EMOJI_FIRST to EMOJI_LAST become the
 * drawable "emoji_" plus the lowercase hex code point. The name table is built once, by reflection
 * over the class's public static String fields. So a new constant of that kind is all it takes to
 * register a small face. Names are spanned before emoji, and a range that already holds an
 * ImageSpan is never spanned a second time.
 */
package com.evmebex.widgets.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情文字转图片：
 * 小表情以 "[名字]" 的文字出现（下面的常量，表情面板按名字反射取值），图片是同名的 drawable；
 * emoji 是 Unicode 字符，图片是 drawable "emoji_" + 码点的十六进制。
 */
public class SmileUtils {
    public static final String lyg_small_ee1 = "[lyg_small_ee1]";
    public static final String lyg_small_ee1_0 = "[lyg_small_ee1_0]";
    public static final String lyg_small_ee3 = "[lyg_small_ee3]";
    public static final String lyg_small_ee4 = "[lyg_small_ee4]";
    public static final String lyg_small_ee5 = "[lyg_small_ee5]";
    public static final String lyg_small_ee5_0 = "[lyg_small_ee5_0]";
    public static final String lyg_small_ee6 = "[lyg_small_ee6]";
    public static final String lyg_small_ee7 = "[lyg_small_ee7]";
    public static final String lyg_small_ee9 = "[lyg_small_ee9]";
    public static final String lyg_small_ee11 = "[lyg_small_ee11]";
    public static final String lyg_small_ee11_0 = "[lyg_small_ee11_0]";
    public static final String lyg_small_ee14 = "[lyg_small_ee14]";
    public static final String lyg_small_ee14_0 = "[lyg_small_ee14_0]";
    public static final String lyg_small_ee14_1 = "[lyg_small_ee14_1]";
    public static final String lyg_small_ee17 = "[lyg_small_ee17]";
    public static final String lyg_small_ee18 = "[lyg_small_ee18]";

    /**
     * 表情面板里的 emoji：U+1F600 到 U+1F63A
     */
    public static final int EMOJI_FIRST = 0x1F600;
    /**
     * Both bounds are inclusive: 0x1F63A - 0x1F600 + 1 gives 59 emoji.
     */
    public static final int EMOJI_LAST = 0x1F63A;

    /**
     * Matches brackets around one or more word characters. A match only becomes an image when
     * smiles has it as a key, so a bracketed word that is not in the table stays as text.
     */
    public static final Pattern SMILE_PATTERN = Pattern.compile("\\[\\w+\\]");

    /**
     * 表情文字 → drawable 名字
     */
    public static final Map<String, String> smiles = new LinkedHashMap<>();
    /**
     * Null until the first getEmojiCache call. After that it is an unmodifiable list of the
     * range's emoji strings in code point order.
     */
    public static List<String> emojiCache;

    static {
        // This block must stay below the smiles declaration, because static initializers run in
        // text order. getFields also returns the pattern, the ints and the collections, so the
        // type and static checks keep just the String constants. Each value becomes a key and its
        // field name the drawable name, e.g. "[lyg_small_ee1]" maps to lyg_small_ee1.
        for (Field field : SmileUtils.class.getFields()) {
            if (field.getType() == String.class && Modifier.isStatic(field.getModifiers())) {
                try {
                    smiles.put((String) field.get(null), field.getName());
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean containsKey(String key) {
        return smiles.containsKey(key);
    }

    /**
     * 表情面板 emoji 页的全部 emoji
     */
    public static List<String> getEmojiCache() {
        if (emojiCache == null) {
            List<String> list = new ArrayList<>();
            for (int codePoint = EMOJI_FIRST; codePoint <= EMOJI_LAST; codePoint++) {
                // Every code point in the range is above 0xFFFF, so toChars gives a surrogate pair
                // and each string has length 2.
                list.add(new String(Character.toChars(codePoint)));
            }
            emojiCache = Collections.unmodifiableList(list);
        }
        return emojiCache;
    }

    /**
     * emoji 的图片，没有时为 0
     */
    public static int getEmojiResource(Context context, int codePoint) {
        // getIdentifier returns 0 when no such drawable exists, and setImageSpan then does
        // nothing. For example, U+1F600 looks up emoji_1f600.
        return context.getResources().getIdentifier("emoji_" + Integer.toHexString(codePoint), "drawable",
                context.getPackageName());
    }

    /**
     * 把文字里的小表情和 emoji 换成图片
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        // A null text gives an empty Spannable instead of failing.
        Spannable spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = SMILE_PATTERN.matcher(spannable);
        while (matcher.find()) {
            // Bracketed words missing from the table give null here and are left as plain text.
            String name = smiles.get(matcher.group());
            if (name != null) {
                int res = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
                setImageSpan(context, spannable, res, matcher.start(), matcher.end());
            }
        }
        addEmojiSmiles(context, spannable);
        return spannable;
    }

    /**
     * 把 spannable 里有图片的 emoji 换成图片
     */
    public static void addEmojiSmiles(Context context, Spannable spannable) {
        String text = spannable.toString();
        // Steps by code point, not by char, so a surrogate pair is read as one emoji. For example,
        // with "a" followed by U+1F600, i is 0 and then 1; the span covers 1 to 3, and the loop
        // ends at 3.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            int length = Character.charCount(codePoint);
            if (codePoint >= EMOJI_FIRST && codePoint <= EMOJI_LAST) {
                setImageSpan(context, spannable, getEmojiResource(context, codePoint), i, i + length);
            }
            i += length;
        }
    }

    private static void setImageSpan(Context context, Spannable spannable, int res, int start, int end) {
        // Returns early when there is no drawable or the range already holds an ImageSpan. Because
        // of this, running addEmojiSmiles again on the same Spannable adds nothing twice.
        if (res == 0 || spannable.getSpans(start, end, ImageSpan.class).length > 0) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(context, res);
        if (drawable == null) {
            return;
        }
        // Always 20 dp, whatever the text size; at density 3 that is a 60 px square.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        drawable.setBounds(0, 0, size, size);
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the image span.
        spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
