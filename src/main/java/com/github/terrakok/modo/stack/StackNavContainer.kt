/*
 * Marks the stack-typed navigation container as stable for Compose.
 */
package com.github.terrakok.modo.stack

import androidx.compose.runtime.Stable

import com.github.terrakok.modo.NavigationContainer

@Stable
interface StackNavContainer : NavigationContainer<StackState, StackAction>
