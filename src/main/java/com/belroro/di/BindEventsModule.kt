/*
 * Exposes each event channel object under two interfaces: a producer side for senders and a
 * consumer side for listeners. Two observer types are bound only as producers. Every binding is a
 * @Binds with no scope of its own, so the two sides share one object only when the bound watcher
 * or observer class carries its own scope.
 */
package com.belroro.di

import com.belroro.compose.player.settings.events.PlayerSettingsEvents
import com.belroro.compose.player.settings.events.PlayerSettingsEventsConsumer
import com.belroro.compose.player.settings.events.PlayerSettingsEventsProducer
import com.belroro.compose.player.settings.events.PlayerSpeedEvents
import com.belroro.compose.player.settings.events.PlayerSpeedEventsConsumer
import com.belroro.compose.player.settings.events.PlayerSpeedEventsProducer
import com.belroro.compose.player.settings.events.PlayerSubtitlesEvents
import com.belroro.compose.player.settings.events.PlayerSubtitlesEventsConsumer
import com.belroro.compose.player.settings.events.PlayerSubtitlesEventsProducer
import com.belroro.compose.watching.HeaderSettingsConsumer
import com.belroro.compose.watching.HeaderSettingsObserver
import com.belroro.compose.watching.HeaderSettingsProducer
import com.belroro.utils.events.HboProductRefreshConsumer
import com.belroro.utils.events.HboProductRefreshProducer
import com.belroro.utils.events.HboProductWatcher
import com.belroro.utils.events.PaymentSiteOrderConsumer
import com.belroro.utils.events.PaymentSiteOrderProducer
import com.belroro.utils.events.PaymentSiteOrderWatcher
import com.belroro.utils.events.PaytureOrderConsumer
import com.belroro.utils.events.PaytureOrderProducer
import com.belroro.utils.events.PaytureOrderWatcher
import com.belroro.utils.events.PlaybackChangeConsumer
import com.belroro.utils.events.PlaybackChangeProducer
import com.belroro.utils.events.PlaybackChangeWatcher
import com.belroro.utils.events.RefreshDownloadsConsumer
import com.belroro.utils.events.RefreshDownloadsProducer
import com.belroro.utils.events.RefreshDownloadsWatcher
import com.belroro.utils.events.SettingsParentControlPinCodeCheckConsumer
import com.belroro.utils.events.SettingsParentControlPinCodeCheckObserver
import com.belroro.utils.events.SettingsParentControlPinCodeCheckProducer
import com.belroro.utils.events.SettingsParentControlStateConsumer
import com.belroro.utils.events.SettingsParentControlStateProducer
import com.belroro.utils.events.SettingsParentControlStateWatcher
import com.belroro.utils.events.TrailersFullscreenResultConsumer
import com.belroro.utils.events.TrailersFullscreenResultProducer
import com.belroro.utils.events.TrailersFullscreenResultWatcher
import com.belroro.utils.PlaybackChangeObserver
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Each event channel is one @Singleton watcher seen through its producer and consumer sides, so
 * what a producer sends reaches every consumer of the same channel.
 */
@Module
@InstallIn(value = [SingletonComponent::class])
internal abstract class BindEventsModule {
    /**
     * Payment site order channel: one PaymentSiteOrderWatcher, when scoped, serves as both its
     * producer and its consumer.
     */
    @Binds abstract fun bindPaymentSiteOrderProducer(watcher: PaymentSiteOrderWatcher): PaymentSiteOrderProducer
    @Binds abstract fun bindPaymentSiteOrderConsumer(watcher: PaymentSiteOrderWatcher): PaymentSiteOrderConsumer
    /**
     * Payture order channel; the PaytureOrderConsumer bound here is what BillingStrategyModule
     * passes into PaytureBillingClientHelper.
     */
    @Binds abstract fun bindPaytureOrderProducer(watcher: PaytureOrderWatcher): PaytureOrderProducer
    @Binds abstract fun bindPaytureOrderConsumer(watcher: PaytureOrderWatcher): PaytureOrderConsumer
    /**
     * Product refresh channel: one watcher stands behind both HboProductRefreshProducer and
     * HboProductRefreshConsumer.
     */
    @Binds abstract fun bindHboProductRefreshProducer(watcher: HboProductWatcher): HboProductRefreshProducer
    @Binds abstract fun bindHboProductRefreshConsumer(watcher: HboProductWatcher): HboProductRefreshConsumer
    /**
     * Playback change channel from the utils.events package, with PlaybackChangeWatcher bound on
     * both sides.
     */
    @Binds abstract fun bindPlaybackChangeProducer(watcher: PlaybackChangeWatcher): PlaybackChangeProducer
    @Binds abstract fun bindPlaybackChangeConsumer(watcher: PlaybackChangeWatcher): PlaybackChangeConsumer
    /**
     * This PlaybackChangeProducer is a second, separate type from com.belroro.utils, fully
     * qualified to avoid the name clash. PlaybackChangeObserver backs it and gets no consumer
     * binding in this module.
     */
    @Binds abstract fun bindMainPlaybackChangeProducer(observer: PlaybackChangeObserver): com.belroro.utils.PlaybackChangeProducer
    /**
     * Same split for com.belroro.utils.PaytureOrderProducer: it is backed by PaytureOrderObserver,
     * a different class from PaytureOrderWatcher above, and only a producer side is bound.
     */
    @Binds abstract fun bindMainPaytureOrderProducer(observer: com.belroro.utils.PaytureOrderObserver): com.belroro.utils.PaytureOrderProducer
    /**
     * Refresh downloads channel, with RefreshDownloadsWatcher on both sides.
     */
    @Binds abstract fun bindRefreshDownloadsProducer(watcher: RefreshDownloadsWatcher): RefreshDownloadsProducer
    @Binds abstract fun bindRefreshDownloadsConsumer(watcher: RefreshDownloadsWatcher): RefreshDownloadsConsumer
    /**
     * Parent control PIN check: SettingsParentControlPinCodeCheckObserver is both producer and
     * consumer.
     */
    @Binds abstract fun bindPinCodeCheckProducer(observer: SettingsParentControlPinCodeCheckObserver): SettingsParentControlPinCodeCheckProducer
    @Binds abstract fun bindPinCodeCheckConsumer(observer: SettingsParentControlPinCodeCheckObserver): SettingsParentControlPinCodeCheckConsumer
    /**
     * Parent control state channel, with one SettingsParentControlStateWatcher behind both sides.
     */
    @Binds abstract fun bindParentControlStateProducer(watcher: SettingsParentControlStateWatcher): SettingsParentControlStateProducer
    @Binds abstract fun bindParentControlStateConsumer(watcher: SettingsParentControlStateWatcher): SettingsParentControlStateConsumer
    /**
     * Result of the fullscreen trailers screen, carried by TrailersFullscreenResultWatcher to its
     * consumers.
     */
    @Binds abstract fun bindTrailersFullscreenResultProducer(watcher: TrailersFullscreenResultWatcher): TrailersFullscreenResultProducer
    @Binds abstract fun bindTrailersFullscreenResultConsumer(watcher: TrailersFullscreenResultWatcher): TrailersFullscreenResultConsumer
    /**
     * Header settings channel from the compose.watching package, with HeaderSettingsObserver on
     * both sides.
     */
    @Binds abstract fun bindHeaderSettingsProducer(observer: HeaderSettingsObserver): HeaderSettingsProducer
    @Binds abstract fun bindHeaderSettingsConsumer(observer: HeaderSettingsObserver): HeaderSettingsConsumer
    /**
     * Marked internal, which Kotlin requires if the event types are themselves internal;
     * PlayerSettingsEvents backs both sides.
     */
    @Binds internal abstract fun bindPlayerSettingsEventsProducer(events: PlayerSettingsEvents): PlayerSettingsEventsProducer
    @Binds internal abstract fun bindPlayerSettingsEventsConsumer(events: PlayerSettingsEvents): PlayerSettingsEventsConsumer
    /**
     * Playback speed channel, with PlayerSpeedEvents on both sides.
     */
    @Binds internal abstract fun bindPlayerSpeedEventsProducer(events: PlayerSpeedEvents): PlayerSpeedEventsProducer
    @Binds internal abstract fun bindPlayerSpeedEventsConsumer(events: PlayerSpeedEvents): PlayerSpeedEventsConsumer
    /**
     * Subtitles channel, with PlayerSubtitlesEvents on both sides.
     */
    @Binds internal abstract fun bindPlayerSubtitlesEventsProducer(events: PlayerSubtitlesEvents): PlayerSubtitlesEventsProducer
    @Binds internal abstract fun bindPlayerSubtitlesEventsConsumer(events: PlayerSubtitlesEvents): PlayerSubtitlesEventsConsumer
}
