package com.daltalin.GSONDatas;

/**
 * One e-file service-fee package of the price list: its SKU id, its description and its amount.
 */
public class PriceList {
    private int messageId;
    private String messageDescription;
    private String amount;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getMessageDescription() {
        return messageDescription;
    }

    public void setMessageDescription(String messageDescription) {
        this.messageDescription = messageDescription;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
