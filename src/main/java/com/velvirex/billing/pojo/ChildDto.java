package com.velvirex.billing.pojo;

// A child row of the split table (BillingConstant.tableChildSplit).
public class ChildDto {
}
