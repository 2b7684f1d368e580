/*
 * Room entity for the file table, linking a file name and a local path with a url, under an
 * integer key that Room generates on insert.
 */
package com.lzx.base.utils.file.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 本地文件记录
 */
@Entity(tableName = "file")
public class FileBean {
    /**
     * Left at 0 on a new object, which Room treats as unset, so Room assigns the next key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String fileName;
    private String filePath;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
