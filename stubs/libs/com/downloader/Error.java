package com.downloader;

/** Part of the PRDownloader stand-in: why a download failed. */
public class Error {
    private final Exception cause;

    public Error(Exception cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "Error: " + cause;
    }
}
