/*
 * Parses protobuf-lite messages from streams, either whole or with a length prefix.
 * parseDelimitedFrom reads a varint length and wraps the stream in a LimitedInputStream capped at
 * that length. It hands that stream to d, which parses through the subclass's a and then runs a
 * final check on the coded stream. checkMessageInitialized then rejects any message whose f()
 * reports it incomplete. A stream that ends before the first prefix byte yields null rather than
 * an error.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import protobuf.InvalidProtocolBufferException;
import protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractParser<MessageType extends MessageLite> implements Parser<MessageType> {
    static {
        ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.b;
    }

    /**
     * Null passes through unchanged; a non-null message failing f() becomes an
     * InvalidProtocolBufferException with the partial message stored in its a field.
     */
    public final MessageType checkMessageInitialized(MessageType message) throws InvalidProtocolBufferException {
        if (message != null && !message.f()) {
            UninitializedMessageException uninitializedMessageException = message instanceof AbstractMessageLite ? new UninitializedMessageException() : new UninitializedMessageException();
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(uninitializedMessageException.getMessage());
            exception.a = message;
            throw exception;
        }
        return message;
    }

    public MessageType d(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        CodedInputStream codedInputStream = new CodedInputStream(inputStream);
        MessageType message = (MessageType) a(codedInputStream, extensionRegistryLite);
        try {
            // If the check a(0) on the coded stream throws, the already parsed message is attached
            // to the exception before it is rethrown.
            codedInputStream.a(0);
            return message;
        } catch (InvalidProtocolBufferException e) {
            e.a = message;
            throw e;
        }
    }

    public Object parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        boolean endOfStream;
        int read;
        try {
            read = inputStream.read();
            endOfStream = read == -1;
            // The message is prefixed by its length, encoded as a varint.
            if (!endOfStream && (read & 128) != 0) {
                // A set high bit means more length bytes follow. Keep the low 7 bits, then add
                // each next byte's low 7 bits at shift i. Example: bytes 0xAC 0x02 give 44 | (2 <<
                // 7) = 300.
                read &= 127;
                int i = 7;
                varint:
                while (true) {
                    // Once five bytes have been folded in, no further bits fit in an int, so later
                    // continuation bytes are read and discarded. A prefix still unfinished after
                    // ten bytes is rejected as malformed.
                    if (i >= 32) {
                        while (true) {
                            if (i >= 64) {
                                throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
                            }
                            int read2 = inputStream.read();
                            if (read2 == -1) {
                                // Running out of input inside the prefix is an error, unlike
                                // running out before it starts.
                                throw InvalidProtocolBufferException.d();
                            }
                            if ((read2 & 128) == 0) {
                                break varint;
                            }
                            i += 7;
                        }
                    } else {
                        int read3 = inputStream.read();
                        if (read3 == -1) {
                            throw InvalidProtocolBufferException.d();
                        }
                        read |= (read3 & 127) << i;
                        if ((read3 & 128) == 0) {
                            break;
                        }
                        i += 7;
                    }
                }
            }
        } catch (IOException e) {
            // I/O failures while reading the prefix are rethrown as
            // InvalidProtocolBufferException, keeping only the message text.
            throw new InvalidProtocolBufferException(e.getMessage());
        }
        // The decoded length becomes the LimitedInputStream budget, so a prefix of 300 lets d
        // consume at most 300 bytes and leaves the next delimited message untouched.
        MessageLite parsed = endOfStream ? null : d(new AbstractMessageLite.Builder.LimitedInputStream(inputStream, read), extensionRegistryLite);
        return checkMessageInitialized((MessageType) parsed);
    }
}
