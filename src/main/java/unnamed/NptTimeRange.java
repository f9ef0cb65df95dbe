/*
 * Parses the npt range of an RTSP header into start and end times in milliseconds.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.source.rtsp.RtspMessageUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NptTimeRange {
    /**
     * Accepts npt= or npt:, a start of digits and dots or now, a dash with optional single spaces
     * around it, and an optional end.
     */
    public static final Pattern NPT_PATTERN = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    /**
     * C.TIME_UNSET is the end value used when no end time is given.
     */
    public static final NptTimeRange DEFAULT = new NptTimeRange(0, C.TIME_UNSET);

    public final long startMs;

    public final long endMs;

    public NptTimeRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    /**
     * Example: npt=10.5-20 gives startMs 10500 and endMs 20000; npt=now- gives 0 and C.TIME_UNSET.
     * A line that does not match in full, or an end before the start, is rejected with
     * ParserException.
     */
    public static NptTimeRange parse(String line) throws ParserException {
        Matcher matcher = NPT_PATTERN.matcher(line);
        RtspMessageUtil.checkManifestExpression(matcher.matches(), line);

        String startTimeNpt = matcher.group(1);
        RtspMessageUtil.checkManifestExpression(startTimeNpt != null, line);
        long startMs;
        switch (startTimeNpt) {
            case "now":
                startMs = 0;
                break;
            default:
                // Seconds are parsed as a float and scaled to milliseconds, truncating any
                // fraction below one millisecond.
                startMs = (long) (Float.parseFloat(startTimeNpt) * 1000);
                break;
        }

        String endTimeNpt = matcher.group(2);
        long endMs;
        if (endTimeNpt != null) {
            try {
                endMs = (long) (Float.parseFloat(endTimeNpt) * 1000);
            } catch (NumberFormatException exception) {
                throw ParserException.createForMalformedManifest(endTimeNpt, exception);
            }
            RtspMessageUtil.checkManifestExpression(endMs >= startMs, line);
        } else {
            endMs = C.TIME_UNSET;
        }
        return new NptTimeRange(startMs, endMs);
    }
}
