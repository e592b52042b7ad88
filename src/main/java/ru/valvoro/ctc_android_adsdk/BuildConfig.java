package ru.valvoro.ctc_android_adsdk;

public final class BuildConfig {
}
