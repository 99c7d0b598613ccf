package com.braritec.livedigitalclock.ui.fragments.billing

/**
 * Has no actions, so the billing screen defines no outgoing navigation.
 */
class BillingFragmentDirections private constructor() {
    companion object {
    }
}
