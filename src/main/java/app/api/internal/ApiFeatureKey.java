/*
 * Pairs an API key with a Feature as a value object, so the pair can act as a map or set key.
 * equals, hashCode and toString all read the same two fields, which keeps equal instances hashing
 * alike.
 */
package app.api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ApiKey;

import java.util.Arrays;

import app.connect.Equality;

public final class ApiFeatureKey {
    public final ApiKey<?> key;
    public final Feature feature;

    @Override
    public final boolean equals(Object o) {
        if (o == null || !(o instanceof ApiFeatureKey)) {
            return false;
        }

        ApiFeatureKey other = (ApiFeatureKey) o;

        return Equality.equal(key, other.key) &&
                Equality.equal(feature, other.feature);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the two fields that equals compares, so instances with equal key and
        // feature land in the same hash bucket.
        return Arrays.hashCode(new Object[]{key, feature});
    }

    @Override
    public final String toString() {
        Equality.ToStringHelper helper = new Equality.ToStringHelper(this);
        helper.add("key", key);
        helper.add("feature", feature);
        return helper.toString();
    }

    public ApiFeatureKey(ApiKey key, Feature feature) {
        this.key = key;
        this.feature = feature;
    }
}
