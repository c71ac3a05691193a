/*
 * Holds the state of one cat card game as a shared singleton: the card list, turn index, round,
 * stage, status, game id, target player, player limit, static config and a paused flag, which
 * callers store through setters and read back through getters. Alongside that state it translates
 * integer type codes into drawable ids, sound file paths, decor file names, and card names and
 * descriptions taken from the config. Player helpers search a CatBean's gamers by uid and compare
 * party ids with the signed-in user's. reset clears the cards and config, and with option 1 also
 * drops the singleton so the next getInstance builds a fresh one.
 */
package app.game.cat.anim.effect;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evmebex.android.game.cat.CatAction;
import com.evmebex.android.game.cat.CatBean;
import com.evmebex.android.game.cat.CatCard;
import com.evmebex.android.game.cat.CatGamer;
import com.evmebex.android.game.cat.GameStaticConfig;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.im.sdk.util.ServiceTimeManager;
import com.valrodex.android.game.R;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.asset.ChatRoomResourceManager;
import app.voice.VoicePlayer;
import app.voice.VoiceSession;

import java.util.Iterator;
import java.util.List;

public class CatGameManager {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * object; reset(1) sets it back to null.
     */
    public static volatile CatGameManager INSTANCE;

    /**
     * May be null: it is null until setCards runs and again after reset; hasCardType treats null
     * and empty the same.
     */
    public List<CatCard> cards;

    public int turnIndex;

    public int round;

    public int stage;

    public int status;

    public String gameId;

    /** The player the last action was aimed at. */
    public String toGamer;

    public int maxPlayers;

    /**
     * Source for getCardName and getCardDesc; null until setConfig is called and after reset, in
     * which case both lookups return "".
     */
    public GameStaticConfig config ;

    /**
     * Only setPaused and isPaused touch this flag; nothing else in this class reads it.
     */
    public boolean paused = false;


    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static CatGameManager getInstance() {
        if (INSTANCE == null) {
            synchronized (CatGameManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CatGameManager();
                }
            }
        }

        return INSTANCE;
    }

    public CatGameManager() {
        this.config = null;
        this.paused = false;

    }

    public void setPaused(boolean value) {
        paused = value;
    }

    /**
     * The list is cleared in place before the reference is dropped, so a caller still holding the
     * list from getCards sees it empty. Turn index, round, stage, status, game id, target player,
     * player limit and paused are left unchanged. Only option 1 nulls INSTANCE. Any object already
     * obtained from getInstance stays usable, but it is no longer the shared one.
     */
    public void reset(int option) {
        if (cards != null) {
            cards.clear();
            cards = null;
        }
        config = null;

        if (option == 1) {
            INSTANCE = null;
        }
    }

    // Maps a card or event type to its sound file and resolves it to a full path.
    public String getSoundFile(int cardType) {
        // Codes with no case keep "". Codes 101 and 6 map to the same file.
        String fileName = "";
        switch (cardType) {
            case 100:
                fileName = "game_chupai.aac";
                break;
            case 101:
                fileName = "game_mopaiorchoudi.aac";
                break;
            case 102:
                fileName = "game_click.aac";
                break;
            case 103:
                fileName = "game_jiesuan.aac";
                break;
            case 104:
                fileName = "game_pipei.aac";
                break;
            case 105:
                fileName = "game_xipai.aac";
                break;
            case 1:
                fileName = "game_choudaoguihun.aac";
                break;
            case 2:
                fileName = "game_taotuo.aac";
                break;
            case 3:
                fileName = "game_toukan.aac";
                break;
            case 4:
                fileName = "game_yuzhi.aac";
                break;
            case 5:
                fileName = "game_daoluan.aac";
                break;
            case 6:
                fileName = "game_mopaiorchoudi.aac";
                break;
            case 7:
                fileName = "game_zhuangsi.aac";
                break;
            case 8:
                fileName = "game_zhuanshen.aac";
                break;
            case 11:
                fileName = "game_qiangduo.aac";
                break;
            case 12:
                fileName = "game_jiaohuan.aac";
                break;
            case 13:
                fileName = "game_toushi.aac";
                break;
            default:
                fileName = "";
                break;
        }

        // Every branch, including the empty default, goes through getCatPackagePath. playSound
        // skips playback only when the returned path is empty.
        return ChatRoomResourceManager.getCatPackagePath(fileName);
    }

    /**
     * Linear scan of the config's cards, so with duplicate types the first entry wins. The result
     * is "" when the config, its items or its card list is null or empty, or when no type matches.
     */
    public String getCardDesc(int cardType) {
        String desc = "";
        if (this.config != null && this.config.getItems() != null && this.config.getItems().cards != null && this.config.getItems().cards.size() != 0) {
            Iterator iterator = this.config.getItems().cards.iterator();

            while(iterator.hasNext()) {
                GameStaticConfig.ConfigCard card = (GameStaticConfig.ConfigCard)iterator.next();
                if (card.type == cardType) {
                    desc = card.desc;
                    break;
                }
            }

            return desc;
        } else {
            return desc;
        }
    }

    public List<CatCard> getCards() {
        return this.cards;
    }

    public int getStatus() {
        return status;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Codes 1 to 14 map to the bomb_cat_add drawable of the same number. Any other code returns 0,
     * which is never a valid Android resource id, so callers must treat it as "no icon".
     */
    public int getBombAddIcon(int value) {
        int resId = 0;
        switch (value) {
            case 1: {
                resId = R.drawable.bomb_cat_add_1;
                break;
            }
            case 2: {
                resId = R.drawable.bomb_cat_add_2;
                break;
            }
            case 3: {
                resId = R.drawable.bomb_cat_add_3;
                break;
            }
            case 4: {
                resId = R.drawable.bomb_cat_add_4;
                break;
            }
            case 5: {
                resId = R.drawable.bomb_cat_add_5;
                break;
            }
            case 6: {
                resId = R.drawable.bomb_cat_add_6;
                break;
            }
            case 7: {
                resId = R.drawable.bomb_cat_add_7;
                break;
            }
            case 8: {
                resId = R.drawable.bomb_cat_add_8;
                break;
            }
            case 9: {
                resId = R.drawable.bomb_cat_add_9;
                break;
            }
            case 10: {
                resId = R.drawable.bomb_cat_add_10;
                break;
            }
            case 11: {
                resId = R.drawable.bomb_cat_add_11;
                break;
            }
            case 12: {
                resId = R.drawable.bomb_cat_add_12;
                break;
            }
            case 13: {
                resId = R.drawable.bomb_cat_add_13;
                break;
            }
            case 14: {
                resId = R.drawable.bomb_cat_add_14;
                break;
            }
        }

        return resId;
    }

    /**
     * Reads the list through getCards, so it sees whatever setCards last stored. For example, with
     * card types [3, 7] a call with 7 returns true and a call with 5 returns false. A null or
     * empty list gives false.
     */
    public boolean hasCardType(int type) {
        boolean result = false;
        List<CatCard> cards = getCards();
        if (cards != null && cards.size() != 0) {
            Iterator iterator = cards.iterator();

            while (iterator.hasNext()) {
                CatCard item = (CatCard)iterator.next();
                if (item.getcType() == type) {
                    result = true;
                    break;
                }
            }

            return result;
        }
        else {
            return result;
        }
    }

    public void setTurnIndex(int value) {
        this.turnIndex = value;
    }

    public void setRound(int value) {
        this.round = value;
    }

    public void setStage(int value) {
        this.stage = value;
    }

    public void setStatus(int value) {
        this.status = value;
    }

    public void setMaxPlayers(int value) {
        this.maxPlayers = value;
    }

    public void setConfig(GameStaticConfig config) {
        this.config = config;
    }

    public int getRound() {
        return this.round;
    }

    /**
     * Same scan as getCardDesc, but it returns the matching card's name. The fallback is "" in the
     * same cases.
     */
    public String getCardName(int cardType) {
        String desc = "";
        if (this.config != null && this.config.getItems() != null && this.config.getItems().cards != null && this.config.getItems().cards.size() != 0) {
            Iterator iterator = this.config.getItems().cards.iterator();

            while(iterator.hasNext()) {
                GameStaticConfig.ConfigCard card = (GameStaticConfig.ConfigCard)iterator.next();
                if (card.type == cardType) {
                    desc = card.name;
                    break;
                }
            }

            return desc;
        } else {
            return desc;
        }
    }

    /**
     * Covers codes 0 to 13 and 106 to 108. Code 0 has its own drawable, so a result of 0 means
     * only that the code is unmapped.
     */
    public int getCardIcon(int value) {
        int resId = 0;
        switch (value) {
            case 0: {
                resId = R.drawable.icon_bomb_cat_out_card_outsite;
                break;
            }
            case 1: {
                resId = R.drawable.icon_bomb_cat_card_1;
                break;
            }
            case 2: {
                resId = R.drawable.icon_bomb_cat_card_2;
                break;
            }
            case 3: {
                resId = R.drawable.icon_bomb_cat_card_3;
                break;
            }
            case 4: {
                resId = R.drawable.icon_bomb_cat_card_4;
                break;
            }
            case 5: {
                resId = R.drawable.icon_bomb_cat_card_5;
                break;
            }
            case 6: {
                resId = R.drawable.icon_bomb_cat_card_6;
                break;
            }
            case 7: {
                resId = R.drawable.icon_bomb_cat_card_7;
                break;
            }
            case 8: {
                resId = R.drawable.icon_bomb_cat_card_8;
                break;
            }
            case 9: {
                resId = R.drawable.icon_bomb_cat_card_9;
                break;
            }
            case 10: {
                resId = R.drawable.icon_bomb_cat_card_10;
                break;
            }
            case 11: {
                resId = R.drawable.icon_bomb_cat_card_11;
                break;
            }
            case 12: {
                resId = R.drawable.icon_bomb_cat_card_12;
                break;
            }
            case 13: {
                resId = R.drawable.icon_bomb_cat_card_13;
                break;
            }
            case 106: {
                resId = R.drawable.icon_bomb_cat_game_out;
                break;
            }
            case 107: {
                resId = R.drawable.icon_bomb_cat_game_win;
                break;
            }
            case 108: {
                resId = R.drawable.icon_bomb_cat_game_you;
                break;
            }
        }

        return resId;
    }

    /**
     * There is no case for 1, so codes 1, 0 and anything outside 2 to 13 return 0.
     */
    public int getEffectIcon(int value) {
        int resId = 0;
        switch(value) {
            case 2:
                resId = R.drawable.game_effect_taotuo;
                break;
            case 3:
                resId = R.drawable.game_effect_toukan;
                break;
            case 4:
                resId = R.drawable.game_effect_yuzhi;
                break;
            case 5:
                resId = R.drawable.game_effect_daoluan;
                break;
            case 6:
                resId = R.drawable.game_effect_modi;
                break;
            case 7:
                resId = R.drawable.game_effect_zhuangsi;
                break;
            case 8:
                resId = R.drawable.game_effect_zhuanshen;
                break;
            case 9:
                resId = R.drawable.game_effect_xianhai;
                break;
            case 10:
                resId = R.drawable.game_effect_xianhai2;
                break;
            case 11:
                resId = R.drawable.game_effect_qiangduo;
                break;
            case 12:
                resId = R.drawable.game_effect_jiaohuan;
                break;
            case 13:
                resId = R.drawable.game_effect_toushi;
                break;
            default:
                break;
        }

        return resId;
    }

    /**
     * Uses the same codes, 4 to 14, as getDecorFileName, and each drawable name matches that
     * method's file name without the extension. Keep the two switches in step when adding a code.
     * Unmapped codes return 0.
     */
    public int getDecorIcon(int value) {
        int resId = 0;
        switch(value) {
            case 4:
                resId = R.drawable.daoluan;
                break;
            case 5:
                resId = R.drawable.guihuo2mubei;
                break;
            case 6:
                resId = R.drawable.guihuo_dis;
                break;
            case 7:
                resId = R.drawable.guihuo_dismiss;
                break;
            case 8:
                resId = R.drawable.light_green;
                break;
            case 9:
                resId = R.drawable.light_red;
                break;
            case 10:
                resId = R.drawable.light_yellow;
                break;
            case 11:
                resId = R.drawable.loop_arrow;
                break;
            case 12:
                resId = R.drawable.modi;
                break;
            case 13:
                resId = R.drawable.select_arrow;
                break;
            case 14:
                resId = R.drawable.zaguo;
                break;
        }

        return resId;
    }

    /**
     * Unmapped codes return "". See getDecorIcon for the matching drawable ids.
     */
    public String getDecorFileName(int value) {
        String decor = "";
        switch(value) {
            case 4:
                decor = "daoluan.webp";
                break;
            case 5:
                decor = "guihuo2mubei.webp";
                break;
            case 6:
                decor = "guihuo_dis.webp";
                break;
            case 7:
                decor = "guihuo_dismiss.webp";
                break;
            case 8:
                decor = "light_green.webp";
                break;
            case 9:
                decor = "light_red.webp";
                break;
            case 10:
                decor = "light_yellow.webp";
                break;
            case 11:
                decor = "loop_arrow.webp";
                break;
            case 12:
                decor = "modi.webp";
                break;
            case 13:
                decor = "select_arrow.webp";
                break;
            case 14:
                decor = "zaguo.webp";
                break;
        }

        return decor;
    }

    public String getGameId() {
        return this.gameId;
    }

    public void setGameId(String value) {
        this.gameId = value;
    }

    public void setToGamer(String value) {
        this.toGamer = value;
    }

    public void setCards(List<CatCard> value) {
        this.cards = value;
    }

    /**
     * Returns null for a null bean, for a null or empty gamer list, or when no uid matches;
     * otherwise it returns the first gamer whose uid equals pid. A null pid never matches, because
     * equals(null) is false.
     */
    public CatGamer findGamer(CatBean battleBean, String pid) {
        if (battleBean == null) {
            return null;
        }
        else {
            CatGamer finder = null;
            List<CatGamer> gamers = battleBean.getGamers();
            if (gamers != null && gamers.size() != 0) {
                Iterator iterator = gamers.iterator();

                while(iterator.hasNext()) {
                    CatGamer gamer = (CatGamer)iterator.next();
                    if (gamer.getUid().equals(pid)) {
                        finder = gamer;
                        break;
                    }
                }

                return finder;
            }
            else {
                return finder;
            }
        }
    }

    public int getTurnIndex() {
        return this.turnIndex;
    }

    /**
     * Returns false for a null bean, an empty uid, or the signed-in user's own uid. Both players
     * must be found with a party id above 0, and the two ids must be equal. For example, party ids
     * 2 and 2 give true, but 0 and 0 give false.
     */
    public boolean isSameTeam(CatBean battleBean, String uid) {
        if (battleBean != null && !TextUtils.isEmpty(uid) && !uid.equals(UserSession.getHxUserId())) {
            CatGamer him = getInstance().findGamer(battleBean, uid);
            if (him != null && him.getPartyId() > 0) {
                CatGamer me = getInstance().findGamer(battleBean, UserSession.getHxUserId());
                if (me != null && me.getPartyId() > 0 && him.getPartyId() == me.getPartyId()) {
                    return true;
                }
            }

            return false;
        }
        else {
            return false;
        }
    }

    public int getStage() {
        return this.stage;
    }

    // Plays the sound for the given type on an io thread, only while the "game_bgm" setting is 0.
    public void playSound(final int type) {
        // The real work runs in doSth; the "" it returns is ignored by the empty onNext.
        RxUtils.io(null, new RxUtils.RxSimpleTask() {
            @Override
            @NonNull
            public Object doSth(Object... objects) {
                // The setting is read on every call, so a change applies to the next sound. When
                // the setting has never been stored, the default 0 lets sounds play.
                int credit = MmkvHelper.getIntOrDefault("game_bgm", 0);
                if (credit == 0) {
                    String aacFile = CatGameManager.this.getSoundFile(type);
                    if (!TextUtils.isEmpty(aacFile)) {
                        try {
                            if (type == 2) {
                                LogUtils.e("aac=", aacFile);
                            }

                            // A new non-looping session is built for each sound. Any exception is
                            // caught and printed, so a failed playback never reaches the caller.
                            VoiceSession session = VoiceSession.create(AppMaster.getInstance().getAppContext());
                            session.setLoop(false);
                            session.setPath(aacFile);
                            session.play((VoicePlayer.PlayerListener)null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                return "";
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    /**
     * Returns the action's deadline minus the current server time. For example, a timeoutAt of
     * 1500 at server time 1000 gives 500. A null action, or a negative difference, gives the
     * fallback of 10000.
     */
    public long getRemainingTime(CatAction acb) {
        if (acb == null) {
            return 10000L;
        }
        else {
            long time = acb.getTimeoutAt() - ServiceTimeManager.getServiceTime();
            return time >= 0L ? time : 10000L;
        }
    }

    public void ignoreMessage(String version) {
    }

    public void onTick(int resId) {
    }
}
