/*
 * An eager singleton; getMainNet returns the one Api that ApiUtils builds lazily, so every caller
 * shares it.
 */
package com.ellatra.aoquwawa.net;

import com.ellatra.aoquwawa.network.Api;
import com.ellatra.aoquwawa.network.ApiUtils;

public class NetClient {
    private static final NetClient netClient = new NetClient();

    public static NetClient getNetClient() {
        return netClient;
    }

    public Api getMainNet() {
        return ApiUtils.getApi();
    }
}
