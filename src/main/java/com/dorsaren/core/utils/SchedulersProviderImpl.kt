package com.dorsaren.core.utils

class SchedulersProviderImpl : SchedulersProvider {

}
