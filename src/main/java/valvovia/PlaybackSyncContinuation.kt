package valvovia

// Each block observes one value read from the state and feeds it to the matching collector.
internal suspend fun PlaybackState.playbackSyncCase0() {
    // The reader index is always one more than the collector index: 1 to 0, 2 to 1, 3 to 2.
    FlowSources.fromReader(PlaybackStateReader(this, 1)).collect(PlaybackStateCollector(this, 0))
}

internal suspend fun PlaybackState.playbackSyncCase1() {
    FlowSources.fromReader(PlaybackStateReader(this, 2)).collect(PlaybackStateCollector(this, 1))
}

internal suspend fun PlaybackState.playbackSyncCase2() {
    FlowSources.fromReader(PlaybackStateReader(this, 3)).collect(PlaybackStateCollector(this, 2))
}
