package valvovia;

/** The common supertype of the spec providers. */
public interface SpecProvider3 {
}
