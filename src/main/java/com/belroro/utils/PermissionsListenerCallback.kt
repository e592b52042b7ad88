/*
 * Declares an empty interface with no members to implement.
 */
package com.belroro.utils

interface PermissionsListenerCallback
