/*
 * Stores PublicMember rows scoped to the current user and ensures a secretary entry exists as soon
 * as the DAO is constructed.
 */
package app.cache2;

import com.green.dao.PublicMemberDao;
import com.evmebex.android.constant.PublicType;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.news.entity.PublicMember;
import com.evmebex.common.R;

import app.config.UserSession;
import app.db.BaseDao;
import app.db.DaoManager;

import java.util.List;

public class PublicMemberDao2 extends BaseDao<PublicMember> {

    public PublicMemberDao2(){
        // Construction reads and may write the database, so DaoManager must already be able to
        // open a session.
        initSecretary();
    }
    /**
     * 初始化小秘书
     */
    public final void initSecretary(){
        // An existing row for this pub id and the current user leaves everything as it is;
        // otherwise a new row gets the secretary pub id and a username from string resources.
        PublicMember  publicMember = findByPubId(String.valueOf(PublicType.Secretary.getValue()));
        if(publicMember != null){
            return;
        }
        publicMember = new PublicMember();
        publicMember.setPubid(String.valueOf(PublicType.Secretary.getValue()));
        publicMember.setUsername(AppMaster.getInstance().getAppContext().getResources().getString(R.string.labelResource1558));
        saveOrReplaceSuccess(publicMember);
    }


    @Override
    public boolean saveOrReplaceSuccess(PublicMember publicMember) {
        // Null gives false; exceptions from insertOrReplace are not caught here.
        return  publicMember != null && DaoManager.getInstance().getSession().insertOrReplace(publicMember) != -1;
    }

    public void saveAllPublic(List<PublicMember> list) {
        if (list != null && list.size() > 0) {
            // All rows go in through one transaction.
            DaoManager.getInstance().getSession().getPublicMemberDao().insertOrReplaceInTx(list);
        }
    }

    public PublicMember findByPubId(String pubId) {
        if (StringUtils.isEmptyOrNullStr(pubId)) return null;
        // unique() throws if more than one row has this pub id for the current user.
        return DaoManager.getInstance().getSession().queryBuilder(PublicMember.class).where(PublicMemberDao.Properties.Pubid.eq(pubId), PublicMemberDao.Properties.Userid.eq(UserSession.getHxUserId())).unique();
    }
}
