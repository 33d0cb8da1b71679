package deeplink;

import com.dravirel.module.pojos.DifferedLink;
import com.hellofresh.deeplink.DeepLinkUri;

import f2.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import supplied.SuppliedObject;

import supplier.ObjectSupplier;

import text.search.StringUtils;

/**
 * Holds the process-wide library delegate and parses deferred deep links. get supplies a new
 * SuppliedObject on every call.
 */
public final class NativeLibraryLoader implements ObjectSupplier {

  public static LibraryDelegate delegate;
  public static boolean enabled = true;

  /**
   * Stores the delegate once; later calls return without changing it. The outer lock makes the
   * check and the assignment one step, and the nested locks re-enter it. Passing null leaves the
   * loader uninitialized.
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

  /**
   * init must run first, otherwise this throws IllegalStateException.
   */
  public static boolean loadLibrary(String name) {
    LibraryDelegate d = null;
    synchronized (NativeLibraryLoader.class) {
      if (delegate == null) {
        throw new IllegalStateException(
            "NativeLoader has not been initialized.  To use standard native library loading, "
                + "call NativeLoader.init(new SystemDelegate()).");
      }
      d = delegate;
    }
    // tryLoad runs outside the lock so a slow load does not block other callers. The delegate was
    // captured while the lock was held.
    return d.tryLoad(name);
  }

  /**
   * Malformed URLs throw IllegalArgumentException. A well-formed link that matches no link type,
   * or has an empty typeName, returns null.
   */
  public static final DifferedLink parseDeepLink(String link) {
    DeepLinkUri.Builder builder = new DeepLinkUri.Builder();

    // skip leading whitespace
    int length = link.length();
    int pos = 0;
    while (true) {
      if (pos >= length) {
        pos = length;
        break;
      }
      char c = link.charAt(pos);
      if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
        break;
      }
      pos++;
    }

    // skip trailing whitespace
    int limit = link.length() - 1;
    trimEnd:
    {
      // limit becomes an exclusive end. For " a:b ", pos is 1 and limit is 4; an all-whitespace
      // link gives limit == pos.
      if (limit >= pos) {
        while (true) {
          char c = link.charAt(limit);
          if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
            limit++;
            break trimEnd;
          }
          if (limit == pos) {
            break;
          }
          limit--;
        }
      }
      limit = pos;
    }

    // find the ':' that ends the scheme, or -1
    int schemeDelimiterOffset;
    // A scheme is a letter, then letters, digits, '+', '-' or '.', then ':'. Fewer than two
    // characters, or no such ':', yields MISSING_SCHEME.
    if (limit - pos < 2) {
      schemeDelimiterOffset = -1;
    } else {
      char c = link.charAt(pos);
      schemeFound:
      {
        if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z') {
          schemeDelimiterOffset = pos;
          while (++schemeDelimiterOffset < limit) {
            char schemeChar = link.charAt(schemeDelimiterOffset);
            if ('a' <= schemeChar && 'z' >= schemeChar || 'A' <= schemeChar && 'Z' >= schemeChar
                || '0' <= schemeChar && '9' >= schemeChar || schemeChar == '+' || schemeChar == '-'
                || schemeChar == '.') {
              continue;
            }
            if (schemeChar == ':') {
              break schemeFound;
            }
            break;
          }
        }
        schemeDelimiterOffset = -1;
      }
    }

    DeepLinkUri.Builder.ParseResult result;
    if (schemeDelimiterOffset != -1) {
      // http and https match case-insensitively and are stored lower-case. Any other scheme is
      // kept as written, e.g. "MyApp".
      if (StringUtils.regionMatches(link, pos, "https:", 0, 6, true)) {
        builder.a = "https";
        pos += 6;
      } else if (StringUtils.regionMatches(link, pos, "http:", 0, 5, true)) {
        builder.a = "http";
        pos += 5;
      } else {
        String scheme = link.substring(pos, schemeDelimiterOffset);
        builder.a = scheme;
        pos += scheme.length() + 1;
      }

      // Any number of '/' or '\' after the scheme is accepted, including none.
      int slashCount = 0;
      for (int i = pos; i < limit; i++) {
        char c = link.charAt(i);
        if (c != '\\' && c != '/') {
          break;
        }
        slashCount++;
      }
      int hostStart = pos + slashCount;

      // read user info up to the authority end
      boolean hasPassword = false;
      boolean hasUsername = false;
      int pathDelimiterOffset;
      // Each '@' ends a user-info part. The first part splits at its first ':' into username and
      // password. Later parts are joined with "%40" to the username, or to the password once one
      // exists. So "a@b@host" gives username "a%40b", and "u:p@x@host" gives password "p%40x".
      while (true) {
        DeepLinkUri.a_2 uriCodec = DeepLinkUri.g;
        pathDelimiterOffset = DeepLinkUri.a_2.a(link, hostStart, limit, "@/\\?#");
        char c;
        if (pathDelimiterOffset != limit) {
          c = link.charAt(pathDelimiterOffset);
        } else {
          c = '\uffff';
        }
        if (c == '#' || c == '/' || c == '\\' || c == '\uffff' || c == '?') {
          break;
        }
        if (c != '@') {
          continue;
        }
        if (!hasPassword) {
          int passwordColonOffset = DeepLinkUri.a_2.a(link, hostStart, pathDelimiterOffset, ":");
          String canonicalUsername = uriCodec.b(link, hostStart, passwordColonOffset, " \"':;<=>@[]^`{}|/\\?#", true, false, true);
          if (hasUsername) {
            canonicalUsername = new StringBuilder().append(builder.b).append("%40").append(canonicalUsername).toString();
          }
          builder.b = canonicalUsername;
          if (passwordColonOffset != pathDelimiterOffset) {
            builder.c = uriCodec.b(link, passwordColonOffset + 1, pathDelimiterOffset, " \"':;<=>@[]^`{}|/\\?#", true, false, true);
            hasPassword = true;
          }
          hasUsername = true;
        } else {
          StringBuilder sb = new StringBuilder();
          sb.append(builder.c);
          sb.append("%40");
          builder.c = sb.append(uriCodec.b(link, hostStart, pathDelimiterOffset, " \"':;<=>@[]^`{}|/\\?#", true, false, true)).toString();
        }
        hostStart = pathDelimiterOffset + 1;
      }

      // find the port colon, skipping IPv6 literals
      int portColonOffset = hostStart;
      while (true) {
        if (portColonOffset >= pathDelimiterOffset) {
          portColonOffset = pathDelimiterOffset;
          break;
        }
        char c = link.charAt(portColonOffset);
        if (c == ':') {
          break;
        }
        if (c == '[') {
          while (++portColonOffset < pathDelimiterOffset && link.charAt(portColonOffset) != ']') {
          }
        }
        portColonOffset++;
      }

      int portStart = portColonOffset + 1;
      parse:
      {
        // A port must parse and lie in 1..65535, otherwise the result is INVALID_PORT. A trailing
        // ':' with nothing after it counts as no port.
        if (portStart < pathDelimiterOffset) {
          builder.d = builder.a(link, hostStart, portColonOffset);
          int port;
          try {
            port = Integer.parseInt(DeepLinkUri.g.b(link, portStart, pathDelimiterOffset, "", false, false, true));
            if (1 > port || 65535 < port) {
              port = -1;
            }
          } catch (NumberFormatException e) {
            port = -1;
          }
          builder.e = port;
          if (port == -1) {
            result = DeepLinkUri.Builder.ParseResult.INVALID_PORT;
            break parse;
          }
        } else {
          builder.d = builder.a(link, hostStart, portColonOffset);
          String scheme = builder.a;
          int defaultPort;
          // http defaults to 80, https to 443, and any other scheme to -1.
          switch (scheme) {
            case "http":
              defaultPort = 80;
              break;
            case "https":
              defaultPort = 443;
              break;
            default:
              defaultPort = -1;
              break;
          }
          builder.e = defaultPort;
        }

        if (builder.d == null) {
          result = DeepLinkUri.Builder.ParseResult.INVALID_HOST;
        } else {
          int pathEnd = pathDelimiterOffset;
          while (true) {
            if (pathEnd >= limit) {
              pathEnd = limit;
              break;
            }
            if (kotlin.text.b_2.I0("?#", link.charAt(pathEnd), 0, false, 6) != -1) {
              break;
            }
            pathEnd++;
          }

          // A path without a leading slash replaces the last segment; a leading slash restarts
          // from one empty segment. "." forms are dropped and ".." forms step back, so "/a/b/../c"
          // ends as [a, c].
          if (pathDelimiterOffset != pathEnd) {
            int segmentStart = pathDelimiterOffset;
            char c = link.charAt(segmentStart);
            if (c != '/' && c != '\\') {
              builder.f.set(builder.f.size() - 1, "");
            } else {
              builder.f.clear();
              builder.f.add("");
              segmentStart++;
            }
            while (segmentStart < pathEnd) {
              DeepLinkUri.a_2 uriCodec = DeepLinkUri.g;
              int segmentDelimiterOffset = DeepLinkUri.a_2.a(link, segmentStart, pathEnd, "/\\");
              boolean segmentHasTrailingSlash = segmentDelimiterOffset < pathEnd;
              String segment = uriCodec.b(link, segmentStart, segmentDelimiterOffset, " \"<>^`{}|/\\?#", true, false, true);
              boolean isDot = Intrinsics.areEqual(segment, ".") || StringUtils.equals(segment, "%2e", true);
              if (!isDot) {
                boolean isDotDot = Intrinsics.areEqual(segment, "..") || StringUtils.equals(segment, "%2e.", true)
                    || StringUtils.equals(segment, ".%2e", true) || StringUtils.equals(segment, "%2e%2e", true);
                if (isDotDot) {
                  ArrayList segments = builder.f;
                  // Removing an empty trailing segment blanks the one before it, which keeps a
                  // trailing empty segment after stepping back.
                  boolean removedEmpty = ((String) segments.remove(segments.size() - 1)).length() == 0;
                  if (removedEmpty && !builder.f.isEmpty()) {
                    builder.f.set(builder.f.size() - 1, "");
                  } else {
                    builder.f.add("");
                  }
                } else {
                  ArrayList segments = builder.f;
                  if (((CharSequence) segments.get(segments.size() - 1)).length() == 0) {
                    builder.f.set(builder.f.size() - 1, segment);
                  } else {
                    builder.f.add(segment);
                  }
                  if (segmentHasTrailingSlash) {
                    builder.f.add("");
                  }
                }
              }
              if (segmentHasTrailingSlash) {
                segmentStart = segmentDelimiterOffset + 1;
              } else {
                segmentStart = segmentDelimiterOffset;
              }
            }
          }

          // The query runs from after '?' to the next '#' or to limit; the fragment is everything
          // after '#'.
          if (pathEnd < limit && link.charAt(pathEnd) == '?') {
            DeepLinkUri.a_2 uriCodec = DeepLinkUri.g;
            int queryDelimiterOffset = DeepLinkUri.a_2.a(link, pathEnd, limit, "#");
            builder.g = (ArrayList) uriCodec.f(uriCodec.b(link, pathEnd + 1, queryDelimiterOffset, " \"'<>#", true, true, true));
            pathEnd = queryDelimiterOffset;
          }
          if (pathEnd < limit && link.charAt(pathEnd) == '#') {
            builder.h = DeepLinkUri.g.b(link, pathEnd + 1, limit, "", true, false, false);
          }
          result = DeepLinkUri.Builder.ParseResult.SUCCESS;
        }
      }
    } else {
      result = DeepLinkUri.Builder.ParseResult.MISSING_SCHEME;
    }

    // Any result other than SUCCESS throws, naming the result and the full link.
    switch (result) {
      case SUCCESS: {
        if (builder.a == null) {
          throw new IllegalStateException("scheme == null");
        }
        if (builder.d == null) {
          throw new IllegalStateException("host == null");
        }
        DeepLinkUri uri = new DeepLinkUri(builder);
        if (uri.b.length() > 0) {
          String typeName = uri.b;
          try {
            DifferedLink differedLink;
            // When uri.c has exactly one entry, typeName picks the type and that entry is the id.
            // Otherwise the first entry names the type and the second is the id; zero entries or
            // an unknown name end in null.
            if (uri.c.size() != 1) {
              // Locale.ROOT keeps the upper-casing the same under every device locale, e.g. for
              // the Turkish 'i'.
              String firstSegment = ((String) uri.c.get(0)).toUpperCase(Locale.ROOT);
              DifferedLink.DifferedLinkType linkType = DifferedLink.DifferedLinkType.valueOf(firstSegment);
              differedLink = new DifferedLink(linkType);
              differedLink.setId((String) uri.c.get(1));
            } else {
              differedLink = null;
              try {
                String upperTypeName = typeName.toUpperCase(Locale.ROOT);
                DifferedLink.DifferedLinkType linkType = DifferedLink.DifferedLinkType.valueOf(upperTypeName);
                differedLink = new DifferedLink(linkType);
                differedLink.setId((String) uri.c.get(0));
              } catch (Exception e) {
                // fall back to the last link type named anywhere in the url
                DifferedLink.DifferedLinkType matchedType = null;
                // Every type is checked, so the last match in declaration order wins.
                for (DifferedLink.DifferedLinkType differedLinkType : DifferedLink.DifferedLinkType.values()) {
                  if (kotlin.text.b_2.D0(link, differedLinkType.name(), true)) {
                    matchedType = differedLinkType;
                  }
                }
                // With no match, differedLink stays null and the setters below throw
                // NullPointerException. The outer catch turns that into a null result.
                if (matchedType != null) {
                  differedLink = new DifferedLink(matchedType);
                  List list = kotlin.text.b_2.X0(link, new String[]{"%2F"}, 0, 6);
                  differedLink.setId((String) list.get(list.size() - 1));
                }
              }
            }
            // The key "description" fills the text and "url" fills actionUrl; every other key maps
            // to the setter of the same name.
            differedLink.setTitle(uri.b("title"));
            differedLink.setText(uri.b("description"));
            differedLink.setImageUrl(uri.b("imageUrl"));
            differedLink.setPromoCode(uri.b("promoCode"));
            differedLink.setActionLabel(uri.b("actionLabel"));
            differedLink.setActionUrl(uri.b("url"));
            return differedLink;
          } catch (Exception e) {
            // unparseable link content yields no link
          }
        }
        return null;
      }
      default:
        throw new IllegalArgumentException("Invalid URL: " + result + " for " + link);
    }
  }

  public static final boolean isFlagEnabled() {
    return Intrinsics.areEqual(null, Boolean.TRUE);
  }

  @Override
  public Object get() {
    return new SuppliedObject();
  }
}
