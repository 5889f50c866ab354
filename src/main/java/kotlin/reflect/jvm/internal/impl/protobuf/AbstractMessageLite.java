/*
 * Base for protobuf-lite message builders, with a stream wrapper that caps how many bytes can pass
 * through it. LimitedInputStream counts down a byte budget on every read and skip and reports end
 * of stream once the budget reaches zero. That lets a length-prefixed message be parsed without
 * reading into the bytes that follow it. Builder.mergeFrom only forwards to the abstract h_5,
 * which subclasses implement.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractMessageLite implements MessageLite {

    public static abstract class Builder<BuilderType extends Builder> implements MessageLite.Builder {

        public static final class LimitedInputStream extends FilterInputStream {
            /**
             * Bytes still allowed to be read or skipped; set by the constructor and lowered by
             * each successful read or skip.
             */
            public int a;

            public LimitedInputStream(InputStream inputStream, int i) {
                super(inputStream);
                this.a = i;
            }

            @Override // java.io.FilterInputStream, java.io.InputStream
            public int available() throws IOException {
                // Never reports more than the budget: 100 buffered bytes with a budget of 10 gives
                // 10.
                return Math.min(super.available(), this.a);
            }

            @Override // java.io.FilterInputStream, java.io.InputStream
            public int read() throws IOException {
                if (this.a <= 0) {
                    return -1;
                }
                // A -1 from the wrapped stream is its own end of data and leaves the budget
                // unchanged.
                int read = super.read();
                if (read >= 0) {
                    this.a--;
                }
                return read;
            }

            @Override // java.io.FilterInputStream, java.io.InputStream
            public long skip(long j) throws IOException {
                // A request larger than the budget is cut to it: skipping 50 with a budget of 20
                // asks for 20 and leaves 0, so the int cast cannot overflow.
                long skip = super.skip(Math.min(j, this.a));
                if (skip >= 0) {
                    this.a = (int) (this.a - skip);
                }
                return skip;
            }

            @Override // java.io.FilterInputStream, java.io.InputStream
            public int read(byte[] bArr, int i, int i2) throws IOException {
                int i3 = this.a;
                if (i3 <= 0) {
                    return -1;
                }
                // Budget 5 with a request for 8 reads at most 5 bytes; every later read then
                // returns -1.
                int read = super.read(bArr, i, Math.min(i2, i3));
                if (read >= 0) {
                    this.a -= read;
                }
                return read;
            }
        }

        @Override // kotlin.reflect.jvm.internal.impl.protobuf.MessageLite.Builder
        public MessageLite.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // Returns whatever h_5 produces, typed as BuilderType and widened to
            // MessageLite.Builder.
            return h_5(codedInputStream, extensionRegistryLite);
        }

        public abstract BuilderType h_5(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException;
    }
}
