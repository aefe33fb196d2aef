package com.velvirex.billing.utils;

import android.content.Context;
import android.database.Cursor;

import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.TotalParentDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bills kept in the local "billitems" table, not yet accepted by the server, back into
 * the BillingDto form the bill screens post.
 */
public class AllBillData {

	Context bill_data_context;

	public AllBillData(Context context) {
		bill_data_context = context;
	}

	/**
	 * One BillingDto per billitems row. The item, offer, shop and total columns hold the Gson JSON
	 * the bill screens stored and are read back into their objects. A row the screens stored
	 * without a billmode and with no return value is a manual bill, any other an "auto" one.
	 */
	public List<BillingDto> collectData() {

		List<BillingDto> billlist = new ArrayList<BillingDto>();
		Gson g = new Gson();

		try {
			KeralaBillingdb eb = new KeralaBillingdb(bill_data_context);
			Cursor c = eb.open().getDatabaseObj()
					.query(KeralaBillingdb.TABLE_BILL_ITEMS, null, null, null, null, null, null);

			while (c.moveToNext()) {
				BillingDto b = new BillingDto();
				List<ItemResponseDto> items = g.fromJson(col(c, "itemname"),
						new TypeToken<List<ItemResponseDto>>() {
						}.getType());
				List<OfferResponseDto> offers = g.fromJson(col(c, "offeritemname"),
						new TypeToken<List<OfferResponseDto>>() {
						}.getType());

				b.setImei_no(col(c, "imei_no"));
				b.setBillNo(col(c, "bill_id"));
				b.setItemList(items);
				b.setItemCount(items != null ? items.size() : 0);
				b.setOfferList(offers);
				b.setTotalAmount(c.getDouble(c.getColumnIndex("totalprice")));
				b.setRouteId(c.getInt(c.getColumnIndex("routeid")));
				b.setSubRouteId(c.getInt(c.getColumnIndex("sub_routeid")));
				b.setShopId(col(c, "shopid"));
				b.setPreviousCredit(c.getDouble(c.getColumnIndex("previouscredit")));
				b.setCurrentCredit(c.getDouble(c.getColumnIndex("currentcredit")));
				b.setTotalCredit(c.getDouble(c.getColumnIndex("totalcre")));
				b.setReturnValue(col(c, "returnvalue"));
				b.setReturnreason(col(c, "returnreason"));
				b.setDiscount(col(c, "discount"));
				b.setTaxX(col(c, "taxx"));
				b.setTaxY(col(c, "taxy"));
				b.setTotalTax(col(c, "totaltax"));
				b.setEmpCode(col(c, "empcode"));
				b.setEmp_id(col(c, "empid"));
				b.setRoll(c.getInt(c.getColumnIndex("roll")));
				b.setState(col(c, "state"));
				b.setUnitSellingPrice(c.getInt(c.getColumnIndex("unitsellingprice")));
				b.setOrderDate(c.getLong(c.getColumnIndex("orderdate")));
				b.setLati(col(c, "bill_lat"));
				b.setLongi(col(c, "bill_long"));
				b.setAdditionalDiscount(col(c, "adddis"));
				b.setRefBillNo(col(c, "refBillno"));
				b.setChild_name(col(c, "childname"));
				b.setChild_address(col(c, "childaddr"));
				b.setTotal(g.fromJson(col(c, "totalparent"), TotalParentDto.class));
				b.setShopDetailsDtos(g.fromJson(col(c, "shopdetails"), ShopDetailsDto.class));
				b.setTintype(col(c, "tintype"));
				b.setNet_amount(col(c, "netamt"));
				b.setItem_amount(col(c, "itemamt"));
				b.setCash(c.getDouble(c.getColumnIndex("cash")));
				b.setSaleType(col(c, "saletype"));
				b.setTaxXPercentage(col(c, "taxx_percentage"));
				b.setTaxYPercentage(col(c, "taxy_percentage"));
				b.setTotalTaxPercentage(String.valueOf(c.getDouble(c.getColumnIndex("taxx_percentage"))
						+ c.getDouble(c.getColumnIndex("taxy_percentage"))));
				b.setSalesOfficerName(col(c, "sales_officer"));
				b.setApkVersion(col(c, "apk_version"));
				// The screens store "null" and "false" when no mail is wanted
				b.setMailStatus("true".equals(col(c, "mail_status")));
				b.setMailId("true".equals(col(c, "mail_status")) ? col(c, "maild_id") : null);
				if (col(c, "billmode") == null && c.getDouble(c.getColumnIndex("returnvalue")) == 0) {
					b.setBillType("manual");
				} else {
					b.setBillType("auto");
				}
				billlist.add(b);
			}
			BillingCommonMethods.prtMsg("bills in all bill data ::::" + billlist.size());
			c.close();
			eb.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Never null: on a failure it holds the bills read before it.
		return billlist;
	}

	private static String col(Cursor c, String name) {
		return c.getString(c.getColumnIndex(name));
	}

}
