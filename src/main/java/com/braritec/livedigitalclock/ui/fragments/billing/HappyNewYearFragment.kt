/*
 * Shows a subscription offer screen with weekly, monthly and yearly plans, lets the user pick one
 * and starts the Play Billing purchase for it. The chosen plan lives in selectedPlan: row clicks
 * write to it, and one observer restyles all three cards from it, so the cards cannot drift from
 * the value. Product details come from BillingViewModel's products flow; they fill in the prices
 * and are cached in three nullable fields that the continue button reads. A second collector
 * watches the purchase state, marks the user premium and restarts MainActivity once any purchase
 * is reported. Back, close and cancel all go through one callback, which passes its navigation to
 * the interstitial call as a trailing block.
 */
package com.braritec.livedigitalclock.ui.fragments.billing

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.Intent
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
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.billingclient.api.ProductDetails
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentHappyNewYearBinding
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

class HappyNewYearFragment : Fragment() {
    /**
     * Set only in onCreateView, so reading binding before then throws
     * UninitializedPropertyAccessException; it is never cleared when the view is destroyed.
     */
    private lateinit var _binding: FragmentHappyNewYearBinding
    val binding get() = _binding
    private val navArgs: HappyNewYearFragmentArgs by navArgs()
    private val adsControllerVM: AdsControllerVM by activityViewModel()
    private val tinyDb: MyTinyDB by inject()
    private val billingViewModel: BillingViewModel by activityViewModel()
    /**
     * Null until the products flow delivers a matching id. The continue button only launches
     * billing when the field for the selected plan is non-null, and otherwise just logs.
     */
    private var weeklyProductDetails: ProductDetails? = null
    private var monthlyProductDetails: ProductDetails? = null
    private var yearlyProductDetails: ProductDetails? = null
    /**
     * Holds one of "weekly", "monthly" or "yearly". Any other string matches no branch, either
     * here or in the continue handler, so nothing is restyled or bought.
     */
    val selectedPlan = MutableLiveData<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        whenActivityAlive { mContext ->
            // Apply the stored language to the activity
            val langCode = tinyDb.getString("PREF_SELECTED_LANGUAGE_CODE", "en")
            // getString may return null, so the locale is only applied when a code is found. The
            // default is "en" when nothing is stored.
            if (langCode != null) {
                LocaleHelper.setLocale(mContext, langCode)
            }
        }

        // Runs after the locale step, so any configuration change that setLocale makes is already
        // in place when the layout reads its strings. attachToRoot is false because the fragment
        // manager adds the returned root itself.
        _binding = FragmentHappyNewYearBinding.bind(
            inflater.inflate(
                R.layout.fragment_happy_new_year,
                container,
                false
            )
        )
        return binding.root
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to viewLifecycleOwner, so it is removed when this view is destroyed
        // and cannot react after the screen is gone.
        whenActivityAlive { mContext ->
            mContext.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressHandler)

            // Keep all promo labels selected so marquee animates continuously
            binding.featureLabelThird.isSelected = true
            binding.featureLabelFirst.isSelected = true
            binding.featureLabelSecond.isSelected = true
            binding.termsOfUseNewYear.isSelected = true
            binding.privacyPolicyNewYear.isSelected = true
            binding.continueButtonNewYear.isSelected = true
            binding.cancelSubscriptionButtonNewYear.isSelected = true

            // Set before the observer is attached. LiveData delivers its current value to a new
            // observer once the view is started, so the monthly card is shown selected on first
            // display without a click.
            selectedPlan.value = "monthly"

            // Each branch checks exactly one radio button and applies the selected style to that
            // card while unstyling the other two. Every card is therefore repainted on every
            // change, whatever the previous plan was.
            selectedPlan.observe(viewLifecycleOwner) {it->
                it?.let {
                    when (it) {
                        "weekly" -> {
                            binding.weeklyRadioButton.isChecked = true
                            binding.monthlyRadioButton.isChecked = false
                            binding.yearlyRadioButton.isChecked = false

                            // Weekly Plan
                            checkedRadioButton(
                                binding.weeklyCardLayout,
                                binding.weeklyRadioButton,
                                binding.weeklyLabelNewYearTV,
                                binding.weeklyPriceNewYearTV
                            )

                            //Monthly plan
                            unCheckedRadioButton(
                                binding.monthlyCardLayout,
                                binding.monthlyRadioButton,
                                binding.monthlyLabelNewYearTV,
                                binding.monthlyPriceNewYearTV
                            )

                            //Yearly plan
                            unCheckedRadioButton(
                                binding.yearlyCardLayout,
                                binding.yearlyRadioButton,
                                binding.yearlyLabelNewYearTV,
                                binding.yearlyPriceNewYearTV
                            )
                        }

                        "monthly" -> {
                            binding.weeklyRadioButton.isChecked = false
                            binding.monthlyRadioButton.isChecked = true
                            binding.yearlyRadioButton.isChecked = false

                            // Monthly Plan
                            checkedRadioButton(
                                binding.monthlyCardLayout,
                                binding.monthlyRadioButton,
                                binding.monthlyLabelNewYearTV,
                                binding.monthlyPriceNewYearTV
                            )

                            // Weekly Plan
                            unCheckedRadioButton(
                                binding.weeklyCardLayout,
                                binding.weeklyRadioButton,
                                binding.weeklyLabelNewYearTV,
                                binding.weeklyPriceNewYearTV
                            )

                            // Yearly Plan
                            unCheckedRadioButton(
                                binding.yearlyCardLayout,
                                binding.yearlyRadioButton,
                                binding.yearlyLabelNewYearTV,
                                binding.yearlyPriceNewYearTV
                            )
                        }

                        "yearly" -> {
                            binding.weeklyRadioButton.isChecked = false
                            binding.monthlyRadioButton.isChecked = false
                            binding.yearlyRadioButton.isChecked = true

                            // Yearly Plan
                            checkedRadioButton(
                                binding.yearlyCardLayout,
                                binding.yearlyRadioButton,
                                binding.yearlyLabelNewYearTV,
                                binding.yearlyPriceNewYearTV
                            )

                            // Weekly Plan
                            unCheckedRadioButton(
                                binding.weeklyCardLayout,
                                binding.weeklyRadioButton,
                                binding.weeklyLabelNewYearTV,
                                binding.weeklyPriceNewYearTV
                            )

                            // Monthly Plan
                            unCheckedRadioButton(
                                binding.monthlyCardLayout,
                                binding.monthlyRadioButton,
                                binding.monthlyLabelNewYearTV,
                                binding.monthlyPriceNewYearTV
                            )
                        }
                    }
                }

            }
            // Both collectors start 400 ms after the view is created. They run in their own
            // launches because collect on these flows never returns; a single coroutine would
            // block on the first flow and never reach the second.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(400)
                whenActivityAlive {
                    lifecycleScope.launch(Dispatchers.Main) {
                        billingViewModel.stateFlow.collect {
                            // A null or empty state means nothing has been bought yet, and the
                            // screen stays open.
                            if (it != null && it.isNotEmpty()) {
                                // Any reported purchase unlocks premium
                                tinyDb.putBoolean2("PREF_IS_PREMIUM", true)
                                // With CLEAR_TOP, any activities above an existing MainActivity in
                                // the task are removed. The current activity is then finished
                                // explicitly, so back cannot return to this offer.
                                val intent = Intent(
                                    activity,
                                    MainActivity::class.java
                                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                                activity?.finish()
                            }
                        }
                    }
                }
                whenActivityAlive {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Each emission is a map looked up by the three product ids. A missing id
                        // leaves that plan's cached details and price text as they were, so a
                        // partial map updates only the plans it contains.
                        billingViewModel.billingClient.productsFlow.collect {
                            with(binding) {
                                it["weekly_ads_subnew"]?.let { productDetails ->
                                    weeklyProductDetails = productDetails
                                    // Shows the first pricing phase of the first offer. When that
                                    // offer opens with a trial or introductory phase, that phase's
                                    // price is what appears. A null anywhere in the chain sets the
                                    // text to null, which leaves the label empty.
                                    weeklyPriceNewYearTV.text =
                                        productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                                }

                                it["remove_ads_monthly"]?.let { productDetails ->
                                    monthlyProductDetails = productDetails
                                    monthlyPriceNewYearTV.text =
                                        productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                                }

                                it["remove_ads_yearly"]?.let { productDetails ->
                                    yearlyProductDetails = productDetails
                                    yearlyPriceNewYearTV.text =
                                        productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                                }
                            }
                        }
                    }
                }
                delay(100 * 36)
            }

            // Close and cancel call the back handler directly, so all three exits show the same
            // interstitial and follow the same navigation rules.
            binding.closeButtonNewYear.setSmartClickListenerWithEvent("close") {
                backPressHandler.handleOnBackPressed()
            }
            binding.termsOfUseNewYear.setSmartClickListenerWithEvent("term_of_use") {
                openLink(mContext, "https://policies.example/home")
            }

            binding.privacyPolicyNewYear.setSmartClickListenerWithEvent("privacy") {
                openLink(mContext, "https://policies.example/home")
            }

            // Tapping a whole row only writes the plan name; the observer above does all the
            // restyling.
            binding.weeklyConstraintLayout.setOnClickListenerWithEvent("weekly") {
                selectedPlan.value = "weekly"
            }
            // The radio buttons use a separate listener that receives this fragment and an index
            // of 0, 1 or 2, in the same weekly, monthly, yearly order as the rows.
            binding.weeklyRadioButton.setOnClickListener(HappyNewYearPlanClickListener(this@HappyNewYearFragment, 0))
            binding.monthlyConstraintLayout.setOnClickListenerWithEvent("monthly") {
                selectedPlan.value = "monthly"
            }
            binding.monthlyRadioButton.setOnClickListener(HappyNewYearPlanClickListener(this@HappyNewYearFragment, 1))

            binding.yearlyConstraintLayout.setOnClickListenerWithEvent("yearly") {
                selectedPlan.value = "yearly"
            }
            binding.yearlyRadioButton.setOnClickListener(HappyNewYearPlanClickListener(this@HappyNewYearFragment, 2))

            binding.cancelSubscriptionButtonNewYear.setSmartClickListenerWithEvent("cancel_sub") {
                backPressHandler.handleOnBackPressed()
            }

            // Reads the plan at tap time, so it always buys whatever the observer last showed as
            // selected. If product details have not arrived yet, the tap only writes a debug log.
            binding.continueButtonNewYear.setSmartClickListenerWithEvent("continue_sub") {
                selectedPlan.value?.let {
                    when (it) {
                        "weekly" -> {
                            weeklyProductDetails?.let { productDetails ->
                                billingViewModel.launchBillingFlow(
                                    productDetails,
                                    mContext
                                )
                            } ?: Log.d(
                                "productDetailsCheck___",
                                "checkPremiumPlanRB: weekly null = $weeklyProductDetails"
                            )
                        }

                        "monthly" -> {
                            monthlyProductDetails?.let { productDetails ->
                                billingViewModel.launchBillingFlow(
                                    productDetails,
                                    mContext
                                )
                            } ?: Log.d(
                                "productDetailsCheck___",
                                "checkPremiumPlanRB: monthly null = $monthlyProductDetails"
                            )
                        }

                        "yearly" -> {
                            yearlyProductDetails?.let { productDetails ->
                                billingViewModel.launchBillingFlow(
                                    productDetails,
                                    mContext
                                )
                            } ?: Log.d(
                                "productDetailsCheck___",
                                "checkPremiumPlanRB: yearly null = $yearlyProductDetails"
                            )
                        }
                    }
                }
                // The tag and the message are sent as two separate Timber calls, one after the
                // other.
                Timber.tag("NewYear")
                Timber.i("new_year_selected_${selectedPlan.value}")
            }
        }
    }


    /**
     * Created as a field, so the same enabled instance is registered with the dispatcher and also
     * called by the close and cancel buttons.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            whenActivityAlive { mContext ->
                NewInterstitialClockClass.showInterstitial(
                    mContext,
                    RemoteConfigManager.premiumBackInterstitialEnabled,
                    "premium_back_interstitial_key",
                ) {
                    // If the fragment is not resumed when the block runs, launchWhenResumed
                    // suspends the navigation until it is resumed again.
                    lifecycleScope.launchWhenResumed {
                        // Arriving from the home screen means home is already on the back stack,
                        // so popping returns there; from anywhere else the screen moves forward to
                        // home instead.
                        if (navArgs.navFragName == "homeFragment") {
                            findNavController().popBackStack()
                        } else {
                            // Navigation throws when an action is not available from the current
                            // destination. This check prevents that, for example when a second
                            // exit fires after the first has already left this screen.
                            if (findNavController().currentDestination?.id == R.id.happyNewYearFragment) {
                                findNavController().navigate(
                                    ActionOnlyNavDirections(R.id.action_happyNewYearFragment_to_homeFragment)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applied on every resume, so the status bar colour is set again whenever the user returns to
     * this screen.
     */
    override fun onResume() {
        super.onResume()
        whenActivityAlive { mContext ->
            mContext.window.statusBarColor = ResourcesCompat.getColor(mContext.resources, R.color.payBtnColor, null)
        }
    }

    /**
     * Styles the selected plan: a filled card with no stroke, and the title, price and radio tint
     * all in payBtnColor.
     */
    private fun checkedRadioButton(
        cardView: MaterialCardView,
        radioButton: MaterialRadioButton,
        tvTitle: MaterialTextView,
        tvPrice: MaterialTextView
    ) {
        whenActivityAlive { mContext ->
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.PremiumItemColorCheck))
            // The same radius is used in the unselected style, so the card shape stays the same
            // when the selection changes and only colour and stroke differ.
            cardView.radius = resources.getDimensionPixelSize(R.dimen._12zdp).toFloat()
            cardView.strokeWidth = 0

            val selectedColor = ContextCompat.getColor(mContext, R.color.payBtnColor)
            tvTitle.setTextColor(selectedColor)
            tvPrice.setTextColor(selectedColor)

            radioButton.buttonTintList = ColorStateList.valueOf(selectedColor)
        }
    }

    /**
     * Styles an unselected plan: a white card with a _1zdp stroke, bg_selection_color text and a
     * black radio tint. It undoes everything checkedRadioButton sets.
     */
    private fun unCheckedRadioButton(
        cardView: MaterialCardView,
        radioButton: MaterialRadioButton,
        tvTitle: MaterialTextView,
        tvPrice: MaterialTextView
    ) {
        whenActivityAlive { mContext ->
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            cardView.radius = resources.getDimensionPixelSize(R.dimen._12zdp).toFloat()
            // The stroke outlines the white cards against the background. checkedRadioButton sets
            // it back to zero when the card is selected.
            cardView.strokeWidth = resources.getDimensionPixelSize(R.dimen._1zdp)

            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.bg_selection_color))
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.bg_selection_color))

            radioButton.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(mContext, R.color.black)
            )
        }
    }

}
