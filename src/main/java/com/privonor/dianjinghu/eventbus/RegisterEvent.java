/*
 * Wraps one RegisterType.InfoBean, which is passed to the constructor and returned unchanged by
 * getInfoBean.
 */
package com.privonor.dianjinghu.eventbus;

import com.privonor.dianjinghu.model.RegisterType;

public class RegisterEvent {
    private RegisterType.InfoBean infoBean;


    public RegisterEvent(RegisterType.InfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public RegisterType.InfoBean getInfoBean() {
        return infoBean;
    }
}
