/*
 * Binds the notification settings screen. Six switch views show the on/off state of six
 * NotificationType keys read from the view model's notification-states map, and each switch
 * reports a toggle through a small listener object that calls saveSettings with its own fixed
 * type. Changes set bits in mDirtyFlags (0x1 map changed, 0x2 view model replaced, 0x4 full
 * invalidate), and executeBindings applies only the groups those bits select. This binding also
 * handles the header back click, which closes the view model's router.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.notifications.SettingsNotificationsViewModel;
import com.belroro.repositories.settings.NotificationType;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.OnSwitchChangeListener;
import com.belroro.widget.SettingsHeaderView;
import com.belroro.widget.SettingsSwitchView;

import java.util.Map;

public class FmtSettingsNotificationsBindingImpl extends FmtSettingsNotificationsBinding implements OnClickListener.Listener {

    /**
     * Created once in the constructor and attached to the header only on a full invalidate.
     */
    @Nullable
    public final OnClickListener mCallback12;

    /**
     * The six listener objects are created on the first bind that has a view model and then kept.
     * Later binds only point their value field at the current view model.
     */
    public OnSwitchChangeListenerImpl infoListener;
    public OnSwitchChangeListenerImpl1 promoListener;
    public OnSwitchChangeListenerImpl2 noveltyListener;
    public OnSwitchChangeListenerImpl3 personalListener;
    public OnSwitchChangeListenerImpl4 serviceNewsListener;
    public OnSwitchChangeListenerImpl5 systemListener;
    /**
     * The starting -1 is overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final SettingsSwitchView personalSwitch;
    @NonNull
    public final SettingsSwitchView infoSwitch;
    @NonNull
    public final SettingsSwitchView systemSwitch;
    @NonNull
    public final SettingsSwitchView serviceNewsSwitch;
    @NonNull
    public final SettingsSwitchView noveltySwitch;
    @NonNull
    public final SettingsSwitchView promoSwitch;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the scroll view to slot 8, a view with no binding expression that still needs
        // resolving, which is why mapBindings is given nine slots.
        sViewsWithIds.put(R.id.scrollView, 8);
    }

    public FmtSettingsNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 header, 2 to 7 the six switches in field order, 8 the scroll view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FmtSettingsNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (SettingsHeaderView) bindings[1]);
        NestedScrollView scrollView = (NestedScrollView) bindings[8];
        this.personalSwitch = (SettingsSwitchView) bindings[2];
        this.personalSwitch.setTag(null);
        this.infoSwitch = (SettingsSwitchView) bindings[3];
        this.infoSwitch.setTag(null);
        this.systemSwitch = (SettingsSwitchView) bindings[4];
        this.systemSwitch.setTag(null);
        this.serviceNewsSwitch = (SettingsSwitchView) bindings[5];
        this.serviceNewsSwitch.setTag(null);
        this.noveltySwitch = (SettingsSwitchView) bindings[6];
        this.noveltySwitch.setTag(null);
        this.promoSwitch = (SettingsSwitchView) bindings[7];
        this.promoSwitch.setTag(null);
        this.rootLayout.setTag(null);
        this.headerView.setTag(null);
        // Tags the root view with this binding object under a fixed key.
        root.setTag(2131362126, this);
        this.mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because the masks 0x7, 0x6 and 0x4 all contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is ever registered (the notification-states live data); any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                {
                    return onChangeViewModelNotificationStates((MutableSafeLiveData<Map<NotificationType, Boolean>>) object, fieldId);
                }
        }
        return false;
    }
    private boolean onChangeViewModelNotificationStates(MutableSafeLiveData<Map<NotificationType, Boolean>> viewModelNotificationStates, int fieldId) {
        // Only a whole-object change of the map live data sets bit 0x1.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change during this pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsNotificationsViewModel viewModel = this.viewModel;
        OnSwitchChangeListenerImpl infoChangeListener = null;
        OnSwitchChangeListenerImpl1 promoChangeListener = null;
        OnSwitchChangeListenerImpl2 noveltyChangeListener = null;
        OnSwitchChangeListenerImpl3 personalChangeListener = null;
        OnSwitchChangeListenerImpl4 serviceNewsChangeListener = null;
        OnSwitchChangeListenerImpl5 systemChangeListener = null;
        boolean serviceNewsChecked = false;
        boolean personalChecked = false;
        boolean noveltyChecked = false;
        boolean promoChecked = false;
        boolean systemChecked = false;
        boolean infoChecked = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // Listeners are prepared only when the view model was replaced or after a full
            // invalidate, and only when it is non-null. With a null view model the locals stay
            // null, and the block at 514 removes every switch listener.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // each switch listener forwards to viewModel::saveSettings
                if (infoListener == null) {
                    infoListener = new OnSwitchChangeListenerImpl();
                }
                // Because the same instance is reused, a listener already attached to a switch
                // starts calling the new view model as soon as this assignment runs.
                infoListener.value = viewModel;
                infoChangeListener = infoListener;
                if (promoListener == null) {
                    promoListener = new OnSwitchChangeListenerImpl1();
                }
                promoListener.value = viewModel;
                promoChangeListener = promoListener;
                if (noveltyListener == null) {
                    noveltyListener = new OnSwitchChangeListenerImpl2();
                }
                noveltyListener.value = viewModel;
                noveltyChangeListener = noveltyListener;
                if (personalListener == null) {
                    personalListener = new OnSwitchChangeListenerImpl3();
                }
                personalListener.value = viewModel;
                personalChangeListener = personalListener;
                if (serviceNewsListener == null) {
                    serviceNewsListener = new OnSwitchChangeListenerImpl4();
                }
                serviceNewsListener.value = viewModel;
                serviceNewsChangeListener = serviceNewsListener;
                if (systemListener == null) {
                    systemListener = new OnSwitchChangeListenerImpl5();
                }
                systemListener.value = viewModel;
                systemChangeListener = systemListener;
            }

                // read viewModel.notificationStates
                MutableSafeLiveData<Map<NotificationType, Boolean>> viewModelNotificationStates = viewModel != null ? viewModel.getNotificationStates() : null;
                // Unlike the listeners, the states live data is read and registered again on any
                // dirty bit, including a view-model swap.
                updateLiveDataRegistration(0, viewModelNotificationStates);

                Map<NotificationType, Boolean> viewModelNotificationStatesGetValue = null;
                if (viewModelNotificationStates != null) {
                    // read viewModel.notificationStates.getValue()
                    viewModelNotificationStatesGetValue = viewModelNotificationStates.getValue();
                }

                Boolean serviceNewsState = null;
                Boolean personalState = null;
                Boolean noveltyState = null;
                Boolean promoState = null;
                Boolean systemState = null;
                Boolean infoState = null;
                // A null map leaves all six states null, so every switch below shows as off.
                if (viewModelNotificationStatesGetValue != null) {
                    serviceNewsState = viewModelNotificationStatesGetValue.get(NotificationType.SERVICE_NEWS);
                    personalState = viewModelNotificationStatesGetValue.get(NotificationType.PERSONAL);
                    noveltyState = viewModelNotificationStatesGetValue.get(NotificationType.NOVELTY_OF_CATALOG);
                    promoState = viewModelNotificationStatesGetValue.get(NotificationType.PROMO);
                    systemState = viewModelNotificationStatesGetValue.get(NotificationType.SYSTEM);
                    infoState = viewModelNotificationStatesGetValue.get(NotificationType.INFO);
                }

                // Example: map {PROMO=true, INFO=false} gives promoChecked true and infoChecked
                // false; the four missing keys come back null from get, and safeUnbox turns null
                // into false.
                serviceNewsChecked = ViewDataBinding.safeUnbox(serviceNewsState);
                personalChecked = ViewDataBinding.safeUnbox(personalState);
                noveltyChecked = ViewDataBinding.safeUnbox(noveltyState);
                promoChecked = ViewDataBinding.safeUnbox(promoState);
                systemChecked = ViewDataBinding.safeUnbox(systemState);
                infoChecked = ViewDataBinding.safeUnbox(infoState);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // All six switches are set on any dirty bit, so a view-model swap refreshes their
            // states too.
            this.personalSwitch.setIsChecked(personalChecked);
            this.infoSwitch.setIsChecked(infoChecked);
            this.systemSwitch.setIsChecked(systemChecked);
            this.serviceNewsSwitch.setIsChecked(serviceNewsChecked);
            this.noveltySwitch.setIsChecked(noveltyChecked);
            this.promoSwitch.setIsChecked(promoChecked);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Pairing: personal PERSONAL, info INFO, system SYSTEM, serviceNews SERVICE_NEWS,
            // novelty NOVELTY_OF_CATALOG, promo PROMO. Keep it in step with the map keys read
            // above.
            this.personalSwitch.setOnSwitchChangeListener(personalChangeListener);
            this.infoSwitch.setOnSwitchChangeListener(infoChangeListener);
            this.systemSwitch.setOnSwitchChangeListener(systemChangeListener);
            this.serviceNewsSwitch.setOnSwitchChangeListener(serviceNewsChangeListener);
            this.noveltySwitch.setOnSwitchChangeListener(noveltyChangeListener);
            this.promoSwitch.setOnSwitchChangeListener(promoChangeListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidate, since the callback is final and reads viewModel
            // when clicked.
            this.headerView.setOnBackClick(this.mCallback12);
        }
    }
    // callback impls
    @Override
    public final void onClick(View callbackArg, int callbackArg0) {
        // localize variables for thread safety
        SettingsNotificationsViewModel viewModel = this.viewModel;

        // With no view model bound, a back click does nothing.
        if (viewModel != null) {

            viewModel.getRouter().close();
        }
    }

    @Override
    public final void setViewModel(@Nullable SettingsNotificationsViewModel Viewmodel) {
        // Writes the viewModel field, the one executeBindings and onClick read.
        this.viewModel = Viewmodel;
        synchronized(this) {
            // 0x2 selects the listener mask 0x6 and the 0x7 state mask, but not the back-click
            // mask 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    // Listener Stub Implementations
    public static class OnSwitchChangeListenerImpl implements OnSwitchChangeListener {
        /**
         * Set by executeBindings before the listener is attached, and only to a non-null view
         * model; it is read at toggle time.
         */
        public SettingsNotificationsViewModel value;

        @Override
        public final void onSwitchChanged(boolean isChecked) {
            // An info switch toggle saves the INFO type with the new checked state.
            this.value.saveSettings(NotificationType.INFO, isChecked);
        }
    }
    public static class OnSwitchChangeListenerImpl1 implements OnSwitchChangeListener {
        public SettingsNotificationsViewModel value;

        @Override
        public final void onSwitchChanged(boolean isChecked) {
            // A promo switch toggle saves the PROMO type.
            this.value.saveSettings(NotificationType.PROMO, isChecked);
        }
    }
    public static class OnSwitchChangeListenerImpl2 implements OnSwitchChangeListener {
        public SettingsNotificationsViewModel value;

        @Override
        public final void onSwitchChanged(boolean isChecked) {
            // A novelty switch toggle saves NOVELTY_OF_CATALOG.
            this.value.saveSettings(NotificationType.NOVELTY_OF_CATALOG, isChecked);
        }
    }
    public static class OnSwitchChangeListenerImpl3 implements OnSwitchChangeListener {
        public SettingsNotificationsViewModel value;

        @Override
        public final void onSwitchChanged(boolean isChecked) {
            // A personal switch toggle saves PERSONAL.
            this.value.saveSettings(NotificationType.PERSONAL, isChecked);
        }
    }
    public static class OnSwitchChangeListenerImpl4 implements OnSwitchChangeListener {
        public SettingsNotificationsViewModel value;

        @Override
        public final void onSwitchChanged(boolean isChecked) {
            // A service news switch toggle saves SERVICE_NEWS.
            this.value.saveSettings(NotificationType.SERVICE_NEWS, isChecked);
        }
    }
    public static class OnSwitchChangeListenerImpl5 implements OnSwitchChangeListener {
        public SettingsNotificationsViewModel value;

        @Override
        public final void onSwitchChanged(boolean isChecked) {
            // A system switch toggle saves SYSTEM.
            this.value.saveSettings(NotificationType.SYSTEM, isChecked);
        }
    }
}
