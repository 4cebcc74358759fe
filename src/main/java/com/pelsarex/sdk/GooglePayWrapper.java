/*
 * Wraps Google Play Billing for one-time in-app products and reports results to the Cocos game
 * through window.onGooglePlay* calls on the game thread. getProducts builds and connects the
 * BillingClient, queries the comma-separated product ids, caches each ProductDetails by id and
 * sends the game a JSON list of prices. payBilling launches the purchase flow for a cached id. The
 * outcome arrives in the purchases-updated listener, which passes successful purchases to
 * handlePurchase for acknowledgement and the success call. Only getProducts fills _billingClient
 * and the product cache, so that call must complete before paying, restoring or consuming.
 */
package com.pelsarex.sdk;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GooglePayWrapper{

    /**
     * Every getProductsInternal call creates a new client. The other billing methods use whichever
     * client was built last, and they fail on a null client before the first call.
     */
    private BillingClient _billingClient;

    private static Activity _context;

    private List<ProductDetails> _productDetails = new ArrayList<>();
    /**
     * Filled by product queries and read by payBillingInternal. Entries are overwritten by id and
     * never removed, so ids queried earlier stay purchasable.
     */
    Map<String, ProductDetails> _productDetailsMap = new HashMap<>();

    private GooglePayWrapper () {
    }

    public static GooglePayWrapper shared () {
        return GooglePayWrapperInstance.mInstance;
    }

    public void init(Activity context) {
        _context = context;
    }

    /**
     * productIdList is split on commas without trimming, so "a, b" queries the ids "a" and " b".
     */
    public void getProductsInternal(String productIdList) {

        Log.e("SkuDetailsError",  "init Purchase");
        String[] productIds = productIdList.split(",");
        // This listener receives the result of every launchBillingFlow made with this client.
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                    Log.e("SkuDetailsError",  "Purchase  success");
                    for (Purchase purchase : purchases) {
                        handlePurchase(purchase);
                    }
                } else if(billingResult.getResponseCode()== BillingClient.BillingResponseCode.USER_CANCELED) {
                    Log.e("SkuDetailsError",  "Purchase  Cancel");

                   final String jsEval = "window.onGooglePlayPurchaseCancelled();";
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString(jsEval);
                        }
                    });
                }else {
                    // An owned product cannot be bought again until it is consumed, so every
                    // purchased in-app item is consumed in the background. The game is still told
                    // that this attempt failed.
                    if(billingResult.getResponseCode()== BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        consumeAllProductIdInternal();
                    }
                    Log.e("SkuDetailsError",  "Purchase  error");
                    final String jsEval = "window.onGooglePlayPurchaseFailed();";
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString(jsEval);
                        }
                    });
                }
            }
        };

        // The client is built and connected here, so the product query below runs only once
        // onBillingSetupFinished reports OK. A failed setup sends the game nothing.
        _billingClient = BillingClient.newBuilder(_context).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        _billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e("SkuDetailsError",  "BillingClient: Connected");

                    List<QueryProductDetailsParams.Product> products = new ArrayList<>();
                    for (String productId : productIds) {
                        products.add(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(productId)
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build());
                    }

                    QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(products)
                            .build();

                    // 异步查询产品详情
                    _billingClient.queryProductDetailsAsync(queryProductDetailsParams, (detailsResult, productDetailsList) -> {
                        // On a failed query only the response code is logged, and the game gets no
                        // product callback.
                        if (detailsResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
                            Log.d("SkuDetails", "skuDetailsList size: " + productDetailsList.size());

                            List<GoogleProductInfo> productInfos = new ArrayList<>();

                            for (ProductDetails details : productDetailsList) {
                                // The product is cached before its price is parsed, so payBilling
                                // can find it even when the price text does not parse.
                                _productDetailsMap.put(details.getProductId(), details);

                                // The numeric price is taken from the display text by removing
                                // every character except digits and dots. "US$4.99" becomes
                                // "4.99", and "HK$1,234.00" becomes "1234.00".
                                String priceString = details.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                // 移除非数字和点的字符
                                priceString = priceString.replaceAll("[^\\d.]", "");

                                double priceAmount;
                                // 尝试将结果转换为double
                                try {
                                    // "4.99" parses to the plain amount 4.99. Text that leaves
                                    // nothing, or more than one dot, throws and falls back to 0.0.
                                    priceAmount = Double.parseDouble(priceString);
                                } catch (NumberFormatException e) {
                                    Log.e("Price Parsing", "Error parsing price: " + e.getMessage());
                                    priceAmount = 0.0;
                                }

                                // Argument order: product id, description, parsed price,
                                // description again, title, ISO currency code, and the formatted
                                // price with digits, dots and commas removed. That last value
                                // leaves only the symbol, so "$4.99" gives "$".
                                productInfos.add(new GoogleProductInfo(
                                        details.getProductId(),
                                        details.getDescription(),
                                        priceAmount,
                                        details.getDescription(),
                                        details.getTitle(),
                                        details.getOneTimePurchaseOfferDetails().getPriceCurrencyCode(),
                                        details.getOneTimePurchaseOfferDetails().getFormattedPrice().replaceAll("\\d","").replaceAll("\\.","").replaceAll(",","")
                                ));

                            }

                            // The whole list goes to the game as one JSON string argument.
                            String productInfo = new Gson().toJson(productInfos);

                            final String jsEval = String.format("window.onGooglePlayProductResult('%s');", productInfo);
                            CocosHelper.runOnGameThread(new Runnable() {
                                @Override
                                public void run() {
                                    CocosJavascriptJavaBridge.evalString(jsEval);
                                }
                            });
                        } else {
                            // 错误处理
                            Log.e("SkuDetailsError", "Query failed with response: " + detailsResult.getResponseCode());
                        }
                    });

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e("SkuDetailsError",  "BillingClient: onBillingServiceDisconnected");
            }
        });
    }

    /**
     * Needs a client from getProductsInternal. Every owned in-app purchase goes through
     * handlePurchase, which notifies the game only about purchases not yet acknowledged.
     */
    public void checkRestorePurchasedInternal() {

        QueryPurchasesParams queryPurchasesParams =
                QueryPurchasesParams
                        .newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build();

        _billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        });
    }


    /**
     * Each token is consumed fire-and-forget, and nothing reports back to the game when
     * consumption ends.
     */
    public void consumeAllProductIdInternal() {

        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        _billingClient.queryPurchasesAsync(params, (BillingResult billingResult, List<Purchase> purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                // 遍历所有购买记录
                for (Purchase purchase : purchases) {
                    // 跳过未处于已购买状态的记录
                    if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                        continue;
                    }
                    // 消费已购买的商品
                    consumePurchasedInternal(purchase.getPurchaseToken());
                }
            }
        });
    }

    public void consumePurchasedInternal(String purchaseToken) {

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
            }
        };

        _billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Purchases that are already acknowledged are skipped without a callback, so this path reports
     * a purchase to the game at most once. The game is notified only after the acknowledgement
     * returns OK; a failed acknowledgement sends nothing.
     */
    private void handlePurchase(Purchase purchase) {
        // 确认尚未确认的购买，并通知游戏
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            _billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                // 购买已确认
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Only the first product id of the purchase is reported. The values go into
                    // the single quotes as they are.
                    final String jsEval = String.format("window.onGooglePlayPurchaseSuccess('%s', '%s', '%s', '%s', '%s');",purchase.getProducts().get(0),purchase.getPackageName() ,purchase.getOrderId(),purchase.getPurchaseToken(),purchase.getSignature());
                    Log.e("SkuDetailsError",  "Purchase acknowledged: " + purchase.getProducts().get(0));

                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString(jsEval);
                        }
                    });
                }
            });
        }
    }


    /**
     * Looks the product up in the cache that getProductsInternal fills. An id that has not been
     * queried yet is only logged, with no callback to the game.
     */
    protected void payBillingInternal(String productId) {

        ProductDetails productDetails = _productDetailsMap.get(productId);

        if(productDetails == null) {
            Log.e("SkuDetailsError",  "payBilling: not find product Info " + productId);
            return;
        }

        BillingFlowParams.ProductDetailsParams productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build();
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(productDetailsParams);

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(productDetailsParamsList)
        .build();

        // The returned result only tells whether the flow started, so it is not read. The purchase
        // outcome comes later through purchasesUpdatedListener.
        _billingClient.launchBillingFlow(_context, billingFlowParams);

    }

    private static class GooglePayWrapperInstance {
        private final static GooglePayWrapper mInstance = new GooglePayWrapper();
    }

    /**
     * The static entry points called from the game forward to the singleton.
     */
    public static void getProducts(String productIdList) {
        Log.e("SkuDetailsError","GetProducts");
        GooglePayWrapper.shared().getProductsInternal(productIdList);
    }

    public static void payBilling(String productId) {
        Log.e("SkuDetailsError","payBilling"+productId);
        GooglePayWrapper.shared().payBillingInternal(productId);
    }

    public static void consumePurchased(String purchaseToken) {
        GooglePayWrapper.shared().consumePurchasedInternal(purchaseToken);
    }

    /**
     * Forwards to consumeAllProductIdInternal, which consumes every purchased in-app item.
     */
    public static void consumeAllProductId(String productId) {
        GooglePayWrapper.shared().consumeAllProductIdInternal();
    }

    public static void checkRestorePurchased() {
        GooglePayWrapper.shared().checkRestorePurchasedInternal();
    }

}
