/*
 * Supplies one of many small objects to Dagger from a single provider, and the field chooses which
 * object and how the provider's value is read. Most cases wrap the provider's value in a new
 * holder, use case or source object. The fragment cases instead pull a value out of a fragment:
 * its navigation args, its arguments bundle or one of its own getters. Field 28 and every
 * unmatched value go through getItems(), which splits again between an AlbumReleaseFragment and a
 * DeleteFragment.
 */
package app.feature;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import album.preview.AlbumPreviewFragmentArgs;

import app.caption.CaptionPatterns;

import config.RemoteConfigHolder;

import grid.delete.DeleteFragment;

import dialogs.AlbumReleaseFragment;

import app.filters.RetrofitFiltersHolder;
import app.filters.RetrofitFiltersSource;

import java.util.List;
import java.util.Objects;

import la.unum.design.grid.view.album.AlbumPreviewFragment;
import la.unum.design.root.publish.detail.DetailPublishFragment;

import app.media.upload.MediaStoreUriFinder;

import app.provider2.GetCurrentPlanUseCase;

import app.upload.IsPhotoUploadOverCellDataEnabledUseCase;
import app.upload.IsRoamingUploadEnabledUseCase;
import app.upload.IsVideoUploadOverCellDataEnabledUseCase;
import app.upload.PublishPreview;
import app.upload.PublishRecord;
import app.upload.PublishState;

import app.publish.PublishInfo;

import publish.usecase.PublishRepositoryHolder;
import publish.usecase.PublishRepositoryRef;
import publish.usecase.RemoteConfigProvider;

import app.publish3.InstagramReconnectFragment;

import app.account.repository.FileStorage;
import app.account.repository.IntegrationRepository;
import app.account.repository.ListSource;
import app.account.repository.SettingsStore;
import app.account.repository.SpaceConfigSource;
import app.account.repository.NordeBexRepository;
import app.account.repository.UserSession;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import publish.flow.ScheduleRepositoryHolder;
import publish.flow.ScheduleRepositoryRef;
import publish.flow.ScheduleUseCaseHolder;

import app.nordebex.NordeBexUpdater;

import app.domain.repository.SpaceRepository;

import app.upload.ContextHolder;
import app.upload.RepositoryHolder;
import app.upload.ResizeVideoUseCase;

import app.usecase.IsPurchasedViaOtherPlatform;
import app.usecase.UserRepositoryHolder;

public final class FeatureFactory implements Factory {
   // Selects which object get() builds from the provider.
   public final int field;
   /**
    * Single provider whose value's type depends on field: a repository, a store, a Context or a
    * fragment, as each case casts it.
    */
   public final Provider source;

   public FeatureFactory(Provider source, int field) {
      this.field = field;
      this.source = source;
   }

   /**
    * Field 12 makes get() wrap a SpaceConfigSource in a RemoteConfigHolder.
    */
   public static FeatureFactory ofDetail(Provider<SpaceConfigSource> source) {
      return new FeatureFactory(source, 12);
   }

   /**
    * Field 0 makes get() wrap an IntegrationRepository in an IntegrationRepositoryHolder.
    */
   public static FeatureFactory ofItems(Provider<IntegrationRepository> source) {
      return new FeatureFactory(source, 0);
   }

   /**
    * Field 28 reads the parcelable "items" list from an AlbumReleaseFragment's arguments, and any
    * other field asks a DeleteFragment for its items. get() calls this for field 28 and for every
    * unmatched field.
    */
   public List getItems() {
      switch(this.field) {
      case 28: {
         Fragment fragment = (AlbumReleaseFragment)this.source.get();
         Intrinsics.checkNotNullParameter(fragment, "fragment");
         // requireArguments() throws if the fragment has no arguments bundle, so only a present
         // bundle reaches the key lookup.
         List items = (List)fragment.requireArguments().getParcelableArrayList("items");
         // Only a null list, meaning the key is missing, is rejected here; a list with no elements
         // is returned as it is.
         if (items == null) {
            throw new IllegalStateException("Items to release can not be empty!".toString());
         } else {
            return items;
         }
      }
      default: {
         // Any field other than 28 treats the provider's value as a DeleteFragment, and a
         // different type makes the cast throw ClassCastException.
         DeleteFragment fragment = (DeleteFragment)this.source.get();
         Intrinsics.checkNotNullParameter(fragment, "fragment");
         return (List)fragment.getItems();
      }
      }
   }

   @Override
   public Object get() {
      // Each case casts the provider's value to what its constructor needs, so wiring the provider
      // to the wrong field throws ClassCastException here.
      switch(this.field) {
      case 0: {
         IntegrationRepository integrationRepository = (IntegrationRepository)this.source.get();
         return new IntegrationRepositoryHolder(integrationRepository);
      }
      case 1: {
         Context context = (Context)this.source.get();
         return new MediaStoreUriFinder(context);
      }
      case 2: {
         SpaceConfigSource spaceConfigSource = (SpaceConfigSource)this.source.get();
         return new RemoteConfigProvider(spaceConfigSource);
      }
      // Fields 3, 4, 23 and 24 all read a NordeBexRepository and differ only in the wrapper they
      // build around it.
      case 3: {
         NordeBexRepository nordeBexRepository = (NordeBexRepository)this.source.get();
         return new PublishRepositoryHolder(nordeBexRepository);
      }
      case 4: {
         NordeBexRepository nordeBexRepository = (NordeBexRepository)this.source.get();
         return new PublishRepositoryRef(nordeBexRepository);
      }
      // Fields 5 to 10 all build settings-backed objects from the same SettingsStore. These feed
      // the upload permission and publish settings slots used by the upload settings view model in
      // SwitchFactory.
      case 5: {
         SettingsStore settingsStore = (SettingsStore)this.source.get();
         return new IsPhotoUploadOverCellDataEnabledUseCase(settingsStore);
      }
      case 6: {
         SettingsStore settingsStore = (SettingsStore)this.source.get();
         return new IsRoamingUploadEnabledUseCase(settingsStore);
      }
      case 7: {
         SettingsStore settingsStore = (SettingsStore)this.source.get();
         return new IsVideoUploadOverCellDataEnabledUseCase(settingsStore);
      }
      case 8: {
         SettingsStore settingsStore = (SettingsStore)this.source.get();
         return new PublishPreview(settingsStore);
      }
      case 9: {
         SettingsStore settingsStore = (SettingsStore)this.source.get();
         return new PublishRecord(settingsStore);
      }
      case 10: {
         SettingsStore settingsStore = (SettingsStore)this.source.get();
         return new PublishState(settingsStore);
      }
      case 11: {
         SpaceRepository spaceRepository = (SpaceRepository)this.source.get();
         return new NordeBexUpdater(spaceRepository);
      }
      case 12: {
         SpaceConfigSource spaceConfigSource = (SpaceConfigSource)this.source.get();
         return new RemoteConfigHolder(spaceConfigSource);
      }
      // Field 13 expects a RemoteConfigProvider, which is the object built by field 2, so these
      // two can be chained.
      case 13: {
         RemoteConfigProvider remoteConfigProvider = (RemoteConfigProvider)this.source.get();
         return new CaptionPatterns(remoteConfigProvider);
      }
      case 14: {
         Context context = (Context)this.source.get();
         return new ContextHolder(context);
      }
      case 15: {
         FileStorage fileStorage = (FileStorage)this.source.get();
         return new RepositoryHolder(fileStorage);
      }
      case 16: {
         Context context = (Context)this.source.get();
         return new ResizeVideoUseCase(context);
      }
      case 17: {
         Context context = (Context)this.source.get();
         return new ContextHolder(context);
      }
      case 18: {
         DetailPublishFragment fragment = (DetailPublishFragment)this.source.get();
         Intrinsics.checkNotNullParameter(fragment, "fragment");
         PublishInfo publishInfo = fragment.getNavArgs().getItem().getPublishInfo();
         // The publish info is reached through the nav args' item, and a null result throws
         // NullPointerException with the message Dagger uses for a non-nullable provide.
         Objects.requireNonNull(publishInfo, "Cannot return null from a non-@Nullable @Provides method");
         return publishInfo;
      }
      case 19: {
         InstagramReconnectFragment fragment = (InstagramReconnectFragment)this.source.get();
         Intrinsics.checkNotNullParameter(fragment, "fragment");
         // The fragment's integration is returned directly, with no null check in this case.
         return fragment.getIntegration();
      }
      case 20: {
         UserSession userSession = (UserSession)this.source.get();
         return new UserRepositoryHolder(userSession);
      }
      case 21: {
         GetCurrentPlanUseCase getCurrentPlan = (GetCurrentPlanUseCase)this.source.get();
         return new IsPurchasedViaOtherPlatform(getCurrentPlan);
      }
      case 22: {
         ScheduleRepositoryRef scheduleRepositoryRef = (ScheduleRepositoryRef)this.source.get();
         return new ScheduleUseCaseHolder(scheduleRepositoryRef);
      }
      case 23: {
         NordeBexRepository nordeBexRepository = (NordeBexRepository)this.source.get();
         return new ScheduleRepositoryRef(nordeBexRepository);
      }
      case 24: {
         NordeBexRepository nordeBexRepository = (NordeBexRepository)this.source.get();
         return new ScheduleRepositoryHolder(nordeBexRepository);
      }
      case 25: {
         ListSource listSource = (ListSource)this.source.get();
         return new RetrofitFiltersHolder(listSource);
      }
      case 26: {
         ListSource listSource = (ListSource)this.source.get();
         return new RetrofitFiltersSource(listSource);
      }
      case 27: {
         Fragment fragment = (AlbumPreviewFragment)this.source.get();
         Intrinsics.checkNotNullParameter(fragment, "fragment");
         Bundle bundle = fragment.requireArguments();
         Intrinsics.checkNotNullExpressionValue(bundle, "fragment.requireArguments()");
         // The args class's loader is set on the bundle before it is read, the same step
         // BundleKeys performs, so parcelable values in it can be restored.
         bundle.setClassLoader(AlbumPreviewFragmentArgs.class.getClassLoader());
         // A missing key and a key present with a null value fail separately, each with its own
         // IllegalArgumentException message.
         if (!bundle.containsKey("itemId")) {
            throw new IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue");
         }

         String value = bundle.getString("itemId");
         if (value == null) {
            throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
         }

         // The string is passed through AlbumPreviewFragmentArgs and read back, so the item id is
         // returned only after both bundle checks succeed.
         String itemId = new AlbumPreviewFragmentArgs(value).getItemId();
         Objects.requireNonNull(itemId, "Cannot return null from a non-@Nullable @Provides method");
         return itemId;
      }
      // Both branches call getItems(), which checks field again: 28 reads from an
      // AlbumReleaseFragment, and any other value reads from a DeleteFragment.
      case 28:
         return this.getItems();
      default:
         return this.getItems();
      }
   }
}
