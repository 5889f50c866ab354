package converters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonUtf8Reader;

import fp.k0_2;

import java.io.IOException;

import tp.i_2;

import wp.h_2;

public final class MoshiResponseBodyConverter<T> implements h_2 {
    /**
     * UTF-8 byte-order mark, three bytes, which a response may place before the JSON.
     */
    public static final i_2 UTF8_BOM = i_2.e.b("EFBBBF");
    public final JsonAdapter<T> adapter;

    public MoshiResponseBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object a(Object obj) throws IOException {
        k0_2 responseBody = (k0_2) obj;
        tp.h_2 source = responseBody.f();
        try {
            i_2 bom = UTF8_BOM;
            // Skipping the mark means parsing starts at the first JSON token.
            if (source.S0(0L, bom)) {
                source.skip(bom.e());
            }
            JsonUtf8Reader reader = new JsonUtf8Reader(source);
            Object result = this.adapter.fromJson(reader);
            // Any content left after the first value fails the call instead of being dropped.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new d1.c("JSON document was not fully consumed.", 7);
            }
            return result;
        } finally {
            responseBody.close();
        }
    }
}
