/*
 * Calls a constructor through reflection with one fixed leading argument, boundOuter, placed
 * before the caller's arguments. The variant chosen at construction decides two things: which
 * parameter types are reported to ReflectionCaller, and whether a trailing null is appended on
 * each call.
 */
package valvovia;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ConstructorCaller
extends ReflectionCaller
implements CallableInvoker {
    public final int variant;
    public final Object boundOuter;

    public ConstructorCaller(Constructor constructor, Object object, int n) {
        // With variant 1 all generic parameter types are reported. Otherwise a constructor with
        // two or fewer parameters reports none, and a longer one reports ArrayUtils.slice(1,
        // length - 1, types).
        super(constructor, constructor.getDeclaringClass(), null, n == 1 ? constructor.getGenericParameterTypes() : (constructor.getGenericParameterTypes().length <= 2 ? new Type[]{} : (Type[]) ArrayUtils.slice(1, constructor.getGenericParameterTypes().length - 1, constructor.getGenericParameterTypes())));
        this.boundOuter = object;
        this.variant = n;
    }

    @Override
    public final Object call(Object[] objectArray) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        int n = this.variant;
        Object object = this.boundOuter;
        Member member = this.member;
        objectArray.getClass();
        switch (n) {
            case 0: {
                // The caller's arguments go through CallerChecks.checkArguments before the
                // argument array is built.
                CallerChecks.checkArguments(this, objectArray);
                Constructor constructor = (Constructor) member;
                // Variant 0 produces boundOuter, then the caller's arguments, then null. For
                // example, arguments {a, b} become newInstance(boundOuter, a, b, null).
                SpreadBuilder builder = new SpreadBuilder(3);
                builder.add(object);
                builder.addSpread(objectArray);
                builder.add(null);
                ArrayList arrayList = builder.list;
                return constructor.newInstance(arrayList.toArray(new Object[arrayList.size()]));
            }
            default: {
                CallerChecks.checkArguments(this, objectArray);
                Constructor constructor = (Constructor) member;
                // Other variants add no trailing null, so {a, b} becomes newInstance(boundOuter,
                // a, b).
                SpreadBuilder builder = new SpreadBuilder(2);
                builder.add(object);
                builder.addSpread(objectArray);
                ArrayList arrayList = builder.list;
                return constructor.newInstance(arrayList.toArray(new Object[arrayList.size()]));
            }
        }
    }
}
