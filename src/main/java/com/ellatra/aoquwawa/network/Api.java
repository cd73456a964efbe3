/*
 * Retrofit interface for the game server. create and login return Calls, whose callbacks ApiUtils
 * delivers on the main thread. The other three return RxJava Observables, and the caller has to
 * schedule those itself.
 */
package com.ellatra.aoquwawa.network;

import com.ellatra.aoquwawa.main.net_result.Create;
import com.ellatra.aoquwawa.main.net_result.UserResult;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;
import com.ellatra.aoquwawa.ui.main.bean.MainFragmentBean;
import com.ellatra.aoquwawa.ui.main.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The game server's calls.
 */
public interface Api {
    /**
     * loginType is a primitive int, so the caller must have a number before calling; Retrofit
     * leaves a null String argument out of the query.
     */
    @GET("create")
    Call<Create> create(@Query("weixin_uid") String weixin_uid, @Query("openid") String openid,
                        @Query("accessToken") String accessToken, @Query("loginType") int loginType);

    @GET("login")
    Call<UserResult> login(@Query("account") String account);

    @GET("userinfo")
    Observable<ResponseBean<UserInfoBean>> getUserInfo(@Query("account") String account);

    @GET("index")
    Observable<ResponseBean<MainFragmentBean>> getInDex(@Query("account") String account);

    @GET("index/list")
    Observable<ResponseBean<List<FreeBean>>> getInDexList(@Query("account") String account, @Query("page") String page,
                                                          @Query("type") String type);
}
