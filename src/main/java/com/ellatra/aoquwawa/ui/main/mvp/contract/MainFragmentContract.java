/*
 * Defines the three roles of the index screen's MVP split. The Presenter requests index data and
 * the paged free list, the Model performs those requests and reports through ApiCallBack, and the
 * View receives results, failures, user data and dialog triggers. MainFragmentPresenter implements
 * Presenter and calls the View only after the asynchronous Model calls return.
 */
package com.ellatra.aoquwawa.ui.main.mvp.contract;

import com.ellatra.aoquwawa.main.net_result.UserData;
import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;
import com.ellatra.aoquwawa.ui.main.bean.MainFragmentBean;
import com.ellatra.aoquwawa.ui.main.bean.UserInfoBean;

import java.util.List;

public interface MainFragmentContract {
    interface Presenter {
        /**
         * 获取首页信息
         *
         * @param account 获取首页信息
         */
        void getInDex(String account);

        /**
         * page and type are passed as strings; the presenter's login flow requests page "1" with
         * type "0".
         */
        void getInDexList(String account, String page, String type);
    }

    interface View {
        /**
         * 获取首页信息成功
         *
         * @param notice      首页公告数据
         * @param macList     娃娃机列表
         * @param mainFragmentNavArrBeans 下方tab显示
         */
        void getInDexSuccess(List<MainFragmentBean.NoticeBean> notice, List<MainFragmentBean.MacListBean> macList, List<MainFragmentBean.NavArrBean> mainFragmentNavArrBeans);

        void setBanner(List<MainFragmentBean.NoticeBean> notice);

        /**
         * 免费娃娃数据
         *
         * @param gameList
         */
        void getInDexListSuccess(List<FreeBean> gameList);

        /**
         * 获取娃娃列表失败
         */
        void onGetInDexListFail();

        /**
         * 获取首页信息失败
         *
         * @param msg
         */
        void onFail(String msg);

        void getUserInfoSuccess(UserInfoBean userInfoBean);

        /**
         * Receives the login result's fields in one call, in the same order the presenter reads
         * them from the user data.
         */
        void addAllDialog(int first_pay, String first_login, String first_login_msg, int qd_state, String qd_word, int qd_day, int show_notice, String has_shared, String share_word,
                          String has_invitor, String invitor_state, String share_coins, int invitor_cnt, int invitor_all_cnt, int ad_times, int ad_all_times, String first_time_login, String first_time_login_word, int new_gift_wawa);
        void loadmusic(UserData userData);


        void showAllDialog();
        void JushInit();
        void downAPK();

        /**
         * Receives the packet display state integer from the login result unchanged.
         */
        void showRedBag(int packetDisplayState);
    }

    interface Model {
        void getInDex(String account, ApiCallBack<MainFragmentBean> callBack);

        /**
         * Delivers the free list through a callback typed as a list, matching the parameter of
         * getInDexListSuccess.
         */
        void getInDexList(String account, String page, String type, ApiCallBack<List<FreeBean>> callBack);

    }

}
