/*
 * Read-only update info: a version code and the download address.
 */
package com.bribelor.win.mode.bean;

public class Version {

    private int version_code;
    private String uri;

    public int getVersion_code() {
        return version_code;
    }

    public String getUri() {
        return uri;
    }
}
