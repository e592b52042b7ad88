/*
 * Holds process-wide shared instances: one of itself and one PermissionPolicyHolder.
 */
package valvovia;

public final class SharedInstances {

  public static final SharedInstances INSTANCE = new SharedInstances();
  public static final PermissionPolicyHolder SECONDARY = new PermissionPolicyHolder();
}
