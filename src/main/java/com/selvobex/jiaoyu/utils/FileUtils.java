/*
 * Builds storage paths under external storage or the app's internal cache, creating directories on
 * demand. It also wraps stream copies, byte and text writes, and key/value persistence in
 * Properties files. getDir and getAppDir use the external root when media is mounted and fall back
 * to the internal cache directory otherwise; the generate*Path methods build on getAppDir, and the
 * saveBitmap methods write to those paths. The Properties helpers read the whole file, change it
 * in memory and rewrite it, creating an empty file first when none exists. Most methods catch
 * their own exceptions and report failure only through a false, null or empty result.
 */
package com.selvobex.jiaoyu.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alibaba.fastjson.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FileUtils {

    /**
     * 根目录
     */
    public static final String ROOT_DIR = "Android/data/" + UIUtils.getPackageName();
    /**
     * Top-level folder used by getAppExternalStoragePath, so getAppDir places its subfolders
     * directly under <external root>/SharingVideo/.
     */
    public static final String APP_STORAGE_ROOT = "SharingVideo";
    /**
     * 图片加载缓存目录
     */
    public static final String IMAGE_LOADER_DIR = "image";
    /**
     * 应用缓存目录
     */
    public static final String CACHE_DIR = "cache";
    /**
     * 下载目录
     */
    public static final String DOWNLOAD_DIR = "download";
    /**
     * 头像目录
     */
    public static final String ICON_DIR = "icon";
    /**
     * 地图缓存目录
     */
    public static final String MAP_CACHE_DIR = "map";

    /**
     * 判断外置存储设备是否存在
     *
     * @return
     */
    public static boolean isSDCardAvailable() {
        // Only MEDIA_MOUNTED counts as available; a read-only mount returns false, which sends
        // getDir and getAppDir to the internal cache instead.
        String sdStatus = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(sdStatus)) {
            return true;
        }
        return false;
    }

    /**
     * 返回文件下载目录
     *
     * @return
     */
    public static String getDownloadDir() {
        return getDir(DOWNLOAD_DIR);
    }

    /**
     * 返回外部缓存目录
     *
     * @return
     */
    public static String getCacheDir() {
        // Reads the app-specific external cache directory straight from the context; it does not
        // consult isSDCardAvailable or use the internal fallback that getDir has.
        return UIUtils.getContext().getExternalCacheDir().getPath();
    }

    /**
     * 上传头像文件目录
     */
    public static String getIconDir() {
        return getDir(ICON_DIR);
    }

    /**
     * 根据子目录名称获取目录路径，若不存在，先创建目录
     *
     * @param name
     * @return
     */
    public static String getDir(String name) {
        // The path is root + name + separator, so name "download" with media mounted gives
        // <external root>/Android/data/<package>/download/. The trailing separator lets callers
        // append a file name directly, and null is returned when the directory is missing and
        // cannot be created.
        StringBuilder sb = new StringBuilder();
        if (isSDCardAvailable()) {
            sb.append(getExternalStoragePath());
        } else {
            sb.append(getCachePath());
        }
        sb.append(name).append(File.separator);
        String dirPath = sb.toString();
        if (createDirs(dirPath))
            return dirPath;
        return null;
    }

    /**
     * 根据子目录名称获取目录路径，若不存在，先创建目录
     *
     * @param name
     * @return
     */
    public static String getAppDir(String name) {
        // Same as getDir but rooted at SharingVideo/ when media is mounted; with no mounted media,
        // both methods resolve to the same internal cache subfolder.
        StringBuilder sb = new StringBuilder();
        if (isSDCardAvailable()) {
            sb.append(getAppExternalStoragePath());
        } else {
            sb.append(getCachePath());
        }
        sb.append(name).append(File.separator);
        String dirPath = sb.toString();
        if (createDirs(dirPath))
            return dirPath;
        return null;
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ROOT_DIR + File.separator;
    }

    public static String getAppExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_STORAGE_ROOT + File.separator;
    }

    public static String getCachePath() {
        // A trailing '/' is appended so a subfolder name can be concatenated, matching the
        // trailing separator of the external-path helpers.
        File cacheDir = UIUtils.getContext().getCacheDir();
        if (null == cacheDir) return null;
        return cacheDir.getAbsolutePath() + "/";
    }

    public static boolean createDirs(String dirPath) {
        File file = new File(dirPath);
        // An existing directory counts as success. mkdirs also creates missing parents, and it
        // returns false if a plain file already occupies the path or creation fails.
        if (file.exists() && file.isDirectory())
            return true;
        return file.mkdirs();
    }

    public static boolean copyFile(String from, String to, boolean deleteFrom) {
        File srf = new File(from);
        File desf = new File(to);
        // Only wraps the paths in File objects; the checks, the copy and the source deletion
        // happen in the File overload.
        return copyFile(srf, desf, deleteFrom);
    }

    public static boolean copyFile(File from, File to, boolean deleteFrom) {
        // Missing sources and directories are rejected before any stream is opened, so the target
        // is neither created nor truncated in that case.
        if (!from.exists() || !from.isFile()) {
            return false;
        }
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = new FileInputStream(from);
            // Opening the output truncates an existing target; the copy then runs in 1024-byte
            // chunks until read returns a non-positive count.
            fos = new FileOutputStream(to);
            byte[] buffer = new byte[1024];
            int c;
            while ((c = is.read(buffer)) > 0) {
                fos.write(buffer, 0, c);
                fos.flush();
            }
            // The source is removed only after every chunk was written without an exception; any
            // failure returns false and leaves the source in place.
            if (deleteFrom) {
                from.delete();
            }
        } catch (Exception e) {
            return false;
        } finally {
            // Both streams are closed on every path, including the early return from the catch
            // block.
            IOUtils.close(fos);
            IOUtils.close(is);
        }
        return true;
    }

    public static boolean isWriteable(String path) {
        // Returns true only for an existing path the process may write to; an empty path or a
        // missing file gives false, so this cannot tell whether a new file could be created.
        boolean isWriteable = false;
        try {
            if (TextUtils.isEmpty(path)) {
                return isWriteable;
            }
            File file = new File(path);
            if (file.exists() && file.canWrite()) {
                isWriteable = true;
            }
        } catch (Exception e) {
            isWriteable = false;
        }
        return isWriteable;
    }

    public static void chmod(String path, String permission) {
        try {
            // Runs chmod as a separate process without waiting for it or reading its exit status;
            // exceptions are ignored, so the caller gets no result.
            String command = "chmod " + permission + " " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (Exception e) {

        }
    }

    public static boolean writeFile(InputStream data, String filePathName, boolean isOverwrite) {
        File file = new File(filePathName);
        boolean isSuccess = false;
        // With isOverwrite false and an existing file, nothing is written and false is returned,
        // because the write block below runs only when the file is absent.
        if (isOverwrite && file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            if (!file.exists() && data != null) {
                // Parent folders are created first so a path inside a fresh directory tree can be
                // written.
                File parent = new File(file.getParent());
                parent.mkdirs();
                byte[] buffer = new byte[1024];
                fos = new FileOutputStream(file);
                int readLength;
                while ((readLength = data.read(buffer)) != -1) {
                    fos.write(buffer, 0, readLength);
                }
                // Success is set only after the input has been read to end-of-stream.
                isSuccess = true;
            }
        } catch (Exception e) {

        } finally {
            IOUtils.close(fos);
            // The input stream is closed here as well, so this method takes ownership of data
            // whatever the outcome.
            IOUtils.close(data);
        }
        return isSuccess;
    }

    /**
     * 写入数据；isAppend 为 false 时先清空已有文件，否则追加到末尾
     */
    public static boolean writeFile(byte[] data, String filePathName, boolean isAppend) {
        // When isAppend is false, truncation is done by deleting and recreating the file; a
        // missing file is created in either mode.
        File file = new File(filePathName);
        boolean isSuccess = false;
        RandomAccessFile raf = null;
        try {
            if (file.exists()) {
                if (!isAppend) {
                    file.delete();
                    file.createNewFile();
                }
            } else
                file.createNewFile();
            if (file.canWrite()) {
                raf = new RandomAccessFile(file, "rw");
                // Seeking to the current length makes every write land at the end. After
                // truncation the length is 0, so data starts at offset 0; an existing 10-byte file
                // with isAppend true receives data from offset 10.
                raf.seek(raf.length());
                raf.write(data);
                isSuccess = true;
            }

        } catch (Exception e) {

        } finally {
            IOUtils.close(raf);
        }
        return isSuccess;
    }

    public static boolean writeFile(String data, String filePathName, boolean isAppend) {
        // Encodes with the platform default charset, which is UTF-8 on Android, before delegating
        // to the byte[] overload.
        byte[] dataBytes = data.getBytes();
        return writeFile(dataBytes, filePathName, isAppend);
    }

    public static void writeProperties(String filePathName, String key, String value,
                                       String comment) {
        // An empty key or path returns without touching the file.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(filePathName)) {
            return;
        }
        File file = new File(filePathName);

        FileOutputStream output = null;
        FileInputStream input = null;
        try {
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            // The existing properties are loaded before the output stream is opened, because
            // opening a FileOutputStream truncates the file. In the reverse order the load would
            // see an empty file and every other key would be lost.
            input = new FileInputStream(file);
            Properties prop = new Properties();
            prop.load(input);
            prop.setProperty(key, value);
            output = new FileOutputStream(file);
            // store rewrites the whole file with comment as its header plus all loaded keys, so
            // unrelated entries survive and only key changes.
            prop.store(output, comment);
        } catch (Exception e) {

        } finally {
            IOUtils.close(input);
            IOUtils.close(output);
        }

    }

    public static String readProperties(String filePathName, String key, String defaultValue) {

        String value = null;
        // An empty key or path yields null, not defaultValue. defaultValue is returned only when
        // the file loads but lacks the key; after an IOException the result stays null as well.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(filePathName)) {
            return value;
        }
        File file = new File(filePathName);
        FileInputStream input = null;
        try {
            if (!file.exists() || !file.isFile()) {
                // A missing file is created empty, so the first read of a fresh path returns
                // defaultValue and leaves an empty file behind.
                file.createNewFile();
            }
            input = new FileInputStream(file);
            Properties prop = new Properties();
            prop.load(input);
            value = prop.getProperty(key, defaultValue);
        } catch (IOException e) {

        } finally {
            IOUtils.close(input);
        }
        return value;
    }

    public static void writeMap(String filePathName, Map<String, String> map, boolean isUpdate,
                                String comment) {
        // A null or empty map, or an empty path, writes nothing.
        if (map == null || map.size() == 0 || TextUtils.isEmpty(filePathName)) {
            return;
        }
        File file = new File(filePathName);
        FileInputStream input = null;
        FileOutputStream output = null;
        try {
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }

            Properties prop = new Properties();
            // With isUpdate true, the old entries are loaded and the map's values override them;
            // with false, the file keeps only the map's entries. For example, old {a=1,b=2} plus
            // map {b=3} gives {a=1,b=3} or {b=3}.
            if (isUpdate) {
                input = new FileInputStream(file);
                prop.load(input);
            }
            prop.putAll(map);
            output = new FileOutputStream(file);
            prop.store(output, comment);
        } catch (Exception e) {

        } finally {
            IOUtils.close(input);
            IOUtils.close(output);
        }

    }

    /**
     * 读取map文件
     **/
    public static Map<String, String> readMap(String filePathName, String mapName) {

        if (TextUtils.isEmpty(filePathName)) {
            return null;
        }
        Map<String, String> map = null;
        File file = new File(filePathName);
        FileInputStream input = null;
        try {
            // A missing file is created empty and yields an empty map; null comes back only for an
            // empty path or an exception while reading.
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }

            input = new FileInputStream(file);
            Properties prop = new Properties();
            prop.load(input);
            // Properties is a Hashtable<Object,Object>, so the raw cast lets its entries be copied
            // into a String map; this holds because load stores only strings.
            map = new HashMap<String, String>((Map) prop);
        } catch (Exception e) {

        } finally {
            IOUtils.close(input);
        }

        return map;
    }

    /**
     * 拷贝文件 *
     *
     * @param source
     * @param target
     * @return
     */
    public static boolean copy(String source, String target, boolean isDeleteSource) {

        File sourceFile = new File(source);
        //文件不存在，不拷贝
        if (!sourceFile.exists()) {
            return false;
        }
        File targetFile = new File(target);

        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            // Unlike copyFile, a directory source is not rejected up front; opening it as a
            // FileInputStream throws, and the method returns false.
            fis = new FileInputStream(sourceFile);
            fos = new FileOutputStream(targetFile);
            byte[] buff = new byte[1024];
            int len = -1;
            while ((len = fis.read(buff)) != -1) {
                fos.write(buff, 0, len);
                fos.flush();
            }
        } catch (Exception e) {
            return false;
        } finally {

            IOUtils.close(fis);
            IOUtils.close(fos);
        }

        // Deletion happens after both streams are closed in finally, and only when the copy loop
        // finished without an exception.
        if (isDeleteSource) {
            sourceFile.delete();
        }
        return true;
    }

    public static String generateImgePath() {
        // The name is the current epoch-millisecond count plus .jpg in getAppDir's icon subfolder;
        // for example, 12345 gives <app dir>icon/12345.jpg. Two calls within the same millisecond
        // return the same path.
        String appDir = FileUtils.getAppDir(ICON_DIR);
        return appDir + String.valueOf(System.currentTimeMillis()) + ".jpg";
    }

    public static String generateImgePNGPath() {
        // Same naming scheme as generateImgePath, with a .png suffix.
        String appDir = FileUtils.getAppDir(ICON_DIR);
        return appDir + String.valueOf(System.currentTimeMillis()) + ".png";
    }

    public static String generateVideoPath() {
        // Same naming scheme with an .mp4 suffix, placed in the icon subfolder as well.
        String appDir = FileUtils.getAppDir(ICON_DIR);
        return appDir + String.valueOf(System.currentTimeMillis()) + ".mp4";
    }

    public static void startPhotoZoom(Activity activity, Uri inUri, Uri outUri, int requestCode) {
        // Asks a crop activity to read inUri and write a JPEG to outUri with a 3:2 crop box and
        // 800x480 output. Because return-data is false, the image comes back through outUri rather
        // than inside the result intent, and the result reaches the activity's onActivityResult
        // with requestCode.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);
        intent.putExtra("outputX", 800);
        intent.putExtra("outputY", 480);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        activity.startActivityForResult(intent, requestCode);

    }

    public static String saveBitmap(Bitmap bm) {
        String imgPath = "";
        FileOutputStream out = null;
        try {
            // imgPath is taken before writing, so the path is returned even when opening or
            // compressing the file fails.
            File file = new File(generateImgePath());
            imgPath = file.getPath();
            // An existing file with the same timestamp name is replaced.
            if (file.exists()) {
                file.delete();
            }
            out = new FileOutputStream(file);

            // Quality 100 is the highest JPEG setting; compress writes the encoded bytes into out.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(out);
        }
        return imgPath;
    }

    public static String saveBitmapByQuality(Bitmap bm, int quality) {
        String imgPath = "";
        FileOutputStream out = null;
        try {
            File file = new File(generateImgePath());
            imgPath = file.getPath();
            if (file.exists()) {
                file.delete();
            }
            out = new FileOutputStream(file);

            // quality is the JPEG level from 0 to 100 handed to Bitmap.compress; lower values give
            // smaller files.
            bm.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(out);
        }
        return imgPath;
    }

    public static String saveBitmapByQualityPNG(Bitmap bm, int quality) {
        String imgPath = "";
        FileOutputStream out = null;
        try {
            File file = new File(generateImgePNGPath());
            imgPath = file.getPath();
            if (file.exists()) {
                file.delete();
            }
            out = new FileOutputStream(file);

            // PNG is lossless, so Bitmap.compress ignores quality for this format and the value
            // does not change the output.
            bm.compress(Bitmap.CompressFormat.PNG, quality, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(out);
        }
        return imgPath;
    }

    public static void deleteFile(String imgPath) {
        // A null or empty path and a missing file are ignored, and the result of delete is not
        // reported.
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        File file = new File(imgPath);
        if (file.exists()) {
            file.delete();
        }
    }

}
