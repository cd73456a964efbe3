package com.ellatra.aoquwawa;

import android.app.Application;

/**
 * The application; gives UserSaveDate, SPUtils and ApiUtils their context.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }
}
