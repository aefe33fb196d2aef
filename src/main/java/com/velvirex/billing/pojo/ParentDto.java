package com.velvirex.billing.pojo;

// A parent row of the split table (BillingConstant.tableParentSplit).
public class ParentDto {
}
