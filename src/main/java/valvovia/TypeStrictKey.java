/*
 * Two keys are equal only if both are TypeStrictKey and BaseKey's comparison also agrees.
 */
package valvovia;

public final class TypeStrictKey extends BaseKey {
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypeStrictKey) && super.equals(obj);
    }
}
