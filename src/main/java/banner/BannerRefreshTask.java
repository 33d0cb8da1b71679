/*
 * Runnable that calls the held fragment's refreshBanner each time it runs, letting the refresh be
 * scheduled or posted.
 */
package banner;

import com.dravirel.module.presentation.banner.BannerFragment;

/** @noinspection ALL*/
public final class BannerRefreshTask implements Runnable {

    public final BannerFragment fragment;

    public BannerRefreshTask(BannerFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        this.fragment.refreshBanner();
    }
}
