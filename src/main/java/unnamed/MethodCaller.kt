/*
 * Calls a reflected Method through the Caller interface, with member always null. The instance
 * variant takes the receiver as the first argument; the bound variant keeps a fixed receiver.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

sealed class MethodCaller(val unboxMethod: Method, override val parameterTypes: List<Type>) : Caller {
    override val returnType: Class<*> = unboxMethod.returnType
    override val member: Member?
        get() = null

    class InstanceMethodCaller(method: Method) : MethodCaller(method, TypeLists.of(method.declaringClass)) {
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        override fun invoke(args: Array<out Any?>): Any? {
            checkArguments(args)
            // The first argument is the receiver; the rest are passed on to the method
            return unboxMethod.invoke(args[0], *if (args.size <= 1) arrayOfNulls<Any?>(0) else args.copyOfRange(1, args.size))
        }
    }

    class BoundMethodCaller(method: Method, val receiver: Any) : MethodCaller(method, NoTypes.EMPTY), BoundCaller {
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        override fun invoke(args: Array<out Any?>): Any? {
            checkArguments(args)
            // Every argument goes to the method, since the receiver was fixed at construction.
            return unboxMethod.invoke(receiver, *args)
        }
    }
}
