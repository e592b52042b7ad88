// Stand-in for the AppMetrica network-tasks library (not served by the registry): the time provider
// that the project's RequestContext creates; the project calls no member of it.
package com.yandex.metrica.networktasks.impl

class TimeProvider
