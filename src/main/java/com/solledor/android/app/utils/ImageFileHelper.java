package com.solledor.android.app.utils;

public class ImageFileHelper {

    /**
     * The scheme prefix put before a file path to make its URI.
     */
    public static final String FILE_URI = "file://";
}
