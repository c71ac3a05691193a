/*
 * A React-based dialog fragment that only reports its simple class name as its fragment tag.
 */
package dialog;

import fragment.BaseReactDialogFragment;

public class CustomerServiceOrderDialogFragment  extends BaseReactDialogFragment {
    public static final String TAG = CustomerServiceOrderDialogFragment.class
            .getSimpleName();

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
