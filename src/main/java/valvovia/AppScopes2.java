package valvovia;

public final class AppScopes2 {
    public static final AppScopes2 INSTANCE = new AppScopes2();
    public static final PlayerStateFlow mainDispatcherFlow = StateFlowFactory.create(InitialFlowValue.INSTANCE);
    public static final StateFlowHolder sharedFlow = ErrorSupport.asReadOnly(AppScopes2.mainDispatcherFlow);

    private AppScopes2() {
    }
}
