/*
 * Calls a constructor by reflection while hiding its last parameter: the declared parameter types
 * leave out the final one, and call adds null as the last argument.
 */
package valvovia;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ConstructorCaller2 extends ReflectionCaller {
    public ConstructorCaller2(Constructor constructor) {
        // With zero or one parameter the type list is empty; with three parameters it holds the
        // types of the first two.
        super(constructor, constructor.getDeclaringClass(), null, (Type[]) (constructor.getGenericParameterTypes().length <= 1 ? new Type[0] : ArrayUtils.copyOfRange(0, constructor.getGenericParameterTypes().length - 1, constructor.getGenericParameterTypes())));
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InstantiationException,
            InvocationTargetException {
        // The count is checked against the shortened type list before the trailing null is added.
        ComposeHelpers.checkArgumentCount(this, args);
        Constructor constructor = (Constructor) this.member;
        SpreadList spreadList = new SpreadList(2);
        spreadList.addSpread(args);
        // The trailing null fills the hidden last parameter, so arguments (a, b) reach the
        // constructor as (a, b, null).
        spreadList.add(null);
        ArrayList items = spreadList.items;
        return constructor.newInstance(items.toArray(new Object[items.size()]));
    }
}
