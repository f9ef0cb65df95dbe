/*
 * Builds one CompositeMessageInfoFactory from a fixed fallback factory and a descriptor-based
 * factory found by reflection. The reflective lookup calls the static getInstance of
 * com.google.protobuf.DescriptorMessageInfoFactory. Any exception there yields the shared
 * EMPTY_FACTORY instead, so construction still succeeds when that class is not on the classpath.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class MessageInfoFactoryHolder {
    public static final EmptyMessageFactory EMPTY_FACTORY = new EmptyMessageFactory();
    public final CompositeMessageInfoFactory messageInfoFactory;

    public MessageInfoFactoryHolder() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CompositeMessageInfoFactory compositeMessageInfoFactory = new CompositeMessageInfoFactory(new MessageInfoFactory[]{MessageInfoFactoryFallback.INSTANCE, getDescriptorMessageInfoFactory()});
        Charset charset = Charsets.DEFAULT;
        this.messageInfoFactory = compositeMessageInfoFactory;
    }

    private static MessageInfoFactory getDescriptorMessageInfoFactory() {
        try {
            // The null target is correct because getInstance is invoked as a static method.
            return (MessageInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
        } catch (Exception e) {
            return EMPTY_FACTORY;
        }
    }
}
