/*
 * Builds the Dagger object graph for the initialize screen. A Builder collects a parent component,
 * an interactor and a view, and the component wraps each in a provider. The view is reused as the
 * presenter, and the router is built once, from the component itself, the view and the interactor,
 * and then cached. inject writes the presenter into the interactor and reads the listener,
 * context, components and network from the parent component on each call.
 */
package com.fenletor.gomenu_byod.ribs.initialize;

import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInitializeBuilder_Component implements InitializeBuilder.Component {
  private Provider<InitializeInteractor.InitializePresenter> presenterProvider;

  private Provider<InitializeBuilder.Component> componentProvider;

  private Provider<InitializeInteractor> interactorProvider;

  private Provider<InitializeView> viewProvider;

  private Provider<InitializeRouter> initializeRouterProvider;

  /**
   * Kept so that the listener, context, components and network can be read on every injection;
   * none of these values is cached here.
   */
  private final InitializeBuilder.ParentComponent parentComponent;

  private DaggerInitializeBuilder_Component(
      InitializeBuilder.ParentComponent parentComponent, InitializeInteractor interactorArg, InitializeView viewArg) {
    this.parentComponent = parentComponent;
    initialize(parentComponent, interactorArg, viewArg);
  }

  public static InitializeBuilder.Component.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final InitializeBuilder.ParentComponent parentComponent,
      final InitializeInteractor interactorArg,
      final InitializeView viewArg) {

    // Wrapping the view first lets the presenter and router providers both hand back this same
    // view instance.
    this.viewProvider = InstanceFactory.create(viewArg);
    // The view itself serves as the presenter
    this.presenterProvider =
        DoubleCheck.provider(
            (Provider) (Provider<? extends InitializeInteractor.InitializePresenter>) viewProvider);

    // The component passes itself in, so the router receives this very component; the factory
    // reads its providers only when get is called, after initialize has finished.
    this.componentProvider = InstanceFactory.create((DaggerInitializeBuilder_Component) this);
    this.interactorProvider = InstanceFactory.create(interactorArg);
    // DoubleCheck caches the first router it builds, so every initializeRouter call returns that
    // same instance.
    this.initializeRouterProvider =
        DoubleCheck.provider(
            InitializeBuilder_Module_Router$app_releaseFactory.create(
                (Provider) (Provider<? extends InitializeBuilder.Component>) componentProvider,
                (Provider) (Provider<? extends InitializeView>) viewProvider,
                (Provider) (Provider<? extends InitializeInteractor>) interactorProvider));
  }

  @Override
  public void inject(InitializeInteractor interactor) {
    injectInitializeInteractor(interactor);
  }

  @Override
  public InitializeRouter initializeRouter() {
    return initializeRouterProvider.get();
  }

  private InitializeInteractor injectInitializeInteractor(InitializeInteractor instance) {
    // The base interactor's presenter field and this class's own presenter field both get the same
    // view, because presenterProvider returns its cached instance.
    Interactor_MembersInjector.injectPresenter(
        instance, ((InitializeInteractor.InitializePresenter) presenterProvider.get()));
    InitializeInteractor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // Each parent value is checked when injection runs, so a parent that returns null fails here
    // with a NullPointerException carrying this message.
    InitializeInteractor_MembersInjector.injectListener(
        instance, Preconditions.checkNotNull(
            parentComponent.initializeListener(),
            "Cannot return null from a non-@Nullable component method"));
    InitializeInteractor_MembersInjector.injectContext(
        instance, Preconditions.checkNotNull(
            parentComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    InitializeInteractor_MembersInjector.injectComponents(
        instance, Preconditions.checkNotNull(
            parentComponent.components(),
            "Cannot return null from a non-@Nullable component method"));
    InitializeInteractor_MembersInjector.injectNetwork(
        instance, Preconditions.checkNotNull(
            parentComponent.network(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements InitializeBuilder.Component.Builder {
    private InitializeBuilder.ParentComponent parentComponent;

    private InitializeInteractor interactor;

    private InitializeView view;

    @Override
    public Builder parentComponent(InitializeBuilder.ParentComponent parentComponent) {
      // A null argument is rejected as soon as it is set rather than later at build.
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public Builder interactor(InitializeInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder view(InitializeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public InitializeBuilder.Component build() {
      // All three setters must have been called; if one is missing, build throws
      // IllegalStateException naming the absent type.
      Preconditions.checkBuilderRequirement(parentComponent, InitializeBuilder.ParentComponent.class);
      Preconditions.checkBuilderRequirement(interactor, InitializeInteractor.class);
      Preconditions.checkBuilderRequirement(view, InitializeView.class);
      return new DaggerInitializeBuilder_Component(parentComponent, interactor, view);
    }
  }
}
