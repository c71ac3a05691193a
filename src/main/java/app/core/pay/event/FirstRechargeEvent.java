package app.core.pay.event;

import com.evmebex.android.chatroom.FirstrechargeBean;

/**
 * Carries the first-recharge offer from the recharge page to the pay screen.
 */
public class FirstRechargeEvent {

    public final FirstrechargeBean bean;

    public FirstRechargeEvent(FirstrechargeBean bean) {
        this.bean = bean;
    }

    public FirstrechargeBean getBean() {
        return bean;
    }
}
