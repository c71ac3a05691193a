/*
 * Abstract contract for the replay feature, obtained through ModuleHolder.getReplayModule, which
 * returns null until a provider is set. Every method is abstract, so this type only fixes
 * signatures and the implementation decides all behavior. Calls fall into three kinds:
 * page-opening calls that take a Context, calls that return or receive a Fragment, and flag
 * setters such as setReplayEnabled, setReplayMuted and setReplayMode.
 */
package app.social.control;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.evmebex.android.chatroom.MainTabChatRoomData;
import com.evmebex.android.common.entity.BannerEntity;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.replay.bean.PlayExt;
import com.evmebex.android.replay.entity.OrderMasterInfo;
import com.evmebex.android.replay.entity.QuickGodOrderBean;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.bean.PlayVideoEntity;

import lifecycle.LifecycleProvider;

/**
 * 陪玩相关
 *
 */
public abstract class ReplayModule {

    public abstract void setFragmentVisible(Fragment fragment, boolean i);


    public abstract void openReplayWithFlag(Context context, String str, String str1, String str2, boolean replay);

    /**
     * Returns a Fragment for the caller to place. By contrast, attachReplayFragment and
     * attachTabFragment take a Fragment the caller already has.
     */
    public abstract Fragment getReplayFragment(int position, String str, String str1);


    public abstract void openReplayType(Context context, String str, int value);

    public abstract void openReplay(Context context, int position, String str, int gid, int supgid, String astrogly, int gametype);


    /**
     * Takes ten positional parameters, several of them adjacent Strings. A swapped argument still
     * compiles, so keep the declared order.
     */
    public abstract void openReplayDetail(Context context, String str, long l, String str1, int i,
                                          String str2, String str3, String str4, int screen, String str5);


    public abstract void attachReplayFragment(Fragment fragment);

    public abstract void openReplayFull(Context context, boolean closeSync, String str, String str2, String str3,
                                        long aLong, PlayExt entity, boolean a);


    public abstract Fragment getBannerFragment(long demo, String demo1, BannerEntity bannerEntity);

    public abstract void attachTabFragment(Fragment fragment, int id, MainTabChatRoomData tabData);

    public abstract void playVideo(Context context, PlayVideoEntity videoEntity);

    public abstract RankGamesEntity getRankGame(int gid);

    public abstract void bindTabData(Object object, MainTabChatRoomData roomGrpsBean, String simpleName);

    public abstract void refreshReplay();

    public abstract void applyPlayExt(PlayExt entity);

    /**
     * Returns an int that the implementation computes from a Context, a String key and three ints.
     */
    public abstract int getReplayCount(Context context, String key, int gid, int supgid, int playedit);

    public abstract void setReplayMuted(boolean b);

    /**
     * Returns void, so any QuickGodOrderBean reaches the caller only through the Callback. A
     * LifecycleProvider is passed alongside the url.
     */
    public abstract void loadQuickGodOrder(LifecycleProvider provider, String url, Callback<QuickGodOrderBean> callback);

    public abstract void submitOrder(String orderNo, String uid, String email, OrderMasterInfo masterInfo);

    public abstract void setReplayEnabled(boolean enabled);

    public abstract void setReplayMode(boolean on, int gid);

    public abstract boolean isActivityReplay(Activity activity);

    /**
     * Returns a plain int state; this class does not define its possible values.
     */
    public abstract int getReplayState();

    public abstract void openReplayUrl(Context context, String url);

    public abstract void openReplayById(Context context, long id, String str);

    public abstract void openReplayTab(Context context, String jsonData, int uid);
}
