/*
 * Shows the signing page for users who have not yet signed the agreement, filling its image, title
 * and submit text from the home container's shared SFC info. onViewCreated sizes the banner, wires
 * click handlers, registers with HomeContainerManager and then observes its info, and
 * onDestroyView unregisters. The submit button passes the latest agreement fields and the local
 * checkbox state to AgreementSigner. A successful signing asks the manager to refresh the SFC
 * info.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.AgreementSigner
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.PrivacyProtocolServiceProvider
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnsignedBinding
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.utils.ktx.getColor
import com.didi.sdk.tools.utils.ktx.screenWidth

class SFCUnSignedFragment : Fragment(), IHomeContainerListener {

  /**
   * Latest observed agreement info. It stays null until an emission carries one, and while it is
   * null, submit shows a failure toast instead of signing.
   */
  private var signAgreementInfo: SFCInfo.SignAgreementInfo? = null

  /**
   * Checkbox state. It starts unchecked, is flipped only by taps on ivCheck and is not written to
   * savedInstanceState.
   */
  private var isAgreePolicy = false
  /**
   * Inflated once per fragment instance by lazy, so every onCreateView call returns the same root
   * view.
   */
  private val binding by lazy { HhSfcFragmentUnsignedBinding.inflate(layoutInflater) }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    initView()
    initListener()
    initData()
    EventTracker.getInstance().track("hh_sfc_recuit_pg_sw")
  }

  override fun onDestroyView() {
    // Pairs with the addListener in initListener, so each view creation registers once and each
    // view destruction removes it.
    HomeContainerManager.getInstance().removeListener(this)
    super.onDestroyView()
  }

  private fun initListener() {
    HomeContainerManager.getInstance().addListener(this)
    binding.ivCheck.setOnClickListener {
      isAgreePolicy = !isAgreePolicy
      updateCheckAgreeBtn()
    }

    binding.tvSubmit.setOnClickListener {
      EventTracker.getInstance().track("hh_sfc_recuit_submit_ck")
      if (signAgreementInfo == null) {
        ToastHelper.getInstance().showToast(R.string.hh_sfc_get_agreement_fail_tip)
        return@setOnClickListener
      }
      // Local snapshot of the property: a mutable var cannot be smart-cast, so the fields below
      // are still read with safe calls.
      val info = signAgreementInfo
      AgreementSigner.getInstance().sign(
          PrivacyProtocolServiceProvider.ShowParams().apply {
            this.agreed = isAgreePolicy
            this.contentTitle = info?.agreementDetail?.contentTitle
            this.contentText = info?.agreementDetail?.contentText
            this.confirmText = info?.agreementDetail?.confirmText
            this.cancelText = info?.agreementDetail?.cancelText
            this.footerText = info?.agreementDetail?.footerText
            this.linkUrl = info?.linkUrl
            this.protocolName = info?.protocolName
            this.protocolUrl = info?.protocolUrl
          },
          object : PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback {
            // Only a successful signing triggers a refresh. Refusal, failure and dialog display
            // leave the page as it is.
            override fun onSignSucceed() {
              HomeContainerManager.getInstance().refreshSfcInfo()
            }

            override fun onRefused() {}

            override fun onSignFailed() {}

            override fun onDialogShown() {}
          })

    }
  }

  private fun initView() {
    // Banner height follows the screen width at the design's aspect ratio
    val ratioHeight = (screenWidth() * 1.0f * 958 / 650 * 444 / 1104).toInt()
    // On a 1080 px wide screen, 1080*958/650*444/1104 ≈ 640.2, giving a 640 px banner. The 1.0f
    // keeps the whole chain in float, so the divisions do not truncate early.
    binding.bannerView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        .apply {
          height = ratioHeight
        }
  }

  private fun initData() {
    // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. Each emission
    // replaces the cached info and rebinds all fields.
    HomeContainerManager.getInstance().sfcInfo.observe(viewLifecycleOwner) { info ->
      signAgreementInfo = info?.signAgreementInfo
      binding.nivImg.setImageUrl(info?.signAgreementInfo?.imageUrl)
      binding.tvTitle.text = StringUtils.colorize(info?.signAgreementInfo?.title, getColor(R.color.color_1586F0))
      binding.tvSubmit.text = info?.signAgreementInfo?.submitText
      // Captures this emission's info and opens its linkUrl only when it is non-empty.
      binding.tvTitle.setOnClickListener {
        if (!StringUtils.isEmpty(info?.signAgreementInfo?.linkUrl)) {
          SchemeRouter.getInstance()
              .openScheme(appContext, info?.signAgreementInfo?.linkUrl ?: "")
        }
      }
      // Redraws the checkbox so its icon matches isAgreePolicy after each rebind.
      updateCheckAgreeBtn()
    }
  }

  private fun updateCheckAgreeBtn() {
    binding.ivCheck.setImageResource(
        if (isAgreePolicy) R.drawable.hh_sfc_icon_check_selected else R.drawable.hh_sfc_icon_check_unselected)
  }

  override fun onTitleBarHeightChanged(topMargin: Int) {
    // Sets the scroll view's top margin to the reported title-bar height so the content starts
    // below the bar.
    binding.scrollView.layoutParams = (binding.scrollView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
      this.topMargin = topMargin
    }
  }

  companion object {
    fun newInstance(): Fragment {
      return SFCUnSignedFragment()
    }
  }
}
