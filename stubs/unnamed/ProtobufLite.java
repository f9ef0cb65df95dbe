/*
 * Stand-in for protobuf-lite under the names the library files use, which are not served here (the
 * served protobuf-javalite would also clash with the protobuf-java the test run carries): message
 * builders (a built message is copied before it is changed again), generated messages and their
 * registered default instances, message info and its factories, read-only repeated-field lists,
 * byte strings, extension lookup, small sorted field maps, field size and writing (varint and
 * length-delimited), Unsafe field access, and a key maker for signed keys.
 */
package unnamed;

import java.lang.reflect.Field;

class ProtoBuilder {
    Object instance;
    boolean isBuilt;

    ProtoBuilder(Object instance) {
        this.instance = instance;
    }

    /** Replaces the instance with a field-by-field copy. */
    final void copyOnWrite() {
        // This copies on every call, even when the instance was never built or was copied a moment
        // ago, and it copies through the no-argument constructor and a shallow field copy.
        // Protobuf-lite's builders copy only once the current instance has stopped being mutable,
        // and they make the new instance through the message's own mutable-instance method.
        try {
            Object copy = instance.getClass().getDeclaredConstructor().newInstance();
            for (Field field : instance.getClass().getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(copy, field.get(instance));
                }
            }
            instance = copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives the message; later changes copy it first. */
    final Object build() {
        // Nothing is frozen here, so the returned object stays shared with the builder and stays
        // open to change until copyOnWrite runs. Protobuf-lite's build makes the message and its
        // repeated lists immutable.
        isBuilt = true;
        return instance;
    }
}

class MessageBuilder extends ProtoBuilder {
    MessageBuilder(Object instance) {
        super(instance);
    }
}

/** Builders that start from a message's default instance. */
class DefaultInstanceBuilder extends ProtoBuilder {
    DefaultInstanceBuilder(Object defaultInstance) {
        super(defaultInstance);
    }
}

class LiteBuilder extends ProtoBuilder {
    LiteBuilder(Object defaultInstance) {
        super(defaultInstance);
    }
}

final class ConfigMessageBuilder extends ProtoBuilder {
    ConfigMessageBuilder(Object unused) {
        super(ConfigMessage.getDefaultInstance());
    }
}

final class ProtoConfigMessageBuilder extends ProtoBuilder {
    ProtoConfigMessageBuilder() {
        super(ProtoConfigMessage.getDefaultInstance());
    }
}

final class SettingsMessageBuilder extends ProtoBuilder {
    SettingsMessageBuilder(Object unused) {
        super(SettingsMessage.getDefaultInstance());
    }
}

final class DynamicMessageLiteBuilder extends ProtoBuilder {
    DynamicMessageLiteBuilder(Object unused) {
        super(DynamicMessageLite.getDefaultInstance());
    }
}

/** Message-or-builder markers. */
interface MessageOrBuilder {
}

interface LiteMessageView {
}

interface MessageSource {
}

interface ProtoMessageView {
}

interface MessageLiteOrBuilder {
}

/** Marks the constructor a generated class adds. */
final class ConstructorTag {
}

interface HomeDependencies {
}

/** Messages with no fields the files read: each has its default instance. */
final class SessionDefaults {
    static final SessionDefaults DEFAULT = new SessionDefaults();

    static SessionDefaults defaultValue() {
        return DEFAULT;
    }
}

final class SessionConfig {
    static final SessionConfig DEFAULT = new SessionConfig();

    static SessionConfig defaultValue() {
        return DEFAULT;
    }
}

final class SessionSettings {
    static final SessionSettings DEFAULT = new SessionSettings();

    static SessionSettings defaults() {
        return DEFAULT;
    }
}

final class HomeModel {
    static final HomeModel DEFAULT = new HomeModel();

    static HomeModel getDefaultInstance() {
        return DEFAULT;
    }
}

final class ConfigRecord {
    static final ConfigRecord DEFAULT = new ConfigRecord();

    static ConfigRecord defaultInstance() {
        return DEFAULT;
    }
}

/** Player settings: one entry of bytes, empty by default. */
final class PlayerSettings {
    static final PlayerSettings DEFAULT = new PlayerSettings();
    ByteString entry = ByteString.EMPTY;

    static PlayerSettings getDefaultInstance() {
        return DEFAULT;
    }

    static void setEntry(PlayerSettings settings, ByteChunk entry) {
        settings.entry = entry;
    }
}

final class ConfigBlock {
}

final class ConfigSection {
}

final class SettingsEntry {
}

/**
 * A generated lite message: default instances are registered by class; dynamicMethod (also spelled
 * dispatchMethod, and v in the shortened form) answers the generated code's method numbers.
 */
abstract class LiteMessage {
    static final java.util.Map<Class<?>, Object> DEFAULT_INSTANCES =
            new java.util.concurrent.ConcurrentHashMap<>();

    static void registerDefaultInstance(Class<?> type, Object defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    static void registerDefault(Class<?> type, Object defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    Object dynamicMethod(int method, Object arg) {
        return dispatchMethod(method, arg);
    }

    Object dispatchMethod(int method, Object arg) {
        // This gives null for every method number unless a subclass overrides it. In protobuf-lite
        // this method is abstract, and each generated message supplies its own.
        return null;
    }
}

abstract class GeneratedMessageLite extends LiteMessage {
    static void o(Class<?> type, Object defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    Object v(int method) {
        return dynamicMethod(method, null);
    }

    /** A builder of the message's default instance. */
    class Builder extends ProtoBuilder {
        Builder() {
            // The builder starts on the registered default instance itself, or on null if the
            // class has not registered one. Protobuf-lite's builders start on a new mutable
            // instance made from the default.
            super(DEFAULT_INSTANCES.get(GeneratedMessageLite.this.getClass()));
        }
    }
}

/** The layout of a message's fields: its default instance, the encoded info and the objects. */
interface MessageInfoBase {
}

class MessageInfo implements MessageInfoBase {
    final Object defaultInstance;
    final String info;
    final Object[] objects;

    MessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}

final class RawMessageInfo extends MessageInfo {
    RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}

final class MessageLayout extends MessageInfo {
    MessageLayout(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}

/** Gives the message info of the classes it accepts. */
interface MessageInfoSource {
    boolean isSupported(Class cls);

    MessageInfoBase messageInfoFor(Class cls);
}

interface MessageInfoFactory extends MessageInfoSource {
}

/** Accepts generated messages: their info is what their method 3 gives. */
enum MessageInfoFactoryFallback implements MessageInfoFactory {
    INSTANCE;

    @Override
    public boolean isSupported(Class cls) {
        return LiteMessage.class.isAssignableFrom(cls);
    }

    @Override
    public MessageInfoBase messageInfoFor(Class cls) {
        // This looks only in the registry, so a message class whose static initializer has not yet
        // run has no entry and throws below. Protobuf-lite's default-instance lookup first loads
        // and initializes the class and then looks again.
        LiteMessage message = (LiteMessage) LiteMessage.DEFAULT_INSTANCES.get(cls);
        if (message == null) {
            throw new IllegalArgumentException("No default instance for " + cls.getName());
        }
        return (MessageInfoBase) message.dynamicMethod(3, null);
    }
}

final class EmptyMessageFactory implements MessageInfoFactory {
    @Override
    public boolean isSupported(Class cls) {
        return false;
    }

    @Override
    public MessageInfoBase messageInfoFor(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }
}

final class Charsets {
    static final java.nio.charset.Charset DEFAULT = java.nio.charset.StandardCharsets.UTF_8;
}

/** Whether a value is one the field accepts. */
interface ValueVerifier {
    boolean isSet(int value);
}

/** The flag numbers: a flag's value is its number, 0 for none. */
final class FlagValues {
    static int lookup(int value) {
        return value;
    }
}

final class ConfigEnums {
    static final ValueVerifier VERIFIER = FlagChecker.INSTANCE;
}

/** Read-only lists of repeated fields, each with its empty list. */
class FixedList extends java.util.AbstractList {
    /**
     * With no set or add methods, AbstractList throws UnsupportedOperationException on every
     * change. Protobuf-lite's repeated-field lists accept changes until they are made immutable.
     */
    final java.util.List items;

    FixedList(java.util.List items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}

interface ProtoList extends java.util.List {
}

final class ProtoArrayList extends FixedList implements ProtoList {
    static final ProtoArrayList EMPTY = new ProtoArrayList(java.util.Collections.emptyList());

    ProtoArrayList(java.util.List items) {
        super(items);
    }
}

interface ListField extends java.util.List {
}

final class ListFieldImpl extends FixedList implements ListField {
    static final ListFieldImpl EMPTY = new ListFieldImpl(java.util.Collections.emptyList());

    ListFieldImpl(java.util.List items) {
        super(items);
    }
}

interface IntListField extends java.util.List {
}

final class IntListImpl extends FixedList implements IntListField {
    static final IntListImpl EMPTY = new IntListImpl(java.util.Collections.emptyList());

    IntListImpl(java.util.List items) {
        super(items);
    }
}

/** Immutable byte strings, each with its empty value. */
class ByteString {
    static final ByteString EMPTY = new ByteString(new byte[0]);
    final byte[] bytes;

    ByteString(byte[] bytes) {
        this.bytes = bytes;
    }
}

final class ByteChunk extends ByteString {
    ByteChunk(byte[] bytes) {
        super(bytes);
    }
}

final class ByteSequence extends ByteString {
    ByteSequence(byte[] bytes) {
        super(bytes);
    }
}

/** A list of strings that also keeps raw (byte) elements. */
interface BackedList extends java.util.List {
    Object getRaw(int index);

    void addUnsupported(ByteChunk chunk);

    BackedList getUnmodifiableView();

    java.util.List getBackingList();
}

interface LazyList extends BackedList {
}

interface TrackListListener {
}

final class UnmodifiableIterator implements java.util.Iterator {
    final java.util.Iterator items;

    UnmodifiableIterator(java.util.List list) {
        this.items = list.listIterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}

final class UnmodifiableListIterator implements java.util.ListIterator {
    final java.util.List list;
    int index;

    UnmodifiableListIterator(java.util.List list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        return list.get(index++);
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new java.util.NoSuchElementException();
        }
        return list.get(--index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}

/** An int list that can be frozen; changes to a frozen list throw. */
abstract class AbstractMutableList extends java.util.AbstractList {
    boolean mutable = true;

    final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}

interface MutableIntList {
    MutableIntList mutableCopyWithCapacity(int capacity);
}

interface IndexedList {
}

/** Extensions: a message that carries them, the registry looked up by (message, field number). */
interface MessageLike {
}

class ExtendableMessage implements MessageLike {
    ExtensionSet extensions;
}

final class ExtensionSet {
}

final class ExtensionDescriptor {
}

final class ExtensionKey {
    final MessageLike messageType;
    final int fieldNumber;

    ExtensionKey(MessageLike messageType, int fieldNumber) {
        this.messageType = messageType;
        this.fieldNumber = fieldNumber;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ExtensionKey && ((ExtensionKey) other).messageType == messageType
                && ((ExtensionKey) other).fieldNumber == fieldNumber;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(messageType) * 65535 + fieldNumber;
    }
}

final class ExtensionLookup {
    final java.util.Map<ExtensionKey, ExtensionDescriptor> byKey = new java.util.HashMap<>();
}

abstract class ExtensionHandler {
    abstract boolean isSupported(MessageLike messageType);

    abstract Object lookupField(ExtensionLookup registry, MessageLike messageType, int fieldNumber);

    abstract ExtensionSet getMessage(Object message);

    abstract Object newBuilder();

    abstract void mergeFrom(Object message);

    abstract void finish();

    abstract void clear();

    abstract ExtensionSet getMessageOrThrow(Object message);
}

interface FieldDescriptorLite {
    boolean isRepeated();
}

final class EmptyEntrySet {
    static final java.util.Set<java.util.Map.Entry<Object, Object>> INSTANCE = java.util.Collections.emptySet();
}

/** A map of fields: the first entries in a list, the rest in an overflow map; can be frozen. */
class SmallSortedMap {
    /**
     * No method here adds an entry, so the list stays empty and the overflow map stays empty too.
     * Protobuf-lite's map inserts entries in key order and moves the ones past this size into a
     * sorted overflow map.
     */
    final int maxArraySize;
    final java.util.List<java.util.Map.Entry<Object, Object>> entryList = new java.util.ArrayList<>();
    java.util.Map<Object, Object> overflowEntries = java.util.Collections.emptyMap();
    boolean isImmutable;

    SmallSortedMap(int arraySize) {
        this.maxArraySize = arraySize;
    }

    int getNumArrayEntries() {
        return entryList.size();
    }

    java.util.Map.Entry<Object, Object> getArrayEntryAt(int index) {
        return entryList.get(index);
    }

    void makeImmutable() {
        if (!isImmutable) {
            overflowEntries = java.util.Collections.unmodifiableMap(overflowEntries);
            isImmutable = true;
        }
    }
}

class CompactSortedMap<K, V> {
    /**
     * As in SmallSortedMap, nothing here ever adds entries, so the array part and the overflow
     * stay empty. The protobuf-lite map this imitates keeps its entries sorted and spills past
     * this size.
     */
    final int maxArraySize;
    final java.util.List<java.util.Map.Entry<K, V>> entries = new java.util.ArrayList<>();
    java.util.Map<K, V> overflow = java.util.Collections.emptyMap();
    boolean frozen;

    CompactSortedMap(int arraySize) {
        this.maxArraySize = arraySize;
    }

    int arraySize() {
        return entries.size();
    }

    java.util.Map.Entry<K, V> arrayEntry(int index) {
        return entries.get(index);
    }

    Iterable<java.util.Map.Entry<K, V>> overflowEntries() {
        return overflow.entrySet();
    }

    void freeze() {
        if (!frozen) {
            overflow = java.util.Collections.unmodifiableMap(overflow);
            frozen = true;
        }
    }
}

final class ExtensionFields {
    /** An extension field key; release lets go of what it holds once its map is frozen. */
    interface Key<T> {
        void release();
    }
}

/** A field's wire type. */
enum FieldType {
    VARINT,
    LENGTH_DELIMITED;

    int wireType() {
        return this == VARINT ? 0 : 2;
    }
}

/** Writes encoded fields to a stream. */
final class CodedOutputStream {
    final java.io.OutputStream out;

    CodedOutputStream(java.io.OutputStream out) {
        this.out = out;
    }

    void writeVarint(long value) throws java.io.IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}

/** Size and writing of one field: its tag, then a varint or length-delimited bytes. */
final class FieldSet {
    static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    static byte[] bytesOf(Object value) {
        // A ByteString value is not unpacked here. It goes through String.valueOf, and since
        // ByteString has no toString of its own, the object's default text is what gets sized and
        // written. Protobuf-lite writes the ByteString's own bytes.
        return value instanceof byte[] ? (byte[]) value
                : String.valueOf(value).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    static int c(FieldType type, int number, Object value) {
        int tagSize = varintSize((long) number << 3);
        if (type == FieldType.VARINT) {
            return tagSize + varintSize(((Number) value).longValue());
        }
        int length = bytesOf(value).length;
        return tagSize + varintSize(length) + length;
    }

    static void p(CodedOutputStream output, FieldType type, int number, Object value) throws java.io.IOException {
        output.writeVarint(((long) number << 3) | type.wireType());
        if (type == FieldType.VARINT) {
            output.writeVarint(((Number) value).longValue());
        } else {
            byte[] bytes = bytesOf(value);
            output.writeVarint(bytes.length);
            output.out.write(bytes);
        }
    }
}

/** Reads and writes fields by memory offset through sun.misc.Unsafe. */
abstract class MemoryAccessor {
    final sun.misc.Unsafe a;

    MemoryAccessor(sun.misc.Unsafe unsafe) {
        this.a = unsafe;
    }

    final int t(Object target, long offset) {
        return a.getInt(target, offset);
    }

    final long v(Object target, long offset) {
        return a.getLong(target, offset);
    }

    final void B(Object target, long offset, int value) {
        a.putInt(target, offset, value);
    }

    final void D(Object target, long offset, long value) {
        a.putLong(target, offset, value);
    }

    abstract boolean n(Object target, long offset);

    abstract double b(Object target, long offset);

    abstract float d(Object target, long offset);

    abstract void f(Object target, long offset, boolean value);

    abstract void h(Object target, long offset, byte value);

    abstract void i(Object target, long offset, double value);

    abstract void l(Object target, long offset, float value);
}

/** Byte access through the aligned int holding it, big-endian (g) or little-endian. */
final class UnsafeUtil {
    static final boolean g = java.nio.ByteOrder.nativeOrder() == java.nio.ByteOrder.BIG_ENDIAN;
    static final sun.misc.Unsafe UNSAFE = unsafe();

    private static sun.misc.Unsafe unsafe() {
        try {
            java.lang.reflect.Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (sun.misc.Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static int shift(long offset, boolean bigEndian) {
        return (int) ((bigEndian ? ~offset : offset) & 3) << 3;
    }

    private static byte getByte(Object target, long offset, boolean bigEndian) {
        return (byte) ((UNSAFE.getInt(target, offset & ~3L) >>> shift(offset, bigEndian)) & 0xFF);
    }

    private static void putByte(Object target, long offset, byte value, boolean bigEndian) {
        int shift = shift(offset, bigEndian);
        int word = UNSAFE.getInt(target, offset & ~3L);
        UNSAFE.putInt(target, offset & ~3L, (word & ~(0xFF << shift)) | ((0xFF & value) << shift));
    }

    static boolean s(Object target, long offset) {
        return getByte(target, offset, true) != 0;
    }

    static boolean t(Object target, long offset) {
        return getByte(target, offset, false) != 0;
    }

    static void c(Object target, long offset, byte value) {
        putByte(target, offset, value, true);
    }

    static void d(Object target, long offset, byte value) {
        putByte(target, offset, value, false);
    }
}

/** A key type's maker: parses and checks key formats and makes keys from them. */
abstract class KeyMaker {
    final Class<?> formatClass;

    KeyMaker(Class<?> formatClass) {
        this.formatClass = formatClass;
    }

    abstract ProtoMessage createKey(ProtoMessage format);

    abstract ProtoMessage parseKeyFormat(ByteSequence bytes);

    abstract void validateKeyFormat(ProtoMessage format);
}

/** A signed key's format: its parameters, kept as their encoded bytes. */
class SignedKeyFormat extends ProtoMessage {
    ByteSequence params;

    static SignedKeyFormat parseFrom(ByteSequence bytes, ProtoExtensions extensions) {
        // Nothing is decoded and the extensions are ignored: the whole input is kept as params. A
        // generated protobuf parseFrom reads each field out of the bytes.
        SignedKeyFormat format = new SignedKeyFormat();
        format.params = bytes;
        return format;
    }
}

class SignedKey extends ProtoMessage {
    ByteSequence params;
    int version;

    static MessageBuilder newBuilder() {
        return new MessageBuilder(new SignedKey());
    }

    static void setParams(SignedKey key, SignedKeyFormat format) {
        key.params = format.params;
    }

    static void resetVersion(SignedKey key) {
        key.version = 0;
    }
}

final class ProtoExtensions {
    static final ProtoExtensions EMPTY = new ProtoExtensions();

    static ProtoExtensions empty() {
        return EMPTY;
    }
}
