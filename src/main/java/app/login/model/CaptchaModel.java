/*
 * Requests registration data through GeeRegisterApi.registerGee and delivers it as a
 * GeeResultEntity. Unlike AccountModel and LoginModel, it maps the response with RichHttpFunc and
 * gets its service through ServiceHolder.getService rather than createService.
 */
package app.login.model;

import com.evmebex.android.lib.retrofit.RichHttpFunc;
import com.evmebex.android.relogins.entity.GeeResultEntity;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import app.account.api.GeeRegisterApi;

import io.reactivex.Observer;

/**
 * <p>Description:获取极验证信息</p>
 */

public class CaptchaModel extends BaseModel {

    public final synchronized GeeRegisterApi getService() {
        return ServiceHolder.getInstance().getService(GeeRegisterApi.class);
    }

    public void requestCaptcha(Observer<GeeResultEntity> observer) {
        makeSubscribe(getService().registerGee().map(new RichHttpFunc<>()), observer);
    }
}
