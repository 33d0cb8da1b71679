package reflect.callers

import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

internal sealed class CallerImpl(
    val method: Method,
    override val parameterTypes: List<Type>
) : Caller {

    override val returnType: Class<*> = method.returnType

    override val member: Member?
        get() = null

    class StaticMethodCaller(method: Method) :
        CallerImpl(method, listOf(method.declaringClass)) {

        override fun call(args: Array<Any?>): Any? {
            checkArgs(args)
            // The first argument goes to invoke as the receiver, and the remaining ones are passed
            // as the call arguments.
            return method.invoke(args[0], *args.copyOfRange(1, args.size))
        }
    }

    class BoundMethodCaller(method: Method, val receiver: Any) : CallerImpl(method, emptyList()), BoundCaller {
        override fun call(args: Array<Any?>): Any? {
            checkArgs(args)
            // The receiver is fixed when the caller is built, so every element of args is a call
            // argument.
            return method.invoke(receiver, *args)
        }
    }
}
