/*
 * Fills the injectable fields of a CreateBusinessAccountWebViewFragment from three providers.
 * injectMembers asks each provider for a value at injection time and assigns androidInjector, then
 * progressOwner, then factory through injectFactory. The static injectFactory also lets that one
 * field be set on its own. The fields are written directly, so they must stay non-private on the
 * fragment, and a provider returning null stores null without any check.
 */
package la.unum.design.root.business.webview;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import app.ui.list.ItemEventListener;

import app.di.viewmodel.ViewModelProviderFactory;

public final class CreateBusinessAccountWebViewFragment_MembersInjector implements MembersInjector<CreateBusinessAccountWebViewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ItemEventListener> progressOwnerProvider;

  private final Provider<ViewModelProviderFactory<CreateBusinessAccountWebViewFragmentViewModel>> factoryProvider;

  public CreateBusinessAccountWebViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ItemEventListener> progressOwnerProvider,
      Provider<ViewModelProviderFactory<CreateBusinessAccountWebViewFragmentViewModel>> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.progressOwnerProvider = progressOwnerProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CreateBusinessAccountWebViewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ItemEventListener> progressOwnerProvider,
      Provider<ViewModelProviderFactory<CreateBusinessAccountWebViewFragmentViewModel>> factoryProvider) {
    return new CreateBusinessAccountWebViewFragment_MembersInjector(androidInjectorProvider, progressOwnerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CreateBusinessAccountWebViewFragment instance) {
    instance.androidInjector = androidInjectorProvider.get();
    instance.progressOwner = progressOwnerProvider.get();
    // Calling injectMembers again overwrites all three fields with whatever the providers return
    // at that moment.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(CreateBusinessAccountWebViewFragment instance,
      ViewModelProviderFactory<CreateBusinessAccountWebViewFragmentViewModel> factory) {
    instance.factory = factory;
  }
}
