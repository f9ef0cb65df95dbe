/*
 * Gathers static helpers next to three small callback implementations. Most helpers support Kotlin
 * reflection on inline classes: getUnboxType picks a callable's receiver type, getClassOf and
 * getJavaClass turn a type into a Java class only when it is an inline class, and invokeUnboxed
 * and wrapIfNeeded build on that to call unbox-impl or wrap a caller. The rest map request
 * exceptions to Kotlin failure results and handle spans, button icons, appending values and simple
 * checks.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.sollevel.network.model.NetworkErrorResponse;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonEncodingException;
import com.squareup.moshi.JsonReader;
import com.sollevel.tvradio_gr.R;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.HttpException;
import retrofit2.Response;

public class AppUtils2 implements TaskContinuation, ComponentProvider, EventCallback {
    public static final AppUtils2 defaultInstance = new AppUtils2();
    public static final ValueHolder emptyHolder = new ValueHolder(0);
    public static final AppUtils2 secondaryInstance = new AppUtils2();
    public static AppUtils2 cachedInstance;

    /**
     * Wraps the caller in InlineClassAwareCaller when any check hits, tried in order: the
     * descriptor is the getter of an inline class's underlying property, a value parameter has an
     * inline class type, the return type is one, or, for callers other than BoundCaller, the
     * receiver type from getUnboxType is one. Otherwise the same caller is returned.
     */
    public static final Caller wrapIfNeeded(Caller caller, CallableDescriptor descriptor, boolean isDefault) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        boolean needsWrapper = InlineClasses.isGetterOfUnderlyingProperty(descriptor);
        if (!needsWrapper) {
            List<ValueParameterDescriptor> valueParameters = descriptor.getValueParameters();
            Intrinsics.checkNotNullExpressionValue(valueParameters, "descriptor.valueParameters");
            if (!valueParameters.isEmpty()) {
                Iterator<ValueParameterDescriptor> iterator = valueParameters.iterator();
                while (iterator.hasNext()) {
                    KotlinType parameterType = iterator.next().getType();
                    Intrinsics.checkNotNullExpressionValue(parameterType, "it.type");
                    if (InlineClasses.isInlineClassType(parameterType)) {
                        needsWrapper = true;
                        break;
                    }
                }
            }
        }
        if (!needsWrapper) {
            KotlinType type = descriptor.getReturnType();
            if (type == null || !InlineClasses.isInlineClassType(type)) {
                needsWrapper = false;
            } else {
                needsWrapper = true;
            }
        }
        if (!needsWrapper) {
            if (caller instanceof BoundCaller) {
                needsWrapper = false;
            } else {
                KotlinType unboxType = getUnboxType(descriptor);
                if (unboxType == null || !InlineClasses.isInlineClassType(unboxType)) {
                    needsWrapper = false;
                } else {
                    needsWrapper = true;
                }
            }
        }
        return needsWrapper ? new InlineClassAwareCaller(descriptor, caller, isDefault) : caller;
    }

    /**
     * Unboxes a receiver by reflectively calling unbox-impl on its inline class. The value passes
     * through unchanged for the underlying property itself, when there is no receiver type, or
     * when that type is not an inline class. Exceptions leave via rethrowUnchecked, so an
     * InvocationTargetException from invoke surfaces as is, not unwrapped.
     */
    public static final Object invokeUnboxed(Object value, CallableDescriptor descriptor) {
        try {
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            if (!(descriptor instanceof PropertyDescriptor) || !InlineClasses.isUnderlyingPropertyOfInlineClass((VariableDescriptor) descriptor)) {
                KotlinType unboxType = getUnboxType(descriptor);
                Class classOf = unboxType != null ? getClassOf(unboxType) : null;
                if (classOf == null) {
                    return value;
                }
                return findUnboxMethod(classOf, descriptor).invoke(value);
            }
            return value;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The extension receiver wins; with only a dispatch receiver, constructors use its type and
     * other callables use their containing class's default type. Null when there is no receiver or
     * the container is not a class.
     */
    public static final KotlinType getUnboxType(CallableDescriptor descriptor) {
        ReceiverParameterDescriptor extensionReceiver = descriptor.getExtensionReceiverParameter();
        ReceiverParameterDescriptor dispatchReceiver = descriptor.getDispatchReceiverParameter();
        if (extensionReceiver != null) {
            return extensionReceiver.getType();
        }
        if (dispatchReceiver != null) {
            if (descriptor instanceof ConstructorDescriptor) {
                return dispatchReceiver.getType();
            }
            ClassifierDescriptor container = descriptor.getContainingDeclaration();
            ClassDescriptor classDescriptor = null;
            if (container instanceof ClassDescriptor) {
                classDescriptor = (ClassDescriptor) container;
            }
            if (classDescriptor != null) {
                return classDescriptor.getDefaultType();
            }
        }
        return null;
    }

    /**
     * getDeclaredMethod finds only a no-argument unbox-impl declared on cls itself, not one
     * inherited; absence becomes an internal error naming the class and descriptor.
     */
    public static final Method findUnboxMethod(Class<?> cls, CallableDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        try {
            Method declaredMethod = cls.getDeclaredMethod("unbox-impl");
            Intrinsics.checkNotNullExpressionValue(declaredMethod, "{\n        getDeclaredMet\u2026LINE_CLASS_MEMBERS)\n    }");
            return declaredMethod;
        } catch (NoSuchMethodException e) {
            throw new KotlinReflectionInternalError("No unbox method found in inline class: " + cls + " (calling " + descriptor + ')');
        }
    }

    /**
     * Check order matters: SocketTimeoutException and Moshi's JsonEncodingException are
     * IOException subclasses, so testing IOException first would report them as
     * NoNetworkException. Unmatched throwables become UnexpectedErrorException with their message,
     * possibly null.
     */
    public static final Object toErrorResult(Throwable th) {
        if (th instanceof SocketTimeoutException) {
            return ResultKt.createFailure(new RequestTimeoutException());
        }
        if ((th instanceof JsonEncodingException) || (th instanceof JsonDataException)) {
            return ResultKt.createFailure(new ResponseParseException());
        }
        if (th instanceof IOException) {
            return ResultKt.createFailure(new NoNetworkException());
        }
        // The error body is parsed as NetworkErrorResponse JSON; a missing response, body or
        // source leaves response null.
        if (th instanceof HttpException) {
            HttpException httpError = (HttpException) th;
            JsonAdapter<NetworkErrorResponse> adapter = ErrorResponseParser.ADAPTER;
            NetworkErrorResponse response = null;
            try {
                Response<?> httpResponse = httpError.response();
                if (httpResponse != null) {
                    ResponseBody errorBody = httpResponse.errorBody();
                    if (errorBody != null) {
                        BufferedSource source = errorBody.source();
                        if (source != null) {
                            JsonAdapter<NetworkErrorResponse> errorAdapter = ErrorResponseParser.ADAPTER;
                            Objects.requireNonNull(errorAdapter);
                            response = errorAdapter.fromJson(JsonReader.of(source));
                        }
                    }
                }
            } catch (Exception e) {
                // An unreadable error body falls back to the default message
            }
            String str;
            // Used when nothing parsed or the parsed error text is null; a body that is not JSON
            // throws inside the try and lands here too.
            if (response == null || (str = response.getError()) == null) {
                str = "Unknown Server Error";
            }
            return ResultKt.createFailure(new ApiErrorException(str));
        }
        String message = th.getMessage();
        return ResultKt.createFailure(new UnexpectedErrorException(message));
    }

    /**
     * Returns a class only for inline class descriptors; any other classifier gives null, which
     * invokeUnboxed reads as nothing to unbox. An inline class whose Java class cannot be found is
     * an internal error citing its name and classId.
     */
    public static final Class<?> getJavaClass(ClassifierDescriptor descriptor) {
        if (descriptor instanceof ClassDescriptor) {
            ClassDescriptor classDescriptor = (ClassDescriptor) descriptor;
            if (InlineClasses.isInlineClass(descriptor)) {
                Class<?> javaClass = ReflectionUtils.toJavaClass(classDescriptor);
                if (javaClass != null) {
                    return javaClass;
                }
                StringBuilder message = StringBuilderFactory.create("Class object for the class ");
                message.append(classDescriptor.getName());
                message.append(" cannot be found (classId=");
                message.append(DescriptorUtils.getClassId((ClassifierWithTypeParameters) descriptor));
                message.append(')');
                throw new KotlinReflectionInternalError(message.toString());
            }
        }
        return null;
    }

    @Override
    public Object then(Task task) {
        return null;
    }

    /**
     * Reads settings through SettingsSupplier.INSTANCE on every call; nothing is cached here.
     */
    @Override
    public Object resolveSettings() {
        FlagEntry flag = FlagStore.DEFAULT;
        return SettingsSupplier.INSTANCE.getSettings().get();
    }

    /**
     * One-element set pairing the listener with its executor while ListenerFlags.ENABLED is true,
     * otherwise empty; both results are immutable.
     */
    public static final Set singletonSet(Object listener, Executor executor) {
        if (((Boolean) ListenerFlags.ENABLED.get()).booleanValue()) {
            return Collections.singleton(new ExecutorBoundListener(listener, executor));
        }
        return Collections.emptySet();
    }

    /**
     * Replaces instead of stacking: spans of the same class covering exactly start to end with
     * flags 33 are removed first. Others of that class stay, so for range 2 to 5 one at 2 to 6
     * survives.
     */
    public static void setUniqueSpan(Spannable spannable, Object span, int start, int end) {
        for (Object existing : spannable.getSpans(start, end, span.getClass())) {
            if (spannable.getSpanStart(existing) == start && spannable.getSpanEnd(existing) == end && spannable.getSpanFlags(existing) == 33) {
                spannable.removeSpan(existing);
            }
        }
        spannable.setSpan(span, start, end, 33);
    }

    /**
     * Calls execute on the argument, which must be a PendingAction or a ClassCastException
     * follows.
     */
    @Override
    public void onEvent(Object obj) {
        ((PendingAction) obj).execute();
    }

    /**
     * A transform, when given, decides the text and must return a CharSequence. Otherwise a
     * Character goes in as one char, other non-CharSequence values go through String.valueOf, and
     * a CharSequence or null goes in directly, where Appendable writes null as the text null. For
     * example, 42 appends 42.
     */
    public static final void appendValue(Appendable appendable, Object value, Function1 transform) throws IOException {
        Intrinsics.checkNotNullParameter(appendable, "<this>");
        CharSequence charSequence;
        if (transform != null) {
            charSequence = (CharSequence) transform.invoke(value);
        } else if (value != null ? !(value instanceof CharSequence) : false) {
            if (value instanceof Character) {
                appendable.append(((Character) value).charValue());
                return;
            } else {
                charSequence = String.valueOf(value);
            }
        } else {
            charSequence = (CharSequence) value;
        }
        appendable.append(charSequence);
    }

    public static final boolean isLocalVisibility(Visibility visibility) {
        return Intrinsics.areEqual(visibility, Visibility.LOCAL);
    }

    /**
     * Goes through the type constructor's declared classifier, so a non-inline type yields null.
     */
    public static final Class<?> getClassOf(KotlinType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        return getJavaClass(type.getConstructor().getDeclarationDescriptor());
    }

    /**
     * Only exactly 90 or 270 count; 0, 180, -90 and 450 are all treated as not rotated.
     */
    public static final boolean isRotated(FrameInfo frameInfo) {
        return frameInfo.rotationDegrees == 90 || frameInfo.rotationDegrees == 270;
    }

    /**
     * A null icon leaves the current icon in place; otherwise the drawable is resolved with the
     * button's own context.
     */
    public static final void setButtonIcon(MaterialButton materialButton, ButtonIcon icon) {
        Intrinsics.checkNotNullParameter(materialButton, "<this>");
        if (icon != null) {
            Context context = materialButton.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            materialButton.setIcon(ButtonIconResolver.resolveDrawable(icon, context));
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the throwable, checked or not, is thrown unchanged;
        // the RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
