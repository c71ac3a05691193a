/*
 * Banner view that pages through chat-room pendants and passes pendant clicks to a listener.
 * bindData stores the play pendants, bindTaskData puts task pendants in front of the stored play
 * ones, and both rebuild the pages through internalConfigPages from the shared mMixPendants list.
 * getWebViewAction decodes a URL's JSON payload with getRnJson and either dispatches the URL
 * through SchemeRouter or applies a nobility scene setting. setRoomInfo supplies the listener,
 * roomId and nobleNum that the click handler and getWebViewAction read.
 */
package com.evmebex.chatroom.widgets.pendant;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.evmebex.android.common.entity.ComJsonEntity;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.PlayChatPendant;
import com.evmebex.widgets.banner.ConvenientBanner;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ui.PlayChatPendantHolder;
import app.config.UserSession;
import app.velnedor.SchemeRouter;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import vip.ui.NobilityHelper;

public class ChatRoomPendantView extends ConvenientBanner {
    public List<PlayChatPendant> mPlayPendants = new ArrayList<>();
    public List<PlayChatPendant> mMixPendants = new ArrayList<>();
    public PendantViewListener pendantViewListener;
    public long roomId;
    public long nobleNum;

    public ChatRoomPendantView(Context context) {
        super(context);
    }

    public ChatRoomPendantView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRoomPendantView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_banner_viewpager_4_chat_room;
    }

    private void internalConfigPages(List<PlayChatPendant> data) {
        // Click positions index into the list passed in, which is mMixPendants itself, so a later
        // bind that refills that list changes which pendant a position refers to.
        setPages(() -> new PlayChatPendantHolder(), data)
                .setViewPagerSize(ResUtil.getDimens(getContext(), R.dimen.dp_72), ResUtil.getDimens(getContext(), R.dimen.dp_88))
                .setPageIndicator(new int[]{R.drawable.ic_pendant_page_indicator, R.drawable.ic_pendant_page_indicator_focused}, 8)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(position -> {
                    // A click is forwarded only when the pendant's jump_url is not empty and a
                    // listener has been set through setRoomInfo.
                    if (data != null && data.size() > 0) {
                        PlayChatPendant pendant = data.get(position);
                        String url = "";
                        url = pendant.getJump_url();
                        if (!TextUtils.isEmpty(url) && pendantViewListener != null) {
                            pendantViewListener.onPendantClick(pendant, url);
                        }
                    }
                });

        // One pendant gives false, which turns off looping, manual paging and the indicator; three
        // give true. Auto-turning every 3000 ms is requested either way.
        boolean canLoop = data.size() > 1;
        setCanLoop(canLoop);
        setManualPageable(canLoop);
        setPointViewVisible(canLoop);
        startTurning(3000L);
    }

    public void bindData(List<PlayChatPendant> pendants) {
        // A null or empty list hides the banner but keeps the old lists, so a later bindTaskData
        // still appends the previous play pendants.
        if (pendants != null && pendants.size() > 0) {
            setVisibility(VISIBLE);
            mPlayPendants.clear();
            mPlayPendants.addAll(pendants);
            mMixPendants.clear();
            mMixPendants.addAll(mPlayPendants);
            internalConfigPages(mMixPendants);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Task pendants go first: tasks [T1] with stored play pendants [P1, P2] give [T1, P1, P2]. An
     * empty list changes nothing and does not hide the view.
     */
    public void bindTaskData(List<PlayChatPendant> pendants) {
        if (pendants != null && pendants.size() > 0) {
            setVisibility(VISIBLE);
            mMixPendants.clear();
            mMixPendants.addAll(pendants);
            mMixPendants.addAll(mPlayPendants);
            internalConfigPages(mMixPendants);
        }
    }

    /**
     * RN 特定的页面跳转
     */
    public void getWebViewAction(String webUrl) {
        ComJsonEntity entity = getRnJson(webUrl);
        if (entity != null) {
            String routeName = entity.getRouteName();
            // With no route name, the URL goes to SchemeRouter; if no handler accepts it, the gift
            // module is asked to remove that URL.
            if (StringUtils.isEmpty(routeName)) {
                boolean dispatch = SchemeRouter.dispatch(getContext(), webUrl, null);
                if (!dispatch) {
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null) {
                        giftModule.removeGift(webUrl);
                    }
                }
            } else {
                //场景ID,默认骑士团进入
                String sceneId = "SCENE_NOBLE_JOIN";
                if(routeName.equals("SCENE_NOBLE_JOIN") || routeName.equals("SCENE_NOBILITY_SEAT")){
                    //判断 判断是否开通,开通了直接跳座驾，否则跳转到 骑士团进入
                    if(nobleNum == 0 && UserSession.getNobilityId() == 0) {
                        sceneId = "SCENE_NOBLE_JOIN";
                    }else{
                        sceneId = "SCENE_NOBILITY_SEAT";
                    }

                    // The payload carries roomId converted to a string and the owner id from
                    // ChatRoomSeatManager; route names other than the three handled here do
                    // nothing.
                    ModuleHolder.getInstance().getRecommendModule().applySetting(NobilityHelper.buildSpikPayloadWithOwner("",
                            roomId + "", ChatRoomSeatManager.getInstance().getOwnerId(), "", ""), sceneId);
                }else if(routeName.equals("SCENE_NOBILITY_PURCHASE")){
                    ModuleHolder.getInstance().getRecommendModule().applySetting(NobilityHelper.
                            buildSpikPayloadWithOwner("", roomId+"", ChatRoomSeatManager.getInstance().getOwnerId(),
                                    "", ""), routeName);
                }
            }
        }
    }

    /**
     * Synchronized on this view instance; a URL that is null or empty skips decoding and yields a
     * new empty entity.
     */
    public synchronized ComJsonEntity getRnJson(String url) {
        String temp = null;
        try {
            if (!StringUtils.isEmptyOrNullStr(url)) {
                temp = java.net.URLDecoder.decode(url, "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ComJsonEntity comJsonEntity = new ComJsonEntity();
        if (temp != null && temp.startsWith("")) {
            try {
                // For "a?result=%7B%7D", decoding gives "a?result={}", and the substring starting
                // 7 characters after "result=" begins is "{}"; if the marker is absent, indexOf
                // returns -1 and the substring starts at index 6.
                int index = temp.indexOf("result=");
                temp = temp.substring(index + 7);
                // A parse failure is swallowed, and the empty entity created above is returned
                // instead.
                comJsonEntity = GSON.create().data(temp).getSync(ComJsonEntity.class);
            } catch (Exception e) {
            }
        }
        return comJsonEntity;
    }

    /**
     * Must be called before pendant clicks or getWebViewAction need the listener, the room id or
     * the noble count.
     */
    public void setRoomInfo(long roomId, long nobleNum, PendantViewListener pendantViewListener) {
        this.pendantViewListener = pendantViewListener;
        this.roomId = roomId;
        this.nobleNum = nobleNum;
    }

    public interface PendantViewListener {
        void onPendantClick(PlayChatPendant pendant, String url);
    }
}
