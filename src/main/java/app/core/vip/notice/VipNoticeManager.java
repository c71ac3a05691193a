package app.core.vip.notice;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.vip.VipPropNoticeBean;
import com.evmebex.android.vip.VipUpgradeBean;
import com.evmebex.member.notice.UpgradeNoticeDialogV2;
import com.evmebex.member.notice.VipUpgradeNotice;

/**
 * Holds the latest VIP upgrade and VIP prop notice that came in as IM commands and shows each on
 * the activity in front; the notice dialogs read what they show from here.
 */
public class VipNoticeManager {
    public static final VipNoticeManager instance = new VipNoticeManager();

    public VipUpgradeBean upgradeBean;
    public VipPropNoticeBean noticeBean;

    public static VipNoticeManager getInstance() {
        return instance;
    }

    public VipUpgradeBean getUpgradeBean() {
        return upgradeBean;
    }

    public VipPropNoticeBean getNoticeBean() {
        return noticeBean;
    }

    public void onVipUpgrade(VipUpgradeBean bean) {
        upgradeBean = bean;
        Activity top = AppManager.getAppManager().topActivity();
        if (top instanceof AppCompatActivity && !top.isFinishing()) {
            VipUpgradeNotice notice = VipUpgradeNotice.newInstance();
            notice.show((AppCompatActivity) top, notice.getFragmentTag());
        }
    }

    public void onVipPropNotice(VipPropNoticeBean bean) {
        noticeBean = bean;
        Activity top = AppManager.getAppManager().topActivity();
        if (top instanceof AppCompatActivity && !top.isFinishing()) {
            UpgradeNoticeDialogV2 dialog = UpgradeNoticeDialogV2.newInstance();
            dialog.show((AppCompatActivity) top, dialog.getFragmentTag());
        }
    }
}
