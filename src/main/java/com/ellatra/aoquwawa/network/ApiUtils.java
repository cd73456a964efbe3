/*
 * Builds the shared Retrofit Api on first use, with Gson for bodies and RxJava 2 for return types.
 */
package com.ellatra.aoquwawa.network;

import android.os.Handler;
import android.os.Looper;

import com.ellatra.aoquwawa.App;
import com.ellatra.aoquwawa.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtils {
    private static Api api;

    /**
     * The server's base URL comes from R.string.base_url; Call callbacks arrive on the main thread.
     */
    public static synchronized Api getApi() {
        // Synchronized, so concurrent first calls still build one instance. App.onCreate must have
        // run, because the base URL is read from its resources. Retrofit rejects a base URL that
        // does not end in "/".
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(App.getInstance().getString(R.string.base_url))
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(Api.class);
        }
        return api;
    }
}
