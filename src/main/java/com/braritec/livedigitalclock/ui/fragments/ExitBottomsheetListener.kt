/*
 * Builds and shows the exit bottom sheet: inflates its layout, fills the ad slot with the
 * fragment's preloaded native ad when one exists, wires the exit button to ExitAppClickHandler,
 * then hands the view to MyBottomSheet for the given activity.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutBottomsheetExitAppBinding
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.models.adModels.PreLoadNativeAdItem
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent

class ExitBottomsheetListener(private val fragment: HomeFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // No parent is passed, so the sheet container decides the root's layout parameters.
        val dialogView = fragment.layoutInflater.inflate(R.layout.layout_bottomsheet_exit_app, null, false)
        val binding = LayoutBottomsheetExitAppBinding.bind(dialogView)

        binding.let { adBinding ->
            fragment.nativeAd?.let { ad ->
                NewNativeAdClass.preLoadedAdInflateNativeAd(
                    activity, ad, "app_exit_native",
                    RemoteConfigManager.E.value ?: PreLoadNativeAdItem(),
                    adBinding.adLayout, adBinding.adLayout,
                )
            }

            adBinding.exitAppExitDialogButton.setSmartClickListenerWithEvent("tap_exit_app", ExitAppClickHandler(activity, fragment))
        }

        // Runs after the button is wired; if createDialog returns null, nothing is shown.
        MyBottomSheet.getInstance(activity)
            .createDialog(binding.root, ExitBottomsheetNoopAction)?.showDialog()
    }
}
