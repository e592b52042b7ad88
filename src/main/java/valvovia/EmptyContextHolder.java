package valvovia;

/**
 * Stateless singleton; INSTANCE is the only instance created here.
 */
public final class EmptyContextHolder implements kotlin.coroutines.f {
    public static final EmptyContextHolder INSTANCE = new EmptyContextHolder();
}
