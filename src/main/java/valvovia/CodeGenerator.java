package valvovia;

public final class CodeGenerator {

    static {
        new CodeGenerator();
    }

    private CodeGenerator() {}

    public static final String generateRandomCode() {

        RandomSource.INSTANCE.getClass();

        return String.valueOf(RandomSource.random.nextInt(100000, 999999));
    }
}
