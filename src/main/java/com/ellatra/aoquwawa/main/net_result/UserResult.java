package com.ellatra.aoquwawa.main.net_result;

/**
 * Response of the login request.
 */
public class UserResult {
    private int errcode;
    private UserData data;

    public int getErrcode() {
        return errcode;
    }

    public UserData getData() {
        return data;
    }
}
