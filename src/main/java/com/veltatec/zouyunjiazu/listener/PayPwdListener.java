package com.veltatec.zouyunjiazu.listener;

/**
 * Pay-password dialog: the six typed digits, the forgot-password link, and closing.
 */
public interface PayPwdListener {
    void lastPwd(String pwd);

    void forgetPwd();

    void closeDialog();
}
