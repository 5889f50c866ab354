/*
 * Parses a JSON response body through a Moshi adapter. It skips the leading UTF8_BOM bytes when
 * present, rejects bodies with content after the first value, and closes the body on every path.
 */
package converters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonDataException;

import okhttp3.ResponseBody;

import java.io.IOException;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

public final class MoshiResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");
    public final JsonAdapter<T> adapter;

    public MoshiResponseBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        BufferedSource source = responseBody.source();
        try {
            ByteString bom = UTF8_BOM;
            // rangeEquals only looks at the start of the stream, so a body without those bytes is
            // passed to the reader unchanged.
            if (source.rangeEquals(0L, bom)) {
                source.skip(bom.size());
            }
            JsonReader reader = JsonReader.of(source);
            T result = this.adapter.fromJson(reader);
            // Trailing data after the parsed value makes the call throw instead of being silently
            // ignored.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Closing in finally releases the response even when parsing throws.
            responseBody.close();
        }
    }
}
