package io.sentry;

/**
 * b picks the value read: 0 a string, 1 a number, anything else a boolean. The n2 constructor
 * always picks 1.
 */
public final class e2 implements h2 {
    public final int b;
    public final p2 c;

    public e2(n2 source, p2 reader) {
        this.b = 1;
        this.c = reader;
    }

    public e2(p2 reader, int kind) {
        this.b = kind;
        this.c = reader;
    }

    @Override
    public final Object b() {
        switch (this.b) {
            case 0:
                return this.c.nextString();
            case 1:
                double nextDouble = this.c.nextDouble();
                int intValue = (int) nextDouble;
                // Whole numbers come back as Integer, so 3.0 gives 3 and 3.5 stays Double. Values
                // outside int range fail the comparison after the cast and stay Double.
                return nextDouble == ((double) intValue) ? (Object) Integer.valueOf(intValue) : Double.valueOf(nextDouble);
            default:
                boolean value = this.c.b_4.s();
                this.c.m();
                return Boolean.valueOf(value);
        }
    }
}
