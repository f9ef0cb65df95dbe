/*
 * Pairs a TV channel with its current EPG show and copies the channel's favourite and EPG flags.
 * Equality, hash and text use only the channel and the two shows.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TvChannelEpg {
    public final TvChannel2 channel;
    public final EpgProgram currentShow;
    public final boolean isFavorite;
    public final EpgProgram upcomingShow;
    public final boolean hasEpg;

    /**
     * i is a bit mask: when bit 2 is set the show argument is dropped, so i = 2 gives a null
     * currentShow and i = 0 keeps it. upcomingShow is always null from this constructor.
     */
    public TvChannelEpg(TvChannel2 tvChannel, EpgProgram show, int i) {
        Intrinsics.checkNotNullParameter(tvChannel, "channel");
        show = (i & 2) != 0 ? null : show;
        this.channel = tvChannel;
        this.currentShow = show;
        this.upcomingShow = null;
        // Both flags are copied from the channel once at construction and are left out of equals
        // and hashCode.
        this.isFavorite = tvChannel.isFavorite;
        this.hasEpg = tvChannel.hasEpgId;
    }

    public final EpgProgram getEpg() {
        return this.currentShow;
    }

    /** A channel without an EPG has nothing to wait for; one with an EPG waits for its show. */
    public final boolean isEpgLoaded() {
        return !this.hasEpg || this.currentShow != null;
    }

    /**
     * True only when a show is present, even for a channel without an EPG.
     */
    public final boolean hasCurrentShow() {
        return this.currentShow != null;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("TvChannelEpgDTO(channel=");
        builder.append(this.channel);
        builder.append(", currentShow=");
        builder.append(this.currentShow);
        builder.append(", upcomingShow=");
        builder.append(this.upcomingShow);
        builder.append(')');
        return builder.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvChannelEpg)) {
            return false;
        }
        TvChannelEpg tvChannelEpg = (TvChannelEpg) obj;
        return Intrinsics.areEqual(this.channel, tvChannelEpg.channel) && Intrinsics.areEqual(this.currentShow, tvChannelEpg.currentShow) && Intrinsics.areEqual(this.upcomingShow, tvChannelEpg.upcomingShow);
    }

    public final int hashCode() {
        // Standard 31-multiplier combination in which null shows add 0; for example, a channel
        // hash of 5 with no shows gives (5 * 31 + 0) * 31 + 0 = 4805.
        int result = this.channel.hashCode() * 31;
        EpgProgram current = this.currentShow;
        int combined = (result + (current == null ? 0 : current.hashCode())) * 31;
        EpgProgram upcoming = this.upcomingShow;
        return combined + (upcoming != null ? upcoming.hashCode() : 0);
    }
}
