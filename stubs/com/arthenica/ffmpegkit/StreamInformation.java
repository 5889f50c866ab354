// Stand-in for FFmpegKit (not served): one stream of a probed file.
package com.arthenica.ffmpegkit;

public class StreamInformation {
    private final String type;
    private final long height;

    public StreamInformation(String type, long height) {
        this.type = type;
        this.height = height;
    }

    public String getType() {
        return type;
    }

    public long getHeight() {
        return height;
    }
}
