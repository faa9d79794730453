package com.oppo.mobad.api.ad;

import com.oppo.mobad.api.params.RewardVideoAdParams;

public interface RewardVideoAd {
    void destroyAd();

    void loadAd(RewardVideoAdParams rewardVideoAdParams);

    void showAd();

    int getRewardValue();

    boolean isReady();
}
