package com.mintegral.msdk.out;

import android.app.Activity;

/**
 * Stand-in for the Mintegral ad SDK (an ad service, not rebuilt): no video is fetched or played.
 * load() reports success and makes the handler ready; show() reports the ad shown, then closed
 * before the view was complete.
 */
public class MTGRewardVideoHandler {
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MTGRewardVideoHandler(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
        listener.onVideoLoadSuccess(unitId);
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String rewardId, String userId) {
        ready = false;
        listener.onAdShow();
        listener.onAdClose(false, rewardId, 0);
    }
}
