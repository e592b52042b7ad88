package com.belroro;

public final class BuildConfig {
    // Release build: debug-only switches stay off.
    public static final boolean DEBUG = false;
}
