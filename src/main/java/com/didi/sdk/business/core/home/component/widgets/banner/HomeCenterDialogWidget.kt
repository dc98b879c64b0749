/*
 * Puts the home screen's centre dialog on the top activity: show packs the model's image and jump
 * URLs into the fragment arguments and hands a CenterDialog to the app's DialogManager. The dialog
 * builds a single NetImageView from those arguments. A tap routes the jump URL through
 * SchemeRouter and then dismisses the dialog.
 */
package com.didi.sdk.business.core.home.component.widgets.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.home.model.HomeCenterDialogModel
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.tools.widgets.NetImageView

/** The dialog in the middle of the home screen: a picture whose tap opens its link. */
object HomeCenterDialogWidget {
    private const val IMAGE_URL = "image_url"
    private const val JUMP_URL = "jump_url"

    /** Shown over the top page; nothing without a model or a page. */
    @JvmStatic
    fun show(model: HomeCenterDialogModel?) {
        model ?: return
        val activity = ActivityStack.getInstance().topActivity ?: return
        // Passing the URLs as arguments rather than fields lets a recreated fragment read them
        // again.
        val dialog = CenterDialog().apply { arguments = Bundle().apply { putString(IMAGE_URL, model.imageUrl); putString(JUMP_URL, model.jumpUrl) } }
        DialogManager.getInstance().show(activity.supportFragmentManager, dialog, 0)
    }

    class CenterDialog : DialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            NetImageView(inflater.context).apply {
                loadImage(requireArguments().getString(IMAGE_URL))
                setOnClickListener {
                    SchemeRouter.getInstance().open(context, requireArguments().getString(JUMP_URL))
                    dismiss()
                }
            }
    }
}
