/*
 * Supplies the radio audio service with what it plays and what its notification shows. A
 * RadioEntity becomes a serializable RadioInfo, with the icon made into a full URI by prefixing
 * the base URL and a formatted subtitle. RadioDescriptionAdapter feeds that info to ExoPlayer's
 * PlayerNotificationManager. RadioNotificationManager builds that manager on a low-importance
 * channel and ties it to a media session. createChannel must run before the notification is shown
 * on Android versions that use notification channels.
 */
package unnamed

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.util.NotificationUtil
import com.sollevel.tvradio_gr.R
import java.io.Serializable

/** What the audio service plays: sent under "extra_radio_info". */
class RadioInfo(
    val id: Int,
    val title: String,
    val url: String,
    val iconUri: String,
    val subtitle: String,
) : Serializable

/** The radio as the audio service gets it: its stream, name, icon and genre/region/bitrate line. */
fun RadioEntity.toRadioInfoExtra(context: Context): RadioInfo =
    RadioInfo(id, name, url, RadioViewBindingsKt.getBaseUrl() + icon, RadioTextFormatter.describe(this, context))

/**
 * On Android O and later this starts the service as a foreground service, which must then call
 * startForeground promptly; on older versions it is a plain start.
 */
fun Context.startForegroundServiceCompat(intent: Intent) {
    ContextCompat.startForegroundService(this, intent)
}

object RadioNotifications {
    /**
     * createChannel and the Builder share this id, so the notification lands on the channel
     * created here.
     */
    const val CHANNEL_ID = "radio_playback"
    const val NOTIFICATION_ID = 1

    fun createChannel(context: Context) {
        // The 0 means the channel has no description; low importance means it makes no sound.
        NotificationUtil.createNotificationChannel(
            context, CHANNEL_ID, R.string.title_radio, 0, NotificationUtil.IMPORTANCE_LOW
        )
    }
}

/** The playback notification's texts: the radio's name and its genre line; opening it opens the app. */
class RadioDescriptionAdapter(
    private val context: Context,
    private val service: Service,
    private val info: RadioInfo,
) : PlayerNotificationManager.MediaDescriptionAdapter {

    override fun getCurrentContentTitle(player: Player): CharSequence = info.title

    override fun getCurrentContentText(player: Player): CharSequence = info.subtitle

    /**
     * Gives null when the package has no launch intent; FLAG_IMMUTABLE is required for
     * PendingIntents on Android 12 and later.
     */
    override fun createCurrentContentIntent(player: Player): PendingIntent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(service, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }

    /**
     * Returns null and never calls the callback, so the notification has no large icon.
     */
    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? = null
}

/** The playback notification for the radio player, tied to the media session. */
class RadioNotificationManager(
    context: Context,
    descriptionAdapter: PlayerNotificationManager.MediaDescriptionAdapter,
    listener: PlayerNotificationManager.NotificationListener?,
    mediaSession: MediaSessionCompat,
) {
    /**
     * The notification listener is optional; the session token lets the notification act as the
     * session's media controls.
     */
    private val manager = PlayerNotificationManager.Builder(context, RadioNotifications.NOTIFICATION_ID, RadioNotifications.CHANNEL_ID)
        .setMediaDescriptionAdapter(descriptionAdapter)
        .apply { if (listener != null) setNotificationListener(listener) }
        .build()
        .apply { setMediaSessionToken(mediaSession.sessionToken) }

    /**
     * Passing null detaches the player, which also removes the notification.
     */
    fun setPlayer(player: Player?) {
        manager.setPlayer(player)
    }
}
