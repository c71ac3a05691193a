/*
 * Singleton repository that turns profile actions into calls on the Retrofit ProfileService. Each
 * method adds the user id and token from UserSession and maps the BaseHttpResult stream through
 * HttpResultFunc. It then hands that stream to BaseModel's makeSubscribe with the caller's
 * observer, so results arrive only through that observer. The service is looked up again from
 * ServiceHolder on every call.
 */
package app.profile.repo;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.config.UserSession;
import app.profile.api.ProfileService;
import app.profile.model.UserEditResult;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 我的
 */

public class ProfileModel extends BaseModel {

    /**
     * Created lazily by getInstance; synchronizing that method keeps concurrent first calls from
     * creating two instances.
     */
    public static ProfileModel instance;

    public static synchronized ProfileModel getInstance() {
        if (instance == null) {
            instance = new ProfileModel();
        }
        return instance;
    }

    /**
     * 退出登录
     */
    public void logout(Observer<Object> observer) {
        // The session id and token are read at call time rather than cached in the model.
        Observable<BaseHttpResult<Object>> ob = getService().logout(
                UserSession.getHxUserId(),
                UserSession.getHxUserToken());
        makeSubscribe(ob.map(new HttpResultFunc<>()), observer);
    }

    /**
     * 获取服务
     *
     * @return user info service
     */
    public final synchronized ProfileService getService() {
        return ServiceHolder.getInstance().getService(ProfileService.class);
    }

    public void modifyProfile(String username, String avatar, String birthday, String gender,
                              String signature, String avatars, String privacy, String greetWord,
                              Observer<Object> observer) {
        Observable<BaseHttpResult<UserEditResult>> ob = getService().modifyProfile(
                UserSession.getHxUserId(),
                UserSession.getHxUserToken(),
                username,
                avatar,
                birthday,
                gender,
                signature,
                avatars,
                privacy,
                greetWord
        );
        makeSubscribe(ob.map(new HttpResultFunc<>()), observer);
    }

    /**
     * 更新性别
     */
    public void updateSex(int sex, Observer<UserEditResult> observer) {
        // Sends edit_type "3" and sex_secret 2 whatever the caller wants; only sex comes from the
        // argument.
        Observable<BaseHttpResult<UserEditResult>> ob = getService().editSex(
                "3",
                UserSession.getHxUserId(),
                UserSession.getHxUserToken(),
                2,
                sex
        );
        makeSubscribe(ob.map(new HttpResultFunc<>()), observer);
    }

    /**
     * 更新个人详细资料
     */
    public void updateDetails(
            String editType,
            String userName,        //用户名
            String avatars,         //头像列表
            String birthday,        //生日
            int bdIsReveal,         //生日是否可见
            int sexIsReveal,        //性别是否可见
            int sex,                //性别
            String signature,       //签名
            int posIsReveal,        //城市是否可见
            String position,        //城市
            Observer<Object> observer) {
        // Every string argument goes through setNotNull before the request, while the int flags
        // are sent as given. The signature travels in the variable email.
        String nickname = StringUtils.setNotNull(userName);     //用户名
        String avatarStr = StringUtils.setNotNull(avatars);     //头像列表
        String birth = StringUtils.setNotNull(birthday);        //生日
        String email = StringUtils.setNotNull(signature);       //签名
        String pos = StringUtils.setNotNull(position);
        Observable<BaseHttpResult<UserEditResult>> ob = getService().editDetails(
                editType,                           //请求类型
                UserSession.getHxUserId(),
                UserSession.getHxUserToken(),
                nickname,
                avatarStr,
                birth,
                bdIsReveal,
                sexIsReveal,
                sex,
                email,
                posIsReveal,
                pos);
        makeSubscribe(ob.map(new HttpResultFunc<>()), observer);
    }
}
