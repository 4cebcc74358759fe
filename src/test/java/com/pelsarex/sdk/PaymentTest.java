/*
 * Checks the Alipay and Google Play wrappers through the scripts they send. Alipay fails in
 * sandbox until paid is set. A product query keeps only ids the catalog knows. A purchase is
 * cancelled, bought, or silent for an unfetched id. Restore reports an unacknowledged purchase
 * once. Buying an owned item fails, after which it can be bought again. Every Play test first
 * calls getProducts, because payBilling works from the product details fetched there.
 */
package com.pelsarex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.cocos.lib.GameHost;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class PaymentTest extends GameTest {
    private static final String SUCCESS = "window.onGooglePlayPurchaseSuccess('";

    @Test
    public void alipayUnpaidInSandboxThenPaid() throws Exception {
        run("AlipayWrapper.setIsSandboxEnviorment\ttrue");
        run("AlipayWrapper.payByOrder\torder=1");
        // The sandbox switch shows in the cancel memo, and the code 6001 is passed on as the first
        // argument.
        assertEquals("window.onAndroidPurchaseFailed('6001', '用户中途取消 (SANDBOX)');", last());
        setStatic(PayTask.class, "paid", true);
        run("AlipayWrapper.payByOrder\torder=2");
        assertEquals("window.onAndroidPurchaseSuccess();", last());
    }

    @Test
    public void productListLeavesUnknownIdOut() throws Exception {
        run("GooglePayWrapper.getProducts\tgems_60,gold_pass,nope");
        String script = last();
        assertTrue(script.startsWith("window.onGooglePlayProductResult('"));
        // substring(34, length - 3) cuts off the 34-character prefix
        // window.onGooglePlayProductResult(' and the trailing '); leaving only the JSON array.
        JsonArray list = JsonParser.parseString(script.substring(34, script.length() - 3)).getAsJsonArray();
        // nope is not in the catalog, so two entries come back, in the order they were asked for.
        assertEquals(2, list.size());
        JsonObject gems = list.get(0).getAsJsonObject();
        assertEquals("gems_60", gems.get("productId").getAsString());
        assertEquals("A pouch of 60 gems", gems.get("localizedDescription").getAsString());
        assertEquals("60 Gems", gems.get("title").getAsString());
        assertEquals(0.99, gems.get("price").getAsDouble(), 0);
        assertEquals("US$", gems.get("currencySymbol").getAsString());
        JsonObject pass = list.get(1).getAsJsonObject();
        assertEquals(1234.0, pass.get("price").getAsDouble(), 0);
        assertEquals("HK$", pass.get("currencySymbol").getAsString());
        assertEquals("HKD", pass.get("currencyCode").getAsString());
    }

    @Test
    public void purchaseCancelledPaidAndUnqueried() throws Exception {
        run("GooglePayWrapper.getProducts\tgems_60");
        // With paid unset, BillingClient cancels the flow, and the game hears the cancel callback.
        run("GooglePayWrapper.payBilling\tgems_60");
        assertEquals("window.onGooglePlayPurchaseCancelled();", last());

        setStatic(BillingClient.class, "paid", true);
        run("GooglePayWrapper.payBilling\tgems_60");
        // The success script carries the product id, the package name and an order id beginning
        // GPA.
        assertTrue(last().startsWith(SUCCESS + "gems_60', '" + activity.getPackageName() + "', 'GPA."));
        assertEquals(1, successes().size());

        int sent = scripts().size();
        // gems_300 was not fetched in this test, and paying for it adds no script.
        run("GooglePayWrapper.payBilling\tgems_300");
        assertEquals(sent, scripts().size());
    }

    @Test
    public void restoreReportsUnacknowledgedPurchaseOnce() throws Exception {
        run("GooglePayWrapper.getProducts\tgold_pass");
        // A purchase made outside the game's flow, which nobody acknowledged.
        BillingClient other = BillingClient.newBuilder(activity).setListener((result, purchases) -> { }).build();
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(GooglePayWrapper.shared()._productDetailsMap.get("gold_pass")).build()))
                .build();
        setStatic(BillingClient.class, "paid", true);
        other.launchBillingFlow(activity, params);
        setStatic(BillingClient.class, "paid", false);
        GameHost.settle();
        // The other client's listener received the purchase, so the game has sent no success yet.
        assertTrue(successes().isEmpty());

        run("GooglePayWrapper.checkRestorePurchased");
        assertEquals(1, successes().size());
        assertTrue(successes().get(0).startsWith(SUCCESS + "gold_pass'"));
        // Acknowledged now, so it is skipped.
        run("GooglePayWrapper.checkRestorePurchased");
        assertEquals(1, successes().size());
    }

    @Test
    public void buyingOwnedItemFailsAndConsumesIt() throws Exception {
        run("GooglePayWrapper.getProducts\tgems_60");
        setStatic(BillingClient.class, "paid", true);
        run("GooglePayWrapper.payBilling\tgems_60");
        // The first payment left gems_60 owned, so the second fails with ITEM_ALREADY_OWNED. The
        // third succeeds with paid still set, which shows the owned purchase was removed in
        // between.
        run("GooglePayWrapper.payBilling\tgems_60");
        assertEquals("window.onGooglePlayPurchaseFailed();", last());
        run("GooglePayWrapper.payBilling\tgems_60");
        assertTrue(last().startsWith(SUCCESS + "gems_60'"));
        assertEquals(2, successes().size());
    }

    /**
     * Success scripts sent so far, across all products.
     */
    private static List<String> successes() {
        return scripts().stream().filter(s -> s.startsWith(SUCCESS)).collect(Collectors.toList());
    }
}
