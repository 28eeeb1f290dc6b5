/*
 * Provides the WebAPI by calling webAPI$app_release on a stored Module.Companion with the
 * Components resolved from componentsProvider. The module is fixed at construction, and Components
 * is looked up again each time get runs.
 */
package com.fenletor.gomenu_byod.ribs.home;

import com.fenletor.gomenu_byod.core.Components;
import com.fenletor.gomenu_byod.core.WebAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeBuilder_Module_Companion_WebAPI$app_releaseFactory implements Factory<WebAPI> {
  private final HomeBuilder.Module.Companion module;

  private final Provider<Components> componentsProvider;

  public HomeBuilder_Module_Companion_WebAPI$app_releaseFactory(HomeBuilder.Module.Companion module,
      Provider<Components> componentsProvider) {
    this.module = module;
    this.componentsProvider = componentsProvider;
  }

  @Override
  public WebAPI get() {
    // Makes a new module call per invocation; a single shared WebAPI depends on a caching provider
    // around this factory.
    return webAPI$app_release(module, componentsProvider.get());
  }

  public static HomeBuilder_Module_Companion_WebAPI$app_releaseFactory create(
      HomeBuilder.Module.Companion module, Provider<Components> componentsProvider) {
    return new HomeBuilder_Module_Companion_WebAPI$app_releaseFactory(module, componentsProvider);
  }

  public static WebAPI webAPI$app_release(HomeBuilder.Module.Companion instance,
      Components components) {
    // A null WebAPI from the companion is turned into a NullPointerException instead of being
    // passed on.
    return Preconditions.checkNotNull(instance.webAPI$app_release(components),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
