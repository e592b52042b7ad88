package com.dorsaren.core

/**
 * Implements Configuration without adding any state or members.
 */
class DebugConfiguration : Configuration
