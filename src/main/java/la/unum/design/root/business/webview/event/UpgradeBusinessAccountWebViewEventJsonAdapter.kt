/*
 * Converts the upgrade page's JSON event, shaped {"name": ..., "payload": {"teamId": ...}}, to and
 * from UpgradeBusinessAccountWebViewEvent. The event adapter reads name itself and passes the
 * payload object to the adapter Moshi returns for Payload, which reads a single flat teamId
 * string. name and payload must both be present and non-null, while teamId may be missing or null.
 * Both adapters skip keys they do not know, along with their values.
 */
package la.unum.design.root.business.webview.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import la.unum.design.root.business.webview.event.UpgradeBusinessAccountWebViewEvent.Payload

/**
 * Reads and writes the upgrade page's event {name, payload}; both keys are required. Moshi finds the
 * payload's adapter by its name, as it finds generated adapters.
 */
class UpgradeBusinessAccountWebViewEventJsonAdapter(moshi: Moshi) : JsonAdapter<UpgradeBusinessAccountWebViewEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val payloadAdapter: JsonAdapter<Payload> = moshi.adapter(Payload::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): UpgradeBusinessAccountWebViewEvent {
        var name: String? = null
        var payload: Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for name or payload throws at once through unexpectedNull; if a
                // key repeats, the last value read wins.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after the object is fully consumed; {"name":"upgrade"}
        // with no payload throws missingProperty for payload.
        return UpgradeBusinessAccountWebViewEvent(name ?: throw Util.missingProperty("name", "name", reader),
            payload ?: throw Util.missingProperty("payload", "payload", reader))
    }

    override fun toJson(writer: JsonWriter, value: UpgradeBusinessAccountWebViewEvent?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Output always has name before payload, whatever order the input used.
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpgradeBusinessAccountWebViewEvent)"
}

/** The payload's optional "teamId". */
class UpgradeBusinessAccountWebViewEvent_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("teamId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "teamId")

    override fun fromJson(reader: JsonReader): Payload {
        var teamId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both an absent teamId and "teamId": null give Payload(null), while
                // {"teamId":"t1"} gives Payload("t1").
                0 -> teamId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Payload(teamId)
    }

    override fun toJson(writer: JsonWriter, value: Payload?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("teamId")
        nullableStringAdapter.toJson(writer, value.teamId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpgradeBusinessAccountWebViewEvent.Payload)"
}
