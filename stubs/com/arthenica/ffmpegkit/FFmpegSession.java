// Stand-in for FFmpegKit (not served): an encoding session; the stand-in never runs one, so it ends FAILED.
package com.arthenica.ffmpegkit;

public class FFmpegSession {
    private final String[] arguments;
    private SessionState state = SessionState.CREATED;

    public FFmpegSession(String[] arguments) {
        this.arguments = arguments;
    }

    public String[] getArguments() {
        return arguments;
    }

    public SessionState getState() {
        return state;
    }

    void setState(SessionState state) {
        this.state = state;
    }
}
