/*
 * Static entry points that open app screens: native activities, React Native routes through
 * LYGRNActivity, user pages through UserModule and web pages through GiftModule, with JSON
 * protocol strings from buildProcolsJson and buildOrderProcolsJson. Most methods add
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, which Android needs to start an
 * activity from such a context. Voice matching runs through startMatching, which refuses during an
 * active call and routes room admins through showMatchingDialog, whose dialog is kept in the
 * static matchingDialog field. openUrl first offers a link to DeepLinkParser and hands only
 * unhandled links to GiftModule.
 */
package app.chat.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.common.YouKuPlayActivity;
import com.evmebex.android.common.entity.ComProcolsEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.activity.AllGameListActivity;
import com.evmebex.android.replay.activity.MyAboutPersonActivity;
import com.evmebex.android.replay.activity.PriceDifferenceActivity;
import com.evmebex.android.replay.activity.SearchGameActivity;
import com.evmebex.bean.PlayVideoEntity;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.message.activity.SysMessagesActivity;
import com.evmebex.oss.R;
import com.evmebex.reactnative.activity.LYGRNActivity;
import com.evmebex.voice.activity.MatchingLoadingActivity;
import com.evmebex.voice.activity.VoiceMasterListActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.UserSession;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.social.control.UserModule;
import app.upload.RequestParams;

public class PageNavigator {
    /**
     * Kept across calls, so it holds the context it was last built with.
     */
    public static CommonDialog matchingDialog ;

    public static void showGodSkills(Context context, int playerId, String heroIds, int gameId, int position, String logTag, int gameType) {
        UserModule userModule = ModuleHolder.getInstance().getUserModule();
        RequestParams params = RequestParams.create();
        params.put("currUserId", playerId);
        params.put("isSelf", UserSession.getHxUserId().equals(playerId));
        params.put("gameId", gameId);
        params.put("godplayeSource", logTag);
        params.put("into", gameType);
        // The parameters travel as one JSON string under the "SCENE_GOD_SKILLS" tag.
        userModule.openUserPageWithTag(context, params.toJson(), "SCENE_GOD_SKILLS");
    }

    public static void openWebPage(Context context) {
        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
        if (giftModule != null) {
            // The full URL is the H5 service address with the privacy policy path appended;
            // nothing happens when no GiftModule is registered.
            String url = AppMaster.getInstance().getOtherH5ServiceAddr() + app.config2.AppConfig.getPrivacyPolicyUrl();
            giftModule.removeGift(url);
        }
    }

    public static void openPrivacyPolicy(Context context) {
        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
        if (giftModule != null) {
            String url = AppMaster.getInstance().getOtherH5ServiceAddr() + app.config2.AppConfig.getPrivacyPolicyUrl();
            // A display title passed with the URL; the first argument is null.
            String names = "<<隐私政策>>";
            giftModule.sendGiftBatch(null, names, url);
        }
    }

    public static void openUserAgreement(Context context) {
        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
        if (giftModule != null) {
            // Same URL building as the other agreement methods, with the user agreement path and
            // its own display title.
            String url = AppMaster.getInstance().getOtherH5ServiceAddr() + app.config2.AppConfig.getUserAgreementUrl();
            String names = "<<星辰兔用户协议>>";
            giftModule.sendGiftBatch(null, names, url);
        }
    }


    public static void openAllGameList(Context context) {
        Intent intent = new Intent(context, AllGameListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openMyProfile(Context context) {
        Intent intent = new Intent(context, MyAboutPersonActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openSysMessages(Context context) {
        Intent intent = new Intent(context, SysMessagesActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openVipDress(Context context) {
        // Both ids are empty, giving a ComProcolsEntity JSON with empty gameId and heroId, opened
        // under the "SCENE_VIP_CENTER_DRESS" route.
        String json = buildProcolsJson("", "");
        openReactNative(context, json, "SCENE_VIP_CENTER_DRESS");
    }

    public static void openVoiceMasterList(Context context, String sign) {
        Intent intent = new Intent(context, VoiceMasterListActivity.class);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        // A null context or an empty URL does nothing.
        if (context == null) return;
        if (StringUtils.isEmptyOrNullStr(url)) return;
        // Deep links that DeepLinkParser handles stop here; any other URL goes to GiftModule and
        // is dropped when no module is registered.
        boolean handled = DeepLinkParser.handleLink(context, url);
        if (!handled) {
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            if (giftModule != null) {
                giftModule.removeGift(url);
            }
        }
    }

    public static void showMatchingDialog(Context context, String source) {
        // A new dialog is built when none exists yet or the kept one is not showing. Otherwise the
        // showing dialog is shown again.
        if (matchingDialog == null || !matchingDialog.isShowing()) {
            // The builder takes this call's context, and the button handlers below capture it, so
            // they start the matching screen from the context of the call that built the dialog.
            final CommonDialog.Builder builder = new CommonDialog.Builder(context);
            builder.setDarkTheme(true);
            builder.setTitle(context.getString(R.string.a_0112));
            builder.setContent(context.getString(R.string.chat_room_tips_you_will_leave_chatroom_before_voice_call));
            // Cancel only dismisses the kept dialog.
            builder.setNegativeButton(context.getString(R.string.a_0160), (view) -> {
                if (matchingDialog != null) {
                    matchingDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            builder.setPositiveButton(context.getString(R.string.a_0173), (view) -> {
                // Leaving the room tears down the chat room manager and the banner module, each
                // only if present, before the matching screen starts.
                if (ModuleHolder.getInstance().getChatRoomManager() != null) {
                    ModuleHolder.getInstance().getChatRoomManager().destory();
                }
                if (ModuleHolder.getInstance().getBannerModule() != null) {
                    ModuleHolder.getInstance().getBannerModule().destory();
                }
                Intent intent = new Intent(context, MatchingLoadingActivity.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                Bundle bundle = new Bundle();
                bundle.putString("source", source);
                intent.putExtras(bundle);
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // The dialog returned by show is kept so a later call while it is showing reuses it.
            matchingDialog = builder.show();
        } else {
            matchingDialog.show();
        }
    }

    public static void openEsportPublish(Context context, String source) {
        // Only an Activity context opens the publish page; any other context returns without
        // effect.
        if (context instanceof Activity) {
            UserModule userModule = ModuleHolder.getInstance().getUserModule();
            RequestParams params = RequestParams.create();
            params.put("source", source);
            userModule.openUserPageWithTag(context, params.toJson(), "SCENE_ESPORT_COMMUNITY_PUBLISH");
        } else {
            return;
        }
    }

    public static void openSearchGame(Context context, long gameId, String gameName) {
        Intent intent = new Intent(context, SearchGameActivity.class);
        Bundle bundle = new Bundle();
        // The search screen reads the game name and id under these two keys.
        bundle.putString("key_game_name", gameName);
        bundle.putLong("key_game_id", gameId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openTerms(Context context) {
        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
        if (giftModule != null) {
            String url = AppMaster.getInstance().getOtherH5ServiceAddr() + app.config2.AppConfig.getUserAgreementUrl();
            giftModule.removeGift(url);
        }
    }

    public static void openReactNative(Context context, String json, String routeName) {
        Intent intent = new Intent();
        // The route name and JSON reach the React Native screen through the extras.
        intent.setClass(context, LYGRNActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("routeName", routeName);
        bundle.putString("json", json);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no activity can handle the intent, a short toast is shown instead of a crash.
            ToastUtil.s("not rn apk");
        }
    }

    public static String buildProcolsJson(String gameId, String heroId) {
        ComProcolsEntity comProcolsEntity = new ComProcolsEntity();
        comProcolsEntity.setGameId(gameId);
        comProcolsEntity.setHeroId(heroId);
        // Serialized with fastjson; fields left unset keep whatever value ComProcolsEntity starts
        // with.
        String json = JSON.toJSONString(comProcolsEntity);
        return json;
    }

    public static String buildOrderProcolsJson(int isGodOrder) {
        ComProcolsEntity comProcolsEntity = new ComProcolsEntity();
        // Only isGameOrder is set, from isGodOrder.
        comProcolsEntity.setIsGameOrder(isGodOrder);
        String json = JSON.toJSONString(comProcolsEntity);
        return json;
    }

    public static void openVideoPlayer(Context context, PlayVideoEntity data) {
        if (context != null && data != null) {
            Intent intent = new Intent(context, YouKuPlayActivity.class);
            // Only the player URL is passed, under "webview_url".
            intent.putExtra("webview_url", data.getPlayerUrl());
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static void startMatching(Context context, String source) {
        // While a call is active, a toast is shown and nothing opens.
        if (ModuleHolder.getInstance().getBannerModule().isCallActive()) {
            ToastUtil.s(R.string.voice_call_tips_in_voice_call);
            return;
        }
        // Built now but started only on the direct path below; the dialog path builds its own
        // intent.
        Intent intent = new Intent(context, MatchingLoadingActivity.class);
        // already in a room: ask before leaving it
        if (ModuleHolder.getInstance().getChatRoomManager() != null &&
                ModuleHolder.getInstance().getChatRoomManager().isRoomAdmin(UserSession.getHxUserId())) {
            showMatchingDialog(context, source);
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void doNothing(final Context context, final String channel) {

    }

    public static void openPriceDifference(Context context, String extra, String source, String extra_deliver) {
        if (context == null) return;
        Intent intent = new Intent(context, PriceDifferenceActivity.class);
        // The extras use these keys: extra goes out as "order_id", source as "user_id" and
        // extra_deliver as "user_name".
        intent.putExtra("order_id", extra);
        intent.putExtra("user_id", source);
        intent.putExtra("user_name", extra_deliver);
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The slide-in transition applies only to an Activity and must follow startActivity
        // directly to affect this launch.
        if (isActivity) {
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_no_anim);
        }
    }
}
