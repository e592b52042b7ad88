/*
 * Names the playback events: stop, play, heartbeat and pause.
 */
package com.belroro.repositories.mediascope

enum class MediaScopeEvent { STOP, PLAY, HEARTBEAT, PAUSE }
