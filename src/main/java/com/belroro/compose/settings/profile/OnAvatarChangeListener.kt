/*
 * Declares an empty interface that gives implementers no methods to provide.
 */
package com.belroro.compose.settings.profile

interface OnAvatarChangeListener
