package com.downloader;

/** Part of the PRDownloader stand-in. */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
