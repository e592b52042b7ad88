/*
 * Inset builder that writes each inset type to the platform builder after converting both the type
 * and the values to platform form.
 */
package valvovia;

public class ResultSender extends InsetsBuilder {

    public ResultSender(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }

    @Override
    public void dispatchResult(int i, InsetsValues2 insetsValues2) {
        InsetsApiHelper.setInsets(this.platformBuilder, InsetsTypes.toPlatformType(i), insetsValues2.toPlatformInsets());
    }

    public ResultSender() {
    }
}
