/*
 * Supplies the Moshi instance for the home graph by reading it out of the shared Components object
 * that the injected provider yields. get() resolves Components on each call and hands it to the
 * static method, which delegates to HomeBuilder.Module and rejects a null result with the quoted
 * message.
 */
package com.fenletor.gomenu_byod.ribs.home;

import com.squareup.moshi.Moshi;
import com.fenletor.gomenu_byod.core.Components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeBuilder_Module_Moshi$app_releaseFactory implements Factory<Moshi> {
  private final Provider<Components> componentsProvider;

  public HomeBuilder_Module_Moshi$app_releaseFactory(Provider<Components> componentsProvider) {
    this.componentsProvider = componentsProvider;
  }

  @Override
  public Moshi get() {
    return moshi$app_release(componentsProvider.get());
  }

  public static HomeBuilder_Module_Moshi$app_releaseFactory create(
      Provider<Components> componentsProvider) {
    return new HomeBuilder_Module_Moshi$app_releaseFactory(componentsProvider);
  }

  public static Moshi moshi$app_release(Components components) {
    return Preconditions.checkNotNull(HomeBuilder.Module.moshi$app_release(components), "Cannot return null from a non-@Nullable @Provides method");
  }
}
