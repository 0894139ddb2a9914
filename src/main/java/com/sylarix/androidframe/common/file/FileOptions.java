package com.sylarix.androidframe.common.file;

/**
 * Which app file is meant: its type (which folder, see {@link StorageFileManager}), its name
 * inside that folder (may hold sub folders, e.g. "wechat/a.jpg") and whether a missing file is
 * created.
 */
public class FileOptions {
    private int fileType;
    private String fileName;
    private boolean createIfNoExist;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isCreateIfNoExist() {
        return createIfNoExist;
    }

    public void setCreateIfNoExist(boolean createIfNoExist) {
        this.createIfNoExist = createIfNoExist;
    }
}
