/*
 * Rebuilds a TrackOverride from a Bundle, and as an async transform maps any input to an already
 * finished null result. It also maps screen ids 1 to 14 to readable screen titles. Two separate
 * shared instances exist, though neither holds state.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class ScreenStateFactory implements BundleRestorable.Creator, AsyncTransform {

    @Override
    public final BundleRestorable createFromBundle(Bundle bundle) {
        // Fields 0 and 2 default to -1 when absent, so the check below rejects a bundle missing
        // either one. For example, a bundle holding only field 0 = 2 fails because field 2 reads
        // -1.
        int parentPeriodIndex = bundle.getInt(TrackSelectorConfig.TrackOverride.fieldKey(0), -1);
        int[] positions =
            bundle.getIntArray(TrackSelectorConfig.TrackOverride.fieldKey(1));
        int fullWindowStart = bundle.getInt(TrackSelectorConfig.TrackOverride.fieldKey(2), -1);
        Checks.checkArgument(parentPeriodIndex >= 0 && fullWindowStart >= 0);
        // The int array has no default, so a missing field 1 throws here.
        Objects.requireNonNull(positions);
        return new TrackSelectorConfig.TrackOverride(parentPeriodIndex, positions, fullWindowStart);
    }

    public static final ScreenStateFactory INSTANCE_FOR_TITLE = new ScreenStateFactory();
    public static final ScreenStateFactory INSTANCE_FOR_RESTORE = new ScreenStateFactory();

    @Override
    public final PendingResult toSingleResult(Object o) {
        // The input is ignored.
        return PendingResults.immediate(null);
    }

    public static String getScreenTitle(int id) {
        switch (id) {
            case 1:
                return "Radio List";
            case 2:
                return "Radio Player";
            case 3:
                return "Tv Channel List";
            case 4:
                return "Tv Channel List - Custom";
            case 5:
                return "Tv Channel List - Leanback";
            case 6:
                return "Tv Player";
            case 7:
                return "Stream Player";
            case 8:
                return "Tv Player - Leanback";
            case 9:
                return "Web Player";
            case 10:
                return "Tv Guide";
            case 11:
                return "Epg Channel";
            case 12:
                return "Add/Edit Stream";
            case 13:
                return "Onboarding";
            case 14:
                return "Menu";
            default:
                throw null;
        }
    }
}
