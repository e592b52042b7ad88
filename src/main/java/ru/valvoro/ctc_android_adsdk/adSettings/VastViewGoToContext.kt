package ru.valvoro.ctc_android_adsdk.adSettings

/** What a "go to" tap on the VAST overlay points at (VastViewOverlayListener.onGoTo); no caller reads a member. */
class VastViewGoToContext
