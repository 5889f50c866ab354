// Stand-in for FFmpegKit (not served): the states of a session.
package com.arthenica.ffmpegkit;

public enum SessionState { CREATED, RUNNING, FAILED, COMPLETED }
