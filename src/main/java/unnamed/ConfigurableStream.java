/*
 * Gives a player, indexed offsets and tracks, a size and flags.
 */
package unnamed;

import com.google.android.exoplayer2.Player;

public interface ConfigurableStream {
  Player getPlayer();
  int getOffset(int index);
  Track getTrack(int index);
  int getSize();
  int getFlags();
}
