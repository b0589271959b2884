/*
 * Pairs two lists of AccountDetail, one in moneyList and one in luckValueList. Both start null
 * until set, and the setters keep the caller's list reference rather than a copy.
 */
package com.veltatec.zouyunjiazu.bean;

import java.util.List;

public class AccountList {

    public List<AccountDetail> moneyList;
    public List<AccountDetail> luckValueList;

    public List<AccountDetail> getLuckValueList() {
        return luckValueList;
    }

    public List<AccountDetail> getMoneyList() {
        return moneyList;
    }

    public void setLuckValueList(List<AccountDetail> luckValueList) {
        this.luckValueList = luckValueList;
    }

    public void setMoneyList(List<AccountDetail> moneyList) {
        this.moneyList = moneyList;
    }
}
