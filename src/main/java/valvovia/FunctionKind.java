/*
 * Five function kinds, UNKNOWN among them; the shared Companion is built once, when the enum class
 * initializes.
 */
package valvovia;

public enum FunctionKind
{
    Function,
    SuspendFunction,
    KFunction,
    KSuspendFunction,
    UNKNOWN;
    
    public static final FunctionKindCompanion Companion;
    
    private FunctionKind() {
    }
    
    static {
        Companion = new FunctionKindCompanion();
    }
}
