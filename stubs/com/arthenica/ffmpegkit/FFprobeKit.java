// Stand-in for FFmpegKit (not served): a video encoder, not rebuilt. The probe finds no streams, so callers keep
// their input file unchanged.
package com.arthenica.ffmpegkit;

public final class FFprobeKit {
    private FFprobeKit() {
    }

    public static MediaInformationSession getMediaInformation(String path) {
        return new MediaInformationSession(new MediaInformation());
    }
}
