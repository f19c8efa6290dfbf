/*
 * Immutable record of one purchase; DialogPayment reads purchaseToken from it to report success.
 */
package elsavia.brain.game.com.gamegap

data class MyPurchaseInfo(
    val orderId: String,
    val purchaseToken: String,
    val payload: String,
    val packageName: String,
    val purchaseTime: Long,
    val productId: String?,
    val originalJson: String,
    val dataSignature: String
)
