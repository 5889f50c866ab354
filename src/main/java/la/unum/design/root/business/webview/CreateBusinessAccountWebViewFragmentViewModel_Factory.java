/*
 * Supplies CreateBusinessAccountWebViewFragmentViewModel instances to Dagger from two providers,
 * one for a MoshiUseCase of web-view events and one for the created-business-account provider.
 * Each get() call pulls a value from both providers and passes them to newInstance, which calls
 * the view-model constructor. A new view model is therefore built per call and none is cached
 * here, while create only wraps the providers in a new factory.
 */
package la.unum.design.root.business.webview;

import app.business.accounts.CreatedBusinessAccountProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import la.unum.design.root.business.webview.event.CreateBusinessAccountWebViewEvent;

import app.grid3.MoshiUseCase;

public final class CreateBusinessAccountWebViewFragmentViewModel_Factory implements Factory<CreateBusinessAccountWebViewFragmentViewModel> {
  /**
   * Providers are held instead of values so dependencies are resolved on each get(), and their own
   * scoping decides whether instances are shared.
   */
  private final Provider<MoshiUseCase<CreateBusinessAccountWebViewEvent>> getWebViewEventUseCaseProvider;

  private final Provider<CreatedBusinessAccountProvider> createdBusinessAccountProvider;

  public CreateBusinessAccountWebViewFragmentViewModel_Factory(
      Provider<MoshiUseCase<CreateBusinessAccountWebViewEvent>> getWebViewEventUseCaseProvider,
      Provider<CreatedBusinessAccountProvider> createdBusinessAccountProvider) {
    this.getWebViewEventUseCaseProvider = getWebViewEventUseCaseProvider;
    this.createdBusinessAccountProvider = createdBusinessAccountProvider;
  }

  @Override
  public CreateBusinessAccountWebViewFragmentViewModel get() {
    return newInstance(getWebViewEventUseCaseProvider.get(), createdBusinessAccountProvider.get());
  }

  public static CreateBusinessAccountWebViewFragmentViewModel_Factory create(
      Provider<MoshiUseCase<CreateBusinessAccountWebViewEvent>> getWebViewEventUseCaseProvider,
      Provider<CreatedBusinessAccountProvider> createdBusinessAccountProvider) {
    return new CreateBusinessAccountWebViewFragmentViewModel_Factory(getWebViewEventUseCaseProvider, createdBusinessAccountProvider);
  }

  public static CreateBusinessAccountWebViewFragmentViewModel newInstance(
      MoshiUseCase<CreateBusinessAccountWebViewEvent> getWebViewEventUseCase,
      CreatedBusinessAccountProvider createdBusinessAccountProvider) {
    return new CreateBusinessAccountWebViewFragmentViewModel(getWebViewEventUseCase, createdBusinessAccountProvider);
  }
}
