/*
 * Holds a lite message whose one shared default instance is built and registered through
 * GeneratedMessageLite.o when the class loads. v answers numbered requests with that instance, a
 * new message, a builder, its message info or a constant byte.
 */
package unnamed;

/**
 * Generated lite message. Its field names are looked up reflectively and must not change.
 */
public final class DynamicMessageLite extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    private static final DynamicMessageLite zza;
    private long zzf;
    private int zzd;
    private String zze = "";

    static {
        zza = new DynamicMessageLite();
        GeneratedMessageLite.o(DynamicMessageLite.class, zza);
    }

    @Override
    public final Object v(int i) {
        // The argument is shifted down by one. So i = 1 gives byte 1, i = 3 the message info, i =
        // 4 a new message, i = 5 a builder and i = 6 the default instance; every other number
        // gives null.
        switch (i - 1) {
            default:
                return null;
            case 5:
                return zza;
            case 4:
                return new DynamicMessageLiteBuilder(null);
            case 3:
                return new DynamicMessageLite();
            case 2:
                return new RawMessageInfo(zza, "", new Object[]{"", "", ""});
            case 0:
                return (byte) 1;
        }
    }

    public static DynamicMessageLite getDefaultInstance() {
        return zza;
    }
}
