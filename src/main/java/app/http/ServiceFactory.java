/*
 * Creates one of twenty-two kinds of object, chosen by an integer code, from a single injected
 * input. Most codes turn a Retrofit instance into an API service proxy. One code builds a cached,
 * body-logging OkHttp client from a Context. The rest wrap a Moshi instance, a store, a config
 * repository or a set in repository, sorter or source objects. get() reads the provider once per
 * call and returns a new object each time, so one class serves many bindings that differ only in
 * code and provider.
 */
package app.http;

import android.content.Context;

import app.business.accounts.BusinessAccountItemSorter;
import api.FiltersApi;
import api.PaymentApi;
import api.SpacesApi;
import instagram.InstagramApi;
import integration.IntegrationApi;
import app.network.login.AuthApi;
import app.instagram.api.InstagramMediaService;
import app.pendingcontent.PlanPreferences;
import app.pendingcontent.UserSessionStore;
import app.publish6.PublishItemsSource;
import app.publish2.PublishApi;
import app.remoteconfig.FirebaseRemoteConfigRepository;
import app.repository.FeatureConfigImpl;
import app.repository.PreferencesPlanSource;
import app.repository.PreferencesUserSession;
import app.design.space.SpaceItemSorter;
import storage.JsonCache;
import storage.JsonCacheRepository;
import storage.JsonStore;
import storage.JsonStoreRepository;
import app.teams.api.GroupsApi;
import io.UploadingApi;

import com.squareup.moshi.Moshi;

import java.io.File;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory {
    // Selects which dependency get() creates.
    public final int kind;
    /**
     * Supplies the single input each case needs. Its value must match the case chosen by kind (a
     * Retrofit, Context, Moshi, store, repository or Set), or the cast in get() throws
     * ClassCastException.
     */
    public final Provider provider;

    /**
     * Provider comes first, then kind. No range check is made, so any kind outside 0 to 20,
     * negative values included, falls to the default case.
     */
    public ServiceFactory(Provider provider, int i) {
        this.kind = i;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Nothing is cached here: every call asks the provider again and constructs a new result.
        switch (this.kind) {
            case 0: {
                // The Retrofit cases share one pattern: check that the Retrofit is non-null, let
                // Retrofit.create build a proxy for the interface, then check that the proxy is
                // non-null before returning it.
                Retrofit retrofit = (Retrofit) this.provider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object api = retrofit.create(FiltersApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(FiltersApi::class.java)");
                return (FiltersApi) api;
            }
            case 1: {
                Retrofit retrofit = (Retrofit) this.provider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                GroupsApi groupsApi = (GroupsApi) retrofit.create(GroupsApi.class);
                // This guard uses a different null check from the Intrinsics calls in other cases,
                // but the effect is the same: a null proxy ends the call with an exception rather
                // than being returned.
                Objects.requireNonNull(groupsApi, "Cannot return null from a non-@Nullable @Provides method");
                return groupsApi;
            }
            case 2: {
                Retrofit retrofit = (Retrofit) this.provider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object api = retrofit.create(InstagramApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(InstagramApi::class.java)");
                return (InstagramApi) api;
            }
            case 3: {
                Retrofit retrofit = (Retrofit) this.provider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object api = retrofit.create(IntegrationApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(IntegrationApi::class.java)");
                return (IntegrationApi) api;
            }
            case 4: {
                Retrofit retrofit = (Retrofit) this.provider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object api = retrofit.create(AuthApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(AuthApi::class.java)");
                return (AuthApi) api;
            }
            case 5: {
                Retrofit retrofit = (Retrofit) this.provider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                InstagramMediaService instagramMediaService = (InstagramMediaService) retrofit.create(InstagramMediaService.class);
                Objects.requireNonNull(instagramMediaService, "Cannot return null from a non-@Nullable @Provides method");
                return instagramMediaService;
            }
            case 6: {
                Retrofit retrofit = (Retrofit) this.provider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object api = retrofit.create(PaymentApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(PaymentApi::class.java)");
                return (PaymentApi) api;
            }
            case 7: {
                // Case 7 is the only case that reads a Context instead of a Retrofit; the Context
                // supplies the cache directory.
                Context context = (Context) this.provider.get();
                Intrinsics.checkNotNullParameter(context, "context");
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.MINUTES;
                // These are the same five-minute timeouts as HttpClientProvider, but logging is at
                // BODY level, so request and response bodies are logged as well as their lines and
                // headers.
                builder.connectTimeout(5L, timeUnit);
                builder.readTimeout(5L, timeUnit);
                HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new OkHttpLogger());
                loggingInterceptor.level(level);
                // Adding to interceptors() registers an application interceptor, the same as
                // calling addInterceptor.
                builder.interceptors().add(loggingInterceptor);
                // Responses are cached on disk in a "public" subfolder of the app cache directory,
                // capped at 5242880 bytes, which is 5 × 1024 × 1024, or 5 MiB.
                builder.cache(new Cache(new File(context.getCacheDir(), "public"), 5242880L));
                return builder.build();
            }
            case 8: {
                Retrofit retrofit = (Retrofit) this.provider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                PublishApi publishApi = (PublishApi) retrofit.create(PublishApi.class);
                Objects.requireNonNull(publishApi, "Cannot return null from a non-@Nullable @Provides method");
                return publishApi;
            }
            case 9: {
                Retrofit retrofit = (Retrofit) this.provider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object api = retrofit.create(SpacesApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(SpacesApi::class.java)");
                return (SpacesApi) api;
            }
            case 10: {
                Retrofit retrofit = (Retrofit) this.provider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object api = retrofit.create(UploadingApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(UploadingApi::class.java)");
                return (UploadingApi) api;
            }
            // Cases 11 to 18 construct storage, config or session objects around the provided
            // value; cases 12, 14 and 18 all take a Moshi instance.
            case 11:
                return new JsonStoreRepository((JsonStore) this.provider.get());
            case 12:
                return new JsonStore((Moshi) this.provider.get());
            case 13:
                return new JsonCacheRepository((JsonCache) this.provider.get());
            case 14:
                return new JsonCache((Moshi) this.provider.get());
            case 15:
                return new PreferencesPlanSource((PlanPreferences) this.provider.get());
            case 16:
                return new FeatureConfigImpl((FirebaseRemoteConfigRepository) this.provider.get());
            case 17:
                return new PreferencesUserSession((UserSessionStore) this.provider.get());
            case 18:
                return new FirebaseRemoteConfigRepository((Moshi) this.provider.get());
            // Case 19, case 20 and the default take a raw Set, so the element type is not checked
            // at this point.
            case 19:
                return new BusinessAccountItemSorter((Set) this.provider.get());
            case 20:
                return new SpaceItemSorter((Set) this.provider.get());
            default:
                return new PublishItemsSource((Set) this.provider.get());
        }
    }
}
