package com.sollevel.feature_tv_player;

import android.os.RemoteException;

import unnamed.AndroidUtils;
import unnamed.CastException;
import unnamed.CastSession;
import unnamed.CastSessionImpl;
import unnamed.ChannelStreamInfo;

/**
 * Cast session listener for the web player. It opens castConfig.url when a session starts and
 * sends castConfig.streamUrl when a new session connects.
 */
public final class WebCastCallback implements CastSession.Listener {
   public final ChannelStreamInfo castConfig;
   public final WebPlayerFragment fragment;

   @Override
   public final void onSessionStarting() {
      AndroidUtils.openUrl(this.fragment.requireContext(), this.castConfig.url);
   }

   @Override
   public final void onSessionConnected(CastSession castSession, boolean isResuming) {
      // A resumed session is only stopped, and its queue and URL are left unchanged.
      if (isResuming) {
         if (castSession != null) {
            // The session must be a CastSessionImpl, or the cast throws ClassCastException. A null
            // session does nothing.
            CastSessionImpl session = (CastSessionImpl) castSession;
            try {
               session.service.stop();
            } catch (RemoteException e) {
               // Each RemoteException is rethrown wrapped in CastException, so a failing call
               // skips every step after it.
               throw new CastException(e);
            }
         }
      } else if (castSession != null) {
         ChannelStreamInfo config = this.castConfig;
         CastSessionImpl session = (CastSessionImpl) castSession;
         try {
            // The steps run in a fixed order: clear the queue, set the stream URL, set the mode,
            // then stop.
            session.service.clearQueue();
         } catch (RemoteException e) {
            throw new CastException(e);
         }
         String url = config.streamUrl;
         try {
            session.service.setUrl(url);
         } catch (RemoteException e) {
            throw new CastException(e);
         }
         try {
            session.service.setMode("DEFAULT");
         } catch (RemoteException e) {
            throw new CastException(e);
         }
         try {
            session.service.stop();
         } catch (RemoteException e) {
            throw new CastException(e);
         }
      }
   }

   public WebCastCallback(ChannelStreamInfo castConfig, WebPlayerFragment fragment) {
      this.castConfig = castConfig;
      this.fragment = fragment;
   }
}
