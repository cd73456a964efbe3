/*
 * Gson fills this class from the data of the login response, matching each field to the JSON key
 * of the same name. A key the server leaves out stays null for text fields and 0 for numbers. The
 * class only holds the values: the getters return them unchanged, and nothing here checks or
 * converts them.
 */
package com.ellatra.aoquwawa.main.net_result;

import java.util.List;

/**
 * The profile and counters that login gives. music_list holds track URLs.
 */
public class UserData {
    private String account;
    private String headimg;
    private String userid;
    private String name;
    private String lv;
    /**
     * Kept as text, so any check against "1" has to compare strings; Gson also accepts a JSON
     * number here and keeps its digits, so 1 becomes "1".
     */
    private String first_login;
    private String score;
    private String coins;
    private String sex;
    private String newVersion;
    private String apkurl;
    private String invitor_msg;
    private String invitor;
    private String mask_url;
    private String version_time;
    private String first_login_msg;
    private String qd_word;
    /**
     * A text flag: MainFragment.addAllDialog queues the share dialog only when its has_shared
     * equals "0", so null or "1" queue nothing.
     */
    private String has_shared;
    private String share_word;
    private String has_invitor;
    private String invitor_state;
    private String share_coins;
    private String first_time_login;
    private String first_time_login_word;
    private int first_pay;
    /**
     * If the key is absent this stays 0, and 0 is the value for which MainFragment.addAllDialog
     * queues the sign-in notice.
     */
    private int qd_state;
    private int qd_day;
    private int show_notice;
    private int invitor_cnt;
    private int invitor_all_cnt;
    private int ad_times;
    private int ad_all_times;
    private int new_gift_wawa;
    /**
     * MainFragment.showRedBag shows the red bag only for 1; every other value, including the
     * default 0, hides it.
     */
    private int packet_display_state;
    private int show_score_notice;
    private long stamp;
    /**
     * Null when the key is absent; MainFragment.loadmusic plays only the first entry and skips a
     * null or empty list.
     */
    private List<String> music_list;

    public String getAccount() {
        return account;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getLv() {
        return lv;
    }

    public String getFirst_login() {
        return first_login;
    }

    public String getScore() {
        return score;
    }

    public String getCoins() {
        return coins;
    }

    public String getSex() {
        return sex;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getApkurl() {
        return apkurl;
    }

    public String getInvitor_msg() {
        return invitor_msg;
    }

    public String getInvitor() {
        return invitor;
    }

    public String getMask_url() {
        return mask_url;
    }

    public String getVersion_time() {
        return version_time;
    }

    public String getFirst_login_msg() {
        return first_login_msg;
    }

    public String getQd_word() {
        return qd_word;
    }

    public String getHas_shared() {
        return has_shared;
    }

    public String getShare_word() {
        return share_word;
    }

    public String getHas_invitor() {
        return has_invitor;
    }

    public String getInvitor_state() {
        return invitor_state;
    }

    public String getShare_coins() {
        return share_coins;
    }

    public String getFirst_time_login() {
        return first_time_login;
    }

    public String getFirst_time_login_word() {
        return first_time_login_word;
    }

    public int getFirst_pay() {
        return first_pay;
    }

    public int getQd_state() {
        return qd_state;
    }

    public int getQd_day() {
        return qd_day;
    }

    public int getShow_notice() {
        return show_notice;
    }

    public int getInvitor_cnt() {
        return invitor_cnt;
    }

    public int getInvitor_all_cnt() {
        return invitor_all_cnt;
    }

    public int getAd_times() {
        return ad_times;
    }

    public int getAd_all_times() {
        return ad_all_times;
    }

    public int getNew_gift_wawa() {
        return new_gift_wawa;
    }

    public int getPacket_display_state() {
        return packet_display_state;
    }

    public int getShow_score_notice() {
        return show_score_notice;
    }

    public long getStamp() {
        return stamp;
    }

    public List<String> getMusic_list() {
        return music_list;
    }
}
