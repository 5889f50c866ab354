/*
 * Injects three fields into an UpgradeBusinessAccountWebViewFragment. injectMembers takes one
 * value from each provider per call and writes androidInjector, progressOwner and then factory,
 * the last through the static injectFactory, which callers can also use to set only the view-model
 * factory. Because the fields are assigned directly from this class, they cannot be private on the
 * fragment, and no null check guards any value.
 */
package la.unum.design.root.business.webview;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import app.ui.list.ItemEventListener;

import app.di.viewmodel.ViewModelProviderFactory;

public final class UpgradeBusinessAccountWebViewFragment_MembersInjector implements MembersInjector<UpgradeBusinessAccountWebViewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ItemEventListener> progressOwnerProvider;

  private final Provider<ViewModelProviderFactory<UpgradeBusinessAccountWebViewFragmentViewModel>> factoryProvider;

  public UpgradeBusinessAccountWebViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ItemEventListener> progressOwnerProvider,
      Provider<ViewModelProviderFactory<UpgradeBusinessAccountWebViewFragmentViewModel>> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.progressOwnerProvider = progressOwnerProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<UpgradeBusinessAccountWebViewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ItemEventListener> progressOwnerProvider,
      Provider<ViewModelProviderFactory<UpgradeBusinessAccountWebViewFragmentViewModel>> factoryProvider) {
    return new UpgradeBusinessAccountWebViewFragment_MembersInjector(androidInjectorProvider, progressOwnerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(UpgradeBusinessAccountWebViewFragment instance) {
    instance.androidInjector = androidInjectorProvider.get();
    instance.progressOwner = progressOwnerProvider.get();
    // Each call of injectMembers replaces all three fields with what the providers return at that
    // moment, discarding earlier values.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(UpgradeBusinessAccountWebViewFragment instance,
      ViewModelProviderFactory<UpgradeBusinessAccountWebViewFragmentViewModel> factory) {
    instance.factory = factory;
  }
}
