package com.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils {

    public static File getFileByPath(String path) {
        return new File(path);
    }

    public static File getFile(String path) { return getFileByPath(path); }

    public static File toPath(String path) { return getFileByPath(path); }

    /** The directory at [path], created with its parents if missing. */
    public static File createDir(String path) {
        File dir = new File(path);
        dir.mkdirs();
        return dir;
    }

    public static File ensureDirectory(String path) { return createDir(path); }

    public static File getDirectory(String path) { return createDir(path); }

    /** Creates an empty file (and its directory) if none exists; true if the file is there. */
    public static boolean createFile(String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    public static boolean delete(String path) { return deleteFile(path); }

    /** Deletes the folder with everything in it. */
    public static boolean deleteFolder(String path) {
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /** The files in [dirPath] (and below it when [recursive]); empty when it is no directory. */
    public static List<File> listFiles(String dirPath, boolean recursive) {
        List<File> result = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                result.add(file);
                if (recursive && file.isDirectory()) {
                    result.addAll(listFiles(file.getPath(), true));
                }
            }
        }
        return result;
    }

    public static List<File> listFilesInDir(String dirPath, boolean recursive) { return listFiles(dirPath, recursive); }

    /** The name without its extension: "a.mp4" gives "a", ".nomedia" gives "". */
    public static String getFileName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
