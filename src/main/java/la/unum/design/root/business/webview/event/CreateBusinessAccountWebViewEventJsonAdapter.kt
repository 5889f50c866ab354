/*
 * Converts the JSON event sent by the business account creation page, shaped {"name": ...,
 * "payload": {"team": {"_id": ...}}}, to and from CreateBusinessAccountWebViewEvent. Each of the
 * three adapters reads one object level and passes the next level to the adapter Moshi returns for
 * that type, so reading flows from the event adapter to the payload adapter and then to the team
 * adapter. Every level skips keys it does not know, together with their values. name and payload
 * must be present and non-null, while team and its _id may be missing or null.
 */
package la.unum.design.root.business.webview.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import la.unum.design.root.business.webview.event.CreateBusinessAccountWebViewEvent.Payload
import la.unum.design.root.business.webview.event.CreateBusinessAccountWebViewEvent.Payload.Team

/**
 * Reads and writes the create page's event {name, payload}; both keys are required. Moshi finds the
 * adapters of the payload and its team by their names, as it finds generated adapters.
 */
class CreateBusinessAccountWebViewEventJsonAdapter(moshi: Moshi) : JsonAdapter<CreateBusinessAccountWebViewEvent>() {
    /**
     * selectName returns the index in this list, 0 for "name" and 1 for "payload", or -1 for any
     * other key, and the when below matches on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val payloadAdapter: JsonAdapter<Payload> = moshi.adapter(Payload::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): CreateBusinessAccountWebViewEvent {
        var name: String? = null
        var payload: Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws at once with the JsonDataException
                // built by unexpectedNull; if a key repeats, it is read again and the last value
                // wins.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    // An unknown key is dropped with its whole value, nested or not, so
                    // {"name":"x","payload":{},"extra":[1]} reads as if extra were absent.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, so the whole object is consumed first;
        // {"payload":{}} throws missingProperty for name.
        return CreateBusinessAccountWebViewEvent(name ?: throw Util.missingProperty("name", "name", reader),
            payload ?: throw Util.missingProperty("payload", "payload", reader))
    }

    override fun toJson(writer: JsonWriter, value: CreateBusinessAccountWebViewEvent?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the order name, then payload, whatever order they were read in.
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateBusinessAccountWebViewEvent)"
}

/** The payload's optional "team". */
class CreateBusinessAccountWebViewEvent_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("team")

    private val nullableTeamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet(), "team")

    override fun fromJson(reader: JsonReader): Payload {
        var team: Team? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null team is accepted here, so a missing "team" and "team": null both read as
                // Payload(null).
                0 -> team = nullableTeamAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Payload(team)
    }

    override fun toJson(writer: JsonWriter, value: Payload?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("team")
        nullableTeamAdapter.toJson(writer, value.team)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateBusinessAccountWebViewEvent.Payload)"
}

/** The team's optional "_id". */
class CreateBusinessAccountWebViewEvent_Payload_TeamJsonAdapter(moshi: Moshi) : JsonAdapter<Team>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id")

    /**
     * The JSON key is "_id" while the Kotlin property is id, so {"_id":"t1"} reads as Team("t1"),
     * and writing puts id back under "_id".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Team {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Team(id)
    }

    override fun toJson(writer: JsonWriter, value: Team?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateBusinessAccountWebViewEvent.Payload.Team)"
}
