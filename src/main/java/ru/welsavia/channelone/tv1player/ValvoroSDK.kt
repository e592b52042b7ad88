/*
 * Stores the application and sets up process-wide singletons for the player SDK: the log tag, the
 * dependency-injection component provider, the MAC and advertising-id helpers, and five named
 * preference helpers. PreferencesManager then hands these helpers to the rest of the code.
 * initialize must run before any code reads ValvoroSDK.application or those helpers;
 * AdBracketsResolver, for example, dereferences the application with !!.
 */
package ru.welsavia.channelone.tv1player

import com.belroro.R

import android.app.Application

import kotlin.jvm.JvmStatic

import ru.welsavia.channelone.tv1player.di.DIManager
import ru.welsavia.channelone.tv1player.di.component.AppComponent
import ru.welsavia.channelone.tv1player.di.component.ValvoroDIAppComponent
import ru.welsavia.channelone.tv1player.util.GaidProvider
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.MacAddressHelper
import ru.welsavia.channelone.tv1player.util.PreferencesHelperImpl
import ru.welsavia.channelone.tv1player.util.PreferencesManager

object ValvoroSDK {
    /**
     * Null until initialize runs, so readers that force-unwrap it throw before then.
     */
    var application: Application? = null

    @JvmStatic
    fun initialize(applicationContext: Application) {
        this.application = applicationContext

        // The log tag is read from a string resource of the given application.
        Loggi.setTag(applicationContext.getString(R.string.valvoro_server_url))

        DIManager.addComponentProviders(AppComponent::class.java, ValvoroDIAppComponent())

        MacAddressHelper.init()
        GaidProvider.init(applicationContext)

        // Each helper gets its own name string, one per area: primary, quality, tracker,
        // socio-demographic and adfox.
        val preferencesHelper = PreferencesHelperImpl(
            applicationContext,
            "ru.welsavia.channelone.tv1player"
        )
        val qualityPreferencesHelper = PreferencesHelperImpl(
            applicationContext,
            "quality_info"
        )
        val trackerPreferencesHelper = PreferencesHelperImpl(
            applicationContext,
            "tracker_sp_name"
        )
        val socdemPreferencesHelper = PreferencesHelperImpl(
            applicationContext,
            "socdem_prefs"
        )
        val adfoxPreferencesHelper = PreferencesHelperImpl(
            applicationContext,
            "adfox_prefs"
        )
        PreferencesManager.primaryPreferencesHelper = preferencesHelper
        PreferencesManager.qualityPreferencesHelper = qualityPreferencesHelper
        PreferencesManager.trackerPreferencesHelper = trackerPreferencesHelper
        PreferencesManager.socdemPreferencesHelper = socdemPreferencesHelper
        PreferencesManager.adfoxPreferencesHelper = adfoxPreferencesHelper

    }
}
