package valvovia;

public final class AppScopes {

    public static final AppScopes INSTANCE = new AppScopes();
    public static final StateFlowHolder stateFlow;
    public static final PlayerStateFlow scope;

    private AppScopes() {}

    static {
        // stateFlow is built from the same object as scope. Both are set once at class load,
        // starting at InitialPlayerState.
        PlayerStateFlow scope2 = StateFlowFactory.create(InitialPlayerState.INSTANCE);
        scope = scope2;
        stateFlow = ErrorSupport.asStateFlow(scope2);
    }
}
