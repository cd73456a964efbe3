package com.ellatra.aoquwawa.main.net_result;

/**
 * Response of the create request: the account to log in with.
 */
public class Create {
    private int errcode;
    private String account;

    public int getErrcode() {
        return errcode;
    }

    public String getAccount() {
        return account;
    }
}
