/*
 * Stand-in for Google Play services basement/base, which is not served here: the safe-parcel
 * reader and writer, binder proxies and stubs, object wrappers, parcelable holders, the API
 * client's connection pieces and argument checks, under the names the library files call.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Reads the safe-parcel layout: a header of field id (low 16 bits) and size, then the value. */
class SafeParcelReader {
    static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) : parcel.readInt();
    }

    /**
     * Unlike the library's reader, this one neither checks that the header carries the
     * object-header field id nor that the computed end lies inside the parcel. A malformed parcel
     * is read on here, where the library rejects it with a ParseException.
     */
    static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        return parcel.dataPosition() + size;
    }

    static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    static void ensureAtEnd(Parcel parcel, int end) {
        // This stub throws IllegalStateException; the library throws its own ParseException, a
        // RuntimeException, with the same message.
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    static int readInt(Parcel parcel, int header) {
        // The size is read only to step past it; the library's readInt also requires it to be 4
        // (and readLong 8) and throws a ParseException when it is not.
        readSize(parcel, header);
        return parcel.readInt();
    }

    static long readLong(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readLong();
    }

    static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    static String createString(Parcel parcel, int header) {
        // A field of size 0 is still read here; the library's createString, createIntArray,
        // createBundle, readIBinder and createParcelable return null for size 0 without touching
        // the parcel.
        int end = readSize(parcel, header) + parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    static int[] createIntArray(Parcel parcel, int header) {
        int end = readSize(parcel, header) + parcel.dataPosition();
        int[] value = parcel.createIntArray();
        parcel.setDataPosition(end);
        return value;
    }

    static Bundle createBundle(Parcel parcel, int header) {
        int end = readSize(parcel, header) + parcel.dataPosition();
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(end);
        return value;
    }

    static IBinder readIBinder(Parcel parcel, int header) {
        int end = readSize(parcel, header) + parcel.dataPosition();
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(end);
        return value;
    }

    static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = readSize(parcel, header) + parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(end);
        return value;
    }
}

/** The reader under its other names. */
class ParcelReader extends SafeParcelReader {
    static int validateHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    static void skipField(Parcel parcel, int header) {
        skipUnknownField(parcel, header);
    }

    static IBinder readBinder(Parcel parcel, int header) {
        return readIBinder(parcel, header);
    }
}

/** Writes the safe-parcel layout the reader above reads. */
class ParcelWriter {
    static int beginObjectHeader(Parcel parcel, int id) {
        // This one method serves both whole objects and variable-size fields. The library's
        // beginObjectHeader takes no id and always writes its fixed object-header id, which its
        // reader then checks.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    static int beginHeader(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    static void finishHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    static void writeIBinder(Parcel parcel, int id, IBinder value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(value);
        finishObjectHeader(parcel, start);
    }

    static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }
}

/** A parcelable written in the safe-parcel layout. */
abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

abstract class ParcelableBase extends AbstractSafeParcelable {
}

/** Parcel helpers for binder calls: a null value is written as a 0 flag. */
class ParcelUtils {
    static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new android.os.BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}

class ParcelHelper extends ParcelUtils {
    static final ClassLoader CLASS_LOADER = ParcelHelper.class.getClassLoader();
}

class BinderParcels extends ParcelUtils {
    static void checkEnd(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }
}

/** The client side of a binder interface: writes the descriptor, then calls the remote. */
class BinderProxy implements IInterface {
    final IBinder remote;
    final String descriptor;

    BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    final Parcel obtainData() {
        return obtainParcel();
    }

    /** Calls the remote and returns its reply, the request recycled. */
    final Parcel callRemote(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            // A binder failure leaves here as an unchecked RuntimeException. The library's proxy
            // declares RemoteException and passes it on unchanged.
            reply.recycle();
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }

    final void transact(int code, Parcel data) {
        callRemote(code, data).recycle();
    }

    final void transactOneway(int code, Parcel data) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}

class RemoteProxy extends BinderProxy {
    RemoteProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

class RemoteProxyBase extends BinderProxy {
    RemoteProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    final Parcel newRequest() {
        return obtainParcel();
    }

    final Parcel transactForReply(int code, Parcel data) {
        return callRemote(code, data);
    }

    final void transactNoReply(int code, Parcel data) {
        transact(code, data);
    }
}

/** The service side of a binder interface: checks the descriptor, then hands the call on. */
abstract class BaseStub extends Binder implements IInterface {
    BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    abstract boolean onTransact(int code, Parcel data, Parcel reply);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.FIRST_CALL_TRANSACTION - 1 && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Codes above LAST_CALL_TRANSACTION reach the subclass here before Binder's own handling,
        // and the subclass gets no flags. The library's stub offers those codes to Binder first
        // and hands only call codes on.
        return onTransact(code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}

abstract class BinderStub extends BaseStub {
    BinderStub(String descriptor) {
        super(descriptor);
    }
}

/** A wrapped object that can cross a binder. */
interface IObjectWrapper extends IInterface {
}

interface DynamicWrapper extends IObjectWrapper {
}

interface WrappedObject extends IObjectWrapper {
}

/** Wraps a local object; unwrapping gives it back. */
class ObjectWrapper<T> extends Binder implements DynamicWrapper, WrappedObject {
    final T wrapped;

    /**
     * No interface descriptor is attached, so Stub.asInterface finds no local interface on one of
     * these and wraps it in a RemoteWrapper. The library's ObjectWrapper is an IObjectWrapper
     * stub, so asInterface hands it back itself.
     */
    ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    static Object unwrap(IObjectWrapper wrapper) {
        // Anything but an ObjectWrapper unwraps to null here. The library's unwrap also reaches
        // into other local binders through their single declared field, and throws
        // IllegalArgumentException when it cannot.
        return wrapper instanceof ObjectWrapper ? ((ObjectWrapper<?>) wrapper).wrapped : null;
    }

    static final class Stub {
        static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return local instanceof IObjectWrapper ? (IObjectWrapper) local : new RemoteWrapper(binder);
        }
    }

    static final class RemoteWrapper extends BinderProxy implements DynamicWrapper {
        RemoteWrapper(IBinder binder) {
            super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
}

class BinderObjectWrapper<T> extends ObjectWrapper<T> {
    BinderObjectWrapper(T wrapped) {
        super(wrapped);
    }
}

class ObjectHolder<T> extends ObjectWrapper<T> {
    ObjectHolder(T wrapped) {
        super(wrapped);
    }
}

final class ArgumentChecks {
    static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}

/** Makes the thread pools the API client runs on. */
final class ExecutorFactory {
    static final ExecutorFactory INSTANCE = new ExecutorFactory();

    ExecutorService newPool(int threads, ThreadFactory factory) {
        return Executors.newFixedThreadPool(threads, factory);
    }
}

/** Names its threads after the pool. */
final class NamedThreadFactory implements ThreadFactory {
    final String name;

    NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}

/** Parcelable holders. */
final class ClientTag {
    static final Parcelable.Creator<ClientTag> CREATOR = new Parcelable.Creator<ClientTag>() {
        @Override
        public ClientTag createFromParcel(Parcel parcel) {
            return new ClientTag(parcel.readString());
        }

        @Override
        public ClientTag[] newArray(int size) {
            return new ClientTag[size];
        }
    };
    final String tag;

    ClientTag(String tag) {
        this.tag = tag;
    }
}

final class ClientSettings {
    final ClientTag clientTag;
    final boolean flag2;
    final boolean flag3;
    final int[] array4;
    final int value5;
    final int[] array6;

    ClientSettings(ClientTag clientTag, boolean flag2, boolean flag3, int[] array4, int value5, int[] array6) {
        this.clientTag = clientTag;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.array4 = array4;
        this.value5 = value5;
        this.array6 = array6;
    }
}

final class ConnectionInfo {
    final boolean flag;
    final IBinder remoteContext;
    final IBinder context;

    ConnectionInfo(boolean flag, IBinder remoteContext, IBinder context) {
        this.flag = flag;
        this.remoteContext = remoteContext;
        this.context = context;
    }
}

final class ResultData {
    final int value1;
    final int value2;
    final int value5;
    final String string3;
    final String string4;

    ResultData(int value1, int value2, int value5, String string3, String string4) {
        this.value1 = value1;
        this.value2 = value2;
        this.value5 = value5;
        this.string3 = string3;
        this.string4 = string4;
    }
}

final class Params {
    final String sound;
    final long enableDateKey;
    final String subject;
    final String detail;
    final String clientId;
    final Bundle bundle;
    final boolean highPriority;
    final long durationKey;
    final String label;
    final int step;

    Params(String sound, long enableDateKey, String subject, String detail, String clientId, Bundle bundle,
            boolean highPriority, long durationKey, String label, int step) {
        this.sound = sound;
        this.enableDateKey = enableDateKey;
        this.subject = subject;
        this.detail = detail;
        this.clientId = clientId;
        this.bundle = bundle;
        this.highPriority = highPriority;
        this.durationKey = durationKey;
        this.label = label;
        this.step = step;
    }
}

final class BooleanBinderParcelableCreator implements Parcelable.Creator<BooleanBinderParcelable> {
    @Override
    public BooleanBinderParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BooleanBinderParcelable(enabled, binder);
    }

    @Override
    public BooleanBinderParcelable[] newArray(int size) {
        return new BooleanBinderParcelable[size];
    }
}

final class SafeParcelableSerializer implements Parcelable.Creator<StringPair> {
    @Override
    public StringPair createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringPair(first, second);
    }

    @Override
    public StringPair[] newArray(int size) {
        return new StringPair[size];
    }
}

/** A result an API call gives. */
interface ApiResult {
}

/** How a connection attempt ended. */
final class ConnectionOutcome {
    final int errorCode;

    ConnectionOutcome(int errorCode) {
        this.errorCode = errorCode;
    }
}

/** One state of the API client's connection. */
interface ConnectionState {
    <A extends com.google.android.gms.common.api.Api.ApiOptions, T extends com.google.android.gms.common.api.internal.ApiMethodImpl<? extends ApiResult, A>> T enqueue(T call);

    void onConnecting();

    void onDisconnecting();

    boolean isConnected();

    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);

    void onConnectionFailed(ConnectionOutcome outcome, com.google.android.gms.common.api.Api<?> api, boolean flag);
}

/** The calls waiting for their results, and the listener each is handed. */
final class PendingCallTracker {
    final Set<Object> calls = new HashSet<>();
    final Object resultListener = new Object();
}

/** The API client: its connected clients, the APIs that failed, and its connection listener. */
class ApiClientState {
    final Host host = new Host();
    final Map<Object, Object> failedApis = new HashMap<>();
    final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    ConnectionListener connectionListener;

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Forgets the failed APIs, back to the unconnected state. */
    void reset() {
        failedApis.clear();
    }

    static final class Host {
        final PendingCallTracker pendingCalls = new PendingCallTracker();
        final Map<Object, com.google.android.gms.common.api.Api.Client> clients = new HashMap<>();
    }

    interface ConnectionListener {
        void onSuspended(int cause);
    }
}

/** Tells a state the connection was lost. */
final class StateRunnable implements Runnable {
    final ConnectionState from;
    final ConnectionState state;

    StateRunnable(ConnectionState from, ConnectionState state) {
        this.from = from;
        this.state = state;
    }

    @Override
    public void run() {
        state.onConnectionSuspended(1);
    }
}

/** Keeps the service's context. */
final class ContextHandler {
    final Context context;

    ContextHandler(Context context) {
        this.context = context;
    }
}

/** A remote host that hands over its context and takes a handler, both wrapped. */
interface RemoteContextHost {
    IObjectWrapper getContextWrapper() throws RemoteException;

    void setHandlerWrapper(IObjectWrapper wrapper) throws RemoteException;
}

interface RemoteDelegate {
}

final class RemoteLog {
    static void error(String message, Throwable error) {
        android.util.Log.e("RemoteContext", message, error);
    }
}
