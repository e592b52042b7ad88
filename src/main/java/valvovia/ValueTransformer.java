package valvovia;

public interface ValueTransformer extends ItemView {
    /**
     * Maps obj to a result, given the screen density.
     */
    Object resolve(ScreenDensity density, Object obj);
}
