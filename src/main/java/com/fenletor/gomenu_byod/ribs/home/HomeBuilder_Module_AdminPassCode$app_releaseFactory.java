/*
 * Provides the admin pass code string: get pulls a Components from componentsProvider and passes
 * it to HomeBuilder.Module.adminPassCode$app_release. The static method can also be called
 * directly with a Components.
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
public final class HomeBuilder_Module_AdminPassCode$app_releaseFactory implements Factory<String> {
  private final Provider<Components> componentsProvider;

  public HomeBuilder_Module_AdminPassCode$app_releaseFactory(
      Provider<Components> componentsProvider) {
    this.componentsProvider = componentsProvider;
  }

  @Override
  public String get() {
    // Builds a fresh value on each call; reuse across calls comes only from a DoubleCheck wrapper
    // around this factory.
    return adminPassCode$app_release(componentsProvider.get());
  }

  public static HomeBuilder_Module_AdminPassCode$app_releaseFactory create(
      Provider<Components> componentsProvider) {
    return new HomeBuilder_Module_AdminPassCode$app_releaseFactory(componentsProvider);
  }

  public static String adminPassCode$app_release(Components components) {
    // A null result from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(HomeBuilder.Module.adminPassCode$app_release(components),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
