/*
 * An abstract android.util.Property for Float values, built with a null type and name; subclasses
 * implement a primitive float setValue.
 */
package ui.property;

import android.annotation.TargetApi;
import android.util.Property;

@TargetApi(14)
public abstract class FloatProperty<T> extends Property<T, Float> {

    protected FloatProperty() {
        super(null, null);
    }

    public abstract void setValue(T object, float value);

}
