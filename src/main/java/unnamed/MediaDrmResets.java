/*
 * Reports whether a throwable is a MediaDrmResetException; null gives false.
 */
package unnamed;

import android.media.MediaDrmResetException;

public final class MediaDrmResets {
  public static boolean isMediaDrmReset(Throwable t) {
    return t instanceof MediaDrmResetException;
  }
}
