/*
 * Converts objects to and from byte arrays with Java serialization, returning null instead of
 * throwing when a step fails and logging the error through LogUtils. closeQuietly closes the
 * streams in both directions and ignores null and close errors.
 */
package com.galvenia.cache.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object ByteUtils {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        closeable ?: return
        try {
            closeable.close()
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun toByteArray(input: Any?): ByteArray? {
        var baos: ByteArrayOutputStream? = null
        var oos: ObjectOutputStream? = null
        var result: ByteArray? = null
        try {
            baos = ByteArrayOutputStream()
            oos = ObjectOutputStream(baos)
            oos.writeObject(input)
            // Flushing pushes ObjectOutputStream's buffered data into baos before its bytes are
            // copied. A null input still serializes to a non-null array.
            oos.flush()
            result = baos.toByteArray()
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
        } finally {
            closeQuietly(oos)
            closeQuietly(baos)
        }
        return result
    }

    @JvmStatic
    fun toObject(input: ByteArray?): Any? {
        // The result is null for null input or for any read failure, such as bytes that are not a
        // serialized object or a class that cannot be found.
        if (input == null) {
            return null
        }
        var bais: ByteArrayInputStream? = null
        var ois: ObjectInputStream? = null
        var result: Any? = null
        try {
            bais = ByteArrayInputStream(input)
            ois = ObjectInputStream(bais)
            result = ois.readObject()
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
        } finally {
            closeQuietly(ois)
            closeQuietly(bais)
        }
        return result
    }
}
