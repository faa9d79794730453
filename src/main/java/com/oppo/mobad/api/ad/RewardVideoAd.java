package com.oppo.mobad.api.ad;

import com.oppo.mobad.api.params.RewardVideoAdParams;

public interface RewardVideoAd {
    void load();

    void loadAd(RewardVideoAdParams rewardVideoAdParams);

    void setMuted(boolean z);

    int getVideoDuration();

    boolean isReady();
}
