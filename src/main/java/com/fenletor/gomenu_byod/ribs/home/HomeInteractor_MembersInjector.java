/*
 * Fills the injectable fields of an already constructed HomeInteractor: presenter, Android
 * Context, WebAPI and an admin pass code string. injectMembers pulls one value from each provider
 * and assigns it through the static inject methods, which write the fields directly and so need
 * those fields visible within the package.
 */
package com.fenletor.gomenu_byod.ribs.home;

import android.content.Context;

import com.uber.rib.core.Interactor_MembersInjector;
import com.fenletor.gomenu_byod.core.WebAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeInteractor_MembersInjector implements MembersInjector<HomeInteractor> {
  private final Provider<HomeInteractor.HomePresenter> presenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WebAPI> webAPIProvider;

  private final Provider<String> adminPassCodeProvider;

  public HomeInteractor_MembersInjector(
      Provider<HomeInteractor.HomePresenter> presenterProvider,
      Provider<Context> contextProvider,
      Provider<WebAPI> webAPIProvider,
      Provider<String> adminPassCodeProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
    this.webAPIProvider = webAPIProvider;
    this.adminPassCodeProvider = adminPassCodeProvider;
  }

  public static MembersInjector<HomeInteractor> create(
      Provider<HomeInteractor.HomePresenter> presenterProvider,
      Provider<Context> contextProvider,
      Provider<WebAPI> webAPIProvider,
      Provider<String> adminPassCodeProvider) {
    return new HomeInteractor_MembersInjector(presenterProvider, contextProvider, webAPIProvider, adminPassCodeProvider);
  }

  @Override
  public void injectMembers(HomeInteractor instance) {
    // The presenter is set twice, first through the RIBs Interactor base injector and then into
    // HomeInteractor's own presenter field, and each line calls presenterProvider.get()
    // separately.
    Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectContext(instance, contextProvider.get());
    injectWebAPI(instance, webAPIProvider.get());
    injectAdminPassCode(instance, adminPassCodeProvider.get());
  }

  /**
   * Being static, these setters can fill a single field without building an injector or any
   * providers.
   */
  public static void injectPresenter(HomeInteractor instance, HomeInteractor.HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectContext(HomeInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectWebAPI(HomeInteractor instance, WebAPI webAPI) {
    instance.webAPI = webAPI;
  }

  /**
   * The string is stored exactly as given; nothing here checks it for null or emptiness.
   */
  public static void injectAdminPassCode(HomeInteractor instance, String adminPassCode) {
    instance.adminPassCode = adminPassCode;
  }
}
