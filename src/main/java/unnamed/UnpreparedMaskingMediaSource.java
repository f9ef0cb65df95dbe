/*
 * Wraps another media source and, until that source reports a timeline, shows a placeholder
 * timeline with one window and one period whose uid is MASKING_UID. A period created before then
 * is kept in unpreparedMaskingMediaPeriod and gets its real id when E handles the first timeline.
 * MaskingTimeline swaps one window uid and one period uid of the wrapped timeline for the
 * placeholder ones, so ids handed out early stay valid; D maps ids back the other way. x clears
 * sourceInfoRefreshed and preparePending.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Util;

import java.util.Objects;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Media source that wraps another source and exposes a masking timeline until the wrapped source
 * provides its real timeline.
 */
public final class UnpreparedMaskingMediaSource extends MediaSourceBase {

  public final boolean useLazyPreparation;

  public final Timeline.Window window;
  public final Timeline.Period period;

  /**
   * Never changed in place: each new wrapped timeline produces a new MaskingTimeline, through
   * withTimeline or the constructor.
   */
  public MaskingTimeline maskingTimeline;

  public UnpreparedMaskingMediaPeriod unpreparedMaskingMediaPeriod;
  /**
   * True after E has run once. x clears it, so the next timeline after that goes through the
   * first-timeline branches again.
   */
  public boolean sourceInfoRefreshed;
  /**
   * Once true, later timelines keep the existing replaced ids through withTimeline instead of
   * recording new ones. x does not clear it.
   */
  public boolean hasRealTimeline;
  /**
   * Keeps F from being called twice by c and G; x clears it.
   */
  public boolean preparePending;

  /**
   * Creates the media source.
   *
   * @param mediaSource The wrapped media source.
   * @param useLazyPreparation Whether to delay the preparation of this media source until a media
   *     period is created.
   */
  public UnpreparedMaskingMediaSource(MediaSource mediaSource, boolean useLazyPreparation) {
    super(mediaSource);

    // Lazy preparation needs both the argument and m() of the wrapped source to be true; otherwise
    // G calls F at once.
    this.useLazyPreparation = useLazyPreparation && mediaSource.m();

    window = new Timeline.Window();
    period = new Timeline.Period();

    Timeline timeline = mediaSource.n();
    // A timeline that is already available is wrapped with null replaced ids. Otherwise the
    // placeholder stands in, with Window.R and MASKING_UID recorded as its own replaced ids.
    if (timeline != null) {
      maskingTimeline = new MaskingTimeline(timeline, null, null);
      hasRealTimeline = true;
    } else {
      MediaItem mediaItem = mediaSource.i();
      maskingTimeline =
          new MaskingTimeline(
              new PlaceholderTimeline(mediaItem), Timeline.Window.R, MaskingTimeline.MASKING_UID);
    }
  }

  /**
   * Updates the masking timeline with a new timeline of the wrapped source.
   *
   * @param timeline The new timeline of the wrapped source.
   */
  @Override
  public final void E(Timeline timeline) {
    MediaSource.MediaPeriodId idForMaskingPeriod;
    // After the first timeline, ids are already resolved. Only the wrapped timeline is swapped,
    // and the start position of a kept period is clamped again against the new period's
    // durationUs.
    if (sourceInfoRefreshed) {
      maskingTimeline = maskingTimeline.withTimeline(timeline);
      if (unpreparedMaskingMediaPeriod != null) {
        clampStartPosition(unpreparedMaskingMediaPeriod.I);
      }
      idForMaskingPeriod = null;
    } else if (timeline.r()) {
      maskingTimeline =
          hasRealTimeline
              ? maskingTimeline.withTimeline(timeline)
              : new MaskingTimeline(timeline, Timeline.Window.R, MaskingTimeline.MASKING_UID);
      idForMaskingPeriod = null;
    } else {
      timeline.o(0, window);
      long windowPositionUs = window.M;
      Object windowUid = window.A;
      if (unpreparedMaskingMediaPeriod != null) {
        // periodPositionUs is the kept period's B shifted by its period's E. For example, B =
        // 5000000 with E = 0 and a masking M of 0 differs, so 5000000 replaces the new window's
        // own position; B = 0 keeps the window's position.
        long periodPositionUs = unpreparedMaskingMediaPeriod.B;
        maskingTimeline.i(unpreparedMaskingMediaPeriod.A.a, period);
        periodPositionUs += period.E;
        // Keep the requested position unless it is just the masking timeline's default position.
        if (periodPositionUs != maskingTimeline.o(0, window).M) {
          windowPositionUs = periodPositionUs;
        }
      }

      // k turns window 0 and the chosen position into a period uid and a position. On the first
      // real timeline, window 0's uid and that period uid become the replaced ids, so they are
      // reported as Window.R and MASKING_UID, the uids the placeholder already handed out.
      Pair<Object, Long> unpreparedPeriod = timeline.k(window, period, 0, windowPositionUs);
      Object newPeriodUid = unpreparedPeriod.first;
      long newWindowPositionUs = unpreparedPeriod.second;
      maskingTimeline = hasRealTimeline
          ? maskingTimeline.withTimeline(timeline)
          : new MaskingTimeline(timeline, windowUid, newPeriodUid);
      if (unpreparedMaskingMediaPeriod != null) {
        clampStartPosition(newWindowPositionUs);
        MediaSource.MediaPeriodId mediaPeriodId = unpreparedMaskingMediaPeriod.A;
        Object periodUid = mediaPeriodId.a;
        // The kept period's MASKING_UID is turned into the real period uid; any other uid is kept.
        idForMaskingPeriod =
            mediaPeriodId.b(
                maskingTimeline.replacedPeriodId != null
                        && periodUid.equals(MaskingTimeline.MASKING_UID)
                    ? maskingTimeline.replacedPeriodId
                    : periodUid);
      } else {
        idForMaskingPeriod = null;
      }
    }
    // Set on every branch, so each later timeline takes the first branch until x runs.
    hasRealTimeline = true;
    sourceInfoRefreshed = true;
    w(maskingTimeline);
    // Only the third branch with a kept period yields an id. So c is called on that period only
    // there, and only after w has received the new masking timeline.
    if (idForMaskingPeriod != null) {
      Objects.requireNonNull(unpreparedMaskingMediaPeriod)
          .c(idForMaskingPeriod);
    }
  }

  /**
   * Creates a {@link UnpreparedMaskingMediaPeriod}. Before the first timeline has arrived, the
   * period is kept to be created later and the preparation of the wrapped source is started.
   */
  @Override
  public final UnpreparedMaskingMediaPeriod c(
      MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
    UnpreparedMaskingMediaPeriod mediaPeriod =
        new UnpreparedMaskingMediaPeriod(id, allocator, startPositionUs);
    mediaPeriod.e(K);
    // When a timeline is known, the period's id is translated at once. Before that, the period is
    // kept (a later call replaces it), and F is called once, guarded by preparePending.
    if (sourceInfoRefreshed) {
      // Replace the masking period UID with the real period UID of the timeline.
      Object periodUid = id.a;
      MediaSource.MediaPeriodId idInTimeline =
          id.b(
              maskingTimeline.replacedPeriodId != null
                      && periodUid.equals(MaskingTimeline.MASKING_UID)
                  ? maskingTimeline.replacedPeriodId
                  : periodUid);
      mediaPeriod.c(idInTimeline);
    } else {
      unpreparedMaskingMediaPeriod = mediaPeriod;
      if (!preparePending) {
        preparePending = true;
        F();
      }
    }
    return mediaPeriod;
  }

  @Override
  public final MediaSource.MediaPeriodId D(MediaSource.MediaPeriodId mediaPeriodId) {
    Object periodUid = mediaPeriodId.a;
    Object replacedPeriodId = maskingTimeline.replacedPeriodId;
    return mediaPeriodId.b(
        replacedPeriodId != null && replacedPeriodId.equals(periodUid)
            ? MaskingTimeline.MASKING_UID
            : periodUid);
  }

  @RequiresNonNull("unpreparedMaskingMediaPeriod")
  public final void clampStartPosition(long startPositionUs) {
    UnpreparedMaskingMediaPeriod mediaPeriod = unpreparedMaskingMediaPeriod;
    int periodIndex = maskingTimeline.getIndexOfPeriod(mediaPeriod.A.a);
    if (periodIndex == -1) {
      return;
    }
    maskingTimeline.getPeriod(periodIndex, period, false);
    long durationUs = period.D;
    // Keep the start position inside the period when its duration is known.
    mediaPeriod.I =
        durationUs != C.TIME_UNSET && startPositionUs >= durationUs
            ? Math.max(0L, durationUs - 1L)
            : startPositionUs;
  }

  @Override
  public final void G() {
    // Without lazy preparation F runs here, and setting preparePending first stops c from calling
    // it again.
    if (!useLazyPreparation) {
      preparePending = true;
      F();
    }
  }

  @Override
  public final void l() {}

  @Override
  public final void o(MediaPeriod mediaPeriod) {
    ((UnpreparedMaskingMediaPeriod) mediaPeriod).d();
    // d() runs for every released period. The kept field is cleared only when it holds that same
    // period, so a later E does not give an id to a released period.
    if (mediaPeriod == unpreparedMaskingMediaPeriod) {
      unpreparedMaskingMediaPeriod = null;
    }
  }

  @Override
  public final void x() {
    // maskingTimeline and hasRealTimeline survive this reset, so a later first timeline reuses the
    // recorded replaced ids.
    sourceInfoRefreshed = false;
    preparePending = false;
    super.x();
  }

  /**
   * Timeline used as placeholder for an unprepared media source. After preparation, a media
   * source's internal timeline should be replaced by calling {@link #withTimeline(Timeline)}.
   */
  public static final class MaskingTimeline extends ForwardingTimeline {

    /** Period UID exposed in place of the replaced period UID of the wrapped timeline. */
    public static final Object MASKING_UID = new Object();

    /**
     * These uids of the wrapped timeline are reported as Window.R and MASKING_UID. A null
     * replacedPeriodId stops getIndexOfPeriod from translating MASKING_UID.
     */
    public final Object replacedWindowId;
    public final Object replacedPeriodId;

    public MaskingTimeline(Timeline timeline, Object replacedWindowId, Object replacedPeriodId) {
      super(timeline);
      this.replacedWindowId = replacedWindowId;
      this.replacedPeriodId = replacedPeriodId;
    }

    /**
     * Keeps the replaced ids, so uids already handed out still resolve against the new timeline.
     */
    public final MaskingTimeline withTimeline(Timeline timeline) {
      return new MaskingTimeline(timeline, replacedWindowId, replacedPeriodId);
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
      Timeline timeline = this.timeline;
      if (MASKING_UID.equals(uid) && replacedPeriodId != null) {
        uid = replacedPeriodId;
      }
      return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
      timeline.getPeriod(periodIndex, period, setIds);
      // The swap happens only when setIds is true; with it false, B stays as the wrapped timeline
      // set it.
      if (Util.areEqual(period.B, replacedPeriodId) && setIds) {
        period.B = MASKING_UID;
      }
      return period;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
      Object uid = timeline.getUidOfPeriod(periodIndex);
      // Example: with replacedPeriodId X, period uid X is reported as MASKING_UID and any other
      // uid unchanged.
      return Util.areEqual(uid, replacedPeriodId) ? MASKING_UID : uid;
    }

    @Override
    public final Timeline.Window getWindow(
        int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
      timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
      if (Util.areEqual(window.A, replacedWindowId)) {
        window.A = Timeline.Window.R;
      }
      return window;
    }
  }

  /**
   * Stands in for a timeline not yet known: q and j both return 1, and its only period has
   * MASKING_UID as its uid.
   */
  public static final class PlaceholderTimeline extends Timeline {

    public final MediaItem mediaItem;

    public PlaceholderTimeline(MediaItem mediaItem) {
      this.mediaItem = mediaItem;
    }

    @Override
    public final int q() {
      return 1;
    }

    @Override
    public final Timeline.Window getWindow(
        int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
      window.e(Timeline.Window.R,
              mediaItem,
              null,
              C.TIME_UNSET,
              C.TIME_UNSET,
              C.TIME_UNSET,
              false,
              true,
              null,
              0L,
              C.TIME_UNSET,
              0,
              0,
              0L);
      window.L = true;
      return window;
    }

    @Override
    public final int j() {
      return 1;
    }

    @Override
    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
      // The ids are filled only when setIds is true, with 0 as the id and MASKING_UID as the uid;
      // otherwise both are null.
      period.j(
              setIds ? Integer.valueOf(0) : null,
              setIds ? MaskingTimeline.MASKING_UID : null,
              0,
              C.TIME_UNSET,
              0L,
              AdPlaybackState.NONE,
              true);
      return period;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
      // Compared by identity, so only MASKING_UID itself maps to index 0; every other uid, null
      // included, gives -1.
      return uid == MaskingTimeline.MASKING_UID ? 0 : -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
      return MaskingTimeline.MASKING_UID;
    }
  }
}
