/*
 * Shrinks a video for upload when it is taller than 1080 pixels. Media information is read with
 * ffprobe under a mutex, then an ffmpeg command that scales to 1080 high and encodes MPEG-4 in an
 * mp4 container is built as one string, split back into arguments and run into the cache
 * directory. The input file is returned unless the run completes and yields a smaller file.
 */
package app.upload

import android.content.Context
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFprobeKit
import com.arthenica.ffmpegkit.SessionState
import kotlinx.coroutines.sync.Mutex
import java.io.File

class ResizeVideoUseCase(private val context: Context) {

    // serializes the ffprobe calls
    private val mutex = Mutex()

    /**
     * Compress video with custom settings.
     */
    suspend fun resizeVideo(file: File): File {
        var compressedFile = file
        // The finally block unlocks even when the early return fires inside the try.
        mutex.lock()
        val videoStream = try {
            val mediaInfo = FFprobeKit.getMediaInformation(file.path)
            // Without readable media information the original file is returned unchanged.
            mediaInfo.mediaInformation ?: return compressedFile
        } finally {
            mutex.unlock()
        }

        // Only the first video stream is considered; a file with none is returned as is.
        val videoInfo = videoStream.streams.firstOrNull { it.type == "video" }

        if (videoInfo != null) {
            val commandList = mutableListOf<String>()

            if (videoInfo.height > 1080) {
                val h = 1080
                // A width of -2 tells ffmpeg to keep the aspect ratio with an even width, so
                // 1920x1440 becomes 1440x1080.
                val w = -2
                commandList.add("-vf scale=$w:$h")
            }

            // Videos 1080 pixels high or less need no work and keep the original file.
            if (commandList.isEmpty()) return compressedFile

            val smallerFile = File(context.cacheDir, "${file.name.substringBeforeLast(".", file.name)}..mp4")
            commandList.add(0, "-i ${file.absolutePath}")
            commandList.add("-c:v mpeg4")
            commandList.add("-pix_fmt yuv420p")
            commandList.add("-f mp4")
            commandList.add(smallerFile.absolutePath)
            val command = commandList.joinToString(" ")
            val outputList = mutableListOf<String>()
            val stringBuilder = StringBuilder()

            // split the command into arguments, keeping quoted parts together
            var inSingleQuotes = false
            var inDoubleQuotes = false
            // For example, -vf scale=-2:1080 splits into -vf and scale=-2:1080, while a quoted
            // part such as "a b" stays one argument and loses its quotes.
            for (i in command.indices) {
                val prevChar = if (i > 0) command[i - 1] else null
                val currentChar = command[i]
                if (currentChar == ' ' && !inSingleQuotes && !inDoubleQuotes) {
                    if (stringBuilder.isNotEmpty()) {
                        outputList.add(stringBuilder.toString())
                        stringBuilder.setLength(0)
                    }
                } else if (currentChar == '\'' && (prevChar == null || prevChar != '\\')) {
                    if (inSingleQuotes) {
                        inSingleQuotes = false
                    } else if (inDoubleQuotes) {
                        // allow nesting of single quote inside double quotes
                        stringBuilder.append(currentChar)
                    } else {
                        inSingleQuotes = true
                    }
                } else if (currentChar == '"' && (prevChar == null || prevChar != '\\')) {
                    if (inDoubleQuotes) {
                        inDoubleQuotes = false
                    } else if (inSingleQuotes) {
                        // allow nesting of double quote inside single quotes
                        stringBuilder.append(currentChar)
                    } else {
                        inDoubleQuotes = true
                    }
                } else {
                    stringBuilder.append(currentChar)
                }
            }
            if (stringBuilder.isNotEmpty()) {
                outputList.add(stringBuilder.toString())
            }

            val session = FFmpegSession(outputList.toTypedArray())
            // Runs ffmpeg on the calling thread and returns once the session ends.
            FFmpegKitConfig.ffmpegExecute(session)

            // A failed run or an output no smaller than the input falls back to the original file.
            if (session.state == SessionState.COMPLETED
                && smallerFile.length() < compressedFile.length()
            ) {
                compressedFile = smallerFile
            }
        }

        return compressedFile
    }
}
