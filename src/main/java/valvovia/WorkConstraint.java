/*
 * Three device conditions: unmetered network, idle device, charging device.
 */
package valvovia;

public enum WorkConstraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
