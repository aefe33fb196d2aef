package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SaleScreen extends Add {
	String data,itemid,item_name,tax_percent,tax_type,a_id,a_name,r_id,taxitemname,taxtype,taxpercent;
	KeralaBillingdb db;
	InstantAutoComplete mShopNameEdit, mRouteEdit;
	List itemqty;
	List price;
	List offeritems;
	List offeritemsforOffer;
	ArrayList mTaxid = new ArrayList(); // vat and other tax
	ArrayList mTaxValue = new ArrayList(); // vat and other tax values
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprice = new ArrayList<String>();
	List<String> arrayitemname = new ArrayList<String>();
	List<String> arrayofferitemname = new ArrayList<String>();
	List<String> arraytax = new ArrayList<String>();
	List<String> arraytaxtype = new ArrayList<String>();
	List<String> arraytaxitemname = new ArrayList<String>();
	List<String> arrayareaid = new ArrayList<String>();
	List<String> arrayareaname = new ArrayList<String>();
	AlertDialog alertDialog;
	double pin;
	double creditlimit;
	AnimationDrawable circleAnimation;
	ImageView ime_perloader;
	
	/**
	 * The data argument is ignored. Both fields point at arrayofferitemname, so the sort reorders
	 * that one shared list.
	 */
	public void setitemname(List<String> data) {
		CommonMethods.prtMsg("Calling setitemname::::::::::::::");
		offeritems = arrayofferitemname;
		offeritemsforOffer = arrayofferitemname; //Offer items
		Collections.sort(offeritemsforOffer);
		CommonMethods.prtMsg("Entered Setting data::::" + data);
	}

	/**
	 * The data argument is ignored. Nulls are removed from arrayqty itself, because itemqty is the
	 * same list.
	 */
	public void setqty(List<String> data) {
		itemqty = arrayqty;
		itemqty.removeAll(Collections.singleton(null));
		CommonMethods.prtMsg("array acv_qty data :::::" + itemqty);
	}

	String[] acv_item_id, acv_area;
	String[] areaid;

	/**
	 * Copies into a new array, so later changes to the list are not seen through acv_item_id.
	 */
	public void setitemid(List<String> data) {
		acv_item_id = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_item_id data :::::"+ Arrays.toString(acv_item_id));
	}

	/**
	 * mTaxid becomes the same list object as arraytax, so clearing or adding to either changes
	 * both. The data argument is ignored.
	 */
	public void settax(List<String> data) {
		mTaxid = (ArrayList) arraytax;
		CommonMethods.prtMsg("array mTaxid data :::::" + mTaxid);
	}

	public void setprice(List<String> data) {
		price = arrayprice;
		CommonMethods.prtMsg("array itemprice arrayitemname :::::"+ arrayitemname);
		CommonMethods.prtMsg("array itemprice data :::::" + price);
	}

	/**
	 * mTaxValue becomes the same list object as arraytaxtype. The data argument is ignored.
	 */
	public void settaxtype(List<String> data) {
		mTaxValue = (ArrayList) arraytaxtype;
		CommonMethods.prtMsg("array 		mTaxValue data :::::" + mTaxValue);

	}
	
	/**
	 * Reads every row of the tax table. Each row appends one entry to each of arraytaxitemname,
	 * arraytaxtype and arraytax, so the three stay index-aligned. mTaxid and mTaxValue are not
	 * cleared here and keep growing across calls unless settax or settaxtype made them aliases of
	 * the cleared lists.
	 */
	private void valuesfortax() {
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().query("tax",
					null, null, null, null, null, null);
			int item_name_index = c.getColumnIndex("item_name");
			int tax_type = c.getColumnIndex("tax_type");
			int tax_percent = c.getColumnIndex("tax_percent");

			int count = c.getCount();
			arraytaxitemname.clear();
			arraytaxtype.clear();
			arraytax.clear();
			CommonMethods.prtMsg("The database count is ::::in  stocklist:::"+ count);
			while (c.moveToNext()) {
				CommonMethods.prtMsg("itemid::::::::::::::" + itemid);
				taxitemname = c.getString(item_name_index);
				taxtype = c.getString(tax_type);
				taxpercent = c.getString(tax_percent);
			
				arraytaxitemname.add(taxitemname);
		
				// Tax type and value
				if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) {
					mTaxid.add("vat" + taxitemname);
					mTaxValue.add(Integer.valueOf(tax_percent));

					arraytaxtype.add("vat");
					arraytax.add(taxpercent);

					CommonMethods.prtMsg("vat::::::::::" + mTaxid);
					CommonMethods.prtMsg("percent:::::::::" + mTaxValue);
				} else {
					mTaxid.add("other" + item_name);
					mTaxValue.add(Integer.valueOf(tax_percent));

					arraytaxtype.add("other");
					arraytax.add(taxpercent);

					CommonMethods.prtMsg("taxxxxxxxxxx:::::::::::::::"
							+ tax_percent);
					CommonMethods.prtMsg("vat::other::::::::" + mTaxid);
					CommonMethods.prtMsg("percent::::in other:::::" + mTaxValue);

				}
			}
			
				CommonMethods.prtMsg("r_id :::::::"+r_id);

		} catch (SQLException e) {

			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());

		} finally {
			if (c != null)
				c.close();
			// Closes the shared db field; the next valuesfortax or updatecredit call reopens it
			// through db.open().
			if (db != null)
				db.close();
		}

	}
	
	
	
	/**
	 * Uses a local db that hides the field. The area arrays are copied only after a full read, so
	 * a failed query leaves acv_area and areaid holding the previous values.
	 */
	private void valuesforarea() {

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {

							c = db.open()
									.getDatabaseObj()
									.query("Ecplarealist",
											null, null, null, null, null, null);
							int id_index = c.getColumnIndex("area_Id");
							int name_index = c.getColumnIndex("area_Name");
						
							int count = c.getCount();
							arrayareaid.clear();
							arrayareaname.clear();
						
							CommonMethods
									.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::"
											+ count);
							while (c.moveToNext()) {

								a_id = c.getString(id_index);
								a_name = c.getString(name_index);
								arrayareaname.add(a_name);
								arrayareaid.add(a_id);

								CommonMethods.prtMsg("database array::::"+ arrayareaname);
								CommonMethods.prtMsg("database arrayareaid::::"+ arrayareaid);
								
							}

							setsareaname(arrayareaname);
							setareaid(arrayareaid);
				
		} catch (SQLException e) {

			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());

		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}

	}

	public void setareaid(List<String> data) {
		areaid = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array routeid data :::::"
				+ Arrays.toString(areaid));
	}

	public void setsareaname(List<String> data) {
		acv_area = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_area:::::"
				+ Arrays.toString(acv_area));
	
		CommonMethods.prtMsg("Entered Setting data::::" + data);
	}

	/**
	 * With several rows, the last area_Id wins, both for the return value and for
	 * BillingConstant.area_id. Returns null when there are no rows or the query fails.
	 */
	public String queryAreaId(String qry) {
		CommonMethods.prtMsg("area area_Id qry is ::::" + qry);
		String id = null;
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {

			c = d.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The area_Id count is ::::" + c.getCount());
			int id_index = c.getColumnIndex("area_Id");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					
					id = c.getString(id_index);
					CommonMethods.prtMsg("area_Id iks :::::::::::::"
							+ c.getString(id_index));
					BillingConstant.area_id = id;// get area id
					CommonMethods.prtMsg("BillingConstant.area_id "
							+ BillingConstant.area_id);
				}
			}

		} catch (SQLException e) {
			// query failure leaves id as it is
		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return id;

	}

	/**
	 * A null or non-numeric route_id ends the read at that row; the routes read before it are
	 * still returned, sorted.
	 */
	public List<RouteDto> queryrouteDB(String qry) {
		CommonMethods.prtMsg("The queryrouteDB  ::::::::" + qry);
		List<RouteDto> li = new ArrayList<RouteDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The RouteDto count is ::::::::" + c.getCount());
			int id_index = c.getColumnIndex("route_id");
			int name_index = c.getColumnIndex("route_name");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					RouteDto s = new RouteDto();
					s.setRoute_id(Integer.parseInt(c.getString(id_index).toString()));
					s.setRoute_name(c.getString(name_index).toString());
					CommonMethods.prtMsg("The setRoute_id is ::::::::"+ Integer.parseInt(c.getString(id_index).toString()));
					CommonMethods.prtMsg("The setRoute_name is ::::::::"+ c.getString(name_index).toString());
					li.add(s);
				}
			}
		} catch (Exception e) {
			// return the routes read so far
		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		CommonMethods.prtMsg("The return RouteDto list is ::::::::" + li.size());
		Collections.sort(li, RouteDto.stockNameCompare);
		return li;
	}

	/**
	 * With several rows, the last route_id wins. A non-numeric id throws NumberFormatException,
	 * which is not caught here.
	 */
	public String queryRouteId(String qry) {
		CommonMethods.prtMsg("route_id qry is ::::" + qry);
		String id = null;
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {

			c = d.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The route_id count is ::::" + c.getCount());
			int id_index = c.getColumnIndex("route_id");

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					id = c.getString(id_index);
					BillingConstant.getRouteId = Integer.parseInt(id);// get route id
					CommonMethods.prtMsg("route_id iks :::::::::::::"
							+ c.getString(id_index));
				}
			}
		} catch (SQLException e) {
			// query failure leaves id as it is
		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return id;
	}

	/**
	 * Runs the caller's SQL as given; the result needs retailer_name, retailer_addr, retailer_id,
	 * outstandingamt, pincode, contactno, creditlimit and tinno columns. Any exception ends the
	 * read and returns the retailers read so far, sorted by RetailerDto.stockNameCompare.
	 */
	public List<RetailerDto> queryretailerDB(String qry) {
		CommonMethods.prtMsg("The queryretailerDB  ::::::::" + qry);
		List<RetailerDto> li = new ArrayList<RetailerDto>();
		li.clear();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The RetailerDto count is ::::::::"
					+ c.getCount());
			int name_index = c.getColumnIndex("retailer_name");
			int addr_index = c.getColumnIndex("retailer_addr");
			int id_index = c.getColumnIndex("retailer_id");
			int o_amt = c.getColumnIndex("outstandingamt");
			int pin =  c.getColumnIndex("pincode");
			int contactno =  c.getColumnIndex("contactno");
			int creditlimit = c.getColumnIndex("creditlimit");
			int tin_index = c.getColumnIndex("tinno");
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					
					RetailerDto s = new RetailerDto();
					
					new ShopDetailsDto();
					
					s.setRetailerId(c.getString(id_index).toString());
					s.setRetailerName(c.getString(name_index).toString());
					s.setRetailerAddress(c.getString(addr_index).toString());
					
					// A null outstandingamt is stored as 0 rather than parsed.
					if(c.getString(o_amt)!=null)
					{
						s.setRetailerOutStandingAmount(Double.parseDouble(c.getString(o_amt)));
					}
					
					else{
						
						s.setRetailerOutStandingAmount(0d);
					}
					
					s.setRetailerContactNumber((c.getString(contactno)).toString());
					s.setRetailerPincode(c.getString(pin).toString());
					
					// A null tinno is stored as the string "0".
					if(c.getString(tin_index)!=null)
					{
						s.setTinno(c.getString(tin_index).toString());
					}
					else
					{
						s.setTinno("0");
					}
					if(c.getString(creditlimit)!=null)
					{
					
						s.setRetailerCreditLimit(Double.parseDouble(c.getString(creditlimit)));
						
					
						s.setRetailerCreditLimit(0d);
						
					}
				
					CommonMethods.prtMsg("The name_index is ::::::::"+ c.getString(name_index).toString());
					
					CommonMethods.prtMsg("The id_index is ::::::::"+ c.getString(id_index).toString());
					
					CommonMethods.prtMsg("The addr_index is ::::::::"+ c.getString(addr_index).toString());
					
					CommonMethods.prtMsg("The o_amt is ::::::::" + Double.parseDouble(c.getString(o_amt)));
					
					CommonMethods.prtMsg("The con no is ::::::::" + c.getString(contactno).toString().toString());
					
					CommonMethods.prtMsg("The pin_index is ::::::::" + c.getString(pin).toString());
					
					CommonMethods.prtMsg("The setRetailerCreditLimit is ::::::::" + Double.parseDouble(c.getString(creditlimit))+"    "+c.getString(tin_index).toString());
					
					li.add(s);
				}
				
			}
			else
			{
				CommonMethods.prtMsg("The RetailerDto count is ::::::: in else:" + c.getCount());
				// With no rows, the shop field is disabled and a non-cancelable dialog appears, so
				// only Ok dismisses it, and Ok also clears the route field.
				mShopNameEdit.setEnabled(false);
			
				final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							this
						);
					
					alertDialogBuilder.setTitle("ECPL");
					alertDialogBuilder
						.setMessage("No shop available, Please choose other")
						.setCancelable(false)
						.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								
								
								mRouteEdit.setText("");
							    dialog.cancel();
								
							}
						});
				 AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.show();
				
			}
			
		} catch (Exception e) {
			// return the retailers read so far
		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}

		CommonMethods.prtMsg("Alex temp shop is :::::::::"+BillingConstant.tempshop);
		CommonMethods.prtMsg("The return list is ::::::::" + li.size());
		Collections.sort(li, RetailerDto.stockNameCompare);
		return li;
	}
	
	/**
	 * The view is made visible before the start is posted, so the animation starts on a later pass
	 * of the UI thread. circleAnimation must already be set.
	 */
	public void preloaderStart() {
		
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}

	public void preloaderStop() {
		
		circleAnimation.stop();

		ime_perloader.setVisibility(View.GONE);
	}
	
	class startpreLoader implements Runnable {
		@Override
		public void run() {
			circleAnimation.start();
		}
	}
	
	/**
	 * Unlike preloaderStart, this does not change visibility.
	 */
	public void preloaderStart1() {
		
		ime_perloader.post(new startpreLoader1());
	}

	public void preloaderStop1() {
		
		circleAnimation.stop();

		ime_perloader.setVisibility(View.GONE);
	}

	/**
	 * rawQuery is lazy; getCount forces the statement to run, and the logged number is the
	 * cursor's row count.
	 */
	public void updatecredit(String credit) {
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().rawQuery(credit, null);
		
			CommonMethods.prtMsg("No of updated credit in db :::::"+ c.getCount());
		} catch (SQLException e) {
			// update failure is ignored
		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}

	}

}
