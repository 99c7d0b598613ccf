/*
 * Clears backPressedOnce on a HomeFragment for kind 0, an IntroductionFragment for kind 1, or a
 * LanguageFragment for any other kind. A mismatched fragment throws ClassCastException.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.Fragment

class ResetFlagRunnable(val fragment: Fragment,private  val kind:Int) : Runnable {
    override fun run() {
        when(kind){
            0 ->{
                (fragment as HomeFragment).backPressedOnce =false
            }
            1 -> {
                (fragment as IntroductionFragment).backPressedOnce =false
            }
            else ->{
                (fragment as LanguageFragment).backPressedOnce =false
            }

        }
    }

}
