/*
 * Declares a concrete YandexAuthSdk class that adds no members of its own.
 */
package com.yandex.authsdk

class YandexAuthSdkImpl : YandexAuthSdk
