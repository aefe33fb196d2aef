package com.velvirex.billing;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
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
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the bill JSON in data to WebConfig.SYNC_POST. On a "Success" reply it swaps temporary shop
 * ids for the server ids and deletes the local bill items the server accepted. Each group of array
 * lists is filled in step, so one index across them describes one item.
 */
public class BillScreen_roi extends Add{
String shop_name;
KeralaBillingdb db;
TextView name;
String data,lot_item_id,unit_sellingprice,stock_item_id,itemconvvalue,hsncode;
List<String>arrayname=new ArrayList<String>();
List<String>arrayofname=new ArrayList<String>();
List<String>arraynameid=new ArrayList<String>();
List<String>arrayitemname=new ArrayList<String>();
List<String>arraystockitemid=new ArrayList<String>();
List<String>arrayitemlot=new ArrayList<String>();
List<String>arrayHsnList=new ArrayList<String>();
List<String>arrayconv_value=new ArrayList<String>();
List<String>arrayconv_valueoffer=new ArrayList<String>();
List<String>arrayofferlot=new ArrayList<String>();
List<String>arrayofferstock=new ArrayList<String>();
List<String>arrayofferHsnList=new ArrayList<String>();
List<String>arraynameofferid=new ArrayList<String>();
List<String>arrayofferitemname=new ArrayList<String>();
List<String>arrayitemsellingprice=new ArrayList<String>();
List<String>arraypriceoffer=new ArrayList<String>();
ArrayList<String> billNumberList=new ArrayList<String>();
ArrayList<Integer> billNumberStatusList=new ArrayList<>();
String  itemid,itemname,offerlotid,offeritem,offerprice,offeritemid,itemconvvalueoffer,offerlotstock;
List<String>mOfferConversionList=new ArrayList<String>();
String mOfferConversionValue,logout_emp_code;
Runnable run;
Handler handler=new Handler();
/**
 * Runs the given query and copies the shop row into a ShopDetailsDto. If several rows match, the
 * last one wins. The shop_name field is updated as a side effect.
 */
public ShopDetailsDto collectData(String q)
{
	ShopDetailsDto s=new ShopDetailsDto();
	try
	{
		KeralaDatabaseHelper db=new KeralaDatabaseHelper(this);
		SQLiteDatabase sdb=db.open().getDatabaseObj();
		Cursor c=sdb.rawQuery(q, null);
		int shop_nameIndex=c.getColumnIndex("shop_name");
		int owner_nameIndex=c.getColumnIndex("owner_name");
		int shop_addressIndex=c.getColumnIndex("shop_address");
		int photo_stringIndex=c.getColumnIndex("photo_string");
		int shop_latiIndex=c.getColumnIndex("shop_lati");
		int shop_longiIndex=c.getColumnIndex("shop_longi");
		int timeIndex=c.getColumnIndex("time");
		int countryIndex=c.getColumnIndex("country");
		int stateIndex=c.getColumnIndex("state");
		int cityIndex=c.getColumnIndex("city");
		int routeNameIndex=c.getColumnIndex("route_name");
		int contactNumIndex=c.getColumnIndex("contact_num");
		int pincodeIndex=c.getColumnIndex("pincode");
		int tinIndex=c.getColumnIndex("tinno");
		int descriptionIndex=c.getColumnIndex("shop_desc");
		int routeId_str_index=c.getColumnIndex("route_id");
		int chain_str_index=c.getColumnIndex("chain");
		int shop_id_str_index=c.getColumnIndex("shop_id");
		int area_id_str_index = c.getColumnIndex("area_Id");
		int area_name_str_index = c.getColumnIndex("area_Name");
		int logout_emp_id_index= c.getColumnIndex("logout_emp_id");
		int logout_emp_code_index= c.getColumnIndex("logout_emp_code");
		int shop_category_index= c.getColumnIndex("category");
		int mail_id_index= c.getColumnIndex("mailid");
		CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss" + shop_id_str_index);
		
		CommonMethods.prtMsg("count in shop bill is:::::::::::::"+c.getCount());
		while(c.moveToNext())
		{
			s.setShop_name(c.getString(shop_nameIndex));
			shop_name=c.getString(shop_nameIndex);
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
			
			// A null or empty tin number is stored as "0".
			if(c.getString(tinIndex)!=null&&!c.getString(tinIndex).isEmpty()&&c.getString(tinIndex).length()>=1)
			s.setTinno(c.getString(tinIndex));
			else
			s.setTinno("0");
			
			s.setShopId(c.getString(shop_id_str_index));
			CommonMethods.prtMsg("shop name id:::::::::::"+c.getString(shop_id_str_index));
			
			// parseInt throws on a null or non-numeric area id or employee id. The catch below
			// then returns the dto filled only up to that column.
			s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
			s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
			s.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));
			s.setShopCategory(c.getString(shop_category_index));
			s.setMailId(c.getString(mail_id_index));
			
		}
		
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
	return s;
}
	
	/**
	 * Looks up each name in arrayname in ECPLStockdetails and appends the first matching row's
	 * values to the item lists. A name with no stock row adds nothing, so later entries no longer
	 * line up with arrayname by index.
	 */
	private void getItemid() 
	{
		CommonMethods.prtMsg("getItemIdddddddddd");
		Set<String> hashName = new HashSet<String>();
		CommonMethods.prtMsg("Array size is ::::::" +arrayname.size());
		arraynameid.clear();
	for(int i=0;i<arrayname.size();i++)
	{
		
		CommonMethods.prtMsg("aray name :::"+i+":::"+arrayname.get(i).toString());
		int setcount=0;
		String name=arrayname.get(i).toString();
		CommonMethods.prtMsg("mnnamem::::"+name);
		
		String  qry3;
		qry3="SELECT * FROM ECPLStockdetails WHERE available_item = ?";
		CommonMethods.prtMsg("qry::::"+qry3);
		
		try	{
			
			SQLiteDatabase billingobj = db.open().getDatabaseObj();
			// The name is trimmed and bound as a parameter, so stray spaces do not stop the match.
			Cursor c = billingobj.rawQuery(qry3, new String[] { name.trim() });
			
			int col_index = c.getColumnIndex("item_id");
			int col_stock_id = c.getColumnIndex("stock_id");
			int col_lot_id = c.getColumnIndex("lotno");
			int col_unit_price = c.getColumnIndex("stock_price");
			int col_item_name = c.getColumnIndex("stock_item");
			int col_conv_value=c.getColumnIndex("conversion");
			int col_hsn_value = c.getColumnIndex("item_hsn");
			int count1 = c.getCount();
			CommonMethods.prtMsg("The database count is ::::::::" +count1);
			if (c.getCount() > 0) 
			{

				while (c.moveToNext()) {
	
					// only the first matching stock row is used
					if (setcount==0) {
						itemname = c.getString(col_item_name);
						itemid = c.getString(col_index);
						stock_item_id = c.getString(col_stock_id);
						lot_item_id = c.getString(col_lot_id);
						unit_sellingprice = c.getString(col_unit_price);
						itemconvvalue=c.getString(col_conv_value);
						hsncode=c.getString(col_hsn_value);
						CommonMethods.prtMsg("lot_item_id:::::::::::::::"+lot_item_id);
						CommonMethods.prtMsg("itemid:::::::::::::::"+itemid);
						CommonMethods.prtMsg("unit_sellingprice:::::::::::::::"+unit_sellingprice);
						CommonMethods.prtMsg("stock_item_id:::::::"+stock_item_id);
						CommonMethods.prtMsg("stock_item_id:::::::"+stock_item_id);
						arraynameid.add(itemid);
						arrayitemname.add(itemname);
						arrayitemsellingprice.add(unit_sellingprice);
						arraystockitemid.add(stock_item_id);
						arrayitemlot.add(lot_item_id);
						arrayconv_value.add(itemconvvalue);
						arrayHsnList.add(hsncode);
						CommonMethods.prtMsg("arrayconv_value::itemconvvalue:::"+itemconvvalue);
						CommonMethods.prtMsg("arrayconv_value::itemconvvaluelist:::"+arrayconv_value);
					} else 
					{
						CommonMethods.prtMsg("I am in else condition for getting item id ::::::");
					}
					setcount++;
					
				}
			}
			
		} catch (SQLException e) 
		{
			CommonMethods.prtMsg("Json exception is ::::"+e.toString());
		
		}
	
		}
	}
	
	/**
	 * For each offer name, every matching stock row is appended to the offer lists. Unlike
	 * getItemid, a name matching two rows adds two entries.
	 */
	private void getofferItemid()
	{
	
		Set<String> hashName = new HashSet<String>();
		CommonMethods.prtMsg("arrayofname is ::::::" +arrayofname.size());
	for(int i=0;i<arrayofname.size();i++)
	{
		
		CommonMethods.prtMsg("arrayofname:"+i+":::"+arrayofname.get(i).toString());
		String name=arrayofname.get(i).toString();
		CommonMethods.prtMsg("mnnamem::::"+name);
		
		String  qry3;
		// "0" marks an item with no offer. Only arraynameofferid gets a "0" entry, so it can be
		// longer than the other offer lists.
		if(!name.equalsIgnoreCase("0"))
		{
		
		qry3="SELECT * FROM ECPLStockdetails WHERE available_item = ?";
		CommonMethods.prtMsg("qry::::"+qry3);
		
		try	
		{
			
			SQLiteDatabase billingobj = db.open().getDatabaseObj();
			Cursor c = billingobj.rawQuery(qry3, new String[] { name.trim() });
			
			int col_index = c.getColumnIndex("item_id");
			int offer_stock_id = c.getColumnIndex("stock_id");
			int offer_lot_id = c.getColumnIndex("lotno");
			int offer_item_name = c.getColumnIndex("stock_item");
			int col_conv_value=c.getColumnIndex("conversion");
			int offer_price=c.getColumnIndex("stock_price");
			int conversion=c.getColumnIndex("conversion");
			int col_hsn_value = c.getColumnIndex("item_hsn");
			int count = c.getCount();
			CommonMethods.prtMsg("The database count is ::offer:::::" +count);
			
				
				while (c.moveToNext()) {
					
						offeritem = c.getString(offer_item_name);
						offeritemid = c.getString(col_index);
						offerlotid=c.getString(offer_lot_id);
						offerlotstock=c.getString(offer_stock_id);
						itemconvvalueoffer=c.getString(col_conv_value);
						offerprice=c.getString(offer_price);
						// This reads the same conversion column as itemconvvalueoffer. It is kept
						// in its own list, mOfferConversionList.
						mOfferConversionValue = c.getString(conversion);
						hsncode=c.getString(col_hsn_value);
						CommonMethods.prtMsg("itemid::::::offer::::::::"+mOfferConversionValue+"offerprice::"+offerprice);
						CommonMethods.prtMsg("itemid::::::offer::::::::"+offeritemid);
						CommonMethods.prtMsg("offerlotid:::::offer::::::::"+offerlotid);
						CommonMethods.prtMsg("offerlotstock::offer::::::::"+offerlotstock);
						arraynameofferid.add(offeritemid);
						arrayofferlot.add(offerlotid);
						arrayofferstock.add(offerlotstock);
						arrayofferitemname.add(offeritem);
						arrayconv_valueoffer.add(itemconvvalueoffer);
						arraypriceoffer.add(offerprice);
						mOfferConversionList.add(mOfferConversionValue);
						arrayofferHsnList.add(hsncode);
						
					
				}
		}
		 catch (SQLException e) 
		{
		CommonMethods.prtMsg("Json exception is ::::"+e.toString());
		}
	
		}
		else
		{
			
			arraynameofferid.add("0");

		}
	
		}
	}
	
	
	public void load()
	{
	  // The sale screen is closed through its static reference before the bill is sent, whether or
	  // not the device is online.
	  SaleScreen_roi.fa.finish();
	  if(Connectivity.isConnected(this))
	  {
		  callPostBillUsingVolley();
	  } 
	  else {
		  // When offline, the loader stays up for 5 seconds and the user then returns to
		  // MenuScreen. The bill is not posted.
		  handler.postDelayed(run=new Runnable() {
			
			@Override
			public void run() {
				preloaderStop();
				Intent i=new Intent(BillScreen_roi.this,MenuScreen.class);
				startActivity(i);
				finish();
				
			}
		}, 5000);
		  
		  Toast.makeText(this, "Please check your network connection", Toast.LENGTH_SHORT).show();
	  }
	}	
	
	
	private void callPostBillUsingVolley() 
	{
		// Declare URL
		String bill_data=data;
		String URL = WebConfig.SYNC_POST;
		JSONObject jsonObj = null;
		try {
			// If data is not valid JSON, jsonObj stays null and is passed to the request as it is.
			jsonObj = new JSONObject(data);
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
		
		
		// Making json object request
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,URL, jsonObj,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						CommonMethods.prtMsg("responseeeeeeee" + " " + response);

						ResponseSyscDto sync_response = new ResponseSyscDto();
						Gson g = new Gson();

						if (response.toString() != null
								&& response.toString().length() > 0) {
							
							sync_response = g.fromJson(response.toString().trim(), ResponseSyscDto.class);
							if (sync_response.getStatus()!=null) 
							{
								CommonMethods.prtMsg("sync bill data::::::success:::::::::");
								Toast.makeText(getApplicationContext(), "Successfully send!!!!", Toast.LENGTH_LONG).show();
								Toast.makeText(getApplicationContext(), "Successfully send!!!!", Toast.LENGTH_LONG).show();
								Bundle extras = getIntent().getExtras();
								if (extras != null)
								{
									String datassp = extras.getString("button");
									if(datassp.equalsIgnoreCase("printsplit"))
									{
									Bundle b=new Bundle();
									b.putString("bill", "cancel_from_bill_split");
									Intent i=new Intent(BillScreen_roi.this,SplitList.class);
									i.putExtras(b);
									startActivity(i);
									finish();
									}	
									else if(datassp.equalsIgnoreCase("printsplitupper"))
									{
										// When BillingConstant.checkList is set, the screen just
										// closes instead of reopening SplitList.
										if(BillingConstant.checkList==true)
										{
											finish();
										}	
										else
										{
											Bundle b=new Bundle();
										b.putString("bill", "cancel_from_bill");
										Intent i=new Intent(BillScreen_roi.this,SplitList.class);
										i.putExtras(b);
										startActivity(i);
										finish();	
										}
									
									}
									else
									{
									// For any other button value the loader stays up 5 seconds
									// before this screen closes.
									handler.postDelayed(run=new Runnable() {
										
										@Override
										public void run() {
											preloaderStop();
											finish();
										}
									}, 5000);
									}
								}
							}
							else
							{
								CommonMethods.prtMsg("sync data::::noty:success:::::::::");
							}
							

							// Only a status containing "Success" leads to id remapping and bill
							// deletion. A non-null status without it still gets the toast and
							// navigation above.
							if (sync_response.getStatus() == null || !sync_response.getStatus().contains("Success")) 
							{
								
							} 
							else 
							{
								if (sync_response.getTempShop()!=null&&sync_response.getTempShop().size()>0) 
								{
									
									// Each key is a temporary shop id and its value the server's
									// id. Both tables are rewritten with the same pair, so local
									// bills keep pointing at their shop.
									for (Map.Entry m :sync_response.getTempShop().entrySet())
									{ 
										CommonMethods.prtMsg("The returning shop ids :::::"+m.getKey()+" "+m.getValue());
										// sqlEscapeString quotes each id, so it enters the
										// concatenated UPDATE as a single SQL string literal.
										String newShopId=DatabaseUtils.sqlEscapeString(String.valueOf(m.getValue()));
										String oldShopId=DatabaseUtils.sqlEscapeString(String.valueOf(m.getKey()));
										String qry= "UPDATE shop_details SET shop_id="+newShopId+" WHERE shop_id="+oldShopId;
										String qry1="UPDATE EcplBillingDealer SET RETAILER_ID="+newShopId+" WHERE RETAILER_ID="+oldShopId;

										CommonManager commonManager=new CommonManager(getApplicationContext());
										commonManager.updateShopID(qry);

										updateRetailerID(qry1);
										// The ShopData cache is cleared once per remapped shop,
										// and also when no temp shops come back.
										ShopData loadclear = new ShopData(getApplicationContext());
										loadclear.clearData();
									}
								}
								else
								{
									CommonMethods.prtMsg("tempshop s not get");
									ShopData loadclear = new ShopData(getApplicationContext());
										loadclear.clearData();
								   }

								if(sync_response.getBillStatusMap()!=null&&sync_response.getBillStatusMap().size()>0)
								{
									for (Map.Entry<String,Integer> m :sync_response.getBillStatusMap().entrySet())
									{ 
										String billNumber=m.getKey();int billNumberStatus=m.getValue();
										CommonMethods.prtMsg("response billnumber "+billNumber +"    "+billNumberStatus);
										billNumberList.add(billNumber);
										billNumberStatusList.add(billNumberStatus);
									}

								}
								// billNumberList and billNumberStatusList are filled together, so
								// index i pairs a bill number with its status. Only status 1
								// deletes that bill's local items.
								for(int i=0;i<billNumberStatusList.size();i++)
								{
									
									if(billNumberStatusList.get(i)==1)
									{
										String quer="";

										// The bill id is quoted by sqlEscapeString before it goes
										// into the DELETE.
										quer="delete from billitems where bill_id ="+DatabaseUtils.sqlEscapeString(billNumberList.get(i).toString());

										
										CommonMethods.prtMsg("delete query 11111:::::::: "+quer+"  "+billNumberList.get(i).toString()+ billNumberList);
										deletebillDBResponse(quer);	

									}

								}
							}

							
						}
						else
						{
					// An empty reply is reported by mail along with the bill data that was sent.
					CommonMail.dataSend("billscreensale_null_response",data,logout_emp_code,"billsale_null_response");	

						}
						

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					
						CommonMail.dataSend("billsale_Error",data,logout_emp_code,"bill_sale_error"+error);	
						CommonMethods.prtMsg("responseeeeeeee error" + " "+ error);
					}
				});
		// A timeout of 0 and a retry count of -1 make Volley send the bill post once and never
		// resend it after a failure or timeout.
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0,
				-1,
				1.0f));
		RequestQueue queue = Volley.newRequestQueue(this);
		queue.add(jsonObjReq);
		
		queue.getCache().remove(URL);
	}
	/**
	 * Runs a delete through rawQuery. Any exception is printed and not rethrown, so the caller
	 * carries on regardless.
	 */
	protected void deletebillDBResponse(String quer) {
		
		try
		{
			SQLiteDatabase billingobj = db.open().getDatabaseObj();
			// getCount() makes the cursor run the statement
			Cursor C = billingobj.rawQuery(quer, null);
			CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::"+ C.getCount());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}

}
