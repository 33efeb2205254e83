/*
 * Wraps one BillingClient, built against the application context, in a lazily created singleton.
 * refresh connects when needed, then asks for the details of the three plan ids and for the owned
 * purchases of both product types. Details are cached by product id for the purchase and price
 * methods. Owned purchases are acknowledged and switch the premium flag on. Billing callbacks may
 * run off the main thread, so the details map and the restore collector are synchronized, and
 * listener calls are posted to the main looper.
 */
package com.dallavan.weather.iap

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.dallavan.weather.MyApplication
import com.dallavan.weather.utils.AppConfig
import org.json.JSONObject

/**
 * Google Play purchases of the premium plans: two subscriptions (monthly and yearly, with the
 * free trial as an offer) and a one-time lifetime product. A purchase or a restored one turns the
 * premium flag of MyApplication on.
 */
class BillingManager private constructor() {

    /**
     * Both callbacks are always posted through mainHandler. onBillingReady fires once for each
     * successful details query, so one refresh can call it twice.
     */
    interface PurchaseStateListener {
        fun onBillingReady()
        fun onPremiumActivated()
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<PurchaseStateListener>()
    private val details = HashMap<String, ProductDetails>()
    /**
     * Once resetSale sets it, isSaleActive answers false for the rest of the process, whatever the
     * remote config holds.
     */
    private var saleEnded = false
    /**
     * This listener receives purchases made through launchBillingFlow. Only an OK result is
     * handled, and never as a restore, so an empty update cannot switch premium off.
     */
    private val client: BillingClient = BillingClient.newBuilder(MyApplication.getInstance())
        .setListener { result, purchases -> if (result.responseCode == BillingResponseCode.OK) handlePurchases(purchases.orEmpty(), false) }
        .enablePendingPurchases()
        .build()

    fun registerPurchaseListener(listener: PurchaseStateListener) {
        // The contains check keeps a listener that registers again from being called twice per
        // event.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    /** Connects, loads the plans' details and restores earlier purchases. */
    fun refresh() {
        // A ready client goes straight to the queries. After startConnection, the same work runs
        // only if setup returns OK.
        if (client.isReady) {
            queryDetailsAndPurchases()
            return
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingResponseCode.OK) queryDetailsAndPurchases()
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun queryDetailsAndPurchases() {
        query(ProductType.SUBS, MONTHLY, YEARLY)
        query(ProductType.INAPP, LIFETIME)
        // restored counts the purchase queries that answered OK. handlePurchases runs once both
        // have, with subscriptions and one-time purchases merged, so a restore sees everything
        // owned. If either query fails, this refresh restores nothing.
        var restored = 0
        val found = ArrayList<Purchase>()
        for (type in listOf(ProductType.SUBS, ProductType.INAPP)) {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
                if (result.responseCode != BillingResponseCode.OK) return@queryPurchasesAsync
                synchronized(found) {
                    found.addAll(purchases)
                    if (++restored == 2) handlePurchases(found, true)
                }
            }
        }
    }

    private fun query(type: String, vararg ids: String) {
        // One request covers every id of a type: both subscriptions go in one call and the
        // lifetime product in another.
        val products = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, list ->
            if (result.responseCode != BillingResponseCode.OK) return@queryProductDetailsAsync
            // Entries are replaced by product id, so a later refresh updates plans without
            // clearing any.
            synchronized(details) { list.forEach { details[it.productId] = it } }
            mainHandler.post { listeners.forEach { it.onBillingReady() } }
        }
    }

    /** Acknowledges new purchases; a full restore also turns the flag off when nothing is owned. */
    private fun handlePurchases(purchases: List<Purchase>, restore: Boolean) {
        // Pending and other unpurchased states are filtered out, so they neither grant premium nor
        // get acknowledged.
        val owned = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        owned.filterNot { it.isAcknowledged }.forEach {
            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()) {}
        }
        // Example: a restore that finds a lifetime purchase sets premium on, and a restore that
        // finds nothing sets it off. A live update with nothing owned leaves the flag unchanged.
        mainHandler.post {
            if (owned.isNotEmpty()) {
                MyApplication.setPremium(true)
                listeners.forEach { it.onPremiumActivated() }
            } else if (restore) {
                MyApplication.setPremium(false)
            }
        }
    }

    fun purchaseMonthly(activity: Activity) = purchase(activity, MONTHLY)

    fun purchaseYearly(activity: Activity) = purchase(activity, YEARLY)

    fun purchaseLifetime(activity: Activity) = purchase(activity, LIFETIME)

    private fun purchase(activity: Activity, productId: String) {
        // Returns without doing anything until details for that id have loaded.
        val product = synchronized(details) { details[productId] } ?: return
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
        // The lifetime product has no subscription offers, so offer returns null and no offer
        // token is set.
        offer(product, true)?.let { params.setOfferToken(it.offerToken) }
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build())
    }

    /** The subscription offer with a free phase when one exists (trial), else the base plan. */
    private fun offer(product: ProductDetails, preferTrial: Boolean): ProductDetails.SubscriptionOfferDetails? {
        val offers = product.subscriptionOfferDetails ?: return null
        // With preferTrial true, the first offer with a zero-priced phase wins; otherwise the last
        // offer is used. An empty offer list gives null.
        return offers.firstOrNull { preferTrial && hasFreePhase(it) } ?: offers.lastOrNull()
    }

    private fun hasFreePhase(offer: ProductDetails.SubscriptionOfferDetails) =
        offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L }

    fun isEligibleForTrial(): Boolean = synchronized(details) {
        // True when either subscription has any offer with a zero-priced phase.
        listOf(MONTHLY, YEARLY).any { id -> details[id]?.subscriptionOfferDetails?.any { hasFreePhase(it) } == true }
    }

    /** The price charged now: the last phase of the chosen offer, or the one-time price. */
    private fun price(productId: String, sale: Boolean): String {
        val product = synchronized(details) { details[productId] } ?: return ""
        // A one-time product returns here, so the sale flag never changes the lifetime price, and
        // the lifetime old and current prices are equal.
        product.oneTimePurchaseOfferDetails?.let { return it.formattedPrice }
        val offers = product.subscriptionOfferDetails ?: return ""
        val offer = if (sale) offers.firstOrNull { it.offerTags.contains(SALE_TAG) } else null
        // Example: with phases [free, 0.99, 4.99], the last phase gives 4.99. Without a
        // sale-tagged offer, the last offer is used.
        return (offer ?: offers.last()).pricingPhases.pricingPhaseList.last().formattedPrice
    }

    fun getMonthlyPrice() = price(MONTHLY, isSaleActive())
    fun getYearlyPrice() = price(YEARLY, isSaleActive())
    fun getLifetimePrice() = price(LIFETIME, isSaleActive())
    fun getMonthlyOldPrice() = price(MONTHLY, false)
    fun getYearlyOldPrice() = price(YEARLY, false)
    fun getLifetimeOldPrice() = price(LIFETIME, false)

    /** A sale runs while the remote config names one whose end (sale_time, seconds) is ahead. */
    fun isSaleActive(): Boolean {
        if (saleEnded) return false
        return try {
            val config = JSONObject(AppConfig.getConfigJson())
            // sale_time is multiplied by 1000 to compare with currentTimeMillis. Unparsable JSON
            // or a missing sale_time throws and counts as no sale.
            config.has("sale_off") && config.getLong("sale_time") * 1000L > System.currentTimeMillis()
        } catch (e: Exception) {
            false
        }
    }

    fun resetSale() {
        saleEnded = true
    }

    companion object {
        private const val MONTHLY = "premium_monthly"
        private const val YEARLY = "premium_yearly"
        private const val LIFETIME = "premium_lifetime"
        private const val SALE_TAG = "sale"
        private var instance: BillingManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): BillingManager = instance ?: BillingManager().also { instance = it }
    }
}
