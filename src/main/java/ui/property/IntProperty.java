/*
 * An android.util.Property for Integer values whose final set unboxes into the abstract primitive
 * setValue. Subclasses therefore implement only setValue and get.
 */
package ui.property;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.util.Property;

@TargetApi(14)
public abstract class IntProperty<T> extends Property<T, Integer> {

    public IntProperty(String name) {
        super(Integer.class, name);
    }

    @Override
    @SuppressLint("NewApi")
    public final void set(T object, Integer value) {
        // Auto-unboxing means a null value throws NullPointerException here.
        setValue(object, value);
    }

    public abstract void setValue(T object, int value);

}
