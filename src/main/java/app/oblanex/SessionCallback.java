/*
 * Adds no behaviour to j; it only forwards both constructor arguments.
 */
package app.oblanex;

public final class SessionCallback extends j {

    public SessionCallback(
            com.google.android.play.core.assetpacks.a_2 assetPackManager,
            fg.k_2 callback) {
        super(assetPackManager, callback);
    }
}
