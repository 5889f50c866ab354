/*
 * Each get() call builds an object chosen by the id fixed at construction. Ids 0 to 3 read
 * navigation arguments from a fragment; every other id wraps the single dependency from
 * fragmentProvider in a new use case or holder. Each case casts the provider's result to the type
 * its id expects, so pairing an id with the wrong provider fails with ClassCastException inside
 * get(). Nothing is cached: every call asks the underlying provider again, and ids 4 and above
 * construct a fresh object each time.
 */
package space;

import grid.domain.account.GetAccountUseCase;
import grid.domain.account.GetAccountsUseCase;
import grid.domain.account.GetJwtTokenUseCase;
import grid.domain.account.GetWebConfigUseCase;

import app.facebook.RefreshFacebookAccessTokenUseCase;
import app.facebook.TryRefreshFacebookAccessTokenUseCase;

import app.integration.ConnectWithSpaceUseCase;
import app.integration.RemoveIntegrationUseCase;
import app.integration.GetAccountIntegrationsUseCase;
import app.integration.GetAllBusinessAccountsUseCase;

import app.config.RemoteConfigHolder;

import app.preview.PreviewFragmentArgs;
import app.instagram2.MidaRexOptionFragmentArgs;

import app.account.repository.AccountRepository;
import app.account.repository.IntegrationRepository;
import app.account.repository.NameLookup;
import app.account.repository.SpaceConfigSource;
import app.account.repository.UserSession;
import app.account.repository.WebConfigSource;

import app.grid3.RecentTabsUseCase;
import app.grid3.SpaceDeleteUseCase;
import app.grid3.SpaceQueryUseCase;
import app.grid3.SpaceListUseCase;
import app.grid3.CurrentUserUseCase;
import app.grid3.MoshiUseCase;
import app.grid3.SpaceCountUseCase;
import app.grid3.DeleteAlbumItemUseCase;
import app.grid3.NordeBexItemProvider;
import app.grid3.SpaceRepositoryHolder;
import app.grid3.DeleteSpaceUseCase;
import app.grid3.GetCurrentSpaceSize;
import app.grid3.RecentTabsUseCase2;
import app.grid3.SpaceRepositoryProvider;
import app.grid3.SpaceContentsSaver;
import app.grid3.SpaceRepositoryHolder2;

import app.repository.ThemeManager;
import app.domain.repository.SpaceRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.util.Objects;

import la.unum.design.core.domain.entity.space.NordeBexItem;
import la.unum.design.grid.view.integration.option.MidaRexOptionFragment;
import la.unum.design.grid.view.preview.PreviewFragment;
import la.unum.design.grid.view.publish.PublishPreviewFragment;

// One provider class serves several bindings; the id selects which one is created.
public final class SwitchingProvider implements Factory {
    /**
     * Typed as a fragment provider, but the raw constructor parameter accepts any Provider.
     * Generics are erased, so the cases cast through Object to the type they need.
     */
    public final Provider<MidaRexOptionFragment> fragmentProvider;

    /**
     * Selects the branch in get(); any value outside 0 to 28 falls to the default branch instead
     * of failing.
     */
    public final int id;

    /**
     * Marked unchecked because a raw Provider is assigned to the typed field; the provider's
     * actual type is not checked here.
     */
    @SuppressWarnings("unchecked")
    public SwitchingProvider(Provider fragmentProvider, int id) {
        this.fragmentProvider = fragmentProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                // requireArguments throws if the fragment has no arguments bundle; fromBundle then
                // reads the space id from that bundle.
                final MidaRexOptionFragment fragment0 = fragmentProvider.get();
                return MidaRexOptionFragmentArgs.fromBundle(fragment0.requireArguments()).getSpaceId();
            case 1:
                final MidaRexOptionFragment fragment1 = fragmentProvider.get();
                return MidaRexOptionFragmentArgs.fromBundle(fragment1.requireArguments()).getIntegration();
            case 2:
                // Ids 2 and 3 share getNordeBexItem, which switches on id again to pick the
                // fragment type.
                return getNordeBexItem();
            case 3:
                return getNordeBexItem();
            case 4:
                // The double cast compiles only because the value is first widened to Object, and
                // it fails at runtime if this provider does not yield a SpaceRepository. Ids 4 to
                // 10, 12, 15, 16, 18 and 19 all follow this pattern with different wrappers.
                final SpaceRepository repository4 = (SpaceRepository) (Object) fragmentProvider.get();
                return new SpaceDeleteUseCase(repository4);
            case 5:
                final SpaceRepository repository5 = (SpaceRepository) (Object) fragmentProvider.get();
                return new SpaceQueryUseCase(repository5);
            case 6:
                final SpaceRepository repository6 = (SpaceRepository) (Object) fragmentProvider.get();
                return new DeleteAlbumItemUseCase(repository6);
            case 7:
                final SpaceRepository repository7 = (SpaceRepository) (Object) fragmentProvider.get();
                return new SpaceRepositoryHolder(repository7);
            case 8:
                final SpaceRepository repository8 = (SpaceRepository) (Object) fragmentProvider.get();
                return new DeleteSpaceUseCase(repository8);
            case 9:
                final SpaceRepository repository9 = (SpaceRepository) (Object) fragmentProvider.get();
                return new GetCurrentSpaceSize(repository9);
            case 10:
                final SpaceRepository repository10 = (SpaceRepository) (Object) fragmentProvider.get();
                return new SpaceRepositoryHolder2(repository10);
            case 11:
                // Ids 11 and 17 both take a ThemeManager but build different use case types.
                final ThemeManager themeManager11 = (ThemeManager) (Object) fragmentProvider.get();
                return new RecentTabsUseCase(themeManager11);
            case 12:
                final SpaceRepository repository12 = (SpaceRepository) (Object) fragmentProvider.get();
                return new SpaceListUseCase(repository12);
            case 13:
                final UserSession userSession13 = (UserSession) (Object) fragmentProvider.get();
                return new CurrentUserUseCase(userSession13);
            case 14:
                final com.squareup.moshi.Moshi moshi14 = (com.squareup.moshi.Moshi) (Object) fragmentProvider.get();
                return new MoshiUseCase<>(moshi14);
            case 15:
                final SpaceRepository repository15 = (SpaceRepository) (Object) fragmentProvider.get();
                return new SpaceCountUseCase(repository15);
            case 16:
                final SpaceRepository repository16 = (SpaceRepository) (Object) fragmentProvider.get();
                return new NordeBexItemProvider(repository16);
            case 17:
                final ThemeManager themeManager17 = (ThemeManager) (Object) fragmentProvider.get();
                return new RecentTabsUseCase2(themeManager17);
            case 18:
                final SpaceRepository repository18 = (SpaceRepository) (Object) fragmentProvider.get();
                return new SpaceRepositoryProvider(repository18);
            case 19:
                final SpaceRepository repository19 = (SpaceRepository) (Object) fragmentProvider.get();
                return new SpaceContentsSaver(repository19);
            case 20:
                final AccountRepository accountRepository20 = (AccountRepository) (Object) fragmentProvider.get();
                return new GetAccountUseCase(accountRepository20);
            case 21:
                // Id 21 takes an already built GetWebConfigUseCase, which is the type that id 22
                // produces.
                final GetWebConfigUseCase config21 = (GetWebConfigUseCase) (Object) fragmentProvider.get();
                return new GetJwtTokenUseCase(config21);
            case 22:
                final WebConfigSource source22 = (WebConfigSource) (Object) fragmentProvider.get();
                return new GetWebConfigUseCase(source22);
            case 23:
                final AccountRepository accountRepository23 = (AccountRepository) (Object) fragmentProvider.get();
                return new GetAccountsUseCase(accountRepository23);
            case 24:
                final SpaceConfigSource source24 = (SpaceConfigSource) (Object) fragmentProvider.get();
                return new RemoteConfigHolder(source24);
            case 25:
                final RefreshFacebookAccessTokenUseCase facebookRepository25 = (RefreshFacebookAccessTokenUseCase) (Object) fragmentProvider.get();
                return new TryRefreshFacebookAccessTokenUseCase(facebookRepository25);
            case 26:
                final IntegrationRepository integrationRepository26 = (IntegrationRepository) (Object) fragmentProvider.get();
                return new ConnectWithSpaceUseCase(integrationRepository26);
            case 27:
                final IntegrationRepository integrationRepository27 = (IntegrationRepository) (Object) fragmentProvider.get();
                return new RemoveIntegrationUseCase(integrationRepository27);
            case 28:
                final IntegrationRepository integrationRepository28 = (IntegrationRepository) (Object) fragmentProvider.get();
                return new GetAccountIntegrationsUseCase(integrationRepository28);
            // Catches every id not listed above, negative ones included, and expects the provider
            // to yield a NameLookup.
            default:
                final NameLookup nameLookup = (NameLookup) (Object) fragmentProvider.get();
                return new GetAllBusinessAccountsUseCase(nameLookup);
        }
    }

    /**
     * Fixes id 21, so get() returns a GetJwtTokenUseCase built from the provided
     * GetWebConfigUseCase.
     */
    public static SwitchingProvider forInstanceType(final Provider<GetWebConfigUseCase> fragment) {
        return new SwitchingProvider(fragment, 21);
    }

    /**
     * Fixes id 22, so get() returns a GetWebConfigUseCase built from the provided WebConfigSource.
     */
    public static SwitchingProvider forSpaceSource(final Provider<WebConfigSource> fragment) {
        return new SwitchingProvider(fragment, 22);
    }

    /**
     * Public, so it can be called directly with any id. Id 2 reads from a PreviewFragment and
     * every other id reads from a PublishPreviewFragment, casting whatever the provider returns.
     */
    public NordeBexItem getNordeBexItem() {
        switch (id) {
            case 2:

                final PreviewFragment fragment2 = (PreviewFragment) (Object) fragmentProvider.get();
                // requireNonNull turns a missing nav-arg item into a NullPointerException carrying
                // this message, instead of returning null to the caller.
                return Objects.requireNonNull(fragment2.getNavArgs().getItem(), "Cannot return null from a non-@Nullable @Provides method");

            // Reached for id 3 through get(), and for any id other than 2 when the method is
            // called directly.
            default:
                final PublishPreviewFragment fragment3 = (PublishPreviewFragment) (Object) fragmentProvider.get();
                return Objects.requireNonNull(fragment3.getNavArgs().getItem(), "Cannot return null from a non-@Nullable @Provides method");

        }
    }
}
