/*
 * Keeps process-wide gift-panel state in one lazily created singleton: the selected gift,
 * quantity, combo count, level, board source, a ready flag and a cached list of gift levels.
 * loadGiftLevels fetches levels through GiftModel2 and replaces the cache only when the result is
 * non-empty. notifyLevelUpgrade triggers that reload and broadcasts "giftLevelUpgrade".
 * findLevelByGiftId and hasMatchingSendNum read the cached levels and the current gift. Only
 * singleton creation is synchronized; the state fields are public and unguarded.
 */
package app.gift.combine;

import android.content.Context;

import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.android.gift.ConfigLevel;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.bean.GiftLevel;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.retrofit.ApiException;

import app.gift.board.BoardSource;
import app.gift.model.GiftModel2;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

import java.util.List;

public class GiftManager {
    public static final String TAG = "b";
    /**
     * volatile is what makes the double-checked locking below work, so no thread can see a
     * reference to a partly constructed instance.
     */
    public volatile static GiftManager instance;
    public static GiftManager getInstance() {
        if (instance == null) {
            synchronized (GiftManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new GiftManager();
                }
            }
        }
        return instance;
    }

    public int getGiftNum() {
        return giftNum;
    }

    /**礼物数量*/
    public int giftNum;

    public boolean ready;
    public BoardSource boardSource = null;

    public int getComboCount() {
        return comboCount;
    }

    public BoardSource getBoardSource() {
        return boardSource;
    }

    public boolean isReady() {
        return ready;
    }

    public void setBoardSource(BoardSource boardSource) {
        this.boardSource = boardSource;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setComboCount(int comboCount) {
        this.comboCount = comboCount;
    }

    public int comboCount;

    /**
     * Returns the context only when it already is a lifecycle.LifecycleProvider; otherwise, including for null,
     * returns null.
     */
    public static lifecycle.LifecycleProvider toCallbackContext(Context context){
        if (context == null){
            return null;
        }
        if (context instanceof lifecycle.LifecycleProvider) {
            return (lifecycle.LifecycleProvider) context;
        }

        return null;
    }

    /**等级*/
    public int level = 0;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**缓存当前选中的礼物*/
    public GiftEntity currentGift;


    public void setCurrentGift(GiftEntity currentGift) {
        this.currentGift = currentGift;
    }

    /**礼物等级*/
    public List<GiftLevel> giftLevels;
    /**加载礼物等级*/
    public void loadGiftLevels(final Context context) {
        // The context is narrowed to a LifecycleProvider first, so a plain context, such as the
        // application context that notifyLevelUpgrade passes, reaches GiftModel2 as null.
        GiftModel2.getInstance().loadGiftLevels(toCallbackContext(context), new LoadingObserver<List<GiftLevel>>( null, new PresenterCallbacks.ResultListener<List<GiftLevel>>() {
            @Override
            public void onResult(List<GiftLevel> giftLevelList) {
                // A null or empty result keeps the previous cache, so an empty response never
                // wipes levels already loaded.
                if (giftLevelList != null && giftLevelList.size() > 0) {
                    updateGiftLevels(giftLevelList);
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException apiException) {
                String message = "observerOnError: e is " + apiException.getMessage();
            }
        }));
    }

    private List<GiftLevel> updateGiftLevels(List<GiftLevel> giftLevels){
        // Stores the list reference itself; later changes to that list are seen through
        // findLevelByGiftId.
        this.giftLevels = giftLevels;
        return giftLevels;
    }
    //礼物等级升级广播
    public void notifyLevelUpgrade(GiftLevel giftLevel) {
        if (giftLevel == null) return;
        // The broadcast below does not depend on the outcome of this reload, so receivers may
        // still read the old cache.
        loadGiftLevels(AppMaster.getInstance().getAppContext());
        BroadcastCenter.getInstance().action("giftLevelUpgrade")
                .put("giftLevel", giftLevel)
                .broadcast();

    }

    /**
     * Linear scan of the cached levels that returns the first entry with a matching gift id, or
     * null when the cache is empty or has no match.
     */
    public GiftLevel findLevelByGiftId(long giftId){
        if (giftLevels == null || giftLevels.size() == 0 )return null;
        for (GiftLevel giftLevel : giftLevels){
            if(giftLevel.getGift_id()==giftId){
                return giftLevel;
            }
        }
        return null;
    }

    /**
     * True only when the current gift's level config contains a send_num equal to the batch's gift
     * count. For example, with levels 1, 10 and 99, a gift count of 10 gives true and 5 gives
     * false; a null batch, gift, config or empty level list gives false.
     */
    public boolean hasMatchingSendNum(BatchGift model){
        if (model == null){
            return false;
        }
        if (currentGift == null){
            return false;
        }
        if (currentGift.getConfigLevel() == null){
            return false;
        }
        ConfigLevel configLevel = currentGift.getConfigLevel();
        if(configLevel==null||configLevel.getLevels()==null||configLevel.getLevels().size()==0){
            return false;
        }
        for( ConfigLevel.ConfigNumLevel c:configLevel.getLevels()){
            if (c.getSend_num() == model.getGiftNum()){
                return true;
            }
        }

        return false;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public interface Listener {

    }

}
