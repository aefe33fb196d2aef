/*
 * Holds one bill as plain fields with accessors: item lines in itemList (ItemResponseDto), offer
 * lines in offerList (OfferResponseDto), one ShopDetailsDto and a TotalParentDto. No method
 * computes or checks anything. Every setter stores its argument as given, and every getter returns
 * the stored value. So totals, taxes and credits agree only if the code that fills the object
 * makes them agree. Money comes in two forms: Double for cash, the credits and totalAmount, and
 * String for discount, net_amount, item_amount and the taxes. Values of the two kinds must be
 * converted before they are compared or added.
 */
package com.velvirex.billing.pojo;

import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import java.util.List;

// A bill with its items and offers, posted inside the sync, logout and bill posts.
public class BillingDto {
	private String additionalDiscount;
	private String apkVersion;
	private String billNo;
	private String billType;
	/**
	 * Boxed Double, so it is null until setCash is called, and unboxing it into a double before
	 * then throws NullPointerException.
	 */
	private Double cash;
	private String child_address;
	private String child_name;
	/**
	 * currentCredit, previousCredit, totalCredit and totalAmount are also boxed and start as null.
	 * Each is set on its own, and nothing here keeps them consistent with each other.
	 */
	private Double currentCredit;
	/**
	 * Kept as text. It must be parsed with Double.parseDouble before arithmetic, which throws
	 * NumberFormatException for text that is not a number.
	 */
	private String discount;
	private String emp_id;
	private String empCode;
	private String imei_no;
	private String item_amount;
	/**
	 * A plain int set apart from itemList, so it does not follow changes to the list and reads 0
	 * until set.
	 */
	private int itemCount;
	/**
	 * The setter keeps the caller's list itself, not a copy, so later changes to that list show up
	 * in this bill. The field is null until set.
	 */
	private List<ItemResponseDto> itemList;
	private String lati;
	private String longi;
	private String mailId;
	/**
	 * Primitive boolean, so it reads false both when set to false and when never set.
	 */
	private boolean mailStatus;
	private String net_amount;
	private List<OfferResponseDto> offerList;
	/**
	 * A plain long, so an unset date is 0 rather than null, unlike the Long orderDate of
	 * DatePostDto and DateResponseDto.
	 */
	private long orderDate;
	private Double previousCredit;
	private String refBillNo;
	private String returnreason;
	private String returnValue;
	/**
	 * Boxed Integer with a setter only, so it is null until set and cannot be read back through
	 * this class.
	 */
	private Integer roll;
	/**
	 * An int, so it can never be null and reads 0 when unset. BillCancelDto keeps route_id as a
	 * String, so moving a value between the two needs String.valueOf or Integer.parseInt.
	 */
	private int routeId;
	private String salesOfficerName;
	private String saleType;
	/**
	 * Holds a single ShopDetailsDto, not a list, stored by reference like the lists.
	 */
	private ShopDetailsDto shopDetailsDtos;
	private String shopId;
	private String state;
	private int subRouteId;
	private String taxX;
	private String taxXPercentage;
	private String taxY;
	private String taxYPercentage;
	private String tintype;
	/**
	 * Stored by reference, so changes made to this TotalParentDto after setTotal are seen through
	 * getTotal.
	 */
	private TotalParentDto total;
	private Double totalAmount;
	private Double totalCredit;
	private String totalTax;
	private String totalTaxPercentage;
	/**
	 * Whole numbers only. A price with a fraction loses it when cast from double: (int) 12.75
	 * gives 12.
	 */
	private int unitSellingPrice;

	public String getAdditionalDiscount() {
		return additionalDiscount;
	}

	public void setAdditionalDiscount(String additionalDiscount) {
		this.additionalDiscount = additionalDiscount;
	}

	/**
	 * apkVersion, billType, lati, longi, mailId, mailStatus, returnreason, returnValue, roll,
	 * salesOfficerName, taxXPercentage, taxYPercentage, tintype and totalTaxPercentage have
	 * setters only, so this class can write them but not read them back.
	 */
	public void setApkVersion(String apkVersion) {
		this.apkVersion = apkVersion;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public Double getCash() {
		return cash;
	}

	public void setCash(Double cash) {
		this.cash = cash;
	}

	public String getChild_address() {
		return child_address;
	}

	public void setChild_address(String child_address) {
		this.child_address = child_address;
	}

	public String getChild_name() {
		return child_name;
	}

	public void setChild_name(String child_name) {
		this.child_name = child_name;
	}

	public Double getCurrentCredit() {
		return currentCredit;
	}

	public void setCurrentCredit(Double currentCredit) {
		this.currentCredit = currentCredit;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getEmp_id() {
		return emp_id;
	}

	public void setEmp_id(String emp_id) {
		this.emp_id = emp_id;
	}

	public String getEmpCode() {
		return empCode;
	}

	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	public String getImei_no() {
		return imei_no;
	}

	public void setImei_no(String imei_no) {
		this.imei_no = imei_no;
	}

	public String getItem_amount() {
		return item_amount;
	}

	public void setItem_amount(String item_amount) {
		this.item_amount = item_amount;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from the result changes this bill's
	 * items.
	 */
	public List<ItemResponseDto> getItemList() {
		return itemList;
	}

	public void setItemList(List<ItemResponseDto> itemList) {
		this.itemList = itemList;
	}

	public void setLati(String lati) {
		this.lati = lati;
	}

	public void setLongi(String longi) {
		this.longi = longi;
	}

	public void setMailId(String mailId) {
		this.mailId = mailId;
	}

	public void setMailStatus(boolean mailStatus) {
		this.mailStatus = mailStatus;
	}

	/**
	 * Returns text; summing net amounts over several bills needs each one parsed first, e.g.
	 * "120.50" and "79.50" parse and add to 200.0.
	 */
	public String getNet_amount() {
		return net_amount;
	}

	public void setNet_amount(String net_amount) {
		this.net_amount = net_amount;
	}

	/**
	 * Like getItemList, returns the stored list itself rather than a copy.
	 */
	public List<OfferResponseDto> getOfferList() {
		return offerList;
	}

	public void setOfferList(List<OfferResponseDto> offerList) {
		this.offerList = offerList;
	}

	public long getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(long orderDate) {
		this.orderDate = orderDate;
	}

	public Double getPreviousCredit() {
		return previousCredit;
	}

	public void setPreviousCredit(Double previousCredit) {
		this.previousCredit = previousCredit;
	}

	public String getRefBillNo() {
		return refBillNo;
	}

	public void setRefBillNo(String refBillNo) {
		this.refBillNo = refBillNo;
	}

	public void setReturnreason(String returnreason) {
		this.returnreason = returnreason;
	}

	public void setReturnValue(String returnValue) {
		this.returnValue = returnValue;
	}

	public void setRoll(Integer roll) {
		this.roll = roll;
	}

	public int getRouteId() {
		return routeId;
	}

	public void setRouteId(int routeId) {
		this.routeId = routeId;
	}

	public void setSalesOfficerName(String salesOfficerName) {
		this.salesOfficerName = salesOfficerName;
	}

	public String getSaleType() {
		return saleType;
	}

	public void setSaleType(String saleType) {
		this.saleType = saleType;
	}

	public ShopDetailsDto getShopDetailsDtos() {
		return shopDetailsDtos;
	}

	public void setShopDetailsDtos(ShopDetailsDto shopDetailsDtos) {
		this.shopDetailsDtos = shopDetailsDtos;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public int getSubRouteId() {
		return subRouteId;
	}

	public void setSubRouteId(int subRouteId) {
		this.subRouteId = subRouteId;
	}

	public String getTaxX() {
		return taxX;
	}

	public void setTaxX(String taxX) {
		this.taxX = taxX;
	}

	public void setTaxXPercentage(String taxXPercentage) {
		this.taxXPercentage = taxXPercentage;
	}

	public String getTaxY() {
		return taxY;
	}

	public void setTaxY(String taxY) {
		this.taxY = taxY;
	}

	public void setTaxYPercentage(String taxYPercentage) {
		this.taxYPercentage = taxYPercentage;
	}

	public void setTintype(String tintype) {
		this.tintype = tintype;
	}

	public TotalParentDto getTotal() {
		return total;
	}

	public void setTotal(TotalParentDto total) {
		this.total = total;
	}

	public Double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public Double getTotalCredit() {
		return totalCredit;
	}

	public void setTotalCredit(Double totalCredit) {
		this.totalCredit = totalCredit;
	}

	public String getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(String totalTax) {
		this.totalTax = totalTax;
	}

	public void setTotalTaxPercentage(String totalTaxPercentage) {
		this.totalTaxPercentage = totalTaxPercentage;
	}

	public int getUnitSellingPrice() {
		return unitSellingPrice;
	}

	public void setUnitSellingPrice(int unitSellingPrice) {
		this.unitSellingPrice = unitSellingPrice;
	}
}
