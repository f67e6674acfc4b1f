package com.downloader;

/**
 * Stand-in for PRDownloader, which no registry serves: a request downloads its URL over HTTP to
 * the given folder and file name on a worker thread, and calls the listeners on the main thread.
 */
public class PRDownloader {

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
