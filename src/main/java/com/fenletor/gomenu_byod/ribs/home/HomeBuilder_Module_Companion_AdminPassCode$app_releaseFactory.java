/*
 * Provides the admin pass code through a Module.Companion instance: get reads a Components from
 * its provider and calls the companion's adminPassCode$app_release on the stored module. The
 * module instance is fixed at construction, while Components is resolved again on each get.
 */
package com.fenletor.gomenu_byod.ribs.home;

import com.fenletor.gomenu_byod.core.Components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeBuilder_Module_Companion_AdminPassCode$app_releaseFactory implements Factory<String> {
  private final HomeBuilder.Module.Companion module;

  private final Provider<Components> componentsProvider;

  public HomeBuilder_Module_Companion_AdminPassCode$app_releaseFactory(
      HomeBuilder.Module.Companion module, Provider<Components> componentsProvider) {
    this.module = module;
    this.componentsProvider = componentsProvider;
  }

  @Override
  public String get() {
    // No caching here: each call asks the provider for Components and the companion for a new
    // result.
    return adminPassCode$app_release(module, componentsProvider.get());
  }

  public static HomeBuilder_Module_Companion_AdminPassCode$app_releaseFactory create(
      HomeBuilder.Module.Companion module, Provider<Components> componentsProvider) {
    return new HomeBuilder_Module_Companion_AdminPassCode$app_releaseFactory(module, componentsProvider);
  }

  public static String adminPassCode$app_release(HomeBuilder.Module.Companion instance,
      Components components) {
    // Instance-method form of the same binding; a null return throws NullPointerException, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.adminPassCode$app_release(components),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
