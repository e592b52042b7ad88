/*
 * Stateless value: any two instances are equal, all share one fixed hash code, and each prints as
 * an adults-only reason.
 */
package valvovia;

public final class AvailableForAdultsDetails {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AvailableForAdultsDetails);
    }

    @Override
    public final int hashCode() {
        return 666630821;
    }

    @Override
    public final String toString() {
        return "Details(reason=availableForAdultsOnly)";
    }
}
