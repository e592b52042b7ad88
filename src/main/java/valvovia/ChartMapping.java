package valvovia;

/**
 * One direction of a chart axis mapping (value to position, or back).
 */
public interface ChartMapping {
    double map(double value);
}
