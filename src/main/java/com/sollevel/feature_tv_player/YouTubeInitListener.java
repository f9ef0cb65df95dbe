/*
 * Turns the result of YouTube player initialization into one of three outcomes. A failure opens a
 * URL through the fragment. A restored player gets a single stop call. A fresh player has its
 * queue reloaded with the stream URL. Both fields are fixed at construction and read only when a
 * callback fires, and every player step is a remote call to the player's service.
 */
package com.sollevel.feature_tv_player;

import android.os.RemoteException;

import unnamed.AndroidUtils;
import unnamed.PlayerServiceException;
import unnamed.YouTubePlayer;
import unnamed.YouTubePlayerImpl;
import unnamed.ChannelStreamInfo;

/**
 * YouTube player initialization listener for the web player. It opens streamInfo.url when
 * initialization fails and sends streamInfo.streamUrl to a newly initialized player.
 */
public final class YouTubeInitListener implements YouTubePlayer.OnInitializedListener {
   public final ChannelStreamInfo streamInfo;
   public final WebPlayerFragment fragment;

   @Override
   public final void onInitializationFailure() {
      // requireContext throws IllegalStateException if the fragment is no longer attached when the
      // failure arrives.
      AndroidUtils.openUrl(this.fragment.requireContext(), this.streamInfo.url);
   }

   @Override
   public final void onInitializationSuccess(YouTubePlayer player, boolean wasRestored) {
      // A restored player is only stopped, and its queue and URL are left unchanged.
      if (wasRestored) {
         if (player != null) {
            // The player must be a YouTubePlayerImpl, or the cast throws ClassCastException. A null
            // player does nothing.
            YouTubePlayerImpl playerImpl = (YouTubePlayerImpl) player;
            try {
               playerImpl.service.stop();
            } catch (RemoteException e) {
               // Each RemoteException is rethrown wrapped in PlayerServiceException, so a failing
               // call skips every step after it.
               throw new PlayerServiceException(e);
            }
         }
      } else if (player != null) {
         // A null player skips this branch as well, so neither branch calls the service without a
         // player.
         ChannelStreamInfo config = this.streamInfo;
         YouTubePlayerImpl playerImpl = (YouTubePlayerImpl) player;
         try {
            // The steps run in a fixed order: clear the queue, set the stream URL, set the mode,
            // then stop.
            playerImpl.service.clearQueue();
         } catch (RemoteException e) {
            throw new PlayerServiceException(e);
         }
         String url = config.streamUrl;
         try {
            playerImpl.service.setUrl(url);
         } catch (RemoteException e) {
            throw new PlayerServiceException(e);
         }
         try {
            playerImpl.service.setMode("DEFAULT");
         } catch (RemoteException e) {
            throw new PlayerServiceException(e);
         }
         try {
            playerImpl.service.stop();
         } catch (RemoteException e) {
            throw new PlayerServiceException(e);
         }
      }
   }

   /**
    * Both values are stored as given; a null streamInfo fails only when a callback reads it.
    */
   public YouTubeInitListener(ChannelStreamInfo streamInfo, WebPlayerFragment fragment) {
      this.streamInfo = streamInfo;
      this.fragment = fragment;
   }
}
