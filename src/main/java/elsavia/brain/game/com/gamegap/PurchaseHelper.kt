/*
 * Keeps one connected flag that both gates the start of a purchase and filters its results:
 * launchPurchaseFlow reports an error at once when the flag is clear, and each SDK callback checks
 * the flag again when it fires. Consumption is separate and does not look at the flag; it converts
 * between MyPurchaseInfo and the SDK's Purchase in both directions.
 */
package elsavia.brain.game.com.gamegap

import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.FragmentActivity
import ir.myket.billingclient.BillingStandIn
import ir.myket.billingclient.util.Purchase

/**
 * Myket billing wrapper. A purchase that goes through is handed to the listener as
 * [PurchaseListener.onConsumeFinished]; the listener consumes it with [consumePurchaseInSDK].
 * Results arrive only between [startIAP] and [stopService].
 */
class PurchaseHelper(private val listener: PurchaseListener) {

    interface PurchaseListener {
        fun onConsumeFinished(purchase: MyPurchaseInfo)
        fun onErrorInPayment(error: String)
    }

    private var connected = false

    fun startIAP(activity: FragmentActivity) {
        connected = true
    }

    fun stopService() {
        connected = false
    }

    fun launchPurchaseFlow(sku: String?, registry: ActivityResultRegistry) {
        if (!connected) {
            listener.onErrorInPayment("billing service is not connected")
            return
        }
        BillingStandIn.purchase(sku, "", object : BillingStandIn.Callback {
            override fun onPurchased(purchase: Purchase) {
                // The flag is read when the result arrives, so a purchase that completes after
                // stopService reaches neither listener method.
                if (connected) listener.onConsumeFinished(purchase.convertToMyPurchase())
            }

            override fun onError(message: String) {
                if (connected) listener.onErrorInPayment(message)
            }
        })
    }

    fun consumePurchaseInSDK(purchase: MyPurchaseInfo, callback: (Result<*>) -> Unit) {
        // A conversion that throws is handed to the callback as a failure instead of propagating,
        // and no consume call is made.
        val sdkPurchase = runCatching { purchase.convertToPurchase() }.getOrElse {
            callback(Result.failure<Unit>(it))
            return
        }
        BillingStandIn.consume(sdkPurchase, object : BillingStandIn.ConsumeCallback {
            override fun onConsumed(purchase: Purchase) {
                callback(Result.success(purchase.convertToMyPurchase()))
            }
        })
    }
}
