package app.http;

import fp.b0_2;

import java.util.concurrent.TimeUnit;

import rf.g_2;

/**
 * Singleton through Holder; each get() builds a new client with 5-minute timeouts and BASIC
 * logging, and adds no disk cache.
 */
public final class HttpClientProvider implements ne.b_2 {

    public static final class Holder {
        public static final HttpClientProvider instance = new HttpClientProvider();
    }

    @Override
    public Object get() {
        b0_2.a_2 builder = new b0_2.a_2();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        builder.b(5L, timeUnit);
        g_2.f(timeUnit, "unit");
        builder.u = gp.c.b("timeout", 5L, timeUnit);
        sp.a_2.a_3 level = sp.a_2.a_3.BASIC;
        sp.a_2 loggingInterceptor = new sp.a_2(new OkHttpLogger());
        g_2.f(level, "level");
        loggingInterceptor.b = level;
        builder.a(loggingInterceptor);
        return new b0_2(builder);
    }
}
