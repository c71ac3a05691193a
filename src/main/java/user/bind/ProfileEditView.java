package user.bind;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.greendao.model.UserInfoBean;

import java.util.List;

/**
 * @Desc V - 资料编辑页
 */
public interface ProfileEditView extends MvpView{

    /**
     * Success and failure of a profile save; neither callback carries data.
     */
    void onProfileSaved();
    void onProfileError();

    /**
     * @param userInfoBean  用户信息model
     * @param phone         手机号
     */
    void onUserSaved(UserInfoBean userInfoBean,String phone);

    /**
     * 返回接口状态码
     */
    void onStatusCode(int statusCode);

    /**
     * @param tags 标签
     */
    void onTagsLoaded(List<String> tags);
}
