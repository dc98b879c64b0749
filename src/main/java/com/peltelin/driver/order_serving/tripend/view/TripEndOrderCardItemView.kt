/*
 * Builds one trip-end order card from the TripEndOrderInfo given at construction. The init block
 * inflates the layout, finds the child views, and fills in the avatar, nickname, addresses, price,
 * tags, chat entry and ban button. The view is also the click listener for the ban and contact-us
 * buttons, and it picks the action by view id. setOmegaParams and setCustomerLink only store
 * values; the click handlers and the chat lambda read them when tapped. Confirming a ban changes
 * orderInfo.banInfo in place and redraws only the ban button.
 */
package com.peltelin.driver.order_serving.tripend.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.didi.sdk.business.api.ConfigServiceProvider
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.IMServiceManager
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.view.ContactButtonHelper
import com.didi.sdk.foundation.im.ImUnReadMsgCountView
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.foundation.tools.Fonts
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.tools.widgets.tag.TagFlowLayout
import com.didichuxing.dfbasesdk.utils.AppContextHolder
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.DriverOmegaReporter
import com.peltelin.driver.order_serving.serving.model.DBanResponse
import com.peltelin.driver.order_serving.tripend.net.TripEndRequester
import com.peltelin.driver.order_serving.tripend.pojo.TripEndOrderInfo
import com.peltelin.driver.ui.RideTextView
import com.peltelin.driver.util.CustomerServiceUtil
import com.peltelin.driver.util.ToneUtil

/**
 * The order is a val and bindOrderInfo is private and runs only from init, so a card shows one
 * order for its whole life.
 */
class TripEndOrderCardItemView @JvmOverloads constructor(
    private val orderInfo: TripEndOrderInfo,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val passengerHeaderIv: NetImageView
    private val nicknameTv: KfTextView
    private val imLayout: RelativeLayout
    private val imNumView: ImUnReadMsgCountView
    private val addressFromTv: RideTextView
    private val addressToTv: RideTextView
    private val addressStopoverTv: RideTextView
    private val orderPriceTv: KfTextView
    private val tflTagFlowLayout: TagFlowLayout
    private val banBtn: KfTextView
    private val contactLine: View
    private val contactView: KfTextView

    /**
     * Both values start empty and are only passed to tracking calls; they stay empty unless
     * setOmegaParams is called before a tap.
     */
    private var pageType: String = ""
    private var travelId: String? = ""

    /**
     * When non-empty, this replaces the configured customer-service link in the contact-us branch
     * of onClick.
     */
    private var customerLink: String? = ""

    init {
        // Passing attachToRoot true adds the inflated layout as a child of this FrameLayout, so
        // the findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.hh_trip_end_order_card_item_view, this, true)
        passengerHeaderIv = findViewById<NetImageView>(R.id.trip_end_order_passenger_header_iv)
        nicknameTv = findViewById(R.id.tv_nickname)
        imLayout = findViewById(R.id.layout_call_im)
        imNumView = findViewById(R.id.view_num_im)
        addressFromTv = findViewById<RideTextView>(R.id.txt_from)
        addressToTv = findViewById<RideTextView>(R.id.txt_to)
        addressStopoverTv = findViewById<RideTextView>(R.id.txt_stopover)
        orderPriceTv = findViewById<KfTextView>(R.id.trip_end_order_price_tv)
        tflTagFlowLayout = findViewById<TagFlowLayout>(R.id.trip_end_tfl_tag_flow_layout)
        banBtn = findViewById<KfTextView>(R.id.tv_ban_detail)
        contactLine = findViewById(R.id.contact_line)
        contactView = findViewById(R.id.tv_contact_us)

        banBtn.setOnClickListener(this)
        contactView.setOnClickListener(this)
        // Binding runs before any setter can be called, but the tracking values it uses are only
        // read inside click lambdas, so values set later are still used.
        bindOrderInfo()
    }

    fun setCustomerLink(link: String?) {
        customerLink = link
    }

    fun setOmegaParams(pageType: String, travelId: String?) {
        this.pageType = pageType
        this.travelId = travelId
    }

    private fun bindOrderInfo() {
        // With no avatar URL the image view is GONE rather than left blank, so it takes no space
        // in the card.
        if (!StringUtils.isEmpty(orderInfo.getPassengerAvatar())) {
            passengerHeaderIv.visibility = View.VISIBLE
            passengerHeaderIv.loadImage(orderInfo.getPassengerAvatar())
        } else {
            passengerHeaderIv.visibility = View.GONE
        }

        nicknameTv.text = orderInfo.nickname

        addressFromTv.text = orderInfo.startPOIName
        addressToTv.text = orderInfo.endPOIName
        DisplayUtils.setText(addressStopoverTv, orderInfo.stopoverPointText)

        val priceInfo = orderInfo.priceInfo
        // The price row is shown only when priceInfo exists and has a non-empty title; a null
        // priceInfo makes the title null, which takes the hide branch.
        if (!StringUtils.isEmpty(priceInfo?.getPriceTitle())) {
            orderPriceTv.text = StringUtils.buildStyledText(
                priceInfo?.getPriceTitle(), 26, DisplayUtils.getColor(R.color.color_000000), true
            )
            orderPriceTv.typeface = Fonts.getTypeface()
            orderPriceTv.visibility = View.VISIBLE
        } else {
            orderPriceTv.visibility = View.GONE
        }

        refreshImBtn()
        initTagInfo()
        refreshBanCard()
    }

    /**
     * Without imControlInfo the whole chat entry is hidden; otherwise ContactButtonHelper wires
     * the layout, the unread-count view and the click lambda, with an empty second callback.
     */
    private fun refreshImBtn() {
        val controlInfo = orderInfo.imControlInfo
        if (controlInfo == null) {
            imLayout.visibility = View.GONE
            return
        }
        imLayout.visibility = View.VISIBLE
        ContactButtonHelper.bind(
            imLayout, imNumView, {
                // pageType and travelId are read when the chat is tapped, not when the card is
                // bound.
                ToneUtil.trackImClick(pageType, orderInfo.getOrderId(), travelId, orderInfo.getOrderStatus())
                IMServiceManager.getInstance().openChat(context, orderInfo)
            },
            controlInfo, {}
        )
    }

    private fun initTagInfo() {
        val tagInfoList = orderInfo.tagList
        // A null list and an empty list are treated alike: the tag area is hidden.
        if (tagInfoList.isNullOrEmpty()) {
            tflTagFlowLayout.visibility = View.GONE
        } else {
            tflTagFlowLayout.visibility = View.VISIBLE
            tflTagFlowLayout.setTags(ArrayList(tagInfoList))
        }
    }

    /**
     * The ban button appears only when banInfo exists and isShow is exactly 1, so values such as 0
     * or 2 hide it. contactLine is only ever hidden here, so otherwise its visibility comes from
     * the layout.
     */
    private fun refreshBanCard() {
        val info = orderInfo.banInfo
        if (info == null || info.isShow != 1) {
            banBtn.visibility = View.GONE
            return
        }

        banBtn.visibility = View.VISIBLE
        contactLine.visibility = View.GONE
        // Once hasBaned is 1, the button shows the server title or the local fallback, turns grey
        // and is disabled, so the same passenger cannot be banned twice from this card.
        if (info.hasBaned == 1) {
            if (TextUtils.isEmpty(info.hasBanedTitle)) {
                banBtn.setText(R.string.hh_main_one_rating_has_ban_passenger)
            } else {
                banBtn.text = info.hasBanedTitle
            }

            banBtn.setTextColor(AppContextHolder.get().getColor(R.color.color_999999))
            banBtn.isEnabled = false
        } else {
            if (TextUtils.isEmpty(info.notBanButtonText)) {
                banBtn.setText(R.string.hh_main_one_rating_ban_passenger)
            } else {
                banBtn.text = info.notBanButtonText
            }

            banBtn.setTextColor(AppContextHolder.get().getColor(R.color.color_000000))
            banBtn.isEnabled = true
        }

    }

    override fun onClick(v: View?) {
        // Fast repeated taps are dropped before dispatch, so a burst of taps opens at most one
        // dialog or route.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return
        }

        when (v?.id) {
            R.id.tv_ban_detail -> {
                DriverOmegaReporter.trackBanClick(pageType, orderInfo.oid)
                // The dialog is built from banInfo, which is non-null whenever the button is
                // visible. The callback acts only on type 1; the index and button arguments are
                // ignored.
                val ret = DialogManager.getInstance().showDialog(context, orderInfo.banInfo?.toDialogInfo(),
                    { type, index, button ->
                        // 1 确认，否则取消
                        if (type == 1) {
                            // Any response counts as success: the result is not inspected,
                            // hasBaned is set to 1 locally, and refreshBanCard greys out and
                            // disables the button.
                            TripEndRequester().banPassenger(orderInfo.oid, object : NetRequestCallback<DBanResponse> {
                                override fun onReceiveResponse(id: String?, result: DBanResponse?) {
                                    orderInfo.banInfo?.hasBaned = 1
                                    refreshBanCard()
                                    ToastHelper.getInstance().showSuccess(R.string.hh_main_one_rating_has_ban_passenger_success)
                                }

                                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                                    // The failure toast is shown only while the Activity behind
                                    // context is not destroyed.
                                    if (!ActivityUtils.isActivityDestroyed(context as Activity)) {
                                        ToastHelper.getInstance().showFailure(R.string.driver_sdk_local_err_network)
                                    }
                                }
                            })

                            // Confirm tracking fires as soon as the request is sent, before its
                            // result is known.
                            DriverOmegaReporter.trackBanConfirm(pageType, orderInfo.oid)
                        } else {
                            DriverOmegaReporter.trackBanCancel(pageType, orderInfo.oid)
                        }
                    })
                // Dialog-show tracking fires only when showDialog returns a non-null value.
                if (ret != null) {
                    DriverOmegaReporter.trackBanDialogShow(pageType, orderInfo.oid)
                }
            }

            R.id.tv_contact_us -> {
                // Link choice: a non-empty customerLink wins over the configured link. If both are
                // empty, the code falls back to CustomerServiceUtil instead of routing. For
                // example, an empty customerLink with a non-empty configured link opens the
                // configured link.
                var link: String? = ConfigServiceProvider.getInstance().getConfig().getCustomerServiceLink()
                if (!StringUtils.isEmpty(customerLink)) {
                    link = customerLink
                }

                if (!StringUtils.isEmpty(link)) {
                    SchemeRouter.getInstance().open(context, link)
                } else {
                    CustomerServiceUtil.contactCustomerService(context)
                }
                // Contact-us tracking runs after whichever route was taken, so it fires on every
                // tap that passes the double-click check.
                ToneUtil.trackContactUsClick(pageType,orderInfo.oid, travelId, orderInfo.status)

            }
        }
    }
}
