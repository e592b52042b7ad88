/*
 * Produces a random six-digit numeric code as a string, drawing from Kotlin's default random
 * source between 100000 inclusive and 999999 exclusive.
 */
package valvovia;

public final class CodeGenerator {

    static {
        new CodeGenerator();
    }

    private CodeGenerator() {}

    public static final String generateRandomCode() {

        kotlin.random.Random.Default.getClass();

        return String.valueOf(kotlin.random.Random.Default.nextInt(100000, 999999));
    }
}
