/*
 * Gives screens a loadBannerAd hook whose body is empty, so callers may pass any containers, even
 * null.
 */
package tai.mengzhu.circle.ad;

import android.view.ViewGroup;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Screens that may carry a banner. No ad SDK is built in, so the containers stay empty.
 */
public abstract class AdActivity extends BaseActivity {

    protected void loadBannerAd(ViewGroup bannerView, ViewGroup bannerView2) {
    }
}
