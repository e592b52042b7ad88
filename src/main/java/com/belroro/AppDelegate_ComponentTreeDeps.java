/*
 * Empty marker class; Hilt reads its ComponentTreeDeps annotation when it assembles the
 * application's components.
 */
package com.belroro;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class AppDelegate_ComponentTreeDeps {}
