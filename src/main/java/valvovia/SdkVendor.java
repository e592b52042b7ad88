/*
 * Enum with two vendor constants. Their declaration order fixes ordinals 0 and 1.
 */
package valvovia;

public enum SdkVendor {
    Yandex,
    Google;

}
