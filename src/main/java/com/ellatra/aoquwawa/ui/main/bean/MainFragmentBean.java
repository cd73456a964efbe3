/*
 * Gson target for the index response; the field names are the JSON keys, so mac_list and navArr
 * must stay spelled as the server sends them.
 */
package com.ellatra.aoquwawa.ui.main.bean;

import java.util.List;

/**
 * The index: notices, machines and the nav tabs.
 */
public class MainFragmentBean {
    private List<NoticeBean> notice;
    private List<MacListBean> mac_list;
    private List<NavArrBean> navArr;

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public List<MacListBean> getMac_list() {
        return mac_list;
    }

    public List<NavArrBean> getNavArr() {
        return navArr;
    }

    /**
     * The nested classes are static, so Gson can create them on their own without an enclosing
     * MainFragmentBean.
     */
    public static class NoticeBean {
        private String content;

        public String getContent() {
            return content;
        }
    }

    public static class MacListBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class NavArrBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
