package valvovia;

/**
 * Sends player commands to the secondary player while connected, otherwise to the primary one.
 */
public final class AdPlayerRouter implements CancelKt {
    public final NavigationApi primaryPlayer;
    public final NavigationApi secondaryPlayer;
    public final ComposeSectionBase messageHub;
    public final DeviceInfo2 connectionState;

    public AdPlayerRouter(
        NavigationApi primaryPlayer,
        NavigationApi secondaryPlayer,
        ComposeSectionBase messageHub,
        ComposeSectionBase aux1,
        ComposeSectionBase aux2,
        AccountManager accountManager,
        DeviceInfo2 connectionState
    ) {
        // These getClass() calls are null checks. A null argument throws NullPointerException
        // before any field is set. aux1, aux2 and accountManager are checked but not stored.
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

    public static void play(AdPlayerRouter router, HelpTopic topic, int flags) {
        // Bit 1 of flags replaces the given topic with HelpTopic.None, so a caller can leave topic
        // out.
        if ((flags & 1) != 0) {
            topic = HelpTopic.None;
        }
        router.getClass();
        topic.getClass();
        NavigationApi.dispatchDefault(router.activePlayer(), new PinListEvent(false, topic, ListSource.DEFAULT, 1), false, 6);
    }

    @Override
    public final void onResult(Integer num) {
        activePlayer().refresh();
    }

    /**
     * The player is chosen again on every call, so each command follows the connection state at
     * the moment it is sent.
     */
    public final NavigationApi activePlayer() {
        if (this.connectionState.isConnected()) {
            return this.secondaryPlayer;
        }
        return this.primaryPlayer;
    }

    public final void loadUrl(String url, boolean isSecondary) {
        url.getClass();
        ProfileEditParams action = new ProfileEditParams(url, isSecondary);
        // A secondary URL is posted on the message hub's event bus instead of being dispatched to
        // a player.
        if (isSecondary) {
            ActionEvent event = new ActionEvent(action);
            // Empty array, so the post gets no extra dispatch arguments.
            CommandDispatch[] args = (CommandDispatch[]) new ValueTransformer2[0];
            this.messageHub.eventBus.post(event, args);
        } else {
            NavigationApi.dispatchDefault(this.activePlayer(), action, this.connectionState.isConnected(), 2);
        }
    }

    public final void setMuted(boolean muted) {
        NavigationApi.dispatchDefault(activePlayer(), new SettingsProfileScreen(null, 1, muted), false, 6);
    }

    public final void reset() {
        NavigationApi.dispatchDefault(activePlayer(), new DevicesParams(), this.connectionState.isConnected(), 2);
    }

    public final void stop() {
        NavigationApi.dispatchDefault(activePlayer(), new SettingsLegalRoute(), false, 6);
    }

    public final void setListener(PinEntryTarget action) {
        action.getClass();
        NavigationApi.dispatchDefault(activePlayer(), new PinEntryEvent(action, false), false, 6);
    }
}
