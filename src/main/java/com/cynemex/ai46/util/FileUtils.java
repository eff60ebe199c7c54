/*
 * Reports how many bytes an existing file can be read without blocking, or creates a missing file
 * empty and reports 0.
 */
package com.cynemex.ai46.util;

import java.io.File;
import java.io.FileInputStream;

public class FileUtils {

    public static long getAvailableBytes(File path) throws Exception {
        long availableBytes;
        if (path.exists()) {
            try (FileInputStream fis = new FileInputStream(path)) {
                availableBytes = fis.available();
            }
        } else {
            path.createNewFile();
            availableBytes = 0L;
        }
        return availableBytes;
    }
}
