/*
 * Renders one chat row for order-related messages, picking a section of a single shared layout by
 * the message's content sub-type string and direction. bindPosition looks up every view, parses
 * the message ext JSON into a PlayExt, and calls dispatchMessage, which sends received messages to
 * updateMessageByType and all others to updateStatusView. Both call setVisibleViews to show one
 * section and hide the rest, then fill that section's texts. A fresh OrderClickListener per view
 * then handles clicks: it mostly broadcasts an EventRefreshOrderMsg carrying a numeric action
 * code, or opens order detail, copies decoded credentials, or starts the comment and share flow.
 */
package app.chat.message.card;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.evmebex.android.events.EventRefreshOrderMsg;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DESUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.lib.utils.ViewUtils;
import com.evmebex.android.replay.activity.PlayAccountActivity;
import com.evmebex.android.replay.bean.OrderOprationResultBean;
import com.evmebex.android.replay.bean.PlayExt;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.bean.OrderShareEntity;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.im.sdk.util.MessageStore;
import com.evmebex.oss.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.comment.popup.SendCommentPopup;
import app.comment.span.ClickSpan;
import app.social.control.ModuleHolder;
import app.social.control.FocusModule;
import app.social.control.GiftModule;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.friends.focuson.model.FocusonModel;
import app.chat.support.DeepLinkParser;
import app.chat.support.PageNavigator;
import app.chat.support.ShareGiftBagDialogHelper;
import app.share.ShareHelper;
import app.cache2.RankGamesDao;

import java.util.HashMap;
import java.util.List;

/**
 * 订单相关卡片的消息holder，按 contentSonType 与消息方向展示不同的布局
 */
public class OrderMessageHolder extends BaseChatHolder {


    /**
     * Plain-text line, looked up from R.id.tv_time; section 0 of setVisibleViews shows it alone.
     */
    private TextView msgText;
    private RelativeLayout orderLayout;
    /**
     * Order card container (section 3), filled by the 6021, 6022, 6024 and 6026 cases through
     * headlineText, subtitleText, regionLabel, serviceText and finishDateText.
     */
    private RelativeLayout orderCardLayout;
    /**
     * Account card container (section 4), used by 1110 and 6023 to show an account and, when
     * present, a password.
     */
    private RelativeLayout accountLayout;
    /**
     * 气泡布局
     */
    private LinearLayout bubbleLayout;
    /**
     * 订单详情
     */
    private RelativeLayout detailLayout;
    /**
     * Status banner container (section 8); its two lines are statusTitleText and statusSubText.
     */
    private RelativeLayout bannerLayout;

    /**
     * Invite container (section 7), shown for 6019; clicking it either broadcasts code 7 or opens
     * order detail, depending on the invite status.
     */
    private RelativeLayout inviteLayout;

    /**
     * 标签
     */
    private LinearLayout tagLayout;

    /**
     * Section 6 container, which holds the comment button used by 6006.
     */
    private RelativeLayout actionLayout;
    /**
     * Receives playExt's title at the end of both update methods, for every case that breaks out
     * of the switch instead of returning.
     */
    private TextView titleView;
    /**
     * Receives playExt's content at the end of both update methods; section 1 hides it when
     * needDivider is true.
     */
    private TextView contentText;
    /**
     * Its displayed text decides what a click does: the a_1794 label broadcasts code 8 and the
     * a_1799 label opens the comment popup.
     */
    private TextView actionText;
    /**
     * 订单卡片标题
     */
    private TextView headlineText;
    /**
     * 订单卡片子标题
     */
    private TextView subtitleText;
    /**
     * 地区标签
     */
    private TextView regionLabel;
    /**
     * 服务
     */
    private TextView serviceText;
    /**
     * 完成时间
     */
    private TextView finishDateText;
    /**
     * 订单卡片关联按钮
     */
    private TextView actionButton;
    /**
     * Set to GONE by every section of setVisibleViews and never shown in this class.
     */
    private View divider;
    /**
     * 底部分割线
     */
    private View bottomLine;
    /**
     * Account card title, taken from playExt's title.
     */
    private TextView titleText;
    /**
     * 游戏账号
     */
    private TextView accountText;

    /**
     * Shows the decoded password; hidden when the message carries no password.
     */
    private TextView passwordText;
    /**
     * 复制账号与密码按钮
     */
    private TextView copyAccountButton;
    /**
     * Copies the decoded password on click; hidden together with passwordText.
     */
    private TextView copyPasswordButton;
    /**
     * Separator between the account and password rows, shown only when a password exists.
     */
    private View accountDivider;
    /**
     * Forced INVISIBLE on every bind, yet still given a listener that broadcasts code 10 with the
     * message.
     */
    private TextView extraText;
    /**
     * Comment button for 6006; a click broadcasts code 5 only while playExt is not yet marked as
     * commented.
     */
    private TextView commentText;
    /**
     * Accept-invite button for 6019; its label and background switch on whether inviteStatus is 1.
     */
    private TextView acceptText;
    private TextView priceText;
    private TextView inviteServiceText;
    private TextView gameText;
    /**
     * Invite platform line in the detail section, filled by showInviteInfo.
     */
    private TextView platformText;
    /**
     * Invite time plus unit line, written later by the RxUtils task in showInviteInfo rather than
     * during the bind.
     */
    private TextView regionText;
    private TextView inviteAccountText;
    /**
     * Invite status button; showInviteInfo sets its label and background from inviteStatus 0 to 5,
     * and a click with status 0 opens the cancel dialog.
     */
    private TextView inviteButton;
    /**
     * Banner headline; 6034, 6035 and 0007 choose between the a_2620 and a_2622 strings.
     */
    private TextView statusTitleText;
    private TextView statusSubText;
    /**
     * A click broadcasts code 9 together with the message.
     */
    private TextView refreshButton;

    /**
     * Obtained once in the constructor and shared by the account and password copy actions.
     */
    private ClipboardManager clipboardManager;

    /**
     * True unless the last comment succeeded; onCommentClosed reads it to decide whether to share,
     * then resets it to true.
     */
    private boolean commentable = true;

    public OrderMessageHolder(Activity activity, ChatRowFactory factory) {
        super(activity, factory);
        // The clipboard service is fetched from the hosting activity once, so copy clicks don't
        // look it up each time.
        clipboardManager = (ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    }

    /**
     * Fills the detail section (section 5) for 6025. The time-and-unit line is resolved through an
     * RxUtils task, while the service, platform, account and button are set directly, so
     * regionText can change after this method returns.
     */
    private void showInviteInfo(final PlayExt playExt) {
        final String gameId = playExt.getGame_id();
        RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
            @Override
            @NonNull
            public String doSth(Object... objects) {
                // Default unit is the a_2276 string; it is replaced only when the game id resolves
                // to a cached entity that has a non-empty unit, which then gets two trailing
                // spaces.
                String unit = ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2276);
                if (!TextUtils.isEmpty(gameId)) {
                    // A parse failure in ValueOf.toLong or a DAO error is only logged, so the
                    // default unit is kept.
                    try {
                        RankGamesEntity rankGamesEntity = RankGamesDao.getInstance().findByGameId(ValueOf.toLong(gameId));
                        if (rankGamesEntity != null && !TextUtils.isEmpty(rankGamesEntity.getUnit())) {
                            unit = rankGamesEntity.getUnit() + "  ";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return unit;
            }

            @Override
            public void onNext(String s) {
                // The formatted line combines the invite time with the unit computed in doSth.
                regionText.setText(ResUtil.getString(R.string.a_2611, playExt.getInviteTime(), s));
            }

            @Override
            public String getDefault() {
                return "";
            }
        });

        inviteServiceText.setText(ResUtil.getString(R.string.a_2602, playExt.getInviteServiceTitle()));
        platformText.setText(ResUtil.getString(R.string.a_2610, playExt.getInvitePlatform()));
        inviteAccountText.setText(ResUtil.getString(R.string.a_2612, playExt.getInviteGameAccount()));
        // Statuses 0, 2 and 3 use the red background and 1, 4 and 5 the yellow one; any other
        // value leaves the button's text and background unchanged.
        switch (playExt.getInviteStatus()) {
            case 0:
                inviteButton.setText(ResUtil.getString(R.string.a_2601));
                inviteButton.setBackground(ResUtil.getDrawable(R.drawable.bg_send_invite_red));
                break;
            case 1:
                inviteButton.setText(ResUtil.getString(R.string.a_3000011));
                inviteButton.setBackground(ResUtil.getDrawable(R.drawable.bg_order_btn_yellow));
                break;
            case 2:
                inviteButton.setText(ResUtil.getString(R.string.a_2617));
                inviteButton.setBackground(ResUtil.getDrawable(R.drawable.bg_send_invite_red));
                break;
            case 3:
                inviteButton.setText(ResUtil.getString(R.string.a_0912));
                inviteButton.setBackground(ResUtil.getDrawable(R.drawable.bg_send_invite_red));
                break;
            case 4:
                inviteButton.setText(ResUtil.getString(R.string.a_2624));
                inviteButton.setBackground(ResUtil.getDrawable(R.drawable.bg_order_btn_yellow));
                break;
            case 5:
                inviteButton.setText(ResUtil.getString(R.string.a_2625));
                inviteButton.setBackground(ResUtil.getDrawable(R.drawable.bg_order_btn_yellow));
                break;
        }
    }

    /**
     * Last dialog shown by showCancelDialog; the button handlers read it at click time so they can
     * dismiss it.
     */
    private CommonDialog confirmDialog;

    /**
     * Asks for confirmation before cancelling an invite. The positive button broadcasts code 6
     * with playExt and dismisses; the negative button only dismisses.
     */
    private void showCancelDialog(final PlayExt playExt) {
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setDarkTheme(true);
        builder.setTitle(ResUtil.getString(R.string.a_2613));
        builder.setContent(ResUtil.getString(R.string.a_2614));
        builder.setPositiveButton(ResUtil.getString(R.string.a_2616), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BroadcastCenter.getInstance().action("ACTION_IM_CHAT_REFRESH_ORDER")
                        .put("EventRefreshOrderMsg", new EventRefreshOrderMsg(6, playExt)).broadcast();
                if (null != confirmDialog) {
                    confirmDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        builder.setNegativeButton(ResUtil.getString(R.string.a_2615), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != confirmDialog) {
                    confirmDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Assigned after show() returns; the click handlers run later and find it set.
        confirmDialog = builder.show();
    }

    /**
     * 显示文本消息
     */
    private void showTextMessage(PlayExt playExt) {
        // A null playExt returns before any visibility change, so the row keeps whatever sections
        // an earlier bind left showing.
        if (null == playExt) return;
        setVisibleViews(0, true, false);
        CharSequence text = playExt.getMsg();
        SpannableStringBuilder builder = null;
        // Link spans are built only for a non-empty message; buildLinkText returns null on any
        // exception, which falls back to the raw text on the next line.
        if (!StringUtils.isEmptyOrNullStr(playExt.getMsg())) {
            builder = buildLinkText(playExt);
        }
        CharSequence msg = (builder == null) ? text : builder;
        // SPANNABLE buffering and LinkMovementMethod are both needed for the click spans in the
        // text to receive touches.
        msgText.setText(msg, TextView.BufferType.SPANNABLE);
        msgText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public View createSendView() {
        // Sent and received rows inflate the same layout, so bindPosition can use one set of view
        // lookups for both directions.
        return LayoutInflater.from(activity).inflate(R.layout.layout_chat_account_msg_item, null);
    }

    /**
     * Only the Receive direction goes to updateMessageByType; every other direction uses
     * updateStatusView, which supports a different set of sub-types.
     */
    private void dispatchMessage(String typeSubName, PlayExt playExt) {
        switch (message.getDirect()) {
            case Receive:
                updateMessageByType(typeSubName, playExt);
                break;
            default:
                updateStatusView(typeSubName, playExt);
                break;
        }
    }

    /**
     * Lays out non-received messages. The bubble background is the right-side bubble only for 1110
     * and the left-side one otherwise, even for types that hide the bubble.
     */
    private void updateStatusView(String typeSubName, PlayExt playExt) {
        boolean isCurrent = typeSubName.equals("1110");
        bubbleLayout.setBackground(isCurrent ? ContextCompat.getDrawable(activity, R.drawable.bg_right_buble) :
                ContextCompat.getDrawable(activity, R.drawable.bg_left_buble));
        switch (typeSubName) {
            // 6002 returns early, so titleView and contentText keep their previous text.
            case "6002":
                setVisibleViews(0, true, false);
                msgText.setText(playExt.getTitle());
                return;
            case "1110":
                // 1110 shows the account card with only the title and the raw account value; copy
                // buttons, password and divider are hidden.
                setVisibleViews(4, true, false);
                titleText.setText(playExt.getTitle());
                accountText.setText(playExt.getAccount());
                copyAccountButton.setVisibility(View.GONE);
                accountDivider.setVisibility(View.GONE);
                passwordText.setVisibility(View.GONE);
                copyPasswordButton.setVisibility(View.GONE);
                break;
            case "6010":
            case "6011":
            case "1003":
            case "1004":
            case "1006":
            case "0004":
            case "6012":
            case "0006":
            case "1007":
                setVisibleViews(1, true, false);
                break;
            case "0002":
                // With isVisible false, section 6 hides every container, so 0002 shows nothing but
                // still gets title and content set below.
                setVisibleViews(6, false, false);
                break;
            case "1111":
                // 1111 hides the content text and sets actionText to a_1794, the label the click
                // handler matches to broadcast code 8.
                setVisibleViews(1, true, true);
                actionText.setText(activity.getString(R.string.a_1794));
                break;
            case "6033":
                setVisibleViews(1, true, false);
                break;
            case "6032":
                // 6032 renders the linked message text and then also falls through to the title
                // and content assignments below.
                showTextMessage(playExt);
                break;
            case "6025":
                setVisibleViews(5, true, false);
                showInviteInfo(playExt);
                break;
            case "6034":
                setVisibleViews(8, true, false);
                statusTitleText.setText(ResUtil.getString(R.string.a_2620));
                statusSubText.setText(ResUtil.getString(R.string.a_2621));
                break;
            case "6035":
                setVisibleViews(8, true, false);
                statusTitleText.setText(ResUtil.getString(R.string.a_2622));
                statusSubText.setText(ResUtil.getString(R.string.a_2623));
                break;
            case "0007":
                setVisibleViews(8, true, false);
                // 0007 picks the banner wording by whether an invite game account is present:
                // empty uses a_2620 and a_2621, otherwise a_2622 and a_2623.
                if (StringUtils.isEmpty(playExt.getInviteGameAccount())) {
                    statusTitleText.setText(ResUtil.getString(R.string.a_2620));
                    statusSubText.setText(ResUtil.getString(R.string.a_2621));
                } else {
                    statusTitleText.setText(ResUtil.getString(R.string.a_2622));
                    statusSubText.setText(ResUtil.getString(R.string.a_2623));
                }
                break;
        }
        // Reached by every case except 6002, including unmatched types, which change no visibility
        // and only update these two texts.
        titleView.setText(playExt.getTitle());
        contentText.setText(playExt.getContent());
    }

    @Override
    public View createReceiveView() {
        // Same layout as createSendView; direction only changes which update method fills it.
        return LayoutInflater.from(activity).inflate(R.layout.layout_chat_account_msg_item, null);
    }

    @Override
    public void bindPosition(int position) {
        super.bindPosition(position);
        // Without a message the method returns before any lookup, so the fields still point at
        // views from an earlier bind.
        if (null == message) return;
        if (null != dataSource) {
            dataSource.getCount();
        }
        // Field names don't follow the ids (msgText comes from tv_time, priceText from tv_cancel,
        // and so on); match the ids when changing the layout.
        msgText = findView(R.id.tv_time, TextView.class);
        orderLayout = findView(R.id.ll_sent_message, RelativeLayout.class);
        orderCardLayout = findView(R.id.ll_sent_order, RelativeLayout.class);
        accountLayout = findView(R.id.ll_sent_account, RelativeLayout.class);
        bubbleLayout = findView(R.id.lly_bubble, LinearLayout.class);
        detailLayout = findView(R.id.rly_order_detail, RelativeLayout.class);
        bannerLayout = findView(R.id.rly_banner, RelativeLayout.class);
        inviteLayout = findView(R.id.rly_invite, RelativeLayout.class);
        tagLayout = findView(R.id.llly_tags, LinearLayout.class);
        actionLayout = findView(R.id.rl_apply_account_layout, RelativeLayout.class);
        titleView = findView(R.id.tv_content, TextView.class);
        headlineText = findView(R.id.tv_headline, TextView.class);
        subtitleText = findView(R.id.tv_title, TextView.class);
        regionLabel = findView(R.id.tv_label_sticker, TextView.class);
        serviceText = findView(R.id.tv_service, TextView.class);
        finishDateText = findView(R.id.tv_date, TextView.class);
        contentText = findView(R.id.tv_give_success, TextView.class);
        actionText = findView(R.id.rl_default_comment, TextView.class);
        divider = findView(R.id.view_divider, View.class);
        // Two lookups use ids from other modules' R classes, so the inflated layout must declare
        // ids with those names.
        bottomLine = findView(com.luck.picture.lib2.R.id.bottom_line, View.class);
        accountDivider = findView(R.id.divider_line, View.class);
        actionButton = findView(R.id.tv_order_button, TextView.class);
        titleText = findView(R.id.tv_account_title, TextView.class);
        accountText = findView(com.evmebex.reactnative.R.id.tv_name, TextView.class);
        passwordText = findView(R.id.tv_password, TextView.class);
        copyAccountButton = findView(R.id.tv_copy_account, TextView.class);
        copyPasswordButton = findView(R.id.tv_copy_password, TextView.class);
        // comText and accText are only needed for their listeners, which broadcast codes 1 and 2,
        // so they stay local.
        TextView comText = findView(R.id.tv_complete_comment, TextView.class);
        TextView accText = findView(R.id.tv_scan, TextView.class);
        extraText = findView(R.id.tv_time_title_suffixes, TextView.class);
        // Hidden on every bind before any type-specific layout runs.
        extraText.setVisibility(View.INVISIBLE);
        commentText = findView(R.id.tv_login_time, TextView.class);
        acceptText = findView(R.id.tv_authentication_status, TextView.class);
        priceText = findView(R.id.tv_cancel, TextView.class);
        inviteServiceText = findView(R.id.tv_invite_service, TextView.class);
        gameText = findView(R.id.tv_invite_game, TextView.class);
        platformText = findView(R.id.tv_invite_platform, TextView.class);
        regionText = findView(R.id.tv_invite_time, TextView.class);
        inviteAccountText = findView(R.id.tv_invite_game_account, TextView.class);
        inviteButton = findView(R.id.tv_invite_status, TextView.class);
        statusTitleText = findView(R.id.tv_status_title, TextView.class);
        statusSubText = findView(R.id.tv_status_sub_title, TextView.class);
        refreshButton = findView(R.id.tv_invite_refresh, TextView.class);
        String typeSubName = message.getPayload().getContentSonType();
        String ext = message.getExt();
        PlayExt playExt;
        // An empty ext yields a default PlayExt, so the update methods always get an object; a
        // non-empty ext is parsed with fastjson.
        if (TextUtils.isEmpty(ext)) {
            playExt = new PlayExt();
        } else {
            playExt = JSON.parseObject(ext, PlayExt.class);
        }
        // Layout runs before the listeners are attached; each listener captures this bind's type
        // and playExt rather than reading shared state at click time.
        dispatchMessage(typeSubName, playExt);
        accText.setOnClickListener(new OrderClickListener(typeSubName, playExt));
        comText.setOnClickListener(new OrderClickListener(typeSubName, playExt));
        // For 1110 the bubble gets no new listener in this bind.
        if (!typeSubName.equals("1110")) {
            bubbleLayout.setOnClickListener(new OrderClickListener(typeSubName, playExt));
        }
        actionText.setOnClickListener(new OrderClickListener(typeSubName, playExt));
        orderLayout.setOnClickListener(new OrderClickListener(typeSubName, playExt));
        actionButton.setOnClickListener(new OrderClickListener(typeSubName, playExt));
        copyAccountButton.setOnClickListener(new OrderClickListener(typeSubName, playExt));
        copyPasswordButton.setOnClickListener(new OrderClickListener(typeSubName, playExt));
        orderCardLayout.setOnClickListener(new OrderClickListener(typeSubName, playExt));
        extraText.setOnClickListener(new OrderClickListener(typeSubName, playExt));
        commentText.setOnClickListener(new OrderClickListener(typeSubName, playExt));
        inviteButton.setOnClickListener(new OrderClickListener(typeSubName, playExt));
        acceptText.setOnClickListener(new OrderClickListener(typeSubName, playExt));
        refreshButton.setOnClickListener(new OrderClickListener(typeSubName, playExt));
        inviteLayout.setOnClickListener(new OrderClickListener(typeSubName, playExt));
        detailLayout.setOnClickListener(new OrderClickListener(typeSubName, playExt));
    }

    /**
     * 按类型显示对应的布局，并隐藏其余布局
     *
     * @param viewType    要显示的布局类型（0-8）
     * @param isVisible   该布局是否显示
     * @param needDivider 类型1时为 true 则隐藏内容文本
     */
    private void setVisibleViews(int viewType, boolean isVisible, boolean needDivider) {
        // Shows the container for viewType and sets the others to GONE. Sections 5 and 8 ignore
        // isVisible and always show; tagLayout is never touched, and contentText only in case 1.
        // Example: (1, true, true) shows the bubble and hides contentText. An unknown viewType
        // changes nothing.
        switch (viewType) {
            case 0:
                msgText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                bubbleLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                actionText.setVisibility(View.GONE);
                orderLayout.setVisibility(View.GONE);
                orderCardLayout.setVisibility(View.GONE);
                accountLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                bannerLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                inviteLayout.setVisibility(View.GONE);
                break;
            case 1:
                // Only section 1 reads needDivider; the other cases ignore it.
                bubbleLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                divider.setVisibility(View.GONE);
                actionText.setVisibility(View.GONE);
                contentText.setVisibility(needDivider ? View.GONE : View.VISIBLE);
                msgText.setVisibility(View.GONE);
                orderLayout.setVisibility(View.GONE);
                orderCardLayout.setVisibility(View.GONE);
                accountLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                bannerLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                inviteLayout.setVisibility(View.GONE);
                break;
            case 2:
                orderLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                msgText.setVisibility(View.GONE);
                bubbleLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                actionText.setVisibility(View.GONE);
                orderCardLayout.setVisibility(View.GONE);
                accountLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                bannerLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                inviteLayout.setVisibility(View.GONE);
                break;
            case 3:
                orderCardLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                msgText.setVisibility(View.GONE);
                bubbleLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                actionText.setVisibility(View.GONE);
                orderLayout.setVisibility(View.GONE);
                accountLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                bannerLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                inviteLayout.setVisibility(View.GONE);
                break;
            case 4:
                accountLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                msgText.setVisibility(View.GONE);
                bubbleLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                actionText.setVisibility(View.GONE);
                orderLayout.setVisibility(View.GONE);
                orderCardLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                bannerLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                inviteLayout.setVisibility(View.GONE);
                break;
            case 5:
                detailLayout.setVisibility(View.VISIBLE);
                bannerLayout.setVisibility(View.GONE);
                accountLayout.setVisibility(View.GONE);
                msgText.setVisibility(View.GONE);
                bubbleLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                actionText.setVisibility(View.GONE);
                orderLayout.setVisibility(View.GONE);
                orderCardLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                inviteLayout.setVisibility(View.GONE);
                break;
            case 6:
                // With isVisible false this case leaves every container hidden, which 0002 in
                // updateStatusView relies on.
                actionLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                detailLayout.setVisibility(View.GONE);
                bannerLayout.setVisibility(View.GONE);
                accountLayout.setVisibility(View.GONE);
                msgText.setVisibility(View.GONE);
                bubbleLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                actionText.setVisibility(View.GONE);
                orderLayout.setVisibility(View.GONE);
                orderCardLayout.setVisibility(View.GONE);
                inviteLayout.setVisibility(View.GONE);
                break;
            case 7:
                inviteLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                actionLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                bannerLayout.setVisibility(View.GONE);
                accountLayout.setVisibility(View.GONE);
                msgText.setVisibility(View.GONE);
                bubbleLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                actionText.setVisibility(View.GONE);
                orderLayout.setVisibility(View.GONE);
                orderCardLayout.setVisibility(View.GONE);
                break;
            case 8:
                bannerLayout.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
                accountLayout.setVisibility(View.GONE);
                msgText.setVisibility(View.GONE);
                bubbleLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                actionText.setVisibility(View.GONE);
                orderLayout.setVisibility(View.GONE);
                orderCardLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                inviteLayout.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 展示标签
     */
    private void showTags(List<String> tags) {
        // A non-empty list rebuilds the tag row with one 14sp TextView per tag; null or empty
        // clears it and hides the row. Clearing first prevents tags from a previous bind from
        // piling up.
        if (null != tags && tags.size() > 0) {
            tagLayout.setVisibility(View.VISIBLE);
            tagLayout.removeAllViews();
            int paddingHorizontal = ResUtil.getDimens(AppMaster.getInstance().getAppContext(), R.dimen.lyg_padding_5);
            int paddingVertical = ResUtil.getDimens(AppMaster.getInstance().getAppContext(), R.dimen.lyg_padding_10);
            int padding_internal = ResUtil.getDimens(AppMaster.getInstance().getAppContext(), R.dimen.lyg_padding_15);
            for (String tagStr : tags) {
                TextView textView = new TextView(activity);
                textView.setText(tagStr);
                textView.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.lyg_font_color_15));
                textView.setTextSize(14f);
                tagLayout.addView(textView);
                // Each tag gets fixed margins from the lyg_padding dimension resources after it is
                // added to the row.
                ViewUtils.setMargins(textView, paddingVertical, paddingHorizontal, padding_internal, 0);
            }
        } else {
            tagLayout.removeAllViews();
            tagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示评论dialog
     */
    private void showCommentDialog(final PlayExt playExt, final String orderId) {
        // Shows the comment popup for an order and links its outcome to sharing. Success shares
        // immediately and clears commentable, so closing afterwards doesn't share again; closing
        // without success shares on close. Either way commentable ends up true again.
        final SendCommentPopup popup = new SendCommentPopup(activity, orderId);
        popup.show();
        popup.setListener(new SendCommentPopup.CommentListener() {
            @Override
            public void onCommentSuccess(OrderOprationResultBean resultBean) {
                commentable = false;//标识已经评价过
                // Sharing happens before the message is updated, so the share dialog opens even if
                // persisting the change is slow.
                shareOrder(activity, orderId);//直接执行分享操作
                //评论成功修改消息内容
                playExt.setComment(true);
                // Marking playExt as commented and re-serializing it into ext makes later binds
                // show the commented state; the store update and the ACTION_IM_CHAT_SEND_OVER
                // broadcast let the list pick it up.
                message.setExt(JSON.toJSONString(playExt));
                MessageStore.updateChatMessage(message);
                BroadcastCenter.getInstance().action("ACTION_IM_CHAT_SEND_OVER").broadcast();
            }

            @Override
            public void onCommentFailed(int errorCode) {
                commentable = true;//标识未评价成功
                // Error code 502 is treated like a success for the stored state: the message is
                // marked commented and persisted, but commentable stays true, so closing the popup
                // still shares.
                if (errorCode == 502) {
                    playExt.setComment(true);
                    message.setExt(JSON.toJSONString(playExt));
                    MessageStore.updateChatMessage(message);
                    BroadcastCenter.getInstance().action("ACTION_IM_CHAT_SEND_OVER").broadcast();
                }
            }

            @Override
            public void onCommentClosed() {
                if (commentable) shareOrder(activity, orderId);//如果是未评论完成，关闭dialog直接分享
                commentable = true;
            }
        });
    }

    /**
     * Shares the order only when a saved share config JSON exists and parses into an
     * OrderShareEntity. The activity is cast to FragmentActivity, so the host must be one for the
     * gift-bag dialog to open.
     */
    private void shareOrder(Activity activity, String orderId) {
        String gson = UserSession.getChatShare();
        if (!TextUtils.isEmpty(gson)) {
            final OrderShareEntity shareEntity = GSON.create().data(gson).getSync(OrderShareEntity.class);
            if (shareEntity != null) {
                ShareGiftBagDialogHelper.showShareGiftBag(((FragmentActivity) activity).getSupportFragmentManager(), new Callback() {
                    @Override
                    public void call(Object obj) {
                        if (shareEntity != null) {
                            String shareUrl = shareEntity.getShareUrl();
                            if (shareUrl != null) {
                                if (!shareUrl.contains("?")) {
                                    shareUrl = shareUrl + "?";
                                }
                                // Adds the order id to the share URL's query: a URL with no '?'
                                // gets '?orderid=ID', one ending in '?' gets 'orderid=ID', and one
                                // with an existing query gets '&orderid=ID'. A null URL is passed
                                // on unchanged.
                                shareUrl = new StringBuilder().append(shareUrl).append((shareUrl.endsWith("?")) ? "" : "&").append("orderid=").append(orderId).toString();
                            }
                            ShareHelper.shareFromH5Url(activity, shareUrl);
                            ShareGiftBagDialogHelper.dismissShareGiftBag();
                        }
                    }
                });
            }
        }
    }

    //创建一个点击事件类
    private class OrderClickListener implements View.OnClickListener {
        /**
         * Sub-type string and parsed ext captured at bind time; onClick uses these instead of
         * re-reading the message.
         */
        private String messageType;
        private PlayExt playExt;

        private OrderClickListener(String messageType, PlayExt playExt) {
            this.playExt = playExt;
            this.messageType = messageType;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Dispatches on the clicked view's id. Most branches broadcast
            // ACTION_IM_CHAT_REFRESH_ORDER with an EventRefreshOrderMsg code (1, 2, 3, 4, 5, 7, 8,
            // 9 or 10) and some also pass the message. Every click, matched or not, reaches the
            // tracking call at the end.
            switch (v.getId()) {
                case R.id.ll_sent_message:
                case R.id.lly_bubble:
                case R.id.ll_sent_order:
                    String href = playExt.getHref();
                    // For 6019 the containers broadcast code 3; otherwise a non-empty href is
                    // opened as a deep link; failing both, order detail opens with the master
                    // order id, falling back to the order id. If both ids are empty, nothing
                    // happens.
                    if (messageType.equals("6019")) {
                        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_REFRESH_ORDER")
                                .put("EventRefreshOrderMsg", new EventRefreshOrderMsg(3, playExt)).broadcast();
                    } else if (!TextUtils.isEmpty(href)) {
                        //有跳转地址则跳转
                        DeepLinkParser.handleLink(activity, href);
                    } else {//没有地址则打开订单详情
                        String masterOrderId = playExt.getMaster_order_id();
                        if (TextUtils.isEmpty(masterOrderId)) {
                            masterOrderId = playExt.getOrder_id();
                        }
                        if (!TextUtils.isEmpty(masterOrderId)) {
                            HashMap<String, String> paramsMap = new HashMap<>();
                            paramsMap.put("orderId", masterOrderId);
                            PageNavigator.openReactNative(activity, new Gson().toJson(paramsMap),
                                    "SCENE_ORDER_DETAIL_ENTRY");
                        }
                    }
                    break;
                case R.id.tv_time_title_suffixes:
                    BroadcastCenter.getInstance().action("ACTION_IM_CHAT_REFRESH_ORDER")
                            .put("EventRefreshOrderMsg", new EventRefreshOrderMsg(10, playExt, message)).broadcast();
                    break;
                // 复制账号按钮
                case R.id.tv_copy_account:
                    // The stored account is decoded with DESUtils before copying, so the clipboard
                    // gets the readable value; a toast confirms the copy.
                    String account = DESUtils.decode("DES_KEY_PLACEHOLDER", playExt.getAccount());
                    clipboardManager.setText(account);
                    ToastUtil.showToast(activity, activity.getResources().getString(R.string.a_0925));
                    break;
                case R.id.tv_copy_password:
                    String password = DESUtils.decode("DES_KEY_PLACEHOLDER", playExt.getPassword());
                    clipboardManager.setText(password);
                    ToastUtil.showToast(activity, activity.getResources().getString(R.string.a_0925));
                    break;
                case R.id.tv_login_time:
                    // Once playExt is marked commented, clicks on the comment button do nothing.
                    if (!playExt.isComment()) {
                        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_REFRESH_ORDER")
                                .put("EventRefreshOrderMsg", new EventRefreshOrderMsg(5, playExt, message)).broadcast();
                    }
                    break;
                case R.id.rl_default_comment:
                    // The action is chosen by comparing the trimmed label with localized strings,
                    // so label text set elsewhere must match a_1794 or a_1799 exactly.
                    String text = ((TextView) v).getText().toString().trim();
                    if (text.equals(activity.getString(R.string.a_1794))) {
                        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_REFRESH_ORDER")
                                .put("EventRefreshOrderMsg", new EventRefreshOrderMsg(8, playExt, message)).broadcast();
                    } else if (text.equals(activity.getString(R.string.a_1799))) {
                        String orderId = playExt.getOrder_id();
                        if (!TextUtils.isEmpty(orderId)) {
                            showCommentDialog(playExt, orderId);
                        }
                    }
                    break;
                case R.id.tv_complete_comment:
                    BroadcastCenter.getInstance().action("ACTION_IM_CHAT_REFRESH_ORDER")
                            .put("EventRefreshOrderMsg", new EventRefreshOrderMsg(1, playExt)).broadcast();
                    break;
                case R.id.tv_scan:
                    BroadcastCenter.getInstance().action("ACTION_IM_CHAT_REFRESH_ORDER")
                            .put("EventRefreshOrderMsg", new EventRefreshOrderMsg(2, playExt)).broadcast();
                    break;
                case R.id.tv_order_button:
                    // The action follows the label set by the 6022 case: a_2059 broadcasts code 4,
                    // a_2055 opens PlayAccountActivity, and the disabled a_2058 label does
                    // nothing.
                    if (actionButton.getText().equals(activity.getString(R.string.a_2059))) {
                        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_REFRESH_ORDER")
                                .put("EventRefreshOrderMsg", new EventRefreshOrderMsg(4, playExt)).broadcast();
                    } else if (actionButton.getText().equals(activity.getString(R.string.a_2055))) {
                        String orderId = playExt.getOrder_id();
                        Intent intent = new Intent(activity, PlayAccountActivity.class);
                        intent.putExtra("orderId", orderId);
                        // The activity receives the chat target under "ChatTarget" and the
                        // holder's own id under "ChatName", along with the order and game ids.
                        intent.putExtra("ChatTarget", chatId);
                        intent.putExtra("game_id", playExt.getGame_id());
                        intent.putExtra("ChatName", getSelfId());
                        activity.startActivity(intent);
                    }
                    break;
                case R.id.tv_invite_status:
                    String orderId = playExt.getOrder_id();
                    // Only status 0 with a known order id offers the cancel dialog; every other
                    // status ignores the click.
                    if (playExt.getInviteStatus() == 0 && !TextUtils.isEmpty(orderId)) {
                        showCancelDialog(playExt);
                    }
                    break;
                case R.id.tv_invite_refresh:
                    BroadcastCenter.getInstance().action("ACTION_IM_CHAT_REFRESH_ORDER")
                            .put("EventRefreshOrderMsg", new EventRefreshOrderMsg(9, playExt, message)).broadcast();
                    break;
                case R.id.tv_authentication_status:
                    // Status 0 broadcasts code 7 with the message; any other status opens order
                    // detail using the master order id, falling back to the order id.
                    if (playExt.getInviteStatus() == 0) {
                        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_REFRESH_ORDER")
                                .put("EventRefreshOrderMsg", new EventRefreshOrderMsg(7, playExt, message)).broadcast();
                    } else {
                        String inviteOrderId = playExt.getMaster_order_id();
                        if (TextUtils.isEmpty(inviteOrderId)) {
                            inviteOrderId = playExt.getOrder_id();
                        }
                        HashMap<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("orderId", inviteOrderId);
                        PageNavigator.openReactNative(activity, new Gson().toJson(paramsMap),
                                "SCENE_ORDER_DETAIL_ENTRY");
                    }
                    break;
                case R.id.rly_invite:
                    // Same rule as the accept button: status 0 broadcasts code 7, otherwise order
                    // detail opens with the master order id or the order id.
                    if (playExt.getInviteStatus() == 0) {
                        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_REFRESH_ORDER")
                                .put("EventRefreshOrderMsg", new EventRefreshOrderMsg(7, playExt, message)).broadcast();
                    } else {
                        String tScanOrderId = playExt.getMaster_order_id();
                        if (TextUtils.isEmpty(tScanOrderId)) {
                            tScanOrderId = playExt.getOrder_id();
                        }
                        HashMap<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("orderId", tScanOrderId);
                        PageNavigator.openReactNative(activity, new Gson().toJson(paramsMap),
                                "SCENE_ORDER_DETAIL_ENTRY");
                    }
                    break;
                case R.id.rly_order_detail:
                    // Unlike the other detail paths, this uses the order id directly with no
                    // master-order fallback.
                    String rOrderId = playExt.getOrder_id();
                    HashMap<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("orderId", rOrderId);
                    PageNavigator.openReactNative(activity, new Gson().toJson(paramsMap),
                            "SCENE_ORDER_DETAIL_ENTRY");
                    break;

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Makes the last occurrence of j_text inside content clickable; a click sends the IMPUSH
     * relation request to god_id when it is positive, or else to the chat id. A missing j_text
     * gives position -1, setSpan throws, and the catch returns null so the caller shows plain
     * content.
     */
    private SpannableStringBuilder buildGodLinkText(final PlayExt playExt) {
        try {
            String totalText = playExt.getContent();
            String jumpText = playExt.getJ_text();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(totalText);
            ClickSpan contentClickSpan = new ClickSpan(new ClickSpan.SpanClickListener() {
                @Override
                public void onClick() {
                    String godId = getChatId();
                    if (playExt.getGod_id() > 0) {
                        godId = String.valueOf(playExt.getGod_id());
                    }
                    sendImPush(godId);
                }
            });
            int position = totalText.lastIndexOf(jumpText);
            stringBuilder.setSpan(contentClickSpan, position, position + jumpText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return stringBuilder;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Requests the IMPUSH relation change for the given id. A non-null success result shows the
     * a_0069 toast; an error shows its message, and error code 80003 also has the focus module
     * observe an unfocus for that id, when a focus module is registered.
     */
    private void sendImPush(String godId) {
        FocusonModel.getInstance().changeRelation(
                godId,
                "IMPUSH",
                0,
                new LoadingObserver<>(null,
                        data -> {
                            if (data != null) {
                                ToastUtil.s(ResUtil.getString(R.string.a_0069));
                            }
                        },
                        error -> {
                            if (error != null) {
                                ToastUtil.s(error.getErrorMsg());
                                if (error.getErrorCode() == 80003) {
                                    final FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                                    if (focusModule != null) {
                                        focusModule.observeUnfocus(godId, "", null);
                                    }
                                }
                            }
                        }));
    }

    /**
     * Same span placement as buildGodLinkText, but the click follows j_url: empty does nothing,
     * "-12" sends the IMPUSH request to god_id (used even when it is zero), and anything else is
     * opened as a deep link.
     */
    private SpannableStringBuilder buildJumpText(final PlayExt playExt) {
        try {
            String totalText = playExt.getContent();
            String jumpText = playExt.getJ_text();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(totalText);
            ClickSpan contentClickSpan = new ClickSpan(new ClickSpan.SpanClickListener() {
                @Override
                public void onClick() {
                    if (StringUtils.isEmptyOrNullStr(playExt.getJ_url())) {
                        return;
                    }
                    if (playExt.getJ_url().equals("-12")) {
                        sendImPush(String.valueOf(playExt.getGod_id()));
                    } else {
                        DeepLinkParser.handleLink(activity, playExt.getJ_url());
                    }
                }
            });
            // lastIndexOf puts the span on the final match, so an earlier repeat of the same words
            // stays plain.
            int position = totalText.lastIndexOf(jumpText);
            stringBuilder.setSpan(contentClickSpan, position, position + jumpText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return stringBuilder;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Colors and links the first occurrence of each highlight word. Example: content "win a gift
     * now" with word "gift" spans 6 to 10. Repeated words all land on their first occurrence, and
     * words not found are skipped.
     */
    private SpannableStringBuilder buildHighlightText(String content, List<PlayExt.ExtHighlight> list) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
        if (list != null && list.size() > 0) {
            for (final PlayExt.ExtHighlight eh : list) {
                String word = eh.getWord();
                String color = eh.getColor();
                int position = content.indexOf(word);
                int endPosition = position + word.length();
                // endPosition is computed first but only used after this check, so a missing word
                // adds no span.
                if (position < 0) continue;
                // The color is taken as hex digits without '#', which is prepended here.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#" + color));
                stringBuilder.setSpan(colorSpan, position, endPosition,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickableSpan contentClickSpan = new ClickableSpan() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(@NonNull View widget) {
                        // A non-empty href opens the gift dialog on the current top activity
                        // rather than on this holder's activity.
                        String href = eh.getHref();
                        if (!StringUtils.isEmptyOrNullStr(href)) {
                            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                            if (giftModule != null) {
                                Activity topActivity = AppManager.getAppManager().topActivity();
                                giftModule.showGiftDialog(topActivity, href);
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Removes the default underline so the span looks only colored.
                        ds.setUnderlineText(false);
                    }
                };

                stringBuilder.setSpan(contentClickSpan, position, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return stringBuilder;
    }

    /**
     * 构建点击文案
     */
    private SpannableStringBuilder buildLinkText(final PlayExt playExt) {
        // Links are matched in order, each search starting at the end of the previous match, so
        // repeated texts map to successive occurrences. Example: "go here or here" with two "here"
        // links spans 3 to 7, then 11 to 15. Any exception, such as a bad color, returns null and
        // the caller falls back to plain text.
        try {
            String totalText = playExt.getMsg();
            List<PlayExt.Link> links = playExt.getLink();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(totalText);
            if (links != null && links.size() > 0) {
                int position = 0;
                int endPosition = 0;
                for (final PlayExt.Link link : links) {
                    // Links with no text are skipped and leave the search offset unchanged.
                    if (StringUtils.isEmptyOrNullStr(link.getT())) {
                        continue;
                    }
                    int length = link.getT().length();
                    if (endPosition > totalText.length()) {//最后一个超出了
                        break;
                    }
                    // When a link's text isn't found, position is -1 and endPosition becomes its
                    // length minus one, which is where the next link's search starts.
                    position = totalText.indexOf(link.getT(), endPosition);
                    endPosition = position + length;
                    if (position < 0) {
                        continue;
                    } else if (endPosition > totalText.length()) {
                        break;
                    }
                    // The color span is inclusive at both ends, while the click span on the same
                    // range is exclusive.
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#" + link.getC()));
                    stringBuilder.setSpan(colorSpan, position, endPosition,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    ClickSpan contentClickSpan = new ClickSpan(new ClickSpan.SpanClickListener() {
                        @Override
                        public void onClick() {
                            // A link with an empty target stays colored but does nothing when
                            // clicked.
                            if (StringUtils.isEmptyOrNullStr(link.getU())) {
                                return;
                            }
                            DeepLinkParser.handleLink(activity, link.getU());
                        }
                    });
                    stringBuilder.setSpan(contentClickSpan, position, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return stringBuilder;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lays out received messages by sub-type. Cases that return skip the final title and content
     * assignments; cases that break, and unmatched types, end by writing both.
     */
    private void updateMessageByType(String messageType, PlayExt playExt) {
        switch (messageType) {
            case "6032":
                showTextMessage(playExt);
                break;
            case "6033":
                setVisibleViews(1, true, false);
                break;
            case "6034":
                setVisibleViews(8, true, false);
                statusTitleText.setText(ResUtil.getString(R.string.a_2620));
                statusSubText.setText(ResUtil.getString(R.string.a_2621));
                break;
            case "6035":
                setVisibleViews(8, true, false);
                statusTitleText.setText(ResUtil.getString(R.string.a_2622));
                statusSubText.setText(ResUtil.getString(R.string.a_2623));
                break;
            // 6002 shows the title alone in the text line and returns.
            case "6002":
                setVisibleViews(0, true, false);
                msgText.setText(playExt.getTitle());
                return;
            case "5003":
            case "10100":
            case "10001":
                SpannableStringBuilder stringBuilder1 = null;
                // Inner switch on the same value; 5003 and 10100 break out to the final title and
                // content assignments, while 10001 returns.
                switch (messageType) {
                    case "5003":
                        setVisibleViews(0, true, false);
                        CharSequence text = playExt.getContent();
                        if (!StringUtils.isEmptyOrNullStr(playExt.getContent())) {
                            // A failed span build returns null, so the raw content is shown
                            // instead.
                            stringBuilder1 = buildJumpText(playExt);
                        }
                        CharSequence msg = (stringBuilder1 == null) ? text : stringBuilder1;
                        msgText.setText(msg, TextView.BufferType.SPANNABLE);
                        msgText.setMovementMethod(LinkMovementMethod.getInstance());
                        break;
                    case "10100":
                        setVisibleViews(0, true, false);
                        text = playExt.getContent();
                        if (!StringUtils.isEmptyOrNullStr(playExt.getContent())) {
                            stringBuilder1 = buildGodLinkText(playExt);
                        }
                        msg = (stringBuilder1 == null) ? text : stringBuilder1;
                        msgText.setText(msg, TextView.BufferType.SPANNABLE);
                        msgText.setMovementMethod(LinkMovementMethod.getInstance());
                        break;
                    case "10001":
                        setVisibleViews(0, true, false);
                        List<PlayExt.ExtHighlight> list = playExt.getHighlight();
                        CharSequence sequence;
                        if (list != null && !list.isEmpty()) {
                            sequence = playExt.getContent();
                            // The highlight builder takes a String, hence the cast of the content
                            // value.
                            stringBuilder1 = buildHighlightText((String) sequence, list);
                        } else {
                            sequence = playExt.getContent();
                        }
                        msg = (stringBuilder1 == null) ? sequence : stringBuilder1;
                        msgText.setText(msg, TextView.BufferType.SPANNABLE);
                        msgText.setMovementMethod(LinkMovementMethod.getInstance());
                        return;
                }
                break;
            case "1005":
                // 1005 shows only the title, like 6002.
                setVisibleViews(0, true, false);
                msgText.setText(playExt.getTitle());
                return;
            case "6006":
                setVisibleViews(6, true, false);
                boolean isComment = playExt.isComment();
                // Not commented: outline background, a_play_complete_comment label and the #10C5A1
                // text color; commented: filled background with white text.
                commentText.setText(!isComment ? ResUtil.getString(R.string.play_complete_comment) : ResUtil.getString(R.string.play_complete_yes_comment));
                commentText.setBackgroundResource(!isComment ? R.drawable.bg_blue_line_round_5 : R.drawable.bg_blue_round_5);
                commentText.setTextColor(!isComment ? Color.parseColor("#10C5A1") : ResUtil.getColor(R.color.white));
                break;
            case "6007":
                setVisibleViews(2, true, false);
                return;
            case "6023":
            case "1110":
                // The true flag is ignored by section 4. Without a password, the account text is
                // shown as stored and the copy label is a_2019; with a password, both values are
                // decoded for display and both copy buttons appear.
                setVisibleViews(4, true, true);
                String psw = playExt.getPassword();
                titleText.setText(playExt.getTitle());
                if (TextUtils.isEmpty(psw)) {
                    accountText.setText(playExt.getAccount());
                    copyAccountButton.setText(activity.getString(R.string.a_2019));
                    accountDivider.setVisibility(View.GONE);
                    passwordText.setVisibility(View.GONE);
                    copyPasswordButton.setVisibility(View.GONE);
                } else {
                    accountDivider.setVisibility(View.VISIBLE);
                    passwordText.setVisibility(View.VISIBLE);
                    copyPasswordButton.setVisibility(View.VISIBLE);
                    copyAccountButton.setText(activity.getString(R.string.a_2021));
                    copyPasswordButton.setText(activity.getString(R.string.a_2020));
                    String account = DESUtils.decode("DES_KEY_PLACEHOLDER", playExt.getAccount());
                    accountText.setText(account);
                    String password = DESUtils.decode("DES_KEY_PLACEHOLDER", psw);
                    passwordText.setText(password);
                }
                return;
            case "6026":
                setVisibleViews(3, true, false);
                // 6026 uses the order card with only headline and subtitle; date, button, service
                // and region are hidden.
                finishDateText.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                serviceText.setVisibility(View.GONE);
                regionLabel.setVisibility(View.GONE);
                headlineText.setText(playExt.getTitle());
                subtitleText.setText(playExt.getContent());
                return;
            case "6021":
                setVisibleViews(3, true, false);
                int orderType = playExt.getOrder_type();
                // The finish date is shown only for order_type 2, and its text is set only when
                // non-empty, so an empty date keeps the earlier text.
                finishDateText.setVisibility(orderType == 2 ? View.VISIBLE : View.GONE);
                actionButton.setVisibility(View.GONE);
                serviceText.setVisibility(View.VISIBLE);
                regionLabel.setVisibility(View.VISIBLE);
                //赋值
                headlineText.setText(playExt.getTitle());
                subtitleText.setText(playExt.getSubtitle());
                regionLabel.setText(playExt.getRegion());
                serviceText.setText(playExt.getService());
                String finishTime = playExt.getFinish_date();
                if (!TextUtils.isEmpty(finishTime)) {
                    finishDateText.setText(finishTime);
                }
                return;
            case "6024":
                setVisibleViews(3, true, false);
                finishDateText.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                serviceText.setVisibility(!TextUtils.isEmpty(playExt.getService()) ? View.VISIBLE : View.GONE);
                regionLabel.setVisibility(View.VISIBLE);
                //赋值
                headlineText.setText(playExt.getTitle());
                subtitleText.setText(playExt.getSubtitle());
                regionLabel.setText(playExt.getRegion());
                //展示标签
                showTags(playExt.getExt());
                return;
            case "6022":
                setVisibleViews(3, true, false);
                final int orderType2 = playExt.getOrder_type();
                final int status = playExt.getStatus();
                actionButton.setVisibility(View.VISIBLE);
                // Status 1 disables the button and shows a_2058. Otherwise the label is a_2055 for
                // order_type 2 and a_2059 for anything else; these are the labels the click
                // handler compares against.
                actionButton.setEnabled(status != 1);
                actionButton.setBackgroundResource(status == 1 ? R.drawable.bg_order_btn_disable : 2131231479);
                actionButton.setText(status == 1 ?
                        activity.getString(R.string.a_2058) :
                        orderType2 == 2 ? activity.getString(R.string.a_2055) : activity.getString(R.string.a_2059));
                regionLabel.setVisibility(View.VISIBLE);
                finishDateText.setVisibility(orderType2 == 2 ? View.VISIBLE : View.GONE);
                headlineText.setText(playExt.getTitle());
                subtitleText.setText(playExt.getSubtitle());
                regionLabel.setText(playExt.getRegion());
                if (!TextUtils.isEmpty(playExt.getService())) {
                    serviceText.setVisibility(View.VISIBLE);
                    serviceText.setText(playExt.getService());
                } else {
                    serviceText.setVisibility(View.GONE);
                }
                finishTime = playExt.getFinish_date();
                if (!TextUtils.isEmpty(finishTime)) {
                    finishDateText.setText(finishTime);
                }
                return;
            case "6019":
                setVisibleViews(7, true, false);
                // Invite status 1 shows the accepted label on yellow; any other status shows the
                // accept label on red.
                acceptText.setText(playExt.getInviteStatus() == 1 ?
                        ResUtil.getString(R.string.play_yes_accept_invite) : ResUtil.getString(R.string.play_accept_invite));
                acceptText.setBackgroundResource(playExt.getInviteStatus() == 1 ?
                        R.drawable.bg_order_btn_yellow : R.drawable.bg_send_invite_red);
                return;
            case "6020":
            case "0002":
            case "6011":
            case "6012":
            case "0005":
            case "0004":
            case "6030":
            case "6010":
                // These types share the bubble layout with title and content filled below.
                setVisibleViews(1, true, false);
                break;
            default:
                break;
        }
        // Reached by 6033, 6034, 6035, 5003, 10100, 6006, the bubble types and unmatched types, so
        // each of them overwrites titleView and contentText.
        titleView.setText(playExt.getTitle());
        contentText.setText(playExt.getContent());
    }
}
