package com.velvirex.billing;

import android.app.AlertDialog;
import android.bluetooth.BluetoothSocket;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ManualBillScreen extends Add
{
	TextView test, qty, totqty;
	Button cancel;
	String agencyName, hfaddress, hfdistri, hfphno,s,datas;
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	
	KeralaBillingdb db;
	ListView frstlist;
	OutputStream mmOutputStream;
	InputStream mmInputStream;
	ImageView ime_perloader;
	AnimationDrawable circleAnimation;
	BluetoothSocket mmSocket;
	volatile boolean stopWorker;
	public static BluetoothChatService mChatService = null;
	String privious_credit, shop_name;
	SharedPreferences pref;
	String itemid, retailer_credit, version_no, mEmpCode;
	String logout_emp_code;


	String logout_emp_id;
	
	/**
	 * Fills the list and the total quantity from static BillingConstant lists chosen by the button
	 * extra. "print" uses sales, "printsplit" uses splitlist2, and any other value uses the four
	 * parallel lists.
	 */
	private void jsonForm()
	{
		// Set before the extras are read, so it is "sale" even when no extras arrive and nothing
		// is listed.
		BillingConstant.billscreen = "sale";
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			String datas = extras.getString("button");
			// The button extra must be present when extras exist; a missing one throws on
			// equalsIgnoreCase.
			if (datas.equalsIgnoreCase("print"))
			{
				CommonMethods.prtMsg("json size:::" + BillingConstant.sales.size());
				frstlist.setAdapter(new FinalPrintAdapter(this, BillingConstant.sales));
				double qty = 0;
				// Every branch adds the offer quantities to the listed ones. For example, items of
				// 2 and 3.5 with one offer of 1 show "6.50". A non-numeric quantity throws
				// NumberFormatException here.
				for (int i = 0; i < BillingConstant.sales.size(); i++)
				{
					qty += Double.valueOf(BillingConstant.sales.get(i).getQuantity());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				}

				for (int i = 0; i < BillingConstant.offerlist.size(); i++)
				{
					qty += Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
				}
				totqty.setText(String.valueOf(String.format("%.2f", qty)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}
			else
			{
				if (datas.equalsIgnoreCase("printsplit"))
				{
					frstlist.setAdapter(new FinalPrintAdapter(this, BillingConstant.splitlist2));
					double qty = 0;
					for (int i = 0; i < BillingConstant.splitlist2.size(); i++)
					{
						qty += Double.valueOf(BillingConstant.splitlist2.get(i).getQuantity());
						CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
					}

					for (int i = 0; i < BillingConstant.offerlist.size(); i++)
					{
						qty += Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
						CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
					}
					totqty.setText(String.valueOf(String.format("%.2f", qty)));
					CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());
					ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
				}
				else
				{

					frstlist.setAdapter(new FInalPrintAdapterSPlit(this, BillingConstant.snolist, BillingConstant.namelist, BillingConstant.qtylist, BillingConstant.pricelist));
					double qty = 0;
					for (int i = 0; i < BillingConstant.qtylist.size(); i++)
					{
						// qtylist entries pass through String.valueOf, so they may be numbers or
						// strings.
						qty += Double.valueOf(String.valueOf(BillingConstant.qtylist.get(i)));
						CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
					}

					for (int i = 0; i < BillingConstant.offerlist.size(); i++)
					{
						qty += Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
						CommonMethods.prtMsg("toital qty is ::" + qty + "i::" + i);
					}
					totqty.setText(String.valueOf(String.format("%.2f", qty)));
					CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());
					ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
				}
			}

		}

	}
	
	/** Method to update session expires */
	public void updateCredentials()
	{
		CommonMethods.prtMsg("Update credentials called c::::::::::");
		// commit writes synchronously, so the flag is stored before this returns.
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();
	}
	
	public void preloaderStart()
	{
		ime_perloader.setVisibility(View.VISIBLE);
		// Posted to the view's queue, so startpreLoader runs on the UI thread after this call
		// returns.
		ime_perloader.post(new startpreLoader());
	}
	
	public void preloaderStop()
	{
		// circleAnimation must be non-null here; stopping before it is assigned throws.
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}
	
	public void printOutDialog()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);
		alertDialogBuilder
				.setMessage("You Can Take The Printout")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
						Bundle extras = getIntent().getExtras();
						if (extras != null)
						{
							String datassp = extras.getString("button");
							if (datassp.equalsIgnoreCase("printsplit"))
							{
								Bundle b = new Bundle();
								b.putString("bill", "cancel_from_bill_split");
								Intent i = new Intent(ManualBillScreen.this, SplitList.class);
								i.putExtras(b);
								startActivity(i);
								finish();
							}

							/**
							 * printsplitupper: back to MenuScreen when checkList is set,
							 * otherwise back to SplitList
							 */
							else if (datassp.equalsIgnoreCase("printsplitupper"))
							{
								if(BillingConstant.checkList==true){
								Intent i = new Intent(ManualBillScreen.this, MenuScreen.class);
								startActivity(i);
								finish();
								SaleScreen_roi.fa.finish();
							}

								else{
							Bundle b = new Bundle();
							b.putString("bill", "cancel_from_bill");
							Intent i = new Intent(ManualBillScreen.this, SplitList.class);
							i.putExtras(b);
							startActivity(i);
							finish();
							
							}
							}
							else
							{
								Intent i = new Intent(ManualBillScreen.this, MenuScreen.class);
								startActivity(i);
								finish();
								SaleScreen_roi.fa.finish();
							}
						}
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();

	}
	
	public void insertDB(ContentValues values)
	{
		CommonMethods.prtMsg("Prabha the insert values are :::::::" + values);
		try
		{
			// insert returns -1 instead of throwing when the row is rejected, so a rejected row
			// shows up as rowId -1 rather than in the catch.
			int rowId = (int) db.open().getDatabaseObj().insert("billitems", null, values);
			BillingCommonMethods.prtMsg("No of inserted rows in ecpl details ::::::bill items:::" + rowId);
		}
		catch (SQLException e)
		{
			BillingCommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
		}
	}

	
	
	public void updateStock(String qry)
	{
		Cursor c;
		try
		{
			// rawQuery only compiles this UPDATE. The getCount call below is what steps the
			// statement and applies it, so removing that log line would leave the stock unchanged.
			// The service is started even when the update failed.
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("No of updated rows in db :::::" + c.getCount());
		}
		catch (SQLException e)
		{
			
		}
		startService(new Intent(ManualBillScreen.this, StockUpdateService.class));
	}
	
	public void updatecredit(String credit, String args)
	{
		Cursor c;
		try
		{
			// As in updateStock, getCount is what runs this statement. args binds the single
			// placeholder in credit.
			c = db.open().getDatabaseObj().rawQuery(credit, new String[]
			{ args });
			CommonMethods.prtMsg("No of updated credit in db :::::" + c.getCount());
		}
		catch (SQLException e)
		{
			
		}
	}
	
	@Override
	public void onBackPressed()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL");
		alertDialogBuilder.setMessage("Are you sure want to exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				Bundle extras = getIntent().getExtras();
				if (extras != null)
				{
					String datas = extras.getString("button");
					// printsplitupper is not matched here, so it falls to the last branch and
					// reopens SplitList with cancel_from_bill. printOutDialog may instead go to
					// MenuScreen for the same value.
					if (datas.equalsIgnoreCase("print"))
					{
						CommonMethods.prtMsg("print called::::::::::::");
						finish();
					}
					else
					{
						if (datas.equalsIgnoreCase("printsplit"))
						{
							CommonMethods.prtMsg("print printsplit::::::::::::");
							SplitList s = new SplitList();
							CommonMethods.prtMsg("inside test split");
							s.deleteDynamicRowspl();
							Bundle b = new Bundle();
							b.putString("bill", "cancel_from_bill_split");
							Intent i = new Intent(ManualBillScreen.this, SplitList.class);
							i.putExtras(b);
							startActivity(i);
							finish();
						}
						else
						{

							CommonMethods.prtMsg("print else::::::::::::");
							SplitList s = new SplitList();
							CommonMethods.prtMsg("inside test up");
							s.deleteDynamicRowspl();
							Bundle b = new Bundle();
							b.putString("bill", "cancel_from_bill");
							Intent i = new Intent(ManualBillScreen.this, SplitList.class);
							i.putExtras(b);
							startActivity(i);
							finish();
						}
					}
				}
				dialog.cancel();
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.cancel();
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}

	private ArrayList<ReportPojo> getRetaileroutAmt(String retailerName)
	{
		CommonMethods.prtMsg("retailer:::::::::::" +retailerName);
		String query = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = ?";
		CommonMethods.prtMsg("total out amt:::::::::::" +query);
		ReportPojo r = new ReportPojo();
		// SUM over no matching rows yields NULL. qryPrice then fails to parse it, swallows the
		// exception and returns 0, so an unknown dealer gives "0.0".
		r.setPrice(String.valueOf(qryPrice(query,retailerName)));
		bildata.add(r);
		CommonMethods.prtMsg("total out amt:::::::::::"
				+ r.getPrice());
		// bildata is a field and grows with every call. The loop ends on the entry just added, so
		// privious_credit always holds this call's sum.
		for (int i = 0; i < bildata.size(); i++)
		{
			privious_credit = String.valueOf(bildata.get(i).getPrice());
		}
		return bildata;
	}
	
	public double qryPrice(String q,String args)
	{
		double total = 0;
		try
		{
			Cursor c = db.open().getDatabaseObj().rawQuery(q, new String[]
			{ args });
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());

			if (c.getCount() > 0)
			{
				while (c.moveToNext())
				{
					CommonMethods.prtMsg("price::::::::::::::" + c.getString(0));
					// Only the last row's first column is kept. Any exception returns 0, or the
					// value parsed before the failure.
					total = Double.parseDouble(c.getString(0));
				}
			}

		}
		catch (Exception e)
		{

		}
		return total;
	}
	
	public void checkRetailerDb()
	{
		CommonMethods.prtMsg("check retailer db called ::::::");
		Cursor c = db.open().getDatabaseObj().query("retailer", null, null, null, null, null, null);
		// Only logs each retailer's credit and name; nothing is changed.
		int credit_index = c.getColumnIndex("CREDIT_AMT");
		int dealer_name_index = c.getColumnIndex("DEALER_NAME");
		if (c.getCount() > 0)
		{
			while (c.moveToNext())
			{
				CommonMethods.prtMsg("prabha::::::::::::::" + c.getString(credit_index));
				CommonMethods.prtMsg("prabha dealer::::::::::::::" + c.getString(dealer_name_index));
			}
		}
	}
	
	
	
	
	/** Method to get the updated outstanding credit of a retailer */
	public void getupdatedcredit(String args)
	{
		String qry1 = "SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name  = ?";
		CommonMethods.prtMsg("credit Query::::::::::::::::::" + qry1);
		try
		{
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1, new String[]
			{ args });
			int credit = c.getColumnIndex("outstandingamt");
			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::updated credit" + count);
			while (c.moveToNext())
			{
				CommonMethods.prtMsg("itemid::::::::::::::" + itemid);
				retailer_credit = c.getString(credit);
				CommonMethods.prtMsg("credit of retailer::::" + retailer_credit);
				// The last matching row wins and is formatted to two places, e.g. "1500" becomes
				// "1500.00". With no match or an unparsable amount,
				// BillingConstant.retailer_credit keeps its earlier value.
				BillingConstant.retailer_credit = String.format("%.2f", Double.parseDouble(retailer_credit));

			}
		}
		catch (Exception e)
		{
			
		}
	}
	

	public void getDetails()
	{
		String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = ? ";
		CommonMethods.prtMsg("getDetails" + qry1);
		try
		{
			CommonMethods.prtMsg("try tax:::::::::");
			// Constant.Emp_Id is filled by queryDB. The header fields take the last matching row
			// and keep their earlier values when none match.
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1, new String[]
			{ String.valueOf(Constant.Emp_Id) });
			int col_index = c.getColumnIndex("agencyName");
			int col_index1 = c.getColumnIndex("address");
			int employeeName_index = c.getColumnIndex("employeeName");
			int phoneNum_index = c.getColumnIndex("phoneNum");
			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails" + count);
			while (c.moveToNext())
			{
				agencyName = c.getString(col_index);
				hfaddress = c.getString(col_index1);
				hfdistri = c.getString(employeeName_index);
				hfphno = c.getString(phoneNum_index);
			}
		}
		catch (Exception e)
		{
			
		}
	}
	
	
	
	private void shopDBclear()
	{
		// A null shop_name becomes the text "null", so only a shop literally named that is
		// deleted.
		KeralaDatabaseHelper db;
		db = new KeralaDatabaseHelper(getApplicationContext());
		// quotes in the shop name are doubled so they stay inside the SQL literal
		String del = "DELETE FROM shop_details Where shop_name = '" + String.valueOf(shop_name).replace("'", "''") + "'";
		CommonMethods.prtMsg("delete shop qqqqqqqqqqqqqqqqqqqqqqqqq shop id is::::in bill:::" + del);
		deletebill(del);
	}

	public void deletebill(String qry)
	{
		Cursor c = null;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());

		try
		{
			 // getCount is what runs the DELETE; without it the rows stay. The cursor is closed
			 // even when the query threw.
			 c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("No of updated shopsssssss in db delete::billllllscreen:::" + c.getCount());
		}
		catch (SQLException e)
		{
			
		}
		if (c != null)
		{
			c.close();
		}
		
	}
	
	public void queryDB()
	{
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		Cursor c = null;

		try
		{
			 c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
			int role_index = c.getColumnIndex("role");
			int state_index = c.getColumnIndex("state");
			int country_index = c.getColumnIndex("country");
			int imei_no_index = c.getColumnIndex("imei_no");
			int emp_id_index = c.getColumnIndex("emp_id");
			int version_no_index = c.getColumnIndex("version_no");
			int emp_code_index = c.getColumnIndex("emp_code");
			
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
			int emp_name_index = c.getColumnIndex("emp_name");
			int territory_id_index = c.getColumnIndex("territory_id");
			while (c.moveToNext())
			{

				// Values come from the last user row. mEmpCode and logout_emp_code both read the
				// logout_emp_code column.
				version_no = c.getString(version_no_index);
				Constant.role = c.getString(role_index);

				Constant.state = c.getString(state_index);
				Constant.Imei_no = c.getString(imei_no_index);
				Constant.Emp_Id = c.getString(emp_id_index);

				Constant.emp_code = c.getString(emp_code_index);
				logout_emp_code = c.getString(logout_emp_code_index);
				mEmpCode = c.getString(logout_emp_code_index);
				logout_emp_id = c.getString(logout_emp_id_index);
				Constant.Emp_Name=c.getString(emp_name_index);
				Constant.territory_id=c.getString(territory_id_index);
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::" + logout_emp_id_index + "logout_emp_code:::" + logout_emp_code);
				CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::" + country_index + "emp_id:::::::" + Constant.Emp_Id);

			}

		}
		catch (SQLException e)
		{
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		}
		finally
		{
			if (c != null)
			{
				c.close();
			}
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		CommonMethods.prtMsg("The on pause method called ::::::::");
	}
	
	@Override
	protected void onRestart()
	{
		super.onRestart();
		CommonMethods.prtMsg("The on restart method called ::::::::");
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		// mChatService is static and shared by every instance, so destroying this screen stops it
		// for all of them.
		if (mChatService != null)
		{
			mChatService.stop();
		}
	}
	
	void closeBT() throws IOException
	{
		try
		{
			CommonMethods.prtMsg("Called BTclose::::::::::");
			// stopWorker is volatile and is set before the streams close, so other threads see the
			// stop first. A null stream or socket ends the method at that point, leaving the later
			// ones open and the text unchanged.
			stopWorker = true;
			mmOutputStream.close();
			mmInputStream.close();
			mmSocket.close();
			test.setText("Bluetooth Closed");
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void updateRetailerID(String qry)
	{
		CommonMethods.prtMsg("The update qry for new shop is :::::" + qry);
		KeralaBillingdb db = new KeralaBillingdb(this);
		Cursor c = null;
		try
		{
			// getCount runs the update here too. On SQLException the method returns early, but
			// finally still closes the cursor.
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("updated shop id table ::in billscreeen::" + c.getCount());
		}
		catch (SQLException e)
		{
			return;
		}
		finally
		{
			if (c != null)
			{
				c.close();
			}
		}
	}
	
	/** Method to mark the user as blocked */
	public void updateBlockedCredentials()
	{
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();
	}
	
	public void deleteRouteDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			// A null where clause deletes every row, as in the other delete methods. On an
			// exception the helper is not closed.
			db.open().getDatabaseObj().delete("billRouteList", null, null);
			CommonMethods.prtMsg("Cleared ruteeeeeeeeeeeee table ::::");
			db.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteDealerDB()
	{
		try
		{
			KeralaBillingdb db1 = new KeralaBillingdb(getApplicationContext());
			db1.open().getDatabaseObj().delete("EcplBillingDealer", null, null);
			CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
			db1.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteAreaDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("Ecplarealist", null, null);
			CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
			db.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteStockDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
			CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
			db.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deletetaxDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("tax", null, null);
			CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
			db.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deletebillDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("billitems", null, null);
			CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
			db.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteReturnDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("ECPLReturndetails", null, null);
			CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
			db.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
