/*
 * Three optimization choices, auto, optimizeQuality and optimizeSpeed, with ordinals 0 to 2 in
 * declaration order.
 */
package valvovia;

public enum OptimizationMode {
    auto,
    optimizeQuality,
    optimizeSpeed
}
