/*
 * Single-method callback asking its implementer to inject the banner fragment.
 */
package banner;

public interface BannerCallback {

    void injectBannerFragment();

}
