/*
 * Supplies Components from the static RootBuilder.Module.components method, which needs no module
 * instance or inputs.
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.fenletor.gomenu_byod.core.Components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootBuilder_Module_Components$app_releaseFactory implements Factory<Components> {
  /**
   * One shared instance is enough because the factory has no fields and the module method is
   * static.
   */
  private static final RootBuilder_Module_Components$app_releaseFactory INSTANCE = new RootBuilder_Module_Components$app_releaseFactory();

  @Override
  public Components get() {
    return components$app_release();
  }

  /**
   * Always returns the same INSTANCE instead of allocating a new factory.
   */
  public static RootBuilder_Module_Components$app_releaseFactory create() {
    return INSTANCE;
  }

  public static Components components$app_release() {
    // A null result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(RootBuilder.Module.components$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
