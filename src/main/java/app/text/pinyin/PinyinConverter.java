/*
 * Converts text to lowercase, toneless pinyin one character at a time, writing ü as v. Characters
 * outside the basic CJK range are copied unchanged, and empty input or any library error yields
 * "#".
 */
package app.text.pinyin;

import com.evmebex.android.lib.utils.StringUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class PinyinConverter {

    public static String toPinyin(String text) {
        if (StringUtils.isEmptyOrNullStr(text)) {
            return "#";
        }
        char[] chars = text.toCharArray();
        String[] pinyin = new String[chars.length];
        HanyuPinyinOutputFormat formatter = new HanyuPinyinOutputFormat();
        formatter.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        formatter.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        formatter.setVCharType(HanyuPinyinVCharType.WITH_V);
        String raw = "";

        // Only the first reading returned for each character is used. Characters with several
        // readings therefore take whichever one the library lists first.
        for (char i : chars) {
            String charText = Character.toString(i);
            try {
                // Each character is tested alone against U+4E00 to U+9FA5. Letters, digits,
                // punctuation and ideographs outside that range are appended as they are, so "王a1"
                // becomes "wanga1".
                if (charText.matches("[\\u4E00-\\u9FA5]+")) {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(i, formatter);
                    raw += pinyin[0];
                } else {
                    raw += Character.toString(i);
                }
            } catch (Exception e) {
                // Any exception throws away the partial result and returns "#" for the whole text,
                // the same value as empty input.
                return "#";
            }
        }

        return raw;
    }
}
