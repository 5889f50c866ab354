/*
 * Builds one of six view models or use cases for Dagger, and the field value chooses which. The
 * six providers are untyped slots: get() reads every slot once, casts each value to the type the
 * chosen constructor expects and passes them on in slot order. The meaning of each slot therefore
 * depends entirely on the field. Each get() call runs new, so every request yields a fresh object
 * built from whatever the providers return at that moment.
 */
package app.collage2;

import android.content.Context;

import account.plan.GetSelectedAccountUseCase;
import account.plan.InvalidateBusinessAccountUseCase;
import account.plan.IsBusinessSubscriptionActiveUseCase;
import account.plan.SelectAccountUseCase;

import analytics.AnalyticsManager;

import app.business.accounts.BusinessAccountItemSorter;
import app.business.accounts.CreatedBusinessAccountProvider;
import app.business.accounts.InfoBusinessViewModel;
import app.business.accounts.SwitchBusinessAccountViewModel;

import collage.usecase.CollageItemCreator;

import app.colorpicker.ColorItemSelector;

import app.auth2.ConnectionProvider;

import app.design.space.DesignSpaceViewModel;
import app.design.space.SpaceCreateProgressProvider;
import app.design.space.SpaceItemSorter;

import app.grid3.StreamNordeBexUseCase;

import grid.domain.account.GetAccountsUseCase;
import grid.domain.account.GetJwtTokenUseCase;

import app.media.upload.UploadMediaUseCase;

import app.upload.IsPhotoUploadOverCellDataEnabledUseCase;
import app.upload.IsRoamingUploadEnabledUseCase;
import app.upload.IsVideoUploadOverCellDataEnabledUseCase;
import app.upload.PublishPreview;
import app.upload.PublishRecord;
import app.upload.PublishState;

import account.UploadSettingsViewModel;

import app.account.repository.AccountRepository;
import app.account.repository.BusinessAccountRepository;

import app.usecase2.InitialiseSpaceUseCase;
import app.usecase2.SpaceRepositoryHolder;
import app.usecase2.SpaceSelector;

/**
 * Every slot is passed to every case, so one instance serves exactly one field value and the six
 * providers must be supplied in the order that case reads them.
 */
public final class SwitchFactory implements dagger.internal.Factory<Object> {
   // Selects which object get() builds from the six providers.
   public final int field;
   /**
    * The slots are raw providers, and a value that does not match the cast for the chosen case
    * makes get() throw ClassCastException.
    */
   public final javax.inject.Provider firstDependency;
   public final javax.inject.Provider secondDependency;
   public final javax.inject.Provider thirdDependency;
   public final javax.inject.Provider fourthDependency;
   /**
    * Despite its name, this slot holds a Context only when field is 0. Field 1 casts it to
    * SelectAccountUseCase, fields 2 and 3 to GetJwtTokenUseCase, field 4 to
    * SpaceCreateProgressProvider and any other value to PublishState.
    */
   public final javax.inject.Provider appContext;
   public final javax.inject.Provider sixthDependency;

   /**
    * field comes last, after the six slots, and the caller must order the providers to match the
    * constructor of the case that field selects.
    */
   public SwitchFactory(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency, javax.inject.Provider thirdDependency, javax.inject.Provider fourthDependency, javax.inject.Provider appContext, javax.inject.Provider sixthDependency, int field) {
      this.field = field;
      this.firstDependency = firstDependency;
      this.secondDependency = secondDependency;
      this.thirdDependency = thirdDependency;
      this.fourthDependency = fourthDependency;
      this.appContext = appContext;
      this.sixthDependency = sixthDependency;
   }

   @Override
   public Object get() {
      // Within each case the slots are read from first to sixth, and every provider's get() runs
      // before the constructor is called, so a failing provider stops construction before any
      // object is made.
      switch(this.field) {
      // Collage screen view model, and the only case where the fifth slot supplies the application
      // Context.
      case 0: {
         ColorItemSelector colorItemSelector = (ColorItemSelector)this.firstDependency.get();
         CollageItemCreator collageItemCreator = (CollageItemCreator)this.secondDependency.get();
         UploadMediaUseCase uploadMedia = (UploadMediaUseCase)this.thirdDependency.get();
         StreamNordeBexUseCase streamNordeBex = (StreamNordeBexUseCase)this.fourthDependency.get();
         Context context = (Context)this.appContext.get();
         SpaceRepositoryHolder spaceRepositoryHolder = (SpaceRepositoryHolder)this.sixthDependency.get();
         return new CollageFragmentViewModel(colorItemSelector, collageItemCreator, uploadMedia, streamNordeBex, context, spaceRepositoryHolder);
      }
      // Builds the use case for invalidating a business account from account selection, both
      // account repositories, subscription status and connection state. SelectAccountUseCase sits
      // in the fifth slot here but in the first slot for field 2.
      case 1: {
         GetSelectedAccountUseCase getSelectedAccount = (GetSelectedAccountUseCase)this.firstDependency.get();
         BusinessAccountRepository businessAccountRepository = (BusinessAccountRepository)this.secondDependency.get();
         AccountRepository accountRepository = (AccountRepository)this.thirdDependency.get();
         IsBusinessSubscriptionActiveUseCase isBusinessSubscriptionActive = (IsBusinessSubscriptionActiveUseCase)this.fourthDependency.get();
         SelectAccountUseCase selectAccount = (SelectAccountUseCase)this.appContext.get();
         ConnectionProvider connectionProvider = (ConnectionProvider)this.sixthDependency.get();
         return new InvalidateBusinessAccountUseCase(getSelectedAccount, businessAccountRepository, accountRepository, isBusinessSubscriptionActive, selectAccount, connectionProvider);
      }
      // The String comes from the fourth slot here but from the sixth slot for field 3. For
      // example, with field 2 the provider at position four must return a String, while with field
      // 3 that same position must return a ConnectionProvider.
      case 2: {
         SelectAccountUseCase selectAccount = (SelectAccountUseCase)this.firstDependency.get();
         CreatedBusinessAccountProvider createdBusinessAccountProvider = (CreatedBusinessAccountProvider)this.secondDependency.get();
         GetAccountsUseCase getAccount = (GetAccountsUseCase)this.thirdDependency.get();
         String value = (String)this.fourthDependency.get();
         GetJwtTokenUseCase getJwtToken = (GetJwtTokenUseCase)this.appContext.get();
         ConnectionProvider connectionProvider = (ConnectionProvider)this.sixthDependency.get();
         return new InfoBusinessViewModel(selectAccount, createdBusinessAccountProvider, getAccount, value, getJwtToken, connectionProvider);
      }
      // Switch-account view model, which uses the same four account dependencies as field 2 plus a
      // sorter, with ConnectionProvider moved to the fourth slot.
      case 3: {
         BusinessAccountItemSorter itemSorter = (BusinessAccountItemSorter)this.firstDependency.get();
         SelectAccountUseCase selectAccount = (SelectAccountUseCase)this.secondDependency.get();
         CreatedBusinessAccountProvider createdBusinessAccountProvider = (CreatedBusinessAccountProvider)this.thirdDependency.get();
         ConnectionProvider connectionProvider = (ConnectionProvider)this.fourthDependency.get();
         GetJwtTokenUseCase getJwtToken = (GetJwtTokenUseCase)this.appContext.get();
         String value = (String)this.sixthDependency.get();
         return new SwitchBusinessAccountViewModel(itemSorter, selectAccount, createdBusinessAccountProvider, connectionProvider, getJwtToken, value);
      }
      // Design space view model built from sorting, selection, initialisation, the selected
      // account, creation progress and analytics.
      case 4: {
         SpaceItemSorter spaceItemSorter = (SpaceItemSorter)this.firstDependency.get();
         SpaceSelector spaceSelector = (SpaceSelector)this.secondDependency.get();
         InitialiseSpaceUseCase initialiseSpace = (InitialiseSpaceUseCase)this.thirdDependency.get();
         GetSelectedAccountUseCase getSelectedAccount = (GetSelectedAccountUseCase)this.fourthDependency.get();
         SpaceCreateProgressProvider networkClient = (SpaceCreateProgressProvider)this.appContext.get();
         AnalyticsManager analyticsManager = (AnalyticsManager)this.sixthDependency.get();
         return new DesignSpaceViewModel(spaceItemSorter, spaceSelector, initialiseSpace, getSelectedAccount, networkClient, analyticsManager);
      }
      // Any field other than 0 to 4 builds the upload settings view model from three
      // upload-permission use cases and the three publish settings objects, in that slot order.
      default: {
         IsPhotoUploadOverCellDataEnabledUseCase isPhotoUploadOverCellDataEnabled = (IsPhotoUploadOverCellDataEnabledUseCase)this.firstDependency.get();
         IsVideoUploadOverCellDataEnabledUseCase isVideoUploadOverCellDataEnabled = (IsVideoUploadOverCellDataEnabledUseCase)this.secondDependency.get();
         IsRoamingUploadEnabledUseCase isRoamingUploadEnabled = (IsRoamingUploadEnabledUseCase)this.thirdDependency.get();
         PublishPreview publishPreview = (PublishPreview)this.fourthDependency.get();
         PublishState publishState = (PublishState)this.appContext.get();
         PublishRecord publishRecord = (PublishRecord)this.sixthDependency.get();
         return new UploadSettingsViewModel(isPhotoUploadOverCellDataEnabled, isVideoUploadOverCellDataEnabled, isRoamingUploadEnabled, publishPreview, publishState, publishRecord);
      }
      }
   }
}
