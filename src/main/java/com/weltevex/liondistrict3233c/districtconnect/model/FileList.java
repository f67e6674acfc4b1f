package com.weltevex.liondistrict3233c.districtconnect.model;

/**
 * A PDF found on the device. The size is the whole number of KB, kept as text.
 */
public class FileList {

    public String fileName;

    public String filePath;

    public String fileSize;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
