/*
 * Measures the child under the given constraints, then builds the result from the placeable's b
 * and c fields and a callback that captures this node and the placeable.
 */
package valvovia;

public final class k4a extends tk9 implements d88 {
    public float p;
    public float q;
    public boolean r;

    @Override
    public final boolean J0() {
        return false;
    }

    @Override
    public final v09 e(w09 scope, o09 measurable, long constraints) {
        msa placeable = measurable.J(constraints);
        return w09.w0(scope, placeable.b, placeable.c, new com.appsflyer.g(15, this, placeable));
    }
}
