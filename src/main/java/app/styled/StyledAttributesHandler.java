/*
 * Lets a view type read its own custom attributes from a TypedArray.
 */
package app.styled;

import android.content.res.TypedArray;
import android.view.View;

public interface StyledAttributesHandler<T extends View> {

    /**
     * 处理自定义属性
     */
    void handleStyledAttributes(TypedArray styledAttributes);
}
