package io.getunleash.android.events

/** Base type of every listener the Unleash client notifies (ready, state, impression, heartbeat). */
public interface UnleashListener
