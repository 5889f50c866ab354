/*
 * Builds a fresh OkHttp client on every get() call, with five-minute connect and read timeouts and
 * an interceptor that logs each call at BASIC level through OkHttpLogger.
 */
package app.http;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class HttpClientProvider implements Factory {

    public static final class Holder {
        /**
         * One shared factory instance; get() keeps no state, so reusing it still yields a new
         * client on each call.
         */
        public static final HttpClientProvider instance = new HttpClientProvider();
    }

    @Override
    public Object get() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        builder.connectTimeout(5L, timeUnit);
        Intrinsics.checkNotNull(timeUnit, "unit");
        builder.readTimeout(5L, timeUnit);
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new OkHttpLogger());
        Intrinsics.checkNotNull(level, "level");
        loggingInterceptor.level(level);
        builder.addInterceptor(loggingInterceptor);
        return builder.build();
    }
}
