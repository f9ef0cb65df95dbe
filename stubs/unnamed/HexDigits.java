/* Stand-in for the hex digit table and digit parsing of the bundled byte-string code (okio). */
package unnamed;

import java.nio.charset.StandardCharsets;

final class HexDigits {
    static final char[] CHARS = "0123456789abcdef".toCharArray();
    static final byte[] BYTES = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);

    static int parseHexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        // A non-hex character gives -1 here; okio throws IllegalArgumentException.
        return c >= 'A' && c <= 'F' ? c - 'A' + 10 : -1;
    }
}
