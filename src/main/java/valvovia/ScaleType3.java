/*
 * Defines two scaling modes, FILL and FIT.
 */
package valvovia;

public enum ScaleType3
{
    FILL, 
    FIT;
}
