package valvovia;

/** The common supertype of the lookups. */
public interface BaseLookup {
}
