package com.belroro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the activity component; InjectOnContextListener calls it to inject the
 * launcher activity.
 */
@OriginatingElement(
    topLevelClass = TaskLauncher.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TaskLauncher_GeneratedInjector {
  void injectTaskLauncher(TaskLauncher taskLauncher);
}
