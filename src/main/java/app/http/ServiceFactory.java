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
import uploading.UploadingApi;

import com.squareup.moshi.Moshi;

import java.io.File;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rf.g_2;

import wp.b0_2;

/**
 * One provider class for many dependencies: kind picks what get() builds, and provider must supply
 * that branch's input type.
 */
public final class ServiceFactory implements ne.b_2 {
    // Selects which dependency get() creates.
    public final int kind;
    public final df.a_2 provider;

    /**
     * A kind outside 0–20 falls to the default branch of get() and builds a PublishItemsSource.
     */
    public ServiceFactory(df.a_2 provider, int i) {
        this.kind = i;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Nothing is cached, so every call asks provider again and builds a new object.
        switch (this.kind) {
            case 0: {
                // Kinds 0–6 and 8–10 expect provider to supply the Retrofit instance and create an
                // API interface from it.
                b0_2 retrofit = (b0_2) this.provider.get();
                g_2.e(retrofit, "retrofit");
                Object api = retrofit.a(FiltersApi.class);
                g_2.d(api, "retrofit.create(FiltersApi::class.java)");
                return (FiltersApi) api;
            }
            case 1: {
                b0_2 retrofit = (b0_2) this.provider.get();
                g_2.e(retrofit, "retrofit");
                GroupsApi groupsApi = (GroupsApi) retrofit.a(GroupsApi.class);
                // Throws NullPointerException with this message if create hands back null.
                Objects.requireNonNull(groupsApi, "Cannot return null from a non-@Nullable @Provides method");
                return groupsApi;
            }
            case 2: {
                b0_2 retrofit = (b0_2) this.provider.get();
                g_2.e(retrofit, "retrofit");
                Object api = retrofit.a(InstagramApi.class);
                g_2.d(api, "retrofit.create(InstagramApi::class.java)");
                return (InstagramApi) api;
            }
            case 3: {
                b0_2 retrofit = (b0_2) this.provider.get();
                g_2.e(retrofit, "retrofit");
                Object api = retrofit.a(IntegrationApi.class);
                g_2.d(api, "retrofit.create(IntegrationApi::class.java)");
                return (IntegrationApi) api;
            }
            case 4: {
                b0_2 retrofit = (b0_2) this.provider.get();
                g_2.e(retrofit, "retrofit");
                Object api = retrofit.a(AuthApi.class);
                g_2.d(api, "retrofit.create(AuthApi::class.java)");
                return (AuthApi) api;
            }
            case 5: {
                b0_2 retrofit = (b0_2) this.provider.get();
                g_2.e(retrofit, "retrofit");
                InstagramMediaService instagramMediaService = (InstagramMediaService) retrofit.a(InstagramMediaService.class);
                Objects.requireNonNull(instagramMediaService, "Cannot return null from a non-@Nullable @Provides method");
                return instagramMediaService;
            }
            case 6: {
                b0_2 retrofit = (b0_2) this.provider.get();
                g_2.e(retrofit, "retrofit");
                Object api = retrofit.a(PaymentApi.class);
                g_2.d(api, "retrofit.create(PaymentApi::class.java)");
                return (PaymentApi) api;
            }
            case 7: {
                // Kind 7 expects a Context instead and builds its own HTTP client rather than an
                // API.
                Context context = (Context) this.provider.get();
                g_2.e(context, "context");
                fp.b0_2.a_2 builder = new fp.b0_2.a_2();
                TimeUnit timeUnit = TimeUnit.MINUTES;
                // Both timeout settings use 5 minutes.
                builder.b(5L, timeUnit);
                builder.u = gp.c.b("timeout", 5L, timeUnit);
                // Logs at level BODY, unlike the BASIC level in HttpClientProvider.
                sp.a_2.a_3 level = sp.a_2.a_3.BODY;
                sp.a_2 loggingInterceptor = new sp.a_2(new OkHttpLogger());
                loggingInterceptor.b = level;
                builder.c_3.add(loggingInterceptor);
                // 5242880 bytes = 5 × 1024 × 1024, a 5 MiB cache in a folder named public under
                // the app cache directory.
                builder.k = new fp.d_2(new File(context.getCacheDir(), "public"), 5242880L);
                return new fp.b0_2(builder);
            }
            case 8: {
                b0_2 retrofit = (b0_2) this.provider.get();
                g_2.e(retrofit, "retrofit");
                PublishApi publishApi = (PublishApi) retrofit.a(PublishApi.class);
                Objects.requireNonNull(publishApi, "Cannot return null from a non-@Nullable @Provides method");
                return publishApi;
            }
            case 9: {
                b0_2 retrofit = (b0_2) this.provider.get();
                g_2.e(retrofit, "retrofit");
                Object api = retrofit.a(SpacesApi.class);
                g_2.d(api, "retrofit.create(SpacesApi::class.java)");
                return (SpacesApi) api;
            }
            case 10: {
                b0_2 retrofit = (b0_2) this.provider.get();
                g_2.e(retrofit, "retrofit");
                Object api = retrofit.a(UploadingApi.class);
                g_2.d(api, "retrofit.create(UploadingApi::class.java)");
                return (UploadingApi) api;
            }
            // Kinds 11–21 wrap the provided value; if provider supplies a different type, get()
            // throws ClassCastException.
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
            case 19:
                return new BusinessAccountItemSorter((Set) this.provider.get());
            case 20:
                return new SpaceItemSorter((Set) this.provider.get());
            default:
                return new PublishItemsSource((Set) this.provider.get());
        }
    }
}
