// Stand-in for the Myket store's purchase flow: every purchase is unpaid unless a test sets paid.
package ir.myket.billingclient;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import ir.myket.billingclient.util.Purchase;

public class BillingStandIn {
    public static boolean paid = false;

    public interface Callback {
        void onPurchased(Purchase purchase);

        void onError(String message);
    }

    public interface ConsumeCallback {
        void onConsumed(Purchase purchase);
    }

    public static void purchase(final String sku, final String payload, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!paid) {
                    callback.onError("unpaid");
                    return;
                }
                Purchase purchase;
                try {
                    JSONObject o = new JSONObject();
                    o.put("orderId", UUID.randomUUID().toString());
                    o.put("purchaseToken", UUID.randomUUID().toString());
                    o.put("developerPayload", payload == null ? "" : payload);
                    o.put("packageName", "");
                    o.put("purchaseTime", System.currentTimeMillis());
                    o.put("productId", sku);
                    purchase = new Purchase("inapp", o.toString(), "");
                } catch (JSONException e) {
                    callback.onError(e.toString());
                    return;
                }
                callback.onPurchased(purchase);
            }
        });
    }

    public static void consume(final Purchase purchase, final ConsumeCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onConsumed(purchase);
            }
        });
    }
}
