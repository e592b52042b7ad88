/*
 * Binds the sw600dp-land notification settings layout to a SettingsNotificationsViewModel. Changes
 * are recorded as bits in mDirtyFlags: setViewModel, invalidateAll and change reports from the
 * observed notification-state LiveData each set a bit and request a rebind. executeBindings then
 * takes and clears those bits and updates only the views they reach. Each of the six switches
 * shows one NotificationType entry from the view model's map, and a small listener object writes
 * the switch's flips back through saveSettings. The header's back click closes the view model's
 * router.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.notifications.SettingsNotificationsViewModel;
import com.belroro.repositories.settings.NotificationType;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.OnSwitchChangeListener;
import com.belroro.widget.SettingsHeaderView;
import com.belroro.widget.SettingsSwitchView;

import java.util.Map;

public class FmtSettingsNotificationsBindingSw600dpLandImpl extends FmtSettingsNotificationsBinding implements OnClickListener.Listener {

    /**
     * Maps a view found by id to a slot in the array that mapBindings builds. scrollContent goes
     * to slot 8, the last of the nine slots the constructor asks for.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollContent, 8);
    }

    @NonNull
    public final SettingsSwitchView infoSwitch;

    @NonNull
    public final SettingsSwitchView noveltyOfCatalogSwitch;

    @NonNull
    public final SettingsSwitchView personalSwitch;

    @NonNull
    public final SettingsSwitchView promoSwitch;

    @NonNull
    public final SettingsSwitchView serviceNewsSwitch;

    @NonNull
    public final SettingsSwitchView systemSwitch;

    @Nullable
    public final OnClickListener mCallback18;

    /**
     * Bit 0x1 means the notification-state LiveData changed, 0x2 means a new view model was set,
     * and 0x4 means a full rebind. executeBindings masks these bits to decide what to refresh.
     * Outside the constructor, every write happens under synchronized(this).
     */
    public long mDirtyFlags;

    public FmtSettingsNotificationsBindingSw600dpLandImpl(@Nullable DataBindingComponent component,
                                                          @NonNull View view) {
        // Of the nine slots, 0 is the root layout, 1 the header, 2 through 7 the six switches, and
        // 8 the scroll container located through viewsWithIds.
        this(component, view, mapBindings(component, view, 9, null, viewsWithIds));
    }

    private FmtSettingsNotificationsBindingSw600dpLandImpl(@Nullable DataBindingComponent component,
                                                           @NonNull View view, Object[] bindings) {
        super(component, view, (ConstraintLayout) bindings[0], (SettingsHeaderView) bindings[1]);
        // invalidateAll at the end of this constructor replaces the -1 with 0x4. The first pass
        // therefore starts from bit 0x4, plus any bit set before that pass runs.
        this.mDirtyFlags = -1L;
        NestedScrollView dbgScrollcontent45 = (NestedScrollView) bindings[8];
        this.personalSwitch = (SettingsSwitchView) bindings[2];
        // Each captured view's tag is cleared once the view is held in its field.
        this.personalSwitch.setTag(null);
        this.infoSwitch = (SettingsSwitchView) bindings[3];
        this.infoSwitch.setTag(null);
        this.systemSwitch = (SettingsSwitchView) bindings[4];
        this.systemSwitch.setTag(null);
        this.serviceNewsSwitch = (SettingsSwitchView) bindings[5];
        this.serviceNewsSwitch.setTag(null);
        this.noveltyOfCatalogSwitch = (SettingsSwitchView) bindings[6];
        this.noveltyOfCatalogSwitch.setTag(null);
        this.promoSwitch = (SettingsSwitchView) bindings[7];
        this.promoSwitch.setTag(null);
        this.rootLayout.setTag(null);
        this.headerView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up from the view.
        view.setTag(R.id.dataBinding, this);
        // The 1 is the sourceId that onClick receives for this callback. executeBindings attaches
        // the callback to the header only on a full rebind (bit 0x4).
        this.mCallback18 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set by a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x4 alone is enough because every mask in
            // executeBindings (0x7, 0x6, 0x4) includes it, so all views refresh.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable SettingsNotificationsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings rebuild the switch listeners and re-read the map from
            // the new view model. It does not reattach the header click, which depends on bit 0x4
            // alone.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    // Marks the observed LiveData as dirty when it reports a change.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotificationStates((MutableSafeLiveData<Map<NotificationType, Boolean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotificationStates(MutableSafeLiveData<Map<NotificationType, Boolean>> ViewModelNotificationStates, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports the change as handled. Any other id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelNotificationStatesServiceNewsBoolean = false;
        boolean viewModelNotificationStatesPersonalBoolean = false;
        boolean viewModelNotificationStatesNoveltyOfCatalogBoolean = false;
        boolean viewModelNotificationStatesPromoBoolean = false;
        boolean viewModelNotificationStatesSystemBoolean = false;
        boolean viewModelNotificationStatesInfoBoolean = false;
        Boolean viewModelNotificationStatesServiceNews = null;
        Boolean viewModelNotificationStatesPersonal = null;
        Boolean viewModelNotificationStatesNoveltyOfCatalog = null;
        Boolean viewModelNotificationStatesPromo = null;
        Boolean viewModelNotificationStatesSystem = null;
        Boolean viewModelNotificationStatesInfo = null;
        InfoSwitchListener viewModelSaveSettingsInfoAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        PromoSwitchListener viewModelSaveSettingsPromoAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        NoveltyOfCatalogSwitchListener viewModelSaveSettingsNoveltyOfCatalogAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        PersonalSwitchListener viewModelSaveSettingsPersonalAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        ServiceNewsSwitchListener viewModelSaveSettingsServiceNewsAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        SystemSwitchListener viewModelSaveSettingsSystemAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsNotificationsViewModel viewModel = this.viewModel;

        // Any of the three bits leads to re-reading the map; the listeners are rebuilt only under
        // 0x6. Example: a LiveData-only change gives dirtyFlags 0x1, so the map is re-read and the
        // switches re-checked, while the 0x6 block is skipped and the switches keep their current
        // listeners.
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model, the six listener locals stay null. If bit 0x2 or 0x4 is set,
            // the switches then receive those null listeners in the 0x6 block below.
            if ((dirtyFlags & 0x6L) == 0 || viewModel == null) {
            } else {
                // Each listener is created once and kept in a field. Later passes only repoint its
                // value at the current view model, so the instance already attached to a switch is
                // reused.
                if (infoListener == null) {
                    infoListener = new InfoSwitchListener();
                }
                infoListener.value = viewModel;

                if (promoListener == null) {
                    promoListener = new PromoSwitchListener();
                }
                promoListener.value = viewModel;

                if (noveltyOfCatalogListener == null) {
                    noveltyOfCatalogListener = new NoveltyOfCatalogSwitchListener();
                }
                noveltyOfCatalogListener.value = viewModel;

                if (personalListener == null) {
                    personalListener = new PersonalSwitchListener();
                }
                personalListener.value = viewModel;

                if (serviceNewsListener == null) {
                    serviceNewsListener = new ServiceNewsSwitchListener();
                }
                serviceNewsListener.value = viewModel;

                if (systemListener == null) {
                    systemListener = new SystemSwitchListener();
                }
                systemListener.value = viewModel;

                viewModelSaveSettingsInfoAndroidWidgetCompoundButtonOnCheckedChangeListener = infoListener;


                viewModelSaveSettingsPromoAndroidWidgetCompoundButtonOnCheckedChangeListener = promoListener;


                viewModelSaveSettingsNoveltyOfCatalogAndroidWidgetCompoundButtonOnCheckedChangeListener = noveltyOfCatalogListener;


                viewModelSaveSettingsPersonalAndroidWidgetCompoundButtonOnCheckedChangeListener = personalListener;


                viewModelSaveSettingsServiceNewsAndroidWidgetCompoundButtonOnCheckedChangeListener = serviceNewsListener;


                viewModelSaveSettingsSystemAndroidWidgetCompoundButtonOnCheckedChangeListener = systemListener;
            }

            MutableSafeLiveData<Map<NotificationType, Boolean>> viewModelNotificationStates = null;
            Map<NotificationType, Boolean> viewModelNotificationStatesGet = null;
            if (viewModel != null) {
                viewModelNotificationStates = viewModel.getNotificationStates();
            }
            // Slot 0 is the localFieldId that onFieldChange() routes to onChangeViewModelNotificationStates.
            // Registering on every pass keeps the observation on the current view model's
            // LiveData.
            updateLiveDataRegistration(0, viewModelNotificationStates);


            if (viewModelNotificationStates != null) {
                viewModelNotificationStatesGet = viewModelNotificationStates.getValue();
            }

            // A null view model, null LiveData or null map leaves all six Boolean locals null.
            if (viewModelNotificationStatesGet != null) {
                viewModelNotificationStatesServiceNews = viewModelNotificationStatesGet.get(NotificationType.SERVICE_NEWS);
                viewModelNotificationStatesPersonal = viewModelNotificationStatesGet.get(NotificationType.PERSONAL);
                viewModelNotificationStatesNoveltyOfCatalog = viewModelNotificationStatesGet.get(NotificationType.NOVELTY_OF_CATALOG);
                viewModelNotificationStatesPromo = viewModelNotificationStatesGet.get(NotificationType.PROMO);
                viewModelNotificationStatesSystem = viewModelNotificationStatesGet.get(NotificationType.SYSTEM);
                viewModelNotificationStatesInfo = viewModelNotificationStatesGet.get(NotificationType.INFO);
            }
            // safeUnbox turns a null Boolean into false. So a missing map, or a NotificationType
            // absent from it, leaves that switch unchecked: a map holding only PROMO=true checks
            // promoSwitch alone.
            viewModelNotificationStatesServiceNewsBoolean = safeUnbox(viewModelNotificationStatesServiceNews);

            viewModelNotificationStatesPersonalBoolean = safeUnbox(viewModelNotificationStatesPersonal);

            viewModelNotificationStatesNoveltyOfCatalogBoolean = safeUnbox(viewModelNotificationStatesNoveltyOfCatalog);

            viewModelNotificationStatesPromoBoolean = safeUnbox(viewModelNotificationStatesPromo);

            viewModelNotificationStatesSystemBoolean = safeUnbox(viewModelNotificationStatesSystem);

            viewModelNotificationStatesInfoBoolean = safeUnbox(viewModelNotificationStatesInfo);
        }

        // This uses the same mask as the block that computes the booleans, so their false defaults
        // are only pushed when they were actually computed.
        if ((dirtyFlags & 0x7L) != 0) {

            this.personalSwitch.setIsChecked(viewModelNotificationStatesPersonalBoolean);

            this.infoSwitch.setIsChecked(viewModelNotificationStatesInfoBoolean);

            this.systemSwitch.setIsChecked(viewModelNotificationStatesSystemBoolean);

            this.serviceNewsSwitch.setIsChecked(viewModelNotificationStatesServiceNewsBoolean);

            this.noveltyOfCatalogSwitch.setIsChecked(viewModelNotificationStatesNoveltyOfCatalogBoolean);

            this.promoSwitch.setIsChecked(viewModelNotificationStatesPromoBoolean);
        }
        // Runs on a new view model or a full rebind. When the view model is null, it installs null
        // listeners.
        if ((dirtyFlags & 0x6L) != 0) {

            this.personalSwitch.setOnSwitchChangeListener(viewModelSaveSettingsPersonalAndroidWidgetCompoundButtonOnCheckedChangeListener);

            this.infoSwitch.setOnSwitchChangeListener(viewModelSaveSettingsInfoAndroidWidgetCompoundButtonOnCheckedChangeListener);

            this.systemSwitch.setOnSwitchChangeListener(viewModelSaveSettingsSystemAndroidWidgetCompoundButtonOnCheckedChangeListener);

            this.serviceNewsSwitch.setOnSwitchChangeListener(viewModelSaveSettingsServiceNewsAndroidWidgetCompoundButtonOnCheckedChangeListener);

            this.noveltyOfCatalogSwitch.setOnSwitchChangeListener(viewModelSaveSettingsNoveltyOfCatalogAndroidWidgetCompoundButtonOnCheckedChangeListener);

            this.promoSwitch.setOnSwitchChangeListener(viewModelSaveSettingsPromoAndroidWidgetCompoundButtonOnCheckedChangeListener);
        }
        // The header's click callback is fixed for the lifetime of the binding, so it is attached
        // only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.headerView.setOnBackClick(mCallback18);
        }
    }

    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        final SettingsNotificationsViewModel viewModel = this.viewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.getRouter().close();
        }
    }
    /**
     * The six listener classes differ only in the NotificationType they pass to saveSettings along
     * with the switch's new state. executeBindings assigns value before attaching a listener to
     * its switch.
     */
    public static class SystemSwitchListener implements OnSwitchChangeListener {
        public SettingsNotificationsViewModel value;
        @Override
        public final void onSwitchChanged(boolean callbackArg_0) {
            this.value.saveSettings(NotificationType.SYSTEM, callbackArg_0);
        }
    }
    public static class PersonalSwitchListener implements OnSwitchChangeListener {
        public SettingsNotificationsViewModel value;
        @Override
        public final void onSwitchChanged(boolean callbackArg_0) {
            this.value.saveSettings(NotificationType.PERSONAL, callbackArg_0);
        }
    }
    public static class ServiceNewsSwitchListener implements OnSwitchChangeListener {
        public SettingsNotificationsViewModel value;
        @Override
        public final void onSwitchChanged(boolean callbackArg_0) {
            this.value.saveSettings(NotificationType.SERVICE_NEWS, callbackArg_0);
        }
    }
    public static class InfoSwitchListener implements OnSwitchChangeListener {
        public SettingsNotificationsViewModel value;
        @Override
        public final void onSwitchChanged(boolean callbackArg_0) {
            this.value.saveSettings(NotificationType.INFO, callbackArg_0);
        }
    }
    public static class NoveltyOfCatalogSwitchListener implements OnSwitchChangeListener {
        public SettingsNotificationsViewModel value;
        @Override
        public final void onSwitchChanged(boolean callbackArg_0) {
            this.value.saveSettings(NotificationType.NOVELTY_OF_CATALOG, callbackArg_0);
        }
    }
    public static class PromoSwitchListener implements OnSwitchChangeListener {
        public SettingsNotificationsViewModel value;
        @Override
        public final void onSwitchChanged(boolean callbackArg_0) {
            this.value.saveSettings(NotificationType.PROMO, callbackArg_0);
        }
    }
    /**
     * executeBindings creates these lazily and keeps them across rebinds. Each stays null until a
     * pass runs with a non-null view model and bit 0x2 or 0x4.
     */
    public InfoSwitchListener infoListener;
    public NoveltyOfCatalogSwitchListener noveltyOfCatalogListener;
    public PersonalSwitchListener personalListener;
    public PromoSwitchListener promoListener;
    public ServiceNewsSwitchListener serviceNewsListener;
    public SystemSwitchListener systemListener;
}
