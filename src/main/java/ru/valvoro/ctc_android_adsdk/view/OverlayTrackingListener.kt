/*
 * Declares an empty interface that has no members.
 */
package ru.valvoro.ctc_android_adsdk.view

interface OverlayTrackingListener
