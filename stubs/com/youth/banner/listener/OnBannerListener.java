// Stand-in for youth banner 1.4's OnBannerListener: a tap on the banner page at a position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void onBannerClick(int position);
}
