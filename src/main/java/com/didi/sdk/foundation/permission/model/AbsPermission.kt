/*
 * Subclasses supply the description shown during Android's permission dialog and the handling of
 * grant and denial, and requestPermission drives the flow. It skips the system dialog when every
 * name in the Permission is already held. Otherwise it shows the description, launches the request
 * through the activity's result registry, removes the description on the result and branches. The
 * settings round trip reuses the same one-shot launch and decides by a fresh check.
 */
package com.didi.sdk.foundation.permission.model

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback

/**
 * One kind of runtime permission: asks Android for it with its description shown meanwhile, and
 * hands the answer to the model's granted or denied handling, with the dialogs, the settings page
 * and the new request that the handling offers.
 */
abstract class AbsPermission {

    /**
     * requestPermission later removes only the view tagged DESC_TAG, so a description shown here
     * through showRequestDesc is the one that goes away.
     */
    abstract fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission)

    /**
     * Also reached when the permission was already held, before any description was shown.
     */
    abstract fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    abstract fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    /** Handled as granted at once when Android already grants it; otherwise asks. */
    fun requestPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        if (isGranted(activity, permission)) {
            handlePermissionGranted(activity, callback, permission)
            return
        }
        performShowPermissionRequestDesc(activity, permission)
        launch(activity, "permission_" + permission.getRequestCode(), ActivityResultContracts.RequestMultiplePermissions(),
            permission.getString()) { result ->
            dismissPermissionRequestDesc(activity)
            // The contract returns an empty map when the request is cancelled, and all { } is true
            // on an empty map, so the size check keeps a cancel from counting as a grant;
            // {CAMERA=true, RECORD_AUDIO=false} goes to denied.
            if (result.isNotEmpty() && result.values.all { it }) {
                handlePermissionGranted(activity, callback, permission)
            } else {
                handlePermissionDenied(activity, callback, permission)
            }
        }
    }

    /** Opens the app's settings page; back from it, the callback hears whether it is granted now. */
    fun goToPermissionSettings(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        // The settings result code is ignored; only the fresh check decides.
        launch(activity, "settings_" + permission.getRequestCode(), ActivityResultContracts.StartActivityForResult(), intent) {
            if (isGranted(activity, permission)) {
                handlePermissionGranted(activity, callback, permission)
            } else {
                // A denial here bypasses handlePermissionDenied, so the subclass's denial handling
                // does not run a second time.
                callback?.onPermissionDenied(permission)
            }
        }
    }

    fun doJumpPermissionSetting(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) =
        goToPermissionSettings(activity, permission, callback)

    fun openPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) =
        goToPermissionSettings(activity, permission, callback)

    /** Shows why the permission is asked for, at the top of the page, until dismissed. */
    fun showRequestDesc(activity: FragmentActivity, title: String, desc: String) {
        // Removing an earlier description first keeps at most one on screen, so one removal by tag
        // clears it.
        dismissPermissionRequestDesc(activity)
        val view = TextView(activity)
        view.tag = DESC_TAG
        view.text = title + "\n" + desc
        view.setTextColor(Color.BLACK)
        view.setBackgroundColor(Color.WHITE)
        view.setPadding(32, 32, 32, 32)
        // Added as the content root's last child, so it is drawn above the activity's own layout.
        activity.findViewById<ViewGroup>(android.R.id.content)
            .addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
    }

    fun showPermissionRequestDesc(activity: FragmentActivity, title: String, desc: String) = showRequestDesc(activity, title, desc)

    fun dismissPermissionRequestDesc(activity: FragmentActivity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Does nothing when no description is showing, so every result in requestPermission can
        // call it.
        content.findViewWithTag<TextView>(DESC_TAG)?.let { content.removeView(it) }
    }

    /**
     * Not cancelable, so back or an outside touch cannot close it; only one of the two buttons
     * does.
     */
    fun showPermissionDialog(activity: FragmentActivity, title: String, content: String, negativeText: String,
                             negativeAction: () -> Unit = {}, positiveText: String, positiveAction: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setCancelable(false)
            .setNegativeButton(negativeText) { _, _ -> negativeAction() }
            .setPositiveButton(positiveText) { _, _ -> positiveAction() }
            .show()
    }

    /** The dialog whose first button only closes it. */
    fun showPermissionDialog(activity: FragmentActivity, title: String, content: String, acceptName: String,
                             respondName: String, respondListener: () -> Unit) =
        showPermissionDialog(activity, title, content, acceptName, {}, respondName, respondListener)

    fun showRequestDescDialog(activity: FragmentActivity, title: String, content: String, negativeText: String,
                              negativeAction: Runnable, positiveText: String, positiveAction: Runnable) =
        showPermissionDialog(activity, title, content, negativeText, negativeAction::run, positiveText, positiveAction::run)

    /**
     * Every name must be granted; a Permission with no names counts as granted.
     */
    private fun isGranted(activity: FragmentActivity, permission: Permission) = permission.getString().all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Launches once under the key (a new launch replaces one still waiting) and hears its result. */
    private fun <I, O> launch(activity: FragmentActivity, key: String, contract: ActivityResultContract<I, O>, input: I,
                              onResult: (O) -> Unit) {
        // Registering by key on the registry, unlike registerForActivityResult, works after the
        // activity has started; the var lets the result lambda reach its own launcher.
        var launcher: ActivityResultLauncher<I>? = null
        launcher = activity.activityResultRegistry.register(key, contract) {
            // Unregistering after the first result frees the key; without it the key would stay
            // registered.
            launcher?.unregister()
            onResult(it)
        }
        launcher.launch(input)
    }

    private companion object {
        /**
         * Marks the description view so it can be found and removed without holding a reference.
         */
        const val DESC_TAG = "permission_request_desc"
    }
}
