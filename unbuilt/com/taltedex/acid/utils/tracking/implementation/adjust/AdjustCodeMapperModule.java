/*
 * Supplies the AdjustEventCode binding for Dagger injection, backed by the shared
 * LieferheldAdjustEventCode.INSTANCE object.
 */
package com.taltedex.acid.utils.tracking.implementation.adjust;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
  complete = false, library = true
)
public class AdjustCodeMapperModule {
  /**
   * Each call returns the same INSTANCE field, so every injection point shares one object.
   */
  @Provides @Singleton AdjustEventCode providesAdjustEventCode() {
    return LieferheldAdjustEventCode.INSTANCE;
  }
}
