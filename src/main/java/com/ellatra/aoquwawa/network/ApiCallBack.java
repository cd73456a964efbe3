/*
 * Both the success path and the error path of MainFragmentModel feed this adapter, and each ends
 * in one of the two abstract callbacks.
 */
package com.ellatra.aoquwawa.network;

/**
 * Splits a response into success (errcode 0) and failure.
 */
public abstract class ApiCallBack<T> {
    public void onResponse(ResponseBean<T> response) {
        if (response.getErrcode() == 0) {
            onSuccess(response.getData(), response.getMsg());
        } else {
            onFailure(response.getMsg());
        }
    }

    public void onFailure(Throwable throwable) {
        // A throwable without a message passes null on.
        onFailure(throwable.getMessage());
    }

    protected abstract void onSuccess(T responseData, String message);

    protected abstract void onFailure(String error);
}
