/*
 * Wraps a reflected Method with a fixed receiver. call checks the argument count, then invokes the
 * method on that receiver with a copy of the argument array.
 */
package valvovia;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectiveCallable extends ReflectiveCallableBase implements CallableInvoker {

    public final Object receiver;

    public ReflectiveCallable(Method method, Object receiver) {
        super(method, EmptyLists.EMPTY);
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        ArgumentChecks.checkArgumentCount(this, args);
        return method.invoke(this.receiver, Arrays.copyOf(args, args.length));
    }
}
