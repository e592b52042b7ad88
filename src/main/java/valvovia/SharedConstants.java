/*
 * Exposes SharedInstances.INSTANCE as CONSTANTS to any type that implements or refers to this
 * interface.
 */
package valvovia;

public interface SharedConstants {
    SharedInstances CONSTANTS = SharedInstances.INSTANCE;
}
