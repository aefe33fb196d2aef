/*
 * Shows the sale-or-shop start screen and, when Sale is tapped, a popup that totals yesterday's
 * and today's sales from the local report table. onCreate resets the stored end-of-sale flag when
 * the saved date is today, records the app version, turns Bluetooth off, sizes the layouts from
 * the screen metrics and reads the employee code; with no code it opens Login instead. The popup
 * is built in a Runnable posted from the Sale button: getColumn collects distinct item names, then
 * getItemReport and todaySale run per-item SUM queries through qryQty and qryPrice. At startup
 * querymainRouteId also looks up each route's stock rows and saves the last route id read into
 * BillingConstant.cancelmainrouteId.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.Home;
import com.brivofen.velvirex.ecpl.Login;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/**
 * Activity placed inside the Add screen's view_content container; it relies on head and the
 * container that the parent layout provides.
 */
public class SaleandShop extends Add {
	ImageView saleimageButton,shopimageButton,ime_perloader,hideimage;
	LinearLayout shopmenulay,salemenulay,saleshop_lay,quotelay;
	/**
	 * x holds the screen height and y the width in pixels, both set in onCreate, so every "(x * n)
	 * / 100" below scales a width by the height and every "(y * n) / 100" scales a height by the
	 * width.
	 */
	int x,y;
	private PopupWindow pwindo;
	LinearLayout yesterdaysalelay,yestersaleqtylay,todaysalelay,today_soldqtylay;
	Button btnClosePopup;
	TextView saletxtView,yesterdaysale,yester_sale_popup,todaysaleQty,yesterdaysaleqty,yester_saleqty_popup,todaysale,todaysoldQty,
	today_sale_popup,quote_popup,wel;
	AnimationDrawable circleAnimation;
	ImageView today_sale_imagepopup;
	/**
	 * Distinct item names from the report table, filled by getColumn and walked by both report
	 * methods in the same order.
	 */
	ArrayList<String> column_list = new ArrayList<String>();
	/**
	 * Shared result list, cleared at the start of getItemReport and todaySale; since todaySale
	 * runs second, it ends up holding today's rows.
	 */
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	/**
	 * Running money total, recomputed from bildata after each added row together with total_qty.
	 */
	double price_value=0;
	KeralaBillingdb db ;
	SharedPreferences pref;
	double total_qty = 0;
	BluetoothDevice d;
	String prev_date,date_value,mRouteId;
	private BluetoothAdapter mBluetoothAdapter;
	 boolean endsale = false;
	 /**
	  * Static reference to the most recently created instance, assigned in onCreate.
	  */
	 public static Activity fa;
	 String previous_day,emp_code,logout_emp_code;
	 String item_id,item;
	 String logout_emp_id;
	 /**
	  * Route names built in querymainRouteId; starts as an empty array.
	  */
	 String[]routt={};
	 BluetoothDevice mmDevice;
	 List<RouteDto> routedto;
		List<StockDto> stock_items;

		List<RequestSyncDto> syncpost = new ArrayList<RequestSyncDto>();
		
	/**
	 * Each step here needs the ones before it: views are bound before sizing, x and y are set
	 * before screenArrange reads them, and the employee code is read before it decides between
	 * wiring the buttons and opening Login.
	 */
	@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Inflates this screen into the parent's content container instead of calling
			// setContentView, so the Add frame stays around it.
			ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
			View.inflate(this, R.layout.ecpl_billing_saleshop, vg);
			fa = this;
			head.setText("Home");
			db = new KeralaBillingdb(getApplicationContext());
			pref = PreferenceManager.getDefaultSharedPreferences(this);
			// prev_date defaults to an empty string, which matches no formatted date and so leaves
			// the flag untouched.
			prev_date =pref.getString("prev_date", "");
			CommonMethods.prtMsg("prev_date:::in saleand shop::::::"+prev_date);
			DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd "); 
			Calendar cal = Calendar.getInstance();
			// The format ends with a space, so a stored prev_date matches only if it was written
			// with this exact pattern, trailing space included; on a match updateEnd clears the
			// endsale flag.
			if(prev_date.equals(dateFormat.format(cal.getTime()))){
				updateEnd();
			}else{
				
				CommonMethods.prtMsg("Sale Ended!in saleandshop!!!");
			}
			// If getPackageInfo fails, the exception is printed and pInfo stays null for the lines
			// that follow.
			PackageInfo pInfo = null;
			try {
				pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			}
			String version = pInfo.versionName;
			int verCode = pInfo.versionCode;
			// Joins the version code and name with a dot, e.g. code 12 and name "1.3" give
			// "12.1.3".
			Constant.APK_VERSION=String.valueOf(verCode)+"."+version;
			CommonMethods.prtMsg("version :::::::::: "+Constant.APK_VERSION);
			initailize();
				
		  // This local adapter hides the field of the same name; Bluetooth is switched off
		  // whenever it is on when the screen opens.
		  BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (mBluetoothAdapter.isEnabled()) {
				mBluetoothAdapter.disable();
		}

			// Height and width are stored for the popup and layout sizing done later.
			hideimage.setVisibility(View.GONE);
			DisplayMetrics metrics = new DisplayMetrics();
		    getWindowManager().getDefaultDisplay().getMetrics(metrics);
			x = metrics.heightPixels;
	       y =  metrics.widthPixels;
	       /*Screen arrangement method called here*/
	      screenArrange();
	      // Fills emp_code, logout_emp_code and logout_emp_id from the user table; emp_code stays
	      // null when that table has no rows, and that sends the user to Login.
	      queryEmpCodeDB();
	      if(emp_code != null)	      
	      {
	    	  // Route and stock lookups run only for a logged-in employee, before the buttons are
	    	  // wired.
	    	  querymainRouteId();
	   	    	 CommonMethods.prtMsg("eeeemp_id::::::::"+emp_code);
					saleimageButton.setOnClickListener(new View.OnClickListener(){
		  			   public void onClick(View v) {
		  				preloaderStart();
		  			   }
		             });
		  			shopimageButton.setOnClickListener(new View.OnClickListener(){
				  			   public void onClick(View v) {
				  				 startActivity(new Intent(SaleandShop.this, Home.class));
									finish();
				  			   }
				             });
			  }else{
			  	  startActivity(new Intent(SaleandShop.this, Login.class));
					finish();
			  }
			}
	
	/**
	 * Stores yesterday as dd-MM-yyyy in previous_day; getItemReport matches it with LIKE, so
	 * report DATE values must contain the same pattern.
	 */
	protected void prevoiusDate() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -1);
		CommonMethods.prtMsg("Current time => " +c.getTime());
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String previous = df1.format(c.getTime());
		CommonMethods.prtMsg("Current time => " +previous);
		previous_day=df1.format(c.getTime());
	}

	/**
	 * Stores today as dd-MM-yyyy in date_value for the todaySale query.
	 */
	private void currentDate() {
		
		/** GET CURRENT DATE & TIME**/
		Calendar c = Calendar.getInstance();
		CommonMethods.prtMsg("Current time => " +c.getTime());
		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate1 = df1.format(c.getTime());
		CommonMethods.prtMsg("Current time => " +formattedDate1);
		date_value=df1.format(c.getTime());
	}
	
	/**
	 * Shows the loader, then posts the popup work to the view's message queue so it runs on the UI
	 * thread after this click handler has returned.
	 */
	public void preloaderStart()
	{
		CommonMethods.prtMsg("starts");
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());

	}
	/**
	 * Stops whatever animation circleAnimation points to at call time; after initiatePopupWindow
	 * rebinds it, that is the popup's loader.
	 */
	public void preloaderStop()
	{
		CommonMethods.prtMsg("stops");
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}
	/**
	 * Dates are computed before the popup because initiatePopupWindow passes previous_day and
	 * date_value to the report queries.
	 */
	class startpreLoader implements Runnable {
		@Override
		public void run() {
			circleAnimation.start();
			currentDate();
			prevoiusDate();
			initiatePopupWindow();
		}
		
	}
	/**
	 * Builds and shows the sales popup, binds its views, fills the totals and wires the close
	 * button; any exception is printed and leaves the popup as far as it got.
	 */
	private void initiatePopupWindow() {
		try {
			// We need to get the instance of the LayoutInflater
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.ecpl_screen_popup,(ViewGroup) findViewById(R.id.popup_element));
			layout.setPadding(4, 4, 4, 4);
			CommonMethods.prtMsg("x :::::::::::"+x);
			CommonMethods.prtMsg("y::::::::::::::"+y);
			// The popup is focusable and sized from the screen, e.g. height 1280 and width 800
			// give 640 by 920 pixels.
			pwindo = new PopupWindow(layout,(x*50)/100,(y*115)/100, true);
			pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
			btnClosePopup = (Button) layout.findViewById(R.id.btn_close_popup);
			saletxtView = (TextView) layout.findViewById(R.id.saletxtView);
			yesterdaysale = (TextView) layout.findViewById(R.id.yesterdaysale);
			yester_sale_popup = (TextView) layout.findViewById(R.id.yester_sale_popup);
			todaysaleQty = (TextView) layout.findViewById(R.id.todaysaleQty);
			yesterdaysaleqty = (TextView) layout.findViewById(R.id.yesterdaysaleqty);
			yester_saleqty_popup = (TextView) layout.findViewById(R.id.yester_saleqty_popup);
			todaysale = (TextView) layout.findViewById(R.id.todaysale);
			todaysoldQty = (TextView) layout.findViewById(R.id.today_saleQty_popup);
			today_sale_imagepopup = (ImageView) layout.findViewById(R.id.today_sale_imagepopup);
			today_sale_popup = (TextView) layout.findViewById(R.id.today_sale_popup);
			quote_popup = (TextView) layout.findViewById(R.id.quote_popup);
			yesterdaysalelay= (LinearLayout) layout.findViewById(R.id.yesterdaysalelay);
			yestersaleqtylay= (LinearLayout) layout.findViewById(R.id.yestersaleqtylay);
			todaysalelay= (LinearLayout) layout.findViewById(R.id.todaysalelay);
			today_soldqtylay= (LinearLayout) layout.findViewById(R.id.todaysaleQtylay);
			// Rebinds the loader fields to the popup's own image, so the preloaderStop call
			// further down works on this view.
			ime_perloader=(ImageView)layout.findViewById(R.id.menu_imageView_preLoader);
			ime_perloader.setBackgroundResource(R.drawable.preloader);
			circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
			circleAnimation.setCallback(ime_perloader);
			CommonMethods.prtMsg("emp_code::::::::"+emp_code);
			// Greets with logout_emp_code as read by queryEmpCodeDB, not emp_code.
			saletxtView.setText("Hello "+ logout_emp_code);
			/**SET SIZES TO CHILD BUTTONS FOR ITS PARENT LAYOUT**/
			popupscreen();
			Animation animAlpha = AnimationUtils.loadAnimation(this,R.anim.anim_alpha);
			todaysalelay.startAnimation(animAlpha);
			String[] quotes = { "Every individual has his own style, his own way of presenting himself on and off the field.",
				                "The only way of finding the limits of the possible is by going beyond them into the impossible.",
				                "Without inspiration the best powers of the mind remain dormant. There is a fuel in us which needs to be ignited with sparks.",
					            "Life consists not in holding good cards, but in playing those you hold well.",
					            "Hope is like the sun, which, as we journey toward it, casts the shadow of our burden behind us.",
					            "Believe with all of your heart that you will do what you were made to do.",
					            "Do you want to know who you are? Don't ask. Act! Action will delineate and define you."
			                  };
			
			// Math.random() is below 1, so the index runs from 0 to length - 1.
			String randomQuote = quotes[(int) (Math.random() * quotes.length)];
		   quote_popup.setText(randomQuote);
		   CommonMethods.prtMsg("calling::::::;");
		   // getColumn has to fill column_list before either report runs, since both loop over it.
		   getColumn("ITEM_NAME");
		   CommonMethods.prtMsg("calling1::::::;"+column_list); 
		   // Yesterday runs before today because both reuse bildata and the totals fields; today's
		   // values are what remain afterwards.
		   getItemReport(previous_day);
		   CommonMethods.prtMsg("calling2::::::;");
		   todaySale(date_value);
		   CommonMethods.prtMsg("calling3::::::;");
			preloaderStop();
			/**CLOSE BUTTON CLICK ACTION**/
			btnClosePopup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Closing dismisses the popup, opens MenuScreen and finishes this screen.
					pwindo.dismiss();
					Intent in = new Intent(SaleandShop.this,MenuScreen.class);
	                startActivity(in);
	                finish();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds today's rows and fills the today labels, adding a row only for items whose summed
	 * quantity for the date is non-zero.
	 */
	private ArrayList<ReportPojo> todaySale(String date) {
		bildata.clear();
		CommonMethods.prtMsg("today date::::::;"+date);
		CommonMethods.prtMsg("list sizeeeeeee1::::::;"+column_list.size());
		for(int i=0;i<column_list.size();i++){
		  // quotes in item names are doubled so they stay inside the SQL literal
		  String itemName = String.valueOf(column_list.get(i)).replace("'", "''");
		  String query1 = "SELECT SUM(itempopup_qty)  FROM report WHERE ITEM_NAME = '"+itemName+"' AND DATE LIKE  '%"+date+"%'";
		  CommonMethods.prtMsg("totquantity is1:::::"+query1);
		  String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"+itemName+"' AND DATE LIKE  '%"+date+"%'";
		  CommonMethods.prtMsg("totprice is1:::::"+queryPrice);
		  // qryQty returns 0 when no report row matches, because SUM over no rows is NULL and the
		  // parse fails; such items are skipped.
		  if(qryQty(query1)!=0){
			  ReportPojo r = new ReportPojo();
			  // The serial number comes from the item's index in column_list, so skipped items
			  // leave gaps, e.g. 1, 3.
			  r.setSno(String.valueOf(i+1));
			  r.setName(column_list.get(i));
			  r.setQuantity(String.valueOf(qryQty(query1)));
			  CommonMethods.prtMsg("setQuantity::::::::"+r.getQuantity());
			  CommonMethods.prtMsg("called price:::::::::");
			  // Unit price is the summed price over the summed quantity, at most two decimals,
			  // e.g. 10 / 3 shows "3.33" and 25.5 / 3 shows "8.5".
			  r.setPrice(String.valueOf(new DecimalFormat("#.##").format((qryPrice(queryPrice)/(Double.valueOf(qryQty(query1))))))); 
			  r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
			  CommonMethods.prtMsg("single qty price is1:::::"+r.getPrice());
			  CommonMethods.prtMsg("total qty price is1:::::"+r.getTotal_price());
			  CommonMethods.prtMsg("current date is1:::::"+r.getDate());
				  bildata.add(r);
				    
				  price_value=0;
				  total_qty = 0;
				  // Totals are summed again over every row so far, so after the last item they
				  // cover all of today's items.
				  for(int j=0;j< bildata.size();j++){
					  price_value = price_value+Double.parseDouble(String.valueOf(bildata.get(j).getTotal_price()));
					   total_qty = total_qty+Double.parseDouble(String.valueOf(bildata.get(j).getQuantity()));
					   CommonMethods.prtMsg("total qty ::::::"+total_qty);
				  }
				    CommonMethods.prtMsg("Qty:::::::::::"+total_qty);
					// The placeholder image is swapped for the quantity row only once some item
					// has sales today; with none it stays as laid out.
					today_sale_imagepopup.setVisibility(View.GONE);
					today_soldqtylay.setVisibility(View.VISIBLE);
					today_sale_popup.setText(String.format("%.2f", price_value));
					todaysoldQty.setText(String.format("%.2f", total_qty));
		  }
		}
		
		CommonMethods.prtMsg("The return list size is ::::::"+bildata.size());
		return bildata;
	}
	/**
	 * Builds yesterday's rows for every item in column_list, zero sales included, and writes the
	 * running totals into the yesterday labels.
	 */
	private ArrayList<ReportPojo> getItemReport(String date) {
		bildata.clear();
		CommonMethods.prtMsg("list sizeeeeeee::::::;"+column_list.size());
		for(int i=0;i<column_list.size();i++){
		  // quotes in item names are doubled so they stay inside the SQL literal
		  String itemName = String.valueOf(column_list.get(i)).replace("'", "''");
		  String query1 = "SELECT SUM(itempopup_qty)  FROM report WHERE ITEM_NAME = '"+itemName+"' AND DATE LIKE  '%"+date+"%'";
		  CommonMethods.prtMsg("totquantity is:::::"+query1);
		  String queryPrice = "SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"+itemName+"' AND DATE LIKE  '%"+date+"%'";
		  CommonMethods.prtMsg("totprice is:::::"+queryPrice);
		  
		  // Unlike todaySale, each row also records the date it was queried for.
		  ReportPojo r = new ReportPojo();
		  r.setSno(String.valueOf(i+1));
		  r.setDate(date);
		  r.setName(column_list.get(i));
		  r.setQuantity(String.valueOf(qryQty(query1)));
		  // Runs both SUM queries again for the unit price; each qryQty or qryPrice call is a
		  // separate database query.
		  r.setPrice(String.valueOf(new DecimalFormat("#.##").format((qryPrice(queryPrice)/(Double.valueOf(qryQty(query1))))))); 
		  r.setTotal_price(String.valueOf(qryPrice(queryPrice)));
		  CommonMethods.prtMsg("current date is:::::"+r.getDate());
		  CommonMethods.prtMsg("single qty price is:::::"+r.getPrice());
		  CommonMethods.prtMsg("total qty price is:::::"+r.getTotal_price());
		  	bildata.add(r);
		  	price_value=0;
		  	total_qty = 0;
		  	// Recomputed from all rows so far; the labels set inside the loop end up holding the
		  	// totals for every item. With an empty column_list the labels are never set.
		  	for(int j=0;j< bildata.size();j++){
		  		price_value = price_value+Double.parseDouble(String.valueOf(bildata.get(j).getTotal_price()));
		  		total_qty = total_qty+Double.parseDouble(String.valueOf(bildata.get(j).getQuantity()));
		  		CommonMethods.prtMsg("total qty ::::::"+total_qty);
		  	}
		  	// Both labels use two decimals, e.g. 7 becomes "7.00".
		  	yester_saleqty_popup.setText(String.format("%.2f", total_qty));
		  	yester_sale_popup.setText(String.format("%.2f", price_value));
		}
		
		CommonMethods.prtMsg("The return list size is ::::::"+bildata.size());
		return bildata;
	
	}
	   /**
	    * Runs a single-column query and returns the last row's value as a double, or 0 when there
	    * are no rows or the value can't be parsed.
	    */
	   public double qryPrice(String query){
		    double total=0;
		    Cursor c = null;
			try{ 
					c = db.open().getDatabaseObj().rawQuery(query, null);
					
					CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
					if(c.getCount() > 0){
						 while (c.moveToNext()) {
							 CommonMethods.prtMsg("price::::::::::::::"+c.getString(0));
							 // A NULL SUM yields a null string and Double.parseDouble throws; the
							 // empty catch then falls through to return 0.
							 total=Double.parseDouble(c.getString(0));
							 
						 }
						 return total;
					}
			}catch(Exception e){
			}finally{
				// Only the cursor is closed here; unlike qryQty, the database is left open.
				if(c != null) c.close();
			}
			return total;
		}

	
		/**
		 * Same as qryPrice but for quantities, and it closes both the cursor and the database
		 * afterwards.
		 */
		public double qryQty(String query){
		   Cursor c=null;
		   double total=0;
		 	try{ 
		 		c = db.open().getDatabaseObj().rawQuery(query, null);
				CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
				if(c.getCount() > 0){
					 while (c.moveToNext()) {
						 CommonMethods.prtMsg("qty::::::::::::::"+c.getString(0));
						 // Double.valueOf(null) throws for a NULL SUM, so the catch returns 0 and
						 // todaySale skips that item.
						 total=Double.valueOf(c.getString(0));
						 
					 }
				}
				
				return total;
				
			   }catch(Exception e){
			    
				return total; 
			  }
			  finally{
			    // Close runs after the return value has been computed, so the caller still gets
			    // total.
			    c.close();
			     db.close();
			  }
			  }

		/**
		 * Adds every value of the named report column to column_list and then removes duplicates;
		 * the name goes straight into the SQL, and the only caller passes a fixed column.
		 */
		private ArrayList<String> getColumn(String columnName) {
			CommonMethods.prtMsg("Calling getColmn");
			// A HashSet keeps one copy of each name; an empty table skips the block and leaves
			// column_list as it was.
			HashSet hs = new HashSet();
			Cursor c = null;
			String query="select "+columnName+"  from report";
			
			CommonMethods.prtMsg("query is:::::"+query);
			try { 
				c = db.open().getDatabaseObj().rawQuery(query, null);
				CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
				if(c.getCount() > 0){
					CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
					 while (c.moveToNext() ) {
						 // Appends to whatever column_list already holds, so a repeated call still
						 // ends with one copy of each name after the set pass.
						 column_list.add(c.getString(0)); 
						 CommonMethods.prtMsg("selected data::::::::::"+column_list.size()); 
						
					}
					// drop duplicate item names
					hs.addAll(column_list);
					column_list.clear();
					// After the set pass the order follows the HashSet, not the query, and that
					// order decides the serial numbers in both reports.
					column_list.addAll(hs); 
					CommonMethods.prtMsg("filtered item list::::;;"+column_list.size());
				}
				
	           } catch (Exception e) {
				
			   }finally{
			    c.close();
			    db.close();
			   }
			return column_list;
		}
		private void getItemqty() {
			
		}
		/**
		 * Sizes the popup's rows, labels and close button as percentages of the height (widths)
		 * and width (heights) taken from x and y.
		 */
		private void popupscreen() {
			CommonMethods.prtMsg("x :::::::::::"+x);
			CommonMethods.prtMsg("y::::::::::::::"+y);
			LinearLayout.LayoutParams dealerlay = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
					// With height 1280 and width 800, each summary row is 896 wide and 80 high.
					dealerlay.width = (x * 70) / 100;
					dealerlay.setMargins(10, 0, 10, 0);
					dealerlay.height = (y * 10) / 100;
			yesterdaysalelay.setLayoutParams(dealerlay);
            yestersaleqtylay.setLayoutParams(dealerlay);
            todaysalelay.setLayoutParams(dealerlay);
            today_soldqtylay.setLayoutParams(dealerlay);
            LinearLayout.LayoutParams popup_btnParams = new LinearLayout.LayoutParams(
    				LinearLayout.LayoutParams.FILL_PARENT,
    				LinearLayout.LayoutParams.WRAP_CONTENT);
    				popup_btnParams.width = (x * 20) / 100;
    				popup_btnParams.height = (y * 8) / 100;
            btnClosePopup.setLayoutParams(popup_btnParams);
            LinearLayout.LayoutParams textbtnParams = new LinearLayout.LayoutParams(
    				LinearLayout.LayoutParams.FILL_PARENT,
    				LinearLayout.LayoutParams.WRAP_CONTENT);
    				textbtnParams.width = (x * 22) / 100;
    				textbtnParams.height = (y * 10) / 100;
            todaysale.setLayoutParams(textbtnParams);
            todaysaleQty.setLayoutParams(textbtnParams);
            yesterdaysaleqty.setLayoutParams(textbtnParams);
            yesterdaysale.setLayoutParams(textbtnParams);
            LinearLayout.LayoutParams textbtn1Params = new LinearLayout.LayoutParams(
    				LinearLayout.LayoutParams.FILL_PARENT,
    				LinearLayout.LayoutParams.WRAP_CONTENT);
    				textbtn1Params.width = (x * 10) / 100;
    				textbtn1Params.height = (y * 12) / 100;
            yester_sale_popup.setLayoutParams(textbtn1Params);
            yester_saleqty_popup.setLayoutParams(textbtn1Params);
            todaysoldQty.setLayoutParams(textbtn1Params);
            today_sale_popup.setLayoutParams(textbtn1Params);
            LinearLayout.LayoutParams textbtn2Params = new LinearLayout.LayoutParams(
            		LinearLayout.LayoutParams.FILL_PARENT,
            		LinearLayout.LayoutParams.WRAP_CONTENT);
            		textbtn2Params.width = (x * 4) / 100;
            		textbtn2Params.height = (y * 4) / 100;
            today_sale_imagepopup.setLayoutParams(textbtn2Params);

		}

		/**
		 * Binds the activity's own views and starts the loader animation from its background
		 * drawable.
		 */
		private void initailize() {
			saleimageButton=(ImageView)findViewById(R.id.saleimageButton);
			shopimageButton=(ImageView)findViewById(R.id.shopimageButton);
			shopmenulay=(LinearLayout)findViewById(R.id.shopmenulay);
			salemenulay=(LinearLayout)findViewById(R.id.salemenulay);
			saleshop_lay=(LinearLayout)findViewById(R.id.saleshop_lay);
			ime_perloader=(ImageView)findViewById(R.id.menu_imageView_preLoader);
			hideimage=(ImageView)findViewById(R.id.findbillsaleshophome);
			// The AnimationDrawable exists only after the background is set, and the callback lets
			// it redraw frames on that image.
			ime_perloader.setBackgroundResource(R.drawable.preloader);
			circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
			circleAnimation.setCallback(ime_perloader);
		}
		/**
		 * Sizes the two menu tiles from fresh display metrics, but the outer layout from x and y,
		 * so onCreate must set them first.
		 */
		private void screenArrange() {
			DisplayMetrics metrics = new DisplayMetrics();
		    getWindowManager().getDefaultDisplay().getMetrics(metrics);
		    int height = metrics.heightPixels;
		       int width = metrics.widthPixels;
		       CommonMethods.prtMsg("width:::::::::::::::::::"+width);
		       CommonMethods.prtMsg("height::::::::::::::::::"+height);
			/**sale and shop menu dynamic sizes**/
			LinearLayout.LayoutParams button = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// E.g. width 800 and height 1280 make each tile 400 by 704.
			button.width = (width *50) / 100;
			button.gravity = Gravity.CENTER;
			button.height = (height * 55) / 100;
			shopmenulay.setLayoutParams(button);
			salemenulay.setLayoutParams(button);
			LinearLayout.LayoutParams referLay = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// With height 1280 and width 800 the outer layout is 1152 wide and 560 high.
			referLay.width = (x*90)/100;
			referLay.gravity = Gravity.CENTER;
			referLay.setMargins(30, 0, 30, 0);
			referLay.height = (y * 70) / 100;
			saleshop_lay.setLayoutParams(referLay);
			saleshop_lay.setBackgroundResource(R.drawable.border_style);

		}
		/**
		 * Back sends the user to the launcher home screen and finishes this screen instead of
		 * going back.
		 */
		@Override
	    public void onBackPressed() {
	    	CommonMethods.prtMsg("back preseeeeeeeeeeeeeeeeeeeeddddddddddddddddd::::::::::::");
	    	// An ACTION_MAIN intent with CATEGORY_HOME opens the device home screen.
	    	Intent intent = new Intent(Intent.ACTION_MAIN); 
	    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK); 
	    	intent.addCategory(Intent.CATEGORY_HOME);
	    	startActivity(intent);
	    	finish();
			}
		/**
		 * Reads the user table through its own KeralaDatabaseHelper, not the billing db field.
		 */
		public void queryEmpCodeDB() {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(
					getApplicationContext());
			CommonMethods.prtMsg("Query emp code db method called :::::::::::");

			Cursor c = null;
			try {
				c = db.open()
						.getDatabaseObj()
						.query("user", null,
								null, null, null, null, null);
				int emp_code_index = c
						.getColumnIndex("emp_code");
				c.getColumnIndex("version_no");
				c.getColumnIndex("imei_no");
				c.getColumnIndex("emp_id");
				c.getColumnIndex("role");
				int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
				int logout_emp_id_index = c.getColumnIndex("logout_emp_id");

				// Every row overwrites the fields, so with several rows the last one wins.
				while (c.moveToNext()) {
					emp_code = c.getString(emp_code_index);
					logout_emp_code = c.getString(logout_emp_code_index);
					logout_emp_id = c.getString(logout_emp_id_index);
					CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"
									+ logout_emp_id_index+"logout_emp_code:::"+logout_emp_code);
					CommonMethods.prtMsg("The emp code is ::::" + emp_code);
				}

			} catch (SQLException e) {
				CommonMethods.prtMsg("SQL exception in splash activity ::::");
			} finally {
				c.close();
				db.close();
			}
		}
		
		/**
		 * Sets the stored endsale flag to false; commit writes it at once, before onCreate goes
		 * on.
		 */
		public void updateEnd(){
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("endsale", false);
			CommonMethods.prtMsg("Is endsale ::in sale and shop::");
			editor.commit();
		}
		
		/**
		 * Loads routes from billRouteList and runs the stock query for each route name;
		 * stock_items keeps the result for the last route.
		 */
		private void querymainRouteId() {
			String q="SELECT * FROM billRouteList";
			CommonMethods.prtMsg("The get main route id:::"+q);
			 // queryRouteID returns an empty list when the table is empty or the query fails, and
			 // the loop is then skipped.
			 routedto = queryRouteID(q);
			CommonMethods.prtMsg("The routedto:::"+routedto +" "+routedto.size());
			for(int i=0;i<routedto.size();i++){
				CommonMethods.prtMsg("The routedto::sizeeeeeeee:"+routedto +" "+routedto.size());
				routt = new String[routedto.size()];
				routt[i] = routedto.get(i).getRoute_name();
				CommonMethods.prtMsg("The getRoute_name() size is ::::::::"+routt[i]);
				String s="SELECT * FROM ECPLStockdetails WHERE route_name = '"+routt[i].replace("'", "''")+"'";
				CommonMethods.prtMsg("The get main stock id ::::::"+s);
				 // Each call also updates item, item_id and mRouteId, and it can show the "No
				 // items found!!" dialog once per route.
				 stock_items = queryItems(s);
			}
}
		
		/**
		 * Maps each row to a RouteDto with a parsed integer route_id; any exception ends the read
		 * and returns the rows gathered so far.
		 */
		public List<RouteDto> queryRouteID(String qry) {
			CommonMethods.prtMsg("The queryrouteDB  :::::queryRouteID:::"+qry);
			List<RouteDto> li = new ArrayList<RouteDto>();
			Cursor c = null;
			try {
				CommonMethods.prtMsg("try");
				c = db.open().getDatabaseObj().rawQuery(qry, null);
				int id_index = c.getColumnIndex("route_id");
				int name_index = c.getColumnIndex("route_name");
				
				CommonMethods.prtMsg("The RouteDto count is ::::::::"+c.getCount());
				if(c.getCount()>0)
				{
				   while(c.moveToNext())
				   {
					RouteDto s = new RouteDto();
					// A non-numeric route_id throws, the empty catch ends the loop, and only
					// earlier routes are returned.
					s.setRoute_id(Integer.parseInt(c.getString(id_index).toString()));
					s.setRoute_name(c.getString(name_index).toString());
					CommonMethods.prtMsg("The setRoute_id is ::::::::"+Integer.parseInt(c.getString(id_index).toString()));
					CommonMethods.prtMsg("The setRoute_name is ::::::::"+c.getString(name_index).toString());
					li.add(s);
				    }
				
			    }
			} catch (Exception e) {

			}
			finally{
				if(c != null) c.close();
				db.close();
			}
			CommonMethods.prtMsg("The return RouteDto list is ::::::::"+li.size()+li);
			return li;

		}
		/**
		 * Runs a stock query, copies the last row's values into item_id, item, mRouteId and
		 * BillingConstant.cancelmainrouteId, and shows a dialog when no item name was read.
		 */
		public List<StockDto> queryItems(String qry) {
			CommonMethods.prtMsg("The queryItems  ::::::::"+qry);
			List<StockDto> li = new ArrayList<StockDto>();
			Cursor c = null;
			try {

				c = db.open().getDatabaseObj().rawQuery(qry, null);
				CommonMethods.prtMsg("The StockDto count is :::for main route id:::::"+c.getCount());
				int item_index = c.getColumnIndex("available_item");
				int id_index = c.getColumnIndex("stock_id");
				int route_id = c.getColumnIndex("route_id");
				int count = c.getCount();
				CommonMethods.prtMsg("The database count is ::::in  stocklist:::"+count);
				CommonMethods.prtMsg("The route_id count is ::::in  stocklist:::"+route_id);
				if(c.getCount()>0)
				{
					CommonMethods.prtMsg("The main route_id count is ::::in  stocklist:::"+route_id);	
				}

				// Each row overwrites the fields, so only the last row's values remain, including
				// the shared route id.
				while (c.moveToNext()) {
					item_id = c.getString(id_index);
					item = c.getString(item_index);
					mRouteId=c.getString(route_id);
					CommonMethods.prtMsg("mainRouteId:::::::::mRouteId:::::::::::"+mRouteId);
					BillingConstant.cancelmainrouteId=mRouteId;
					CommonMethods.prtMsg("item_id:::::::::::::::item_id:::::"+item_id);

				}
				// item is a field, so this sees the value from the last row read by this call or
				// an earlier one; it is null only when no row has been read yet.
				if(item == null || item.length() == 0 ){
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
					alertDialogBuilder.setTitle("ECPL");
					CommonMethods.prtMsg("The entered is ::item_id::::::"+item);
				// set dialog message
					alertDialogBuilder
						.setMessage("No items found!!")
						.setCancelable(false)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
							// if this button is clicked, just close
							// the dialog box and do nothing
							dialog.cancel();
								}
							});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();

				}
				CommonMethods.prtMsg("item_id::::"+item_id);
			}catch(SQLException e){

				CommonMethods.prtMsg("SQLite exception is ::::"+e.toString());

			}
			finally{
				if(c != null) c.close();
				db.close();
			}
			CommonMethods.prtMsg("stock list is::::query items::::::::::"+li.size());
			return li;

		}
		
		
}
