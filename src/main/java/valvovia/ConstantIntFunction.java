/*
 * Returns the stored int, boxed, for every input; the argument is cast to Integer but never
 * otherwise used.
 */
package valvovia;

public final class ConstantIntFunction implements ObjectMapper {
    public final int value;

    public ConstantIntFunction(int value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        Integer num = (Integer) obj;
        return Integer.valueOf(this.value);
    }
}
