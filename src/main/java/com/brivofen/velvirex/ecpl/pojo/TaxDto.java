/*
 * Pairs a tax type name with its percentage, a boxed Double that is null when unset; both fields
 * can be read and written.
 */
package com.brivofen.velvirex.ecpl.pojo;

// A tax of an item.
public class TaxDto {
	private Double taxPercentage;
	private String taxType;

	public Double getTaxPercentage() {
		return taxPercentage;
	}

	public void setTaxPercentage(Double taxPercentage) {
		this.taxPercentage = taxPercentage;
	}

	public String getTaxType() {
		return taxType;
	}

	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}
}
