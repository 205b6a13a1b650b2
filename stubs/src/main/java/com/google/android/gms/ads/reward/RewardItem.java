// Stand-in for Google Mobile Ads' RewardItem: the reward that a watched video gives.
package com.google.android.gms.ads.reward;

public final class RewardItem {

    private final String type;

    RewardItem(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
