/*
 * Four-argument composable lambda whose behavior is chosen by id. Id 0 renders the catalogue tab
 * at the given index, and any other id draws a small or large icon according to the target. Each
 * branch runs only when the composer says to execute, otherwise it skips to the group end, and
 * both return Unit.
 */
package valvovia;

import kotlin.Unit;

public final class ParameterizedLambda implements ComposableFunction4 {
    public final int id;
    public final Object lambda;

    public ParameterizedLambda(int id, Object lambda) {
        this.id = id;
        this.lambda = lambda;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        int id = this.id;
        Object lambda = this.lambda;
        switch (id) {
            case 0: {
                CatalogueScreenState catalogueScreenState = (CatalogueScreenState) lambda;
                int index = (Integer) indexArg;
                ComposerHandle composer = (ComposerHandle) composerArg;
                int flags = (Integer) flagsArg;
                // When neither bit 16 nor bit 32 is set, the index's change state is recorded: 32
                // if the composer sees a changed index, else 16. For example, flags 0 with an
                // unchanged index becomes 16.
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                // The first argument is false only when flags & 145 equals 144, for example flags
                // 144.
                if (composer.shouldExecute((flags & 145) != 144, flags & 1)) {
                    // The tab at this index supplies both the item and the content that renders
                    // it. An index outside the tab list throws from get.
                    TabEntry tabEntry = (TabEntry) catalogueScreenState.getTabs().get(index);
                    ((TabEntry) catalogueScreenState.getTabs().get(index)).content.render(tabEntry.item, composer, 64);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every id other than 0 treats the captured object as an ActionTarget.
                ActionTarget actionTarget = (ActionTarget) lambda;
                ComposerHandle composer = (ComposerHandle) composerArg;
                int flags = (Integer) flagsArg;
                // Here the first argument is false only when flags & 129 equals 128.
                if (composer.shouldExecute((flags & 129) != 128, flags & 1)) {
                    // Only SMALL gets the small icon. Any other target, null included, gets the
                    // large one, and each is drawn in its own replaceable group.
                    if (actionTarget == ActionTarget.SMALL) {
                        composer.startReplaceableGroup(-1713334238);
                        IconFactory.SmallIcon(0, composer, null);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(-1713272796);
                        IconFactory.LargeIcon(0, composer, null);
                        composer.endReplaceableGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
