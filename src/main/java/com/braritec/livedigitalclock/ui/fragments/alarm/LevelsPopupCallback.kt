/*
 * Builds and shows a new difficulty popup each time it is invoked with an activity. The current
 * level label's text is compared with the three rows to highlight the matching one. Each row then
 * gets a click handler that rewrites the label, updates the level icon and dismisses this same
 * PopupWindow instance. The window must exist before the handlers are built, because each handler
 * is given it.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.callebex.smartclockdesign.app.R
import com.google.android.material.textview.MaterialTextView
import com.braritec.livedigitalclock.utils.extensions.setOnClickListenerWithEvent

internal class LevelsPopupCallback(private val levelTapped: MaterialTextView, private val anchor: View, private val levelIcon: View, private val fragment: AddAlarmNewFragment) : (FragmentActivity) -> Unit {


    @SuppressLint("SetTextI18n")
    override fun invoke(mContext: FragmentActivity) {

        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.custom_popup_menu, null)

        // The final true argument makes the popup window focusable.
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.elevation = 12f

        val txtEasy = popupView.findViewById<TextView>(R.id.txt_easy)
        val txtMedium = popupView.findViewById<TextView>(R.id.txt_medium)
        val txtHard = popupView.findViewById<TextView>(R.id.txt_hard)

        // Matching is plain text equality, so only a label equal to one of the row texts gets a
        // highlight; any other text leaves all three rows plain.
        if (levelTapped.text == txtEasy.text) {
            txtEasy.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_bg2))
        }
        else if (levelTapped.text == txtMedium.text) {
            txtMedium.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_bg2))
        }
        else if (levelTapped.text == txtHard.text) {
            txtHard.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_bg2))
        }


        // The string is an event name passed to setOnClickListenerWithEvent with the handler; each
        // handler receives its own row and the popup so it can copy the row text and close the
        // window.
        txtEasy.setOnClickListenerWithEvent("easy_level",
            LevelsPopupEasyCallback(levelTapped, txtEasy, levelIcon, mContext, fragment, popupWindow)
        )

        txtMedium.setOnClickListenerWithEvent("medium_level",
            LevelsPopupMediumCallback(levelTapped, txtMedium, levelIcon, mContext, fragment, popupWindow)
        )


        txtHard.setOnClickListenerWithEvent("hard_level",
            LevelsPopupHardCallback(levelTapped, txtHard, levelIcon, mContext, fragment, popupWindow)
        )

        // Show as dropdown below the anchor
        popupWindow.showAsDropDown(anchor, -100, -50)
    }
}
