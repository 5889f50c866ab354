package la.unum.design;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host: like Android, it installs the manifest's content providers
 * (FirebaseInitProvider) before Application.onCreate, which plain Robolectric leaves out. It also
 * starts the backend stand-in (stubs/backend) that the app's settings point at.
 */
public class AppRunner extends RobolectricTestRunner {
  public AppRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
  }

  @Override
  protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
    // Each test is a new process to the app: WorkManager's singleton from the last one goes.
    Class.forName("androidx.work.impl.WorkManagerImpl", true, sandbox.getRobolectricClassLoader())
        .getMethod("setDelegate", Class.forName("androidx.work.impl.WorkManagerImpl", false, sandbox.getRobolectricClassLoader()))
        .invoke(null, (Object) null);
    // (initialize() would hand the last app's default instance back as the delegate.)
    java.lang.reflect.Field workManager = Class.forName("androidx.work.impl.WorkManagerImpl", false,
        sandbox.getRobolectricClassLoader()).getDeclaredField("sDefaultInstance");
    workManager.setAccessible(true);
    workManager.set(null, null);
    // So do its constraint trackers (battery, network), which hold the last app's context.
    Class.forName("androidx.work.impl.constraints.trackers.Trackers", true, sandbox.getRobolectricClassLoader())
        .getMethod("setInstance", Class.forName("androidx.work.impl.constraints.trackers.Trackers", false, sandbox.getRobolectricClassLoader()))
        .invoke(null, (Object) null);
    // The Firestore stand-in's instance goes too, with the listeners of the last test's app, and the Remote Config
    // stand-in's, with the values the last test published and its app activated.
    for (String standIn : new String[] {"com.google.firebase.firestore.FirebaseFirestore",
        "com.google.firebase.remoteconfig.FirebaseRemoteConfig"}) {
      java.lang.reflect.Field instance = Class.forName(standIn, true, sandbox.getRobolectricClassLoader()).getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
    // Android's runtime always has a default handler for uncaught exceptions (it ends the process);
    // here it prints the crash.
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    // The backend stand-in runs in the sandbox, beside the app's classes: the users a test stores
    // there and the Firestore stand-in that it writes spaces into are the ones the app reads.
    Class.forName("backend.BackendServer", true, sandbox.getRobolectricClassLoader()).getMethod("start").invoke(null);
    Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
    environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
    super.beforeTest(sandbox, method, bootstrappedMethod);
    session(sandbox.getRobolectricClassLoader(), "trackActivities");
  }

  @Override
  protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
    // The test's app ends with it, as a process would, before the next test's app starts in this JVM.
    try {
      session(bootstrappedMethod.getDeclaringClass().getClassLoader(), "endApp");
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    super.afterTest(method, bootstrappedMethod);
  }

  private static void session(ClassLoader loader, String name) throws ReflectiveOperationException {
    Class.forName("la.unum.design.TestSessionKt", true, loader).getMethod(name).invoke(null);
  }
}
