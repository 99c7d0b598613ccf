/*
 * Forwards any click to the binding's clickTarget through performClick, so the clickTarget's own
 * listener handles it.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import com.callebex.smartclockdesign.app.databinding.BottomsheetMoreBinding

class MoreClickDelegate(val binding: BottomsheetMoreBinding) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.clickTarget.performClick()
    }
}
