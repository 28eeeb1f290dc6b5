/*
 * Provides a Moshi instance by calling moshi$app_release on a stored Module.Companion with the
 * Components taken from componentsProvider. Both references are fixed at construction, and each
 * get repeats the lookup and the module call.
 */
package com.fenletor.gomenu_byod.ribs.home;

import com.squareup.moshi.Moshi;
import com.fenletor.gomenu_byod.core.Components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeBuilder_Module_Companion_Moshi$app_releaseFactory implements Factory<Moshi> {
  private final HomeBuilder.Module.Companion module;

  private final Provider<Components> componentsProvider;

  public HomeBuilder_Module_Companion_Moshi$app_releaseFactory(HomeBuilder.Module.Companion module,
      Provider<Components> componentsProvider) {
    this.module = module;
    this.componentsProvider = componentsProvider;
  }

  @Override
  public Moshi get() {
    // Every call produces whatever the companion returns for the current Components; this factory
    // holds no result between calls.
    return moshi$app_release(module, componentsProvider.get());
  }

  public static HomeBuilder_Module_Companion_Moshi$app_releaseFactory create(
      HomeBuilder.Module.Companion module, Provider<Components> componentsProvider) {
    return new HomeBuilder_Module_Companion_Moshi$app_releaseFactory(module, componentsProvider);
  }

  public static Moshi moshi$app_release(HomeBuilder.Module.Companion instance, Components components) {
    // Throws NullPointerException if the companion returns null, so a Moshi from here is never
    // null.
    return Preconditions.checkNotNull(instance.moshi$app_release(components),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
