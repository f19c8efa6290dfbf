/*
 * Converts Myket billing purchases to MyPurchaseInfo and back, so purchase data can be kept and
 * restored.
 */
package elsavia.brain.game.com.gamegap

import ir.myket.billingclient.util.Purchase

fun Purchase.convertToMyPurchase(): MyPurchaseInfo {
    return MyPurchaseInfo(
        orderId,
        token,
        developerPayload,
        packageName,
        purchaseTime,
        sku,
        originalJson,
        signature
    )
}

fun MyPurchaseInfo.convertToPurchase(): Purchase {
    // Rebuilds the purchase as item type "inapp" from only the stored original JSON and signature.
    return Purchase("inapp", this.originalJson, dataSignature)
}
