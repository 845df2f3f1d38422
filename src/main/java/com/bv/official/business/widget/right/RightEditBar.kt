/*
 * A formatting bar for a RichView editor: its bold and italic buttons reflect and toggle the
 * editor's styles, a down button calls onCloseListener, and a picture button opens an image
 * picker, uploads the chosen images and inserts them into the editor. None of the buttons respond
 * until bindRichEdit is called, because it sets every click listener and stores the editor. The
 * picker's result launcher is registered during construction and exists only when the view's
 * context is an AppCompatActivity. The image count reported by the editor limits how many more
 * images may be picked, up to 9 in total.
 */
package com.bv.official.business.widget.right

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bv.official.business.R
import com.bv.official.business.api.bean.common.CommonMediaCard
import com.bv.official.business.databinding.BusinessViewEditBarBinding
import com.bv.official.business.helper.common.picture.ImageSelector
import com.bv.official.business.helper.common.picture.ImageUpLoadHelper
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.ui.dialog.UiLoadingDialog
import com.bv.official.ui.toast.ToastUtils
import com.bv.official.ui.utils.getColor
import com.galvenia.common.utils.BLConvertUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.selector.Matisse
import com.caldazo.editorview.RichView
import com.caldazo.editorview.listener.OnImageChangeListener
import com.caldazo.editorview.listener.OnTextStyleChangeListener

class RightEditBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding: BusinessViewEditBarBinding =
        BusinessViewEditBarBinding.inflate(LayoutInflater.from(
            context
        ), this)
    var onCloseListener: () -> Unit = {}
    private var richView: RichView? = null

    init {
        binding.ivBold.setSelectColor(getColor(R.color.ui_theme_c0))
        binding.ivBold.setNormalColor(getColor(R.color.ui_text_c1))
        binding.ivItalics.setSelectColor(getColor(R.color.ui_theme_c0))
        binding.ivItalics.setNormalColor(getColor(R.color.ui_text_c1))
    }

    fun bindRichEdit(richView: RichView) {
        richView.setOnTextStyleChangeListener(object : OnTextStyleChangeListener {
            // Both buttons are cleared first and then only the tags present are opened, so an
            // empty array leaves both closed, and ["b"] opens bold and closes italic.
            override fun onTextStyleChange(styles: Array<String>) {
                binding.ivBold.close()
                binding.ivItalics.close()
                styles.forEach {
                    if (it == "b") {
                        binding.ivBold.open()
                    } else if (it == "i") {
                        binding.ivItalics.open()
                    }
                }
            }
        })
        this.richView = richView
        binding.ivDown.setOnClickListener {
            onCloseListener.invoke()
        }
        binding.ivBold.setOnClickListener {
            // The button flips its own state at once, alongside the editor's toggle.
            binding.ivBold.toggle()
            richView.toggleBold()
        }
        binding.ivItalics.setOnClickListener {
            binding.ivItalics.toggle()
            richView.toggleItalic()
        }
        binding.ivPic.setOnClickListener {
            // If 9 images are already in the editor, only a toast appears and no picker opens.
            if (insertImageSize >= insertMaxImageSize) {
                ToastUtils.show(BLResUtils.getString(R.string.common_image_upload_limit_9))
                return@setOnClickListener
            }
            selectImagesAndUpload()
        }

        richView.setOnImageChangeListener(object :OnImageChangeListener{
            override fun onImageChange(images: MutableList<String>, imageSize: Int) {
                // The count is taken from the editor, so images removed in the editor also free up
                // picker slots.
                insertImageSize = imageSize
            }
        })
    }
    /**插入的最大图片数量*/
    private val insertMaxImageSize = 9
    private var insertImageSize = 0
    /**
     * Registered while the view is constructed, because an activity-result launcher has to be
     * registered before its activity reaches STARTED. Outside an AppCompatActivity (e.g. an
     * application context) there is none, and picking images then fails in requestActivity().
     */
    private val pickerLauncher: ActivityResultLauncher<Intent>? = (context as? AppCompatActivity)
        ?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
            val result =
                it.data ?: return@registerForActivityResult
            // One loading dialog is created for each picker result; it is shown when the upload
            // starts and dismissed on completion or on error.
            val tip = UiLoadingDialog()
            val selectList = Matisse.obtainAllResult(result).results
            val imageCards = CommonMediaCard.fromMatisseResult(selectList)
            imageCards
                .compose(RxUtils.schedulerTransformer())
                .to(RxUtils.bindLifecycle(requestActivity()))
                .subscribe {
                    ImageUpLoadHelper.uploadPicture(requestActivity(),
                        it,
                        false,
                        object : ImageUpLoadHelper.OnTipListener {
                            override fun onStart() {
                                tip.show(requestActivity())
                            }

                            // Each uploaded card is inserted by its URL at 200 by 200 dp converted
                            // to pixels, with the insertion posted to the UI thread.
                            override fun onComplete(completeTasks: List<CommonMediaCard>) {
                                tip.dismiss()
                                BLThreadUtils.runOnUiThread {
                                    completeTasks.forEach {
                                        richView?.insertImage(
                                            it.url,
                                            BLConvertUtils.dp2px(200f),
                                            BLConvertUtils.dp2px(200f)
                                        )
                                    }
                                }
                            }

                            override fun onError(msg: String) {
                                ToastUtils.show(msg)
                                tip.dismiss()
                            }
                        })
                }
        }

    private fun selectImagesAndUpload() {
        // Only the remaining slots are requested, so 3 inserted images allow 6 more.
        // requestActivity() is evaluated first, so a context that is not an activity fails with
        // IllegalArgumentException before the launcher is dereferenced.
        ImageSelector.selectImages(requestActivity(),
            pickerLauncher!!,
            insertMaxImageSize - insertImageSize)
    }

    private fun requestActivity(): AppCompatActivity {
        // A context that merely wraps an activity, such as a ContextThemeWrapper, is not an
        // AppCompatActivity and also ends in this exception.
        if (context !is AppCompatActivity) {
            throw IllegalArgumentException("need activity")
        } else {
            return context as AppCompatActivity
        }
    }


    fun show() {
        visibility = View.VISIBLE
    }

    fun dismiss() {
        // GONE removes the bar from layout, not just from view.
        visibility = View.GONE
    }
}
