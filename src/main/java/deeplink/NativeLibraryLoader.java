/*
 * Keeps a process-wide delegate that init sets and loadLibrary forwards names to, and separately
 * turns deep-link strings into DifferedLink objects. The delegate is guarded by the class lock,
 * and init must run before any loadLibrary call or that call throws IllegalStateException.
 * parseDeepLink is stateless: it reads the type and id from the URI host and path, fills text
 * fields from query parameters, and returns null when any step fails. As an ObjectSupplier it
 * hands out a new SuppliedObject on each get.
 */
package deeplink;

import com.dravirel.module.pojos.DifferedLink;
import com.hellofresh.deeplink.DeepLinkUri;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

import supplied.SuppliedObject;

import supplier.ObjectSupplier;

public final class NativeLibraryLoader implements ObjectSupplier {

  public static LibraryDelegate delegate;
  public static boolean enabled = true;

  /**
   * The first call with a non-null delegate wins and later calls return without change. A null
   * argument leaves the field null, so a later call can still set it.
   */
  public static void init(LibraryDelegate delegate2) {
    synchronized (NativeLibraryLoader.class) {
      boolean isSet;
      synchronized (NativeLibraryLoader.class) {
        isSet = delegate != null;
      }
      if (isSet) {
        return; // Library state has already been determined.
      }

      synchronized (NativeLibraryLoader.class) {
        if (delegate != null) {
          throw new IllegalStateException("Cannot re-initialize NativeLoader.");
        }
        delegate = delegate2;
      }
    }
  }

  public static boolean loadLibrary(String name) {
    LibraryDelegate d = null;
    synchronized (NativeLibraryLoader.class) {
      if (delegate == null) {
        throw new IllegalStateException(
            "NativeLoader has not been initialized.  To use standard native library loading, "
                + "call NativeLoader.init(new SystemDelegate()).");
      }
      // Copies the delegate under the lock and calls tryLoad after releasing it, so a slow load
      // does not hold the class lock.
      d = delegate;
    }
    return d.tryLoad(name);
  }

  public static final DifferedLink parseDeepLink(String link) {
    // Malformed links throw IllegalArgumentException naming the fault and the link.
    DeepLinkUri uri = DeepLinkUri.parse(link);
    // An empty host skips all parsing and yields null.
    if (uri.host().length() > 0) {
      String typeName = uri.host();
      try {
        DifferedLink differedLink;
        // When the path has exactly one segment, typeName picks the type and that entry is the id.
        // Otherwise the first entry names the type and the second is the id; zero entries or
        // an unknown name end in null.
        if (uri.pathSegments().size() != 1) {
          // Upper-casing with Locale.ROOT keeps the match against enum names independent of the
          // device locale.
          String firstSegment = ((String) uri.pathSegments().get(0)).toUpperCase(Locale.ROOT);
          DifferedLink.DifferedLinkType linkType = DifferedLink.DifferedLinkType.valueOf(firstSegment);
          differedLink = new DifferedLink(linkType);
          differedLink.setId((String) uri.pathSegments().get(1));
        } else {
          differedLink = null;
          try {
            String upperTypeName = typeName.toUpperCase(Locale.ROOT);
            DifferedLink.DifferedLinkType linkType = DifferedLink.DifferedLinkType.valueOf(upperTypeName);
            differedLink = new DifferedLink(linkType);
            differedLink.setId((String) uri.pathSegments().get(0));
          } catch (Exception e) {
            // fall back to the last link type named anywhere in the url
            DifferedLink.DifferedLinkType matchedType = null;
            for (DifferedLink.DifferedLinkType differedLinkType : DifferedLink.DifferedLinkType.values()) {
              // Matching is case-insensitive and keeps overwriting, so when several type names
              // occur in the link, the one latest in enum order wins.
              if (kotlin.text.StringsKt.contains(link, differedLinkType.name(), true)) {
                matchedType = differedLinkType;
              }
            }
            if (matchedType != null) {
              differedLink = new DifferedLink(matchedType);
              // The id is the text after the last encoded slash: a link ending in %2Fabc gives
              // abc, and a link without %2F gives the whole link.
              List list = kotlin.text.StringsKt.split(link, new String[]{"%2F"}, false, 0);
              differedLink.setId((String) list.get(list.size() - 1));
            }
          }
        }
        // If the fallback matched nothing, differedLink is null here, and the resulting
        // NullPointerException is caught below so the method returns null. Parameters map by name,
        // except description, which becomes the text, and url, which becomes the action URL.
        differedLink.setTitle(uri.queryParameter("title"));
        differedLink.setText(uri.queryParameter("description"));
        differedLink.setImageUrl(uri.queryParameter("imageUrl"));
        differedLink.setPromoCode(uri.queryParameter("promoCode"));
        differedLink.setActionLabel(uri.queryParameter("actionLabel"));
        differedLink.setActionUrl(uri.queryParameter("url"));
        return differedLink;
      } catch (Exception e) {
        // unparseable link content yields no link
      }
    }
    return null;
  }

  public static final boolean isFlagEnabled() {
    return Intrinsics.areEqual(null, Boolean.TRUE);
  }

  /**
   * Creates a new SuppliedObject on each call; nothing is cached.
   */
  @Override
  public Object get() {
    return new SuppliedObject();
  }
}
