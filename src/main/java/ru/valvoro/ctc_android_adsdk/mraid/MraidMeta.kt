/*
 * Declares an empty class that implements the member-less AdMeta interface.
 */
package ru.valvoro.ctc_android_adsdk.mraid

import ru.valvoro.interfaces.adstate.AdMeta

class MraidMeta() : AdMeta
