/*
 * Lists the app's four subscription product IDs and turns them into one product-details query for
 * the Google Play Billing library. The query object is built once, when BillingConstants is first
 * used, and the same instance can be reused for later queries.
 */
package com.meltetec.shoplnk.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams

object BillingConstants {

    const val PRODUCT_PERSONAL_MONTHLY = "com.meltetec.shoplnk.personal.monthly"
    const val PRODUCT_PERSONAL_YEARLY = "com.meltetec.shoplnk.personal.yearly"
    const val PRODUCT_BUSINESS_MONTHLY = "com.meltetec.shoplnk.business.monthly"
    const val PRODUCT_BUSINESS_YEARLY = "com.meltetec.shoplnk.business.yearly"

    private val PRODUCTS = listOf(
        PRODUCT_PERSONAL_MONTHLY,
        PRODUCT_PERSONAL_YEARLY,
        PRODUCT_BUSINESS_MONTHLY,
        PRODUCT_BUSINESS_YEARLY
    )

    /**
     * Every ID in PRODUCTS is tagged BillingClient.ProductType.SUBS, so a product of another type
     * would need its own entry.
     */
    val queryProductDetailsParams: QueryProductDetailsParams =
        QueryProductDetailsParams.newBuilder().setProductList(
            PRODUCTS.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
        ).build()
}
