/*
 * Marks a target type that extends BaseTarget without adding any members.
 */
package valvovia;

public interface ManagedTarget
  extends BaseTarget
{
}
