/*
 * Navigation arguments for a radio player screen, carrying one radio id that defaults to -1.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class RadioPlayerArgs implements NavArgs {
    public final int radioId;

    public RadioPlayerArgs() {
        this.radioId = -1;
    }

    public RadioPlayerArgs(int radioId) {
        this.radioId = radioId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioPlayerArgs)) {
            return false;
        }
        return this.radioId == ((RadioPlayerArgs) obj).radioId;
    }

    public final int hashCode() {
        // The id alone serves as the hash, which matches equals comparing only the id.
        return this.radioId;
    }

    public final String toString() {
        // The text uses the label RadioPlayerFragmentArgs, not the class name.
        StringBuilder builder = StringBuilderFactoryKt.createBuilder("RadioPlayerFragmentArgs(radioId=");
        builder.append(this.radioId);
        builder.append(')');
        return builder.toString();
    }

    public static final RadioPlayerArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The bundle's class loader is set before any value is read from it.
        bundle.setClassLoader(RadioPlayerArgs.class.getClassLoader());
        // A bundle without "radioId" yields -1, the same as the no-argument constructor.
        return new RadioPlayerArgs(bundle.containsKey("radioId") ? bundle.getInt("radioId") : -1);
    }
}
