/*
 * Shows a subscription paywall with weekly, monthly and yearly plan cards, fills in their prices
 * from the billing view model's product map, and starts a purchase for the plan the user picked.
 * The selectedPlan LiveData decides which card looks checked. Clicks write to it, and one observer
 * restyles all three cards through checkedRadioButton and unCheckedRadioButton. Two coroutines
 * collect the view model's flows: one stores product details and prices, and the other treats a
 * non-empty purchase list as premium and restarts MainActivity. Closing, cancelling and system
 * back all go through backPressHandler, which shows an interstitial before navigating.
 */
package com.braritec.livedigitalclock.ui.fragments.billing

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.billingclient.api.ProductDetails
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentBillingBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.ui.activities.MainActivity
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import com.braritec.livedigitalclock.ui.viewModels.BillingViewModel
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.openLink
import com.braritec.livedigitalclock.utils.extensions.setOnClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class BillingFragment : Fragment() {
    private val tinyDb: MyTinyDB by inject()
    private val navArgs: BillingFragmentArgs by navArgs()
    /**
     * Set only in onCreateView, so reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentBillingBinding
    val binding get() = _binding

    private val adsViewModel: AdsControllerVM by activityViewModel()
    private val billingViewModel: BillingViewModel by activityViewModel()

    /**
     * Each stays null until productsFlow emits a map containing its product key. While it is null,
     * Continue for that plan only writes a debug log.
     */
    var weeklyProductDetails: ProductDetails? = null
    var monthlyProductDetails: ProductDetails? = null
    var yearlyProductDetails: ProductDetails? = null
    /**
     * Holds "weekly", "monthly" or "yearly". Any other value matches no branch in the observer or
     * in the Continue handler, so it changes nothing.
     */
    val selectedPlan = MutableLiveData<String>()

    /**
     * Restyles a card as not chosen: dark card, stroke, black texts and a grey radio tint. The
     * parameter order is card, radio, title, price, which differs from checkedRadioButton's card,
     * title, price, radio.
     */
    private fun unCheckedRadioButton(
        cardView: MaterialCardView,
        radioButton: MaterialRadioButton,
        titleText: MaterialTextView,
        priceText: MaterialTextView
    ) {
        whenActivityAlive { mContext ->
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.BlackLight
                )
            )
            cardView.radius = resources.getDimensionPixelSize(R.dimen.radiusAll2x).toFloat()
            // The stroke gives unselected cards an outline. checkedRadioButton sets it back to 0.
            cardView.strokeWidth = resources.getDimensionPixelSize(R.dimen.strokeRadiusAll)
            val blackColor = ContextCompat.getColor(mContext, R.color.black)
            titleText.setTextColor(blackColor)
            priceText.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.black
                )
            )
            val secondaryColor = ContextCompat.getColor(mContext, R.color.BlackLight2)
            radioButton.buttonTintList = ColorStateList.valueOf(secondaryColor)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The saved language code, "en" if none is stored, is applied to the host activity before
        // the layout is inflated below.
        whenActivityAlive { mContext ->
            val selectedLanguage = tinyDb.preferences.getString("PREF_SELECTED_LANGUAGE_CODE", "en")
            if (selectedLanguage != null) {
                LocaleHelper.setLocale(mContext, selectedLanguage)
            }
        }
        _binding = FragmentBillingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar turns white again whenever the paywall returns
        // to the foreground.
        whenActivityAlive { mContext ->
            mContext.window.statusBarColor = ResourcesCompat.getColor(mContext.resources, R.color.white, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whenActivityAlive { mContext ->
            mContext.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressHandler)

            // A TextView set to marquee ellipsizing only scrolls while it is selected.
            binding.titleBillingTV1.isSelected = true
            binding.titleBillingTV2.isSelected = true
            binding.titleBillingTV3.isSelected = true

            binding.termsOfUseBilling.isSelected = true
            binding.privacyPolicyBilling.isSelected = true

            binding.continueButtonBilling.isSelected = true
            binding.cancelSubscriptionButtonBilling.isSelected = true

            // Monthly is preselected. Setting the value before observing means the observer's
            // first call already styles the monthly card white and the other two dark.
            selectedPlan.value = "monthly"

            // Every plan change sets all three radio buttons and all three cards, so no earlier
            // selection's style is left behind.
            selectedPlan.observe(viewLifecycleOwner) { plan ->
                when (plan) {
                    "weekly" -> {
                        binding.weeklyRadioButton.isChecked = true
                        binding.monthlyRadioButton.isChecked = false
                        binding.yearlyRadioButton.isChecked = false
                        // Argument order here is card, title, price, radio, matching
                        // checkedRadioButton's signature.
                        checkedRadioButton(
                            binding.weeklyCardLayout,
                            binding.weeklyLabelBillingTV,
                            binding.weeklyPriceBillingTV,
                            binding.weeklyRadioButton
                        )
                        unCheckedRadioButton(
                            binding.monthlyCardLayout,
                            binding.monthlyRadioButton,
                            binding.monthlyLabelBillingTV,
                            binding.monthlyPriceBillingTV
                        )
                        unCheckedRadioButton(
                            binding.yearlyCardLayout,
                            binding.yearlyRadioButton,
                            binding.yearlyLabelBillingTV,
                            binding.yearlyPriceBillingTV
                        )
                    }

                    "monthly" -> {
                        binding.weeklyRadioButton.isChecked = false
                        binding.monthlyRadioButton.isChecked = true
                        binding.yearlyRadioButton.isChecked = false
                        checkedRadioButton(
                            binding.monthlyCardLayout,
                            binding.monthlyLabelBillingTV,
                            binding.monthlyPriceBillingTV,
                            binding.monthlyRadioButton
                        )
                        unCheckedRadioButton(
                            binding.weeklyCardLayout,
                            binding.weeklyRadioButton,
                            binding.weeklyLabelBillingTV,
                            binding.weeklyPriceBillingTV
                        )
                        unCheckedRadioButton(
                            binding.yearlyCardLayout,
                            binding.yearlyRadioButton,
                            binding.yearlyLabelBillingTV,
                            binding.yearlyPriceBillingTV
                        )
                    }

                    "yearly" -> {
                        binding.weeklyRadioButton.isChecked = false
                        binding.monthlyRadioButton.isChecked = false
                        binding.yearlyRadioButton.isChecked = true
                        checkedRadioButton(
                            binding.yearlyCardLayout,
                            binding.yearlyLabelBillingTV,
                            binding.yearlyPriceBillingTV,
                            binding.yearlyRadioButton
                        )
                        unCheckedRadioButton(
                            binding.weeklyCardLayout,
                            binding.weeklyRadioButton,
                            binding.weeklyLabelBillingTV,
                            binding.weeklyPriceBillingTV
                        )
                        unCheckedRadioButton(
                            binding.monthlyCardLayout,
                            binding.monthlyRadioButton,
                            binding.monthlyLabelBillingTV,
                            binding.monthlyPriceBillingTV
                        )
                    }
                }
            }

            lifecycleScope.launch(Dispatchers.Main) {
                // Both flow collectors below start only after this 400 ms wait.
                delay(400)
                whenActivityAlive { mContext ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        // collect never returns, so each collector needs its own launch. Otherwise
                        // the products collector below would never start. Both are bound to the
                        // fragment's lifecycleScope and are cancelled when that scope ends.
                        billingViewModel.stateFlow.collect { list ->
                            if (!list.isNullOrEmpty()) {
                                // A null or empty list does nothing. Any non-empty emission stores
                                // the premium flag before the activity is replaced.
                                tinyDb.putBoolean("PREF_IS_PREMIUM", true)
                                // NEW_TASK plus CLEAR_TOP starts MainActivity fresh, and finishing
                                // the current activity keeps the paywall out of the back stack.
                                startActivity(
                                    Intent(activity, MainActivity::class.java).addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                )
                                activity?.finish()
                            }
                        }
                    }
                }

                whenActivityAlive { mContext ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Looks up three fixed product ids in each emitted map. A missing id
                        // leaves that card's price text and details field as they were.
                        billingViewModel.billingClient.productsFlow.collect { productDetails ->
                            productDetails["weekly_ads_subnew"]?.let {
                                weeklyProductDetails = it
                                // Shows the formatted price of the first pricing phase of the
                                // first offer. If any link in that chain is null, the text becomes
                                // null.
                                binding.weeklyPriceBillingTV.text =
                                    it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                                        0
                                    )?.formattedPrice
                            }
                            productDetails["remove_ads_monthly"]?.let {
                                monthlyProductDetails = it
                                binding.monthlyPriceBillingTV.text =
                                    it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                                        0
                                    )?.formattedPrice
                            }
                            productDetails["remove_ads_yearly"]?.let {
                                yearlyProductDetails = it
                                binding.yearlyPriceBillingTV.text =
                                    it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                                        0
                                    )?.formattedPrice
                            }
                        }
                    }
                }
                delay(3600)
            }

            // Close and Cancel call the same handler as system back, so every way out shows the
            // interstitial first.
            binding.closeButtonBilling.setSmartClickListenerWithEvent("close_billing") {
                backPressHandler.handleOnBackPressed()
            }

            binding.termsOfUseBilling.setSmartClickListenerWithEvent("term_of_use") {
                openLink(mContext, "https://app-policies.example/home")
            }
            binding.privacyPolicyBilling.setSmartClickListenerWithEvent("privacy") {
                openLink(mContext, "https://app-policies.example/home")
            }
            // Tapping a whole plan row only changes selectedPlan; the observer does the styling.
            binding.weeklyConstraintLayout.setOnClickListenerWithEvent("weekly_billing") {
                selectedPlan.value = "weekly"
            }
            // The indices 0, 1 and 2 follow the weekly, monthly and yearly order of these radio
            // buttons.
            binding.weeklyRadioButton.setOnClickListener(BillingPlanClickListener(this@BillingFragment, 0))
            binding.monthlyConstraintLayout.setOnClickListenerWithEvent("monthly_billing") {
                selectedPlan.value = "monthly"
            }
            binding.monthlyRadioButton.setOnClickListener(BillingPlanClickListener(this@BillingFragment, 1))
            binding.yearlyConstraintLayout.setOnClickListenerWithEvent("yearly_billing") {
                selectedPlan.value = "yearly"
            }
            binding.yearlyRadioButton.setOnClickListener(BillingPlanClickListener(this@BillingFragment, 2))

            binding.cancelSubscriptionButtonBilling.setSmartClickListenerWithEvent("cancel_sub") {
                backPressHandler.handleOnBackPressed()
            }
            binding.continueButtonBilling.setSmartClickListenerWithEvent("continue_sub") {
                // Uses whichever details were last stored for the selected plan. For example, with
                // "yearly" selected before the yearly product has arrived, nothing is launched and
                // only the log line runs.
                when (selectedPlan.value) {
                    "weekly" -> weeklyProductDetails?.let {
                        billingViewModel.launchBillingFlow(it, mContext)
                    } ?: Log.d("productDetailsCheck___", "checkPremiumPlanRB: weekly null = $weeklyProductDetails")

                    "monthly" -> monthlyProductDetails?.let {
                        billingViewModel.launchBillingFlow(it, mContext)
                    } ?: Log.d("productDetailsCheck___", "checkPremiumPlanRB: monthly null = $monthlyProductDetails")

                    "yearly" -> yearlyProductDetails?.let {
                        billingViewModel.launchBillingFlow(it, mContext)
                    } ?: Log.d("productDetailsCheck___", "checkPremiumPlanRB: yearly null = $yearlyProductDetails")
                }
                // Runs whether or not a billing flow was launched.
                Timber.tag("Billing").i("billing_selected_${selectedPlan.value}")
            }
        }
    }


    /**
     * Restyles a card as chosen: selected-plan background, no stroke, and white title, price and
     * radio tint.
     */
    private fun checkedRadioButton(
        cardView: MaterialCardView,
        titleText: MaterialTextView,
        priceText: MaterialTextView,
        radioButton: MaterialRadioButton
    ) {
        whenActivityAlive { mContext ->
            // background color of the selected plan card
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.selected_plan_card
                )
            )
            cardView.radius = resources.getDimensionPixelSize(R.dimen.radiusAll2x).toFloat()
            cardView.strokeWidth = 0
            val whiteColor = ContextCompat.getColor(mContext, R.color.white)
            titleText.setTextColor(whiteColor)
            priceText.setTextColor(whiteColor)
            radioButton.buttonTintList = ColorStateList.valueOf(whiteColor)
        }
    }

    /**
     * Enabled from creation, so once it is registered it always takes over back presses for this
     * screen.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            whenActivityAlive { mContext ->
                NewInterstitialClockClass.showInterstitial(
                    mContext,
                    RemoteConfigManager.premiumBackInterstitial,
                    "premium_back_interstitial_key"
                ) {
                    // launchWhenResumed holds the navigation until the fragment is resumed again,
                    // for example after a full-screen ad closes.
                    lifecycleScope.launchWhenResumed {
                        // When opened from home, going back just pops the stack. From anywhere
                        // else it goes home while this paywall is the current destination.
                        if (navArgs.navFragName == "homeFragment") {
                            findNavController().popBackStack()
                        } else {
                            // This check navigates home only while the paywall is still the
                            // current destination, so a repeated callback does not navigate a
                            // second time.
                            if (findNavController().currentDestination?.id == R.id.billingFragment) {
                                findNavController().navigate(BillingFragmentDirections.actionGlobalHomeFragment())
                            }
                        }
                    }
                }
            }
        }
    }
}
