/*
 * Names two kinds of licence key used in playback: VIDEO and TV.
 */
package com.belroro.repositories.playback

enum class LicenceKeyType { VIDEO, TV }
