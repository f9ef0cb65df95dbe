/*
 * Stand-in for ExoPlayer's parser exception under the obfuscated name the library files use.
 */
package unnamed;

import java.io.IOException;

public class kt2 extends IOException {
    public kt2(String message, Throwable cause) {
        super(message, cause);
    }

    public static kt2 c(String message, Throwable cause) {
        return new kt2(message, cause);
    }
}
