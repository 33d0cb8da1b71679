/*
 * Provides app-wide key-value preferences that are migrated once from an older store and, on API
 * 23 and later, kept in an encrypted file backed by an Android Keystore AES-GCM master key.
 * getPreferences builds the store on first use and caches it in a static field. getString2, put,
 * putValue and getEditor all go through it, so any of them may trigger the migration. Typed writes
 * are dispatched by the value's runtime class and applied asynchronously, and checked exceptions
 * from key creation surface unchecked.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.ixvarel.R;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.preference.PreferencesEnums;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Map;

import localization.LocaleHelper;

import storage.LocalStorage;


public final class PreferenceManager {

    /**
     * Null until the first successful getPreferences call, then returned as is for the life of the
     * process.
     */
    public static SharedPreferences preferences;
    /** File of the encrypted profile preferences. */
    private static final String ENCRYPTED_FILE = "encrypted_profile_preferences";
    public static final PreferenceManager INSTANCE = new PreferenceManager();

    /**
     * Describes an AES key for GCM with no padding, usable to encrypt and decrypt, under the
     * library's default alias and key size. Building the MasterKey generates the key in the
     * Android Keystore if that alias holds none.
     */
    public final MasterKey createMasterKey(Context context) throws IOException, GeneralSecurityException {

        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
            MasterKey.DEFAULT_MASTER_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE)
            .build();

        // The builder rejects a spec whose alias is not the builder's own.
        return new MasterKey.Builder(context).setKeyGenParameterSpec(keyGenParameterSpec).build();
    }

    public final SharedPreferences getPreferences(Context context) {
        try {
            if (preferences == null) {

                LocalStorage localStorage = LocalStorage.INSTANCE;
                Map<String, ?> all = localStorage.getPref(context).getAll();

                // Copies from the old store only when it holds data and the migration flag is
                // absent, so the copy is skipped on later runs once the flag below is stored.
                if (!all.isEmpty() && !localStorage.isExistKey(PreferencesEnums.PROFILE_PREFERENCES.getKey())) {

                    //copy existing preference to new
                    SharedPreferences oldPreferences = localStorage.getPref(context);
                    SharedPreferences newPreferences = context.getSharedPreferences("profile_preferences", Context.MODE_PRIVATE);
                    LocaleHelper.copyTo(oldPreferences, newPreferences);
                }

                //set flag to know new preferences exists
                localStorage.putPreferences(context, PreferencesEnums.PROFILE_PREFERENCES.getKey(), Boolean.TRUE);

                SharedPreferences myPrefs = context.getSharedPreferences("profile_preferences", Context.MODE_PRIVATE);

                //encrypt shared preferences for Android M and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    SharedPreferences encryptedPrefs;

                    //data is encrypted
                    if ("sampleshop".equalsIgnoreCase(context.getResources().getString(R.string.application))) {

                        encryptedPrefs = EncryptedSharedPreferences.create(
                            ENCRYPTED_FILE,
                            createMasterKey(context).toString(),
                            context,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                        );

                    } else {

                        // Called only for its side effect of creating the key under the default
                        // alias, which the create call below then names.
                        createMasterKey(context);
                        encryptedPrefs = EncryptedSharedPreferences.create(
                            ENCRYPTED_FILE,
                            MasterKey.DEFAULT_MASTER_KEY_ALIAS,
                            context,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                        );
                    }

                    // The copy runs before the clear so no value is lost. Clearing the plain file
                    // afterwards means the next cold start finds it empty and does not overwrite
                    // newer encrypted values with stale ones.
                    if (!myPrefs.getAll().isEmpty()) {

                        //existing shared preferences was not encrypted so we copy data to encrypted shared prefs and then delete the old pref
                        LocaleHelper.copyTo(myPrefs, encryptedPrefs);
                        LocaleHelper.clearAll(myPrefs);
                    }

                    preferences = encryptedPrefs;

                } else {

                    //data is not encrypted
                    preferences = myPrefs;
                }
            }

            return preferences;
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped, including IOException and
            // GeneralSecurityException from key creation. The throw keyword only satisfies the
            // compiler, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns an empty string for a missing key, and also when the store yields null, so the
     * result is never null.
     */
    public final String getString2(String value) {
        String string = getPreferences(ServicesModel.Companion.instance().getAppContext()).getString(value, "");
        return string != null ? string : "";
    }

    public final void put(String key, Object value) {
        putValue(ServicesModel.Companion.instance().getAppContext(), key, value);
    }

    /**
     * A null context falls back to the application context. Only String, Boolean, Float, Long and
     * Integer values are written; anything else is silently dropped. For example, passing 0.5 (a
     * Double) stores nothing, while 5 goes through putInt.
     */
    public final void putValue(Context context, String key, Object value) {
        Context mContext = context;

        if (context == null) {
            mContext = ServicesModel.Companion.instance().getAppContext();
        }

        if (value instanceof String) {
            getEditor(mContext).putString(key, (String) value).apply();
        } else if (value instanceof Boolean) {
            getEditor(mContext).putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof Float) {
            getEditor(mContext).putFloat(key, (Float) value).apply();
        } else if (value instanceof Long) {
            getEditor(mContext).putLong(key, (Long) value).apply();
        } else if (value instanceof Integer) {
            getEditor(mContext).putInt(key, (Integer) value).apply();
        }
    }

    /**
     * Each call returns a fresh editor and may trigger the lazy setup in getPreferences.
     */
    public final SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    // Rethrows checked exceptions from key creation without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
