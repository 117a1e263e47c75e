/*
 * Holds one release's integer version, size text, description lines and APK url, as filled by
 * DownloadXMLParser.
 */
package com.brivavio.www.vmtsapp.update;

import java.util.ArrayList;

/**
 * update.xml 描述的新版本
 */
public class UpdateInfo {
    private int version;
    private String size;
    /**
     * Starts empty rather than null. getDescription returns this list itself, and that is how the
     * parser adds lines.
     */
    private ArrayList<String> description = new ArrayList<String>();
    private String url;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public ArrayList<String> getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
