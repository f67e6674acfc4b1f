package com.downloader;

/** Part of the PRDownloader stand-in. */
public interface OnPauseListener {
    void onPause();
}
