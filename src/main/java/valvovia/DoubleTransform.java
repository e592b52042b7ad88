/*
 * Maps one double to another; each implementation chooses the mapping.
 */
package valvovia;

public interface DoubleTransform {
    double transform(double v);
}
