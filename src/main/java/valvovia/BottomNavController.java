/*
 * Routes navigation requests to the stack of whichever bottom tab navState marks as selected, and
 * keeps that selection in step with the destination screen. currentTab turns the selected index
 * into one of seven tab sections, and onResume, onNavigate and onHomeSelected all act on the
 * section it returns at call time. Commands always run on the tab that was current before any tab
 * switch, because the new index is selected only after the command has executed.
 */
package valvovia;

public final class BottomNavController implements NavigationApi {

    public final ScreenStore navState;

    public final ComposeSectionBase homeTab;

    public final ComposeSectionBase searchTab;

    public final ComposeSectionBase libraryTab;

    public final ComposeSectionBase downloadsTab;

    public final ComposeSectionBase moreTab;

    public final ComposeSectionBase profileTab;

    public final ComposeSectionBase settingsTab;

    public BottomNavController(ScreenStore navState, ComposeSectionBase homeTab, ComposeSectionBase searchTab, ComposeSectionBase libraryTab, ComposeSectionBase downloadsTab, ComposeSectionBase moreTab, ComposeSectionBase profileTab, ComposeSectionBase settingsTab) {
        this.navState = navState;
        this.homeTab = homeTab;
        this.searchTab = searchTab;
        this.libraryTab = libraryTab;
        this.downloadsTab = downloadsTab;
        this.moreTab = moreTab;
        this.profileTab = profileTab;
        this.settingsTab = settingsTab;
    }

    @Override
    public final void onResume() {
        Emitter3.refresh(currentTab());
    }

    @Override
    public final void onNavigate(ConditionalTextBlock screen, boolean forward) {
        NavCommand command = forward ? new ForwardCommand(screen) : new ReplaceCommand(screen);
        NavigationSection section = currentTab();
        // An empty array means no further commands follow the main one.
        NavCommand[] extraCommands = (NavCommand[]) new RouterCommand[0];
        section.commands.execute(command, extraCommands);
        Integer num;
        // A screen of one of these seven types also selects its matching index. For example, a
        // DownloadsParams screen selects 2, which currentTab maps to libraryTab. Any other screen
        // type leaves the selection as it was.
        if (screen instanceof ContentComposable) {
            num = 0;
        } else if (screen instanceof PurchasesEvent) {
            num = 1;
        } else if (screen instanceof DownloadsParams) {
            num = 2;
        } else if (screen instanceof DevicesParams) {
            num = 3;
        } else if (screen instanceof ProfileEditParams) {
            num = 4;
        } else if (screen instanceof AccountSettingsParams) {
            num = 5;
        } else if (screen instanceof HelpEvent) {
            num = 6;
        } else {
            num = null;
        }
        if (num != null) {
            CoroutineUtils.selectTab(this.navState, num.intValue());
        }
    }

    @Override
    public final void onHomeSelected() {
        // The reset runs on the tab that is current now, and only afterwards is index 0 selected.
        // So from tab 3 the downloads stack is reset to its root while the view switches to home.
        NavigationSection section = currentTab();
        NavCommand[] extraCommands = (NavCommand[]) new RouterCommand[0];
        section.commands.execute(ResetToRoot.INSTANCE, extraCommands);
        CoroutineUtils.selectTab(this.navState, 0);
    }

    /**
     * Indices 4 to 6 do not follow constructor order: 4 returns settingsTab, 5 returns moreTab and
     * 6 returns profileTab. Any index outside 0 to 6 throws IllegalStateException, so every public
     * method here throws too.
     */
    public final ComposeSectionBase currentTab() {
        switch (((PagingHeaderStateSnapshot) this.navState.getState()).selected) {
            case 0:
                return this.homeTab;
            case 1:
                return this.searchTab;
            case 2:
                return this.libraryTab;
            case 3:
                return this.downloadsTab;
            case 4:
                return this.settingsTab;
            case 5:
                return this.moreTab;
            case 6:
                return this.profileTab;
            default:
                throw new IllegalStateException(("Cant resolve tab navigation for selected tab (" + ((PagingHeaderStateSnapshot) this.navState.getState()).selected + ")").toString());
        }
    }
}
