/*
 * Supplies the core ObjectMapper to the home graph, taken from the Components instance the
 * provider yields. get() resolves Components each time and passes it to the static
 * objectMapper$app_release, which calls HomeBuilder.Module and fails with the quoted message
 * rather than return null.
 */
package com.fenletor.gomenu_byod.ribs.home;

import com.fenletor.gomenu_byod.core.Components;
import com.fenletor.gomenu_byod.core.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeBuilder_Module_ObjectMapper$app_releaseFactory implements Factory<ObjectMapper> {
  private final Provider<Components> componentsProvider;

  public HomeBuilder_Module_ObjectMapper$app_releaseFactory(
      Provider<Components> componentsProvider) {
    this.componentsProvider = componentsProvider;
  }

  @Override
  public ObjectMapper get() {
    return objectMapper$app_release(componentsProvider.get());
  }

  public static HomeBuilder_Module_ObjectMapper$app_releaseFactory create(
      Provider<Components> componentsProvider) {
    return new HomeBuilder_Module_ObjectMapper$app_releaseFactory(componentsProvider);
  }

  /**
   * Usable directly when a Components instance is already in hand, skipping the provider.
   */
  public static ObjectMapper objectMapper$app_release(Components components) {
    return Preconditions.checkNotNull(HomeBuilder.Module.objectMapper$app_release(components), "Cannot return null from a non-@Nullable @Provides method");
  }
}
