/*
 * Declares a set of read-only dependencies that an implementation supplies, ranging from
 * repositories and data sources to a Moshi instance, SharedPreferences, a coroutine dispatcher and
 * a language string. Callers read a property and get an object of its declared type, whatever the
 * property is named. The interface sets no order of access and does not say whether a value is
 * created once or on each read.
 */
package app.di

import android.content.SharedPreferences
import app.account.repository.AccountRepository
import app.account.repository.AuthRepository
import app.account.repository.BusinessAccountRepository
import app.account.repository.FileStorage
import app.account.repository.IntegrationRepository
import app.account.repository.ItemCountSource
import app.account.repository.ItemLookup
import app.account.repository.ListSource
import app.account.repository.NameLookup
import app.account.repository.ResolverSource
import app.account.repository.SettingsStore
import app.account.repository.SpaceConfigSource
import app.account.repository.NordeBexRepository
import app.account.repository.SpaceSyncRepository
import app.account.repository.SyncRepository
import app.account.repository.UserSession
import app.account.repository.WebConfigSource
import app.auth2.ConnectionProvider
import app.domain.repository.PendingContentRepository
import app.domain.repository.SpaceRepository
import app.repository.ImageLoader
import app.repository.ThemeManager
import app.nordebex.BitmapUploader
import app.upload.ResizeVideoUseCase
import app.usecase2.RevenueCatInstance
import analytics.AnalyticsManager
import com.squareup.moshi.Moshi
import feed.source.CollageDataSource
import kotlinx.coroutines.CoroutineDispatcher
import logging.Logger2

interface ServiceLocator {
    val cartStore: ConnectionProvider

    val paymentGateway: RevenueCatInstance

    val database: CollageDataSource

    /**
     * The type is Logger2, so callers receive a logger here.
     */
    val imageLoader: Logger2

    val login: ItemCountSource

    val analytics: ThemeManager

    /**
     * The type is ImageLoader from app.repository.
     */
    val eventLogger: ImageLoader

    val moshi: Moshi

    val configApi: BusinessAccountRepository

    val trackingService: SpaceRepository

    val shippingApi: NordeBexRepository

    val userApi: ResolverSource

    val orderApi: ListSource

    val productApi: SpaceConfigSource

    val checkoutStore: BitmapUploader

    val promoApi: FileStorage

    val messageApi: SyncRepository

    val sessionApi: UserSession

    val locationApi: ItemLookup

    val preferences: SharedPreferences

    val searchApi: WebConfigSource

    val accountManager: AnalyticsManager

    /**
     * Returns a CoroutineDispatcher, which decides the thread or pool that coroutines started with
     * it run on.
     */
    val networkMonitor: CoroutineDispatcher

    val crashReporter: PendingContentRepository

    /**
     * A plain String whose format the interface does not fix.
     */
    val language : String

    val legalApi: NameLookup

    val fileStore: ResizeVideoUseCase

    val cartApi: SettingsStore

    val addressApi: AccountRepository

    val bannerApi: AuthRepository

    val feedApi: SpaceSyncRepository

    val inventoryApi: IntegrationRepository
}
