package com.velvirex.billing.pojo;

// The totals of a reprinted bill.
public class ReprintTotalData {
}
