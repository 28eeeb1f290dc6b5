/*
 * Supplies the Retrofit client to the home graph from the Components instance the injected
 * provider yields. get() resolves Components on each call, then the static retrofit$app_release
 * asks HomeBuilder.Module for the client and throws if it gets null.
 */
package com.fenletor.gomenu_byod.ribs.home;

import com.fenletor.gomenu_byod.core.Components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeBuilder_Module_Retrofit$app_releaseFactory implements Factory<Retrofit> {
  private final Provider<Components> componentsProvider;

  public HomeBuilder_Module_Retrofit$app_releaseFactory(Provider<Components> componentsProvider) {
    this.componentsProvider = componentsProvider;
  }

  /**
   * Nothing is cached here: each call returns whatever the module method gives for the Components
   * the provider currently yields.
   */
  @Override
  public Retrofit get() {
    return retrofit$app_release(componentsProvider.get());
  }

  public static HomeBuilder_Module_Retrofit$app_releaseFactory create(
      Provider<Components> componentsProvider) {
    return new HomeBuilder_Module_Retrofit$app_releaseFactory(componentsProvider);
  }

  public static Retrofit retrofit$app_release(Components components) {
    return Preconditions.checkNotNull(HomeBuilder.Module.retrofit$app_release(components), "Cannot return null from a non-@Nullable @Provides method");
  }
}
