/*
 * One entry of the product list that GooglePayWrapper sends the game as JSON.
 */
package com.pelsarex.sdk;

/**
 * PaymentTest reads the product list with keys equal to these field names, so renaming a field
 * would break those checks.
 */
public class GoogleProductInfo {
    private final String productId;
    private final String description;
    /**
     * A plain number, such as 0.99 in PaymentTest, with the currency kept apart in currencyCode
     * and currencySymbol.
     */
    private final double price;
    private final String localizedDescription;
    private final String title;
    private final String currencyCode;
    private final String currencySymbol;

    public GoogleProductInfo(String productId, String description, double price, String localizedDescription,
                             String title, String currencyCode, String currencySymbol) {
        this.productId = productId;
        this.description = description;
        this.price = price;
        this.localizedDescription = localizedDescription;
        this.title = title;
        this.currencyCode = currencyCode;
        this.currencySymbol = currencySymbol;
    }
}
