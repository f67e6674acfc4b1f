package com.downloader;

/** Part of the PRDownloader stand-in. */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
