/*
 * Shows a guide bubble anchored to a view, made of an optional network image and a shortened
 * message, where tapping the bubble opens a routed URL. show() inflates the layout once and
 * rebuilds the GuidePop whenever the text or URL changes. It then starts loading the image. The
 * popup appears only from the image callback, on success or failure, at the offsets given to
 * show(). hide() dismisses the popup only if it is showing.
 */
package com.didi.sdk.business.core.home.component.widgets.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.util.HomeMsgTracker
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * One inflated content view is reused across calls to show(), and the GuidePop is rebuilt around
 * it.
 */
class HomeTitleMsgGuidePop(private val anchorView: View) {
    private var context: Context = anchorView.context
    private var netImageView: NetImageView? = null
    private var guidePop: GuidePop? = null

    private var contentView: View? = null
    private var tvMsg: KfTextView? = null
    private var homeMsgPopView: View? = null

    /**
     * These offsets are stored because the popup is shown later, from the image callback, relative
     * to anchorView.
     */
    private var popX = 0
    private var popY = 0

    // 气泡文案
    private var bubbleText = ""

    // 当文案或跳转Url改变时，重新创建气泡
    private var needReInitGuidePop = false

    // 跳转Url
    private var jumpUrl: String = ""

    fun show(imageUrl: String, jumpUrl: String, bubbleText: String, x: Int = 0, y: Int = 0) {
        this.popX = x
        this.popY = y
        if (guidePop == null) {
            initView()
        }

        // This check must run before the fields are overwritten, or a change in text or URL would
        // go unnoticed.
        if (this.bubbleText != bubbleText || this.jumpUrl != jumpUrl) {
            needReInitGuidePop = true
        }

        this.jumpUrl = jumpUrl
        this.bubbleText = bubbleText

        if (guidePop == null || needReInitGuidePop) {
            buildGuidePop()
            needReInitGuidePop = false
        }
        // The popup does not appear here; ImageLoadCallback calls innerShow() once loading
        // finishes.
        netImageView?.load(imageUrl, callback = ImageLoadCallback(imageUrl, this))
    }

    fun hide() {
        // This does nothing if the popup was never built or is already dismissed.
        guidePop?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * At most 11 characters are kept: a 15-character text becomes its first 11 plus "...", 14 in
     * all, while 11 or fewer pass unchanged.
     */
    private fun cutText(text: String): String {
        return if (text.length > 11) {
            text.substring(0, 11) + "..."
        } else {
            text
        }
    }

    private fun initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.hh_home_layout_home_msg_guide_pop, null)
        netImageView = contentView?.findViewById<NetImageView>(R.id.niv_image)
        tvMsg = contentView?.findViewById(R.id.tv_msg)
        homeMsgPopView = contentView?.findViewById(R.id.home_msg_pop)
    }

    private fun buildGuidePop() {
        tvMsg?.text = cutText(bubbleText)
        // The listener reads jumpUrl when clicked, so the latest URL opens, and fast repeat clicks
        // return before routing and tracking.
        homeMsgPopView?.setOnClickListener {
            if (DoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            SchemeRouter.getInstance().open(context, jumpUrl)
            HomeMsgTracker.trackClick()
        }

        if (guidePop == null) {
            initGuidePop()
        }

        // The old popup is dismissed before it is replaced, so it is not left on screen without a
        // reference.
        if (needReInitGuidePop) {
            guidePop?.dismiss()
            initGuidePop()
        }
    }

    private fun initGuidePop() {
        guidePop = GuidePop.Builder()
            .setContentView(contentView)
            .setCancelable(false)
            // 设置点击外部时隐藏
            .setOutsideTouchable(true)
            // 设置不获取焦点
            .setFocusable(false)
            .build(context)
    }

    private fun innerShow() {
        val onScreenZone = IntArray(2)
        anchorView.getLocationOnScreen(onScreenZone)

        guidePop?.show(anchorView, popX, popY)
        HomeMsgTracker.trackShow()
    }

    /**
     * Both outcomes show the popup; on failure the image view is hidden, so only the text remains.
     */
    private class ImageLoadCallback(
        private val imageUrl: String,
        private val pop: HomeTitleMsgGuidePop,
    ) : ImageLoader.DisplayCallback {
        override fun onLoadFail(): Boolean {
            Logger2.getInstance().w("TitleMsgGuidePop load guide pop onLoadFail, url=$imageUrl")
            pop.netImageView?.visibility = View.GONE
            pop.innerShow()
            return false
        }

        override fun onLoadSucceed(drawable: Drawable?): Boolean {
            pop.netImageView?.visibility = View.VISIBLE
            pop.innerShow()
            return false
        }
    }

    companion object {
        private const val TAG = "TitleMsgGuidePop"
    }
}
