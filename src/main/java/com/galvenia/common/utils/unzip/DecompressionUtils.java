/*
 * Extracts a zip archive into a target directory and reports progress, completion and failures
 * through an UnzipListener instead of throwing. When the target path exists it is passed to
 * UnzipUtils.deleteDir, and it is recreated if it no longer exists. Entries are streamed one at a
 * time through a ZipInputStream, while a separate ZipFile supplies the total size that serves as
 * the progress denominator. Every exception raised during extraction is caught and handed to
 * onError as its message.
 */
package com.galvenia.common.utils.unzip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class DecompressionUtils {
    public static void unZip(final String zipPath, final String targetPath,
                             UnzipListener listener, boolean isDeleteZipFile) {
        // A missing archive ends the call with onError before the target directory is touched.
        if (!UnzipUtils.isFileExist(zipPath)) {
            listener.onError("解压文件不存在：" + zipPath);
            return;
        }

        File targetDir = new File(targetPath + File.separator);
        if (targetDir.exists()) {
            UnzipUtils.deleteDir(targetPath); // 清空文件,
        }

        if (!targetDir.exists()) {
            targetDir.mkdirs(); // 创建目标目录
        }

        // 打开压缩文件
        FileOutputStream fos = null;
        ZipInputStream zis = null;
        try {
            // 获取文件长度,方便算解压进度
            ZipFile zipFile = new ZipFile(new File(zipPath));
            long zipTotalSize = UnzipUtils.getZipSize(zipFile);

            zis = new ZipInputStream(new FileInputStream(zipPath));

            long decompressionSize = 0L; // 定义已经解压的大小

            if (zis.available() == 0) {
                listener.onError("zip错误");
                return;
            }

            // 扫描每个压缩文件,并解压
            ZipEntry ze;
            while ((ze = zis.getNextEntry()) != null) {
                // Each entry name is resolved against the target, and its canonical path must lie
                // under the target's canonical path plus a separator. A name such as ../a.txt
                // resolves outside, so an IOException is thrown, reported via onError, and the
                // remaining entries are not extracted.
                String name = ze.getName();
                // 拒绝解压到目标目录之外的条目
                if (!new File(targetPath, name).getCanonicalPath()
                        .startsWith(targetDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("非法的压缩条目：" + name);
                }
                if (ze.isDirectory()) { // 文件夹
                    // Drops the last character, the trailing slash of a directory entry name, so
                    // dir/ becomes dir.
                    name = name.substring(0, name.length() - 1);
                    // 新建文件夹
                    File folder = new File(targetPath + File.separator + name);
                    folder.mkdirs();
                } else {// 文件
                    File file = new File(targetPath + File.separator + name);
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    // 获取文件的输出流
                    fos = new FileOutputStream(file);
                    int len;
                    byte[] buffer = new byte[1024];
                    //读取文件的输入流
                    while ((len = zis.read(buffer)) != -1) {
                        decompressionSize += len; // 累加已经解压大小
                        // Progress is cumulative across all entries. For example, 512 bytes
                        // written of a 2048-byte total gives 512*100/2048 = 25. Multiplying before
                        // dividing in long arithmetic keeps small fractions from rounding down to
                        // zero.
                        int progress = (int) (decompressionSize * 100 / zipTotalSize);
                        listener.onProgress(progress); // 回调压缩进度
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                    fos.close();
                }
            }
            // onDone fires before the archive is passed to deleteDir, so an exception there
            // reaches onError after onDone has already run.
            listener.onDone();
            if (isDeleteZipFile) {
                UnzipUtils.deleteDir(zipPath);
            }
        } catch (Exception e) {
            listener.onError(e.getMessage());
        } finally {
            try {
                if (zis != null) {
                    zis.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                listener.onError(e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
