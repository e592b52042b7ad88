package valvovia;

/**
 * The companion object of FunctionKind; it declares no members.
 */
public final class FunctionKindCompanion {
}
