/*
 * Implements ModelFactory in two modes chosen by variant. Variant 0 builds a
 * RetainedComponentModel from the application component reached through the HostActivity held in
 * source. Any other variant builds a ViewModelComponent from the two components in a
 * MultiRoleHolder plus saved state from the extras. It then resolves the requested class by name
 * in two maps, plain providers and assisted factories. Exactly one map must match, and a creation
 * callback in the extras must be present for assisted view models and only for them. The result is
 * tied to a CloseableHolder.
 */
package valvovia;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

public final class ViewModelFactory implements ModelFactory {
    /**
     * Selects the branch of create: 0 for the retained-component path, and any other value for the
     * per-class lookup.
     */
    public final int variant;
    /**
     * Its type depends on variant: a HostActivity for 0 and a MultiRoleHolder otherwise; the cast
     * in create fails with ClassCastException on a mismatch.
     */
    public final Object source;

    public ViewModelFactory(int i, Object obj) {
        this.variant = i;
        this.source = obj;
    }

    @Override
    public final BaseViewModel create(Class cls, CreationArguments extras) {
        switch (this.variant) {
            case 0: {
                // Built from the creation extras and passed to RetainedComponentModel alongside
                // the new RetainedComponent.
                io.sentry.android.core.s0 s0Var = new io.sentry.android.core.s0(5, extras);
                // Reaches the root AppComponent through the entry point on the HostActivity's
                // application; cls is never consulted on this path, so every request yields a
                // RetainedComponentModel.
                AppComponent appComponent = ((AppComponent) (AppEntryPoint) PlaybackOverlayManager.getEntryPoint(AppEntryPoint.class, CloseableUtils.getApplication(((HostActivity) this.source).getApplicationContext()))).root;
                RetainedComponent retainedComponent = new RetainedComponent(appComponent, new IntKey(12));
                return new RetainedComponentModel(retainedComponent, s0Var);
            }
            default: {
                // Created up front, but registered with a view model only after one has been
                // produced.
                CloseableHolder closeableHolder = new CloseableHolder();
                Class<ViewModelEntryPoint> entryPointClass = ViewModelEntryPoint.class;
                MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.source;
                // Saved state comes from this request's extras, so each create call builds a
                // component for that request.
                SavedStateData savedState = ErrorSupport.createSavedState(extras);
                // Takes the AppComponent as primary and the RetainedComponent as secondary from
                // the holder; a holder with other types fails these casts.
                ViewModelComponent component = new ViewModelComponent((AppComponent) multiRoleHolder.primary, (RetainedComponent) multiRoleHolder.secondary, savedState);
                // The entry point on the new component exposes the providers; getClass() on the
                // next line throws NullPointerException if none is returned.
                ViewModelComponent providers = (ViewModelComponent) (ViewModelEntryPoint) PlaybackOverlayManager.getEntryPoint(entryPointClass, component);
                providers.getClass();
                // The 101 passed here equals the number of puts below. Keys are compared with
                // cls.getName(), so each key must equal the view model's binary class name, and a
                // renamed class with a stale key is not found.
                KeyedMapBuilder builder = KeyedMaps.newBuilder(101);
                // Providers are stored unresolved; get() is called only on the one that matches
                // the requested class, later.
                builder.put("valvovia.ht0", providers.viewModelProvider1);
                builder.put("valvovia.e51", providers.viewModelProvider2);
                builder.put("valvovia.nh1", providers.viewModelProvider3);
                builder.put("valvovia.tn1", providers.viewModelProvider4);
                builder.put("com.belroro.compose.catalogue.tv.channel.ChannelTvViewModel", providers.channelTvViewModelProvider);
                builder.put("valvovia.yz1", providers.viewModelProvider6);
                builder.put("valvovia.we2", providers.viewModelProvider7);
                builder.put("valvovia.tf2", providers.viewModelProvider8);
                builder.put("valvovia.m13", providers.viewModelProvider9);
                builder.put("com.belroro.compose.general.GeneralViewModel", providers.generalViewModelProvider);
                builder.put("valvovia.pr6", providers.viewModelProvider11);
                builder.put("valvovia.zo7", providers.viewModelProvider12);
                builder.put("valvovia.d58", providers.viewModelProvider13);
                builder.put("valvovia.f58", providers.viewModelProvider14);
                builder.put("valvovia.p58", providers.viewModelProvider15);
                builder.put("valvovia.v58", providers.viewModelProvider16);
                builder.put("com.belroro.compose.main.MainViewModel", providers.mainViewModelProvider);
                builder.put("valvovia.oq9", providers.viewModelProvider18);
                builder.put("valvovia.p6a", providers.viewModelProvider19);
                builder.put("com.belroro.compose.onboarding.online.OnBoardingOnlineViewModel", providers.onBoardingOnlineViewModelProvider);
                builder.put("valvovia.x6a", providers.viewModelProvider21);
                builder.put("valvovia.rka", providers.viewModelProvider22);
                builder.put("valvovia.tma", providers.viewModelProvider23);
                builder.put("valvovia.fra", providers.viewModelProvider24);
                builder.put("valvovia.l5b", providers.viewModelProvider25);
                builder.put("valvovia.q5b", providers.viewModelProvider26);
                builder.put("valvovia.x5b", providers.viewModelProvider27);
                builder.put("com.belroro.compose.player.PlayerViewModel", providers.playerViewModelProvider);
                builder.put("valvovia.m8b", providers.viewModelProvider29);
                builder.put("valvovia.hrb", providers.viewModelProvider30);
                builder.put("valvovia.w8c", providers.viewModelProvider31);
                builder.put("valvovia.tcc", providers.viewModelProvider32);
                builder.put("valvovia.bdc", providers.viewModelProvider33);
                builder.put("valvovia.ysc", providers.viewModelProvider34);
                builder.put("valvovia.m3d", providers.viewModelProvider35);
                builder.put("valvovia.u3d", providers.viewModelProvider36);
                builder.put("valvovia.z3d", providers.viewModelProvider37);
                builder.put("valvovia.m4d", providers.viewModelProvider38);
                builder.put("valvovia.n4d", providers.viewModelProvider39);
                builder.put("valvovia.z4d", providers.viewModelProvider40);
                builder.put("valvovia.k5d", providers.viewModelProvider41);
                builder.put("valvovia.v5d", providers.viewModelProvider42);
                builder.put("valvovia.g6d", providers.viewModelProvider43);
                builder.put("valvovia.p6d", providers.viewModelProvider44);
                builder.put("valvovia.s7d", providers.viewModelProvider45);
                builder.put("valvovia.t7d", providers.viewModelProvider46);
                builder.put("valvovia.x7d", providers.viewModelProvider47);
                builder.put("valvovia.i8d", providers.viewModelProvider48);
                builder.put("valvovia.b9d", providers.viewModelProvider49);
                builder.put("valvovia.aad", providers.viewModelProvider50);
                builder.put("valvovia.oad", providers.viewModelProvider51);
                builder.put("valvovia.abd", providers.viewModelProvider52);
                builder.put("valvovia.kbd", providers.viewModelProvider53);
                builder.put("valvovia.ubd", providers.viewModelProvider54);
                builder.put("valvovia.fcd", providers.viewModelProvider55);
                builder.put("valvovia.rcd", providers.viewModelProvider56);
                builder.put("valvovia.sdd", providers.viewModelProvider57);
                builder.put("valvovia.mjd", providers.viewModelProvider58);
                builder.put("valvovia.fkd", providers.viewModelProvider59);
                builder.put("valvovia.pkd", providers.viewModelProvider60);
                builder.put("valvovia.dld", providers.viewModelProvider61);
                builder.put("valvovia.lld", providers.viewModelProvider62);
                builder.put("valvovia.tld", providers.viewModelProvider63);
                builder.put("valvovia.dmd", providers.viewModelProvider64);
                builder.put("valvovia.pmd", providers.viewModelProvider65);
                builder.put("valvovia.zmd", providers.viewModelProvider66);
                builder.put("valvovia.lnd", providers.viewModelProvider67);
                builder.put("valvovia.tnd", providers.viewModelProvider68);
                builder.put("valvovia.aod", providers.viewModelProvider69);
                builder.put("valvovia.iod", providers.viewModelProvider70);
                builder.put("valvovia.vod", providers.viewModelProvider71);
                builder.put("valvovia.ppd", providers.viewModelProvider72);
                builder.put("valvovia.rpd", providers.viewModelProvider73);
                builder.put("valvovia.cqd", providers.viewModelProvider74);
                builder.put("valvovia.tqd", providers.viewModelProvider75);
                builder.put("valvovia.ard", providers.viewModelProvider76);
                builder.put("valvovia.frd", providers.viewModelProvider77);
                builder.put("valvovia.krd", providers.viewModelProvider78);
                builder.put("valvovia.qrd", providers.viewModelProvider79);
                builder.put("valvovia.xrd", providers.viewModelProvider80);
                builder.put("valvovia.gsd", providers.viewModelProvider81);
                builder.put("valvovia.usd", providers.viewModelProvider82);
                builder.put("valvovia.dtd", providers.viewModelProvider83);
                builder.put("valvovia.ltd", providers.viewModelProvider84);
                builder.put("valvovia.ztd", providers.viewModelProvider85);
                builder.put("valvovia.gud", providers.viewModelProvider86);
                builder.put("valvovia.pud", providers.viewModelProvider87);
                builder.put("valvovia.avd", providers.viewModelProvider88);
                builder.put("valvovia.cwd", providers.viewModelProvider89);
                builder.put("valvovia.nwd", providers.viewModelProvider90);
                builder.put("valvovia.wwd", providers.viewModelProvider91);
                builder.put("valvovia.bxd", providers.viewModelProvider92);
                builder.put("valvovia.t9e", providers.viewModelProvider93);
                builder.put("valvovia.f8f", providers.viewModelProvider94);
                builder.put("valvovia.vkf", providers.viewModelProvider95);
                builder.put("valvovia.onf", providers.viewModelProvider96);
                builder.put("valvovia.dhg", providers.viewModelProvider97);
                builder.put("valvovia.zhg", providers.viewModelProvider98);
                builder.put("valvovia.pig", providers.viewModelProvider99);
                builder.put("valvovia.ejg", providers.viewModelProvider100);
                builder.put("valvovia.wjg", providers.viewModelProvider101);
                // Null when the requested class has no plain binding, which is valid for assisted
                // view models.
                InstanceProvider provider = (InstanceProvider) builder.build(true).get(cls.getName());
                IntKey callbackKey = ExtrasKeys.creationCallbackKey;
                // Optional creation callback from the extras; its presence must agree with whether
                // the class has an assisted factory.
                Function1 function1 = (Function1) extras.values.get(callbackKey);
                // Fetched a second time from the same component to read the assisted factories.
                ViewModelComponent assistedProviders = (ViewModelComponent) (ViewModelEntryPoint) PlaybackOverlayManager.getEntryPoint(ViewModelEntryPoint.class, component);
                assistedProviders.getClass();
                // Unlike the plain providers, every assisted factory is resolved with get() on
                // each create call before the requested one is chosen; 10 equals the number of
                // puts below.
                KeyedMapBuilder assistedBuilder = KeyedMaps.newBuilder(10);
                assistedBuilder.put("valvovia.di1", assistedProviders.assistedFactory1.get());
                assistedBuilder.put("valvovia.aj1", assistedProviders.assistedFactory2.get());
                assistedBuilder.put("valvovia.ik1", assistedProviders.assistedFactory3.get());
                assistedBuilder.put("valvovia.wk1", assistedProviders.assistedFactory4.get());
                assistedBuilder.put("valvovia.gl1", assistedProviders.assistedFactory5.get());
                assistedBuilder.put("valvovia.gp3", assistedProviders.assistedFactory6.get());
                assistedBuilder.put("valvovia.auc", assistedProviders.assistedFactory7.get());
                assistedBuilder.put("valvovia.yxd", assistedProviders.assistedFactory8.get());
                assistedBuilder.put("valvovia.a3f", assistedProviders.assistedFactory9.get());
                assistedBuilder.put("valvovia.c0g", assistedProviders.assistedFactory10.get());
                // Null when the class has no assisted binding.
                Object assistedFactory = assistedBuilder.build(true).get(cls.getName());
                BaseViewModel viewModel = null;
                // Four cases are reported through Failures: no assisted factory but a callback,
                // neither factory nor provider, both factory and provider, or a factory without a
                // callback. Only the plain provider path and the callback path produce a model.
                if (assistedFactory == null) {
                    if (function1 != null) {
                        Failures.reportError("Found creation callback but class ", cls.getName(),
                                " does not have an assisted factory specified in @HiltViewModel.");
                        return viewModel;
                    }
                    if (provider == null) {
                        Failures.reportError("Expected the @HiltViewModel-annotated class ", cls.getName(),
                                " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                        return viewModel;
                    }
                    // Plain path: the provider builds the model, and no callback is involved.
                    viewModel = (BaseViewModel) provider.get();
                } else {
                    if (provider != null) {
                        Failures.reportConflict("Found the @HiltViewModel-annotated class ", cls.getName(),
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                        return viewModel;
                    }
                    if (function1 == null) {
                        Failures.reportError("Found @HiltViewModel-annotated class ", cls.getName(),
                                " using @AssistedInject but no creation callback was provided in CreationExtras.");
                        return viewModel;
                    }
                    // Assisted path: the model is whatever the callback returns when given the
                    // matching assisted factory.
                    viewModel = (BaseViewModel) function1.invoke(assistedFactory);
                }
                // The holder is closed together with the view model.
                Closeable closeable = closeableHolder::close;
                // Throws NullPointerException if the provider or callback returned null, before
                // any resource is registered.
                viewModel.getClass();
                ViewModelResources resources = viewModel.resources;
                // If the model's resources are already closed, the holder is closed at once
                // instead of being kept; otherwise it is added under the resources lock so that
                // concurrent additions do not interleave.
                if (resources.closed) {
                    ViewModelResources.closeNow(closeable);
                } else {
                    synchronized (resources.lock) {
                        resources.closeables.add(closeable);
                    }
                }
                // Returned with the holder either registered or already closed.
                return viewModel;
            }
        }
    }
}
