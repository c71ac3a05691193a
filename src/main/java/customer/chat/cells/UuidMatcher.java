/*
 * Predicate matching a uuid against the owning listener's message uuid; TextUtils.equals treats
 * two nulls as equal.
 */
package customer.chat.cells;

import android.text.TextUtils;

import kotlin.jvm.functions.Function1;

public class UuidMatcher implements Function1<String, Boolean> {
    public final ImageClickListener owner;

    public UuidMatcher(ImageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public Boolean invoke(String uuid) {
        return TextUtils.equals(owner.message.getUuid(), uuid);
    }
}
