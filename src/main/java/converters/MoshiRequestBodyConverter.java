/*
 * Serializes an object to a JSON request body. The adapter writes the object into an in-memory
 * buffer, and those bytes become a RequestBody tagged with the JSON media type.
 */
package converters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class MoshiRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType JSON_MEDIA_TYPE;
    public final JsonAdapter<T> adapter;

    static {
        MediaType.Companion companion = MediaType.Companion;
        // Every request body is labelled as JSON in UTF-8, matching the UTF-8 writer used in convert().
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    }

    public MoshiRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T obj) throws IOException {
        Buffer buffer = new Buffer();
        // The full body is built in memory before sending, so its length is known when the
        // RequestBody is created.
        JsonWriter writer = JsonWriter.of(buffer);
        this.adapter.toJson(writer, obj);
        MediaType mediaType = JSON_MEDIA_TYPE;
        // readByteString drains the buffer into an immutable ByteString, which the RequestBody
        // then holds as its content.
        ByteString content = buffer.readByteString();
        Intrinsics.checkNotNull(content, "content");
        Intrinsics.checkNotNull(content, "$this$toRequestBody");
        return RequestBody.create(content, mediaType);
    }
}
