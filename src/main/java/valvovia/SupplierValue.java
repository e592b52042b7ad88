package valvovia;

/**
 * The single value that SingletonHolder2's shared InstanceSupplier holds and hands out.
 */
public final class SupplierValue {
}
