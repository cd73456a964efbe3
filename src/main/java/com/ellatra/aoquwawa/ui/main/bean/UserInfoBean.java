/*
 * Gson target for the userinfo response; coins stays text so it can go straight to
 * TextView.setText.
 */
package com.ellatra.aoquwawa.ui.main.bean;

public class UserInfoBean {
    private String name;
    private String coins;

    public String getName() {
        return name;
    }

    public String getCoins() {
        return coins;
    }
}
