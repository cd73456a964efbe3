/*
 * An event that carries a user id; when one is posted, MainFragment fetches the user info again.
 */
package com.ellatra.aoquwawa.main;

public class UserScokeLogin {
    private final String userid;

    public UserScokeLogin(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }
}
