package com.galvenia.common.utils;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

/**
 * File read/write helpers; text is UTF-8.
 */
public class BLFileIOUtils {

    public interface OnProgressUpdateListener {
        void onProgressUpdate(double progress);
    }

    public static boolean writeFileFromIS(String filePath, InputStream is) {
        return writeFileFromIS(new File(filePath), is, null);
    }

    /**
     * Creates the file and its parents first; an existing directory at the path makes this return
     * false.
     */
    public static boolean writeFileFromIS(File file, InputStream is, OnProgressUpdateListener listener) {
        if (is == null || !BLFileUtils.createOrExistsFile(file)) return false;
        try (OutputStream os = new FileOutputStream(file)) {
            // available() serves as the expected total, so progress is reported only when it is
            // positive. For example, 4096 of 16384 bytes gives 0.25.
            double total = listener == null ? 0 : is.available();
            long cur = 0;
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
                cur += len;
                if (listener != null && total > 0) listener.onProgressUpdate(cur / total);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes length bytes of the stream into the file from position startPos (resuming a download).
     */
    public static boolean writeFileFromBytesByMap(File file, InputStream is, long startPos, long length) {
        if (is == null || !BLFileUtils.createOrExistsFile(file)) return false;
        try (RandomAccessFile raf = new RandomAccessFile(file, "rwd");
             FileChannel channel = raf.getChannel()) {
            // Mapping past the current end enlarges the file to startPos + length; for example,
            // 1000 + 500 makes it at least 1500 bytes.
            MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_WRITE, startPos, length);
            byte[] buf = new byte[8192];
            int len;
            // Bytes beyond the mapped length are dropped; the min keeps put from overflowing the
            // buffer.
            while ((len = is.read(buf)) != -1 && buffer.hasRemaining()) {
                buffer.put(buf, 0, Math.min(len, buffer.remaining()));
            }
            // Flushes the mapped pages to storage before reporting success.
            buffer.force();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean writeFileFromString(String filePath, String content) {
        File file = new File(filePath);
        if (content == null || !BLFileUtils.createOrExistsFile(file)) return false;
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static byte[] readFile2BytesByChannel(File file) {
        if (file == null || !file.isFile()) return null;
        try (FileChannel fc = new RandomAccessFile(file, "r").getChannel()) {
            // The buffer is sized to the file up front; read returns 0 once it is full, which ends
            // the loop.
            java.nio.ByteBuffer bb = java.nio.ByteBuffer.allocate((int) fc.size());
            while (fc.read(bb) > 0) {
                // read until the buffer is full
            }
            return bb.array();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Whole file as text, or null when it can't be read.
     */
    public static String readFile2String(String filePath) {
        File file = new File(filePath);
        if (!file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Content of an asset file as text, or null when it is missing.
     */
    public static String getFromAssets(AssetManager assets, String fileName) {
        try (InputStream in = assets.open(fileName)) {
            return readAll(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the whole stream at once so that multi-byte UTF-8 characters split across chunk
     * borders stay intact.
     */
    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) out.write(buf, 0, len);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
