package converters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonUtf8Writer;

import fp.f0_2;
import fp.z_2;

import java.io.IOException;

import rf.g_2;

import tp.f_2;
import tp.i_2;

import wp.h_2;

public final class MoshiRequestBodyConverter<T> implements h_2 {
    public static final z_2 JSON_MEDIA_TYPE;
    public final JsonAdapter<T> adapter;

    static {
        z_2.a_2 companion = z_2.f;
        // Every request body is labelled as JSON in UTF-8, matching the UTF-8 writer used in a().
        JSON_MEDIA_TYPE = z_2.a_2.a("application/json; charset=UTF-8");
    }

    public MoshiRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object a(Object obj) throws IOException {
        // The whole value is written into memory first, so an adapter failure throws before any
        // body is created.
        f_2 buffer = new f_2();
        JsonUtf8Writer writer = new JsonUtf8Writer(buffer);
        this.adapter.toJson(writer, (T) obj);
        z_2 mediaType = JSON_MEDIA_TYPE;
        i_2 content = buffer.y0();
        g_2.f(content, "content");
        g_2.f(content, "$this$toRequestBody");
        return new f0_2(content, mediaType);
    }
}
