/*
 * Holds a volume level and a mute flag guarded by the instance lock, and reads the device's
 * music-stream volume as a fraction.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeController {

    public float volume = 1.0f;
    public boolean muted = false;

    public final float getVolume() {
        float mVolume;
        synchronized (this) {
            synchronized (this) {
                mVolume = volume;
            }
                try {
                    // The negated test also catches NaN, so a NaN or negative volume reads as 1.0.
                    if (!(mVolume >= 0.0f)) {
                        mVolume = 1.0f;
                    }
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
        }
        return mVolume;
    }

    public final synchronized boolean isMuted() {
        return muted;
    }

    public static float getDeviceVolumeRatio(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return 0.0f;
        }
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        int streamVolume = audioManager.getStreamVolume(3);
        // A zero maximum would divide by zero, so it returns 0 instead. Otherwise, for example, 7
        // of 15 gives about 0.47.
        if (streamMaxVolume == 0) {
            return 0.0f;
        }
        return (float) streamVolume / streamMaxVolume;
    }
}
