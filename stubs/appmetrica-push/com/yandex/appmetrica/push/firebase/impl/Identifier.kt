// Stand-in for com.yandex.android:mobmetricapushlib (not served by the registry): the identifier that
// a PushExtractor returns; the project reads no member of it.
package com.yandex.appmetrica.push.firebase.impl

class Identifier
