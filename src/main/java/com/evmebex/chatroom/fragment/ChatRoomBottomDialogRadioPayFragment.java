/*
 * Shows a purchase or renewal panel for one radio-room fan tier, bought toward the room's first
 * seat user, inside a parent DialogFragment. The arguments set in newInstance are read in
 * initWidgets, which binds the views and lays out the tier chosen by type. onLazyLoad asks the
 * presenter for the tier list, and the result comes back through showFansPrivileges. That method
 * picks the matching entry into privilege and updates the button text, follow row, expiry hint,
 * remaining time and price. The bottom button sends the purchase and reloads the list on success.
 * The follow flag and checkbox choice are shared through the SharedPrefs keys "fans_followed" and
 * "fans_follow_check".
 */
package com.evmebex.chatroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.FansPrivilege4Radio;
import com.evmebex.chatroom.entity.FansPrivilege4RadioList;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.social.control.ModuleHolder;
import app.mvp.observer.QuietObserver;
import app.chatroom.files.ResourcePaths;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.mvp.FansPrivilegePresenter;
import app.chatroom.mvp.FansPrivilegeView;
import app.core.chatroom.presenter.FansPrivilegePresenterImpl;
import app.chatroom.ChatRoomSeatManager;
import gift.manage.GiftDownloadManager;
import app.velnedor.SharedPrefs;

import java.util.ArrayList;

public class ChatRoomBottomDialogRadioPayFragment extends BaseMvpFragment<FansPrivilegeView, FansPrivilegePresenter> implements FansPrivilegeView {
    public static final String TAG = ChatRoomBottomDialogRadioPayFragment.class.getSimpleName();
    /**
     * Read from the arguments and passed unchanged to applyRoomHost as the purchase source.
     */
    public String source;
    /**
     * The last send_msg value from the tier list. A value of 0 makes showFansPrivileges show the
     * follow row with its checkbox.
     */
    public int followed = 0;
    /**
     * Tier entry chosen by selectPrivilege for the current type. It stays null until a load
     * succeeds, and while it is null the bottom button only records the click.
     */
    public FansPrivilege4Radio privilege;
    public View bottomButton;
    public TextView titleView, descView;

    public TextView seatDesc0, seatDesc1, seatDesc2;
    public ImageView icon0, icon1, icon2;
    public TextView doneText;
    public TextView priceText, dayText;
    public RelativeLayout fansLayout, fansMark, nicknameLayout;

    public LinearLayout followAgreementLayout;
    public TextView agreementText;
    public CheckBox agreementCheckBox;
    /**
     * Sent to applyRoomHost as follow = 1 or 0. The checkbox listener mirrors it to
     * "fans_follow_check", and loads read it back from there with a default of true.
     */
    public boolean followChecked = true;//关注checkbox默认是勾选的

    /**
     * Picks both the layout variant and the list index: 0 or any other value gives the high tier
     * at index 0, 1 gives the middle tier at index 1, and 2 gives the low tier at index 2.
     */
    public int type;

    /**
     * Both values go into the arguments Bundle and are only read back in initWidgets, so they must
     * be set before the view is built.
     */
    public static ChatRoomBottomDialogRadioPayFragment newInstance(int type, String source) {
        ChatRoomBottomDialogRadioPayFragment fragment = new ChatRoomBottomDialogRadioPayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FansPrivilegePresenter createPresenter() {
        return new FansPrivilegePresenterImpl();
    }

    @Override
    public void onLazyLoad() {
        // Uses the room id held by the seat manager singleton. The result arrives in
        // showFansPrivileges, or in showError on failure.
        presenter.loadFansPrivileges(ChatRoomSeatManager.getInstance().getRoomId());
    }

    /**
     * 更新关注的选择框状态
     */
    public void updateFollowView() {
        // Reads the follow flag cached by showFansPrivileges. When it is 0, only the checkbox is
        // restored, from the stored choice with a default of true, and the row's visibility is
        // left as it was.
        int isFollow = SharedPrefs.getIntOrDefault("fans_followed", 0);
        LogUtils.e("-setCheckedFollow---------->" + isFollow);
        //未购买
        if (isFollow == 0) {
            followChecked = SharedPrefs.getBooleanOrDefault("fans_follow_check", true);
            if (agreementCheckBox != null) {
                agreementCheckBox.setVisibility(View.VISIBLE);
                agreementCheckBox.setChecked(followChecked);
            }
        } else {
            //已购买
            if (privilege != null) {
                //时间大于0且小于3天显示
                if (privilege.getRemain() > 0 && privilege.getRemain() <= 259200) {
                    // Example: a remain of 86400 (one day) shows the row with text and no
                    // checkbox. A remain of 0, or of 300000 (over 259200 = 3 × 86400), hides the
                    // whole row.
                    if (followAgreementLayout != null) {
                        followAgreementLayout.setVisibility(View.VISIBLE);
                    }
                    if (agreementCheckBox != null) {
                        agreementCheckBox.setVisibility(View.GONE);
                    }
                    if (agreementText != null) {
                        agreementText.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (followAgreementLayout != null) {
                        followAgreementLayout.setVisibility(View.GONE);
                    }
                    if (agreementCheckBox != null) {
                        agreementCheckBox.setVisibility(View.GONE);
                    }
                    if (agreementText != null) {
                        agreementText.setVisibility(View.GONE);
                    }
                }
            } else {
                if (followAgreementLayout != null) {
                    followAgreementLayout.setVisibility(View.GONE);
                }
                if (agreementCheckBox != null) {
                    agreementCheckBox.setVisibility(View.GONE);
                }
                if (agreementText != null) {
                    agreementText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reads the arguments before anything else, because type drives the layout switch at the end.
     */
    @Override
    public void initWidgets() {
        super.initWidgets();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            source = bundle.getString("source");
        }
        // The purchase targets the first seat user. If there is none, the parent dialog is closed
        // and nothing is bound, so the view fields stay null, and the later methods check them for
        // null before use.
        final ChatRoomUserEntity entity = ChatRoomSeatManager.getInstance().getFirstUser();
        if (entity == null) {
            dismiss();
            return;
        }
        bottomButton = findViewById(R.id.btnBottom);
        bottomButton.setOnClickListener(v -> {
            if (getActivity() != null) {
                // With no loaded tier there is no level to send, so the click is only tracked.
                if (privilege == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The tier level is sent as the apply value and also picks the success toast:
                // level 1 gives success_0, level 2 gives success_1, level 3 gives success_2, and
                // any other level shows no toast.
                int apply = privilege.getLevel();
                int follow = followChecked ? 1 : 0;
                LogUtils.e("----------->" + follow);
                // The host id is parsed to a long from the seat user entity. The observer's
                // success value is a resource URL that is handed to cacheSuccessData.
                ChatRoomModel.getInstance().applyRoomHost(this, ChatRoomSeatManager.getInstance().getRoomId(), ValueOf.toLong(entity.getId()), apply, follow, source, new QuietObserver<String>(getMvpView(), returnUrl -> {
                    // The reply can arrive after the fragment has been removed. Touching views or
                    // resources then would act on a detached fragment, so the handler returns
                    // early.
                    if (!isAlived()) return;

                    switch (apply) {
                        case 1:
                            ToastUtil.s(R.string.chat_room_radio_buy_fan_success_0);
                            break;
                        case 2:
                            ToastUtil.s(R.string.chat_room_radio_buy_fan_success_1);
                            break;
                        case 3:
                            ToastUtil.s(R.string.chat_room_radio_buy_fan_success_2);
                            break;
                    }
                    // The returned resource is cached first, then the button switches to renew
                    // text, then a reload refreshes status, remaining time and the follow row from
                    // the server.
                    cacheSuccessData(returnUrl);
                    // 重置按钮文案
                    if (doneText != null) {
                        doneText.setText(R.string.chat_room_radio_pay_renew);
                    }
                    presenter.loadFansPrivileges(ChatRoomSeatManager.getInstance().getRoomId());
                }, e -> {
                    if (!isAlived()) return;

                    getMvpView().showError(e.getErrorMsg());
                    // Only error code 1110 closes this dialog and opens the subscribe dialog, with
                    // the id parsed from the error's data. Every error is first shown as a toast.
                    if (e.getErrorCode() == 1110) {
                        dismiss();
                        ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(getContext(), 0L, ValueOf.toLong(e.getData()), 2, "电台粉丝");
                    }
                }));
            }
            // The click is tracked on every path that reaches here, including when there is no
            // activity.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        titleView = (TextView) findViewById(R.id.tvTitle);
        descView = (TextView) findViewById(R.id.tvDesc);

        icon0 = (ImageView) findViewById(R.id.iv0);
        seatDesc0 = (TextView) findViewById(R.id.tvSeatDesc0);


        icon1 = (ImageView) findViewById(R.id.iv1);
        seatDesc1 = (TextView) findViewById(R.id.tvSeatDesc1);


        icon2 = (ImageView) findViewById(R.id.iv2);
        // The third perk row is hidden by default; only the default (high) tier branch below makes
        // it visible.
        icon2.setVisibility(View.GONE);
        seatDesc2 = (TextView) findViewById(R.id.tvSeatDesc2);
        seatDesc2.setVisibility(View.GONE);


        doneText = (TextView) findViewById(R.id.tvDone);
        priceText = (TextView) findViewById(R.id.tvPrice);
        dayText = (TextView) findViewById(R.id.tvDay);

        fansLayout = (RelativeLayout) findViewById(R.id.fans_layout);
        fansMark = (RelativeLayout) findViewById(R.id.fans_mark);

        nicknameLayout = (RelativeLayout) findViewById(R.id.fans_nickname);
        nicknameLayout.setVisibility(View.GONE);

        followAgreementLayout = (LinearLayout) findViewById(R.id.fans_follow_agreement);
        // The follow row, agreement text and checkbox all start hidden. They appear only once
        // showFansPrivileges has data to decide from.
        followAgreementLayout.setVisibility(View.GONE);

        agreementText = (TextView) findViewById(R.id.fans_agreement);
        agreementText.setVisibility(View.GONE);

        agreementCheckBox = (CheckBox) findViewById(R.id.fans_agreement_checkBox);
        agreementCheckBox.setVisibility(View.GONE);
        // The choice is written synchronously so that the next load, which re-reads
        // "fans_follow_check", restores the same state.
        agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                followChecked = isChecked;
                SharedPrefs.putBooleanSync("fans_follow_check", isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        String nickName = entity != null ? entity.getNickName() : "";
        descView.setText(ResUtil.getString(R.string.chat_room_radio_fan_to, nickName));

        // The margins passed to setMarginStart/End are raw pixels: 30 for the high tier and 50 for
        // the others. The high tier centres the fan mark below the description, while the middle
        // and low tiers align it to the parent's right. Only the high tier shows the nickname row
        // and recolours the perk texts.
        RelativeLayout.LayoutParams params = null;
        switch (type) {
            default://高
                RelativeLayout.LayoutParams fansLayoutParams = (RelativeLayout.LayoutParams) fansLayout.getLayoutParams();
                fansLayoutParams.addRule(RelativeLayout.BELOW, R.id.tvDesc);
                fansLayoutParams.setMarginStart(30);
                fansLayoutParams.setMarginEnd(30);
                fansLayout.setLayoutParams(fansLayoutParams);

                params = (RelativeLayout.LayoutParams) fansMark.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                fansMark.setLayoutParams(params);
                nicknameLayout.setVisibility(View.VISIBLE);

                titleView.setText(R.string.chat_room_radio_fan_privilege_0);

                icon0.setImageResource(R.drawable.icon_chat_room_high_fans_word);
                seatDesc0.setText(R.string.chat_room_radio_fan_seat_0);
                seatDesc0.setTextColor(getResources().getColor(R.color.color_ae6501));

                icon1.setImageResource(R.drawable.chatroom_ic_radio_fans_high);
                seatDesc1.setText(R.string.chat_room_radio_fan_badge_0);
                seatDesc1.setTextColor(getResources().getColor(R.color.color_ae6501));

                icon2.setVisibility(View.VISIBLE);
                seatDesc2.setVisibility(View.VISIBLE);
                icon2.setImageResource(R.drawable.chatroom_ic_radio_fans_nickname);
                seatDesc2.setTextColor(getResources().getColor(R.color.color_ae6501));
                seatDesc2.setText(R.string.chat_room_radio_fan_nick_0);
                break;
            case 1://中
                params = (RelativeLayout.LayoutParams) fansLayout.getLayoutParams();
                params.setMarginStart(50);
                params.setMarginEnd(50);
                fansLayout.setLayoutParams(params);
                params = (RelativeLayout.LayoutParams) fansMark.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                fansMark.setLayoutParams(params);
                nicknameLayout.setVisibility(View.GONE);

                titleView.setText(R.string.chat_room_radio_fan_privilege_1);

                icon0.setImageResource(R.drawable.icon_chat_room_middle_fans_word);
                seatDesc0.setText(R.string.chat_room_radio_fan_seat_1);

                icon1.setImageResource(R.drawable.chatroom_ic_radio_fans_middle);
                seatDesc1.setText(R.string.chat_room_radio_fan_badge_1);
                break;
            case 2://低
                params = (RelativeLayout.LayoutParams) fansLayout.getLayoutParams();
                params.setMarginStart(50);
                params.setMarginEnd(50);
                fansLayout.setLayoutParams(params);

                params = (RelativeLayout.LayoutParams) fansMark.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                fansMark.setLayoutParams(params);
                nicknameLayout.setVisibility(View.GONE);

                titleView.setText(R.string.chat_room_radio_fan_privilege_2);

                icon0.setImageResource(R.drawable.icon_chat_room_low_fans_word);
                seatDesc0.setText(R.string.chat_room_radio_fan_seat_2);
                icon1.setImageResource(R.drawable.chatroom_ic_radio_fans_low);
                seatDesc1.setText(R.string.chat_room_radio_fan_badge_2);
                break;
        }
    }

    /**
     * Closes the enclosing dialog only when the parent fragment is a DialogFragment; otherwise
     * nothing happens.
     */
    public final void dismiss() {
        Fragment fragment = this.getParentFragment();
        if (fragment != null && fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_bottom_dialog_radio_pay;
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    /**
     * An empty or null URL is ignored. The file path is built from the URL under a fixed name, and
     * the download starts only when that file is missing, so repeat purchases reuse the cached
     * file.
     */
    public final void cacheSuccessData(String url) {
        if (StringUtils.isEmptyOrNullStr(url)) {
            return;
        }
        String path = ResourcePaths.buildFilePath(-1, url, "buy_fans_success_4_radio");
        if (!StringUtils.isEmptyOrNullStr(url) && !FileUtils.isFileExists(path)) {
            GiftDownloadManager.getInstance().download(path, url);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String err) {
        // Shows the error text as a toast. The purchase error handler also routes through here via
        // getMvpView().
        ToastUtil.s(getContext(), err);
    }

    /**
     * Maps type to a list index with bounds checks. With two entries, for example, type 2 returns
     * null, type 1 returns the second entry, and type 0 or any other value returns the first. A
     * null or empty list gives null.
     */
    public final FansPrivilege4Radio selectPrivilege(FansPrivilege4RadioList result, int type) {
        if (result == null) {
            return null;
        }
        ArrayList<FansPrivilege4Radio> privileges = result.getPrivileges();
        if (privileges == null || privileges.isEmpty()) {
            return null;
        }
        switch (type) {
            case 2:
                return privileges.size() >= 3 ? privileges.get(2) : null;
            case 1:
                return privileges.size() >= 2 ? privileges.get(1) : null;
            default:
                return privileges.get(0);
        }
    }

    /**
     * Refreshes every price-dependent view from the server's tier list. Its order matters: the
     * near-expiry block runs after the follow block, so it overrides the follow row.
     */
    @Override
    public void showFansPrivileges(FansPrivilege4RadioList resultRadioPay4Seat) {
        LogUtils.e("-resultRadioPay4Seat---------->" + resultRadioPay4Seat.getSend_msg());
        // The send_msg value becomes followed and is persisted under "fans_followed", which
        // updateFollowView reads later.
        followed = resultRadioPay4Seat.getSend_msg();
        SharedPrefs.putIntSync("fans_followed", followed);
        // Re-reads the stored checkbox choice so the checkbox set below matches what the user last
        // picked.
        followChecked = SharedPrefs.getBooleanOrDefault("fans_follow_check", true);
        privilege = selectPrivilege(resultRadioPay4Seat, type);
        // With no matching tier the method returns early, and the price, days and button keep
        // their previous content.
        if (privilege == null) {
            return;
        }
        // Status 1 shows the renew text; any other status shows the pay text.
        if (privilege.getStatus() == 1) {
            if (doneText != null) {
                doneText.setText(R.string.chat_room_radio_pay_renew);
            }
        } else {
            if (doneText != null) {
                doneText.setText(R.string.chat_room_radio_pay);
            }
        }
        // A followed value of 0 shows the checkbox, checked to the stored choice, with grey hint
        // text. Any other value hides the whole follow row.
        if (followed == 0) {
            if (followAgreementLayout != null) {
                followAgreementLayout.setVisibility(View.VISIBLE);
            }
            if (agreementCheckBox != null) {
                agreementCheckBox.setVisibility(View.VISIBLE);
                agreementCheckBox.setChecked(followChecked);
            }
            if (agreementText != null) {
                agreementText.setVisibility(View.VISIBLE);
                agreementText.setTextColor(getResources().getColor(R.color.textGray));
                agreementText.setText("自动关注主持，第一时间收到动态");
            }
        } else {
            if (followAgreementLayout != null) {
                followAgreementLayout.setVisibility(View.GONE);
            }
            if (agreementCheckBox != null) {
                agreementCheckBox.setVisibility(View.GONE);
            }
            if (agreementText != null) {
                agreementText.setVisibility(View.GONE);
            }
        }

        // Strips both ASCII and full-width parentheses from the remaining-time description, so a
        // value such as "(2 days)" becomes "2 days" before it is shown or embedded in text.
        String remain = privilege.getRemainDesc();
        if (!StringUtils.isEmptyOrNullStr(remain)) {
            remain = remain.replaceAll("\\(", "");
            remain = remain.replaceAll("\\)", "");
            remain = remain.replaceAll("（", "");
            remain = remain.replaceAll("）", "");
        }
        // An owned tier (status 1) with 0 < remain ≤ 259200 replaces the follow row with red text
        // that starts with the remaining time, and hides the checkbox. This happens even when
        // followed is 0.
        if (privilege.getStatus() == 1 && privilege.getRemain() > 0 && privilege.getRemain() <= 259200) {//已购买,即将到期 3天
            if (followAgreementLayout != null) {
                followAgreementLayout.setVisibility(View.VISIBLE);
            }
            if (agreementCheckBox != null) {
                agreementCheckBox.setVisibility(View.GONE);
            }
            if (agreementText != null) {
                agreementText.setVisibility(View.VISIBLE);
                agreementText.setTextColor(getResources().getColor(R.color.textred));
                agreementText.setText(remain + "就要到期了，续费继续关注");
            }
        }
        // The day label is hidden when the cleaned description is empty or null, and otherwise
        // shows it.
        if (dayText != null) {
            if (StringUtils.isEmptyOrNullStr(remain)) {
                dayText.setVisibility(View.GONE);
            } else {
                dayText.setVisibility(View.VISIBLE);
                dayText.setText(remain);
            }
        }

        if (priceText != null) {
            priceText.setText(privilege.getPriceDesc());
        }
    }
}
