/*
 * Splits the billing wrapper's product catalog into three streams, one per subscription period,
 * and passes its purchase list and processing flag through unchanged. Each period stream is a
 * chain of two hand-written Flow layers. A filtered flow forwards a catalog map only when the map
 * holds that period's product key, and a product flow then takes that product's ProductDetails out
 * of the map. Nothing runs until a collector subscribes, each collector builds its own chain over
 * the shared catalog StateFlow, and because that upstream is a StateFlow, collection never
 * completes on its own.
 */
package com.braritec.livedigitalclock.database.repos

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.braritec.livedigitalclock.utils.billingUtils.BillingClientWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The wrapper is only read while the properties below are initialised, so every stream here shares
 * the wrapper's StateFlows rather than copying their data.
 */
class ClockSubscriptionDataRepository(billingClientWrapper: BillingClientWrapper) {

    /**
     * Collecting this subscribes MonthlyProductFlow, which subscribes MonthlyFilteredFlow, which
     * subscribes productsFlow; values travel back out through the matching collectors in the
     * reverse order.
     */
    val monthlyProductFlow: Flow<ProductDetails> =
        MonthlyProductFlow(MonthlyFilteredFlow(billingClientWrapper.productsFlow))
    val yearlyProductFlow: Flow<ProductDetails> =
        YearlyProductFlow(YearlyFilteredFlow(billingClientWrapper.productsFlow))
    val weeklyProductFlow: Flow<ProductDetails> =
        WeeklyProductFlow(WeeklyFilteredFlow(billingClientWrapper.productsFlow))
    /**
     * The same StateFlow instance is exposed, so readers see the wrapper's current value at once,
     * including null.
     */
    val purchasesFlow: StateFlow<List<Purchase>?> = billingClientWrapper.purchases
    val billingStateFlow: StateFlow<Boolean> = billingClientWrapper.processing


    /**
     * Wraps the catalog StateFlow and filters each emitted map rather than transforming it, so
     * downstream still receives the whole map.
     */
    private class MonthlyFilteredFlow(
        private val upstream: StateFlow<Map<String, ProductDetails>>
    ) : Flow<Map<String, ProductDetails>> {

        /**
         * A fresh collector is made per collect call, so concurrent subscribers never share state.
         */
        override suspend fun collect(collector: FlowCollector<Map<String, ProductDetails>>) {
            upstream.collect(MonthlyFilteredCollector(collector))
        }
    }

    private class YearlyFilteredFlow(
        private val upstream: StateFlow<Map<String, ProductDetails>>
    ) : Flow<Map<String, ProductDetails>> {

        override suspend fun collect(collector: FlowCollector<Map<String, ProductDetails>>) {
            upstream.collect(YearlyFilteredCollector(collector))
        }
    }

    private class WeeklyFilteredFlow(
        private val upstream: StateFlow<Map<String, ProductDetails>>
    ) : Flow<Map<String, ProductDetails>> {

        override suspend fun collect(collector: FlowCollector<Map<String, ProductDetails>>) {
            upstream.collect(WeeklyFilteredCollector(collector))
        }
    }



    /**
     * The constructor accepts only the monthly filtered flow, so the key check below always runs
     * before the product lookup.
     */
    private class MonthlyProductFlow(
        private val upstream: MonthlyFilteredFlow
    ) : Flow<ProductDetails> {
        /**
         * Suspends for as long as the catalog StateFlow is collected, which is until the caller's
         * coroutine is cancelled.
         */
        override suspend fun collect(collector: FlowCollector<ProductDetails>) {
            upstream.collect(MonthlyProductCollector(collector))
        }
    }

    private class YearlyProductFlow(
        private val upstream: YearlyFilteredFlow
    ) : Flow<ProductDetails> {
        override suspend fun collect(collector: FlowCollector<ProductDetails>) {
            upstream.collect(YearlyProductCollector(collector))
        }
    }

    private class WeeklyProductFlow(
        private val upstream: WeeklyFilteredFlow
    ) : Flow<ProductDetails> {
        override suspend fun collect(collector: FlowCollector<ProductDetails>) {
            upstream.collect(WeeklyProductCollector(collector))
        }
    }


    private class MonthlyFilteredCollector(
        private val downstream: FlowCollector<Map<String, ProductDetails>>
    ) : FlowCollector<Map<String, ProductDetails>> {

        /**
         * Example: for a map with only "remove_ads_yearly", this drops the value, while
         * YearlyFilteredCollector forwards it.
         */
        override suspend fun emit(value: Map<String, ProductDetails>) {
            // Only the key's presence is checked, so a catalog update that changes only other
            // products still passes and re-emits this product.
            if (value.containsKey("remove_ads_monthly")) {
                downstream.emit(value)
            }
        }
    }

    private class YearlyFilteredCollector(
        private val downstream: FlowCollector<Map<String, ProductDetails>>
    ) : FlowCollector<Map<String, ProductDetails>> {

        override suspend fun emit(value: Map<String, ProductDetails>) {
            if (value.containsKey("remove_ads_yearly")) {
                downstream.emit(value)
            }
        }
    }

    private class WeeklyFilteredCollector(
        private val downstream: FlowCollector<Map<String, ProductDetails>>
    ) : FlowCollector<Map<String, ProductDetails>> {

        override suspend fun emit(value: Map<String, ProductDetails>) {
            // Same gate as the monthly and yearly collectors, keyed on the weekly product id.
            if (value.containsKey("weekly_ads_subnew")) {
                downstream.emit(value)
            }
        }
    }




    // Collectors to map to ProductDetails
    private class MonthlyProductCollector(
        private val downstream: FlowCollector<ProductDetails>
    ) : FlowCollector<Map<String, ProductDetails>> {
        /**
         * Receives only maps that have already passed MonthlyFilteredCollector, which is what
         * keeps the non-null assertion below from failing.
         */
        override suspend fun emit(value: Map<String, ProductDetails>) {
            // The map's value type is non-null, so a present key always yields a ProductDetails
            // here.
            downstream.emit(value["remove_ads_monthly"]!!)
        }
    }

    // Collectors to map to ProductDetails
    private class YearlyProductCollector(
        private val downstream: FlowCollector<ProductDetails>
    ) : FlowCollector<Map<String, ProductDetails>> {
        override suspend fun emit(value: Map<String, ProductDetails>) {
            // Depends on YearlyFilteredCollector having already confirmed that "remove_ads_yearly"
            // is present in the map.
            downstream.emit(value["remove_ads_yearly"]!!)
        }
    }

    // Collectors to map to ProductDetails
    private class WeeklyProductCollector(
        private val downstream: FlowCollector<ProductDetails>
    ) : FlowCollector<Map<String, ProductDetails>> {
        override suspend fun emit(value: Map<String, ProductDetails>) {
            // Depends on WeeklyFilteredCollector having already confirmed that "weekly_ads_subnew"
            // is present in the map.
            downstream.emit(value["weekly_ads_subnew"]!!)
        }
    }





    /** Flows and collectors for the auto-renewal state of the subscriptions;
     *  they have no downstream and fail when used.
     */
    private class MonthlyRenewingFlow : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            throw NullPointerException()
        }
    }

    private class MonthlyRenewingCollector() : FlowCollector<List<Purchase>?> {
        override suspend fun emit(value: List<Purchase>?) {
            value?.any { purchase ->
                purchase.skus.contains("remove_ads_monthly") && purchase.isAutoRenewing
            }
            throw NullPointerException()
        }
    }


    private class MonthlyNotRenewingFlow : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            throw NullPointerException()
        }
    }

    private class MonthlyNotRenewingCollector() : FlowCollector<List<Purchase>?> {
        override suspend fun emit(value: List<Purchase>?) {
            value?.any { purchase ->
                !purchase.isAutoRenewing && purchase.skus.contains(
                    "remove_ads_monthly"
                )
            }
            throw NullPointerException()
        }
    }



    private class YearlyRenewingFlow : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            throw NullPointerException()
        }
    }

    private class YearlyRenewingCollector() : FlowCollector<List<Purchase>?> {
        override suspend fun emit(value: List<Purchase>?) {
            value?.any { purchase ->
                purchase.skus.contains("remove_ads_yearly") && purchase.isAutoRenewing
            }
            throw NullPointerException()
        }
    }


    private class YearlyNotRenewingFlow : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            throw NullPointerException()
        }
    }

    private class YearlyNotRenewingCollector() : FlowCollector<List<Purchase>?> {
        override suspend fun emit(value: List<Purchase>?) {
            value?.any { purchase ->
                !purchase.isAutoRenewing && purchase.skus.contains("remove_ads_yearly")
            }
            throw NullPointerException()
        }
    }

}
