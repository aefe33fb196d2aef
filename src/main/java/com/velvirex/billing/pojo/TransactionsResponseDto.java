package com.velvirex.billing.pojo;

// The answer to TRANSACTION.
public class TransactionsResponseDto {
	private String isSuccess;

	public String getIsSuccess() {
		return isSuccess;
	}
}
