/*
 * Describes a returnable item with its units, HSN number and taxes; every field has only a getter,
 * so instances are filled from outside the plain Java API.
 */
package com.brivofen.velvirex.ecpl.pojo;

import java.util.List;

// An item that may be returned on a route.
public class ReturnListDto {
	/**
	 * The CGST and SGST rates are boxed Doubles, null when unset, so unboxing them without a check
	 * throws NullPointerException.
	 */
	private Double cgstTax;
	private String conversion;
	private String hsnNumber;
	private String itemId;
	private String itemName;
	private String itemType;
	private String primaryUnit;
	private String secondUnit;
	private Double sgstTax;
	private String stockId;
	private List<TaxDto> taxs;

	public Double getCgstTax() {
		return cgstTax;
	}

	public String getConversion() {
		return conversion;
	}

	public String getHsnNumber() {
		return hsnNumber;
	}

	public String getItemId() {
		return itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public String getItemType() {
		return itemType;
	}

	public String getPrimaryUnit() {
		return primaryUnit;
	}

	public String getSecondUnit() {
		return secondUnit;
	}

	public Double getSgstTax() {
		return sgstTax;
	}

	public String getStockId() {
		return stockId;
	}

	public List<TaxDto> getTaxs() {
		return taxs;
	}
}
