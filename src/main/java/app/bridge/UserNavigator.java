/*
 * Implements the FocusModule hooks by forwarding to profile navigation, relation models,
 * preferences and session state; the hook names say little about the screen or action each body
 * opens, so go by the code. Relation changes go through FocusonModel with an RxJava Observer from
 * the caller, and observeUnfocus asks for confirmation in a dialog first. The dialog field is the
 * only state, shared between observeUnfocus and its button listeners. setFocusEnabled and
 * isFocusing write and read the same CouponPrefs flag.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.friends.activity.FriendActivity;
import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.main.activity.MsgPromptActivity;
import com.evmebex.android.me.activity.ReProfileModifyActivity;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.greendao.model.UserMarkInfoModel;
import com.evmebex.message.activity.SysMessagesActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.friends.focuson.model.FocusonModel;
import app.chat.support.UserRelationHelper;
import app.chat.support.UserInfoCache;
import app.chat.support.PageNavigator;
import app.message.handler.CouponPrefs;
import app.social.control.FocusModule;
import app.config.UserSession;
import app.velnedor.ProfileNavigator;
import app.update.UpdateManager;

import io.reactivex.Observer;

import java.util.List;

import org.json.JSONArray;

public class UserNavigator extends FocusModule {
    /**
     * Holds the most recently shown confirmation dialog so its buttons can dismiss it; each
     * observeUnfocus call replaces it.
     */
    public CommonDialog dialog = null;

    @Override
    public void resetFocus() {
        // The cast to Callback selects the overload, and the fetch runs with no result handler.
        UserInfoCache.fetchUserInfo((Callback) null);
    }

    @Override
    public void refreshFocus(Context context) {

    }

    @Override
    public void loadFocusList(Context context) {
        context.startActivity(new Intent(context, SysMessagesActivity.class));
    }

    @Override
    public void openFocusList(Context context) {
        PageNavigator.openMyProfile(context);
    }

    @Override
    public void syncFocus(Context context) {
        PageNavigator.openVipDress(context);
    }

    @Override
    public void refreshFocusList(Context context) {
        UserRelationHelper.openLoginPage(context);
    }

    @Override
    public void unfocusUser(Context context) {
        context.startActivity(new Intent(context, MsgPromptActivity.class));
    }

    @Override
    public void focusUser(Context context, String userId, String userName) {
        // Delegates with a null ext, so it opens the same profile page as openChatWithTitle called
        // with null.
        openChatWithTitle(context, userId, userName, null);
    }

    @Override
    public void cancelFocus(Context context) {
        context.startActivity(new Intent(context, ReProfileModifyActivity.class));
    }

    @Override
    public void focusUserOrCancel(Context context, String userId, String userName, boolean isFocus) {
        // Uses the four-argument jumpToProfile overload, unlike openChatWithTitle and
        // focusUserWithFlag, which pass an extra string.
        ProfileNavigator.getInstance().jumpToProfile(context, userId, userName, null);
    }

    @Override
    public boolean isFocusEnabled() {
        // Reports network connectivity, not any focus setting.
        return MyApplication.getInstance().checkNetworkConnected();
    }

    @Override
    public void setFocusEnabled(boolean isOpen) {
        // Persists the flag that isFocusing reads back.
        CouponPrefs.setFocusOn(isOpen);
    }

    @Override
    public void observeFocus(String myId, String toId, int status, Observer<FocusonState> observer) {
        // FocusonModel makes the relation change, and results and errors reach the caller only
        // through observer.
        FocusonModel.getInstance().changeRelation(myId, toId, status, observer);
    }

    @Override
    public void applyFocusState(FocusonState state) {
        UserRelationHelper.updateFollowState(state);
    }

    @Override
    public void focusUserWithNote(Context context, String userId, String userName, String remark) {
        UserRelationHelper.openUserCenter(context, userId, userName, remark, false);
    }

    public void openChatWithTitle(Context context, String userId, String userName, String ext) {
        // Public so callers can pass ext; focusUserWithFlag makes the same call with title in that
        // position.
        ProfileNavigator.getInstance().jumpToProfile(context, userId, userName, ext, null);
    }

    @Override
    public void focusUserWithFlag(Context context, String userId, String userName, String title, boolean isCheck) {
        ProfileNavigator.getInstance().jumpToProfile(context, userId, userName, title, null);
    }

    @Override
    public void observeFocusPair(String myId, String toId, Observer<FocusonState> observer) {
        FocusonModel.getInstance().focusOn(myId, toId, observer);
    }

    @Override
    public void setFocusTarget(String text) {
        UserRelationHelper.updateVermicelliCount(text);
    }

    @Override
    public void clearFocus() {
        // Runs the update check with true, as DownloadLauncher.dismissDialog does.
        UpdateManager.getInstance().checkUpdate(true);
    }

    @Override
    public void focusWithCount(Context context, String userId, int fromWhere, int fromSex, int position) {
        // Passes the query user id and the origin values as extras under these exact keys.
        Intent intent = new Intent(context, FriendActivity.class);
        intent.putExtra("from_where", fromWhere);
        intent.putExtra("from_sex", fromSex);
        intent.putExtra("mQueryUserId", userId);
        intent.putExtra("from_position", position);
        context.startActivity(intent);
    }

    @Override
    public JSONArray getFocusJson() {
        return UserRelationHelper.getUserMarkJson();
    }

    @Override
    public void observeUnfocus(String myId, String toId, Observer<FocusonState> observer) {

        // The dialog is built on the top activity rather than on a context from the caller, with a
        // dark theme and fixed prompt text.
        CommonDialog.Builder builder = new CommonDialog.Builder(AppManager.getAppManager().topActivity());
        builder.setDarkTheme(true);
        builder.setTitle("\u63D0\u793A");
        builder.setContent("\u4F60\u5DF2\u5C06\u5BF9\u65B9\u62C9\u9ED1\uFF0C\u5173\u6CE8\u540E\u5C06\u89E3\u9664\u9ED1\u540D\u5355\uFF0C\u786E\u5B9A\u8981\u5173\u6CE8Ta\u5417\uFF1F");
        builder.setPositiveButton("\u786E\u5B9A", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming calls changeRelation with status 1 and the caller's observer;
                // cancelling only dismisses, so the observer then never hears back.
                FocusonModel.getInstance().changeRelation(myId, toId, 1, observer);
                if (dialog != null) dialog.dismiss();
                // Both buttons report the click to Sensors analytics after handling it.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        builder.setNegativeButton("\u53D6\u6D88", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The dialog is stored as soon as show returns, before any click can reach the listeners,
        // so they find it set.
        dialog = builder.show();
    }

    @Override
    public boolean isFocusing() {
        return CouponPrefs.isFocusOn();
    }

    @Override
    public boolean isFocusLoaded() {
        // Reports the login state, not whether any focus data was loaded.
        return UserSession.isLoggedIn();
    }

    @Override
    public List<UserMarkInfoModel> getFocusMarks() {
        return UserRelationHelper.getUserMarks();
    }
}
