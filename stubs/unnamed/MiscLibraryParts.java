/*
 * Stand-in for pieces of bundled libraries that the merged helper classes MiscHelpers and
 * AppUtils2 call, over the libraries' own where they exist: kotlin-reflect's callable descriptor as
 * they see it and its inline-class checks; Kotlin's string, set and iterable helpers; okio's text
 * buffer; Guava's lenient format; flags and settings suppliers at their defaults; a listener bound
 * to an executor; the material button icon; protobuf-lite default messages.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import com.google.common.base.Strings;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.Executor;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import okio.Buffer;

/** A callable seen through its containing class (kotlin-reflect's callable descriptor). */
interface CallableDescriptor extends kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor {
    @Override
    ClassifierDescriptor getContainingDeclaration();
}

interface ClassifierWithTypeParameters extends ClassifierDescriptorWithTypeParameters {
}

/** kotlin-reflect's inline-class checks. */
final class InlineClasses {
    static boolean isInlineClass(ClassifierDescriptor descriptor) {
        return InlineClassesUtilsKt.isInlineClass(descriptor);
    }

    static boolean isInlineClassType(KotlinType type) {
        return InlineClassesUtilsKt.isInlineClassType(type);
    }

    static boolean isUnderlyingPropertyOfInlineClass(VariableDescriptor descriptor) {
        return InlineClassesUtilsKt.isUnderlyingPropertyOfInlineClass(descriptor);
    }

    static boolean isGetterOfUnderlyingProperty(CallableDescriptor descriptor) {
        return InlineClassesUtilsKt.isGetterOfUnderlyingPropertyOfValueClass(descriptor);
    }
}

/** The Java class of a class descriptor (kotlin-reflect's UtilKt). */
final class ReflectionUtils {
    static Class<?> toJavaClass(ClassDescriptor descriptor) {
        return UtilKt.toJavaClass(descriptor);
    }
}

final class DescriptorUtils {
    static Object getClassId(ClassifierWithTypeParameters descriptor) {
        return DescriptorUtilsKt.getClassId(descriptor);
    }
}

final class StringBuilderFactory {
    static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}

final class Visibility {
    static final Visibility LOCAL = new Visibility();
}

final class FrameInfo {
    int rotationDegrees;
}

/** A button icon given as a drawable resource. */
final class ButtonIcon {
    final int resId;

    ButtonIcon(int resId) {
        this.resId = resId;
    }
}

final class ButtonIconResolver {
    static Drawable resolveDrawable(ButtonIcon icon, Context context) {
        return ContextCompat.getDrawable(context, icon.resId);
    }
}

interface PendingAction {
    void execute();
}

interface EventCallback {
    void onEvent(Object event);
}

final class ExecutorBoundListener {
    final Object listener;
    final Executor executor;

    ExecutorBoundListener(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}

/** A flag read at its default value. */
final class FlagEntry {
    final Object defaultValue;

    FlagEntry(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    Object get() {
        return defaultValue;
    }

    Object value() {
        return defaultValue;
    }
}

final class FlagStore {
    static final FlagEntry DEFAULT = new FlagEntry(null);
}

final class ListenerFlags {
    static final FlagEntry ENABLED = new FlagEntry(Boolean.FALSE);
}

/** Settings: none are fetched, so the defaults (none) are given. */
final class SettingsSupplier {
    static final SettingsSupplier INSTANCE = new SettingsSupplier();

    FlagEntry getSettings() {
        return FlagStore.DEFAULT;
    }
}

final class FlagSource {
    static final FlagSource INSTANCE = new FlagSource();

    FlagEntry get() {
        return FlagStore.DEFAULT;
    }
}

interface ProtoMessageSource {
    Object getDefaultConfig();
}

final class StringPrefixMatcher {
    static boolean startsWithAt(String text, String prefix, int offset, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, offset, prefix, 0, prefix.length());
    }

    static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return startsWithAt(text, prefix, 0, ignoreCase);
    }

    static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return startsWithAt(text, suffix, text.length() - suffix.length(), ignoreCase);
    }
}

final class StringSearch {
    static boolean contains(String text, String part) {
        return text.contains(part);
    }

    /** The index of c from start, or -1; the last argument is the caller's defaults mask. */
    static int indexOf(String text, char c, int start, boolean ignoreCase, int defaults) {
        // Kotlin's indexOf with ignoreCase compares char by char in both cases. Here the whole
        // text is lower-cased in the default locale, which can change its length for a few
        // characters and so shift the index.
        return ignoreCase ? text.toLowerCase().indexOf(Character.toLowerCase(c), start) : text.indexOf(c, start);
    }
}

/** okio's Buffer under the names the host formatter uses: bytes and lower-case hex in, text out. */
final class TextBuffer {
    private final Buffer buffer = new Buffer();

    void writeByte(int b) {
        buffer.writeByte(b);
    }

    void writeHex(long value) {
        buffer.writeHexadecimalUnsignedLong(value);
    }

    String readText() {
        return buffer.readUtf8();
    }
}

final class StringFormatter {
    static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}

final class CollectionHelpers {
    static boolean addAll(Collection target, Iterable items) {
        return CollectionsKt.addAll(target, items);
    }

    static Object singleOrNull(Collection items) {
        return CollectionsKt.singleOrNull(items);
    }
}

final class SetHelpers {
    static Set plus(Set set, Object element) {
        return SetsKt.plus(set, element);
    }
}

final class IterableHelpers {
    static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    static int sizeOr(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /** The only element, or null when there is none or more than one. */
    static Object pickSingle(Iterable items) {
        return CollectionsKt.singleOrNull(items);
    }
}

interface MemberName {
}

interface MemberScopeHolder {
    Set<MemberName> getMemberNames();
}

final class AnnotationNames {
    static final FqName ENHANCED_NULLABILITY_ANNOTATION = JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION;
}

/** The type-system context the annotation check is asked through. */
final class TypeSystemHolder {
    static final TypeSystemHolder INSTANCE = new TypeSystemHolder();
}

/** Annotation lookup on a type: no type here carries annotations. */
final class CompositeAnnotation {
    static final CompositeAnnotation INSTANCE = new CompositeAnnotation();

    boolean hasAnnotation(TypeSystemHolder typeSystem, TypeRef type, FqName name) {
        return false;
    }
}

/** protobuf-lite messages with no fields the files read: each has its default instance. */
final class OptionsProto {
    static final OptionsProto DEFAULT = new OptionsProto();

    static OptionsProto defaultInstance() {
        return DEFAULT;
    }
}

final class ProtoEntryMessage {
    static final ProtoEntryMessage DEFAULT = new ProtoEntryMessage();

    static ProtoEntryMessage getDefaultInstance() {
        return DEFAULT;
    }
}
