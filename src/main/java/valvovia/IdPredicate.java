/*
 * Tests whether an int is a known code. Kind 0 asks PrimaryCode.forNumber, and any other kind asks
 * SecondaryCode.forNumber; the two shared instances cover both kinds.
 */
package valvovia;

public final class IdPredicate implements IntPredicate {
    public static final IdPredicate zeroInstance = new IdPredicate(0);
    public static final IdPredicate oneInstance = new IdPredicate(1);
    public final int kind;

    public IdPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(int i) {
        switch (this.kind) {
            case 0:
                return PrimaryCode.forNumber(i) != null;
            default:
                return SecondaryCode.forNumber(i) != null;
        }
    }
}
