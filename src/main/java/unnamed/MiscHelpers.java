/*
 * Collects unrelated static helpers along with two interface callbacks. The largest group
 * canonicalizes hosts: toCanonicalHost sends any host that contains a colon through parseIpv6 and
 * prints the 16 bytes back in compressed hex. Other hosts go through IDN to ASCII and a character
 * check. The remaining methods stand alone: byte and integer conversions, string interleaving,
 * choosing nullability qualifiers from sets, and delegation for the config and component
 * interfaces. No instance state is kept, so INSTANCE and LEGACY_INSTANCE differ only by identity.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

import androidx.lifecycle.LiveData;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.net.IDN;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class MiscHelpers implements ProtoMessageSource, ComponentProvider {
    public static final MiscHelpers INSTANCE = new MiscHelpers();
    public static final MiscHelpers LEGACY_INSTANCE = new MiscHelpers();

    public static LiveData toLiveData(ConsumableFlow consumableFlow) {
        UtilityKt utilityKt = UtilityKt.INSTANCE;
        Intrinsics.f(consumableFlow, "<this>");
        // Wraps the flow in a new CoroutineLiveData, passing UtilityKt.INSTANCE, the value 5000L
        // and a collector built from the flow.
        return new CoroutineLiveData(utilityKt, 5000L, LiveDataCollectorKt.LiveDataCollector(consumableFlow));
    }

    /**
     * Parses input from start up to limit as IPv6 text into 16 bytes, and returns null on any
     * syntax error. b is the next byte to fill, compress is the byte index just past a "::", and
     * groupOffset is where the current group's text starts. Example "1::2": "1" fills bytes 0-1,
     * "::" sets b and compress to 4, and "2" fills bytes 4-5. Bytes 4-5 then move to 14-15 and
     * bytes 4-13 are cleared.
     */
    public static final InetAddress parseIpv6(String input, int start, int limit) {
        try {
            byte[] address = new byte[16];
            int b = 0;
            int compress = -1;
            int groupOffset = -1;
            int pos = start;
            while (pos < limit) {
                // Input left over after 16 bytes are filled means more than eight groups, which is
                // rejected.
                if (b == 16) {
                    return null;
                }
                int afterDoubleColon = pos + 2;
                if (afterDoubleColon <= limit && StringPrefixMatcher.startsWithAt(input, "::", pos, false)) {
                    // Only one "::" is allowed per address.
                    if (compress != -1) {
                        return null;
                    }
                    // Advancing b before recording compress makes "::" count as at least one zero
                    // group. So "1:2:3:4:5:6:7::" fills all 16 bytes, with a zero last group.
                    b += 2;
                    compress = b;
                    // A trailing "::" ends parsing, and the tail shift below then moves nothing.
                    if (afterDoubleColon == limit) {
                        break;
                    }
                    groupOffset = afterDoubleColon;
                } else {
                    // The first group needs no separator; each later group must be preceded by
                    // ':'. A '.' instead means the previous group was really the start of a dotted
                    // IPv4 tail.
                    if (b != 0) {
                        if (!StringPrefixMatcher.startsWithAt(input, ":", pos, false)) {
                            if (StringPrefixMatcher.startsWithAt(input, ".", pos, false)) {
                                // The last group is an embedded IPv4 address written into the final 4 bytes.
                                int addressOffset = b - 2;
                                int v4Index = addressOffset;
                                boolean v4Valid;
                                v4Loop:
                                while (true) {
                                    v4Fail:
                                    {
                                        // Success needs exactly four octets read up to the end of
                                        // the input. Checking v4Index against 16 stops any write
                                        // past the array.
                                        if (groupOffset < limit) {
                                            if (v4Index != 16) {
                                                // Every octet after the first must be preceded by a
                                                // dot.
                                                if (v4Index != addressOffset) {
                                                    if (input.charAt(groupOffset) != '.') {
                                                        break v4Fail;
                                                    }
                                                    groupOffset++;
                                                }
                                                int digitPos = groupOffset;
                                                int octet = 0;
                                                while (true) {
                                                    if (digitPos < limit) {
                                                        char c = input.charAt(digitPos);
                                                        if (Intrinsics.h(c, 48) >= 0 && Intrinsics.h(c, 57) <= 0) {
                                                            // A 0 followed by more digits fails, so "01" is
                                                            // rejected; values above 255 fail too.
                                                            if (octet == 0 && groupOffset != digitPos) {
                                                                break;
                                                            }
                                                            octet = octet * 10 + c - 48;
                                                            if (octet > 255) {
                                                                break;
                                                            }
                                                            digitPos++;
                                                            continue;
                                                        }
                                                    }
                                                    // A dot followed by no digit leaves an empty octet,
                                                    // which fails.
                                                    if (digitPos - groupOffset == 0) {
                                                        break;
                                                    }
                                                    address[v4Index] = (byte) octet;
                                                    v4Index++;
                                                    groupOffset = digitPos;
                                                    continue v4Loop;
                                                }
                                            }
                                        } else if (v4Index == addressOffset + 4) {
                                            v4Valid = true;
                                            break;
                                        }
                                    }
                                    v4Valid = false;
                                    break;
                                }
                                if (!v4Valid) {
                                    return null;
                                }
                                // Two bytes were rewound and four written, so b gains two net. The
                                // IPv4 tail must end the address, hence the break.
                                b += 2;
                                break;
                            }
                            return null;
                        }
                        pos++;
                    }
                    groupOffset = pos;
                }
                pos = groupOffset;
                int value = 0;
                // Reads characters until one is not a hex digit; a group longer than four digits
                // is rejected below.
                for (; pos < limit; pos++) {
                    int hexDigit = HexDigits.parseHexDigit(input.charAt(pos));
                    if (hexDigit == -1) {
                        break;
                    }
                    value = (value << 4) + hexDigit;
                }
                int groupLength = pos - groupOffset;
                // Empty groups fail, such as a lone leading ':' or a ':' at the end, as do groups
                // longer than four digits.
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                int next = b + 1;
                address[b] = (byte) ((value >>> 8) & 255);
                b = next + 1;
                address[next] = (byte) (value & 255);
            }
            // Fewer than 16 bytes is valid only when a "::" supplies the missing zeros.
            if (b != 16) {
                if (compress == -1) {
                    return null;
                }
                int movedLength = b - compress;
                // Moves everything written after the "::" to the end of the array, then zeroes the
                // gap between compress and the moved block.
                System.arraycopy(address, compress, address, 16 - movedLength, movedLength);
                Arrays.fill(address, compress, (16 - b) + compress, (byte) 0);
            }
            // getByAddress declares a checked UnknownHostException, which rethrow passes on
            // unchecked.
            return InetAddress.getByAddress(address);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Alternates characters, starting with first: "ace" and "bd" give "abcde". first must be as
     * long as second or exactly one longer, otherwise IllegalArgumentException is thrown.
     */
    public static String interleave(String first, String second) {
        if (first.length() - second.length() < 0 || first.length() - second.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            sb.append(first.charAt(i));
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Returns the canonical form of a host, or null when the host is invalid. Hosts containing a
     * colon are treated as IPv6, optionally in brackets, and re-printed from their bytes. Other
     * hosts are converted with IDN.toASCII, lower-cased in Locale.US and screened character by
     * character.
     */
    public static final String toCanonicalHost(String host) {
        boolean hasColon = StringSearch.contains(host, ":");
        int invalid = 1;
        int i = 0;
        String result = null;
        int longestRunOffset = -1;
        if (hasColon) {
            InetAddress address;
            if (StringPrefixMatcher.startsWith(host, "[", false) && StringPrefixMatcher.endsWith(host, "]", false)) {
                address = parseIpv6(host, 1, host.length() - 1);
            } else {
                address = parseIpv6(host, 0, host.length());
            }
            if (address != null) {
                byte[] bytes = address.getAddress();
                if (bytes.length == 16) {
                    // Find the longest run of zero groups, which is written as "::".
                    int longestRunLength = 0;
                    int runEnd;
                    // Scans two-byte groups. A run must cover at least two zero groups (4 bytes)
                    // to be collapsed, and because the comparison is strict the first of equally
                    // long runs wins.
                    for (int runStart = 0; runStart < bytes.length; runStart = runEnd + 2) {
                        for (runEnd = runStart; runEnd < 16 && bytes[runEnd] == 0 && bytes[runEnd + 1] == 0; runEnd += 2) {
                        }
                        int runLength = runEnd - runStart;
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = runStart;
                            longestRunLength = runLength;
                        }
                    }
                    TextBuffer buffer = new TextBuffer();
                    // Writes each group in hex separated by ':', replacing the chosen run with
                    // "::". The bytes of 1:0:0:0:0:0:0:2 give a run at offset 2 of length 12,
                    // printed as "1::2".
                    while (i < bytes.length) {
                        // The run writes one ':' and the next group adds its own, so a run at
                        // offset 0 gives "::1". A run that reaches the end needs the extra ':' to
                        // print "1::".
                        if (i == longestRunOffset) {
                            buffer.writeByte(58);
                            i += longestRunLength;
                            if (i == 16) {
                                buffer.writeByte(58);
                            }
                            continue;
                        }
                        if (i > 0) {
                            buffer.writeByte(58);
                        }
                        byte high = bytes[i];
                        byte[] sharedBytes = HexDigits.BYTES;
                        buffer.writeHex((high & 255) << 8 | bytes[i + 1] & 255);
                        i += 2;
                    }
                    return buffer.readText();
                }
                if (bytes.length != 4) {
                    throw new AssertionError("Invalid IPv6 address: '" + host + "'");
                }
                return address.getHostAddress();
            }
            return null;
        }
        try {
            // IDN.toASCII throws IllegalArgumentException for input it cannot convert; that
            // exception is caught and the host yields null.
            String ascii = IDN.toASCII(host);
            Locale locale = Locale.US;
            String lower = ascii.toLowerCase(locale);
            if (lower.length() == 0) {
                return null;
            }
            int length = lower.length();
            int index = 0;
            while (true) {
                if (index >= length) {
                    invalid = 0;
                    break;
                }
                char c = lower.charAt(index);
                // A character from the listed delimiter set rejects the whole host, as does
                // failing either comparison against 31 or 127.
                if (Intrinsics.h(c, 31) <= 0 || Intrinsics.h(c, 127) >= 0 || StringSearch.indexOf(" #%/:?@[\\]", c, 0, false, 6) != -1) {
                    break;
                }
                index++;
            }
            if (invalid != 0) {
                return result;
            }
            return lower;
        } catch (IllegalArgumentException e) {
        }
        return result;
    }

    public static List buildFrameList(byte[] header) {
        // Bytes 11 and 10 form a 16-bit value, high byte first. It is multiplied as a long, so it
        // cannot overflow, and then divided by 48000. Example: byte 10 = 0x38 and byte 11 = 0x01
        // give 312, and 312e9 / 48000 = 6500000. The header needs at least 12 bytes.
        long nanos = (((header[11] & 255) << 8) | (header[10] & 255)) * 1000000000L;
        // The list holds the header itself followed by two 8-byte arrays: the scaled value and the
        // constant 80000000.
        byte[][] entries = {header, toNativeBytes(nanos / 48000L), toNativeBytes(80000000L)};
        ArrayList list = new ArrayList(3);
        for (int i = 0; i < 3; i++) {
            list.add(entries[i]);
        }
        return list;
    }

    @Override
    public Object getDefaultConfig() {
        Flag flag = FlagRegistry.flag;
        // Reads the value from FlagSource.INSTANCE.get() on every call.
        return FlagSource.INSTANCE.get().value();
    }

    public static final TypeQualifier createTypeQualifier(NullabilityQualifier nullabilityQualifier, TypeQualifierKind typeQualifierKind, boolean flag, boolean definitelyNotNull) {
        // The third TypeQualifier argument is true only when definitelyNotNull is set and the
        // qualifier is NOT_NULL; flag always goes fourth.
        return (definitelyNotNull && nullabilityQualifier == NullabilityQualifier.NOT_NULL) ? new TypeQualifier(nullabilityQualifier, typeQualifierKind, true, flag) : new TypeQualifier(nullabilityQualifier, typeQualifierKind, false, flag);
    }

    /**
     * Unions the member-name sets of all elements. If any element returns null the whole result is
     * null, and an empty iterable gives an empty set.
     */
    public static final Set collectMemberSets(Iterable iterable) {
        HashSet result = new HashSet();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Set<MemberName> names = ((MemberScopeHolder) it.next()).getMemberNames();
            if (names == null) {
                return null;
            }
            CollectionHelpers.addAll(result, names);
        }
        return result;
    }

    public static final boolean hasEnhancedNullability(TypeRef type) {
        TypeSystemHolder typeSystem = TypeSystemHolder.INSTANCE;
        Intrinsics.f(type, "type");
        FqName fqName = AnnotationNames.ENHANCED_NULLABILITY_ANNOTATION;
        Intrinsics.e(fqName, "ENHANCED_NULLABILITY_ANNOTATION");
        // Checks the type for the enhanced-nullability annotation through CompositeAnnotation,
        // using the TypeSystemHolder singleton.
        return CompositeAnnotation.INSTANCE.hasAnnotation(typeSystem, type, fqName);
    }

    public static final NullabilityQualifier mergeNullability(Set set, NullabilityQualifier nullabilityQualifier, boolean pick) {
        NullabilityQualifier forceFlexibility = NullabilityQualifier.FORCE_FLEXIBILITY;
        // FORCE_FLEXIBILITY passes through unchanged. Otherwise NOT_NULL and NULLABLE are the
        // first and second candidates for selectNullability.
        return nullabilityQualifier == forceFlexibility ? forceFlexibility : (NullabilityQualifier) selectNullability(set, NullabilityQualifier.NOT_NULL, NullabilityQualifier.NULLABLE, nullabilityQualifier, pick);
    }

    /**
     * Example: 2147483648L casts to Integer.MIN_VALUE, which differs from the input, so it throws;
     * every value in int range comes back unchanged.
     */
    public static int toIntExact(long value) {
        int result = (int) value;
        if (result != value) {
            throw new IllegalArgumentException(StringFormatter.format("Out of range: %s", Long.valueOf(value)));
        }
        return result;
    }

    public static byte[] toNativeBytes(long value) {
        // Byte order follows the running platform, so the same value can give different arrays on
        // different hardware.
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array();
    }

    /**
     * Without pick, current joins the set when it is non-null, and IterableHelpers.pickSingle
     * chooses from the result. With pick, found is first if the set holds it, else second if held,
     * else null. The result is null when both Intrinsics.a checks hold; otherwise it is current if
     * non-null, else found.
     */
    public static final Object selectNullability(Set set, Object first, Object second, Object current, boolean pick) {
        if (!pick) {
            return IterableHelpers.pickSingle(current != null ? IterableHelpers.toSet(SetHelpers.plus(set, current)) : set);
        }
        Object found = set.contains(first) ? first : set.contains(second) ? second : null;
        return (Intrinsics.a(found, first) && Intrinsics.a(current, second)) ? null : current != null ? current : found;
    }

    @Override
    public Object getComponents(ComponentContainer container) {
        // Delegates to AnalyticsConnectorRegistrar's component lambda for the given container.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave without a throws
     * clause. The RuntimeException return type only lets callers write throw rethrow(th), since
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
