/*
 * Acts as a zero-argument factory whose invoke builds a new object chosen by the id given at
 * construction, so one class can supply many different types. Ids 0 to 28 each map to one concrete
 * type, with IndexedComponentEntry reused for four of them under different int arguments. Every
 * other id, negative ones included, yields DefaultComponentEntry.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

public final class ObjectFactory extends LambdaBase implements Function0<Object> {
    /**
     * Set once in the constructor and read on each invoke; it is the only state that decides what
     * gets built.
     */
    public final int $r8$classId;

    public ObjectFactory(ComponentRegistry componentRegistry, int i) {
        super(0);
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        // Each call allocates a new instance, so two invokes never return the same object.
        switch (this.$r8$classId) {
            case 0:
                return new InputValidatorTemplateParser();
            case 1:
                // Ids 1, 10, 13 and 25 all build IndexedComponentEntry, with 12, 13, 14 and 15 as
                // their respective arguments.
                return new IndexedComponentEntry(12);
            case 2:
                return new ComponentEntry2();
            case 3:
                return new ComponentEntry3();
            case 4:
                return new ComponentEntry4();
            case 5:
                return new ComponentEntry5();
            case 6:
                return new ComponentEntry6();
            case 7:
                return new ComponentEntry7();
            case 8:
                return new VariableNamesParser();
            case 9:
                return new ComponentEntry9();
            case 10:
                return new IndexedComponentEntry(13);
            case 11:
                return new ComponentEntry11();
            case 12:
                return new ComponentEntry12();
            case 13:
                return new IndexedComponentEntry(14);
            case 14:
                return new WrapContentSerializer();
            case 15:
                return new ComponentEntry15();
            case 16:
                return new ComponentEntry16();
            case 17:
                return new ComponentEntry17();
            case 18:
                return new ComponentEntry18();
            case 19:
                return new ComponentEntry19();
            case 20:
                return new ComponentEntry20();
            case 21:
                return new ComponentEntry21();
            case 22:
                return new ComponentEntry22();
            case 23:
                return new ComponentEntry23();
            case 24:
                return new ComponentEntry24();
            case 25:
                return new IndexedComponentEntry(15);
            case 26:
                return new ComponentEntry26();
            case 27:
                return new ComponentEntry27();
            case 28:
                return new ComponentEntry28();
            default:
                return new DefaultComponentEntry();
        }
    }
}
