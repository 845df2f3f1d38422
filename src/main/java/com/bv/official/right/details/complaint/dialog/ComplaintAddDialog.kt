/*
 * A full-height dialog for adding a supplementary entry to a complaint, made of text plus up to
 * nine uploaded images, and posting it to the server. The complaint id arrives through the
 * fragment arguments and keys every draft cache read and write. initData restores the cached text
 * and images. The text watcher, the upload callback and the remove callback keep both caches
 * current, so a dismissed draft comes back on reopening. On a successful send, both caches are
 * deleted and an RxBus event carries a locally built progress entry to listeners.
 */
package com.bv.official.right.details.complaint.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.common.CommonMediaCard
import com.bv.official.business.api.bean.right.ComplaintProgress
import com.bv.official.business.api.param.right.RightComplaintAddProgressParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.BaseDialogFragment
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.common.FragmentDialogHelper
import com.bv.official.business.helper.common.InputCacheHelper
import com.bv.official.business.helper.common.picture.ImageSelector
import com.bv.official.business.helper.common.picture.ImageUpLoadHelper
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.common.utils.LogUtils
import com.bv.official.common.utils.blankj.KeyBoardUtils
import com.bv.official.right.databinding.RightActivityDetailsComplaintAddBinding
import com.bv.official.right.details.complaint.ComplaintActivity
import com.bv.official.right.details.complaint.binder.ComplaintAddGalleryBinder
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.toast.ToastUtils
import com.bv.official.ui.utils.DrawableUtils
import com.bv.official.ui.utils.ImagePreviewUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLConvertUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.selector.Matisse
import io.reactivex.rxjava3.functions.Consumer
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The binding is lateinit and is assigned only in onCreateRootView, so that hook must run before
 * initView, initData, initListener and initStart, all of which read it.
 */
class ComplaintAddDialog : BaseDialogFragment() {

    companion object {

        /**
         * Passing the id through arguments lets the fragment manager recreate the dialog with the
         * same id; onCreate reads it back under the same key.
         */
        @JvmStatic
        fun show(fragmentActivity: FragmentActivity, complainId: Long) {
            ComplaintAddDialog().apply {
                arguments = Bundle().apply { putLong("KEY_LONG", complainId) }
            }.show(fragmentActivity.supportFragmentManager, "ComplaintAddDialog")
        }
    }

    private lateinit var binding: RightActivityDetailsComplaintAddBinding

    /**
     * Stays 0 when no argument was supplied; both the cache keys and the request use this value.
     */
    private var complainId = 0L
    /**
     * Cap on the whole gallery, not on one pick: with 3 images already present the picker is
     * opened for at most 6 more.
     */
    private val maxImageSize = 9
    /**
     * Its data is what cacheGallery serializes, while sending and preview read the list through
     * galleryBinder.getImageList().
     */
    val galleryAdapter = BaseBinderAdapter()
    private val galleryBinder = ComplaintAddGalleryBinder()
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started. A pick is converted to media cards, bound to the activity
     * lifecycle, then uploaded one by one before anything reaches the gallery.
     */
    private val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled pick delivers no data intent, so nothing is converted or uploaded.
            val data = it.data ?: return@registerForActivityResult
            val results = Matisse.obtainAllResult(data).results
            LogUtils.e("选择的图片", BLJsonUtils.toJson(results))
            CommonMediaCard.fromMatisseResult(results)
                .compose(RxUtils.schedulerTransformer())
                .to(RxUtils.bindLifecycle(requireActivity()))
                .subscribe(object : Consumer<List<CommonMediaCard>> {
                    override fun accept(commonMediaCards: List<CommonMediaCard>) {
                        //选择完成，依次上传到服务器
                        ImageUpLoadHelper.uploadPicture(
                            requireActivity(),
                            commonMediaCards,
                            onTipListener = object : ImageUpLoadHelper.OnTipListener {
                                override fun onStart() {
                                    showLoading()
                                }

                                // Uploaded cards are appended and the whole list is re-cached. The
                                // row is revealed and the keyboard raised only when at least one
                                // upload finished.
                                override fun onComplete(completeTasks: List<CommonMediaCard>) {
                                    hideLoading()
                                    //添加图片
                                    galleryAdapter.addData(completeTasks)
                                    //进行缓存
                                    cacheGallery()
                                    if (completeTasks.isNotEmpty()) {
                                        binding.rvGallery.visibility = View.VISIBLE
                                        showKeyBoard(binding.etContent)
                                    }
                                }

                                // Hiding the overlay here keeps a failed upload from leaving the
                                // loading view up; nothing is added to the gallery.
                                override fun onError(msg: String) {
                                    ToastUtils.show(msg)
                                    hideLoading()
                                }
                            })
                    }
                })
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to 0L.
        complainId = arguments?.getLong("KEY_LONG") ?: 0L
    }

    override fun onCreateRootView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = RightActivityDetailsComplaintAddBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initView() {
        // The counter is tied to the input with a 500 character limit and starts warning in the
        // last 20. Its legality callback drives the send button once listeners are set.
        binding.tvLimit.bindEditText(binding.etContent)
        binding.tvLimit.maxCount = 500
        binding.tvLimit.warnLastCount = 20
        binding.layoutLoading.root.background = DrawableUtils.createSolidDrawable(
            BLResUtils.getColor(com.bv.official.ui.R.color.ui_black_90),
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 4f)
        )
    }

    override fun initData() {
        // content
        val cacheContent =
            InputCacheHelper.queryInputCache(0, complainId)
        // The initial enabled state comes from the restored draft: a blank draft or one of 501
        // characters leaves sending disabled.
        binding.btSend.isEnabled = cacheContent.isNotBlank()
                && cacheContent.length <= binding.tvLimit.maxCount
        binding.etContent.setText(cacheContent)
        // gallery
        galleryBinder.apply {
            galleryAdapter.addItemBinder(CommonMediaCard::class.java, this, null)
        }
        binding.rvGallery.adapter = galleryAdapter
        // Removes item animations, so adding or removing images updates the row without animating.
        binding.rvGallery.itemAnimator = null
        // Tapping an image hides the keyboard and opens a preview of all gallery images starting
        // at the tapped position.
        galleryBinder.setOnItemChildClickListener(object :
            BaseItemBindingBinder.OnItemChildClickListener {
            override fun onItemChildClick(
                view: View,
                dataBean: Any?,
                position: Int,
                isLongClick: Boolean
            ) {
                val media = dataBean as CommonMediaCard
                KeyBoardUtils.hideSoftInput(binding.etContent)
                ImagePreviewUtils.showPreview(
                    requireActivity(),
                    galleryBinder.getImageList(),
                    position
                )
            }
        })
        // 图片需要缓存 干脆直接存序列化放进去
        val cacheGallery = InputCacheHelper.queryInputCache(
            4,
            this.complainId
        )
        // The cached images are a hex string of a serialized array. They are turned back into
        // bytes, then into an object, and each element is cast to CommonMediaCard; a blank cache
        // leaves the row as it is.
        if (cacheGallery.isNotBlank()) {
            galleryAdapter.setList(
                (BLConvertUtils.bytes2Object(BLConvertUtils.hexString2Bytes(cacheGallery)) as Array<*>).map { it as CommonMediaCard }
            )
            binding.rvGallery.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        // The counter callback's legality alone decides the send button after setup; the count it
        // passes is ignored.
        binding.tvLimit.onCountLegalListener = { isLegal, _ ->
            binding.btSend.isEnabled = isLegal
        }
        // Tapping outside the content closes the dialog without clearing anything, so the cached
        // text and images reappear next time.
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.btSend.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                sendAddComplaintSupplement()
            }
        })
        binding.ivPic.setOnClickListener(object : OnClickFastLimitListener() {
            override fun onLimitClick(v: View) {
                // Example: with 7 images, selectSize is 2; at 9 or more the limit toast is shown
                // and the picker is not opened.
                val galleryCount = galleryBinder.data.size
                val selectSize = maxImageSize - galleryCount
                if (galleryCount >= maxImageSize) {
                    ToastUtils.show(
                        BLResUtils.getString(com.bv.official.business.R.string.common_image_upload_limit_9)
                    )
                } else {
                    ImageSelector.selectImages(
                        this@ComplaintAddDialog,
                        pickerLauncher,
                        selectSize
                    )
                }
            }
        })

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit stores the full text under cache slot 0 for this complaint, which is what
            // initData restores.
            override fun afterTextChanged(s: Editable) {

                InputCacheHelper.saveInputCache(
                    0,
                    complainId,
                    binding.etContent.text.toString()
                )
            }
        });
        // When the last image is removed the gallery row is hidden. The image cache follows the
        // remaining images.
        galleryBinder.onRemoveClickListener = { position, isEmpty ->
            if (isEmpty) {
                binding.rvGallery.visibility = View.GONE
                InputCacheHelper.deleteInputCache(
                    4,
                    complainId
                )
            } else {
                cacheGallery()
            }
        }
    }


    override fun initStart(dialog: Dialog, window: Window) {
        // A full-height window lets the root view catch outside taps and leaves room for the input
        // bar to move.
        window.attributes = window.attributes.apply {
            this.height = WindowManager.LayoutParams.MATCH_PARENT
        }
        // The value the helper reports becomes the bottom margin of the input bar, lifting it as
        // the soft input changes.
        FragmentDialogHelper.registerSoftInputChangeListener(this) {
            binding.clBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = it
            }
        }
        showKeyBoard(binding.etContent)
    }

    override fun initDismiss() {
        // Pairs with the registration made in initStart.
        FragmentDialogHelper.unRegisterSoftInputChangeListener(this)
    }

    /** Stores the gallery's current images as the dialog's image cache. */
    private fun cacheGallery() {
        // Inverse of the restore in initData: the current adapter list becomes an array, is
        // serialized to bytes, then hex-encoded and stored under cache slot 4. It therefore relies
        // on CommonMediaCard being serializable.
        InputCacheHelper.saveInputCache(
            4,
            complainId,
            BLConvertUtils.bytes2HexString(
                BLConvertUtils.serializable2Bytes(galleryAdapter.data.toTypedArray())
            )
        )
    }

    /**
     * Shared by image uploads and sending; each path hides the overlay again on both success and
     * failure.
     */
    fun showLoading() {
        binding.flLoading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.flLoading.visibility = View.GONE
    }

    /**
     * 发起续评
     */
    private fun sendAddComplaintSupplement() {
        // Image list and text are captured once, so the request and the broadcast entry carry the
        // same values.
        val galleryList = galleryBinder.getImageList()
        val content = binding.etContent.text.toString()
        val param = RightComplaintAddProgressParam.createSupplementaryComplaint(
            complainId,
            content,
            galleryList
        )
        val activity = requireActivity()
        // The request is made only when the host activity is ComplaintActivity; with any other
        // host, tapping send does nothing.
        if (activity is ComplaintActivity) {
            showLoading()
            ApiManager.rightApi
                .postAddComplaintProgress(param)
                .compose(RxUtils.schedulerTransformer())
                .to(RxUtils.bindLifecycle(activity))
                .subscribe(object : BaseSubscriber<RxResponse<ComplaintProgress>>() {
                    override fun onSuccess(t: RxResponse<ComplaintProgress>) {
                        // A response counts as accepted only when isSubCodeSuccess holds.
                        // Otherwise its message is shown and the dialog stays open with the draft
                        // intact.
                        if (t.isSubCodeSuccess) {
                            //删除 续评的 内容缓存 和 图片缓存
                            InputCacheHelper.deleteInputCache(
                                0,
                                complainId
                            )
                            // Both draft caches are removed so the next dialog for this complaint
                            // opens empty.
                            InputCacheHelper.deleteInputCache(
                                4,
                                complainId
                            )
                            //实时通知 list添加数据
                            RxBus.getDefault().post(
                                RxEvent().apply {
                                    /**
                                     * 添加 续评 过程
                                     */
                                    this.dataLong = complainId
                                    // The entry is built from what was sent, stamped with the
                                    // current time and the current user's name and avatar, rather
                                    // than read from the response. Listeners on the event name
                                    // also receive the complaint id in dataLong.
                                    this.dataSerializable = ComplaintProgress(
                                        progress = 6,
                                        pictureList = galleryList,
                                        replyContent = content,
                                        replyContentWord = content,
                                        createTime = System.currentTimeMillis(),
                                        createName = UserHelper.user.nickname,
                                        createAvatar = UserHelper.user.avatar
                                    )
                                },
                                "EVENT_ADD_COMPLAINT_PROGRESS_SUCCESS"
                            )
                            ToastUtils.show(t.message)
                            hideLoading()
                            // Dismissal comes last, after the caches are cleared and the event is
                            // posted.
                            dismiss()
                        } else {
                            ToastUtils.show(t.message)
                            hideLoading()
                        }
                    }

                    // A failed request shows the error message and keeps the dialog open with its
                    // caches untouched, so the user can retry.
                    override fun onError(e: RxException) {
                        ToastUtils.show(e.message)
                        hideLoading()
                    }
                })
        }
    }
}
