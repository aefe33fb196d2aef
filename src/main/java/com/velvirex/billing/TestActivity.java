/*
 * A test screen that fills local billing tables with fixed sample rows and then opens MenuScreen
 * for a chosen role. Each of the three buttons stores a role code ("6", "8" or "7") in the shared
 * static BillingConstant.role. Each shows a popup whose OK button starts MenuScreen with that code
 * and finishes this activity. The direct button empties seven tables and refills them through
 * formDirectDistJson. The route button only empties the dealer, stock and route tables, and the
 * indirect button leaves all tables as they are. Each button also compares the hour saved in
 * onCreate with a cutoff, and at or after it schedules a repeating ReminderService alarm.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.services.ReminderService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TestActivity extends Activity{

	Button btn_direct,btn_indirect,btn_route;
	/**
	 * Shared by insertDealerDB, insertStockDB, insertRouteDB, DeleteDB and the direct button's
	 * deletes; each of these opens it and closes it again within the same call.
	 */
	KeralaBillingdb db;
	public static List<RetailerDto>dealer_list=new ArrayList<RetailerDto>();
	private PendingIntent pendingIntent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_screen);
		
		db=new KeralaBillingdb(getApplicationContext());
		
		Settings.System.getInt(getContentResolver(), Settings.System.AUTO_TIME, 0);
		// Logs the auto-time system setting, with 0 as the default when the setting is missing.
		// The call on the line above reads the same value and discards it.
		BillingCommonMethods.prtMsg("msg is"+Settings.System.getInt(getContentResolver(), Settings.System.AUTO_TIME, 0));

		Calendar c = Calendar.getInstance();
		Timestamp ts = new Timestamp(c.getTime().getTime());
		ts.toLocaleString();
		// The local hour (0 to 23) is read once here, so every button compares against the hour
		// when the screen was created, not the hour of the click.
		final int hrs=ts.getHours();
		BillingCommonMethods.prtMsg("hrs:::::: "+hrs);
		final int ampm=ts.getMinutes();
		final int sec=ts.getSeconds();

		btn_direct=(Button)findViewById(R.id.normal_dist);
		btn_indirect=(Button)findViewById(R.id.indirect_dist);
		btn_route=(Button) findViewById(R.id.route_list);

		btn_direct.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The code is written to the shared static BillingConstant.role and also passed to
				// showAlert, which decides the next screen from it.
				BillingConstant.role="6";//Direct
				// Clearing first makes the dealer, stock and route rows from formDirectDistJson
				// replace earlier ones. Area, subroute, tax and return rows are cleared here as
				// well.
				DeleteDB();
				// A SQLException stops the remaining deletes without any message; finally still
				// closes db.
				try{
					db.open().getDatabaseObj().delete("Ecplarealist", null, null);
					db.open().getDatabaseObj().delete("subroute", null, null);
					db.open().getDatabaseObj().delete("tax", null, null);
					db.open().getDatabaseObj().delete("ECPLReturndetails", null, null);
				}catch(SQLException ex){
				}finally{
					db.close();
				}
			// Runs after all the deletes, so the tables hold only one copy of the sample data
			// however often the button is pressed.
			formDirectDistJson();
			showAlert(BillingConstant.role);
			// The condition is true only for hours 0 to 13: at hrs 9 it just logs, while at hrs 14
			// or 20 it calls startAlarm.
			if(hrs!=14 && hrs<14)
			{
				BillingCommonMethods.prtMsg("Count down :::::::::::::");
			}
			else
			{
				BillingCommonMethods.prtMsg("Time's up:: :: time is 10::::::::");
				startAlarm();
			}
			}
		});
		
		
		btn_indirect.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// No tables are cleared or filled here, so rows left from an earlier direct-button
				// run stay in place.
				BillingConstant.role="8";//InDirect
				showAlert(BillingConstant.role);
				if(hrs!=14 && hrs<14)
				{
					BillingCommonMethods.prtMsg("Count down :::::::::::::");
				}
				else
				{
					BillingCommonMethods.prtMsg("Time's up:: :: time is 10::::::::");
					startAlarm();
				}
			}
		});
		
		
		btn_route.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empties the dealer, stock and route tables without refilling them, before the
				// role is set.
				DeleteDB();
				BillingConstant.role="7";//Regular
				showAlert(BillingConstant.role);
				// The cutoff here is 11: hours 0 to 10 only log, and from 11 onward startAlarm is
				// called.
				if(hrs!=11 && hrs<11)
				{
					BillingCommonMethods.prtMsg("Count down :::::::::::::");
				}
				else
				{
					BillingCommonMethods.prtMsg("Time's up:: :: time is 10::::::::");
					startAlarm();
				}
			}
		});
	}

	/**
	 * Schedules a repeating RTC alarm that starts ReminderService now and then about every 64
	 * seconds (64285 ms). Because the PendingIntent always uses the same intent and request code
	 * 0, each call replaces the alarm set by the previous one instead of adding another. RTC
	 * alarms don't wake a sleeping device, and from API 19 on, setRepeating timing is inexact.
	 */
	private void startAlarm() {
	        BillingCommonMethods.prtMsg("startAlarm ::::::::::::");
	        AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
	            	
	            	long firstTime = System.currentTimeMillis();
	                Intent alram = new Intent(this, ReminderService.class);
	        		PendingIntent pendingintent = PendingIntent.getService(this, 0, alram, 0);
	        		am.setRepeating(AlarmManager.RTC, firstTime, 64285L, pendingintent);
	}
	/**
	 *function to insert area details.
	 *@param v contains ContentValues.
	 */
	public void insertAreaDB(ContentValues v)
	{
		// Uses a new KeralaBillingdb of its own rather than the field db, and closes it in
		// finally.
		KeralaBillingdb db = new KeralaBillingdb(this.getApplicationContext());
		try{
			// insert's long result is narrowed to int only for the log message.
			int a = (int) db.open().getDatabaseObj().insert("Ecplarealist", null, v);
			CommonMethods.prtMsg("No of rows inserted into area table is ::::" + a);
		}catch(SQLException ex){
		}finally{
			db.close();
		}

	}
	/**
	 *function to insert route details.
	 *@param v contains ContentValues.
	 */
	public void insertRouteDatas(ContentValues v)
	{
		// Writes to KeralaDatabaseHelper's database, not the billing database used by the other
		// insert methods.
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(this.getApplicationContext());
		try{
			int a = (int) db.open().getDatabaseObj().insert("route_datas", null, v);
			CommonMethods.prtMsg("insertRouteDatas is ::::" + a);
		}catch(SQLException ex){
		}
		// close sits after the try, so it runs when the insert succeeds or throws SQLException,
		// but not for other exceptions.
		db.close();
	}
	/**
	 *function to insert shop details.
	 *@param v contains ContentValues.
	 */
	public void insertShopDatas(ContentValues v)
	{
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(this.getApplicationContext());
		try{
			int a = (int) db.open().getDatabaseObj().insert("shop_list", null, v);
			CommonMethods.prtMsg("insertShopDatas is ::::" + a);
		}catch(SQLException ex){
		}
		db.close();
	}
	/**
	 * function to fill the database with test data.
	 * */
	public void formDirectDistJson()
	{
		// Every loop here runs a fixed number of times, and c is always 0, so all rows get area
		// "1" and route_id 0. One run inserts 1 area row, 2 subroute rows, 2 dealer rows, 2 stock
		// rows, 4 tax rows (2 for stock and 2 for returns), 2 return rows and 1 route row.
		for(int k=0;k<1;k++)
		{
			ContentValues v=new ContentValues();
			v.put("area_Id","1");
			v.put("area_Name", "Area");
			insertAreaDB(v);
			for(int c=0;c<1;c++)
			{

// route list
				ContentValues cvro=new ContentValues();

				cvro.put("area_Id","1");
				cvro.put("route_id",c);
				cvro.put("route_name","route "+c);

// sub route list
				for(int j=0;j<1;j++)
				{
					ContentValues ainitial=new ContentValues();

					ainitial.put("area_Id","1");
					ainitial.put("route_id",c);
					ainitial.put("route_name","route "+c);
					for(int g=0;g<2;g++)
					{
						ContentValues cv=new ContentValues();
						cv.put("area_Id","1");
						cv.put("route_id",c);
						cv.put("subrouteid",g);
						cv.put("subroute", "subroute"+g);

						CommonMethods.prtMsg("subroute name is:::::::subroute"+g);
						insertSubroutes(cv);
					}
				}
// shop list
				for(int j=0;j<1;j++)
				{
					ContentValues ainitial=new ContentValues();

					ainitial.put("area_Id","1");
					ainitial.put("route_id",c);
					ainitial.put("route_name","route "+c);
					for(int g=0;g<2;g++)
					{
						ContentValues cv=new ContentValues();
						cv.put("area_Id","1");
						cv.put("route_id",c);
						// Both dealer rows get retailer_id "r"; only retailer_name differs
						// ("wifin0", "wifin1").
						cv.put("retailer_id","r");
						cv.put("retailer_name", "wifin"+g);
						cv.put("retailer_addr", "Street");
						cv.put("ownername", "owner");
						cv.put("contactno", "con");
						cv.put("pincode", "pin");
						cv.put("outstandingamt", "90");
						cv.put("retailerisactive", "1");
						cv.put("retailercreditshop", "1000");
						cv.put("creditlimit", "10000");
						cv.put("tinno", "tin");
						insertDealerDB(cv);
					}
				}

// stock list

				for(int i=0;i<2;i++)
				{
					ContentValues cv1=new ContentValues();
					cv1.put("area_Id","1");
					cv1.put("route_id",c);
					cv1.put("stock_id",i);
					cv1.put("stock_item","Item chilly powder 50 g pouch with lot09AQQWEERERWEWRQWREQWEQWEQWeqw"+i);
					cv1.put("stock_price", "100");
					// String concatenation, not addition: i = 0 gives "10" and i = 1 gives "11";
					// current_qty below follows the same pattern.
					cv1.put("stock_qty", "1"+i);
					cv1.put("item_code", "ITEMCODE"+i);
					cv1.put("conversion", "0.5");
					cv1.put("pri_unit","KG");
					cv1.put("sec_unit", "EA");
					cv1.put("secondaryqty", "i1");
					cv1.put("secondaryprice", "1000");
					cv1.put("item_id", i);
					cv1.put("lotno", "LOT"+i);
					cv1.put("available_item","Item chilly powder 50 g pouch with lot09AQQWEERERWEWRQWREQWEQWEQWeqw"+i);
					cv1.put("available_qty", "0");
					cv1.put("current_qty", "1"+i);

					insertStockDB(cv1);
// tax list
					for(int t=0;t<1;t++)
					{

						ContentValues intax=new ContentValues();
						// The stock tax rows use the text item_id "ITEM0" and "ITEM1", while the
						// stock rows and the return tax rows use the integers 0 and 1.
						intax.put("item_id", "ITEM"+i);
						intax.put("item_name", "Item chilly powder 50 g pouch with lot09AQQWEERERWEWRQWREQWEQWEQWeqw"+i);
			     	  	CommonMethods.prtMsg("stockListtrim()::::::::::Item"+i);
						intax.put("tax_type", "VAT");
						intax.put("tax_percent", "10");

						insertTaxDB(intax);
					}
				}

				for(int i=0;i<2;i++)
				{
					ContentValues cv2=new ContentValues();

					cv2.put("area_Id","1");
					cv2.put("route_id",c);
					cv2.put("stock_id",i);
					cv2.put("stock_item", "Item chilly powder 50 g pouch with lot09A"+i);
					cv2.put("conversion", "0.5");
					cv2.put("pri_unit", "KG");
					cv2.put("sec_unit", "EA");
					cv2.put("itemtype", "TYPE");
					cv2.put("item_id", i);

				     CommonMethods.prtMsg("stock return itemItem chilly powder 50 g pouch with lot09A"+i);
				     // Return rows use a shorter item name than the one in their matching tax row.
				     insertReturnDB(cv2);
					for(int t=0;t<1;t++)
					{

						ContentValues intax=new ContentValues();
						intax.put("item_id", i);
						intax.put("item_name", "Item chilly powder 50 g pouch with lot09AQQWEERERWEWRQWREQWEQWEQWeqw"+i);
			     	  	CommonMethods.prtMsg("stockListtrim()::::: in return:::::Item"+i);
						intax.put("tax_type", "VAT");
						intax.put("tax_percent", "10");

						// Goes into the same "tax" table as insertTaxDB, so the stock and return
						// tax rows sit together there.
						insertreturnTaxDB(intax);
					}
				}

				// The route row built at the top of the loop is inserted last, after its subroute,
				// dealer, stock, return and tax rows.
				insertRouteDB(cvro);

			}
		}
	}
	/**
	 *function to insert return stock  details.
	 *@param v contains ContentValues.
	 */
	public void insertReturnDB(ContentValues v)
	{
		KeralaBillingdb db = new KeralaBillingdb(this.getApplicationContext());
		try{
			int a = (int) db.open().getDatabaseObj().insert("ECPLReturndetails", null, v);
			CommonMethods.prtMsg("No of rows inserted into return table is ::::" + a);
			CommonMethods.prtMsg("return type:::::::::::::");
		}catch(SQLException ex){
		}finally{
			db.close();
		}

	}
	/**
	 *function to insert stock tax details.
	 *@param v contains ContentValues.
	 */
	public void insertTaxDB(ContentValues v)
	{
		KeralaBillingdb db = new KeralaBillingdb(this.getApplicationContext());
		try{
			int a = (int) db.open().getDatabaseObj().insert("tax", null, v);
			CommonMethods.prtMsg("No of rows inserted into tax table is ::::" + a);
			CommonMethods.prtMsg("tax type:::::::::::::");
		}catch(SQLException ex){
		}finally{
			db.close();
		}

	}
	/**
	 *function to insert return stock tax  details.
	 *@param v contains ContentValues.
	 */
	public void insertreturnTaxDB(ContentValues v)
	{
		KeralaBillingdb db = new KeralaBillingdb(this.getApplicationContext());
		try{
			int a = (int) db.open().getDatabaseObj().insert("tax", null, v);
			CommonMethods.prtMsg("No of rows inserted into returntax table is ::::" + a);
			CommonMethods.prtMsg("tax type:::::::::::::");
		}catch(SQLException ex){
		}finally{
			db.close();
		}

	}
	/**
	 *function to insert dealer  details.
	 *@param v contains ContentValues.
	 */
	public void insertDealerDB(ContentValues v)
	{
		// Uses the shared field db, which is opened here and closed in finally on each call.
		try{
			int a = (int) db.open().getDatabaseObj().insert("EcplBillingDealer", null, v);
			CommonMethods.prtMsg("No of rows inserted into shop table is ::::" + a);
		}catch(SQLException ex){
		}finally{
			db.close();
		}
	}
	/**
	 *function to insert stock details.
	 *@param v contains ContentValues.
	 */
	public void insertStockDB(ContentValues v)
	{
		try{
			int a = (int) db.open().getDatabaseObj().insert("ECPLStockdetails", null, v);
			CommonMethods.prtMsg("No of rows inserted into stock table is ::::" + a);
		}catch(SQLException ex){
		}finally{
			db.close();
		}
	}
	/**
	 *function to insert route details.
	 *@param v contains ContentValues.
	 */
	public void insertRouteDB(ContentValues v)
	{
		try{
			int a = (int) db.open().getDatabaseObj().insert("billRouteList", null, v);
			CommonMethods.prtMsg("No of rows inserted into route table is ::::" + a);
		}catch(SQLException ex){
		}finally{
			db.close();
		}
	}

	public void parseDirectDistList() {
		
	}

	/**
	 *function to delete current navigation current database details
	 */
	public void DeleteDB(){
		// Only the dealer, stock and route tables are emptied; the direct button clears the area,
		// subroute, tax and return tables itself.
		CommonMethods.prtMsg("Delete db called ::::::::::");
		try{
			db.open().getDatabaseObj().delete("EcplBillingDealer", null, null);
			db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
			db.open().getDatabaseObj().delete("billRouteList", null, null);
		}catch(SQLException ex){
		}finally{
			db.close();
		}
	}
	/**
	 * function to show alert box according to user roles
	 * @param r contains String(user role )
	 */
	public void showAlert(final String r) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View layout =inflater.inflate(R.layout.popup_stock,(ViewGroup)findViewById(R.id.popup));
		// A 300 x 470 pixel popup; true makes it focusable so it takes touch and key input.
		final	PopupWindow pwindo = new PopupWindow(layout, 300,470,true);
		Button b = (Button)layout.findViewById(R.id.ok_pop);
		final TextView view=(TextView)layout.findViewById(R.id.amnt);
		b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The three known codes all lead to the same steps: start MenuScreen with the code
				// under "role", dismiss the popup and finish. Any other value only shows a toast,
				// and the popup stays open.
				if(r.equalsIgnoreCase("6"))//Direct
				{
					Intent i =new Intent(TestActivity.this,MenuScreen.class);
					Bundle bun=new Bundle();
					bun.putString("role", r);
					i.putExtras(bun);
					startActivity(i);
					// Dismissing before finish removes the popup from the activity's window before
					// that window is torn down.
					pwindo.dismiss();
					finish();
				}
				else if(r.equalsIgnoreCase("8"))//Indirect
				{
					Intent i =new Intent(TestActivity.this,MenuScreen.class);
					Bundle bun=new Bundle();
					bun.putString("role", r);
					i.putExtras(bun);
					startActivity(i);
					pwindo.dismiss();
					finish();
				}
				else if(r.equalsIgnoreCase("7"))//Regular
				{
					Intent i =new Intent(TestActivity.this,MenuScreen.class);
					Bundle bun=new Bundle();
					bun.putString("role", r);
					i.putExtras(bun);
					startActivity(i);
					pwindo.dismiss();
					finish();
				}
				else
				{
					Toast.makeText(getApplicationContext(), "No Role Found", Toast.LENGTH_LONG).show();
				}
			}
		});
		// Shows the popup in the centre of the screen with no offset.
		pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
	}
	/**
	 *function to insert subroute  details.
	 *@param v contains ContentValues.
	 */
	public void insertSubroutes(ContentValues v)
	{
		// Like insertAreaDB, opens and closes its own KeralaBillingdb for a single subroute row.
		KeralaBillingdb db = new KeralaBillingdb(this.getApplicationContext());
		try{
			int a = (int) db.open().getDatabaseObj().insert("subroute", null, v);
			CommonMethods.prtMsg("No of rows inserted into insertSubroutes table is ::::" + a);
		}catch(SQLException ex){
		}finally{
			db.close();
		}
	}
	
}
