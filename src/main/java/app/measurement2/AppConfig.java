/*
 * Holds start-up settings: the application context, an optional timestamp, and values copied field
 * by field from an optional zzcl config. Without a config the string fields stay null,
 * firstOpenTime stays 0 and collectionEnabled keeps its default of true.
 */
package app.measurement2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzcl;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class AppConfig {

    public final Context appContext;

    public final Long timestamp;

    public String appId;

    public String appInstanceId;

    public String gmpAppId;

    public long firstOpenTime;

    public String firebaseId;

    public Boolean defaultCollectionEnabled;

    public boolean collectionEnabled = true;

    public zzcl remoteConfig;

    public AppConfig(Context context, zzcl config, Long timestamp) {
        Objects.requireNonNull(context, "null reference");
        // The application context is stored, not the one passed in. A null application context
        // fails checkNotNull.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.timestamp = timestamp;
        if (config != null) {
            this.remoteConfig = config;
            this.appId = config.zzf;
            this.appInstanceId = config.zze;
            this.gmpAppId = config.zzd;
            this.collectionEnabled = config.zzc;
            this.firstOpenTime = config.zzb;
            this.firebaseId = config.zzh;
            Bundle bundle = config.zzg;
            // defaultCollectionEnabled stays null when the config has no bundle. A bundle without
            // the key yields true.
            if (bundle != null) {
                this.defaultCollectionEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
