/*
 * String checks, formatting and conversions for display: emptiness tests, color, phone, URL and
 * number validation, hex and MD5 digests, full-width to half-width conversion, price formatting,
 * phone masking, and partial text resizing in a TextView. Null input gives an empty, false or null
 * result instead of throwing.
 */
package com.evmebex.android.lib.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 空、null 或 "null" 都算空
     */
    public static boolean isEmptyOrNullStr(String str) {
        // Both checks run on the trimmed text, so "  NULL " also counts as empty.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static String setNotNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * 颜色字符串（如 "#90000000"）转颜色值，解析失败返回 defaultColor
     */
    public static int formatColorWithString(String color, int defaultColor) {
        if (isEmptyOrNullStr(color)) return defaultColor;
        try {
            // parseColor accepts #RRGGBB, #AARRGGBB and some color names; anything else throws,
            // and that becomes defaultColor here.
            return Color.parseColor(color.trim());
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /**
     * 空内容显示为 ""，不会显示 "null"
     */
    public static void fillSafeContent(TextView textView, CharSequence content) {
        if (textView == null) return;
        // Only empty or "null" text is replaced, so non-empty spanned content keeps its spans.
        textView.setText(content == null || isEmptyOrNullStr(content.toString()) ? "" : content);
    }

    /**
     * 国内号码（+86/86 或无区号）为 1 开头的 11 位数字，其它区号为 5 到 15 位数字
     */
    public static boolean isMobileNumLegalNew(String countryCode, String phone) {
        if (isEmpty(phone)) return false;
        // The plus sign is stripped first, so "+86", "86", "" and a null code all take the
        // mainland rule.
        String code = countryCode == null ? "" : countryCode.replace("+", "").trim();
        if (code.isEmpty() || "86".equals(code)) {
            // e.g. "13812345678" matches and "23812345678" does not; spaces or dashes in the
            // number fail both patterns.
            return Pattern.matches("^1\\d{10}$", phone);
        }
        return Pattern.matches("^\\d{5,15}$", phone);
    }

    public static boolean isUrlLegal(String url) {
        if (isEmptyOrNullStr(url)) return false;
        return Pattern.compile("^(https?)://[^\\s]+$", Pattern.CASE_INSENSITIVE).matcher(url.trim()).matches();
    }

    /**
     * 字符串的 UTF-8 字节转十六进制，如 "rules" → "72756c6573"
     */
    public static String strTo16(String str) {
        if (str == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : str.getBytes(StandardCharsets.UTF_8)) {
            // The byte is widened to 0..255 and printed as two lowercase hex digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 全角转半角
     */
    public static String toDBC(String input) {
        if (input == null) return null;
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is U+3000, the ideographic space, which becomes an ASCII space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 价格（分）转元，去掉多余的 0，如 1250 → "12.5"，3000 → "30"
     */
    public static String priceFromat(int price) {
        // BigDecimal avoids float rounding, and toPlainString prints 3000 as "30" instead of the
        // "3E+1" that stripTrailingZeros leaves; -5 gives "-0.05".
        return new BigDecimal(price).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /**
     * 手机号中间四位打码，如 "13812345678" → "138****5678"
     */
    public static String getSecFomatPhone(String phone) {
        if (isEmptyOrNullStr(phone)) return "";
        // Shorter input comes back unmasked. At exactly 7 characters, "1234567" becomes
        // "123****4567", so every digit still shows.
        if (phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 数字，最多两位小数
     */
    public static boolean isOnlyPointNumber(String number) {
        if (number == null) return false;
        // At least one leading digit is needed: "12.", "0.5" and "3.14" match, while ".5" and
        // "1.234" do not.
        return Pattern.matches("^\\d+\\.?\\d{0,2}$", number);
    }

    public static String getMD5(File file) {
        if (file == null || !file.isFile()) return null;
        // Reads 8 KB at a time, so a large file is hashed without loading it whole;
        // try-with-resources closes the stream on every path.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtils.showException(e);
            return null;
        }
    }

    /**
     * text 中 [start, end) 的文字按 proportion 倍显示
     */
    public static void fontSmall(TextView textView, String text, float proportion, int start, int end) {
        if (textView == null || text == null) return;
        SpannableString span = new SpannableString(text);
        // The indices are clamped to the text, and an empty or inverted range still sets the text,
        // just unstyled.
        start = Math.max(0, start);
        end = Math.min(text.length(), end);
        if (start < end) {
            span.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    /**
     * 毫秒时间戳转 "MM-dd HH:mm"
     */
    public static String convertTimestampToMMDDHHmm(long timestamp) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; it
        // uses the device's default time zone.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(timestamp));
    }
}
