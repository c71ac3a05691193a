package user.profile;

import android.text.TextUtils;

import com.evmebex.android.lib.app.AppMaster;
import apng.cache.Md5Util;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.me.view.KeyValueView;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;

import app.config.UserSession;
import app.image.loader.ImageDisplayHelper;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 资料完成度计算
 */
public final class ProfileCompletion {

    /**
     * Never null after setUser, which swaps a null bean for an empty one.
     */
    public UserInfoBean user;
    public int total;
    public boolean forced = false;
    /**
     * 列表内容的 MD5
     */
    public String listHash = "";
    public boolean checked = false;
    public boolean hasPhone = false;

    public String uniqueId = "";
    /**
     * 参与完成度计算的控件
     */
    public List<SoftReference<KeyValueView>> items;

    public void setUser(UserInfoBean bean) {
        user = bean != null ? bean : new UserInfoBean();
        // uniqueId feeds refreshHasPhone, so setUser must run before it.
        uniqueId = ImageDisplayHelper.getInstance().getUserPathForSelf(user.getUserId(), UserSession.getHxUserId(), user.getUpdate_time());
    }

    public void updateHash(List<String> list) {
        if (list != null) {
            listHash = Md5Util.md5(list.toString());
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isModified() {
        return forced || checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * 已填写项权重占总权重的百分比
     */
    public int getCompletion() {
        // Starting result at 1 avoids dividing by zero and leaves one point for the phone. For
        // weights 2 and 3 with only the first filled, result is 6, so the score is 33 without a
        // phone and 50 with one. Views already collected are skipped, and their weight is left
        // out.
        int result = 1, setting = 0;
        if (items != null && items.size() > 0) {
            for (SoftReference<KeyValueView> value : items) {
                KeyValueView k = value.get();
                if (k == null) {
                    continue;
                }
                result += k.getWeight();
                String content = k.getText().toString();
                // Text equal to the "unset" placeholder counts as empty.
                if (k != null && !ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.profile_item_unset).equals(content) && !TextUtils.isEmpty(content)) {
                    setting += k.getWeight();
                }
            }
            if (hasPhone) setting++;
            setting = setting * 100 / result;
        }
        return setting;
    }

    public boolean isChanged(List<String> list) {

        // With a stored hash and a list, the hashes are compared. Without a hash, any non-empty
        // list counts as changed. A stored hash with a null list also counts as changed.
        return list != null && !"".equals(listHash)
                ? !listHash.equals(Md5Util.md5(list.toString())) :
                !"".equals(listHash) || (list != null && !list.isEmpty());
    }

    public void refreshHasPhone() {
        // Reflects uniqueId from the last setUser call.
        hasPhone = !TextUtils.isEmpty(uniqueId);
    }

    public void setForced(boolean forced) {
        this.forced = forced;

    }

    public void addItem(KeyValueView view) {
        if (items == null) {
            items = new ArrayList();
        }

        // Soft references let views be collected, and getCompletion drops them.
        items.add(new SoftReference(view));
    }

}
