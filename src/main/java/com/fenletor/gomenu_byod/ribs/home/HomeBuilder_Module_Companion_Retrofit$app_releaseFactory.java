/*
 * Provides a Retrofit instance by calling retrofit$app_release on a stored Module.Companion with
 * the Components resolved from componentsProvider. Both references are set once in the
 * constructor, and the module runs on each get.
 */
package com.fenletor.gomenu_byod.ribs.home;

import com.fenletor.gomenu_byod.core.Components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeBuilder_Module_Companion_Retrofit$app_releaseFactory implements Factory<Retrofit> {
  private final HomeBuilder.Module.Companion module;

  private final Provider<Components> componentsProvider;

  public HomeBuilder_Module_Companion_Retrofit$app_releaseFactory(
      HomeBuilder.Module.Companion module, Provider<Components> componentsProvider) {
    this.module = module;
    this.componentsProvider = componentsProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks for Components again and returns the companion's result for it; nothing is
    // memoized here.
    return retrofit$app_release(module, componentsProvider.get());
  }

  public static HomeBuilder_Module_Companion_Retrofit$app_releaseFactory create(
      HomeBuilder.Module.Companion module, Provider<Components> componentsProvider) {
    return new HomeBuilder_Module_Companion_Retrofit$app_releaseFactory(module, componentsProvider);
  }

  public static Retrofit retrofit$app_release(HomeBuilder.Module.Companion instance,
      Components components) {
    // A null Retrofit from the companion throws NullPointerException, so callers can rely on a
    // non-null value.
    return Preconditions.checkNotNull(instance.retrofit$app_release(components),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
