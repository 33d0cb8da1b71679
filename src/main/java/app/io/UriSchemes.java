package app.io;

import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import javax.annotation.Nullable;

/**
 * Utilities to deal with the MediaStore - 3rd party content providers Uris
 *
 */
public final class UriSchemes {
  public static boolean isMediaUri(Uri uri) {
    String uriString = uri.toString();
    return uriString.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) ||
        uriString.startsWith(MediaStore.Images.Media.INTERNAL_CONTENT_URI.toString());
  }

  /**
   * Checks if the uri has the "content" scheme.
   */
  public static boolean isContentUri(@Nullable Uri uri) {
    return "content".equals(getScheme(uri));
  }

  public static boolean isFileUri(@Nullable Uri uri) {
    return "file".equals(getScheme(uri));
  }

  public static boolean isHttpUri(@Nullable Uri uri) {
    String scheme = getScheme(uri);
    return "https".equals(scheme) || "http".equals(scheme);
  }

  @Nullable
  public static String getScheme(@Nullable Uri uri) {
    return (uri == null) ? null : uri.getScheme();
  }

  /**
   * Uri of the contacts provider's display photo directory.
   */
  public static final Uri DISPLAY_PHOTO_URI =
      Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "display_photo");
}
