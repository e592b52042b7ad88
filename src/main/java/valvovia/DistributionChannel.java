/*
 * Lists four distribution channels with codes 1 to 4; toString returns the code in decimal, e.g.
 * APP_STORE gives "4".
 */
package valvovia;

public enum DistributionChannel {
    DEVELOPER(1),

    USER_SIDELOAD(2),

    TEST_DISTRIBUTION(3),

    APP_STORE(4);

    public final int value;

    DistributionChannel(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return Integer.toString(this.value);
    }
}
