/*
 * Carries one string, num, which can be read through the public field or through getNum.
 */
package com.privonor.dianjinghu.eventbus;

public class NewsItemRefreshEvent {
   public String num;
    public NewsItemRefreshEvent(String num){
        this.num = num;
    }

    public String getNum() {
        return num;
    }
}
