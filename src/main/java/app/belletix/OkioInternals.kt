// okio/okhttp internals that R8 merged into InstagramDataMapper, moved here verbatim. They read
// members that are internal in the real libraries (okio SegmentedByteString.segments/directory,
// okhttp TaskQueue.name), so this file is kept out of the build.
package app.belletix

import android.util.Log
import java.io.EOFException
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.parseHexDigit
import okio.Buffer
import okio.SegmentedByteString

object OkioInternals {

    /**
     * Pads the level to 22 characters so the task names line up.
     */
    fun logMessage(message: Task, settings: TaskQueue, levelString: String) {
        TaskRunner.logger.fine("${settings.name} ${levelString.padEnd(22)}: ${message.name}")
    }

    // Logs to the "OkHttp" tag, split at line breaks and at 4000 characters per call.
    fun logChunked(level: Int, messageBase: String, throwable: Throwable?) {
        // Any level other than WARN is logged at DEBUG.
        val logLevel = when (level) {
            Log.WARN -> Log.WARN
            else -> Log.DEBUG
        }
        val message: String = throwable?.let {
            messageBase + "\n" + Log.getStackTraceString(it)
        } ?: messageBase
        // Each line is written in pieces of at most 4000 characters; a 9000-character line makes
        // three calls.
        var i = 0
        val length = message.length
        while (i < length) {
            var newline = message.indexOf('\n', startIndex = i)
            newline = if (newline != -1) newline else length
            do {
                val end = Math.min(newline, i + 4000)
                Log.println(logLevel, "OkHttp", message.substring(i, end))
                i = end
            } while (i < newline)
            // Skips the '\n' that ended the line.
            i++
        }
    }

    fun String.parseIpv6Address(startIndex: Int, endIndex: Int): InetAddress? {
        var pos = startIndex
        val address = ByteArray(16)
        var b = 0
        var compress = -1
        var groupOffset = -1
        while (pos < endIndex) {
            if (b == address.size) return null // Too many groups.

            // Read a delimiter.
            if (pos + 2 <= endIndex && startsWith("::", pos)) {
                // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                if (compress != -1) return null // Multiple "::" delimiters.
                pos += 2
                // "::" stands for at least one zero group, so two zero bytes are reserved before
                // compress marks where the gap goes.
                b += 2
                compress = b
                if (pos == endIndex) break
                // Kept so that a following '.' can rewind to this group and reread it as IPv4.
                groupOffset = pos
            } else if (b != 0) {
                // Group separator ":" delimiter.
                if (startsWith(":", pos)) {
                    // A lone ':' is only accepted after a group, so input may begin with "::" but
                    // not with ":".
                    pos++
                } else if (startsWith(".", pos)) {
                    // If we see a '.', rewind to the beginning of the previous group and parse as IPv4.
                    if (!decodeIpv4Suffix(this, groupOffset, endIndex, address, b - 2)) return null
                    b += 2 // We rewound two bytes and then added four.
                    break
                } else {
                    return null // Wrong delimiter.
                }
            }

            // Read a group, one to four hex digits.
            var value = 0
            groupOffset = pos
            while (pos < endIndex) {
                val hexDigit = this[pos].parseHexDigit()
                // Extra digits still shift into value, but the length check below rejects any
                // group over four digits.
                if (hexDigit == -1) break
                value = (value shl 4) + hexDigit
                pos++
            }
            val groupLength = pos - groupOffset
            if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.

            // We've successfully read a group. Assign its value to our byte array.
            address[b++] = (value ushr 8).toByte()
            address[b++] = (value and 0xff).toByte()
        }

        // All done. If compression happened, we need to move bytes to the right place in the
        // address. Here's a sample:
        //
        //      input: "1111:2222:3333::7777:8888"
        //     before: { 11, 11, 22, 22, 33, 33, 00, 00, 00, 00, 00, 00, 77, 77, 88, 88 }
        //   compress: 6
        //          b: 10
        //      after: { 11, 11, 22, 22, 33, 33, 00, 00, 00, 00, 00, 00, 00, 00, 77, 77 }
        //                              ^  ^  ^  ^  ^  ^  ^  ^
        if (b != address.size) {
            if (compress == -1) return null // Address didn't have compression or enough groups.
            // Shifts the b - compress bytes read after "::" to the end and zeroes the gap. For
            // "1::2", b is 6 and compress is 4, so bytes 4..5 move to 14..15 and bytes 4..13
            // become zero.
            System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
            Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
        }
        return InetAddress.getByAddress(address)
    }

    /** Reads a dotted IPv4 tail into [address] at [addressOffset]; true only if exactly four bytes were read. */
    private fun decodeIpv4Suffix(
        input: String,
        pos: Int,
        limit: Int,
        address: ByteArray,
        addressOffset: Int
    ): Boolean {
        var b = addressOffset
        var i = pos
        while (i < limit) {
            if (b == address.size) return false
            if (b != addressOffset) {
                if (input[i] != '.') return false
                i++
            }
            var value = 0
            val start = i
            while (i < limit) {
                val c = input[i]
                if (c < '0' || c > '9') break
                // A single "0" octet is allowed; "01" is not.
                if (value == 0 && start != i) return false // Leading zero.
                value = value * 10 + (c - '0')
                if (value > 255) return false
                i++
            }
            if (i == start) return false // No digits.
            address[b++] = value.toByte()
        }
        // Also false when fewer than four octets were read, as in "1.2.3".
        return b == addressOffset + 4
    }

    fun Long.formatDuration(): String {
        return String.format(
            "%6s",
            when {
                // Input is nanoseconds, right-aligned in six characters. Integer division
                // truncates toward zero, so negatives subtract half a unit and positives add it,
                // rounding half away from zero; 1_500_000 gives "  2 ms".
                this <= -999_500_000 -> "${(this - 500_000_000) / 1_000_000_000} s "
                this <= -999_500 -> "${(this - 500_000) / 1_000_000} ms"
                this <= 0 -> "${(this - 500) / 1_000} \u00b5s"
                // Switching units at 999_500 keeps rounding from ever printing "1000 µs". Seconds
                // carry a trailing space to match the two-character units.
                this < 999_500 -> "${(this + 500) / 1_000} \u00b5s"
                this < 999_500_000 -> "${(this + 500_000) / 1_000_000} ms"
                else -> "${(this + 500_000_000) / 1_000_000_000} s "
            }
        )
    }

    /** Returns true if the prefix of this buffer is all text.  */
    fun Buffer.isProbablyUtf8(): Boolean {
        try {
            val prefix = Buffer()
            // Checks at most the first 64 bytes and 16 code points, and copyTo leaves this buffer
            // unread. A non-whitespace control character marks the content as binary.
            val byteCount = size.coerceAtMost(64)
            copyTo(prefix, 0, byteCount)
            for (i in 0 until 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (_: EOFException) {
            return false // Truncated UTF-8 sequence.
        }

    }

    /**
     * Maps a byte index to the segment holding it; the first segments.size directory entries are
     * running byte totals. For segment sizes 3 and 5 the totals are 3 and 8, so index 4 gives
     * segment 1 and index 2 gives segment 0.
     */
    fun SegmentedByteString.binarySearchIndex(index: Int): Int {
        var first: Int
        var last: Int
        first = 0
        last = segments.size - 1
        while (first <= last) {
            val middle = first + last ushr 1
            val pivot: Int = this.directory[middle]
            // Comparing against index + 1 lets a total equal to index + 1 match the segment whose
            // last byte is index.
            if (pivot < index + 1) {
                first = middle + 1 // it's in the upper half
            } else if (pivot > index + 1) {
                last = middle - 1 // it's in lower half
            } else {
                first = middle
                return if (first < 0) first.inv() else first
            }
        }
        // On a miss, negating and then inverting yields first again: the insertion point, which is
        // the segment holding index.
        first = -first - 1
        return if (first < 0) first.inv() else first
    }

    /**
     * Returns the canonical form of this host, or `null` if it is not a valid host.
     *
     * The returned value will be:
     *
     *  * a compressed, lower case IPv6 address if the host contains a ':'
     *  * the IPv4 address if such an address was parsed
     *  * a lower case ASCII hostname otherwise
     */
    fun String.toCanonicalHost(): String? {
        // IPv6 address, optionally in brackets.
        if (contains(":")) {
            val address = when {
                startsWith("[") && endsWith("]") -> parseIpv6Address(1, length - 1)
                else -> parseIpv6Address(0, length)
            } ?: return null
            val byteArray = address.address
            if (byteArray.size == 16) {
                // Finds the longest run of zero groups that is at least two groups long. On a tie
                // the earliest run wins, because the test is strictly greater.
                var groupStart = -1
                var groupLength = 0
                var i = 0
                while (i < byteArray.size) {
                    var j = i
                    while (j < 16 && byteArray[j].toInt() == 0 && byteArray[j + 1].toInt() == 0) {
                        j += 2
                    }
                    val zeroesLength = j - i
                    if (zeroesLength > groupLength && zeroesLength >= 4) {
                        groupStart = i
                        groupLength = zeroesLength
                    }
                    // Steps past the nonzero group that ended the run.
                    i = j + 2
                }
                val result = Buffer()
                i = 0
                while (i < byteArray.size) {
                    // The chosen run is written as "::". A run reaching the end gets its second
                    // colon here, giving "1::" rather than "1:".
                    if (i == groupStart) {
                        result.writeByte(':'.code)
                        i += groupLength
                        if (i == 16) {
                            result.writeByte(':'.code)
                        }
                        continue
                    }
                    if (i > 0) {
                        result.writeByte(':'.code)
                    }
                    val group = (
                            byteArray[i].toInt() and
                                    0xff shl 8) or (
                            byteArray[i + 1].toInt() and
                                    0xff)
                    // Groups print in hex without leading zeros, so 0x00ab becomes "ab".
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
                return result.readUtf8()
            } else if (byteArray.size == 4) {
                return address.hostAddress
            }
            throw AssertionError("Invalid IPv6 address: '$this'")
        }
        try {
            // Locale.US keeps lowercasing independent of the device locale, such as the Turkish
            // dotless i. IDN.toASCII throws IllegalArgumentException for invalid labels, which
            // returns null below.
            val result = IDN.toASCII(this).lowercase(Locale.US)
            if (result.isEmpty()) {
                return null
            }
            // Rejects control characters, non-ASCII characters and characters that delimit URL
            // parts.
            val containsUnsafeHostChar = result.any {
                it.code <= 0x1f ||
                        it.code >= 0x7f ||
                        " #%/:?@[\\]".indexOf(it) != -1
            }
            if (containsUnsafeHostChar) {
                return null // Contains one of the ASCII control or prohibited characters.
            }
            return result
        } catch (_: IllegalArgumentException) {
            return null
        }
    }
}
