package com.velvirex.billing.pojo;

// An item row of a reprinted bill.
public class ReprintItemPojo {
}
