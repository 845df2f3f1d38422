/*
 * Represents one picked media file. Its content is copied from a Uri into a "selector" folder
 * under the app's pictures directory, and the card records the source path, the copy's path and
 * the file name. The copy's path can later be swapped for a JPEG that Luban writes into a
 * "compress" folder. fromMatisseResult and fromUri return Observables that do the copying when
 * subscribed. Compression runs on the UI thread against the top FragmentActivity and counts
 * finished jobs in a counter the companion object keeps, so the result is emitted once the count
 * matches the list size. toItems and filter match cards by realPath, and width and height read
 * image bounds from filePath on every access.
 */
package com.bv.official.business.api.bean.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bv.official.business.constant.BVPathConstant
import com.forjrking.lubankt.Luban
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLConvertUtils
import com.galvenia.common.utils.BLFileIOUtils
import com.galvenia.common.utils.BLFileUtils
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.common.utils.BLUriUtils
import com.galvenia.selector.internal.entity.Item
import com.galvenia.selector.internal.entity.MatisseResult
import com.galvenia.selector.utils.MatisseUriUtils
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.io.Serializable
import java.util.LinkedList

class CommonMediaCard @JvmOverloads constructor(var url: String = "") : Serializable {

    /**
     * Transient, so Java serialization skips this field and a deserialized card holds null here
     * rather than Uri.EMPTY.
     */
    @Transient
    var uri: Uri? = Uri.EMPTY

    /**
     * Source file path, used as the matching key by toItems and filter.
     */
    var realPath: String = ""

    /**
     * Path of the working copy in the selector folder, replaced by maskCompress when compression
     * succeeds; width and height decode this file.
     */
    var filePath: String = ""

    var fileName: String = ""

    val width: Int
        get() = try {
            // inJustDecodeBounds fills only outWidth/outHeight without allocating pixels; the file
            // is read again on each access, any thrown error yields 0, and a file BitmapFactory
            // cannot decode leaves outWidth at -1.
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(
                BLConvertUtils.bytes2InputStream(BLFileIOUtils.readFile2BytesByChannel(File(filePath))),
                null,
                options
            )
            options.outWidth
        } catch (ignore: Throwable) {
            0
        }

    val height: Int
        get() = try {
            // Same bounds-only decode as width, reporting outHeight instead.
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(
                BLConvertUtils.bytes2InputStream(BLFileIOUtils.readFile2BytesByChannel(File(filePath))),
                null,
                options
            )
            options.outHeight
        } catch (ignore: Throwable) {
            0
        }

    internal fun maskCompress(compressPath: String) {
        // A blank compressed path is ignored, so the card keeps pointing at its uncompressed
        // selector copy.
        if (BLStringUtils.isTrimEmpty(compressPath)) return
        filePath = compressPath
    }

    /**
     * Multi-line dump of the paths and url; uri is left out.
     */
    override fun toString(): String {
        return """
            realPath=$realPath
            filePath=$filePath
            fileName=$fileName
            url=$url
            """.trimIndent()
    }

    companion object {

        @JvmStatic
        fun fromMatisseResult(results: List<MatisseResult.Result>): Observable<List<CommonMediaCard>> {
            // Compression is on by default.
            return fromMatisseResult(results, true)
        }

        @JvmStatic
        fun fromMatisseResult(results: List<MatisseResult.Result>, needCompress: Boolean): Observable<List<CommonMediaCard>> {
            // Nothing is copied until subscription, and the work runs on whatever scheduler the
            // subscriber chooses; one list is emitted, then completion.
            return Observable.create { emitter ->
                val mediaCards = LinkedList<CommonMediaCard>()
                for (i in results.indices) {
                    val result = results[i]
                    val mediaCard = matisse2Sandbox(result)
                    mediaCards.add(mediaCard)
                }

                if (!needCompress) {
                    emitter.onNext(mediaCards)
                    emitter.onComplete()
                    return@create
                }

                // Emission waits for compress's callback, so filePath on each card already names
                // the compressed file where compression succeeded.
                compress(mediaCards) {
                    emitter.onNext(mediaCards)
                    emitter.onComplete()
                }
            }
        }

        @JvmStatic
        fun fromUri(uri: Uri): Observable<CommonMediaCard> {
            // Resolves the Uri to a file path, copies its content into the selector folder and
            // emits one uncompressed card.
            return Observable.create { emitter ->
                val file = BLUriUtils.uri2File(uri)
                val path = file.absolutePath
                val mediaPath = copy2SelectorDir(uri, path)
                val fileName = BLFileUtils.getFileName(path)
                val mediaCard = CommonMediaCard().apply {
                    this.uri = uri
                    this.realPath = path
                    this.filePath = mediaPath
                    this.fileName = fileName
                }
                emitter.onNext(mediaCard)
                emitter.onComplete()
            }
        }

        private fun compress(mediaCards: List<CommonMediaCard>, callback: Runnable) {
            // Runs on the UI thread because Luban is bound to the top activity; with no live
            // FragmentActivity on top, the callback runs at once and the cards keep their selector
            // copies.
            BLThreadUtils.runOnUiThread {
                val activity = BLActivityUtils.getTopActivity()
                if (activity !is FragmentActivity) {
                    callback.run()
                    return@runOnUiThread
                }

                if (activity.isDestroyed || activity.isFinishing) {
                    callback.run()
                    return@runOnUiThread
                }

                // Reset before launching; each success or error adds one. For 3 cards with 2
                // successes and 1 error the count reaches 3 and the callback runs, while the
                // failed card keeps its original copy path.
                compressCount = 0
                mediaCards.forEach { mediaCard ->
                    val path = mediaCard.filePath
                    // Each card is compressed to a JPEG at quality 60 with down-sampling, written
                    // into the compress folder.
                    Luban.with(activity)
                        .load(path)
                        .setOutPutDir(getCompressDir())
                        .concurrent(true)
                        .useDownSample(true)
                        .quality(60)
                        .format(Bitmap.CompressFormat.JPEG)
                        .compressObserver {
                            setOnError { _, _ ->
                                compressCount++
                                if (compressCount == mediaCards.size) {
                                    callback.run()
                                }
                            }
                            setOnSuccess {
                                compressCount++
                                mediaCard.maskCompress(it.absolutePath)
                                if (compressCount == mediaCards.size) {
                                    callback.run()
                                }
                            }
                        }.launch()
                }
            }
        }

        /**
         * Lives in the companion object, so every compress call reads and resets the same counter.
         */
        private var compressCount = 0

        private fun matisse2Sandbox(result: MatisseResult.Result): CommonMediaCard {
            val uri = result.uri
            val path = result.path
            // The destination is named after the source file name, so two sources with the same
            // name resolve to the same copy path.
            val mediaPath = copy2SelectorDir(uri, path)
            val fileName = BLFileUtils.getFileName(path)
            val mediaCard = CommonMediaCard()
            mediaCard.uri = uri
            mediaCard.realPath = path
            mediaCard.filePath = mediaPath
            mediaCard.fileName = fileName
            return mediaCard
        }

        @JvmStatic
        fun List<CommonMediaCard>.toItems(): ArrayList<Item> {
            val items = arrayListOf<Item>()
            // Walks the selector's cached items rather than the cards, so the result follows cache
            // order. Items without a Uri, or whose Uri cannot be resolved to a file, are skipped,
            // and the contains check keeps an item from being added twice when several cards share
            // its path. An empty card list or empty cache yields an empty list.
            val realItems = MatisseResult.getSelectItemCache()
            if (this.isNotEmpty() && realItems.isNotEmpty()) {
                for (item in realItems) {
                    if (item.uri == null) continue
                    val file = MatisseUriUtils.uri2FileReal(BLAndroidUtils.app(), item.uri!!) ?: continue
                    val path = file.absolutePath
                    for (mediaCard in this) {
                        if (path == mediaCard.realPath && !items.contains(item)) {
                            items.add(item)
                        }
                    }
                }
            }
            return items
        }

        fun filter(originalItems: List<CommonMediaCard>, newItems: List<CommonMediaCard>): Pair<List<CommonMediaCard>, List<CommonMediaCard>> {
            val noChangedCards = arrayListOf<CommonMediaCard>()
            val needDownloadCards = arrayListOf<CommonMediaCard>()
            // Each new card is looked up among the originals by realPath; on a hit the original
            // card goes to the first list, otherwise the new card goes to the second. For
            // originals [A at /a] and new cards at /a and /b, the result is ([A], [card at /b]).
            // Originals absent from newItems appear in neither list.
            for (newCard in newItems) {
                var finded: CommonMediaCard? = null
                for (originalCard in originalItems) {
                    if (BLStringUtils.equals(newCard.realPath, originalCard.realPath)) {
                        finded = originalCard
                        break
                    }
                }
                if (finded != null) {
                    noChangedCards.add(finded)
                } else {
                    needDownloadCards.add(newCard)
                }
            }
            return Pair(noChangedCards, needDownloadCards)
        }

        private fun copy2SelectorDir(uri: Uri, realPath: String): String {
            // The destination path is returned whether or not the copy succeeded, because an
            // exception is only printed; use closes the input stream either way.
            val destPath = getSelectorDir() + File.separator + BLFileUtils.getFileName(realPath)
            try {
                BLAndroidUtils.app().contentResolver.openInputStream(uri).use { `is` -> BLFileIOUtils.writeFileFromIS(destPath, `is`) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return destPath
        }

        private fun getSelectorDir(): String = getDir("selector")

        private fun getCompressDir(): String = getDir("compress")

        private fun getDir(dirName: String): String {
            val dirPath = BVPathConstant.getPicturesDir() + File.separator + dirName
            // Creates the folder if it is missing before handing back its path.
            BLFileUtils.createOrExistsDir(dirPath)
            return dirPath
        }
    }
}
