package com.mintegral.msdk.out;

/**
 * Stand-in for the Mintegral ad SDK (an ad service, not rebuilt): the rewarded-video listener.
 */
public interface RewardVideoListener {
    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String errorMsg);

    void onShowFail(String errorMsg);

    void onAdShow();

    void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount);

    void onVideoAdClicked(String unitId);
}
