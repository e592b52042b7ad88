/*
 * Field caller whose mode picks the argument checks. Mode 1 also checks the first argument as the
 * receiver after the base checks, while any other mode uses only the base checks. The superclass's
 * third argument is false only for mode 2.
 */
package valvovia;

import java.lang.reflect.Field;

public final class SingleOrDoubleFieldAccessor extends FieldCaller {
    public final int mode;

    public SingleOrDoubleFieldAccessor(Field field, boolean writable, int mode) {
        super(field, writable, mode != 2);
        this.mode = mode;
        field.getClass();
    }

    @Override
    public void checkArguments(Object[] arguments) {
        switch (mode) {
            case 1:
                arguments.getClass();
                super.checkArguments(arguments);
                checkReceiver(ListUtils3.first(arguments));
                return;
            default:
                super.checkArguments(arguments);
                return;
        }
    }
}
