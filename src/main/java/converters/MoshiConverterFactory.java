/*
 * Plugs Moshi into Retrofit. For each request or response type, it asks Moshi for an adapter keyed
 * by the type and its JSON qualifier annotations, then wraps that adapter in a converter that
 * writes or reads the HTTP body. jsonQualifiers filters the annotations so that only qualifiers
 * affect which adapter is chosen.
 */
package converters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.JsonQualifier;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class MoshiConverterFactory extends Converter.Factory {
    public final Moshi moshi;

    /**
     * The three boolean flags are accepted but not read; only moshi is kept.
     */
    public MoshiConverterFactory(Moshi moshi, boolean z, boolean z2, boolean z3) {
        this.moshi = moshi;
    }

    /**
     * Keeps only annotations whose own type carries JsonQualifier, in declaration order; returns the empty
     * set when none match.
     */
    public static Set<? extends Annotation> jsonQualifiers(Annotation[] annotationArr) {
        // The set is created lazily, so when no qualifiers are present nothing is allocated and
        // the shared empty set is returned.
        LinkedHashSet<Annotation> linkedHashSet = null;
        for (Annotation annotation : annotationArr) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (linkedHashSet == null) {
                    linkedHashSet = new LinkedHashSet<>();
                }
                linkedHashSet.add(annotation);
            }
        }
        return linkedHashSet != null ? Collections.unmodifiableSet(linkedHashSet) : Collections.emptySet();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        // Only the parameter annotations are filtered for qualifiers; the method annotations in
        // the third argument are not consulted.
        JsonAdapter<?> adapter = this.moshi.adapter(type, jsonQualifiers(annotationArr), null);
        return new MoshiRequestBodyConverter<>(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        JsonAdapter<?> adapter = this.moshi.adapter(type, jsonQualifiers(annotationArr), null);
        return new MoshiResponseBodyConverter<>(adapter);
    }
}
