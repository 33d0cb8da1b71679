/*
 * Options value whose only state is an optional API name. Equality and hashing both rest on that
 * name, and toBundle copies it under the "api" key only when it is set.
 */
package app.connect;

import android.os.Bundle;

import java.util.Arrays;

public final class ApiKey implements com.google.android.gms.common.api.Api.ApiOptions {


    public static final ApiKey NO_OPTIONS = new ApiKey();
    /**
     * Always null, so toBundle returns an empty bundle and every instance equals NO_OPTIONS.
     */
    private final String apiName = null;

    public final Bundle toBundle() {
        Bundle key = new Bundle();
        String choiceItems = this.apiName;
        if (choiceItems != null) {
            key.putString("api", choiceItems);
        }

        return key;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof ApiKey)) {
            return false;
        }

        ApiKey key = (ApiKey) other;
        return Equality.equal(this.apiName, key.apiName);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {this.apiName});
    }
}
