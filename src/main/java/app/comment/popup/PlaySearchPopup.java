/*
 * Drives a full-width drop-down filter panel with three tag groups. Sex has three fixed options
 * with single choice. Price and field are built from passed-in lists, allow several choices, and
 * each has a leading placeholder tag that is exclusive with the rest. bindOptions builds the tags
 * and wires click handlers that update the selection lists and flags, then call
 * refreshSelectorState so the listener learns whether any filter differs from its default. The
 * reset button restores the defaults, and the OK button turns the selections into id lists and
 * display strings for onSelectorResult before dismissing. Show and dismiss are also reported to
 * the listener.
 */
package app.comment.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.PeiwanPriceBean;
import com.evmebex.android.replay.utils.PlayUtil;
import com.evmebex.play.R;
import com.evmebex.widgets.FlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own dismiss listener and as the click listener for the reset and OK buttons.
 */
public class PlaySearchPopup extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    public Context context;
    public View contentView;
    public FlowLayout priceFlow, fieldFlow, sexFlow;
    public TextView fieldText, resetButton, okButton;
    /**
     * Chosen price beans. The list holds the placeholder alone when nothing else is picked, and
     * the placeholder is removed as soon as a real price is picked.
     */
    public List<PeiwanPriceBean> selectedPriceBeans;
    public List<IdNameBean> selectedFieldBeans;
    public List<TextView> priceTags;
    public List<TextView> fieldTags;
    public List<TextView> sexTags;
    /**
     * Set true once a real price or field is picked. Cleared only when that group falls back to
     * its placeholder, or on reset.
     */
    public boolean priceChanged, fieldChanged;
    /**
     * Index 0 to 2 into sexTags, matching the integer stored as each sex tag's view tag. Index 0
     * is the default that refreshSelectorState checks for.
     */
    public int sexIndex;
    public String sexText;
    public SelectorListener listener;

    public PlaySearchPopup(Context context, SelectorListener listener) {
        this.context = context;
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_search_game, null);
        setContentView(contentView);
        // 设置宽Width为全屏
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置Height根据布局内容而改变
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a non-null background drawable lets an outside
        // touch or back press dismiss the popup, which then reaches onDismiss.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOnDismissListener(this);
        setAnimationStyle(R.style.Dialog_PlaySearchView_StyleAnim2);
        // 初始化
        priceFlow = (FlowLayout) contentView.findViewById(R.id.flow_price);
        fieldFlow = (FlowLayout) contentView.findViewById(R.id.flow_field1);
        sexFlow = (FlowLayout) contentView.findViewById(R.id.flow_sex);
        fieldText = (TextView) contentView.findViewById(R.id.tv_field1);
        resetButton = (TextView) contentView.findViewById(R.id.btn_reset);
        okButton = (TextView) contentView.findViewById(R.id.btn_ok);

        resetButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    public void bindOptions(List<PeiwanPriceBean> mPriceBeans, ArrayList<IdNameBean> mFieldBeans, String text) {
        // Clears old sex tags first so that calling bindOptions again does not stack a second set.
        sexFlow.removeAllViews();
        sexTags = new ArrayList<>();
        // Index 0 falls to the default branch and gets a_0672, while indexes 1 and 2 get their own
        // strings. The index is stored as the view tag so the click handler can map the view back
        // into sexTags.
        for (int i = 0; i < 3; i++) {
            final TextView sexTag = (TextView) LayoutInflater.from(context).inflate(R.layout.item_play_label_tag, sexFlow, false);
            sexTags.add(sexTag);
            switch (i) {
                case 1:
                    sexTag.setText(ResUtil.getString(R.string.a_2478));
                    break;
                case 2:
                    sexTag.setText(ResUtil.getString(R.string.a_2479));
                    break;
                default:
                    sexTag.setText(ResUtil.getString(R.string.a_0672));
                    break;
            }
            sexTag.setTag(i);
            sexTag.setOnClickListener(
                    v -> {
                        // Every sex tag is deselected before the toggle, so the tapped tag always
                        // ends up selected. This makes the group single-choice and it can never
                        // end with none selected.
                        for (TextView sexTag1 : sexTags) {
                            if (sexTag1.isSelected())
                                sexTag1.setSelected(false);
                        }
                        v.setSelected(!v.isSelected());
                        Object tag = v.getTag();
                        if (tag != null) {
                            sexIndex = (int) tag;
                            sexText = sexTags.get(sexIndex).getText().toString();
                        }
                        refreshSelectorState();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
            );
            sexFlow.addView(sexTag);
        }
        // Reapplies the current sexIndex after a rebuild. For example, index 2 stays highlighted
        // and sexText is reread from the new tag.
        if (sexTags != null) {
            if (sexIndex < sexTags.size()) {
                sexTags.get(sexIndex).setSelected(true);
                sexText = sexTags.get(sexIndex).getText().toString();
            }
        }
        // Inserts a placeholder bean with unit_price_id 0 at the front of the passed list. This
        // shifts every real price up by one, so tag index i matches mPriceBeans.get(i).
        if (mPriceBeans != null && mPriceBeans.size() > 0) {
            PeiwanPriceBean firstSelectPriceBean = new PeiwanPriceBean();
            firstSelectPriceBean.setPrice_per_hour(ResUtil.getString(R.string.a_0672));
            firstSelectPriceBean.setUnit_price_id(0);
            mPriceBeans.add(0, firstSelectPriceBean);

            priceFlow.removeAllViews();
            // The placeholder starts as the only selection, so the contains check below marks just
            // tag 0 as selected.
            selectedPriceBeans = new ArrayList<>();
            priceTags = new ArrayList<>();
            selectedPriceBeans.add(firstSelectPriceBean);
            for (int i = 0; i < mPriceBeans.size(); i++) {
                final PeiwanPriceBean priceBean = mPriceBeans.get(i);
                final TextView priceTag = (TextView) LayoutInflater.from(context).inflate(R.layout.item_play_label_tag, priceFlow, false);
                // Tag 0 shows the placeholder text. Every other tag parses price_per_hour as an
                // int, formats it through PlayUtil.formatVersion into the a_2477 string, and shows
                // an empty or null price as 0.
                priceTag.setText(i == 0 ? priceBean.getPrice_per_hour() : ResUtil.getString(R.string.a_2477,
                        new Object[]{PlayUtil.formatVersion(!StringUtils.isEmptyOrNullStr(priceBean.getPrice_per_hour())
                                ? ValueOf.toInt(priceBean.getPrice_per_hour()) : 0)}));
                priceTag.setTag(i);
                priceTags.add(priceTag);

                if (selectedPriceBeans.contains(priceBean)) {
                    priceTag.setSelected(true);
                }
                priceTag.setOnClickListener(
                        v -> {
                            int index = 0;
                            Object tag = v.getTag();
                            if (tag != null)
                                index = (int) tag;
                            // Tapping the placeholder deselects every real price and leaves the
                            // placeholder as the only selection.
                            if (index == 0) {
                                for (TextView priceTag1 : priceTags) {
                                    priceTag1.setSelected(false);
                                }
                                selectedPriceBeans.clear();
                                selectedPriceBeans.add(firstSelectPriceBean);
                                v.setSelected(true);
                            } else {
                                // Tapping a real price first drops the placeholder, then toggles
                                // that price. With prices A and B: tap A selects A, tap B adds B,
                                // tap A removes A, and tap B empties the list, so the placeholder
                                // returns.
                                if (priceTags.get(0).isSelected()) {
                                    priceTags.get(0).setSelected(false);
                                    selectedPriceBeans.remove(firstSelectPriceBean);
                                }
                                v.setSelected(!v.isSelected());
                            }
                            // For index 0 the else branch removes the placeholder that was just
                            // added. The empty-list check then puts it back, reselects tag 0 and
                            // clears priceChanged.
                            PeiwanPriceBean selectBean = mPriceBeans.get(index);
                            if (index != 0 && v.isSelected()) {
                                selectedPriceBeans.add(selectBean);
                                priceChanged = true;
                            } else {
                                selectedPriceBeans.remove(selectBean);
                                if (selectedPriceBeans.size() == 0) {
                                    priceTags.get(0).setSelected(true);
                                    selectedPriceBeans.add(firstSelectPriceBean);
                                    priceChanged = false;
                                }
                            }
                            refreshSelectorState();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                );
                priceFlow.addView(priceTag);
            }
        }

        // Field tags follow the same rules as price tags. A placeholder IdNameBean with id 0 is
        // inserted at the front of mFieldBeans and acts as the exclusive default.
        if (mFieldBeans != null && mFieldBeans.size() > 0) {
            selectedFieldBeans = new ArrayList<>();
            fieldFlow.removeAllViews();
            IdNameBean firstSelectFieldBean = new IdNameBean();
            firstSelectFieldBean.setId(0);
            firstSelectFieldBean.setName(ResUtil.getString(R.string.a_0672));
            mFieldBeans.add(0, firstSelectFieldBean);
            selectedFieldBeans = new ArrayList<>();
            fieldTags = new ArrayList<>();
            selectedFieldBeans.add(firstSelectFieldBean);
            for (int i = 0; i < mFieldBeans.size(); i++) {
                final IdNameBean fieldBean = mFieldBeans.get(i);

                final TextView fieldTag = (TextView) LayoutInflater.from(context).inflate(R.layout.item_play_label_tag, fieldFlow, false);
                fieldTag.setText(fieldBean.getName());
                fieldTag.setTag(i);
                fieldTags.add(fieldTag);

                if (selectedFieldBeans.contains(fieldBean)) {
                    fieldTag.setSelected(true);
                }
                fieldTag.setOnClickListener(
                        v -> {
                            int index = 0;
                            Object tag = v.getTag();
                            if (tag != null)
                                index = (int) tag;
                            if (index == 0) {
                                for (TextView fieldTag1 : fieldTags) {
                                    fieldTag1.setSelected(false);
                                }
                                selectedFieldBeans.clear();
                                selectedFieldBeans.add(firstSelectFieldBean);
                                v.setSelected(true);
                            } else {
                                if (fieldTags.get(0).isSelected()) {
                                    fieldTags.get(0).setSelected(false);
                                    selectedFieldBeans.remove(firstSelectFieldBean);
                                }
                                v.setSelected(!v.isSelected());
                            }
                            IdNameBean selectBean = mFieldBeans.get(index);
                            if (index != 0 && v.isSelected()) {
                                selectedFieldBeans.add(selectBean);
                                fieldChanged = true;
                            } else {
                                selectedFieldBeans.remove(selectBean);
                                if (selectedFieldBeans.size() == 0) {
                                    fieldTags.get(0).setSelected(true);
                                    selectedFieldBeans.add(firstSelectFieldBean);
                                    fieldChanged = false;
                                }
                            }
                            refreshSelectorState();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                );
                fieldFlow.addView(fieldTag);
            }
        }
        // Sets the field label whether or not field options were supplied.
        fieldText.setText(text);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reset returns sex to index 0 and every group to its first tag. sexText becomes empty
        // here, whereas after bindOptions it holds tag 0's text.
        if (v.getId() == R.id.btn_reset) {
            sexIndex = 0;
            priceChanged = false;
            fieldChanged = false;
            sexText = "";
            if (sexTags != null && 0 < sexTags.size()) {
                for (TextView sexTag : sexTags) {
                    sexTag.setSelected(false);
                }
                sexTags.get(sexIndex).setSelected(true);
            }
            if (fieldTags != null && fieldTags.size() > 0) {
                for (TextView fieldTag : fieldTags) {
                    fieldTag.setSelected(false);
                }
                fieldTags.get(0).setSelected(true);
            }
            if (priceTags != null && priceTags.size() > 0) {
                for (TextView priceTag : priceTags) {
                    priceTag.setSelected(false);
                }
                priceTags.get(0).setSelected(true);
            }
            // Each selection list is rebuilt around a new placeholder bean, and only when the list
            // already exists and is non-empty.
            if (selectedFieldBeans != null && selectedFieldBeans.size() > 0) {
                selectedFieldBeans.clear();
                IdNameBean firstSelectFieldBean = new IdNameBean();
                firstSelectFieldBean.setId(0);
                firstSelectFieldBean.setName(ResUtil.getString(R.string.a_0672));
                selectedFieldBeans.add(firstSelectFieldBean);
            }
            if (selectedPriceBeans != null && selectedPriceBeans.size() > 0) {
                selectedPriceBeans.clear();
                PeiwanPriceBean firstSelectPriceBean = new PeiwanPriceBean();
                firstSelectPriceBean.setPrice_per_hour(ResUtil.getString(R.string.a_0672));
                firstSelectPriceBean.setUnit_price_id(0);
                selectedPriceBeans.add(firstSelectPriceBean);
            }
            // Tells the listener that no filter is active, matching the flags just cleared.
            if (listener != null) {
                listener.onResetAndSelector(false);
            }
        } else if (v.getId() == R.id.btn_ok) {
            if (listener != null) {
                String field = "";
                String price = "";
                List<Integer> fieldIds = new ArrayList<>();
                List<Integer> priceIds = new ArrayList<>();
                // Placeholder entries are skipped by their 0 id. Picking only the placeholder
                // gives an empty id list and the text 全部, while picked names are each followed by
                // a space, so A and B give "A B ".
                if (selectedFieldBeans != null) {
                    StringBuffer fieldBuffer = new StringBuffer();
                    for (IdNameBean bean : selectedFieldBeans) {
                        if (bean.getId() != 0) {
                            fieldIds.add(bean.getId());
                            fieldBuffer.append(bean.getName()).append(" ");
                        }
                    }
                    field = !StringUtils.isEmptyOrNullStr(fieldBuffer.toString()) ? fieldBuffer.toString() : "全部";
                }
                if (selectedPriceBeans != null) {
                    StringBuffer priceBuffer = new StringBuffer();
                    for (PeiwanPriceBean bean : selectedPriceBeans) {
                        if (bean.getUnit_price_id() != 0) {
                            priceIds.add(bean.getUnit_price_id());
                            priceBuffer.append(bean.getPrice_per_hour()).append(" ");
                        }
                    }
                    price = !StringUtils.isEmptyOrNullStr(priceBuffer.toString()) ? priceBuffer.toString() : "全部";
                }
                // sexIndex and sexText pass through as they are. The popup dismisses even when no
                // listener is set.
                listener.onSelectorResult(fieldIds, priceIds, sexIndex, sexText, field, price);
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // implement PopupWindow.OnDismissListener
    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onDismissPop();
        }
    }

    @Override
    public void showAsDropDown(View parent) {
        // On Android 7.0 and above, the height becomes the screen height below the anchor's
        // visible bottom; a 2000 px screen with an anchor ending at 300 px gives 1700. Below 7.0
        // the constructor's wrap-content height stays.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0及以上版本将高度设为锚点下方剩余的屏幕高度
                Rect rect = new Rect();
                parent.getGlobalVisibleRect(rect);
                int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(parent);
            if (listener != null) {
                listener.onShowPop();
            }
        } catch (Exception e) {
            // Any failure while measuring or showing is printed and swallowed. onShowPop is
            // therefore reported only after a successful show.
            e.printStackTrace();
        }

    }

    /**
     * Reports true when any group differs from its default: sex not at index 0, or a real field or
     * price picked.
     */
    public final void refreshSelectorState() {
        if (listener != null) {
            if (sexIndex == 0 && !fieldChanged && !priceChanged) {
                listener.onResetAndSelector(false);
            } else {
                listener.onResetAndSelector(true);
            }
        }
    }

    /**
     * Callbacks the host implements. onResetAndSelector receives whether any filter is active,
     * after each tag change and on reset.
     */
    public interface SelectorListener {
        void onSelectorResult(List<Integer> fieldIds, List<Integer> priceIds, int sexCondition, String sexCondition2, String fieldString, String priceString);

        void onShowPop();

        void onDismissPop();

        void onResetAndSelector(boolean isSelector);
    }
}
