/*
 * Implements SubscribeHelper by sending a follow-relation change through FocusonModel and
 * reporting the outcome to a SubscribedItemOnClick callback. It also reads a game's icon and name
 * from RankGamesDao, and hands the subscribe tip to FocusModule. bindSubscribeItem builds a
 * LoadingObserver, stores it in request and passes it to FocusonModel.changeRelation. That
 * observer's result and error handlers then either report true or false to the callback, show a
 * toast, or hand off to FocusModule. showSubscribeDialog has an empty body.
 */
package app.friends.focuson.action;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.entity.RankGamesEntity;

import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.cache2.RankGamesDao;
import app.friends.focuson.model.FocusonModel;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.social.control.SubscribeHelper;

public class FocusonActionPresenter implements SubscribeHelper{

    /**
     * Holds the most recent follow observer. The 80003 branch passes its own call's observer on to observeUnfocus.
     */
    public LoadingObserver request = null;


    @Override
    public void showSubscribeDialog(Context context, long guildId, long userId, int pageType, String pageName) {

    }


    @Override
    public void bindSubscribeItem(final String targetUid, String pageName, final SubscribedItemOnClick onClick) {
        // The array holder is needed because a local captured by the anonymous listener must be
        // effectively final, yet the observer is assigned only after the listener already exists.
        final LoadingObserver[] ownRequest = new LoadingObserver[1];
        ownRequest[0] = request = new LoadingObserver(null, 
            new PresenterCallbacks.ResultListener<FocusonState>() {
                @Override
                public void onResult(FocusonState result) {
                    // Success always reports true, and a null onClick is tolerated.
                    if(onClick != null){
                        onClick.focusonOnClick(true);
                    }
                }
            }, new PresenterCallbacks.ErrorListener() {
                @Override
                public void onApiError(ApiException e) {
                    // Error -9999 carries a FocusonState in its data, which is serialised back to
                    // JSON and parsed. For every non-empty relation value, whether "1", "4", "2"
                    // or another, the callback gets false. A null state or an empty relation
                    // leaves the callback silent.
                    if(e.getErrorCode() == -9999){

                        FocusonState focusonState = JSON.parseObject(JSON.toJSONString(e.getData()), FocusonState.class);
                        if (focusonState != null) {
                            String relation = focusonState.getRelation();
                            if (!TextUtils.isEmpty(relation)) {
                                if ("1".equals(relation) || "4".equals(relation)) {
                                    if (onClick != null) onClick.focusonOnClick(false);
                                } else if ("2".equals(relation)) {
                                    if (onClick != null) onClick.focusonOnClick(false);
                                } else {
                                    if (onClick != null) onClick.focusonOnClick(false);
                                }
                            }
                        }
                    }else if (e.getErrorCode() == -9998) {
                        // -9998 only toasts the server message, using the application context
                        // because no Context is passed in.
                        ToastUtil.showToast(AppMaster.getInstance().getAppContext(), e.getErrorMsg());
                    } else if (e.getErrorCode() == 80003) {

                        // 80003 hands this call's own observer to FocusModule under the fixed page
                        // name, and is skipped when no module is registered.
                        FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                        if(focusModule != null){
                            focusModule.observeUnfocus(targetUid,"UserInfoActivity", ownRequest[0]);
                        }
                    }
                }
            });

        // Type 0 and the fixed source string are sent whatever pageName holds, and the observer in
        // request receives the response.
        FocusonModel.getInstance().changeRelation(targetUid,"UserInfoActivity",0,request);
    }

    @Override
    public String[] getSubscribeLabels(int gameId) {
        // Always returns a two-slot array, with the icon at index 0 and the name at 1. If the game
        // is not found, both slots stay null, so callers must check the elements rather than the
        // array.
        String[] lables = new String[2];
        RankGamesEntity gamesEntity = RankGamesDao.getInstance().findByGameId(gameId);
        if (gamesEntity != null) {
            String gameIcon = gamesEntity.getGame_icon();
            String gameName = gamesEntity.getGame_name();
            lables[0] = gameIcon;
            lables[1] = gameName;
        }
        return lables;
    }

    @Override
    public void showSubscribeTip(Context context, String userId, String title) {
        // Passes false as the last argument, and does nothing when no FocusModule is registered.
        FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
        if(focusModule != null){
            focusModule.focusUserOrCancel( context, userId, title,false);
        }
    }

}
