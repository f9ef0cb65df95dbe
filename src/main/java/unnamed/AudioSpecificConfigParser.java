/*
 * Parses an AAC AudioSpecificConfig bit stream into sample rate, channel count and a codec string.
 * The object type and sampling frequency come first, then the channel configuration. For SBR/PS
 * types 5 and 29, an extension sample rate replaces the first one and a second object type is
 * read. When maxChannelCountKnown is set, the following GA-specific fields are validated or
 * skipped. Finally the channel configuration is mapped through a table.
 */
package unnamed;

import android.util.Log;

public final class AudioSpecificConfigParser {
    /**
     * Sample rates indexed by the 4-bit frequency index, entries 0 through 12.
     */
    public static final int[] SAMPLING_FREQUENCIES;

    /**
     * Channel counts indexed by the 4-bit channel configuration; -1 marks values this parser
     * rejects.
     */
    public static final int[] CHANNEL_CONFIGURATIONS;

    public static AudioConfig parse(byte[] audioSpecificConfig) throws MediaParseException {
        BitReader bitArray = new BitReader(audioSpecificConfig, audioSpecificConfig.length);
        // Passing false skips the object-type-specific checks, so any object type is accepted
        // here.
        return parseConfig(bitArray, false);
    }

    public static AudioConfig parseConfig(BitReader data, boolean maxChannelCountKnown) throws MediaParseException {
        int sampleRate;
        int channelConfiguration;
        int audioObjectType = data.readBits(5);
        // Escape value: 31 followed by 6 bits of 3 gives object type 35.
        if (audioObjectType == 31) {
            audioObjectType = 32 + data.readBits(6);
        }
        sampleRate = readSamplingFrequency(data);
        channelConfiguration = data.readBits(4);
        // The codec string uses the first object type, before any replacement by the SBR/PS branch
        // below.
        String codecs = TextConcat.append("", audioObjectType);
        if (audioObjectType == 5 || audioObjectType == 29) {
            // The extension sample rate overwrites the one read above.
            sampleRate = readSamplingFrequency(data);
            audioObjectType = data.readBits(5);
            if (audioObjectType == 31) {
                audioObjectType = 32 + data.readBits(6);
            }
            // Only object type 22 carries its own channel configuration here.
            if (audioObjectType == 22) {
                channelConfiguration = data.readBits(4);
            }
        }
        if (maxChannelCountKnown) {
            switch (audioObjectType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    // A set bit is only logged; parsing continues.
                    if (data.readBit()) {
                        Log.w("", "Unexpected frameLengthFlag = 1");
                    }
                    // A set bit is followed by 14 bits that are skipped.
                    if (data.readBit()) {
                        data.skipBits(14);
                    }
                    boolean dependsOnCoreCoder = data.readBit();
                    // Configuration 0 is rejected with an unchecked exception, not
                    // MediaParseException.
                    if (channelConfiguration == 0) {
                        throw new UnsupportedOperationException();
                    }
                    int epConfig = audioObjectType;
                    // Types 6 and 20 carry 3 extra bits that are skipped.
                    switch (audioObjectType) {
                        case 6:
                        case 20:
                            data.skipBits(3);
                            break;
                    }
                    // When the third flag bit is set, type 22 skips 16 bits, types 17, 19, 20 and
                    // 23 skip 3, and every type then skips 1 more.
                    if (dependsOnCoreCoder) {
                        if (audioObjectType == 22) {
                            data.skipBits(16);
                        }
                        switch (audioObjectType) {
                            case 17:
                            case 19:
                            case 20:
                            case 23:
                                data.skipBits(3);
                        }
                        data.skipBits(1);
                    }
                    switch (epConfig) {
                        case 17:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                            int epConfig1 = data.readBits(2);
                            // Of the 2-bit values, only 0 and 1 are accepted.
                            if (epConfig1 == 2 || epConfig1 == 3) {
                                throw MediaParseException.forUnsupported("Unsupported epConfig: " + epConfig1);
                            }
                            break;
                    }
                    break;
                default:
                    // Reached only with maxChannelCountKnown, for types outside the list above.
                    throw MediaParseException.forUnsupported("Unsupported audio object type: " + audioObjectType);
            }
        }

        // The index comes from 4 bits, so it always fits the 16-entry table; for example, 7 maps
        // to 8 channels and 8 maps to -1.
        int channelCount = CHANNEL_CONFIGURATIONS[channelConfiguration];
        if (channelCount == -1) {
            throw MediaParseException.forMalformed(null, null);
        }

        return new AudioConfig(sampleRate, channelCount, codecs);
    }

    public static int readSamplingFrequency(BitReader data) throws MediaParseException {
        int samplingFrequency;
        // Index 15 means an explicit 24-bit rate follows; 13 and 14 are rejected; index 4 yields
        // 44100.
        int frequencyIndex = data.readBits(4);
        if (frequencyIndex == 15) {
            samplingFrequency = data.readBits(24);
        } else if (frequencyIndex < 13) {
            samplingFrequency = SAMPLING_FREQUENCIES[frequencyIndex];
        } else {
            throw MediaParseException.forMalformed(null, null);
        }
        return samplingFrequency;
    }

    static {
        SAMPLING_FREQUENCIES = new int[] {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        CHANNEL_CONFIGURATIONS = new int[] {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
    }
}
