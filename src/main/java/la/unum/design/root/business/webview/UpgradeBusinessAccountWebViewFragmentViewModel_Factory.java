/*
 * Gives Dagger UpgradeBusinessAccountWebViewFragmentViewModel instances built from a provider of a
 * MoshiUseCase for upgrade web-view events and a provider of UpgradeBusinessAccountProvider. get()
 * reads both providers on every call and hands the values to newInstance, which invokes the
 * constructor in the same argument order, so each call yields a new view model. create just stores
 * the two providers in a new factory.
 */
package la.unum.design.root.business.webview;

import app.business.accounts.UpgradeBusinessAccountProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import la.unum.design.root.business.webview.event.UpgradeBusinessAccountWebViewEvent;

import app.grid3.MoshiUseCase;

public final class UpgradeBusinessAccountWebViewFragmentViewModel_Factory implements Factory<UpgradeBusinessAccountWebViewFragmentViewModel> {
  /**
   * Kept as providers so each get() resolves its dependencies at that moment, leaving any sharing
   * to their scoping.
   */
  private final Provider<MoshiUseCase<UpgradeBusinessAccountWebViewEvent>> getWebViewEventUseCaseProvider;

  private final Provider<UpgradeBusinessAccountProvider> upgradeBusinessAccountProvider;

  public UpgradeBusinessAccountWebViewFragmentViewModel_Factory(
      Provider<MoshiUseCase<UpgradeBusinessAccountWebViewEvent>> getWebViewEventUseCaseProvider,
      Provider<UpgradeBusinessAccountProvider> upgradeBusinessAccountProvider) {
    this.getWebViewEventUseCaseProvider = getWebViewEventUseCaseProvider;
    this.upgradeBusinessAccountProvider = upgradeBusinessAccountProvider;
  }

  @Override
  public UpgradeBusinessAccountWebViewFragmentViewModel get() {
    return newInstance(getWebViewEventUseCaseProvider.get(), upgradeBusinessAccountProvider.get());
  }

  public static UpgradeBusinessAccountWebViewFragmentViewModel_Factory create(
      Provider<MoshiUseCase<UpgradeBusinessAccountWebViewEvent>> getWebViewEventUseCaseProvider,
      Provider<UpgradeBusinessAccountProvider> upgradeBusinessAccountProvider) {
    return new UpgradeBusinessAccountWebViewFragmentViewModel_Factory(getWebViewEventUseCaseProvider, upgradeBusinessAccountProvider);
  }

  public static UpgradeBusinessAccountWebViewFragmentViewModel newInstance(
      MoshiUseCase<UpgradeBusinessAccountWebViewEvent> getWebViewEventUseCase,
      UpgradeBusinessAccountProvider upgradeBusinessAccount) {
    return new UpgradeBusinessAccountWebViewFragmentViewModel(getWebViewEventUseCase, upgradeBusinessAccount);
  }
}
