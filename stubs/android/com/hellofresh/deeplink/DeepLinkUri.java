// Stand-in for the deep-link library's DeepLinkUri (com.hellofresh.deeplink), which Maven Central does not
// serve. Its local work is done for real, following the parse steps the app's deep-link code spells out:
// surrounding whitespace is skipped, a scheme must lead, the authority runs to
// the first of / \ ? # (user info before its last '@' is dropped), the port must be 1..65535, the host is
// percent-decoded and lower-cased, path segments have their "." and ".." forms resolved, and the query is
// split into decoded names and values. Only the members the app calls.
package com.hellofresh.deeplink;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class DeepLinkUri {
    private final String host;
    private final List<String> pathSegments;
    /** Decoded names and values, alternating; a name without '=' has a null value. */
    private final List<String> queryNamesAndValues;

    private DeepLinkUri(String host, List<String> pathSegments, List<String> query) {
        this.host = host;
        this.pathSegments = Collections.unmodifiableList(pathSegments);
        this.queryNamesAndValues = query;
    }

    /** Throws IllegalArgumentException naming the fault (MISSING_SCHEME, INVALID_PORT, INVALID_HOST). */
    public static DeepLinkUri parse(String link) {
        int pos = 0, limit = link.length();
        while (pos < limit && isSpace(link.charAt(pos))) pos++;
        while (limit > pos && isSpace(link.charAt(limit - 1))) limit--;

        int schemeEnd = schemeDelimiterOffset(link, pos, limit);
        if (schemeEnd == -1) throw invalid("MISSING_SCHEME", link);
        pos = schemeEnd + 1;
        while (pos < limit && (link.charAt(pos) == '/' || link.charAt(pos) == '\\')) pos++;

        int authorityEnd = delimiterOffset(link, pos, limit, "/\\?#");
        int hostStart = Math.max(pos, link.lastIndexOf('@', authorityEnd - 1) + 1);
        int portColon = hostStart;
        while (portColon < authorityEnd && link.charAt(portColon) != ':') {
            if (link.charAt(portColon) == '[') {
                while (++portColon < authorityEnd && link.charAt(portColon) != ']') {
                }
            }
            portColon++;
        }
        portColon = Math.min(portColon, authorityEnd);
        if (portColon + 1 < authorityEnd) {
            int port;
            try {
                port = Integer.parseInt(link.substring(portColon + 1, authorityEnd));
            } catch (NumberFormatException e) {
                port = -1;
            }
            if (port < 1 || port > 65535) throw invalid("INVALID_PORT", link);
        }
        String host = canonicalHost(link.substring(hostStart, portColon));
        if (host == null) throw invalid("INVALID_HOST", link);

        int pathEnd = delimiterOffset(link, authorityEnd, limit, "?#");
        List<String> segments = new ArrayList<>();
        segments.add("");
        // A path starts at its slash; each segment runs to the next slash.
        int segmentStart = authorityEnd;
        if (segmentStart < pathEnd) {
            segmentStart++;
            while (segmentStart < pathEnd) {
                int segmentEnd = delimiterOffset(link, segmentStart, pathEnd, "/\\");
                boolean trailingSlash = segmentEnd < pathEnd;
                String segment = link.substring(segmentStart, segmentEnd);
                addSegment(segments, segment, trailingSlash);
                segmentStart = trailingSlash ? segmentEnd + 1 : segmentEnd;
            }
        }
        List<String> decodedSegments = new ArrayList<>();
        for (String segment : segments) decodedSegments.add(percentDecode(segment, false));

        List<String> query = new ArrayList<>();
        if (pathEnd < limit && link.charAt(pathEnd) == '?') {
            String queryText = link.substring(pathEnd + 1, delimiterOffset(link, pathEnd, limit, "#"));
            for (String pair : queryText.split("&", -1)) {
                int equals = pair.indexOf('=');
                query.add(percentDecode(equals == -1 ? pair : pair.substring(0, equals), true));
                query.add(equals == -1 ? null : percentDecode(pair.substring(equals + 1), true));
            }
        }
        return new DeepLinkUri(host, decodedSegments, query);
    }

    public String host() {
        return host;
    }

    public List<String> pathSegments() {
        return pathSegments;
    }

    /** The first value given for the name, or null. */
    public String queryParameter(String name) {
        for (int i = 0; i < queryNamesAndValues.size(); i += 2) {
            if (name.equals(queryNamesAndValues.get(i))) return queryNamesAndValues.get(i + 1);
        }
        return null;
    }

    /** "." forms are dropped and ".." forms step back one segment, so "/a/b/../c" ends as [a, c]. */
    private static void addSegment(List<String> segments, String segment, boolean trailingSlash) {
        if (segment.equals(".") || segment.equalsIgnoreCase("%2e")) return;
        if (segment.equals("..") || segment.equalsIgnoreCase("%2e.") || segment.equalsIgnoreCase(".%2e")
                || segment.equalsIgnoreCase("%2e%2e")) {
            String removed = segments.remove(segments.size() - 1);
            if (removed.isEmpty() && !segments.isEmpty()) {
                segments.set(segments.size() - 1, "");
            } else {
                segments.add("");
            }
            return;
        }
        if (segments.get(segments.size() - 1).isEmpty()) {
            segments.set(segments.size() - 1, segment);
        } else {
            segments.add(segment);
        }
        if (trailingSlash) segments.add("");
    }

    /** Index of the ':' after a scheme (a letter, then letters, digits, '+', '-' or '.'), or -1. */
    private static int schemeDelimiterOffset(String input, int pos, int limit) {
        if (limit - pos < 2 || !isLetter(input.charAt(pos))) return -1;
        for (int i = pos + 1; i < limit; i++) {
            char c = input.charAt(i);
            if (isLetter(c) || (c >= '0' && c <= '9') || c == '+' || c == '-' || c == '.') continue;
            return c == ':' ? i : -1;
        }
        return -1;
    }

    private static int delimiterOffset(String input, int pos, int limit, String delimiters) {
        for (int i = pos; i < limit; i++) {
            if (delimiters.indexOf(input.charAt(i)) != -1) return i;
        }
        return limit;
    }

    /** Null for an empty host or one holding a character no host may hold. */
    private static String canonicalHost(String encoded) {
        String host = percentDecode(encoded, false);
        if (host.startsWith("[") && host.endsWith("]")) host = host.substring(1, host.length() - 1);
        else if (host.contains(":")) return null;
        host = host.toLowerCase(Locale.US);
        if (host.isEmpty()) return null;
        for (int i = 0; i < host.length(); i++) {
            char c = host.charAt(i);
            if (c <= ' ' || c >= 0x7f && c < 0xa0 || " #%/?@[\\]".indexOf(c) != -1) return null;
        }
        return host;
    }

    private static String percentDecode(String text, boolean plusIsSpace) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); ) {
            char c = text.charAt(i);
            if (c == '%' && i + 2 < text.length() && hex(text.charAt(i + 1)) != -1 && hex(text.charAt(i + 2)) != -1) {
                out.write(hex(text.charAt(i + 1)) << 4 | hex(text.charAt(i + 2)));
                i += 3;
            } else {
                int codePoint = text.codePointAt(i);
                byte[] bytes = (plusIsSpace && c == '+' ? " " : new String(Character.toChars(codePoint)))
                        .getBytes(StandardCharsets.UTF_8);
                out.write(bytes, 0, bytes.length);
                i += Character.charCount(codePoint);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int hex(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }

    private static boolean isLetter(char c) {
        return c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z';
    }

    private static boolean isSpace(char c) {
        return c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ';
    }

    private static IllegalArgumentException invalid(String result, String link) {
        return new IllegalArgumentException("Invalid URL: " + result + " for " + link);
    }
}
