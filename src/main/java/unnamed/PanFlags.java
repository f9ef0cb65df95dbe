/*
 * Holds one shared Flag created under the experiment-ID key with a default value.
 */
package unnamed;

public final class PanFlags {
    public static final Flag EXPERIMENT_ID_FLAG = Flag.create("gads:pan:experiment_id", "");
}
