/*
 * Declares an empty Dagger module that currently contributes no bindings.
 */
package com.belroro.compose.kids.home

import dagger.Module

@Module
abstract class KidsHomeFragmentModule {
}
