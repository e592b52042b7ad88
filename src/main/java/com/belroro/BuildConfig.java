package com.belroro;

public final class BuildConfig {
}
