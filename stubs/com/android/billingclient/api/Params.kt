// Local stand-in for the Google Play Billing Library's request parameter classes, used because the
// real library cannot be had here. Only what the stand-in client reads is kept.
package com.android.billingclient.api

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        /**
         * An unset token builds here as an empty one; the real builder throws when no purchase
         * token is set.
         */
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun setProductType(productType: String) = this
        fun build() = QueryPurchasesParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams private constructor() {
    class Builder internal constructor() {
        fun setProductList(productList: List<Product>) = this
        /**
         * Builds even with an empty product list, which the real library rejects.
         */
        fun build() = QueryProductDetailsParams()
    }

    class Product private constructor() {
        class Builder internal constructor() {
            fun setProductId(productId: String) = this
            fun setProductType(productType: String) = this
            fun build() = Product()
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor() {
    class Builder internal constructor() {
        fun setSubscriptionUpdateParams(params: SubscriptionUpdateParams) = this
        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>) = this
        /**
         * Builds without any product details params, which the real library rejects.
         */
        fun build() = BillingFlowParams()
    }

    class SubscriptionUpdateParams private constructor() {
        class Builder internal constructor() {
            fun setReplaceProrationMode(replaceProrationMode: Int) = this
            fun build() = SubscriptionUpdateParams()
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class ProductDetailsParams private constructor() {
        class Builder internal constructor() {
            fun setProductDetails(productDetails: ProductDetails) = this
            fun setOfferToken(offerToken: String) = this
            fun build() = ProductDetailsParams()
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    object ProrationMode {
        const val UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY = 0
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}
