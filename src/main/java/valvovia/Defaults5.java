/*
 * Holds one shared MediaMapperHub, built once at class load with argument 14.
 */
package valvovia;

public final class Defaults5 {
    public static final MediaMapperHub defaultCounter = new MediaMapperHub(14);
}
