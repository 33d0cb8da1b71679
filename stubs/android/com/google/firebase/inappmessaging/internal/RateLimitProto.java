// Stand-in for firebase-inappmessaging (not served by Maven Central): only the members that the app's merged callbacks call.
package com.google.firebase.inappmessaging.internal;

import java.util.HashMap;
import java.util.Map;

public final class RateLimitProto {
    public static final class RateLimit {
        final Map<String, Counter> limits = new HashMap<>();

        public static Builder newBuilder(RateLimit prototype) {
            Builder builder = new Builder();
            builder.limits.putAll(prototype.limits);
            return builder;
        }

        public static final class Builder {
            final Map<String, Counter> limits = new HashMap<>();

            /**
             * This stub stores a null key or Counter in the map, whereas generated protobuf
             * builders throw NullPointerException for either.
             */
            public Builder putLimits(String key, Counter value) {
                limits.put(key, value);
                return this;
            }

            public RateLimit build() {
                RateLimit result = new RateLimit();
                result.limits.putAll(limits);
                return result;
            }
        }
    }

    public static final class Counter {
        long value;

        public long getValue() {
            return value;
        }

        public static Builder newBuilder(Counter prototype) {
            return new Builder().setValue(prototype.value);
        }

        public static final class Builder {
            long value;

            public Builder clearValue() {
                value = 0L;
                return this;
            }

            public Builder setValue(long value) {
                this.value = value;
                return this;
            }

            public Counter build() {
                Counter result = new Counter();
                result.value = value;
                return result;
            }
        }
    }
}
