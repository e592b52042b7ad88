/*
 * Logger subclass whose only own behaviour is returning LoggerLevels.DEFAULT as its default level.
 * It passes its constructor arguments straight to BaseLogger.
 */
package valvovia;

public final class LevelAwareLogger extends BaseLogger {
    public LevelAwareLogger(ItemSource itemSource, ClassId classId) {
        super(itemSource, classId);
    }

    @Override
    public final LoggerLevel getDefaultLevel() {
        return LoggerLevels.DEFAULT;
    }
}
