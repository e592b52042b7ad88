package valvovia;

/** The spec that a SpecProvider gives. */
public interface SpecData {
}
