/* Stand-in for the hex digit table of the bundled byte-string code. */
package unnamed;

final class HexDigits {
    static final char[] CHARS = "0123456789abcdef".toCharArray();
}
