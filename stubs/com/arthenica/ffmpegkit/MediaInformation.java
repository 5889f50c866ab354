// Stand-in for FFmpegKit (not served): what a probe found; the stand-in finds no streams.
package com.arthenica.ffmpegkit;

import java.util.Collections;
import java.util.List;

public class MediaInformation {
    public List<StreamInformation> getStreams() {
        return Collections.emptyList();
    }
}
