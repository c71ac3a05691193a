/*
 * Supplies the texts shown for voice call states. Server wording held in the static tips bean is
 * preferred, and string resources are the fallback. Each state method checks only its title field:
 * when tips is null or that title is empty it returns the resource, otherwise the title, for most
 * states followed by a newline and the description. inviteText always uses its resource. The bean
 * is shared by every caller until setTips replaces it, and passing null restores every fallback.
 */
package app.voicecall.bridge;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.voice.R;
import com.evmebex.voice.entity.VoiceCallTipsBean;

public class CallTips {
    /**
     * Null until setTips runs. It is read on each lookup, so a new bean takes effect on the next
     * call.
     */
    public static VoiceCallTipsBean tips;

    public static String inviteText() {
        return ResUtil.getString(R.string.voice_call_invite_call);
    }

    public static String busyText() {
        if (tips == null || StringUtils.isEmptyOrNullStr(tips.getBusyTitle())) {
            return ResUtil.getString(R.string.voice_call_tips_busy);
        } else {
            // Example: busy title "Busy" and description "Try later" give "Busy\nTry later". Only
            // the title decides which branch runs.
            return tips.getBusyTitle() + "\n" + tips.getBusyDesc();
        }
    }

    public static String refuseText() {
        if (tips == null || StringUtils.isEmptyOrNullStr(tips.getRefuseTitle())) {
            return ResUtil.getString(R.string.voice_call_tips_can_not_pick_up);
        } else {
            return tips.getRefuseTitle() + "\n" + tips.getRefuseDesc();
        }
    }

    public static String timeoutBeCallerText() {
        if (tips == null || StringUtils.isEmptyOrNullStr(tips.getTimeoutBeCallerTitle())) {
            return ResUtil.getString(R.string.voice_call_tips_no_pick_up);
        } else {
            return tips.getTimeoutBeCallerTitle() + "\n" + tips.getTimeoutBeCallerDesc();
        }
    }

    public static String callingText() {
        // The calling, end-call and failed texts use one field each, with no description line.
        if (tips == null || StringUtils.isEmptyOrNullStr(tips.getCalling())) {
            return ResUtil.getString(R.string.voice_call_wait_connected2);
        } else {
            return tips.getCalling();
        }
    }

    public static String noMoneyText() {
        if (tips == null || StringUtils.isEmptyOrNullStr(tips.getNoMoneyTitle())) {
            return ResUtil.getString(R.string.voice_call_no_money);
        } else {
            return tips.getNoMoneyTitle() + "\n" + tips.getNoMoneyDesc();
        }
    }

    public static String timeoutCallerText() {
        if (tips == null || StringUtils.isEmptyOrNullStr(tips.getTimeoutCallerTitle())) {
            return ResUtil.getString(R.string.voice_call_tips_no_answer2);
        } else {
            return tips.getTimeoutCallerTitle() + "\n" + tips.getTimeoutCallerDesc();
        }
    }

    public static String endCallText() {
        if (tips == null || StringUtils.isEmptyOrNullStr(tips.getEndCallTitle())) {
            return ResUtil.getString(R.string.voice_call_tips_end_call);
        } else {
            return tips.getEndCallTitle();
        }
    }

    public static String failedText() {
        if (tips == null || StringUtils.isEmptyOrNullStr(tips.getFailed())) {
            return ResUtil.getString(R.string.voice_call_tips_voice_call_fail);
        } else {
            return tips.getFailed();
        }
    }

    public static void setTips(VoiceCallTipsBean tips) {
        CallTips.tips = tips;
    }
}
