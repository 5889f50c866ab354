package converters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import ee.d_2;

import fp.h0_2;
import fp.k0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import wp.b0_2;
import wp.h_2;

/**
 * Builds request and response converters from one shared Moshi instance.
 */
public final class MoshiConverterFactory extends h_2.a_2 {
    public final Moshi moshi;

    public MoshiConverterFactory(Moshi moshi, boolean z, boolean z2, boolean z3) {
        this.moshi = moshi;
    }

    /**
     * Keeps only annotations whose own type carries d_2, in declaration order; returns the empty
     * set when none match.
     */
    public static Set<? extends Annotation> jsonQualifiers(Annotation[] annotationArr) {
        LinkedHashSet<Annotation> linkedHashSet = null;
        for (Annotation annotation : annotationArr) {
            if (annotation.annotationType().isAnnotationPresent(d_2.class)) {
                if (linkedHashSet == null) {
                    linkedHashSet = new LinkedHashSet<>();
                }
                linkedHashSet.add(annotation);
            }
        }
        // The returned set is unmodifiable in both cases.
        return linkedHashSet != null ? Collections.unmodifiableSet(linkedHashSet) : Collections.emptySet();
    }

    @Override
    public h_2<?, h0_2> a(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, b0_2 retrofit) {
        // The adapter is looked up by type plus qualifiers, so one type with different qualifiers
        // may map to different adapters.
        JsonAdapter<?> adapter = this.moshi.adapter(type, jsonQualifiers(annotationArr), null);
        return new MoshiRequestBodyConverter<>(adapter);
    }

    @Override
    public h_2<k0_2, ?> b(Type type, Annotation[] annotationArr, b0_2 retrofit) {
        JsonAdapter<?> adapter = this.moshi.adapter(type, jsonQualifiers(annotationArr), null);
        return new MoshiResponseBodyConverter<>(adapter);
    }
}
