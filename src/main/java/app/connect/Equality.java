/*
 * Small helpers for value objects: a null-tolerant equality check, and a builder that formats an
 * object as its simple class name followed by key=value pairs in braces.
 */
package app.connect;

import java.util.ArrayList;
import java.util.Objects;

public final class Equality {

    public static boolean equal(Object one, Object another) {
        if(one == another) {
            return true;
        }

        // Reached only when the references differ, so a null first argument means the second is
        // not null.
        if(one == null) {
            return false;
        }

        return one.equals(another);
    }

    public static final class ToStringHelper {
        public final ArrayList fields;
        public final Object subject;

        public ToStringHelper(Object subject) {
            this.subject = Objects.requireNonNull(subject, "null reference");
            this.fields = new ArrayList();
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder(100);
            builder.append(this.subject.getClass().getSimpleName());
            builder.append('{');
            // Example: after add("a", 1) and add("b", "x") on a Point, the result is Point{a=1,
            // b=x}; with no fields it is Point{}.
            int fieldsCount = this.fields.size();
            for (int i = 0; i < fieldsCount; i++) {
                builder.append((String)this.fields.get(i));
                if (i < fieldsCount - 1) {
                    builder.append(", ");
                }
            }
            builder.append('}');
            return builder.toString();
        }

        public final ToStringHelper add(String key, Object value) {
            // The pair is turned into text at once, so later changes to value do not change the
            // output.
            this.fields.add(key + "=" + value);
            return this;
        }
    }
}
