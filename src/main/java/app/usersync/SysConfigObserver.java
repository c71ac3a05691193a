/*
 * Takes the system configuration delivered to this observer and spreads it over local stores: MMKV
 * keys, caches, singleton models and EventBus events. onNext first passes the entity to the parent
 * LoadingObserver. It then does the quick writes on the calling thread and queues applySysConfig
 * as an RxUtils IO task for the heavier saves, resource downloads and the full JSON snapshot.
 * Since that task runs on its own, its writes can land before, during or after the later steps of
 * onNext. Many empty or absent fields remove their MMKV key so values from an earlier config are
 * not left behind, but some blocks simply skip their writes.
 */
package app.usersync;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.common.MyApplication;
import com.evmebex.android.events.EventChatTopImage;
import com.evmebex.android.events.EventSearchWord;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.main.entity.ChatroomDefaultBgsEntity;
import com.evmebex.android.main.entity.SysConfigEntity;
import com.evmebex.android.main.entity.VoiceConfigEntity;
import com.evmebex.greendao.model.GameIconEntity;

import app.cache.MmkvHelper;
import app.mvp.observer.LoadingObserver;
import app.cache2.GamDateTypeCache;
import app.cache2.GameIconCache;
import app.cache2.GameYardDao;
import app.cache2.QuickMsgCache;
import app.order.model.PlayOrderModel;
import app.model.settings.SplashModel;
import app.core.game.usage.UsingGameStore;
import app.velnedor.CpResources;
import app.voicecall.bridge.CallTips;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SysConfigObserver extends LoadingObserver<SysConfigEntity> {
    public SysConfigObserver() {
        super(null, null, null);
    }

    @Override public void onNext(final SysConfigEntity sysConfigEntity) {
        // The parent sees the entity first, even a null one, before the early return below.
        super.onNext(sysConfigEntity);
        System.currentTimeMillis();
        if (null == sysConfigEntity) return;

        // Icons are saved only when the whole all_icon → profile_query chain exists and the list
        // has at least one entry; an empty list leaves earlier icons in the cache.
        if (sysConfigEntity.getAll_icon() != null && sysConfigEntity.getAll_icon().getProfile_query() != null) {
            List<GameIconEntity> list = sysConfigEntity.getAll_icon().getProfile_query().getProfile_query_icon();
            if (list != null && !list.isEmpty()) {
                new GameIconCache().saveAll(list);
            }
        }

        // These four gift flags are written on every sync, overwriting the previous values with
        // whatever the entity holds.
        MmkvHelper.saveInt("login_show_scrap", sysConfigEntity.getGiftScrap());

        MmkvHelper.saveInt("login_show_activity", sysConfigEntity.getGiftActivity());
        MmkvHelper.saveInt("login_show_suprise", sysConfigEntity.getGiftBox());
        MmkvHelper.saveInt("login_show_privilege", sysConfigEntity.getGiftPrivilege());
        if (sysConfigEntity.getWeixinkefu() != null) {
            SysConfigEntity.WeixinConfig weixinConfig = sysConfigEntity.getWeixinkefu();
            if (weixinConfig != null) {
                // Once the WeixinConfig object exists, each field is written as given, null
                // included.
                MmkvHelper.putString("KEY_KEFU_WXAPPID", weixinConfig.getAppid());
                MmkvHelper.putString("KEY_KEFU_WXCRID", weixinConfig.getCorpid());
                MmkvHelper.putString("KEY_KEFU_WXCRURL", weixinConfig.getUrl());
            }
        }
        // onNext does not wait for this task, so everything below may run before or while
        // applySysConfig works.
        RxUtils.io(null, new RxUtils.RxSimpleTask() {
            @Override
            public Object doSth(Object... params) {
                applySysConfig(sysConfigEntity);
                return "";
            }
        });
        PlayOrderModel.getInstance().saveMasterStory(sysConfigEntity.getPlay_story());
        // No event is posted for an empty search word.
        if (!StringUtils.isEmpty(sysConfigEntity.getSearch_word())) {
            EventBus.getDefault().post(new EventSearchWord(sysConfigEntity.getSearch_word()));
        }
        MyApplication.getInstance().setRegion(sysConfigEntity.getFeedback_greeting());

        SplashModel.getInstance().applySchemaWhiteList(sysConfigEntity.getSchema_list());
        SplashModel.getInstance().applyConfig(sysConfigEntity.getAddrs());
        SplashModel.getInstance().applySplashConfig(sysConfigEntity.getSplash_cfg());

        ChatroomDefaultBgsEntity entity = sysConfigEntity.getChatroom_default_bgs();
        // Chat room background URLs are written only when the block exists; if it is absent, the
        // stored values stay, unlike un_login_key and stream_h5 below, which are removed when
        // empty.
        if (null != entity) {
            MmkvHelper.putString("general_bg", entity.getGeneral_bg());
            MmkvHelper.putString("radio_bg", entity.getRadio_bg());
            MmkvHelper.putString("date_bg", entity.getDate_bg());
            MmkvHelper.putString("paidan_bg", entity.getPaidan_bg());
            MmkvHelper.putString("dating_bg", entity.getDating_bg());
            MmkvHelper.putString("dating_v2_bg", entity.getDating_v2_bg());
            MmkvHelper.putString("video_bg", entity.getVideo_bg());
            MmkvHelper.putString("godPlay_bg", entity.getGodPlay_bg());
            MmkvHelper.putString("wholsUndercover_bg", entity.getWholsUndercover_bg());
            MmkvHelper.putString("reverseChallenge_bg", entity.getReverseChallenge_bg());
            MmkvHelper.putString("boomCat_bg", entity.getBoomCat_bg());
            MmkvHelper.putString("drawsomething_bg", entity.getDrawsomething_bg());
            MmkvHelper.putString("pk_person_bg", entity.getPk_person_bg());
            MmkvHelper.putString("pk_team_bg", entity.getPk_team_bg());
            MmkvHelper.putString("auction_bg", entity.getAuction_bg());
            MmkvHelper.putString("ten_general_bg", entity.getTen_general_bg());
            MmkvHelper.putString("ten_song_bg", entity.getTen_song_bg());
        }
        MmkvHelper.putString("isNativeBindGame", sysConfigEntity.getIsNativeBindGame());
        MmkvHelper.putBoolean("is_amr_support", sysConfigEntity.isAmrAvaiable());
        MmkvHelper.putBoolean("key_is_vip_show", sysConfigEntity.isVipOpenType());
        // An empty key removes the entry instead of saving an empty string, so readers find no
        // value at all.
        if (StringUtils.isEmpty(sysConfigEntity.getUn_login_key())) {
            MmkvHelper.remove("un_login_key");
        } else {
            MmkvHelper.saveString("un_login_key", sysConfigEntity.getUn_login_key());
        }

        if (StringUtils.isEmpty(sysConfigEntity.getUser_web_h5())) {
            MmkvHelper.remove("stream_h5");
        } else {
            MmkvHelper.saveString("stream_h5", sysConfigEntity.getUser_web_h5());
        }
        // Relations are stored as JSON text; when they are absent the key is set to an empty
        // string rather than removed, and if serialization throws, the old value stays.
        if (sysConfigEntity.getRelations() != null) {
            try {
                MmkvHelper.putString("ROOM_AUCTION_INFO_KEYS", GSON.create().json(sysConfigEntity.getRelations()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            MmkvHelper.putString("ROOM_AUCTION_INFO_KEYS", "");
        }
    }

    /**
     * Expects a non-null entity, since it reads from it at once; onNext calls it only after its
     * own null check. Final, so subclasses cannot replace this work.
     */
    public final void applySysConfig(SysConfigEntity entity) {
        SplashModel.getInstance().saveGameNames(entity.getGame_name());
        PlayOrderModel.getInstance().saveSelectVersion(entity.getPlay_price());
        GameYardDao.getInstance().replaceGameYards(entity.getGame_yard_map());
        QuickMsgCache.getInstance().saveList(entity.getPlay_reply());
        GamDateTypeCache.getInstance().saveList(entity.getGame_data_type());
        UsingGameStore.saveUsingGame(entity.getUsing_game());

        // With no bind_bg block both keys are cleared; otherwise each key is saved or cleared on
        // its own field.
        if (entity.getBind_bg() == null) {
            MmkvHelper.remove("bind_no_game_bg");
            MmkvHelper.remove("bind_no_steam_bg");
        } else {
            if (StringUtils.isEmpty(entity.getBind_bg().getBind_game())) {
                MmkvHelper.remove("bind_no_game_bg");
            } else {
                MmkvHelper.saveString("bind_no_game_bg", entity.getBind_bg().getBind_game());
            }

            if (StringUtils.isEmpty(entity.getBind_bg().getBind_steam())) {
                MmkvHelper.remove("bind_no_steam_bg");
            } else {
                MmkvHelper.saveString("bind_no_steam_bg", entity.getBind_bg().getBind_steam());
            }
        }

        // The contrast map is saved only together with a non-empty config list, even if the map
        // itself is empty; an empty list leaves both stored values as they were.
        if (!TextUtils.isEmpty(entity.getRn_config_list())) {
            MmkvHelper.saveString("bind_rn_config_listg", entity.getRn_config_list());
            MmkvHelper.saveString("bind_rn_map_listg", entity.getRn_contrast_map());
        }
        VoiceConfigEntity voiceConfigEntity = entity.getVoiceConfig();
        if (voiceConfigEntity != null && voiceConfigEntity.getVoiceCallTips() != null) {
            CallTips.setTips(voiceConfigEntity.getVoiceCallTips());
        }

        // Reads the first two message tabs by index, and both URLs are saved before the download
        // cache is checked.
        if (voiceConfigEntity != null && !voiceConfigEntity.isMessageTabBeanNull()) {
            List<VoiceConfigEntity.MessageTabBean> tabBeans = voiceConfigEntity.getMessageTab();
            MmkvHelper.saveString("key_sp_voice_call_chat_top_image1", tabBeans.get(0).getBack());
            MmkvHelper.saveString("key_sp_voice_call_chat_top_image2", tabBeans.get(1).getBack());
            // Example: if image1 is cached and image2 is not, only image2 is downloaded, and a
            // single EventChatTopImage is posted when it finishes.
            boolean cacheFile1 = CpResources.isCached(tabBeans.get(0).getBack());
            boolean cacheFile2 = CpResources.isCached(tabBeans.get(1).getBack());
            // Notify the chat screen once a missing top image has been downloaded
            if (!cacheFile1) {
                CpResources.downloadResWithListener(tabBeans.get(0).getBack(),
                        file -> EventBus.getDefault().post(new EventChatTopImage()));
            }
            if (!cacheFile2) {
                CpResources.downloadResWithListener(tabBeans.get(1).getBack(),
                        file -> EventBus.getDefault().post(new EventChatTopImage()));
            }
        } else {
            MmkvHelper.remove("key_sp_voice_call_chat_top_image1");
            MmkvHelper.remove("key_sp_voice_call_chat_top_image2");
        }

        // The share background and the call background follow one pattern: save the URL, download
        // it with false as the second argument unless it is cached, and remove the key when the
        // config or URL is missing.
        if (voiceConfigEntity != null && !StringUtils.isEmpty(voiceConfigEntity.getShareBack())) {
            MmkvHelper.saveString("key_sp_voice_call_share_bg", voiceConfigEntity.getShareBack());
            boolean isCached = CpResources.isCached(voiceConfigEntity.getShareBack());
            if (!isCached) {
                CpResources.downloadRes(voiceConfigEntity.getShareBack(), false);
            }
        } else {
            MmkvHelper.remove("key_sp_voice_call_share_bg");
        }

        if (voiceConfigEntity != null && !StringUtils.isEmpty(voiceConfigEntity.getVoiceCallBackground())) {
            MmkvHelper.saveString("key_sp_voice_call_background", voiceConfigEntity.getVoiceCallBackground());
            boolean isCCached = CpResources.isCached(voiceConfigEntity.getVoiceCallBackground());
            if (!isCCached) {
                CpResources.downloadRes(voiceConfigEntity.getVoiceCallBackground(), false);
            }
        } else {
            MmkvHelper.remove("key_sp_voice_call_background");
        }

        // Radio image and activity use isEmptyOrNullStr, and with no voice config at all neither
        // key is touched, unlike the voice keys above, which are removed.
        if (entity.getVoiceConfig() != null) {
            if (!StringUtils.isEmptyOrNullStr(entity.getVoiceConfig().getRadioImg())) {
                MmkvHelper.saveString("key_radio_img", entity.getVoiceConfig().getRadioImg());
                boolean isDCached = CpResources.isCached(entity.getVoiceConfig().getRadioImg());
                if (!isDCached) {
                    CpResources.downloadRes(entity.getVoiceConfig().getRadioImg(), false);
                }
            } else {
                MmkvHelper.remove("key_radio_img");
            }

            if (!StringUtils.isEmptyOrNullStr(entity.getVoiceConfig().getActivity())) {
                String activity = entity.getVoiceConfig().getActivity();
                MmkvHelper.saveString("cp_activity_res_url", activity);
                boolean isCached = CpResources.isCached(activity);
                if (!isCached) {
                    // Of these downloads, only the activity resource passes true as the second
                    // argument.
                    CpResources.downloadRes(activity, true);
                }
            } else {
                MmkvHelper.remove("cp_activity_res_url");
            }
        }

        // The whole entity is stored as fastjson text after the per-field writes; a serialization
        // failure is printed and the rest of the sync stands.
        try {
            MmkvHelper.putString("SysConfig", JSON.toJSONString(entity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
