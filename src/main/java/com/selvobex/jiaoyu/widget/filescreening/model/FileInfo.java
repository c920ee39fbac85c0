/*
 * Holds one found document: its name, absolute path, size and modification time, fixed at
 * construction. MediaStoreActivity fills it from File.length() (bytes) and File.lastModified()
 * (milliseconds); the adapter shows those values, and the picker sorts on the time.
 */
package com.selvobex.jiaoyu.widget.filescreening.model;

/** One document found on the device. */
public class FileInfo {
    private final String fileName;
    private final String filePath;
    private final long fileSize;
    private final long time;

    public FileInfo(String fileName, String filePath, long fileSize, long time) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.time = time;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getTime() {
        return time;
    }
}
