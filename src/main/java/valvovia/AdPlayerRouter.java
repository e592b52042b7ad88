/*
 * Opens settings screens on one of two SettingsBaseRouter stacks, picked on each call by
 * activePlayer from the device type in connectionState. Each public method builds one concrete
 * screen and pushes it onto the active router, while loadUrl can instead send a ForwardScreen
 * event through the messageHub stack. onBack closes the active router, so going forward and going
 * back both follow the same device-type choice.
 */
package valvovia;

import com.belroro.compose.settings.help.support.OpenSupportSubject;
import com.belroro.compose.settings.help.support.SettingsHelpSupportScreen;
import com.belroro.compose.settings.help.support.SupportFlow;
import com.belroro.compose.settings.bindtv.SettingsBindTvScreen;
import com.belroro.compose.settings.devices.SettingsDevicesScreen;
import com.belroro.compose.settings.legal.LegalType;
import com.belroro.compose.settings.legal.SettingsLegalScreen;
import com.belroro.compose.settings.legal.content.SettingsLegalContentScreen;
import com.belroro.compose.settings.profile.create.SettingsProfileDataScreen;
import com.belroro.managers.auth.AccountManager;
import com.belroro.navigation.reducer.ForwardScreen;
import com.belroro.repositories.device.DeviceRepository;
import com.belroro.repositories.models.Profile;
import com.belroro.router.SettingsBaseRouter;
import com.belroro.utils.DeviceType;
import com.github.terrakok.modo.stack.StackScreen;

public final class AdPlayerRouter implements BackNavigator {
    public final SettingsBaseRouter primaryPlayer;
    public final SettingsBaseRouter secondaryPlayer;
    public final StackScreen messageHub;
    public final DeviceRepository connectionState;

    public AdPlayerRouter(
        SettingsBaseRouter primaryPlayer,
        SettingsBaseRouter secondaryPlayer,
        StackScreen messageHub,
        StackScreen aux1,
        StackScreen aux2,
        AccountManager accountManager,
        DeviceRepository connectionState
    ) {
        // Each getClass call throws NullPointerException on a null argument, so a router is never
        // built with a missing dependency.
        primaryPlayer.getClass();
        secondaryPlayer.getClass();
        messageHub.getClass();
        aux1.getClass();
        aux2.getClass();
        accountManager.getClass();
        connectionState.getClass();
        this.primaryPlayer = primaryPlayer;
        this.secondaryPlayer = secondaryPlayer;
        this.messageHub = messageHub;
        this.connectionState = connectionState;
    }

    /**
     * Static form that takes the router explicitly. It always pushes a SettingsHelpSupportScreen
     * built from false, the topic, the default support flow and true, and passes false as
     * pushScreen's flag.
     */
    public static void play(AdPlayerRouter router, OpenSupportSubject topic, int flags) {
        // Bit 1 of flags replaces the given topic with OpenSupportSubject.NONE, so a caller can leave topic
        // out.
        if ((flags & 1) != 0) {
            topic = OpenSupportSubject.NONE;
        }
        // The null checks run after the bit-1 substitution, so a null topic is accepted whenever
        // bit 1 is set.
        router.getClass();
        topic.getClass();
        router.activePlayer().pushScreen(new SettingsHelpSupportScreen(false, topic, SupportFlow.DefaultFlow.INSTANCE, true), false);
    }

    @Override
    public final void onBack(Integer num) {
        activePlayer().close();
    }

    /**
     * Tablets get secondaryPlayer and every other device type gets primaryPlayer. The type is read
     * again on each call, not cached.
     */
    public final SettingsBaseRouter activePlayer() {
        if (this.connectionState.getDeviceType() == DeviceType.TABLET) {
            return this.secondaryPlayer;
        }
        return this.primaryPlayer;
    }

    /**
     * isSecondary both goes into the bind TV screen and picks the route: true wraps the screen in
     * a ForwardScreen for messageHub, and false pushes it on the active router with the tablet
     * flag. A null url throws before any screen is built.
     */
    public final void loadUrl(String url, boolean isSecondary) {
        url.getClass();
        SettingsBindTvScreen action = new SettingsBindTvScreen(url, isSecondary);
        if (isSecondary) {
            ForwardScreen event = new ForwardScreen(action);
            // The stack's dispatch takes the action alone, with no extra dispatch arguments.
            this.messageHub.dispatch(event);
        } else {
            this.activePlayer().pushScreen(action, this.connectionState.getDeviceType() == DeviceType.TABLET);
        }
    }

    /**
     * true pushes a profile data screen with the empty kid profile, and false pushes one with the
     * empty adult profile.
     */
    public final void setMuted(boolean muted) {
        activePlayer().pushScreen(new SettingsProfileDataScreen(muted ? Profile.Companion.getEMPTY_KID() : Profile.Companion.getEMPTY_ADULT()), false);
    }

    public final void reset() {
        // As in loadUrl, the second pushScreen argument is true only on tablets.
        activePlayer().pushScreen(new SettingsDevicesScreen(), this.connectionState.getDeviceType() == DeviceType.TABLET);
    }

    public final void stop() {
        activePlayer().pushScreen(new SettingsLegalScreen(), false);
    }

    public final void setListener(LegalType action) {
        action.getClass();
        activePlayer().pushScreen(new SettingsLegalContentScreen(action, false), false);
    }
}
