/*
 * Records an amount with routeName, shopId and distName. shopId and distName are ints and default
 * to 0 like amount, while routeName stays null until set.
 */
package com.velvirex.billing.pojo;

// A payment received from a shop, posted to TRANSACTION.
public class TransactionsPostDto {
	private double amount;
	private int distName;
	private String routeName;
	private int shopId;

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setDistName(int distName) {
		this.distName = distName;
	}

	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}
}
