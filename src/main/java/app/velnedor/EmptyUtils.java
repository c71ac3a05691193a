/*
 * Reports whether a value is null or an empty String, array, Collection, Map, SimpleArrayMap or
 * one of Android's sparse arrays; isNotEmpty is its negation. Each check can only return true and
 * otherwise falls through, so any other type is treated as non-empty.
 */
package app.velnedor;

import android.os.Build;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class EmptyUtils {


    public static boolean isEmpty2(Object object) {
        if (object == null) {
            return true;
        }

        // Only String is checked, so an empty StringBuilder passes every test and counts as
        // non-empty.
        if (object instanceof String) {
            if(object.toString().length() == 0){
                return true;
            }
        }

        // Reflection covers arrays of any component type, including primitive arrays like int[0].
        if(object.getClass().isArray()){
            if(Array.getLength(object) == 0){
                return true;
            }
        }

        if (object instanceof Collection) {
            if(((Collection) object).isEmpty()){
                return true;
            }
        }
        if (object instanceof Map) {
            if(((Map) object).isEmpty()){
                return true;
            }
        }
        if (object instanceof SimpleArrayMap) {
            if(((SimpleArrayMap) object).isEmpty()){
                return true;
            }
        }
        if (object instanceof SparseArray) {
            if(((SparseArray) object).size() == 0){
                return true;
            }
        }

        if (object instanceof SparseBooleanArray) {
            if(((SparseBooleanArray) object).size() == 0){
                return true;
            }
        }

        if (object instanceof SparseIntArray) {
            if(((SparseIntArray) object).size() == 0){
                return true;
            }
        }

        // SparseLongArray is only tested on API 18 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (object instanceof SparseLongArray) {
                if(((SparseLongArray) object).size() == 0){
                    return true;
                }
            }
        }

        if (object instanceof LongSparseArray) {
            if(((LongSparseArray) object).size() == 0){
                return true;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (object instanceof LongSparseArray) {
                if(((LongSparseArray) object).size() == 0){
                    return true;
                }
            }
        }
        // Any value not matched above is non-empty, e.g. Integer 0 or a non-empty list.
        return false;
    }


    public static boolean isNotEmpty(Object object) {
        return !isEmpty2(object);
    }
}
