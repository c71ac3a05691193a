/*
 * Paints a TextView's text with a horizontal two-color linear gradient, parsing both colors from
 * strings, and does nothing when the view or its text is null or empty.
 */
package app.effect;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import com.evmebex.android.lib.utils.StringUtils;

public class GradientTextHelper {
    public static void applyGradientText(TextView textView, String first, String second) {
        if(textView == null
                || textView.getText() == null
                || StringUtils.isEmptyOrNullStr(textView.getText().toString())) return;

        // Width is estimated as text size times character count, e.g. a 20 px size and 5
        // characters give a 100 px gradient; CLAMP keeps the end color past it.
        float txtwidth = textView.getPaint().getTextSize() * textView.getText().length();

        LinearGradient mLinearGradient = new LinearGradient(0f, 0f,//范围
                txtwidth, 0f,
                Color.parseColor(first),//开始颜色
                Color.parseColor(second),//结束颜色
                Shader.TileMode.CLAMP);

        textView.getPaint().setShader(mLinearGradient);
        textView.invalidate();
    }
}
