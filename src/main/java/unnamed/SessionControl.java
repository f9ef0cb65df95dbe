/*
 * Abstract contract for a session that reports its identity and playback state and takes play,
 * stop and reset commands.
 */
package unnamed;

import android.os.IBinder;

public abstract class SessionControl {
    public abstract IBinder getBinder();

    public abstract int getFlags();

    public abstract String getPackageName();

    public abstract int getState();

    public abstract String getTag();

    public abstract float getVolume();

    public abstract void play();

    public abstract void reset();

    public abstract void stop();
}
