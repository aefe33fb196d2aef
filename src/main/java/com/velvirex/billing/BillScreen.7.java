package com.velvirex.billing;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ResponseSyscDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BillScreen extends Add {

	List<String> arrayofname = new ArrayList<>();
	List<String> arraynameofferid = new ArrayList<String>();
	List<String> arrayofferstock = new ArrayList<String>();
	List<String> arrayofferitemname = new ArrayList<String>();
	List<String> arrayconv_valueoffer = new ArrayList<String>();
	List<String> arraypriceoffer = new ArrayList<String>();
	List<String> arrayofferlot = new ArrayList<String>();
	ArrayList<String> billNumberList = new ArrayList<>();
	ArrayList<Integer> billNumberStatusList = new ArrayList<>();

	KeralaBillingdb db;
	String offeritem, offeritemid, offerlotstock, offerlotid,
			itemconvvalueoffer, offerprice;
	String data;
	String logout_emp_code;
	String shop;
	TextView name;

	/**
	 * Every row overwrites the same DTO, so with several matching rows the last one wins. With no
	 * rows, only the default values are returned. Territory, employee and IMEI come from Constant,
	 * not from the row.
	 */
	public ShopDetailsDto collectData(String q) {
		ShopDetailsDto s = new ShopDetailsDto();
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(this);
			Cursor c = db.open().getDatabaseObj().rawQuery(q, null);
			int shop_nameIndex = c.getColumnIndex("shop_name");
			int owner_nameIndex = c.getColumnIndex("owner_name");
			int shop_addressIndex = c.getColumnIndex("shop_address");
			int photo_stringIndex = c.getColumnIndex("photo_string");
			int shop_latiIndex = c.getColumnIndex("shop_lati");
			int shop_longiIndex = c.getColumnIndex("shop_longi");
			int timeIndex = c.getColumnIndex("time");
			int countryIndex = c.getColumnIndex("country");
			int stateIndex = c.getColumnIndex("state");
			int cityIndex = c.getColumnIndex("city");
			int routeNameIndex = c.getColumnIndex("route_name");
			int contactNumIndex = c.getColumnIndex("contact_num");
			int pincodeIndex = c.getColumnIndex("pincode");
			int tinIndex = c.getColumnIndex("tinno");
			int descriptionIndex = c.getColumnIndex("shop_desc");
			int routeId_str_index = c.getColumnIndex("route_id");
			int chain_str_index = c.getColumnIndex("chain");
			int shop_id_str_index = c.getColumnIndex("shop_id");
			int area_id_str_index = c.getColumnIndex("area_Id");
			c.getColumnIndex("area_Name");
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			int shop_category_index = c.getColumnIndex("category");
			int mail_id_index = c.getColumnIndex("mailid");
			CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss"
					+ shop_id_str_index);
			CommonMethods.prtMsg("count in shop bill is:::::::::::::"
					+ c.getCount());
			while (c.moveToNext()) {
				s.setShop_name(c.getString(shop_nameIndex));
				s.setOwner_name(c.getString(owner_nameIndex));
				s.setShop_address(c.getString(shop_addressIndex));
				s.setPhoto_string(c.getString(photo_stringIndex));
				s.setShopPincode(c.getString(pincodeIndex));
				s.setShop_lati(c.getString(shop_latiIndex));
				s.setShop_longi(c.getString(shop_longiIndex));
				s.setTime(c.getString(timeIndex));
				s.setCity(c.getString(cityIndex));
				s.setState(c.getString(stateIndex));
				s.setCountry(c.getString(countryIndex));
				s.setRoute_name(c.getString(routeNameIndex));
				s.setRoute_id(c.getString(routeId_str_index));
				s.setTerritory_id(Constant.territory_id);
				s.setContact_number(c.getString(contactNumIndex));
				s.setEmp_id(Constant.Emp_Id);
				s.setEmp_code(Constant.emp_code);
				s.setDescription(c.getString(descriptionIndex));
				s.setImei_no(Constant.Imei_no);
				s.setChain_value(c.getString(chain_str_index));
				s.setTinno(c.getString(tinIndex));
				s.setShopId(c.getString(shop_id_str_index));
				CommonMethods
						.prtMsg("shop name id:::::::::::" + c.getString(shop_id_str_index));
				// Integer.parseInt throws on a null or non-numeric area_Id or logout_emp_id. The
				// catch below then returns the DTO with only the fields set before that point.
				s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
				s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
				s.setSubdistributorId(Integer.parseInt(c
						.getString(logout_emp_id_index)));
				s.setShopCategory(c.getString(shop_category_index));
				s.setMailId(c.getString(mail_id_index));
			}
			c.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * The offer lists are only appended to, so calling this twice duplicates their contents. The
	 * offer* fields end up holding the last stock row read.
	 */
	private void getofferItemid() {
		CommonMethods.prtMsg("arrayofname is ::::::" + arrayofname.size());
		for (int i = 0; i < arrayofname.size(); i++) {
			CommonMethods.prtMsg("arrayofname:" + i + ":::"
					+ arrayofname.get(i).toString());
			String mn = arrayofname.get(i).toString();
			CommonMethods.prtMsg("mnnamem::::" + mn);
			if (!mn.equalsIgnoreCase("0")) {
				String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
				CommonMethods.prtMsg("qry::::" + qry3);
				try {
					Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[] { mn.trim() });
					int col_index = c.getColumnIndex("item_id");
					int offer_stock_id = c.getColumnIndex("stock_id");
					int offer_lot_id = c.getColumnIndex("lotno");
					int offer_item_name = c.getColumnIndex("stock_item");
					int col_conv_value = c.getColumnIndex("conversion");
					int offer_price = c.getColumnIndex("stock_price");
					int count = c.getCount();
					CommonMethods.prtMsg("The database count is ::offer:::::"
							+ count + "   " + offer_price);
					while (c.moveToNext()) {
						offeritem = c.getString(offer_item_name);
						offeritemid = c.getString(col_index);
						offerlotid = c.getString(offer_lot_id);
						offerlotstock = c.getString(offer_stock_id);
						itemconvvalueoffer = c.getString(col_conv_value);
						offerprice = c.getString(offer_price);
						CommonMethods
								.prtMsg("itemid::::::offer::::::::" + offeritemid + "offerprice::" + offerprice);
						CommonMethods
								.prtMsg("offerlotid:::::offer::::::::" + offerlotid);
						CommonMethods
								.prtMsg("offerlotstock::offer::::::::" + offerlotstock);

						arraynameofferid.add(offeritemid);
						arrayofferlot.add(offerlotid);
						arrayofferstock.add(offerlotstock);
						arrayofferitemname.add(offeritem);
						arrayconv_valueoffer.add(itemconvvalueoffer);
						arraypriceoffer.add(offerprice);

					}

				} catch (SQLException e) {
					CommonMethods.prtMsg("Json exception is ::::" + e.toString());
				} finally {
					// The database is closed after each name and reopened by db.open() on the next
					// pass.
					db.close();
				}
			}else {
				// Only arraynameofferid gets a "0" placeholder. The lot, stock, name, conversion
				// and price lists skip this entry, so their indexes can fall behind
				// arraynameofferid.
				arraynameofferid.add("0");
			}
		}

	}



	public void load() {

		if (Connectivity.isConnected(BillScreen.this)) {

			callPostBillUsingVolley();
		} else {
			// The preloader is stopped and the sale screen finished only on this offline path. The
			// online path leaves that to the response callbacks.
			preloaderStop();
			SaleScreen.fa.finish();
			Toast.makeText(BillScreen.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
		}
	}

	// Method to post Bill split data usg volley

	private void callPostBillUsingVolley() {

		try {
			URLEncoder.encode(data, "utf-8");

		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String url = WebConfig.SYNC_POST;

		JSONObject jsonObj = null;
		try {
			// If data is not valid JSON, jsonObj stays null and the request is still queued.
			jsonObj = new JSONObject(data);
		} catch (JSONException e) {

			CommonMethods.prtMsg("error  >>>>>>> " + e);
			e.printStackTrace();
		}
		CommonMethods.prtMsg("sending dataaa " + data);
		CommonMethods.prtMsg("sending dataaa jsonobj " + jsonObj);

		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
				url, jsonObj,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						// The sale screen is finished on every server response, success or error,
						// before the body is examined.
						SaleScreen.fa.finish();

						CommonMethods.prtMsg("responseeeeeeee " + response);
						CommonMail.dataSend("billsplit_response", response.toString(), logout_emp_code, "bill_split_response");
						ResponseSyscDto sync_response = new ResponseSyscDto();
						Gson g = new Gson();
						if (response.toString() != null && response.toString().length() > 0) {
							sync_response = g.fromJson(response.toString()
									.toString().trim(), ResponseSyscDto.class);

							if (sync_response.getStatus() != null) {
								CommonMethods
										.prtMsg("sync bill data::::::success:::::::::");
								Toast.makeText(getApplicationContext(),
										"Successfully send!!!!", Toast.LENGTH_LONG)
										.show();
								Bundle extras = getIntent().getExtras();
								if (extras != null) {
									String datassp = extras
											.getString("button");
									if (datassp
											.equalsIgnoreCase("printsplit")) {
										Bundle b = new Bundle();
										b.putString("bill",
												"cancel_from_bill_split");
									} else if (datassp
											.equalsIgnoreCase("printsplitupper")) {
										if (!BillingConstant.checkList) {

											Bundle b = new Bundle();
										}
									}

								}

							} else {
								CommonMethods
										.prtMsg("sync data::::noty:success:::::::::");
							}

							// The local database is changed only when the status contains
							// "Success", and the match is case-sensitive. A non-null status of any
							// other text still shows the success toast above but changes nothing.
							if (sync_response.getStatus() != null && sync_response.getStatus().contains("Success")) {

								if (sync_response.getTempShop() != null	&& sync_response.getTempShop().size() > 0) {
									// Each entry maps a locally used shop id (key) to the id the
									// server assigned (value). Both tables are rewritten so bills
									// and the shop record keep pointing at the same shop.
									Iterator it = sync_response.getTempShop().entrySet().iterator();
									while (it.hasNext()) {
										Map.Entry m = (Map.Entry) it.next();
										CommonMethods.prtMsg("The returning shop ids :::::" + m.getKey() + " " + m.getValue());
										// sqlEscapeString wraps each id in quotes, so the ids are
										// compared as string literals in the WHERE clauses.
										String newId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getValue()));
										String oldId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getKey()));
										String qry = "UPDATE shop_details SET shop_id=" + newId + " WHERE shop_id=" + oldId;
										String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID=" + newId + " WHERE RETAILER_ID=" + oldId;
										CommonManager com1 = new CommonManager(getApplicationContext());
										com1.updateShopID(qry);
										updateRetailerID(qry1);
										ShopData shop = new ShopData(getApplicationContext());
										// The shop cache is cleared after every remapped id. The
										// else branch clears it when no ids come back, so it is
										// always cleared after a "Success" response.
										shop.clearData();
									}
								} else {
									CommonMethods.prtMsg("tempshop s not get");
									ShopData shop = new ShopData(getApplicationContext());
									shop.clearData();
								}

								if (sync_response.getBillStatusMap() != null && sync_response.getBillStatusMap().size() > 0) {
									for (Map.Entry<String,Integer> m : sync_response.getBillStatusMap().entrySet()) {
										String billNumber = m.getKey();
										int billNumberStatus = m.getValue();
										CommonMethods.prtMsg("response billnumber "+billNumber+"    "+billNumberStatus);
										billNumberList.add(billNumber);
										billNumberStatusList.add(billNumberStatus);
									}
								}

								// billNumberList and billNumberStatusList are fields that are
								// appended to and never cleared here. This loop also walks entries
								// from earlier responses on the same screen. The two lists stay
								// aligned by index. Only status 1 removes that bill's local items.
								for (int i = 0; i < billNumberStatusList.size(); i++) {
									if (billNumberStatusList.get(i) == 1 ) {
										String query = "delete from billitems where bill_id =" + DatabaseUtils.sqlEscapeString(String.valueOf(billNumberList.get(i)));
										CommonMethods.prtMsg("delete query 11111:::::::: " + query + "  " + billNumberList.get(i).toString()+billNumberList );
										deletebillDB(query);
									}
								}

							}
						} else {
							CommonMail.dataSend("billsplit_null_response", data, logout_emp_code, "bill_split_null_response");

						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						SaleScreen.fa.finish();
						CommonMethods.prtMsg("responseeeeeeee error " + error);
						CommonMail.dataSend("billsplit_Error", data, logout_emp_code, "bill_split_error" + error);


					}
				});
		// A 0 ms timeout leaves the connection waiting without limit, and -1 retries means Volley
		// gives up after the first failure. The bill POST is sent at most once, so a slow server
		// never gets the same bills twice.
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, -1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		// A new request queue is created for each post.
		RequestQueue queue = Volley.newRequestQueue(this);
		queue.add(jsonObjReq);

		queue.getCache().remove(url);

	}

	// Delete the db of billitms table for bill id
	protected void deletebillDB(String query) {
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().rawQuery(query, null);
			// rawQuery only compiles the DELETE. The statement runs when the cursor is first read,
			// so this getCount() call is what actually deletes the rows. Its value is 0.
			CommonMethods
					.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::"
							+ c.getCount());

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (c != null) {
			c.close();
		}
		if (db != null) {
			db.close();
		}
	}

}
