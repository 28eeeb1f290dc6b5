/*
 * Supplies Components by calling the companion module's components method with no inputs,
 * rejecting a null result.
 */
package com.fenletor.gomenu_byod.ribs.root;

import com.fenletor.gomenu_byod.core.Components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootBuilder_Module_Companion_Components$app_releaseFactory implements Factory<Components> {
  /**
   * The module instance captured at creation; every get() delegates to it, so all results come
   * from this one module object.
   */
  private final RootBuilder.Module.Companion module;

  public RootBuilder_Module_Companion_Components$app_releaseFactory(
      RootBuilder.Module.Companion module) {
    this.module = module;
  }

  @Override
  public Components get() {
    return components$app_release(module);
  }

  public static RootBuilder_Module_Companion_Components$app_releaseFactory create(
      RootBuilder.Module.Companion module) {
    return new RootBuilder_Module_Companion_Components$app_releaseFactory(module);
  }

  public static Components components$app_release(RootBuilder.Module.Companion instance) {
    // checkNotNull throws NullPointerException with the given message when the module returns
    // null.
    return Preconditions.checkNotNull(instance.components$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
