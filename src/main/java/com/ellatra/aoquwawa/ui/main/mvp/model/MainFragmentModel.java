/*
 * Runs the index request and the free-list request for the presenter and passes each answer or
 * error to an ApiCallBack.
 */
package com.ellatra.aoquwawa.ui.main.mvp.model;

import com.ellatra.aoquwawa.network.ApiCallBack;
import com.ellatra.aoquwawa.network.ApiUtils;
import com.ellatra.aoquwawa.network.ResponseBean;
import com.ellatra.aoquwawa.ui.free.bean.FreeBean;
import com.ellatra.aoquwawa.ui.main.bean.MainFragmentBean;
import com.ellatra.aoquwawa.ui.main.mvp.contract.MainFragmentContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainFragmentModel implements MainFragmentContract.Model {
    @Override
    public void getInDex(String account, ApiCallBack<MainFragmentBean> callBack) {
        subscribe(ApiUtils.getApi().getInDex(account), callBack);
    }

    @Override
    public void getInDexList(String account, String page, String type, ApiCallBack<List<FreeBean>> callBack) {
        subscribe(ApiUtils.getApi().getInDexList(account, page, type), callBack);
    }

    /**
     * Runs the request on the io scheduler and hands the result to the callback on the main thread.
     */
    private <T> void subscribe(Observable<ResponseBean<T>> request, ApiCallBack<T> callBack) {
        // RxJava2CallAdapterFactory.create() makes Observables that run on the thread that
        // subscribes, so subscribeOn is what keeps the request off the main thread, and observeOn
        // is what lets callbacks touch views. A non-2xx reply or a network error arrives at
        // onFailure(Throwable).
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onResponse, callBack::onFailure);
    }
}
