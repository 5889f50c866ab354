/*
 * Wraps each getter of a ServiceLocator in its own df.a_2 object, whose get() returns that
 * getter's result and throws NullPointerException when the locator hands back null. Each provider
 * keeps only the locator given to its constructor. It asks the locator again on every get() and
 * stores nothing between calls, so whether the same object comes back each time depends on the
 * locator alone. ActivityComponentFactory builds an ActivityComponent from an untyped argument: it
 * casts the argument to MainActivity, null-checks it, and passes it on. The factory is an inner
 * class, so an AppComponent instance must exist before a factory can be created.
 */
package app.di;

import java.util.Objects;
import la.unum.design.MainActivity;

/**
 * AppComponent declares no fields of its own. All the state shown here is the locator reference
 * that each provider holds.
 */
public final class AppComponent implements le.a_2 {

    /**
     * get() yields the locator's checkout store. The constructor does not check the locator for
     * null, so a null locator shows up only as a NullPointerException on the first get() call, not
     * here.
     */
    public static class ContextProvider implements df.a_2 {
        /**
         * Public and final, so it is assigned once in the constructor and can be read from
         * outside. Several providers may be handed the same locator.
         */
        public final ServiceLocator serviceLocator;

        public ContextProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        /**
         * The return type is Object, so callers must cast to the type they expect. A wrong cast
         * fails with ClassCastException at the caller, not inside this method.
         */
        @Override
        public Object get() {
            // requireNonNull turns a null from the locator into a NullPointerException with this
            // fixed message. The failure then happens at lookup time instead of later, when the
            // missing object is first used.
            return Objects.requireNonNull(serviceLocator.getCheckoutStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's order API, fetched again on every call.
     */
    public static class CoreServiceProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public CoreServiceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getOrderApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's promo API.
     */
    public static class ConfigStoreProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public ConfigStoreProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getPromoApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's shipping API.
     */
    public static class NetworkClientProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public NetworkClientProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getShippingApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's preferences, in the same way that PreferencesProvider yields the
     * banner API.
     */
    public static class PreferencesProvider2 implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public PreferencesProvider2(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's event logger.
     */
    public static class AccountProvider3 implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public AccountProvider3(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getEventLogger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's login API.
     */
    public static class ConnectionPoolProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public ConnectionPoolProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getLoginApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's cart API.
     */
    public static class HandlerProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public HandlerProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getCartApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's database. A null from the locator fails here rather than at the
     * first query.
     */
    public static class BridgeProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public BridgeProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getDatabase(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's user API.
     */
    public static class ApiServiceProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public ApiServiceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getUserApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the Moshi instance held by the locator.
     */
    public static class MoshiProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public MoshiProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getMoshi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's search API.
     */
    public static class DispatcherProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public DispatcherProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getSearchApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's language value.
     */
    public static class StringProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public StringProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getLanguage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's banner API, not its preferences. PreferencesProvider2 serves the
     * preferences.
     */
    public static class PreferencesProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public PreferencesProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getBannerApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's account manager. AccountProvider and AccountProvider3 return
     * other objects.
     */
    public static class AccountProvider2 implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public AccountProvider2(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getAccountManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's product API.
     */
    public static class ErrorReporterProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public ErrorReporterProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getProductApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's legal API.
     */
    public static class RepositoryProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public RepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getLegalApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's location API.
     */
    public static class ConnectivityProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public ConnectivityProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getLocationApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's inventory API.
     */
    public static class SessionStoreProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public SessionStoreProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getInventoryApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's analytics object.
     */
    public static class ProfileProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public ProfileProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's payment gateway.
     */
    public static class NavigatorProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public NavigatorProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getPaymentGateway(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's message API.
     */
    public static class UserStoreProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public UserStoreProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getMessageApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's cart store. ClockProvider returns the config API instead.
     */
    public static class ClockProvider2 implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public ClockProvider2(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getCartStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's config API.
     */
    public static class ClockProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public ClockProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getConfigApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's address API.
     */
    public static class AccountProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public AccountProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getAddressApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's feed API.
     */
    public static class EncryptorProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public EncryptorProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getFeedApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's session API.
     */
    public static class SchedulerProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public SchedulerProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getSessionApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's tracking service.
     */
    public static class FeatureFlagsProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public FeatureFlagsProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getTrackingService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() yields the locator's network monitor.
     */
    public static class PreferenceProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public PreferenceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(serviceLocator.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * A non-static inner class, so it can only be created through an AppComponent instance, as in
     * component.new ActivityComponentFactory(marker). It implements le.a_2.a_3, and its one method
     * turns an activity into an le.a_2.
     */
    public final class ActivityComponentFactory
        implements le.a_2.a_3 {
        // The marker parameter is not used.
        public ActivityComponentFactory(AccessMarker marker) {}

        /**
         * The cast runs before the null check. A non-MainActivity argument throws
         * ClassCastException at the cast. A null argument passes the cast, because casting null
         * always succeeds, and is then rejected. For example, a(null) makes mainActivity null, and
         * requireNonNull throws NullPointerException.
         */
        @Override
        public le.a_2 a(Object activity) {
            MainActivity mainActivity = (MainActivity) activity;
            // This check is what stops a null activity, since the cast above lets null through
            // unchanged.
            Objects.requireNonNull(mainActivity);
            // new runs on every call, so two calls with the same activity return two separate
            // ActivityComponent instances. The second constructor argument is always null here.
            return new ActivityComponent(mainActivity, null);
        }
    }
}
