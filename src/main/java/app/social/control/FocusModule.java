package app.social.control;

import android.content.Context;

import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.greendao.model.UserMarkInfoModel;

import io.reactivex.Observer;

import java.util.List;

import org.json.JSONArray;

/**
 * 关注相关接口
 *
 */
public abstract class FocusModule {

    /**
     * : 刷新关注
     */
    public abstract void refreshFocus(Context context);

    /**
     * : 请求关注
     *
     * @param context
     * @param str
     * @param i
     * @param gid
     * @param i1
     */
    public abstract void focusWithCount(Context context, String str, int i, int gid, int i1);

    /**
     * :关注用户
     *
     * @param context
     * @param str
     * @param str1
     */
    public abstract void focusUser(Context context, String str, String str1);

    /**
     * : 关注用户（可备注）
     *
     * @param context
     * @param str
     * @param str1
     * @param str2
     */
    public abstract void focusUserWithNote(Context context, String str, String str1, String str2);

    /**
     * : 关注用户（标记、可备注）
     *
     * @param context
     * @param str
     * @param str1
     * @param str2
     * @param b
     */
    public abstract void focusUserWithFlag(Context context, String str, String str1, String str2, boolean b);

    /**
     * : 关注/取关用户
     *
     * @param context
     * @param str
     * @param str1
     * @param focused
     */
    public abstract void focusUserOrCancel(Context context, String str, String str1, boolean focused);

    /**
     * : 关注状态处理
     *
     * @param focussimpleentity
     */
    public abstract void applyFocusState(FocusonState focussimpleentity);

    /**
     * : 存储关注的目标
     *
     * @param str
     */
    public abstract void setFocusTarget(String str);

    /**
     * : 关注某人
     *
     * @param str
     * @param str1
     * @param i
     * @param consumer
     */
    public abstract void observeFocus(String str, String str1, int i, Observer<FocusonState> consumer);

    /**
     * : 关注他人
     *
     * @param str1
     * @param str2
     * @param consumer
     */
    public abstract void observeFocusPair(String str1, String str2, Observer<FocusonState> consumer);

    /**
     * : 设置关注开关状态
     *
     * @param b
     */
    public abstract void setFocusEnabled(boolean b);

    /**
     * : 获取关注开关状态
     *
     * @return
     */
    public abstract boolean isFocusEnabled();

    /**
     * : 清除关注
     */
    public abstract void clearFocus();

    /**
     * :取关用户
     *
     * @param context
     */
    public abstract void unfocusUser(Context context);

    /**
     * : 取关
     *
     * @param str
     * @param str1
     * @param consumer
     */
    public abstract void observeUnfocus(String str, String str1, Observer<FocusonState> consumer);

    /**
     * :获取关注中状态
     *
     * @return
     */
    public abstract boolean isFocusing();

    /**
     * :取关用户
     *
     * @param context
     */
    public abstract void cancelFocus(Context context);

    /**
     * : 获取关注的json
     *
     * @return
     */
    public abstract JSONArray getFocusJson();

    /**
     * : 打开关注列表
     *
     * @param context
     */
    public abstract void openFocusList(Context context);

    /**
     * : 获取关注的标记用户列表
     *
     * @return
     */
    public abstract List<UserMarkInfoModel> getFocusMarks();

    /**
     * : 更新关注列表
     *
     * @param context
     */
    public abstract void refreshFocusList(Context context);

    /**
     * : 检查关注列表是否加载
     *
     * @return
     */
    public abstract boolean isFocusLoaded();

    /**
     * : 加载关注列表
     *
     * @param context
     */
    public abstract void loadFocusList(Context context);

    /**
     * : 重置关注状态
     */
    public abstract void resetFocus();

    /**
     * : 同步关注列表
     *
     * @param context
     */
    public abstract void syncFocus(Context context);

    /**
     * : 去登录 (the name some callers give refreshFocusList, which opens the login page)
     *
     * @param context
     */
    public void startLogin(Context context) {
        refreshFocusList(context);
    }
}
