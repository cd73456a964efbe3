/*
 * Drives the index screen's data loading. createUser sends a create request built from stored
 * login keys, and its callback logs in with the returned account. The login callback then stores
 * the user's fields in UserSaveDate, starts getInDex and getInDexList, posts a UserScokeLogin
 * event, and passes dialog, red-packet and music data to the view. getInDex and getInDexList go
 * through MainFragmentModel, while getUserinfo runs an RxJava request on the io scheduler and
 * observes it on the main thread. Each callback checks getView() for null before touching the
 * view, because results arrive asynchronously.
 */
package com.ellatra.aoquwawa.ui.main.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.ellatra.aoquwawa.base.BasePresenter;
import com.ellatra.aoquwawa.main.UserScokeLogin;
import com.ellatra.aoquwawa.main.net_result.Create;
import com.ellatra.aoquwawa.main.net_result.UserResult;
import com.ellatra.aoquwawa.net.NetClient;
import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.network.ApiUtils;
import com.ellatra.aoquwawa.network.ResponseBean;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;
import com.ellatra.aoquwawa.ui.main.bean.MainFragmentBean;
import com.ellatra.aoquwawa.ui.main.bean.UserInfoBean;
import com.ellatra.aoquwawa.ui.main.mvp.contract.MainFragmentContract;
import com.ellatra.aoquwawa.ui.main.mvp.model.MainFragmentModel;
import com.ellatra.aoquwawa.user.UserSaveDate;
import com.ellatra.aoquwawa.util.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainFragmentPresenter extends BasePresenter<MainFragmentContract.View> implements MainFragmentContract.Presenter {

    private List<String> list = new ArrayList<>();

    /**
     * Performs the two index requests; the presenter only turns the model's callbacks into view
     * calls.
     */
    private MainFragmentModel model = new MainFragmentModel();

    public MainFragmentPresenter(MainFragmentContract.View view) {
        super(view);
    }

    @Override
    public void getInDex(final String account) {
        // On success the bean is split into the notice list, the machine list and the nav array
        // for the view; a failure passes the error text to onFail.
        model.getInDex(account, new ApiCallBack<MainFragmentBean>() {
            @Override
            protected void onSuccess(MainFragmentBean responseData, String message) {
                if (getView() != null) {
                    getView().getInDexSuccess(responseData.getNotice(), responseData.getMac_list(), responseData.getNavArr());
                }
            }

            @Override
            protected void onFailure(String error) {
                if (getView() != null) {
                    getView().onFail(error);
                }
            }
        });
    }

    @Override
    public void getInDexList(String account, String page, String type) {
        // Failures call onGetInDexListFail without the message, unlike getInDex, which forwards it
        // to onFail.
        model.getInDexList(account,page, type,new ApiCallBack<List<FreeBean>>() {
            @Override
            protected void onSuccess(List<FreeBean> responseData, String message) {
                if (getView() != null) {
                    getView().getInDexListSuccess(responseData);
                }
            }

            @Override
            protected void onFailure(String error) {
                if (getView() != null) {
                    getView().onGetInDexListFail();
                }
            }
        });
    }

    // 注册接口
    private Call<Create> createCall;
    /**
     * Holds the latest login call, which getUserDate replaces on each call, just as createUser
     * replaces createCall.
     */
    private Call<UserResult> userCall;

    public void createUser() {
        Log.i("ypz", "................");
        try {
            // All four arguments come from the store. loginType is parsed as an int, so a
            // non-numeric or null value throws NumberFormatException, which is caught, and no
            // request is sent.
            createCall = NetClient.getNetClient().getMainNet().create(UserSaveDate.getSaveDate().getDate("weixin_uid")
                    , UserSaveDate.getSaveDate().getDate("openid"),
                    UserSaveDate.getSaveDate().getDate("accessToken")
                    , Integer.parseInt(UserSaveDate.getSaveDate().getDate("loginType"))
            );
            Log.i("ypz", createCall.request().url().toString());
            createCall.enqueue(createCallback);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private Callback<Create> createCallback = new Callback<Create>() {
        @Override
        public void onResponse(Call<Create> call, Response<Create> response) {
            // Only a successful HTTP response with a body and errcode 0 leads to login. Other
            // responses end here without a view callback, while transport failures go to onFailure
            // and then to onFail.
            if (response.isSuccessful() && response.body() != null) {
                if (response.body().getErrcode() == 0) {
                    String account = response.body().getAccount();
                    getUserDate(account);
                } else if (response.body().getErrcode() == 2) {
                }
            }
        }

        @Override
        public void onFailure(Call<Create> call, Throwable t) {
            Log.i("ypz", "createUserOnFailureReson:" + t.getMessage());
            if (getView() != null) {
                getView().onFail(t.getMessage());
            }
        }
    };

    /**
     * Starts login for the given account; userCallback handles the result by storing the data and
     * firing the index requests.
     */
    public void getUserDate(String account) {
        Log.i("ypz", "Login................");
        userCall = NetClient.getNetClient().getMainNet().login(account);
        userCall.enqueue(userCallback);
        Log.i("ypz", userCall.request().url().toString());
    }

    private Callback<UserResult> userCallback = new Callback<UserResult>() {
        @Override
        public void onResponse(Call<UserResult> call, Response<UserResult> response) {
            if (response.isSuccessful() && response.body() != null) {
                final UserResult userResult;
                if (response.body().getErrcode() == 0) {
                    userResult = response.body();

                    UserSaveDate.getSaveDate().setDate("account", userResult.getData().getAccount());
                    // The index and free-list requests start here with the account taken straight
                    // from the response, before the remaining fields are stored. They run
                    // asynchronously and report through the model's callbacks.
                    getInDex(response.body().getData().getAccount());
                    getInDexList(response.body().getData().getAccount(),"1", "0");// 免费娃娃处理逻辑
                    UserSaveDate.getSaveDate().setDate("weixin_icon", userResult.getData().getHeadimg());
                    UserSaveDate.getSaveDate().setDate("userid", userResult.getData().getUserid());
                    UserSaveDate.getSaveDate().setDate("name", userResult.getData().getName());
                    UserSaveDate.getSaveDate().setDate("lv", userResult.getData().getLv());
                    UserSaveDate.getSaveDate().setDate("first_login", userResult.getData().getFirst_login());
                    UserSaveDate.getSaveDate().setDate("score", userResult.getData().getScore());
                    UserSaveDate.getSaveDate().setDate("coins", userResult.getData().getCoins());
                    UserSaveDate.getSaveDate().setDate("sex", userResult.getData().getSex());
                    UserSaveDate.getSaveDate().setDate("newversion", userResult.getData().getNewVersion());
                    UserSaveDate.getSaveDate().setDate("apkurl", userResult.getData().getApkurl());
                    UserSaveDate.getSaveDate().setDate("invi_msg", userResult.getData().getInvitor_msg());
                    UserSaveDate.getSaveDate().setDate("invitor", userResult.getData().getInvitor());
                    UserSaveDate.getSaveDate().setDate("mask_url", userResult.getData().getMask_url());
                    UserSaveDate.getSaveDate().setDate("version_time", userResult.getData().getVersion_time());
                   // Converted to text by concatenation, as the counters below are.
                   UserSaveDate.getSaveDate().setDate("stamp", userResult.getData().getStamp() + "");
                    // Posted after userid is stored and carries the id just saved, so subscribers
                    // receive the logged-in user's id.
                    EventBus.getDefault().post(new UserScokeLogin(UserSaveDate.getSaveDate().getDate("userid")));
                    if (getView() != null) {
                        // The view gets these values directly from the response. The counter keys
                        // that the share dialog reads are written only after this call, so
                        // anything reading them from the store during addAllDialog still sees the
                        // previous values.
                        getView().addAllDialog(userResult.getData().getFirst_pay(), userResult.getData().getFirst_login(),
                            userResult.getData().getFirst_login_msg(), userResult.getData().getQd_state(), userResult.getData().getQd_word(),
                            userResult.getData().getQd_day(), userResult.getData().getShow_notice(), userResult.getData().getHas_shared(), userResult.getData().getShare_word(),
                            userResult.getData().getHas_invitor(), userResult.getData().getInvitor_state(), userResult.getData().getShare_coins(), userResult.getData().getInvitor_cnt(),
                            userResult.getData().getInvitor_all_cnt(), userResult.getData().getAd_times(), userResult.getData().getAd_all_times(),userResult.getData().getFirst_time_login(),userResult.getData().getFirst_time_login_word(),userResult.getData().getNew_gift_wawa());
                    }
                    // Counters are stored as decimal strings, so ad_times 2 becomes "2".
                    // GameShareDialog later compares adtime and adalltime as strings.
                    UserSaveDate.getSaveDate().setDate("invitorcnt", userResult.getData().getInvitor_cnt() + "");
                    UserSaveDate.getSaveDate().setDate("incitorallcnt", userResult.getData().getInvitor_all_cnt() + "");
                    UserSaveDate.getSaveDate().setDate("adtime", userResult.getData().getAd_times() + "");
                    UserSaveDate.getSaveDate().setDate("adalltime", userResult.getData().getAd_all_times() + "");
                    if (getView() != null) {
                        getView().showRedBag(userResult.getData().getPacket_display_state());
                    }
                    UserSaveDate.getSaveDate().setDate("sharecontent", userResult.getData().getShare_word());
                    UserSaveDate.getSaveDate().setDate("sharecoins", userResult.getData().getShare_coins() + "");

                    // The music list is serialized to JSON text for the string store; Gson writes
                    // "null" for a null list.
                    String musicList = new Gson().toJson(userResult.getData().getMusic_list());
                    Log.e("colinmusic",musicList);
                    UserSaveDate.getSaveDate().setDate("musiclist",musicList);
                    // This flag goes to SPUtils rather than to UserSaveDate, and is stored as text
                    // by concatenation.
                    SPUtils.put("jifenguize",userResult.getData().getShow_score_notice()+"");
                    if (getView() != null) {
                        // loadmusic runs last, after the music list JSON has been stored.
                        getView().loadmusic(userResult.getData());
                    }

                }
            }
        }

        @Override
        public void onFailure(Call<UserResult> call, Throwable t) {
            if (getView() != null) {
                getView().onFail(t.getMessage());
            }
        }
    };

    /**
     * Failures are only logged; the view is not told.
     */
    public void getUserinfo() {
        getUserinfoNet(new ApiCallBack<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean responseData, String message) {
                if (getView() != null) {
                    getView().getUserInfoSuccess(responseData);
                }
            }

            @Override
            protected void onFailure(String error) {
                Log.e("colin:",""+error);
            }
        });
    }

    /**
     * Uses the account stored by the login callback, so the request depends on login having
     * finished first. The request runs on the io scheduler, and both consumers run on the main
     * thread. The whole ResponseBean goes to callBack.onResponse, and any error goes to
     * callBack.onFailure.
     */
    private void getUserinfoNet(final ApiCallBack<UserInfoBean> callBack) {
        ApiUtils.getApi().getUserInfo(UserSaveDate.getSaveDate().getDate("account"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<UserInfoBean>>() {
                    @Override
                    public void accept(ResponseBean<UserInfoBean> userInfoBeanResponseBean) throws Exception {
                        callBack.onResponse(userInfoBeanResponseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }
}
