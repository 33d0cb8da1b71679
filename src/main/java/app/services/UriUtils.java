/*
 * Turns a string into a Uri, treating null or whitespace-only text as no value.
 */
package app.services;

import android.net.Uri;

public final class UriUtils {
    /**
     * Returns null for null or blank input.
     */
    @kotlin.jvm.JvmStatic
    public static final Uri parseUri(String value) {
        if (value != null) {
            // Trimming is used only for the blank check; a value such as " a " is parsed with its
            // spaces kept.
            if (!(kotlin.text.StringsKt.trim((CharSequence) value).toString().length() == 0)) {
                return Uri.parse(value);
            }
        }
        return null;
    }
}
