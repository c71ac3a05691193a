/*
 * Presenter contract for the profile edit page: profile field updates, saving user info with a
 * phone, unique phone changes and tag updates.
 */
package user.bind;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.greendao.model.UserInfoBean;

import java.util.List;

/**
 * @Desc P - 资料编辑
 */
public interface ProfileEditPresenter  extends MvpPresenter<ProfileEditView> {

    /**
     * The meaning of type is defined by the implementation.
     */
    void updateProfile(int type,String content,UserInfoBean userInfoBean);
    void saveUserInfo(UserInfoBean userInfoBean,String phone);
    void updateUniquePhone(String phone,UserInfoBean userInfoBean);
    void updateTags(List<String> tags);
    void updateUserInfo(String editType,UserInfoBean userInfoBean);
}
