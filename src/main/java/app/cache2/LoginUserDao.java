/*
 * Binds BaseDao to LoginUserInfoModel rows and adds nothing else.
 */
package app.cache2;

import com.evmebex.android.me.bean.LoginUserInfoModel;

import app.db.BaseDao;

public class LoginUserDao extends BaseDao<LoginUserInfoModel> {

}
