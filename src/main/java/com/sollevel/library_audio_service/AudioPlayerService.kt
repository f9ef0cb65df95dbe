/*
 * Runs a bound Android service that plays a single radio stream. onBind reads a RadioInfo from the
 * intent, then builds a media session and an ExoPlayer fed by a progressive HTTP source, and hands
 * both to a RadioNotificationManager. The notification listener puts the service in the foreground
 * while an ongoing notification is posted and stops the service when it is cancelled. The player
 * listener leaves the foreground once playback goes idle. onDestroy releases the session, detaches
 * the notification manager and releases the player, and clients reach the service through
 * LocalBinder.
 */
package com.sollevel.library_audio_service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.widget.Toast
import java.util.Collections
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import unnamed.RadioDescriptionAdapter
import unnamed.RadioInfo
import unnamed.RadioNotificationManager
import unnamed.RadioNotifications

class AudioPlayerService : Service() {

    /**
     * Assigned only in onBind when a RadioInfo arrives, which is why onDestroy checks
     * isInitialized before touching it.
     */
    lateinit var mediaSession: MediaSessionCompat
    lateinit var mediaSessionConnector: MediaSessionConnector
    /**
     * Null until onBind builds it, and null again after onDestroy releases it.
     */
    var player: ExoPlayer? = null
    var radioInfo: RadioInfo? = null

    var notificationManager: RadioNotificationManager? = null

    var binder: LocalBinder = LocalBinder()

    /**
     * Nullable so onDestroy can clear it, but the manager keeps the value it was given at bind
     * time.
     */
    var notificationListener: PlayerNotificationManager.NotificationListener? = object : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            if (ongoing) { // Show notification as foreground only if ongoing
                try {
                    // Any exception from startForeground is swallowed, and the service then simply
                    // stays in the background.
                    startForeground(notificationId, notification)
                } catch (e: Exception) {
                }
            } else {
                // Passing false leaves the service in the background but keeps the non-ongoing
                // notification on screen.
                stopForeground(false)
            }
        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // Cancelling the notification stops the service, whether or not the user dismissed it,
            // and stopping leads on to onDestroy.
            stopSelf()
        }
    }

    val playerListener: Player.Listener = object : Player.Listener {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // On idle, stopForeground(true) also removes the foreground notification, unlike the
            // false case in the notification listener.
            if (playbackState == Player.STATE_IDLE) {
                stopForeground(true)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // The error is only reported with a toast, and nothing here retries or resets the
            // player.
            Toast.makeText(this@AudioPlayerService, "Radio error", Toast.LENGTH_LONG).show()
        }

    }

    override fun onBind(intent: Intent?): IBinder? {
        if (intent != null) {
            // Without a RadioInfo under "extra_radio_info" (missing or of another type), nothing is set
            // up and the binder is still returned, so radioId then reports 0.
            val serializableExtra = intent.getSerializableExtra("extra_radio_info")
            val info = serializableExtra as? RadioInfo
            radioInfo = info

            if (info != null) {
                mediaSession = MediaSessionCompat(this, "AudioPlayerService").also {
                    // Display and plain keys get the same values, and the icon serves as both media
                    // and icon URI.
                    it.setMetadata(
                        MediaMetadataCompat.Builder().apply {
                            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, info.title)
                            putString(MediaMetadataCompat.METADATA_KEY_TITLE, info.title)
                            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, info.subtitle)
                            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, info.subtitle)
                            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, info.iconUri)
                            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, info.iconUri)
                        }.build()
                    )
                }

                // The connector passes media session commands on to whichever player is set next.
                mediaSessionConnector = MediaSessionConnector(mediaSession)

                player = ExoPlayer.Builder(this).build()

                mediaSessionConnector.setPlayer(player)
                mediaSession.isActive = true

                val dataSourceFactory = DefaultHttpDataSource.Factory()
                // The stream is read over HTTP from info.url, and the default extractors work out
                // the container format.
                val progressiveMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                    .createMediaSource(MediaItem.fromUri(info.url))
                val currentPlayer = player
                if (currentPlayer != null) {
                    currentPlayer.addListener(playerListener)
                    // The single source becomes a one-item playlist, which replaces anything set
                    // before.
                    val mediaSources = Collections.singletonList<MediaSource>(progressiveMediaSource)
                    currentPlayer.setMediaSources(mediaSources)
                    currentPlayer.prepare()
                    // With playWhenReady set after prepare(), playback starts on its own once
                    // enough data has buffered.
                    currentPlayer.playWhenReady = true
                }

                val listener = notificationListener
                val descriptionAdapter = RadioDescriptionAdapter(this, this, info)
                // The channel is created before the notification manager is constructed.
                RadioNotifications.createChannel(this)
                val manager = RadioNotificationManager(this, descriptionAdapter, listener, mediaSession)
                // Attaching the player lets the notification track and control this player.
                manager.setPlayer(player)
                notificationManager = manager
            }
        }
        return binder
    }

    override fun onDestroy() {
        // The guard covers binds that carried no RadioInfo, where no session was ever created.
        if (::mediaSession.isInitialized) {
            mediaSession.isActive = false
            mediaSession.release()
        }

        val currentPlayer = player
        if (currentPlayer != null) {
            val manager = notificationManager
            // Detaching the manager from the player comes before the player is released below.
            if (manager != null) {
                manager.setPlayer(null)
                notificationListener = null
                notificationManager = null
            }
            // The listener is removed before release() so no callback reaches this service during
            // teardown.
            currentPlayer.removeListener(playerListener)
            currentPlayer.release()
            player = null
        }
        super.onDestroy()
    }

    inner class LocalBinder : Binder() {
        /**
         * Returns 0 when no RadioInfo was bound, as described in onBind.
         */
        val radioId: Int
            get() = radioInfo?.id ?: 0

        /**
         * Gives a bound client a direct reference to this service instance, including its player.
         */
        val service: AudioPlayerService
            get() = this@AudioPlayerService
    }
}
