/*
 * Models a protobuf-lite message that holds a list of Type entries. PARSER reads wire bytes
 * through the streaming constructor, which collects field 1 entries and copies every other field
 * into unknownFields so they can be written back. getSerializedSize and writeTo emit the same
 * layout: each entry as a length-delimited field 1, followed by the raw unknown bytes. The nested
 * Builder assembles instances by merging other tables or parsed input, and buildPartial hands its
 * list to the new message.
 */
package metadata;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

import proto.MessageView;
import proto.ParseException;
import proto.UninitializedException;

public final class TypeTable extends GeneratedMessageLite implements MessageView {
    /**
     * parsePartialFrom returns whatever the streaming constructor read; any read failure surfaces
     * from the constructor as a ParseException.
     */
    public static Parser<TypeTable> PARSER = new AbstractParser<TypeTable>() {
        @Override
        public TypeTable parsePartialFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws ParseException {
            return new TypeTable(input, extensionRegistry);
        }
    };

    /**
     * Shared empty instance that Builder.mergeFrom compares against by identity, so merging it is
     * a no-op.
     */
    public static final TypeTable defaultInstance;

    static {
        defaultInstance = new TypeTable();
        defaultInstance.types = Collections.emptyList();
    }

    /**
     * Cached byte count from getSerializedSize, where -1 means not yet computed; if types is
     * reassigned after a size was cached, the cache goes stale.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Three-state cache for isInitialized: -1 means unknown, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * After parsing or buildPartial this is either an empty list or an unmodifiable one, so
     * callers cannot add to it.
     */
    public List<Type> types;
    public final ByteString unknownFields;

    /**
     * Takes the builder's accumulated unknown fields; types stays null until buildPartial assigns
     * it.
     */
    public TypeTable(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    public TypeTable() {
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Reads tags until end of input (tag 0) or until skipField rejects an end-group tag. For
     * example, a leading byte 0x0A is tag 10, which is field number 1 shifted left by 3 plus wire
     * type 2, so one Type is read. Any other tag is skipped, but its bytes are copied to output
     * and end up in unknownFields.
     */
    public TypeTable(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws ParseException {
        types = Collections.emptyList();

        ByteString.Output unknownFieldsOutput =
                ByteString.newOutput();
        // A buffer size of 1 passes skipped bytes on to unknownFieldsOutput almost at once; the
        // final flush pushes any remainder.
        CodedOutputStream output =
                CodedOutputStream.newInstance(unknownFieldsOutput, 1);

        boolean done = false;
        // Bit 0 records that types has been replaced by a fresh mutable ArrayList, so the
        // immutable empty list is never added to.
        int mutable_bitField0_ = 0;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!input.skipField(tag, output)) {
                            done = true;
                        }
                        break;
                    }
                    // Field 1 (types), length-delimited.
                    case 10: {
                        // The first field-1 entry swaps the empty list for an ArrayList; later
                        // entries are appended in wire order, and duplicates are kept.
                        if ((mutable_bitField0_ & 0x00000001) != 1) {
                            types = new ArrayList<Type>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        types.add(input.readMessage(Type.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (ParseException e) {
            // Attaches the partly built message so a caller such as Builder.mergeFrom can still
            // merge what was read before the error.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            // Plain IO failures are wrapped the same way, so callers only have to handle
            // ParseException.
            ParseException exception = new ParseException(
                    e.getMessage());
            exception.unfinishedMessage = this;
            throw exception;
        } finally {
            // Runs on success and failure alike, freezing the list so the finished message cannot
            // be changed through types.
            if ((mutable_bitField0_ & 0x00000001) == 1) {
                types = Collections.unmodifiableList(types);
            }
            // A flush error is ignored; the bytes that reached unknownFieldsOutput still become
            // unknownFields, which must be assigned here because the field is final.
            try {
                output.flush();
            } catch (IOException e) {

            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
        }
    }

    /**
     * Returns a builder pre-filled by merging prototype; for defaultInstance the merge is skipped
     * and the builder stays empty.
     */
    public static TypeTable.Builder newBuilder(TypeTable prototype) {
        return new TypeTable.Builder().mergeFrom(prototype);
    }

    @Override
    public int getSerializedSize() {
        // Example: two entries, each with a 3-byte body, cost 1 tag byte plus 1 length byte plus 3
        // bytes, so 5 bytes apiece. With 4 unknown bytes the total is 14.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < types.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(1, types.get(i));
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public TypeTable.Builder newBuilderForType() {
        return new TypeTable.Builder();
    }

    @Override
    public TypeTable.Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public final boolean isInitialized() {
        // Nothing is checked here: unless memoizedIsInitialized is set to 0 from outside, the
        // first call caches 1 and every call returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes the size up front so that it is cached before any entries are written.
        getSerializedSize();
        for (int i = 0; i < types.size(); i++) {
            output.writeMessage(1, types.get(i));
        }
        // Unknown fields are always written last, after every field-1 entry, whatever their
        // position in the original input.
        output.writeRawBytes(unknownFields);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TypeTable, TypeTable.Builder>
            implements MessageView {
        /**
         * Bit 0 set means types is this builder's own mutable ArrayList; clear means the list may
         * be shared or immutable and must be copied before anything is added.
         */
        public int bitField0;
        public List<Type> types = Collections.emptyList();

        @Override
        public TypeTable.Builder clone() {
            // Clones by building a partial message and merging it into a new builder; this also
            // freezes this builder's list, so its next merge copies before adding.
            return new TypeTable.Builder().mergeFrom(buildPartial());
        }

        @Override
        public TypeTable build() {
            TypeTable result = buildPartial();
            if (!result.isInitialized()) {
                throw new UninitializedException();
            }
            return result;
        }

        /**
         * Hands the current list to the result without copying it. If the builder owned a mutable
         * list, that list is first wrapped as unmodifiable and the bit cleared, so later merges
         * copy it instead of changing the built message.
         */
        public TypeTable buildPartial() {
            TypeTable result = new TypeTable(this);
            if ((bitField0 & 0x00000001) == 1) {
                types = Collections.unmodifiableList(types);
                bitField0 = (bitField0 & ~0x00000001);
            }
            result.types = types;
            return result;
        }

        @Override
        public TypeTable.Builder mergeFrom(TypeTable other) {
            // This is an identity check only; a separate empty message still goes through the
            // merge, which then just concatenates its unknown fields.
            if (other == TypeTable.defaultInstance) return this;
            if (!other.types.isEmpty()) {
                // When the builder's list is empty, it simply shares other.types, so the bit is
                // cleared to force a copy before any later add.
                if (types.isEmpty()) {
                    types = other.types;
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    // Example: the builder holds [A] shared from a message and other holds [B, C];
                    // the bit is clear, so [A] is copied into a new ArrayList, the bit is set, and
                    // the result is [A, B, C].
                    if ((bitField0 & 0x00000001) != 1) {
                        types = new ArrayList<Type>(types);
                        bitField0 |= 0x00000001;
                    }
                    types.addAll(other.types);
                }

            }
            // Unknown bytes accumulate in merge order, so merging the same message twice
            // duplicates them, just as its entries are appended twice.
            unknownFields = unknownFields.concat(other.unknownFields);
            return this;
        }

        @Override
        public TypeTable.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A successful parse is merged in the finally block. On a ParseException, the partial
            // message carried by the exception is merged before the exception propagates; if it
            // carries none, parsedMessage stays null and nothing is merged.
            TypeTable parsedMessage = null;
            try {
                parsedMessage = TypeTable.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (ParseException e) {
                parsedMessage = (TypeTable) e.unfinishedMessage;
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

    }

}
