package user.bind;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

/**
 * @Desc P - 绑定唯一手机号
 */
public interface PhoneBindPresenter extends MvpPresenter<PhoneBindView> {

    /**
     * 发送手机验证码
     * @param phone     手机号
     * @param type      验证码类型
     */
    void sendCode(String phone,int type);

    /**
     * 绑定唯一手机号
     * @param localtion 地区码
     * @param phone     手机号
     * @param code      手机验证码
     * @param type      绑定类型
     */
    void bindPhone(String localtion,String phone,String code,int type);
}
