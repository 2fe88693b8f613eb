// Stand-in for the ME11 audio-jack SDK's error (not published): a code and its message.
package com.newland.mobjack_me11.inner;

public final class ReaderError {
    public final int code;
    public final String message;

    public ReaderError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
