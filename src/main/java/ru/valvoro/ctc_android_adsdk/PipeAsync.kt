package ru.valvoro.ctc_android_adsdk
