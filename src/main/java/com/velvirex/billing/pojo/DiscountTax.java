package com.velvirex.billing.pojo;

// A discount tax row (BillingConstant.distax).
public class DiscountTax {
}
