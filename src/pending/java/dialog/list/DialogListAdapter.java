/*
 * Binds rows of a MaterialDialog into a RecyclerView. Each row's title comes from dialog.c_3.l by
 * position, and its radio button or checkbox state comes from the dialog's fields, depending on
 * whether dialog.s is SINGLE or MULTI. The adapter keeps no copy of the data, so getItemCount and
 * each bind read the dialog's current values. Rows are rearranged so the control sits on the side
 * implied by the item gravity and the layout direction. Clicks, and long clicks when c_3.F is set,
 * reach an ItemClickListener with the adapter position and that position's text.
 */
package dialog.list;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dialog.list.tint.TintHelper;
import dialog.list.util.DialogHelper;

public class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ItemHolder> {

    public final MaterialDialog dialog;
    @LayoutRes
    public final int itemLayoutRes;

    /**
     * May be null; clicks then reach only the click-tracking call.
     */
    public ItemClickListener itemClickListener;
    public final GravityEnum itemGravity;

    public DialogListAdapter(MaterialDialog dialog, @LayoutRes int itemLayoutRes) {
        this.dialog = dialog;
        this.itemLayoutRes = itemLayoutRes;
        // Read once at construction, so later gravity changes on the dialog are not picked up by
        // arrangeItemViews.
        itemGravity = dialog.c_3.f;
    }

    @Override
    public int getItemCount() {
        // A null c_3.l yields an empty list rather than an error.
        return dialog.c_3.l != null ? dialog.c_3.l.size() : 0;
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        itemClickListener = mItemClickListener;
    }

    /**
     * 创建Item，参考RecyclerView源码内说明
     */
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
        DialogHelper.setBackground(v, dialog.e());
        return new ItemHolder(v, this);
    }

    /**
     * 绑定数据，参考RecyclerView源码内说明
     */
    @Override
    public void onBindViewHolder(ItemHolder holder, int index) {
        View itemView = holder.itemView;

        // Disabled rows keep their text but use c_3.h0 with alpha factor 0.4, and both the row and
        // its control are disabled.
        boolean disabled = DialogHelper.isIn(index, this.dialog.c_3.Q);
        int color = dialog.c_3.h0;
        if (disabled) {
            color = DialogHelper.adjustAlpha(dialog.c_3.h0, 0.4f);
        }
        holder.itemView.setEnabled(!disabled);

        // Any other mode leaves holder.control untouched. The item layout's control must be a
        // RadioButton for SINGLE and a CheckBox for MULTI, or the cast fails.
        switch (this.dialog.s) {
            case SINGLE:
                //单选
                RadioButton radioButton = (RadioButton) holder.control;
                final boolean selected = dialog.c_3.O == index;
                // The c_3.u tint wins over c_3.t whenever it is non-null.
                if (dialog.c_3.u != null) {
                    TintHelper.setTint(radioButton, dialog.c_3.u);
                } else {
                    TintHelper.setTint(radioButton, dialog.c_3.t);
                }
                radioButton.setChecked(selected);
                radioButton.setEnabled(!disabled);
                break;
            case MULTI:
                //多选
                CheckBox checkBox = (CheckBox) holder.control;
                // Checked when dialog.t contains this index, so several rows can be checked at
                // once.
                final boolean checked = dialog.t.contains(index);
                if (dialog.c_3.u != null) {
                    TintHelper.setTint(checkBox, dialog.c_3.u);
                } else {
                    TintHelper.setTint(checkBox, dialog.c_3.t);
                }
                checkBox.setChecked(checked);
                checkBox.setEnabled(!disabled);
                break;
        }
        holder.titleView.setText(dialog.c_3.l.get(index));
        holder.titleView.setTextColor(color);
        dialog.a(holder.titleView, dialog.c_3.S);

        // The row root must be a LinearLayout, because arrangeItemViews casts it.
        ViewGroup itemViewGroup = (ViewGroup) itemView;
        arrangeItemViews(itemViewGroup);
        // With c_3.v0 set, each row takes the id at its index, and rows past the array's end get
        // -1. Without it, the row keeps whatever id it already had.
        if (this.dialog.c_3.v0 != null) {
            if (index < this.dialog.c_3.v0.length) {
                itemView.setId(this.dialog.c_3.v0[index]);
            } else {
                itemView.setId(-1);
            }
        }
        // Only rows of exactly two children are touched, and only the first child that is a
        // CompoundButton has its background cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (itemViewGroup.getChildCount() == 2) {
                if (itemViewGroup.getChildAt(0) instanceof CompoundButton) {
                    itemViewGroup.getChildAt(0).setBackground(null);
                } else if (itemViewGroup.getChildAt(1) instanceof CompoundButton) {
                    itemViewGroup.getChildAt(1).setBackground(null);
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final void arrangeItemViews(ViewGroup item) {
        LinearLayout layout = (LinearLayout) item;
        layout.setGravity(itemGravity.getGravityInt() | Gravity.CENTER_VERTICAL);
        if (item.getChildCount() == 2) {
            if (itemGravity == GravityEnum.END && !isRtlLayout()) {
                if (item.getChildAt(0) instanceof CompoundButton) {
                    CompoundButton control = (CompoundButton) item.getChildAt(0);
                    item.removeView(control);
                    TextView title = (TextView) item.getChildAt(0);
                    item.removeView(title);
                    title.setPadding(title.getPaddingRight(), title.getPaddingTop(), title.getPaddingLeft(), title.getPaddingBottom());
                    item.addView(title);
                    item.addView(control);
                }
            } else if (itemGravity == GravityEnum.START && isRtlLayout()) {
                if (item.getChildAt(1) instanceof CompoundButton) {
                    CompoundButton control = (CompoundButton) item.getChildAt(1);
                    item.removeView(control);
                    TextView title = (TextView) item.getChildAt(0);
                    item.removeView(title);
                    title.setPadding(title.getPaddingRight(), title.getPaddingTop(), title.getPaddingLeft(), title.getPaddingBottom());
                    item.addView(control);
                    item.addView(title);
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final boolean isRtlLayout() {
        // Both the API level and the configuration's layout direction must agree; below
        // JELLY_BEAN_MR1 the layout is always treated as left-to-right.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && dialog.c().c().getResources().getConfiguration().getLayoutDirection() == android.util.LayoutDirection.RTL;
    }

    /**
     * The long-click listener is attached only when c_3.F is non-null, so otherwise long presses
     * never reach onLongClick.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final CompoundButton control;
        public final TextView titleView;
        public final DialogListAdapter adapter;

        public ItemHolder(View itemView, DialogListAdapter adapter) {
            super(itemView);
            this.control = itemView.findViewById(R.id.md_control);
            this.titleView = itemView.findViewById(R.id.md_title);
            this.adapter = adapter;
            itemView.setOnClickListener(this);
            if (adapter.dialog.c_3.F != null) {
                itemView.setOnLongClickListener(this);
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // NO_POSITION is skipped, because a holder can be clicked after its item is removed.
            // The text is null when the position is beyond c_3.l.
            if (adapter.itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                CharSequence text =
                        adapter.dialog.c_3.l != null && getAdapterPosition() < adapter.dialog.c_3.l.size()
                                ? adapter.dialog.c_3.l.get(getAdapterPosition())
                                : null;
                adapter.itemClickListener.onItemSelected(adapter.dialog, view, getAdapterPosition(), text, false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public boolean onLongClick(View view) {
            if (adapter.itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                CharSequence text =
                        adapter.dialog.c_3.l != null && getAdapterPosition() < adapter.dialog.c_3.l.size()
                                ? adapter.dialog.c_3.l.get(getAdapterPosition())
                                : null;
                // The listener's return value decides whether the long press is consumed; with no
                // listener it is not.
                return adapter.itemClickListener.onItemSelected(adapter.dialog, view, getAdapterPosition(), text, true);
            }
            return false;
        }

    }


    /**
     * longPress is false for clicks and true for long clicks. The return value matters only for
     * long clicks.
     */
    public interface ItemClickListener {
        boolean onItemSelected(MaterialDialog dialog, View itemView, int position, CharSequence text, boolean longPress);
    }
}
