/*
 * Holds one offer line as three text fields: name, quantity and conv. Each is stored and returned
 * unchanged, and the quantity must be parsed before any arithmetic.
 */
package com.velvirex.billing.pojo;

// An offer line on a bill screen.
public class OfferDto {
	private String conv;
	private String offname;
	private String offqty;

	public String getConv() {
		return conv;
	}

	public void setConv(String conv) {
		this.conv = conv;
	}

	public String getOffname() {
		return offname;
	}

	public void setOffname(String offname) {
		this.offname = offname;
	}

	public String getOffqty() {
		return offqty;
	}

	public void setOffqty(String offqty) {
		this.offqty = offqty;
	}
}
