/*
 * Holds a PreferenceRepository and rejects null at construction with a Kotlin null-check
 * exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceHolder {
    public final PreferenceRepository preferenceRepository;

    public PreferenceHolder(PreferenceRepository preferenceRepository) {
        Intrinsics.checkNotNullParameter(preferenceRepository, "preferenceRepository");
        this.preferenceRepository = preferenceRepository;
    }
}
