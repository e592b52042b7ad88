/*
 * Declares an empty interface; implementing it requires no methods.
 */
package com.belroro.mvvm.watching

interface WatchingMenuCommanderPublisher
