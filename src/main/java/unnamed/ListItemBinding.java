/*
 * Abstract data-binding holder shared by two different row layouts. One constructor takes the
 * views of an image card with shimmer and progress views. The other takes the views of a native ad
 * row with a media view, an ad view and a rating bar. Both fill the same general-typed final
 * fields, so the concrete view class behind a field depends on which constructor ran. nativeAdView
 * and ratingBar are set only by the ad-row constructor, and the two binding variables are not set
 * by any constructor.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ListItemBinding extends ViewDataBinding {

   /**
    * Holds an ImageView in both layouts.
    */
   public final ImageView imageView;

   public final View rootLayout;

   /**
    * A MaterialCardView in the card layout and a ConstraintLayout in the ad layout.
    */
   public final ViewGroup cardView;

   public final View secondaryView;

   public final View progressView;

   public final ViewGroup shimmerView;

   /**
    * Typed as FrameLayout because it must accept both a ShimmerFrameLayout and a MediaView, as the
    * two assignments require.
    */
   public final FrameLayout mediaView;

   public final TextView titleView;

   public final TextView subtitleView;

   public final TextView bodyView;

   public final TextView footerView;

   /**
    * Null for card rows, because only the ad-row constructor sets it.
    */
   public Object nativeAdView;

   /**
    * Also null for card rows; it holds the RatingBar in ad rows.
    */
   public Object ratingBar;

   /** The channel card's variables: its SelectionCallback and its TvChannelEpg. */
   public Object actionCallback;

   public Object tvChannel;

   public ListItemBinding(
           final Object bindingComponent,
           final View root,
           final ImageView imageView,
           final ImageView rootLayout,
           final MaterialCardView cardView,
           final ShapeableImageView secondaryView,
           final LinearProgressIndicator progressView,
           final ShimmerFrameLayout shimmerView,
           final ShimmerFrameLayout mediaView,
           final TextView titleView,
           final TextView subtitleView,
           final TextView bodyView,
           final TextView footerView
   ) {
      // The 0 tells ViewDataBinding that this binding observes no local fields.
      super(bindingComponent, root, 0);
      this.imageView = imageView;
      this.rootLayout = rootLayout;
      this.cardView = cardView;
      this.secondaryView = secondaryView;
      this.progressView = progressView;
      this.shimmerView = shimmerView;
      this.mediaView = mediaView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.bodyView = bodyView;
      this.footerView = footerView;
   }

   /**
    * Ad-row constructor. Parameters end in 1 to tell them apart from the fields they fill.
    */
   public ListItemBinding(
           Object bindingComponent,
           View root,
           TextView titleView1,
           ConstraintLayout rootLayout1,
           TextView subtitleView1,
           Button secondaryView1,
           LinearLayout progressView1,
           ImageView imageView1,
           MediaView mediaView1,
           ConstraintLayout cardView1,
           NativeAdView nativeAdView1,
           TextView bodyView1,
           RatingBar ratingBar1,
           LinearLayout shimmerView1,
           TextView footerView1
   ) {
      super(bindingComponent, root, 0);
      titleView = titleView1;
      rootLayout = rootLayout1;
      subtitleView = subtitleView1;
      secondaryView = secondaryView1;
      progressView = progressView1;
      imageView = imageView1;
      mediaView = mediaView1;
      cardView = cardView1;
      nativeAdView = nativeAdView1;
      bodyView = bodyView1;
      ratingBar = ratingBar1;
      shimmerView = shimmerView1;
      footerView = footerView1;
   }
}
