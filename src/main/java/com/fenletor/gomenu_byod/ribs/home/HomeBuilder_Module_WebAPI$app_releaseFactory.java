/*
 * Supplies the core WebAPI to the home graph, taken from the Components instance the injected
 * provider yields. get() resolves Components on each call and the static webAPI$app_release asks
 * HomeBuilder.Module for the API, failing with the quoted message on null.
 */
package com.fenletor.gomenu_byod.ribs.home;

import com.fenletor.gomenu_byod.core.Components;
import com.fenletor.gomenu_byod.core.WebAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeBuilder_Module_WebAPI$app_releaseFactory implements Factory<WebAPI> {
  private final Provider<Components> componentsProvider;

  public HomeBuilder_Module_WebAPI$app_releaseFactory(Provider<Components> componentsProvider) {
    this.componentsProvider = componentsProvider;
  }

  @Override
  public WebAPI get() {
    return webAPI$app_release(componentsProvider.get());
  }

  public static HomeBuilder_Module_WebAPI$app_releaseFactory create(
      Provider<Components> componentsProvider) {
    return new HomeBuilder_Module_WebAPI$app_releaseFactory(componentsProvider);
  }

  /**
   * The same null rule applies to get(), since get() routes through here.
   */
  public static WebAPI webAPI$app_release(Components components) {
    return Preconditions.checkNotNull(HomeBuilder.Module.webAPI$app_release(components), "Cannot return null from a non-@Nullable @Provides method");
  }
}
