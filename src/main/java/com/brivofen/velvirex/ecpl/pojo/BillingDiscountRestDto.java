package com.brivofen.velvirex.ecpl.pojo;

// A discount slab (amount range and discount) from the login answer.
public class BillingDiscountRestDto {
	private String discount;
	private String fromAmount;
	private String id;
	private String toAmount;

	public String getDiscount() {
		return discount;
	}

	public String getFromAmount() {
		return fromAmount;
	}

	public String getId() {
		return id;
	}

	public String getToAmount() {
		return toAmount;
	}
}
