/*
 * Builds the message dialog's object graph from the four values given to its builder: a parent
 * component, an interactor, a view and an error message. initialize wraps these values in
 * providers, reuses the view as the presenter, and memoizes a router made from this component, the
 * view and the interactor. Callers then use inject to fill the interactor's fields, and
 * messageDialogRouter to get that one router.
 */
package com.fenletor.gomenu_byod.ribs.message_dialog;

import com.uber.rib.core.Interactor_MembersInjector;
import com.fenletor.gomenu_byod.ribs.message_dialog.util.ErrorMessage;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageDialogBuilder_Component implements MessageDialogBuilder.Component {
  private final MessageDialogBuilder.ParentComponent parentComponent;
  
  /**
   * Held directly rather than behind a provider, since inject copies it into the interactor
   * unchanged.
   */
  private final ErrorMessage errorMessage;
  
  private Provider<MessageDialogInteractor.MessageDialogPresenter> presenter$app_releaseProvider;
  
  private Provider<MessageDialogBuilder.Component> componentProvider;
  
  private Provider<MessageDialogInteractor> interactorProvider;
  
  private Provider<MessageDialogView> viewProvider;
  
  private Provider<MessageDialogRouter> router$app_releaseProvider;
  
  private DaggerMessageDialogBuilder_Component(MessageDialogBuilder.ParentComponent parentComponentParam, MessageDialogInteractor interactorParam, MessageDialogView viewParam, ErrorMessage errorMessageParam) {
    this.parentComponent = parentComponentParam;
    this.errorMessage = errorMessageParam;
    initialize(parentComponentParam, interactorParam, viewParam, errorMessageParam);
  }
  
  public static MessageDialogBuilder.Component.Builder builder() {
    return new Builder();
  }
  
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final MessageDialogBuilder.ParentComponent parentComponentParam, final MessageDialogInteractor interactorParam, final MessageDialogView viewParam, final ErrorMessage errorMessageParam) {
    this.viewProvider = InstanceFactory.create(viewParam);
    // The view doubles as the presenter
    this.presenter$app_releaseProvider = DoubleCheck.provider((Provider) this.viewProvider);;
    // Wraps this component itself so the router factory can pass it to the module's router method.
    this.componentProvider = InstanceFactory.create(this);
    this.interactorProvider = InstanceFactory.create(interactorParam);
    // DoubleCheck makes the router lazy: the module method runs on the first messageDialogRouter
    // call, and every later call returns that same router.
    this.router$app_releaseProvider = DoubleCheck.provider(MessageDialogBuilder_Module_Router$app_releaseFactory.create(this.componentProvider, this.viewProvider, this.interactorProvider));;
  }
  
  @Override
  public void inject(MessageDialogInteractor interactor) {
    injectMessageDialogInteractor(interactor);
  }
  
  @Override
  public MessageDialogRouter messageDialogRouter() {
    return router$app_releaseProvider.get();
  }
  
  /**
   * Order is presenter into the base Interactor field, presenter into the subclass field, listener
   * from the parent, then error message. Both presenter reads hit the cached provider, so the two
   * fields end up holding the same view.
   */
  private MessageDialogInteractor injectMessageDialogInteractor(MessageDialogInteractor instance) {
    Interactor_MembersInjector.injectPresenter(instance, presenter$app_releaseProvider.get());
    MessageDialogInteractor_MembersInjector.injectPresenter(instance, presenter$app_releaseProvider.get());
    // A null listener from the parent throws NullPointerException here, so the interactor is never
    // left without one.
    MessageDialogInteractor_MembersInjector.injectListener(instance, Preconditions.checkNotNull(parentComponent.messageDialogListener(),
        "Cannot return null from a non-@Nullable component method"));
    MessageDialogInteractor_MembersInjector.injectErrorMessage(instance, errorMessage);
    return instance;
  }
  
  /**
   * Each setter rejects null at once, and calling a setter again replaces the earlier value.
   */
  private static final class Builder implements MessageDialogBuilder.Component.Builder {
    private MessageDialogBuilder.ParentComponent parentComponent;
    
    private MessageDialogInteractor interactor;
    
    private MessageDialogView view;
    
    private ErrorMessage errorMessage;
    
    @Override
    public Builder parentComponent(MessageDialogBuilder.ParentComponent parentComponentParam) {
      this.parentComponent = Preconditions.checkNotNull(parentComponentParam);
      return this;
    }
    
    @Override
    public Builder interactor(MessageDialogInteractor interactorParam) {
      this.interactor = Preconditions.checkNotNull(interactorParam);
      return this;
    }
    
    @Override
    public Builder view(MessageDialogView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }
    
    @Override
    public Builder errorMessage(ErrorMessage errorMessageParam) {
      this.errorMessage = Preconditions.checkNotNull(errorMessageParam);
      return this;
    }
    
    @Override
    public MessageDialogBuilder.Component build() {
      // Any value that was never set makes build throw IllegalStateException naming its class,
      // before the component is created.
      Preconditions.checkBuilderRequirement(parentComponent, MessageDialogBuilder.ParentComponent.class);
      Preconditions.checkBuilderRequirement(interactor, MessageDialogInteractor.class);
      Preconditions.checkBuilderRequirement(view, MessageDialogView.class);
      Preconditions.checkBuilderRequirement(errorMessage, ErrorMessage.class);
      return new DaggerMessageDialogBuilder_Component(parentComponent, interactor, view, errorMessage);
    }
  }
}
