// Stand-in for LanSo video editor's LanSongFileUtil.
package com.lansosdk.videoeditor;

import java.io.File;

public class LanSongFileUtil {
    public static boolean fileExist(String path) {
        return path != null && new File(path).exists();
    }
}
