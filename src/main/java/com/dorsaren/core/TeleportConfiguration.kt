package com.dorsaren.core

/**
 * The engine's configuration, handed to the web-view facade and its parts. Written from its
 * callers: they only pass it on.
 */
class TeleportConfiguration : Configuration
