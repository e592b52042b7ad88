/*
 * Component entry that holds a repository module and a sub-component and builds a ViewModelKeySet
 * from a map of fully qualified class names. Each name maps to Boolean.TRUE. The names mix entries
 * in the valvovia package with view models under com.belroro.compose, and the builder is presized
 * for 111 entries.
 */
package valvovia;

public final class FeatureFlagSource implements ViewModelComponentEntry, RetainedComponentEntry, ActivityComponentEntry, Marker12, FragmentComponentEntry, ViewComponentEntry, EmptyMarker11 {
    /**
     * Stored for the component; buildFlagMap does not read it.
     */
    public final RepositoryModule repository;
    /**
     * Stored for the component; buildFlagMap does not read it.
     */
    public final SubComponent preferences;

    public FeatureFlagSource(RepositoryModule repository, SubComponent preferences) {
        this.repository = repository;
        this.preferences = preferences;
    }

    public final ViewModelKeySet buildFlagMap() {
        // The size hint of 111 equals the number of puts below.
        KeyMapBuilder builder = KeyMaps.newBuilder(111);
        // Reading keyMarker touches the static field of each holder class, which initializes that
        // class if that has not happened yet. The value itself goes only into a local and never
        // into the map.
        int ht0Key = ViewModelKeys.keyMarker;
        // Every key maps to this same TRUE, so the value never tells one key from another.
        Boolean present = Boolean.TRUE;
        builder.put("valvovia.ht0", present);
        int e51Key = PaddingModifiers.keyMarker;
        builder.put("valvovia.e51", present);
        int nh1Key = ModuleKeys.keyMarker;
        builder.put("valvovia.nh1", present);
        int di1Key = BindingKeys.keyMarker;
        builder.put("valvovia.di1", present);
        int aj1Key = AlignmentTokens.keyMarker;
        builder.put("valvovia.aj1", present);
        int ik1Key = ScopeKeys.keyMarker;
        builder.put("valvovia.ik1", present);
        int wk1Key = ProviderKeys.keyMarker;
        builder.put("valvovia.wk1", present);
        int gl1Key = FactoryKeys.keyMarker;
        builder.put("valvovia.gl1", present);
        int tn1Key = PaddingModifiers.keyMarker;
        builder.put("valvovia.tn1", present);
        int channelTvKey = ChannelKeys.keyMarker;
        // Keys are string literals, so the compiler does not check them against the classes they
        // name.
        builder.put("com.belroro.compose.catalogue.tv.channel.ChannelTvViewModel", present);
        int yz1Key = GraphKeys.keyMarker;
        builder.put("valvovia.yz1", present);
        int we2Key = FlowUtils.keyMarker;
        builder.put("valvovia.we2", present);
        int tf2Key = ViewModelKeys.keyMarker;
        builder.put("valvovia.tf2", present);
        int m13Key = ProviderKeys.keyMarker;
        builder.put("valvovia.m13", present);
        int gp3Key = CloseableUtils.keyMarker;
        builder.put("valvovia.gp3", present);
        int generalKey = StateFlowFactory.keyMarker;
        builder.put("com.belroro.compose.general.GeneralViewModel", present);
        int pr6Key = ProviderKeys.keyMarker;
        builder.put("valvovia.pr6", present);
        int zo7Key = ModuleKeys.keyMarker;
        builder.put("valvovia.zo7", present);
        int d58Key = CloseableUtils.keyMarker;
        builder.put("valvovia.d58", present);
        int f58Key = ComponentKeys.keyMarker;
        builder.put("valvovia.f58", present);
        int p58Key = EntryKeys.keyMarker;
        builder.put("valvovia.p58", present);
        int v58Key = PaddingModifiers.keyMarker;
        builder.put("valvovia.v58", present);
        int mainKey = CloseableUtils.keyMarker;
        builder.put("com.belroro.compose.main.MainViewModel", present);
        int oq9Key = OnboardingKeys.keyMarker;
        builder.put("valvovia.oq9", present);
        int p6aKey = PaddingModifiers.keyMarker;
        builder.put("valvovia.p6a", present);
        int onBoardingOnlineKey = OnboardingKeys.keyMarker;
        builder.put("com.belroro.compose.onboarding.online.OnBoardingOnlineViewModel", present);
        int x6aKey = ModuleKeys.keyMarker;
        builder.put("valvovia.x6a", present);
        // From here on the puts have no keyMarker read before them; each still maps to TRUE.
        builder.put("valvovia.rka", present);
        builder.put("valvovia.tma", present);
        builder.put("valvovia.fra", present);
        builder.put("valvovia.l5b", present);
        builder.put("valvovia.q5b", present);
        builder.put("valvovia.x5b", present);
        builder.put("com.belroro.compose.player.PlayerViewModel", present);
        builder.put("valvovia.m8b", present);
        builder.put("valvovia.hrb", present);
        builder.put("valvovia.w8c", present);
        builder.put("valvovia.tcc", present);
        builder.put("valvovia.bdc", present);
        builder.put("valvovia.ysc", present);
        builder.put("valvovia.auc", present);
        builder.put("valvovia.m3d", present);
        builder.put("valvovia.u3d", present);
        builder.put("valvovia.z3d", present);
        builder.put("valvovia.m4d", present);
        builder.put("valvovia.n4d", present);
        builder.put("valvovia.z4d", present);
        builder.put("valvovia.k5d", present);
        builder.put("valvovia.v5d", present);
        builder.put("valvovia.g6d", present);
        builder.put("valvovia.p6d", present);
        builder.put("valvovia.s7d", present);
        builder.put("valvovia.t7d", present);
        builder.put("valvovia.x7d", present);
        builder.put("valvovia.i8d", present);
        builder.put("valvovia.b9d", present);
        builder.put("valvovia.aad", present);
        builder.put("valvovia.oad", present);
        builder.put("valvovia.abd", present);
        builder.put("valvovia.kbd", present);
        builder.put("valvovia.ubd", present);
        builder.put("valvovia.fcd", present);
        builder.put("valvovia.rcd", present);
        builder.put("valvovia.sdd", present);
        builder.put("valvovia.mjd", present);
        builder.put("valvovia.fkd", present);
        builder.put("valvovia.pkd", present);
        builder.put("valvovia.dld", present);
        builder.put("valvovia.lld", present);
        builder.put("valvovia.tld", present);
        builder.put("valvovia.dmd", present);
        builder.put("valvovia.pmd", present);
        builder.put("valvovia.zmd", present);
        builder.put("valvovia.lnd", present);
        builder.put("valvovia.tnd", present);
        builder.put("valvovia.aod", present);
        builder.put("valvovia.iod", present);
        builder.put("valvovia.vod", present);
        builder.put("valvovia.ppd", present);
        builder.put("valvovia.rpd", present);
        builder.put("valvovia.cqd", present);
        builder.put("valvovia.tqd", present);
        builder.put("valvovia.ard", present);
        builder.put("valvovia.frd", present);
        builder.put("valvovia.krd", present);
        builder.put("valvovia.qrd", present);
        builder.put("valvovia.xrd", present);
        builder.put("valvovia.gsd", present);
        builder.put("valvovia.usd", present);
        builder.put("valvovia.dtd", present);
        builder.put("valvovia.ltd", present);
        builder.put("valvovia.ztd", present);
        builder.put("valvovia.gud", present);
        builder.put("valvovia.pud", present);
        builder.put("valvovia.avd", present);
        builder.put("valvovia.cwd", present);
        builder.put("valvovia.nwd", present);
        builder.put("valvovia.wwd", present);
        builder.put("valvovia.bxd", present);
        builder.put("valvovia.yxd", present);
        builder.put("valvovia.t9e", present);
        builder.put("valvovia.a3f", present);
        builder.put("valvovia.f8f", present);
        builder.put("valvovia.vkf", present);
        builder.put("valvovia.onf", present);
        builder.put("valvovia.c0g", present);
        builder.put("valvovia.dhg", present);
        builder.put("valvovia.zhg", present);
        builder.put("valvovia.pig", present);
        builder.put("valvovia.ejg", present);
        builder.put("valvovia.wjg", present);
        // The filled builder becomes a KeyMap wrapped in the returned ViewModelKeySet; each call
        // builds a new set.
        KeyMap keyMap = builder.build(true);
        return new ViewModelKeySet(keyMap);
    }
}
