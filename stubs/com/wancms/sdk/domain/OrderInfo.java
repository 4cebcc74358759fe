/*
 * Stand-in for the Wancms SDK's order record.
 */
package com.wancms.sdk.domain;

public class OrderInfo {
    private String productName;
    private String productDesc;
    private String price;
    private String serverId;
    private String roleId;
    private String sign;
    private String attach;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }
}
