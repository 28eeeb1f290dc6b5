/*
 * Provides the app's own ObjectMapper type by calling objectMapper$app_release on a stored
 * Module.Companion with the Components resolved from componentsProvider. The module reference is
 * fixed when the factory is made, and Components is requested again on every get.
 */
package com.fenletor.gomenu_byod.ribs.home;

import com.fenletor.gomenu_byod.core.Components;
import com.fenletor.gomenu_byod.core.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeBuilder_Module_Companion_ObjectMapper$app_releaseFactory implements Factory<ObjectMapper> {
  private final HomeBuilder.Module.Companion module;

  private final Provider<Components> componentsProvider;

  public HomeBuilder_Module_Companion_ObjectMapper$app_releaseFactory(
      HomeBuilder.Module.Companion module, Provider<Components> componentsProvider) {
    this.module = module;
    this.componentsProvider = componentsProvider;
  }

  @Override
  public ObjectMapper get() {
    // Repeats the provider lookup and the module call on each invocation; sharing one mapper would
    // need a caching wrapper around this factory.
    return objectMapper$app_release(module, componentsProvider.get());
  }

  public static HomeBuilder_Module_Companion_ObjectMapper$app_releaseFactory create(
      HomeBuilder.Module.Companion module, Provider<Components> componentsProvider) {
    return new HomeBuilder_Module_Companion_ObjectMapper$app_releaseFactory(module, componentsProvider);
  }

  public static ObjectMapper objectMapper$app_release(HomeBuilder.Module.Companion instance,
      Components components) {
    // A null result from the companion throws NullPointerException with the message shown instead
    // of returning null.
    return Preconditions.checkNotNull(instance.objectMapper$app_release(components),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
