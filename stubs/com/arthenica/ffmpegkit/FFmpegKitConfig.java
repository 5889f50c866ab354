// Stand-in for FFmpegKit (not served): runs no encoder, so every session ends FAILED.
package com.arthenica.ffmpegkit;

public final class FFmpegKitConfig {
    private FFmpegKitConfig() {
    }

    public static void ffmpegExecute(FFmpegSession session) {
        session.setState(SessionState.FAILED);
    }
}
