package app.collage2;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class BundleKeys {
   // Uses the class loader of the given args class so that parcelables in the bundle can be read.
   public static boolean hasBundleKey(Bundle bundle, String paramName, Class args, String key) {
      Intrinsics.checkNotNullParameter(bundle, paramName);
      bundle.setClassLoader(args.getClassLoader());
      // This checks only that the key is present. A key mapped to null still returns true.
      return bundle.containsKey(key);
   }
}
