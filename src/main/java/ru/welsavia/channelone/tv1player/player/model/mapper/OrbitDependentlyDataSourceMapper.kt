package ru.welsavia.channelone.tv1player.player.model.mapper

/**
 * Index of the preset for a data source; always 0.
 */
internal object OrbitDependentlyDataSourceMapper {
    /**
     * Declared const, so Java callers read it as a static field.
     */
    const val DEFAULT_VALUE = 0
}
