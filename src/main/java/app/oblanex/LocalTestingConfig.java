/*
 * Holds the app Context for ContextProvider and reads the local_testing_dir entry from the app's
 * own manifest meta-data.
 */
package app.oblanex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class LocalTestingConfig {

    public final Context context;

    public static String getLocalTestingDir(Context context) {
        BaseBundle metaData;
        try {
            PackageManager pm = context.getPackageManager();
            metaData = pm.getApplicationInfo(context.getPackageName(), 128).metaData;
        } catch (PackageManager.NameNotFoundException exception) {
            metaData = null;
        }
        // Null results when the package lookup fails, when no meta-data exists, or when the key is
        // absent.
        if (metaData == null) {
            return null;
        }
        return metaData.getString("local_testing_dir");
    }

    public LocalTestingConfig(Context context) {
        this.context = context;
    }
}
