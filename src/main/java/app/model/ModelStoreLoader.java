/*
 * Loads model metadata for ModelManager, reusing a copy cached in shared preferences when it is
 * recent and fetching a new one otherwise. The cached JSON and its timestamp live under "models"
 * and "model_request_timestamp" in the MODEL_STORE preferences. The chosen JSON goes to
 * ModelManager.a, then b is called. CrashShield wraps each step, so a failure is recorded against
 * ModelManager instead of escaping the runnable.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;

import crash.CrashShield;

import org.json.JSONObject;

import sdk.ExecutorHolder;

public final class ModelStoreLoader implements Runnable {
    /**
     * Shared stateless instance that can be posted to an executor.
     */
    public static final ModelStoreLoader instance = new ModelStoreLoader();

    public final void run() {
        JSONObject jSONObject;
        ModelManager modelManager = ModelManager.a;
        if (!CrashShield.isCrashing(ModelManager.class)) {
            try {
                ExecutorHolder executorHolder = ExecutorHolder.INSTANCE;
                Context context = ExecutorHolder.getApplicationContext();
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                String string = sharedPreferences.getString("models", null);
                // A missing or empty string gives an empty object, which forces a fetch below.
                if (string == null || string.length() == 0) {
                    jSONObject = new JSONObject();
                } else {
                    jSONObject = new JSONObject(string);
                }
                // 0 means no request was ever recorded, which also forces a fetch.
                long j = sharedPreferences.getLong("model_request_timestamp", 0);
                FeatureManager featureManager = FeatureManager.a;
                boolean z = false;
                // The cache is reused only when model requests are enabled, the cache is
                // non-empty, and the timestamp is set and recent.
                if (FeatureManager.c(FeatureManager.Feature.ModelRequest) && jSONObject.length() != 0) {
                    ModelManager modelManager2 = ModelManager.a;
                    if (!CrashShield.isCrashing(modelManager2) && j != 0) {
                        try {
                            // Stored models are reused for three days
                            if (System.currentTimeMillis() - j < 259200000) {
                                // 259200000 ms is 3 × 24 × 3600 × 1000; a timestamp saved two days
                                // earlier gives a smaller difference and sets z, and a timestamp
                                // in the future gives a negative difference and counts as fresh
                                // too.
                                z = true;
                            }
                        } catch (Throwable th) {
                            CrashShield.handleThrowable(th, modelManager2);
                        }
                    }
                }
                if (!z) {
                    // When c returns null the method returns early, leaving the stored cache
                    // untouched and skipping a and b.
                    JSONObject c = ModelManager.a.c();
                    if (c == null) {
                        return;
                    }
                    // Saving with the current time lets the next run inside the window reuse this
                    // JSON.
                    sharedPreferences.edit().putString("models", c.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                    jSONObject = c;
                }
                ModelManager modelManager3 = ModelManager.a;
                modelManager3.a(jSONObject);
                modelManager3.b();
            } catch (Exception unused) {
            } catch (Throwable th2) {
                // Plain Exceptions are dropped by the catch above; only other Throwables reach
                // CrashShield.
                CrashShield.handleThrowable(th2, ModelManager.class);
            }
        }
    }
}
