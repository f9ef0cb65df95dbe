/*
 * Gathers unrelated helpers in one object: chip selection for a search filter, array helpers,
 * reflective access to hidden View members, Kotlin reflection name mapping, a Crashlytics lookup
 * and a default-value supplier. The reflective helpers share lazily resolved state. A Method or
 * Field is looked up on first use, a resolved flag records that the attempt happened whether or
 * not it succeeded, and later calls either reuse the cached member or quietly do nothing.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.BoolRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt.computeInternalName
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.getFqNameSafe
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import org.koin.core.qualifier.StringQualifier as Qualifier
import com.sollevel.tvradio_gr.R
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

/**
 * Its reflection caches are plain vars shared by every caller of the object.
 */
object ViewUtils : DefaultValueProvider {

    fun Int.isNotMode3(): Boolean = this != 3

    /**
     * Set after the first setFrame lookup attempt, even a failed one, so the lookup is not
     * repeated.
     */
    private var setFrameResolved = false

    /**
     * Set after the first mViewFlags lookup attempt, even a failed one.
     */
    private var viewFlagsResolved = false

    /**
     * Stays null when getDeclaredMethod threw NoSuchMethodException.
     */
    private var setFrameMethod: Method? = null

    /**
     * Stays null when getDeclaredField threw NoSuchFieldException.
     */
    private var viewFlagsField: Field? = null

    /**
     * Checks the chip that matches a filter; a null filter leaves the current selection unchanged.
     */
    @JvmStatic
    fun ChipGroup.selectChipForFilter(filter: SearchQuery?) {
        if (filter == null) return

        // Popular maps to bPopular, Newest to bFavorites, any ByGenre or ByRegion value to bGenre
        // or bRegion, and every other filter falls back to bAll.
        val bindCategoryId = when (filter) {
            SearchQuery.Popular -> R.id.bPopular
            SearchQuery.Newest -> R.id.bFavorites
            is SearchQuery.ByGenre -> R.id.bGenre
            is SearchQuery.ByRegion -> R.id.bRegion
            else -> R.id.bAll
        }

        // ChipGroup.check marks the chip with this id as checked.
        check(bindCategoryId)
    }

    /**
     * Creates an array of nulls with the given size.
     *
     * @throws IllegalArgumentException if *size* parameter is negative.
     */
    fun newObjectArray(size: Int): Array<Any?> {
        require(size >= 0) { "capacity must be non-negative." }
        return arrayOfNulls(size)
    }

    /**
     * Sets the frame of [v] through the hidden View.setFrame method, which is looked up
     * by reflection only once.
     */
    fun internalSetFrame(
        v: View, left: Int, top: Int,
        right: Int, bottom: Int
    ) {
        // The lookup is attempted only on the first call; a failure is logged, and later calls
        // skip straight to the null check.
        if (!setFrameResolved) {
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE
                )
                // setFrame is not public, so access checks must be lifted before it can be
                // invoked.
                setFrameMethod!!.isAccessible = true
            } catch (nsme: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", nsme)
            }

            setFrameResolved = true
        }
        // When the lookup failed, the call does nothing.
        if (setFrameMethod != null) {
            try {
                setFrameMethod!!.invoke(v, left, top, right, bottom)
            } catch (ignored: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                // Rethrows whatever setFrame itself threw, unwrapped from
                // InvocationTargetException, as an unchecked exception.
                throw RuntimeException(e.cause)
            }

        }
    }

    /**
     * After the first attempt this returns immediately, and after a failed attempt viewFlagsField
     * stays null.
     */
    private fun fetchViewFlagsField() {
        if (viewFlagsResolved) {
            return
        }
        try {
            viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
            viewFlagsField!!.isAccessible = true
        } catch (e: NoSuchFieldException) {
            Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
        }

        viewFlagsResolved = true
    }

    /**
     * Replaces the visibility bits of the private View.mViewFlags field with [flag].
     */
    fun setVisibilityFlag(v: View, flag: Int) {
        // Only bits 2 and 3 are cleared, but flag is ORed in unmasked, so any bits in flag outside
        // the mask are set as well.
        var visibilityFlagsMask = 0xC
        fetchViewFlagsField()
        if (viewFlagsField != null) {
            try {
                val oldFlags = viewFlagsField!!.getInt(v)
                // Kotlin evaluates this left to right as (oldFlags and mask.inv()) or flag; for
                // example, oldFlags 0x5 and flag 0x8 give 0x1 or 0x8, which is 0x9.
                val newFlags = oldFlags and visibilityFlagsMask.inv() or flag
                viewFlagsField!!.setInt(v, newFlags)
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    /**
     * Builds the JVM signature "internalName.jvmDescriptor" of a member of [classDescriptor].
     *
     * @param classDescriptor class where the member belongs to
     * @param jvmDescriptor JVM descriptor of the member
     */
    fun getJvmSignature(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
        // Kotlin builtins with a Java counterpart are mapped to that Java class id and its
        // slash-separated internal name; other classes fall back to computeInternalName.
        val internalName = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(getFqNameSafe(classDescriptor).toUnsafe())
            ?.let { JvmClassName.byClassId(it).internalName }
            ?: computeInternalName(classDescriptor, TypeMappingConfigurationImpl.INSTANCE)
        return "$internalName.$jvmDescriptor"
    }

    /**
     * Passes the qualified name at index, together with the table's local-class flag for that
     * entry, to ClassIds.fromString.
     */
    fun NameResolver.getClassId(index: Int): ClassId =
        ClassIds.fromString(getQualifiedClassName(index), isLocalClassName(index))

    /**
     * guessByFirstCharacter makes a special name when the string starts with '<' and an ordinary
     * identifier otherwise.
     */
    fun NameResolver.getName(index: Int): Name =
        Name.guessByFirstCharacter(getString(index))

    /**
     * Tells whether [e] is, or extends, the IntelliJ ProcessCanceledException.
     */
    fun isProcessCanceledException(e: Throwable): Boolean {
        // Walks the class and every superclass and compares canonical names as strings, so the
        // IntelliJ class does not have to be loadable.
        var klass: Class<*>? = e.javaClass
        while (klass != null) {
            // Anonymous and local classes have a null canonical name, so they never match.
            if (klass.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
                return true
            }
            klass = klass.superclass
        }
        return false
    }

    /**
     * Wraps the string as a Koin string qualifier for named lookups.
     */
    fun wrapString(string: String): Qualifier = Qualifier(string)

    /**
     * Clears an array element at [index].
     */
    inline fun <T> Array<T?>.clearElement(index: Int) {
        this[index] = null
    }

    /**
     * Clears a range of array elements from [fromIndex] (inclusive) to [toIndex] (exclusive).
     */
    fun <T> Array<T?>.clearRange(fromIndex: Int, toIndex: Int) {
        // When fromIndex is at least toIndex nothing is cleared; an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        for (i in fromIndex until toIndex) {
            this[i] = null
        }
    }

    /**
     * Truncates when newSize is smaller, pads with nulls when it is larger, and throws on a
     * negative size.
     */
    fun Array<Any?>.copyOfArray(newSize: Int) = copyOf(newSize)

    /**
     * Reads the component from the default Firebase app; if the component is absent,
     * requireNonNull throws a NullPointerException carrying this message.
     */
    fun getCrashlytics(): FirebaseCrashlytics = Objects.requireNonNull(
        FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java),
        "FirebaseCrashlytics component is not present."
    )

    override fun getDefaultValue(): Any? {
        // The instance is read and discarded, so FlagDefaults is initialized before the supplier
        // is queried.
        FlagDefaults.instance
        // The default is whatever the current supplier yields at call time, not a cached value.
        return FlagHolder.supplier.get().value()
    }

}
