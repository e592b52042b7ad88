package ru.valvoro.ctc_android_adsdk.view

/**
 * What VPaidView is to the VPAID page's events (they reach it through VPaidEventController).
 * Written from its one use, VPaidView's list of supertypes, which calls no member of it.
 */
interface VPaidEventListener
