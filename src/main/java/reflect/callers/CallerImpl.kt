/*
 * Wraps a reflected Method as a Caller. The static variant reports the method's generic parameter
 * types and invokes with no receiver, while the bound variant reports no parameter types and
 * invokes on its fixed receiver. Both run checkArgs first.
 */
package reflect.callers

import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

internal sealed class CallerImpl(
    val method: Method,
    override val parameterTypes: List<Type>
) : Caller {

    override val returnType: Class<*> = method.returnType

    /**
     * member is always null for these callers.
     */
    override val member: Member?
        get() = null

    class StaticMethodCaller(method: Method) :
        CallerImpl(method, method.genericParameterTypes.toList()) {

        override fun call(args: Array<Any?>): Any? {
            checkArgs(args)
            // A static method has no receiver, so every element of args is passed as a call
            // argument.
            return method.invoke(null, *args)
        }
    }

    class BoundMethodCaller(method: Method, val receiver: Any) : CallerImpl(method, emptyList()), BoundCaller {
        override fun call(args: Array<Any?>): Any? {
            checkArgs(args)
            return method.invoke(receiver, *args)
        }
    }
}
