/*
 * Binds SystemMessage rows into a multi-type RecyclerView list. The constructor pairs each view
 * type with a layout, and convert fills each row by type, mostly by parsing the row's extStr JSON
 * with fastjson into a bean for that type and then showing or hiding the title, action button,
 * detail link, padding and arrow views. Types 2012 and 2013 instead draw the row's PublicMsgEntity
 * through bindNewsItem or bindNewsList. Clicks go either to the MsgActionListener set by
 * setListener or to the GiftModule from ModuleHolder, and openLink and bindActionButton act on the
 * boolean that requestGift returns. Every click handler also reports the click to
 * SensorsDataAutoTrackHelper.
 */
package com.evmebex.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.common.entity.PublicMsgEntity;
import com.evmebex.android.common.entity.SystemMessage;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.main.systemmsg.InviteMsg;
import com.evmebex.android.receiver.extras.JPushUnforbidExtras;
import com.evmebex.message.R;
import com.evmebex.message.bean.PlayMessageBean;
import com.evmebex.message.bean.PushFocusonBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.message.task.SysMsgRetryTask;
import app.social.control.ModuleHolder;
import app.social.control.GiftModule;
import app.image.loader.ImageDisplayHelper;

import java.util.List;

import org.json.JSONObject;

/**
 * Eight of the registered types share msg_common. A recycled holder keeps the visibility and text
 * left by the row it showed before, so each case in convert sets the optional views itself rather
 * than relying on the layout's defaults.
 */
public class SysMsgCycleListAdapter extends BaseMultiItemQuickAdapter<SystemMessage, BaseViewHolder> {
    /**
     * Used to inflate the extra news rows in addNewsItem and passed to GiftModule.requestGift from
     * every link click. It is kept for as long as the adapter lives.
     */
    public Context context;
    /**
     * Types -1, 1000, 1001, 1003, 2000, 2001, 2010 and 2011 use the shared msg_common layout. Type
     * 2012 uses the single news card, and type 2013 uses the headline-plus-list news layout.
     */
    public SysMsgCycleListAdapter(Context context, List<SystemMessage> data) {
        super(data);
        this.context = context;
        addItemType(-1, R.layout.msg_common);
        addItemType(1001, R.layout.msg_common);
        addItemType(1000, R.layout.msg_common);
        addItemType(2000, R.layout.msg_common);
        addItemType(2001, R.layout.msg_common);
        addItemType(1003, R.layout.msg_common);
        addItemType(2010, R.layout.msg_common);
        addItemType(2011, R.layout.msg_common);
        addItemType(2012, R.layout.one_news_item);
        addItemType(2013, R.layout.more_news_item);
    }

    /**
     * Can be called at any time. The click handlers read the listener field when the click
     * happens, not when the row is bound, so a new listener also applies to rows already on
     * screen.
     */
    public void setListener(MsgActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole backing list through the base adapter's setNewData instead of appending
     * to it.
     */
    public void updateData(List<SystemMessage> data) {
        this.setNewData(data);
    }

    /**
     * Stays null until setListener is called. Each callback in the -1 and 2000 handlers checks for
     * null first, so without a listener those clicks only reach the analytics call.
     */
    public MsgActionListener listener;

    @Override
    public void convert(@NonNull BaseViewHolder helper, SystemMessage item) {
        switch (helper.getItemViewType()) {
            case -1:
                // In this holder, setGone(id, true) makes the view VISIBLE and setGone(id, false)
                // makes it GONE. Every case below relies on that meaning.
                helper.setGone(R.id.msg_title, true);
                helper.setGone(R.id.pass_button, false);
                helper.setGone(R.id.look_detail, false);
                helper.setGone(R.id.msg_padding, false);
                helper.setGone(R.id.ivMore, false);
                // Type -1 takes its title and body from the stored default title and default
                // content, not from extStr.
                helper.setText(R.id.msg_title, item.getDefault_title());
                helper.setText(R.id.msg_time, StringUtils.convertTimestampToMMDDHHmm(item.getReceiveTime()));
                helper.setText(R.id.msg_detail, item.getDefault_content());
                TextView action = helper.getView(R.id.pass_button);
                action.setText(R.string.a_0039);
                // A new listener is made on every bind, so a recycled button never keeps the
                // handler of an earlier row.
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onActionClick();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            // Both types parse JPushUnforbidExtras and take the title and receive time from the
            // same places. They differ only in the detail line: 1000 shows ext.reason and 1001
            // shows ext.tips.
            case 1000:
            case 1001:
                helper.setGone(R.id.msg_title, true);
                helper.setGone(R.id.pass_button, false);
                helper.setGone(R.id.msg_padding, false);
                helper.setGone(R.id.look_detail, false);
                helper.setGone(R.id.ivMore, false);
                JPushUnforbidExtras unforbidExtras = JSON.parseObject(item.getExtStr(), JPushUnforbidExtras.class);
                // Text is written only when both the parsed extras and their ext object exist.
                // Otherwise the row keeps whatever text the holder had before.
                if (unforbidExtras != null && unforbidExtras.getExt() != null) {
                    String title;
                    if (helper.getItemViewType() == 1000) {
                        title = unforbidExtras.getExt().getTitle();
                        helper.setText(R.id.msg_title, title);
                        helper.setText(R.id.msg_time, StringUtils.convertTimestampToMMDDHHmm(item.getReceiveTime()));
                        helper.setText(R.id.msg_detail, unforbidExtras.getExt().getReason());
                    } else {
                        title = unforbidExtras.getExt().getTitle();
                        helper.setText(R.id.msg_title, title);
                        helper.setText(R.id.msg_time, StringUtils.convertTimestampToMMDDHHmm(item.getReceiveTime()));
                        helper.setText(R.id.msg_detail, unforbidExtras.getExt().getTips());
                    }
                }
                break;
            // Only the title and pass_button visibility are set before the null checks. The
            // look_detail link, padding and arrow are set only once an InviteMsg has been parsed.
            case 1003:
                helper.setGone(R.id.msg_title, true);
                helper.setGone(R.id.pass_button, false);

                if (item.getExtStr() != null) {
                    InviteMsg inviteMsg = JSON.parseObject(item.getExtStr(), InviteMsg.class);

                    if (inviteMsg != null) {
                        // The title falls back in order: the invite's title, then the row's
                        // content, then the default title. For example, an invite with an empty
                        // title and a row whose content is set shows that content.
                        String title = "";
                        if (!TextUtils.isEmpty(inviteMsg.getTitle())) {
                            title = inviteMsg.getTitle();
                        } else {
                            if (!TextUtils.isEmpty(item.getContent())) {
                                title = item.getContent();
                            } else {
                                title = item.getDefault_title();
                            }
                        }
                        helper.setText(R.id.msg_title, title);
                        helper.setText(R.id.msg_time, StringUtils.convertTimestampToMMDDHHmm(item.getReceiveTime()));
                        // The detail line prefers the invite's reason and uses its content only
                        // when the reason is empty.
                        if (!TextUtils.isEmpty(inviteMsg.getReason())) {
                            helper.setText(R.id.msg_detail, inviteMsg.getReason());
                        } else {
                            helper.setText(R.id.msg_detail, inviteMsg.getContent());
                        }

                        TextView gift = helper.getView(R.id.look_detail);
                        // The link, its padding and the arrow are shown only when the invite
                        // carries a URL.
                        if (StringUtils.isEmpty(inviteMsg.getUrl())) {
                            helper.setGone(R.id.msg_padding, false);
                            helper.setGone(R.id.look_detail, false);
                            helper.setGone(R.id.ivMore, false);
                        } else {
                            helper.setGone(R.id.msg_padding, true);
                            helper.setGone(R.id.look_detail, true);
                            helper.setGone(R.id.ivMore, true);
                        }
                        // The handler is attached even when the link is hidden. On click it passes
                        // the invite URL to GiftModule.removeGift if a module is registered.
                        gift.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                                if (giftModule != null) {
                                    giftModule.removeGift(inviteMsg.getUrl());
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                    }
                }
                break;
            // This branch hides the action views and shows the title.
            case 2001:
                helper.setGone(R.id.pass_button, false);
                helper.setGone(R.id.look_detail, false);
                helper.setGone(R.id.msg_padding, false);
                helper.setGone(R.id.ivMore, false);
                helper.setGone(R.id.msg_title, true);
                if (item.getExtStr() != null) {
                    InviteMsg inviteMsg = JSON.parseObject(item.getExtStr(), InviteMsg.class);
                    if (inviteMsg != null) {
                        helper.setText(R.id.msg_title, inviteMsg.getNickname());
                        helper.setText(R.id.msg_time, StringUtils.convertTimestampToMMDDHHmm(item.getReceiveTime()));
                        helper.setText(R.id.msg_detail, inviteMsg.getReason());
                    }
                }
                break;
            // Unlike the other cases, the time comes from the invite's createtime, not the row's
            // receiveTime.
            case 2000:
                helper.setGone(R.id.msg_title, true);
                helper.setGone(R.id.pass_button, false);
                helper.setGone(R.id.look_detail, false);
                helper.setGone(R.id.msg_padding, false);
                helper.setGone(R.id.ivMore, false);
                if (item.getExtStr() != null) {
                    InviteMsg inviteMsg = JSON.parseObject(item.getExtStr(), InviteMsg.class);
                    helper.setText(R.id.msg_title, inviteMsg.getNickname());
                    helper.setText(R.id.msg_time, StringUtils.convertTimestampToMMDDHHmm(inviteMsg.getCreatetime()));
                    helper.setText(R.id.msg_detail, inviteMsg.getReason());
                    TextView action_invite = helper.getView(R.id.pass_button);
                    action_invite.setText(R.string.a_0939);
                    // The click first calls onInviteAction with the parsed invite and the row,
                    // then calls onNicknameAction with the invite's nickname.
                    action_invite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onInviteAction(inviteMsg, item);
                            }
                            if (listener != null) {
                                listener.onNicknameAction(inviteMsg.getNickname());
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                break;
            // The title view shows only when the PlayMessageBean's title is non-empty. When j_text
            // is present, it labels both look_detail and pass_button, and bindActionButton decides
            // which one is shown and clickable. Without j_text, the link, padding and arrow are
            // hidden.
            case 2010:
                helper.setGone(R.id.pass_button, false);

                if (item.getExtStr() != null) {
                    PlayMessageBean message = JSON.parseObject(item.getExtStr(), PlayMessageBean.class);
                    if (message != null) {
                        if (message.getTitle() != null && !message.getTitle().isEmpty()) {
                            helper.setGone(R.id.msg_title, true);
                            helper.setText(R.id.msg_title, message.getTitle());
                        } else {
                            helper.setGone(R.id.msg_title, false);
                        }

                        helper.setText(R.id.msg_time, StringUtils.convertTimestampToMMDDHHmm(item.getReceiveTime()));
                        helper.setText(R.id.msg_detail, message.getContent());
                    }
                    TextView gift = helper.getView(R.id.look_detail);
                    if (message != null && !TextUtils.isEmpty(message.getJ_text())) {
                        gift.setText(message.getJ_text());
                        helper.setText(R.id.pass_button, message.getJ_text());
                        // isTimeOut is false here, so binding a row never shows a toast from
                        // bindActionButton.
                        bindActionButton(helper, item, message, false);
                    } else {
                        helper.setGone(R.id.msg_padding, false);
                        helper.setGone(R.id.look_detail, false);
                        helper.setGone(R.id.ivMore, false);
                    }

                }

                break;
            // Hides every action view and shows only the title (when non-empty), the time and the
            // content from a PushFocusonBean. This type has no click handling.
            case 2011:
                helper.setGone(R.id.pass_button, false);
                helper.setGone(R.id.look_detail, false);
                helper.setGone(R.id.msg_padding, false);
                helper.setGone(R.id.ivMore, false);
                if (item.getExtStr() != null) {
                    PushFocusonBean message = JSON.parseObject(item.getExtStr(), PushFocusonBean.class);
                    if (message != null) {

                        if (message.getTitle() != null && !message.getTitle().isEmpty()) {
                            helper.setGone(R.id.msg_title, true);
                            helper.setText(R.id.msg_title, message.getTitle());
                        } else {
                            helper.setGone(R.id.msg_title, false);
                        }
                        helper.setText(R.id.msg_time, StringUtils.convertTimestampToMMDDHHmm(item.getReceiveTime()));
                        helper.setText(R.id.msg_detail, message.getContent());
                    }
                }
                break;
            // Types 2012 and 2013 ignore extStr and bind from the row's PublicMsgEntity. The
            // adapter position is passed, but neither news method reads it.
            case 2012:
                bindNewsItem(helper, item.getPublicMsgEntity(), helper.getAdapterPosition());
                break;
            case 2013:
                bindNewsList(helper, item.getPublicMsgEntity(), helper.getAdapterPosition());
                break;
        }
    }
    /**
     * Draws only the first entry of extList as one card. It returns without touching any view when
     * the entity is null, its list is null or empty, or the first entry is null, so a recycled
     * holder then keeps its earlier content.
     */
    public final void bindNewsItem(BaseViewHolder helper, PublicMsgEntity publicMsg, int position) {
        if (publicMsg == null) {
            return;
        }
        if (publicMsg.getExtList() == null || publicMsg.getExtList().isEmpty() || publicMsg.getExtList().get(0) == null) {
            return;
        }
        PublicMsgEntity.Ext ext = publicMsg.getExtList().get(0);
        // The time string is parsed with Long.valueOf, so a non-empty value that is not a number
        // throws NumberFormatException during bind. An empty time makes the separator INVISIBLE,
        // not GONE, so its space stays in the layout.
        if (!StringUtils.isEmpty(publicMsg.getTime())) {
            helper.getView(R.id.split_time).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.split_time)).setText(DateUtil.getDateString(Long.valueOf(publicMsg.getTime()), 3).trim());
        } else {
            helper.getView(R.id.split_time).setVisibility(View.INVISIBLE);
        }
        // The cast requires news_image to sit in a LinearLayout. If the view has no params yet,
        // new ones with match-parent width and wrap-content height are used before the height is
        // overwritten.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.news_image).getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The height is 0.563 of the screen width minus a 30dp margin, rounded up. For example, a
        // 1080 px screen at density 3 gives a 90 px margin, a width of 990 and a height of
        // ceil(557.37) = 558.
        int margin = DeviceUtils.dip2px(AppMaster.getInstance().getAppContext(), 30);
        int width = DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext()) - margin;
        int height = (int) Math.ceil(width * 0.563);
        params.height = height;
        helper.getView(R.id.news_image).setLayoutParams(params);
        // An empty image URL sets the default news drawable directly instead of going through the
        // image loader.
        if (!StringUtils.isEmpty(ext.getImg())) {
            String imgUrl = ext.getImg();
            ImageDisplayHelper.getInstance().displayResized(imgUrl, (ImageView) helper.getView(R.id.news_image), R.drawable.img_default_news, R.drawable.img_default_news, params.width, params.height);
        } else {
            ((ImageView) helper.getView(R.id.news_image)).setImageDrawable(ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.img_default_news));
        }
        ((TextView) helper.getView(R.id.news_title)).setText(ext.getTitle());
        // The subtitle line is removed with GONE when empty, so the title alone fills the card's
        // text area.
        if (!StringUtils.isEmpty(ext.getSubtitle())) {
            ((TextView) helper.getView(R.id.news_content)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.news_content)).setText(ext.getSubtitle());
        } else {
            ((TextView) helper.getView(R.id.news_content)).setVisibility(View.GONE);
        }
        // A click asks GiftModule.requestGift to handle the href and hands its boolean result to
        // openLink. Nothing but the analytics call happens when the href is empty or no module is
        // registered.
        helper.getView(R.id.news_information_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (publicMsg != null && !StringUtils.isEmpty(ext.getHref())) {
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null) {
                        boolean handled = giftModule.requestGift(context, ext.getHref(), null);
                        openLink(context, ext.getHref(), handled);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Acts only when href is non-empty and requestGift reported it did not handle the link; it
     * then passes href to GiftModule.removeGift. Any exception is caught and printed, including
     * the NullPointerException from a missing module, so a failure never leaves the click handler.
     */
    public final void openLink(Context context, @Nullable String href, boolean handled) {
        if (!StringUtils.isEmptyOrNullStr(href) && !handled) {
            try {
                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                giftModule.removeGift(href);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chooses the clickable view from the bean's layout. Any value other than 1 shows look_detail
     * as a plain text link with padding and arrow. A value of 1 hides those and shows pass_button,
     * styled from the row's errorCode. The chosen view gets the click that requests j_url.
     */
    public final void bindActionButton(final  BaseViewHolder helper, SystemMessage publicMsg, PlayMessageBean playMessageBean, boolean isTimeOut) {
        int status = publicMsg.getErrorCode();
        final String msg = publicMsg.getErrorMsg();
        View target;
        // In this branch pass_button is not touched, so it keeps whatever state convert left it
        // in.
        if (playMessageBean.getLayout() != 1) {
            helper.setGone(R.id.look_detail, true);
            helper.setGone(R.id.msg_padding, true);
            helper.setGone(R.id.ivMore, true);
            ((TextView) helper.getView(R.id.look_detail)).setBackgroundResource(R.drawable.trans_1px);
            ((TextView) helper.getView(R.id.look_detail)).setTextColor(ResUtil.getColor(R.color.common_text_pressed));
            target = helper.getView(R.id.look_detail);
        } else {
            helper.setGone(R.id.look_detail, false);
            helper.setGone(R.id.msg_padding, false);
            helper.setGone(R.id.ivMore, false);
            helper.setGone(R.id.pass_button, true);
            target = helper.getView(R.id.pass_button);
            // Codes -1 and any code not listed give an enabled green button. Code 0 gives a
            // disabled gray button with the fixed text a_1047. Codes 2, 3 and 6 give a disabled
            // gray button showing errorMsg. For example, code 3 with isTimeOut true disables the
            // button, sets its text to errorMsg and toasts the same message.
            switch (status) {
                case -1:
                    ((TextView) helper.getView(R.id.pass_button)).setBackgroundResource(R.drawable.btn_white_green_selector);
                    ((TextView) helper.getView(R.id.pass_button)).setTextColor(ResUtil.getColor(R.color.common_text_pressed));
                    ((TextView) helper.getView(R.id.pass_button)).setEnabled(true);
                    break;

                case 0:
                    ((TextView) helper.getView(R.id.pass_button)).setBackgroundResource(R.drawable.btn_round_corner_gray);
                    ((TextView) helper.getView(R.id.pass_button)).setTextColor(0xFF999999);
                    ((TextView) helper.getView(R.id.pass_button)).setText(ResUtil.getString(R.string.a_1047));
                    ((TextView) helper.getView(R.id.pass_button)).setEnabled(false);
                    break;

                case 2:
                case 3:
                case 6:
                    ((TextView) helper.getView(R.id.pass_button)).setBackgroundResource(R.drawable.btn_round_corner_gray);
                    ((TextView) helper.getView(R.id.pass_button)).setTextColor(0xFF999999);
                    ((TextView) helper.getView(R.id.pass_button)).setEnabled(false);
                    ((TextView) helper.getView(R.id.pass_button)).setText(msg);
                    if (isTimeOut) {
                        ToastUtil.s(msg);
                    }
                    break;

                // The default case also toasts errorMsg when isTimeOut is true, but it leaves the
                // button's existing label in place.
                default:
                    ((TextView) helper.getView(R.id.pass_button)).setBackgroundResource(R.drawable.btn_white_green_selector);
                    ((TextView) helper.getView(R.id.pass_button)).setTextColor(ResUtil.getColor(R.color.common_text_pressed));
                    ((TextView) helper.getView(R.id.pass_button)).setEnabled(true);
                    if (isTimeOut) {
                        ToastUtil.s(msg);
                    }
                    break;
            }
        }
        // Does nothing but the analytics call unless a GiftModule exists and j_url is non-empty.
        // requestGift gets a callback that receives the result, and its boolean return drives the
        // fallback below.
        target.setOnClickListener(v -> {
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            if (giftModule != null && !StringUtils.isEmptyOrNullStr(playMessageBean.getJ_url())) {
                boolean handled = giftModule.requestGift(context, playMessageBean.getJ_url(), o -> {
                    String value = ValueOf.toString(o);
                    // An empty result shows the a_1472 toast. A non-empty result is read as a JSON
                    // object, and a result that is not valid JSON is ignored.
                    if (StringUtils.isEmptyOrNullStr(value)) {
                        ToastUtil.s(R.string.a_1472);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            // Through org.json's opt methods, a missing errmsg gives an empty
                            // string and a missing errcode gives 0. Both values, this adapter, the
                            // row, the holder and the bean go into a SysMsgRetryTask that is
                            // handed to RxUtils.io.
                            String resultErrormsg = jsonObject.optString("errmsg");
                            int resultErrorcode = jsonObject.optInt("errcode");
                            RxUtils.io(null, new SysMsgRetryTask(this, resultErrormsg, resultErrorcode, publicMsg, helper, playMessageBean));

                        } catch (Exception ex) {

                        }

                    }
                });
                // When requestGift reports it did not handle the URL, the URL goes to removeGift,
                // the same fallback that openLink uses for news links.
                if (playMessageBean != null && !StringUtils.isEmptyOrNullStr(playMessageBean.getJ_url()) && !handled) {
                    giftModule.removeGift(playMessageBean.getJ_url());
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    /**
     * Entry 0 fills the large headline card. Every later non-null entry is inflated into
     * other_news_container. Null entries are skipped, so a null entry 0 leaves the headline card
     * as an earlier bind left it.
     */
    public final void bindNewsList(BaseViewHolder helper, PublicMsgEntity publicMsgEntity, int position) {
        if (publicMsgEntity == null) {
            return;
        }
        if (publicMsgEntity.getExtList() == null || publicMsgEntity.getExtList().isEmpty()) {
            return;
        }
        if (!StringUtils.isEmpty(publicMsgEntity.getTime())) {
            helper.getView(R.id.split_time).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.split_time)).setText(DateUtil.getDateString(Long.valueOf(publicMsgEntity.getTime()), 3).trim());
        } else {
            helper.getView(R.id.split_time).setVisibility(View.INVISIBLE);
        }
        ViewGroup otherNewsContainer = (ViewGroup) helper.getView(R.id.other_news_container);
        // The container is cleared on every bind so a recycled holder does not pile up rows from
        // earlier binds.
        otherNewsContainer.removeAllViews();
        int size = publicMsgEntity.getExtList().size();
        for (int i = 0; i < size; i++) {
            final PublicMsgEntity.Ext news = publicMsgEntity.getExtList().get(i);
            if (news == null) {
                continue;
            }
            if (i == 0) {
                // Uses the same sizing rule as bindNewsItem, but this cast requires
                // first_news_image to sit in a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) helper.getView(R.id.first_news_image).getLayoutParams();
                if (params == null) {
                    params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                int margin = DeviceUtils.dip2px(AppMaster.getInstance().getAppContext(), 30);
                int width = DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext()) - margin;
                int height = (int) Math.ceil(width * 0.563);
                params.height = height;
                helper.getView(R.id.first_news_image).setLayoutParams(params);
                if (!StringUtils.isEmpty(news.getImg())) {
                    // Every ".webp" in the URL becomes ".jpg" before loading, so a.webp loads as
                    // a.jpg. bindNewsItem and addNewsItem load their URLs unchanged.
                    String imgUrl = news.getImg().replace(".webp", ".jpg");
                    ImageDisplayHelper.getInstance().displayResized(imgUrl, (ImageView) helper.getView(R.id.first_news_image), R.drawable.img_default_news, R.drawable.img_default_news, params.width, params.height);
                } else {
                    ((ImageView) helper.getView(R.id.first_news_image)).setImageDrawable(ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.img_default_news));
                }

                ((TextView) helper.getView(R.id.first_news_title)).setText(news.getTitle());

                // Uses the same requestGift-then-openLink path as the single news card, guarded by
                // an empty-href check.
                helper.getView(R.id.first_news_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (news != null && !StringUtils.isEmpty(news.getHref())) {
                            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                            if (giftModule != null) {
                                boolean handled = giftModule.requestGift(context, news.getHref(), null);
                                openLink(context, news.getHref(), handled);
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                // The container is looked up again and cast to LinearLayout, so
                // other_news_container must be a LinearLayout even though it was cleared above as
                // a plain ViewGroup.
                addNewsItem((LinearLayout) helper.getView(R.id.other_news_container), news);
            }
        }
    }

    /**
     * Inflates one row with no parent, fills its thumbnail and title, and appends it to rootView.
     * The image goes through displayThumbnail instead of displayResized, and an empty URL sets the
     * default drawable.
     */
    public final void addNewsItem(LinearLayout rootView, final PublicMsgEntity.Ext news) {
        View view = View.inflate(context, R.layout.row_tag_more_news_item, null);
        ImageView otherNewsImage = (ImageView) view.findViewById(R.id.other_news_image);
        TextView otherNewsContent = (TextView) view.findViewById(R.id.other_news_content);
        if (!StringUtils.isEmpty(news.getImg())) {
            String imgUrl = news.getImg();
            ImageDisplayHelper.getInstance().displayThumbnail(imgUrl, otherNewsImage, R.drawable.img_default_news, R.drawable.img_default_news, true);
        } else {
            otherNewsImage.setImageDrawable(ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), R.drawable.img_default_news));
        }
        otherNewsContent.setText(news.getTitle());

        // The row's click follows the same path as the headline card: requestGift for a non-empty
        // href, then openLink with the result.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (news != null && !StringUtils.isEmpty(news.getHref())) {
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null) {
                        boolean handled = giftModule.requestGift(context, news.getHref(), null);
                        openLink(context, news.getHref(), handled);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        rootView.addView(view);
    }

    /**
     * Callbacks for the msg_common buttons. onActionClick comes from the -1 type's pass_button.
     * Type 2000's button calls onInviteAction and then onNicknameAction, in that order.
     */
    public interface MsgActionListener {
        void onNicknameAction(String nickname);
        void onInviteAction(InviteMsg inviteMsg, SystemMessage message);
        void onActionClick();
    }
}
