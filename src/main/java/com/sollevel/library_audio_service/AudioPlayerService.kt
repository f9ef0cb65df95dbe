package com.sollevel.library_audio_service

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.widget.Toast
import java.util.Collections
import unnamed.bd0
import unnamed.bv2
import unnamed.cj0
import unnamed.d60
import unnamed.dv2
import unnamed.h92
import unnamed.hc4
import unnamed.hv2
import unnamed.j23
import unnamed.ld0
import unnamed.mz3
import unnamed.nv2
import unnamed.ov2
import unnamed.rz3
import unnamed.tk2
import unnamed.uv0
import unnamed.vd
import unnamed.wu0
import unnamed.x82
import unnamed.yb2
import unnamed.z82
import unnamed.zd0

/**
 * The session, player and notification exist only after a bind that carried radio info; onDestroy
 * must tolerate any of them being absent.
 */
class AudioPlayerService : Service() {

    lateinit var mediaSession: MediaSessionCompat
    lateinit var mediaSessionConnector: h92
    var player: uv0? = null
    var radioInfo: j23? = null

    var notificationManager: ov2? = null

    var binder: LocalBinder = LocalBinder()

    var notificationListener: nv2.e? = object : nv2.e {
        override fun a(notificationId: Int, notification: Notification, ongoing: Boolean) {
            // An exception from startForeground is swallowed, so playback goes on even if the
            // service could not enter the foreground.
            if (ongoing) { // Show notification as foreground only if ongoing
                try {
                    startForeground(notificationId, notification)
                } catch (e: Exception) {
                }
            } else {
                // Passing false leaves the notification shown while the service leaves the
                // foreground.
                stopForeground(false)
            }
        }

        override fun b() {
            stopSelf()
        }
    }

    val playerListener: hv2.c = object : hv2.c {

        override fun C0(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == 1) {
                // Passing true also removes the notification, unlike the non-ongoing case above.
                stopForeground(true)
            }
        }

        override fun v(error: bv2) {
            val appContext: Context? = this@AudioPlayerService
            if (appContext != null) {
                Toast.makeText(appContext, "Radio error", Toast.LENGTH_LONG).show()
            }
        }

        override fun A() {}

        override fun B(b: Boolean) {}

        override fun A0(error: bv2) {}

        override fun B0(i: Int, b: Boolean) {}

        override fun D0(i: Int) {}

        override fun E0(timeline: z82) {}

        override fun F() {}

        override fun F0(playbackParameters: dv2) {}

        override fun G0(playbackMode: hv2.a) {}

        override fun H(handler: yb2) {}

        override fun H0(deviceInfo: cj0) {}

        override fun I0(b: Boolean, i: Int) {}

        override fun J0(item: x82?, reason: Int) {}

        override fun K0(index: Int, total: Int) {}

        override fun L0(b: Boolean) {}

        override fun b(mediaMetadata: hc4) {}

        override fun l() {}

        override fun p0(i: Int) {}

        override fun q0(list: List<d60?>) {}

        override fun r0(i: Int) {}

        override fun s0(oldPosition: hv2.d, newPosition: hv2.d, i: Int) {}

        override fun t0(trackGroupArray: mz3?) {}

        override fun u(cues: d60) {}

        override fun u0(b: Boolean) {}

        override fun v0(value: Float) {}

        override fun w0(tracks: Int) {}

        override fun x0(b: Boolean) {}

        override fun y() {}

        override fun y0(trackSelections: rz3?) {}

        override fun z0(player: hv2, events: hv2.b) {}
    }

    override fun onBind(intent: Intent?): IBinder? {
        if (intent != null) {
            // Without a j23 under "extra_radio_info" (missing or of another type), nothing is set
            // up and the binder is still returned, so getRadioId then reports 0.
            val serializableExtra = intent.getSerializableExtra("extra_radio_info")
            val info = serializableExtra as? j23
            radioInfo = info

            if (info != null) {
                mediaSession = MediaSessionCompat(this).also {
                    // Display and plain keys get the same values, and info.D serves as both media
                    // and icon URI.
                    it.setMetadata(
                        MediaMetadataCompat.b().apply {
                            d(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, info.B)
                            d(MediaMetadataCompat.METADATA_KEY_TITLE, info.B)
                            d(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, info.E)
                            d(MediaMetadataCompat.METADATA_KEY_ARTIST, info.E)
                            d(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, info.D)
                            d(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, info.D)
                        }.a()
                    )
                }

                mediaSessionConnector = h92(mediaSession)

                player = wu0.b(this).a() as uv0

                mediaSessionConnector.k(player)
                mediaSession.c(true)

                val dataSourceFactory = ld0.a()
                val progressiveMediaSource = zd0(dataSourceFactory, bd0())
                    .a(x82.b(info.C))
                // A local copy is needed because a mutable property cannot be smart-cast after the
                // null check.
                val currentPlayer = player
                if (currentPlayer != null) {
                    currentPlayer.I0(playerListener)
                    currentPlayer.J()
                    val mediaSources = Collections.singletonList(progressiveMediaSource)
                    currentPlayer.J()
                    currentPlayer.z(mediaSources)
                    currentPlayer.N()
                    currentPlayer.B(true)
                }

                val listener = notificationListener
                val descriptionAdapter = vd(this, this, info)
                tk2.a(this)
                val manager = ov2(this, descriptionAdapter, listener, mediaSession)
                manager.d(player)
                notificationManager = manager
            }
        }
        return binder
    }

    override fun onDestroy() {
        // mediaSession is lateinit and only assigned when onBind received radio info; touching it
        // otherwise would throw.
        if (::mediaSession.isInitialized) {
            mediaSession.c(false)
            mediaSession.release()
        }

        val currentPlayer = player
        if (currentPlayer != null) {
            // The notification manager is detached from the player before the player is released
            // below.
            val manager = notificationManager
            if (manager != null) {
                manager.d(null)
                notificationListener = null
                notificationManager = null
            }
            // The listener is removed before t() so no callback reaches this service during
            // teardown.
            currentPlayer.e1(playerListener)
            currentPlayer.t()
            player = null
        }
        super.onDestroy()
    }

    inner class LocalBinder : Binder() {
        /**
         * Returns 0 when no radio info was bound.
         */
        fun getRadioId(): Int = radioInfo?.A ?: 0
    }
}
