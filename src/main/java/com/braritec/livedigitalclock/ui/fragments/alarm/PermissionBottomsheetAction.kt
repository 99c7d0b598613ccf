/*
 * Builds and shows a permission bottom sheet from an icon, a title and a message, and wires its
 * close and allow buttons. The showClose flag has three roles: it sets the close button's
 * visibility, acts as the overlay flag for PermissionAllowAction, and acts as navigateIfMissing
 * for PermissionNavigateAction.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.LayoutPermissionBottomsheetBinding
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener

internal class PermissionBottomsheetAction(
    private val fragment: AlarmsViewFragment,
    private val iconRes: Int,
    private val title: String,
    private val message: String,
    private val showClose: Boolean
) : (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        // A new binding is inflated on every call, so each sheet gets fresh views and listeners.
        val binding = LayoutPermissionBottomsheetBinding.inflate(fragment.layoutInflater)

        binding.icon.setImageResource(iconRes)
        binding.titleText.text = title
        binding.messageText.text = message

        binding.closePermissionBottomSheetButton.visibility = if (showClose) View.VISIBLE else View.GONE
        binding.closePermissionBottomSheetButton.setSmartClickListener(PermissionCloseAction(activity))

        binding.allowPermissionButton.setSmartClickListener(
            PermissionAllowAction(activity, fragment, showClose)
        )

        // The shared sheet instance receives the layout and the navigate action. If createDialog
        // returns null, nothing is shown.
        MyBottomSheet.getInstance(activity)
            .createDialog(
                binding.root,
                PermissionNavigateAction(activity, fragment, showClose)
            )
            ?.showDialog()
    }
}
