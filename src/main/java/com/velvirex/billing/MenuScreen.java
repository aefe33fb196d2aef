/*
 * Runs the billing home menu: each tile opens another screen, and the menu also drives manual sync
 * and logout against the server. onCreate finds and sizes the views, reads the signed-in user from
 * the user table through queryEmpCodeDB, takes a location fix, seeds billRouteList if it is empty,
 * and wires the click listeners. On sync, postBillDataTest calls formjson to build a
 * RequestSyncDto from local shops, bills, cancelled bills and reprint records;
 * syncBillDataUsingVolley posts it, deletes rows the server acknowledges and, when the data
 * version changes, rebuilds the area, route, shop, dealer, stock, tax and return tables. On
 * logout, jsonlogout builds a LogoutPostDto and logoutUsingVolley posts it; on success it wipes
 * local tables and preferences and opens Login. The payload builders append to shared list fields,
 * so those lists are cleared before a build.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillCancelResponse;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.LogoutPostDto;
import com.velvirex.billing.pojo.ReprintBillMailDto;
import com.velvirex.billing.pojo.RequestShopDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.ResponseSyscDto;
import com.velvirex.billing.utils.AllBillData;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CancelbillData;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.NotificationMethod;
import com.velvirex.billing.utils.ReprintInvoiceDetails;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.BlockedUser;
import com.brivofen.velvirex.ecpl.Login;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.AreaDto;
import com.brivofen.velvirex.ecpl.pojo.LogoutResponseDto;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.ReturnListDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.pojo.TaxDto;
import com.brivofen.velvirex.ecpl.receiver.LocationAlarmReceiver;
import com.brivofen.velvirex.ecpl.services.AvailableShopsService;
import com.brivofen.velvirex.ecpl.services.FusedLocationService;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuScreen extends Activity {


	/**
	 * Request object that formjson fills and serializes on every sync; it is reused, so each build
	 * overwrites its fields rather than creating a new one.
	 */
	RequestSyncDto syncpost = new RequestSyncDto();
	RequestShopDto shopsyncpost = new RequestShopDto();
	
	/**
	 * Filled by getLocationData during onCreate and sent as strings in the sync and logout
	 * payloads; stays 0.0 when neither GPS nor the fused provider gives a fix.
	 */
	double latitude = 0.0;
	double longitude = 0.0;

	/** Source emp id*/
	String emp_id;
	/** Source  employee code*/
	String emp_code;
	/**
	 * Read from the user table by queryEmpCodeDB, passed to the sale screens as an extra, and
	 * parsed with Integer.valueOf in formjson, so it must hold a numeric string.
	 */
	String role;
	/**IMEI* no of device*/
	String imei_no;
	/**
	 * Data version stored in the user table; syncBillDataUsingVolley compares it with the server's
	 * version number, and updateDB stores the new value when they differ.
	 */
	String version_no;
	/**
	 * syncdata holds the JSON text last built by formjson; it is parsed into the body of the sync
	 * request.
	 */
	String data,empl_name,last_login,syncdata;

	// shop and bill db data variable
	BillingDto b = new BillingDto();
	ShopDetailsDto s = new ShopDetailsDto();
	RequestShopDto shopsyn = new RequestShopDto();
	ItemResponseDto it = new ItemResponseDto();
	List<ItemResponseDto> i = new ArrayList<ItemResponseDto>();
	/**
	 * Accumulators filled by collectData calls in formjson, jsonlogout and forcelogoutjson with
	 * addAll. They are never replaced, so the sync and logout handlers clear them first; otherwise
	 * rows from an earlier build would be sent twice.
	 */
	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
	List<ReprintBillMailDto> mReprintDetails = new ArrayList<ReprintBillMailDto>();
	List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
	List<RequestShopDto> finalscreenshopsync = new ArrayList<RequestShopDto>();
	List<BillCancelDto> finalcancelbill = new ArrayList<BillCancelDto>();

	/**
	 * These buttons are looked up in initailize, but the click listeners sit on the enclosing
	 * layouts; only reprint is used afterwards, disabled while a logout is in flight and
	 * re-enabled when the server gives no success or failure.
	 */
	Button sync, sale, returnsale, report, stock, reprint, logout, end,split,billcancel;
	LinearLayout billcancel_layout,end_layout;
	/**
	 * Static holder of the most recently created instance of this screen, assigned in onCreate.
	 */
	public static Activity fa;

	LinearLayout  home_sync_layout;

	/**
	 * Shared helper used by getCountOfRoute, deletebillDB and deletebillDBResponse; every other
	 * helper method creates its own KeralaBillingdb or KeralaDatabaseHelper.
	 */
	KeralaBillingdb db;

	boolean is_login =false;

	/**
	 * Intialize the context
	 */
	Context postcontext;

	Button mManualBillBtn;
	private android.bluetooth.BluetoothAdapter mBluetoothAdapter;
	BluetoothDevice d;
	BluetoothDevice mmDevice;


	// vaiables for round preloader
	ImageView ime_perloader;
	AnimationDrawable circleAnimation;

	/** Dialog package*/
	ProgressDialog pDialog;
	TextView wel, mVersionText;
	String datalogout, logout_emp_code, logout_emp_id;

	LinearLayout adminlay, salelay, returnlay, stocklay, reportlay,
			splitlay, logoutlay, findbil_layout;



	/**
	 * Captured from Build.VERSION.SDK_INT in onCreate and only written to the log by the sale
	 * tile.
	 */
	int MyDeviceAPI;

	LinearLayout mManualBillLayout;

	/**
	 * forcedata receives the auto-logout payload from forcelogoutjson when the sync response asks
	 * for a forced logout; res keeps the raw text returned by the postforceLogout background post.
	 */
	String forcedata,res;

	/**
	 * Refreshed from the "endsale" preference on each sale, split or return click; when it is true
	 * those screens are refused with a toast.
	 */
	boolean endsale=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters here: pref is read before anything else uses it, and initailize must
		// run before screenArrange and before the listeners are attached, because both dereference
		// the views it looks up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.billing_menu);
		
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		CommonMethods.prtMsg("The version number in menu screen is ::::::"+pref.getString("version",""));

		 // Resets the shared counter every time the menu is created.
		 Variables.counter=0;

		 /** Get current API no*/
		String cversion = Build.VERSION.RELEASE;
		MyDeviceAPI = Build.VERSION.SDK_INT;

		// One progress dialog is reused by the sync and logout requests; each tile click dismisses
		// it before navigating so it is not left over the next screen.
		pDialog = new ProgressDialog(this);
		all_bill = new AllBillData(getApplicationContext());
		postcontext = getApplicationContext();
		initailize();

		screenArrange();
		// get application version code 

		PackageInfo pInfo = null;
		// Looks up the installed versionName for the label under the welcome text.
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		String version = pInfo.versionName;


		mVersionText.setText(" Version : "+version);
		// Publishes this instance through the static field.
		fa = this;

		// Must be assigned before getCountOfRoute below, which queries through this shared helper.
		db = new KeralaBillingdb(getApplicationContext());

		menutransferimage.setVisibility(View.GONE);

		// Created before getLocationData, which falls back to this service when GPS gives no
		// coordinates.
		fusedLocationService = new FusedLocationService(this);

		// Loads emp_code, emp_id, role, version_no, imei_no, empl_name and the logout ids;
		// empl_name is used for the welcome text a few lines later.
		queryEmpCodeDB();

		getLocationData();
		
		

		// When billRouteList has no rows, one row is inserted from the route saved in preferences
		// under rout_name, areaID and rout_id; with nothing saved, the row holds null name and
		// area and route id 0.
		String q = "SELECT * FROM billRouteList";

		int count = getCountOfRoute(q);
		
		if(count == 0){

		String route = pref.getString("rout_name", null);
		String area_id = pref.getString("areaID", null);
		int route_id = pref.getInt("rout_id", 0);
		
		CommonMethods.prtMsg("mTEST ::::: "+route +"   "+route_id+"   "+area_id);

		ContentValues ainitial = new ContentValues();

		ainitial.put("area_Id", area_id);
		ainitial.put("route_id", route_id);
		ainitial.put("route_name", route);

		insertRouteDB(ainitial);
		
		}

		// get blue tooth adapter

		mBluetoothAdapter = android.bluetooth.BluetoothAdapter
				.getDefaultAdapter();

		// Switches Bluetooth on directly, without asking the user, whenever the adapter is off.
		if ((!mBluetoothAdapter.isEnabled())) {
			mBluetoothAdapter.enable();


		}

		CommonMethods.prtMsg("locsation is::lat::::"+latitude);
		CommonMethods.prtMsg("locsation is::lonbg::::"+longitude);
		// last login user name
		last_login 		= pref.getString("lastlogin", "");
		CommonMethods.prtMsg("Emp code:::last_login::in menuscreen::::"+last_login);
		CommonMethods.prtMsg("eemp_code:::::::"+empl_name);

		wel.setText("Welcome "+empl_name);


		// Schedules a repeating wake-up broadcast to LocationAlarmReceiver, starting now and
		// repeating every 6000 ms (6 s). The PendingIntent uses request code 0 and an equal intent
		// each time, so creating the menu again replaces the same alarm instead of adding another.
		Intent intent = new Intent(this, LocationAlarmReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				this.getApplicationContext(), 0, intent, 0);

		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,System.currentTimeMillis(), 6000, pendingIntent);

		// The home icon returns to SaleandShop and closes this screen.
		menuhomeimage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (pDialog != null)
				pDialog.dismiss();
				Intent in = new Intent(MenuScreen.this, SaleandShop.class);
				startActivity(in);
				finish();

			}

		});
		
		// reconect bluetooth
		menubluetooth.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (pDialog != null)
					pDialog.dismiss();
				CommonMethods.prtMsg("entered bluetooth is::::::::::::::::::");
				// Acts only when no device is held in d. If the adapter is off it asks the user to
				// enable it. With no mmDevice it turns the adapter on or requests enabling again,
				// then closes this screen and opens BluetoothMainActivity to choose a device.
				if(d == null){
					
					mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
					if (mBluetoothAdapter == null)
				        CommonMethods.prtMsg("No bluetooth adapter available");

				    if (!mBluetoothAdapter.isEnabled()) {
				        Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				        startActivityForResult(enableBluetooth, 0);
				    }
					
					if(mmDevice == null){
						if (!mBluetoothAdapter.isEnabled()) {

							mBluetoothAdapter.enable();


						} else {
							Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
							startActivityForResult(intent, 1000);
						}
						finish();
						Intent in = new Intent(MenuScreen.this, BluetoothMainActivity.class);
						startActivity(in);
						Toast.makeText(getApplicationContext(),
								"Bluetooth  in findBT not found", Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(getApplicationContext(),
								"Bluetooth  else found", Toast.LENGTH_SHORT).show();
					}
				}
				

			}
		});
		
		// Manual sync tile: needs a network connection, shows the spinner, and runs
		// postBillDataTest after a 10000 ms (10 s) delay on the main-thread handler; the "Syncing"
		// toast appears at once, before the request starts.
		home_sync_layout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (pDialog != null)
				pDialog.dismiss();
				
				if (Connectivity.isConnected(MenuScreen.this)) {
					preloaderStart();
					// The delayed runnable is kept in run, so the scheduled sync can be referred
					// to later.
					handler.postDelayed(run = new Runnable() {

						@Override
						public void run() {
							postBillDataTest();
						}

					}, 10000);

					
				Toast.makeText(getApplicationContext(), "Syncing", Toast.LENGTH_LONG).show();

				}
				else
					Toast.makeText(MenuScreen.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
			}
		});
		
		salelay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				endsale =pref.getBoolean("endsale", false);
				CommonMethods.prtMsg("Is endsale ::::"+MyDeviceAPI);
				if (pDialog != null)
				pDialog.dismiss();
				try {
					// Every transaction screen first requires Settings.Global.AUTO_TIME to be 1,
					// meaning network-provided time; otherwise mEnableNetworkDate forces the user
					// to settings. If the setting cannot be read, the exception is printed and the
					// click does nothing.
					if (Settings.System.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 1){
						
						if(endsale){
							Toast.makeText(getApplicationContext(), "Sale Ended today!!!!", Toast.LENGTH_SHORT).show();
						}else{
							// Stores bill_type "default" before ProductivityTracker opens with
							// screen "sale" and the user's role; the menu then finishes.
							updateBillType("default");
					Intent i= new Intent(MenuScreen.this, ProductivityTracker.class);
					Bundle b = new Bundle();
					b.putString("role", role);
					b.putString("screen", "sale");
					i.putExtras(b);
					startActivity(i);
					preloaderStart();
					finish();
						}
					}
					else {
							// please check your time settings in devicesed so that you can access this....
							mEnableNetworkDate();
						}
					} catch (Settings.SettingNotFoundException e) {
						e.printStackTrace();
					}
				
			}

		});
		
		// Same gates as the sale tile (automatic time, then the endsale flag), but it opens
		// ProductivityTracker with screen "split".
		splitlay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (pDialog != null)
				pDialog.dismiss();
				endsale =pref.getBoolean("endsale", false);
				CommonMethods.prtMsg("Is endsale ::::"+endsale);
				try {
					if (Settings.System.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 1){
						if(endsale){
							Toast.makeText(getApplicationContext(), "Sale Ended today!!!!", Toast.LENGTH_SHORT).show();

						}else{
							updateBillType("default");	
							Intent i= new Intent(MenuScreen.this, ProductivityTracker.class);
							Bundle b = new Bundle();
							b.putString("role", role);
							b.putString("screen", "split");
							i.putExtras(b);
							startActivity(i);
							preloaderStart();
							finish();
						}
					}
					else {
							// please check your time settings in devicesed so that you can access this....
							mEnableNetworkDate();
						}
					} catch (Settings.SettingNotFoundException e) {
						e.printStackTrace();
					}
				
			}
		});
		// Return tile: the same automatic-time and endsale checks, but it leaves bill_type
		// unchanged and opens ReturnScreen directly.
		returnlay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (pDialog != null)
				pDialog.dismiss();
				endsale =pref.getBoolean("endsale", false);
				CommonMethods.prtMsg("Is endsale ::::"+endsale);
				
				try {
					if (Settings.System.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 1){
						if(endsale){
							Toast.makeText(getApplicationContext(), "Return Ended today!!!!", Toast.LENGTH_SHORT).show();

						}else{
							startActivity(new Intent(MenuScreen.this,
									ReturnScreen.class));
							finish();
						}
					}
					else {
							// please check your time settings in devicesed so that you can access this....
							mEnableNetworkDate();
						}
					} catch (Settings.SettingNotFoundException e) {
						e.printStackTrace();
					}
				
			}
		});
		
		// Opens PrintBillMenu with the mode "StockTransfer" under an empty extra key; it checks
		// automatic time but not the endsale flag.
		end_layout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (pDialog != null)
				pDialog.dismiss();
				
				try {
					if (Settings.System.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 1){
						Intent i = new Intent(MenuScreen.this, PrintBillMenu.class);
						i.putExtra("", "StockTransfer");
						startActivity(i);
						finish();
					}
					else{
							// please check your time settings in devicesed so that you can access this....
							mEnableNetworkDate();
						}
					} catch (Settings.SettingNotFoundException e) {
						e.printStackTrace();
					}
			}
		});
		
		// Bill cancel and the two tiles below open their screens with no time or endsale check.
		billcancel_layout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (pDialog != null)
				pDialog.dismiss();
			    startActivity(new Intent(MenuScreen.this,
			    		Billcancel.class));
				finish();
				
			}
		});
		
		reportlay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (pDialog != null)
				pDialog.dismiss();
				startActivity(new Intent(MenuScreen.this,
						BillingReport.class));
				finish();
				
			}
		});
		stocklay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (pDialog != null)
				pDialog.dismiss();
				startActivity(new Intent(MenuScreen.this,
						StockAvailability.class));
				finish();
				
			}
		});
		// This tile opens PrintBillMenu in "Reprint" mode under the same empty extra key used by
		// the stock-transfer tile.
		logoutlay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (pDialog != null)
				pDialog.dismiss(); 
				Intent i = new Intent(MenuScreen.this, PrintBillMenu.class);
				
				i.putExtra("", "Reprint");
				startActivity(i);
				finish();
				
			}
		});
		
		// This tile asks for logout confirmation. The choice list preselects index 1 ("No") and
		// mSelection defaults to "No", so pressing Ok without picking "Yes" only closes the
		// dialog.
		findbil_layout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (pDialog != null)
				pDialog.dismiss();
				final CharSequence[] items = { "Yes", "No" };

				 AlertDialog.Builder builder = null;
			builder = new AlertDialog.Builder(MenuScreen.this);
			builder.setTitle("Are you sure want to logout?");
			
			builder.setSingleChoiceItems(items, 1,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {

							CharSequence mselected = items[whichButton];
							mSelection = mselected.toString();

						}
					});
			builder.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {

							if (mSelection.equalsIgnoreCase("Yes")) {
								CommonMethods.prtMsg("Checked Position ===== "
										+ mSelection);
								preloaderStart();
								// Logout order: record the last login code, clear the accumulators
								// so jsonlogout starts empty, disable reprint, mail a copy of the
								// payload through CommonMail, then post it.
								// BillingCommonMethods.cancel runs right after the request is
								// queued, before any response.
								if (Connectivity.isConnected(MenuScreen.this)) {

									// Reads lastlogin with logout_emp_code as the default;
									// updatelastlogin then stores logout_emp_code under the same
									// key.
									last_login 		= pref.getString("lastlogin", logout_emp_code);
									updatelastlogin(logout_emp_code);


									CommonMethods.prtMsg("Emp code:::last_login::in menuscreen:::emp_id:"+last_login);

									Toast.makeText(MenuScreen.this, "Logout!!!!!!!!!!!",
											Toast.LENGTH_SHORT).show();
									
									finalscreenbill.clear();
									finalscreenshop.clear();
									finalscreenshopsync.clear();
									finalscreensync.clear();
									finalcancelbill.clear();

									reprint.setEnabled(false);
									
									datalogout = jsonlogout();

									CommonMail.dataSend("datalogout", datalogout, logout_emp_code, "menuscreen");

									logoutUsingVolley();
									
									BillingCommonMethods com1 =new BillingCommonMethods(getApplicationContext());
									com1.cancel();


								}
								else
								{
									preloaderStop();
									Toast.makeText(MenuScreen.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
								}

								// The dialog is closed whether or not the network was available.
								dialog.cancel();
							}
							else {
								dialog.cancel();
							}
						}
					});

			levelDialog = builder.create();
			levelDialog.show();
				
			}
		});
		
		// Manual bill needs both automatic time and a live connection. It sets bill_type to
		// "manualbilling" and clears the shared shop name and address before opening
		// SaleScreen_roi with the role.
		mManualBillLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (pDialog != null)
				pDialog.dismiss();
				try {
					if (Settings.System.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 1){
						
				if(Connectivity.isConnected(MenuScreen.this)){
							updateBillType("manualbilling");
				Constant.Shop_Name=null;
				Constant.Shop_Address=null;
				Intent i=new Intent(MenuScreen.this, SaleScreen_roi.class);
				Bundle b = new Bundle();
				b.putString("role", role);
				i.putExtras(b);
				startActivity(i);
				preloaderStart();
				finish();
				
				}
				else{
					Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
				}
				}
				else {
						// please check your time settings in devicesed so that you can access this....
						mEnableNetworkDate();
					}
				} catch (Settings.SettingNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Returns the row count of the given raw query, run through the shared db helper; onCreate
	 * uses it with SELECT * on billRouteList to decide whether to seed a route row.
	 */
	private int getCountOfRoute(String q) {
		
		Cursor c = null;
        try {
            c = db.open().getDatabaseObj().rawQuery(q, null);
        } catch (Exception e) {

        }
        return c.getCount();
	}


	/**
	 * Shows a dialog that cannot be dismissed by touching outside it. OK opens the system date
	 * settings and then System.exit(0) ends the process, so the user must relaunch the app after
	 * turning on automatic time.
	 */
	protected void mEnableNetworkDate() {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setTitle("Date and Time");
		b.setMessage("Please enable Automatic Date and time");
		b.setPositiveButton("OK", new android.content.DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				Intent intent=new Intent("android.settings.DATE_SETTINGS");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				startActivity(intent);
				System.exit(0);
			}
		});
		Dialog alertDialog = b.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
		
	}

	/**
	 * Builds the sync JSON the same way postBillDataTest does (reload user data, clear lists,
	 * formjson) but only mails it through CommonMail under "syncdata" without posting it.
	 */
	private void showStoredDBDetails() {

		queryEmpCodeDB();

		
		CommonMethods.prtMsg("sync data  json forme::::::::::::::"+syncdata);
		syncdata=null;
		finalscreenbill.clear();
		finalscreenshop.clear();
		finalscreenshopsync.clear();
		finalscreensync.clear();
		finalcancelbill.clear();
		
		syncdata = formjson();
		CommonMethods.prtMsg("sync data before json forme::::::::::::::"+new Gson().toJson(syncdata));
		CommonMail.dataSend("syncdata", syncdata, logout_emp_code, "menuscreen");

		
	}

	
	
	/**
	 * Posts the logout payload in datalogout to LOGOUT_URL as a JSON object and handles the
	 * server's answer; jsonlogout must have filled datalogout first.
	 */
	protected void logoutUsingVolley() {
		
	try {

			String enode = URLEncoder.encode(datalogout, "utf-8");
			
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		String SYNC_POST = WebConfig.LOGOUT_URL;

		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(datalogout);
		} catch (JSONException e) {
			System.out.println("error  >>>>>>> "+e);
			e.printStackTrace();
		}

		pDialog.setMessage("Logout...");
		pDialog.show();

		JsonObjectRequest jsonObjReq = new JsonObjectRequest(
				Method.POST, SYNC_POST, jsonObj ,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						// Both the dialog and the spinner are closed before the response is
						// parsed, so each branch below starts with a usable screen.
						pDialog.cancel();
						preloaderStop();
						CommonMethods.prtMsg("The login result is :::for logout:::::"+response.toString());
						CommonMail.dataSend("datalogoutresponse", response.toString(), logout_emp_code, "menuscreen");

						Gson g = new Gson();

						JSONObject jObj = null;
						try {
							jObj = new JSONObject(response.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
						String actualData = new String(jObj.toString().trim());


						LogoutResponseDto logout_response = g.fromJson(actualData, LogoutResponseDto.class);

						// Non-empty is_success means the server accepted the logout: clear the
						// login flag, cancel notifications, wipe the user, route, push, time, shop
						// and billing tables plus the bill preference file, then open Login.
						if(logout_response.getIs_success()!=null && logout_response.getIs_success().length()>0){
							CommonMethods.prtMsg("lee test logout from server ::::"+logout_response.getIs_success());
							updateCredentials();
							
							/*****************cancel SplashNotification**************************/
							
							NotificationMethod not = new NotificationMethod(getApplicationContext());
							not.cancel();
							
							/*****clear db*****************/
							BillingCommonMethods post =new BillingCommonMethods(getApplicationContext());
							post.cancel();
							
							CommonManager s=new CommonManager(getApplicationContext());
							s.deleteRouteListData();
							s.deleteUserData();
							s.clearPushDB();
							s.clearTimeDB();
							s.clearPushMsgDB();
							
							ShopData shop =new ShopData(getApplicationContext());
							shop.clearData();
							
							deleteAreaDB();
							deleteDealerDB();
							deleteRouteDB();
							deleteStockDB();
							deleteReprintInvoiceDB();
							deletetaxDB();
							deleteReturnDB();
							deleteReturntaxDB();
							deleteStockTransferReportDB();
							deletecancelsync();
							
							// The editor comes from the form_bill_key preference file, so both
							// clear-and-commit passes empty that file.
							SharedPreferences settings = getSharedPreferences("bill_key", Context.MODE_PRIVATE);
							SharedPreferences preferencescounter = getSharedPreferences("form_bill_key", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = preferencescounter.edit();
							editor.clear();
							editor.commit();
							settings = getSharedPreferences("form_bill_key", Context.MODE_PRIVATE);
							editor.clear();
							editor.commit();

							// Login is started from the application context, which Android allows
							// only with FLAG_ACTIVITY_NEW_TASK.
							Intent dialogIntent = new Intent(MenuScreen.this.getBaseContext(), Login.class);
							dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							getApplication().startActivity(dialogIntent);	

							finish();
						} else if(logout_response.getIs_failure()!=null && logout_response.getIs_failure().length()>0){
							CommonMethods.prtMsg("Failure in background logout service ::::::::");
							String failure_msg=logout_response.getIs_failure().toString().trim();

							if(failure_msg.contains("blocked")){
								updateBlockedCredentials();
								Intent on=new Intent(MenuScreen.this, BlockedUser.class);
								startActivity(on);
								finish();
								
							}
							else if(failure_msg.contains("no_user")){
								Toast.makeText(MenuScreen.this, "Sorry!There is no user.", Toast.LENGTH_SHORT).show();
								updateCredentials();

							}

							else if(failure_msg.contains("failure")){
								Toast.makeText(MenuScreen.this, "Sorry!logout failed.", Toast.LENGTH_SHORT).show();

							}
							

						}
						else{
							
							CommonMethods.prtMsg("Server down while login::::::");
							
							Toast.makeText(MenuScreen.this, "Sorry!logout failed.", Toast.LENGTH_SHORT).show();
				            reprint.setEnabled(true);
							
						}


					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// On a network or server error the request is not retried; the payload is
						// mailed under sync_Error with the shared employee code and id.
						pDialog.cancel();
						preloaderStop();
						CommonMethods.prtMsg("responseeeeeeee error "+error);
						CommonMail.dataSend("sync_Error", data, String.valueOf(Constant.emp_code)+Constant.Emp_Id, "sync_error_response"+error);

					}
				});
		// Zero initial timeout, -1 retries and backoff multiplier 1: DefaultRetryPolicy allows a
		// retry only while the retry count is at most -1, so a failed attempt is never retried.
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0,  -1, 1));
		RequestQueue queue = Volley.newRequestQueue(this);

		queue.add(jsonObjReq);

		// Removes any cache entry stored under the URL after the request is queued.
		queue.getCache().remove(SYNC_POST);

	}
	
	/**
	 * Empties the reprintinvoice table through its own helper on the application context; any
	 * failure is printed and ignored.
	 */
	protected void deleteReprintInvoiceDB() {
		try {
            KeralaBillingdb db = new KeralaBillingdb(postcontext);
            db.open().getDatabaseObj().delete("reprintinvoice", null, null);
            CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");

            db.close();

        } catch (Exception e) {

            e.printStackTrace();
        }
		
	}

	/**
	 * Builds the manual-logout JSON. Shops and bills come from the local stores, and a shop is
	 * dropped when its id matches (ignoring case) the shop id of any bill. For example, shops A,
	 * B, C with one bill for B leave A and C. Cancelled bills and reprint records are added, type
	 * is "manual", and the identity comes from the logout employee fields.
	 */
	private String jsonlogout() {


		ShopData sh = new ShopData(getApplicationContext());
		finalscreenshop.addAll(sh.collectData());
		AllBillData bill = new AllBillData(getApplicationContext());
		finalscreenbill.addAll(bill.collectData());
		
		for (int i=0;i<finalscreenbill.size();i++) {
			String mShopIdBilllist = finalscreenbill.get(i).getShopDetailsDtos().getShopId();
			CommonMethods.prtMsg("mShopIdBilllist ::::::::: >>>>>>>>==="+mShopIdBilllist);
			
				for (int j=0;j<finalscreenshop.size();j++) {

					if(finalscreenshop.get(j).getShopId().equalsIgnoreCase(mShopIdBilllist)){
						finalscreenshop.remove(j);
					}

				}
			

		}
		CancelbillData cancel = new CancelbillData(getApplicationContext());
		finalcancelbill.addAll(cancel.collectData());
		
		ReprintInvoiceDetails reprint = new ReprintInvoiceDetails(getApplicationContext());
		mReprintDetails.addAll(reprint.collectData());

		LogoutPostDto dto = new LogoutPostDto();
		dto.setImei_no(Constant.Imei_no);
		dto.setEmp_code(logout_emp_code);
		dto.setEmpId(logout_emp_id);
		dto.setShop_details(finalscreenshop);
		dto.setBillingDtos(finalscreenbill);
		dto.setLatitude(String.valueOf(latitude));
		dto.setLongitude(String.valueOf(longitude));
		dto.setType("manual");
		dto.setBillCancelDtos(finalcancelbill);
		dto.setBillMailDtos(mReprintDetails);

		finalscreensync.add(syncpost);
		String d= new Gson().toJson(dto);


		CommonMethods.prtMsg("final Details ::::"+d.toString());

		return d;
	}

	/**
	 * Takes the role from the launching intent's "role" extra and mirrors it into
	 * BillingConstant.setRole; it throws if the intent carries no extras.
	 */
	private void getRole() {

		Bundle b = new Bundle();
		String rolevalue = getIntent().getExtras().getString("role");


		CommonMethods.prtMsg("Rolevalue is::::::::::::::::::"
				+ rolevalue);
		// role value set for sale,products and employee details
		role = rolevalue;
		BillingConstant.setRole = role;


	}

	/**
	 * Looks up every view the menu uses. The preloader image gets R.drawable.preloader as its
	 * background, and that background is cast to AnimationDrawable; setCallback ties the
	 * animation's redraws to the image view.
	 */
	private void initailize() {

		sync = (Button) findViewById(R.id.sync_btn);
		sale = (Button) findViewById(R.id.sale_btn);
		returnsale = (Button) findViewById(R.id.returnsale_btn);
		report = (Button) findViewById(R.id.report_btn);
		stock = (Button) findViewById(R.id.stock_btn);
		reprint = (Button) findViewById(R.id.reprint_btn);
		logout = (Button) findViewById(R.id.logout_btn);
		end = (Button) findViewById(R.id.end_btn);
		split = (Button) findViewById(R.id.split_btn);
		billcancel = (Button) findViewById(R.id.billcancel_btn);
		menutransferimage = (ImageView) findViewById(R.id.routetransferhome);
		syncimage = (ImageView) findViewById(R.id.syncimage);
		cancelbillimage = (ImageView) findViewById(R.id.cancelbillimage);
		splitimage = (ImageView) findViewById(R.id.splitimage);
		endsaleimage = (ImageView) findViewById(R.id.endsaleimage);
		billcancel_layout = (LinearLayout) findViewById(R.id.billcancel_layout);
		end_layout =(LinearLayout) findViewById(R.id.end_layout);
		scroll = (ScrollView) findViewById(R.id.scrollView1);
		id1 = (LinearLayout) findViewById(R.id.id1);
		id2 = (LinearLayout) findViewById(R.id.id2);
		id3 = (LinearLayout) findViewById(R.id.id3);
		id4 = (LinearLayout) findViewById(R.id.id4);
		id5 = (LinearLayout) findViewById(R.id.id5);
		menuhomeimage = (ImageView) findViewById(R.id.menusaleshophome);
		menubluetooth = (ImageView) findViewById(R.id.menusaleshopbluetooth);

		salelay = (LinearLayout) findViewById(R.id.home_sale_layout);
		menulayout =(LinearLayout)findViewById(R.id.menulayoutid);

		returnlay = (LinearLayout) findViewById(R.id.home_return_layout);
		reportlay = (LinearLayout) findViewById(R.id.home_report_layout);
		splitlay = (LinearLayout) findViewById(R.id.home_split_layout);

		stocklay = (LinearLayout) findViewById(R.id.home_stock_layout);
		logoutlay = (LinearLayout) findViewById(R.id.menu_logout_layout);
		findbil_layout= (LinearLayout) findViewById(R.id.home_reprint_layout);
		adminlay = (LinearLayout) findViewById(R.id.admin);
		home_sync_layout = (LinearLayout)findViewById(R.id.home_sync_layout);
		main_menu_layout=(LinearLayout)findViewById(R.id.main_menu_layout);


		wel= (TextView) findViewById(R.id.textView_welcome);
		mVersionText= (TextView) findViewById(R.id.textView_version);
		mManualBillLayout= (LinearLayout) findViewById(R.id.home_manualbill_layout);
		mManualBillBtn= (Button) findViewById(R.id.manualbillsale_btn);

		ime_perloader = (ImageView) findViewById(R.id.menu_imageView_preLoader);

		// Animation listener object
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);

	}

	/**
	 * Sizes the rows and tiles as percentages of the screen in integer pixels. On a 1080×1920
	 * display, each row is 99*1080/100 = 1069 wide and 15*1920/100 = 288 tall, each tile is
	 * 432×288, and the admin bar is 1080×134.
	 */
	private void screenArrange() {

		// Screen Resoltuion Finder

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int  height = metrics.heightPixels;
		int  width 	= metrics.widthPixels;


		// One LayoutParams instance is shared by all five rows; a later change to it would resize
		// every row at once.
		LinearLayout.LayoutParams id = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		id.bottomMargin = 10;
		id.width = 99*width/100;
		id.gravity = Gravity.CENTER; 
		id.height = 15*height/100;

		id1.setPadding(2, 0, 2, 0);
		id1.setLayoutParams(id);

		id2.setPadding(2, 0, 2, 0);
		id2.setLayoutParams(id);

		id3.setPadding(2, 0, 2, 0);
		id3.setLayoutParams(id);

		id4.setPadding(2, 0, 2, 0);
		id4.setLayoutParams(id);

		id5.setPadding(2, 0, 2, 0);
		id5.setLayoutParams(id);


		// buttonParams is assigned here but never set on any view in this method.
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		buttonParams.bottomMargin = 10;
		buttonParams.width = 40*width/100;
		buttonParams.gravity = Gravity.CENTER; 
		buttonParams.height = 15*height/100;






		// Spans the whole screen width; for example, 7% of a 1920-pixel height gives a 134-pixel
		// admin bar.
		LinearLayout.LayoutParams buttonParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		buttonParams1.width = width;

		buttonParams1.height = 7*height/100;

		buttonParams1.gravity = Gravity.CENTER; 
		adminlay.setLayoutParams(buttonParams1);



		LinearLayout.LayoutParams buttonParams2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		buttonParams2.bottomMargin = 10;
		buttonParams2.width = 40*width/100;
		buttonParams2.gravity = Gravity.CENTER; 
		buttonParams2.height = 15*height/100;



		// buttonParams3 is shared by ten tiles, so every tile gets the same 40%-width, 15%-height
		// box with a 10-pixel bottom margin.
		LinearLayout.LayoutParams buttonParams3 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		buttonParams3.bottomMargin = 10;
		buttonParams3.width = 40*width/100;
		buttonParams3.gravity = Gravity.CENTER; 
		buttonParams3.height = 15*height/100;
		end_layout.setLayoutParams(buttonParams3);
		billcancel_layout.setLayoutParams(buttonParams3);
		reportlay.setLayoutParams(buttonParams3);
		findbil_layout.setLayoutParams(buttonParams3);
		salelay.setLayoutParams(buttonParams3);
		mManualBillLayout.setLayoutParams(buttonParams3);
		returnlay.setLayoutParams(buttonParams3);
		logoutlay.setLayoutParams(buttonParams3);
		splitlay.setLayoutParams(buttonParams3);
		home_sync_layout.setLayoutParams(buttonParams3);



		LinearLayout.LayoutParams buttonParams4 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		buttonParams4.bottomMargin = 10;

		buttonParams4.width = 40*width/100;
		buttonParams4.height = 15*height/100;
		buttonParams4.gravity = Gravity.CENTER; 


		// The stock tile uses its own params object, although its values are the same as the
		// shared tile params.
		stocklay.setLayoutParams(buttonParams4);

		LinearLayout.LayoutParams buttonParams5 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		buttonParams5.bottomMargin = 10;

		buttonParams5.width = 50*width/100;
		buttonParams5.height = 15*height/100;
		buttonParams5.gravity = Gravity.CENTER; 



		LinearLayout.LayoutParams buttonParams6 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		buttonParams6.topMargin = 10;
		buttonParams6.bottomMargin = 10;
		buttonParams.leftMargin = 40;
		buttonParams.rightMargin = 40;
		buttonParams6.width = 60*width/100;
		buttonParams6.height = 10*height/100;
		buttonParams6.gravity = Gravity.CENTER; 


		LinearLayout.LayoutParams buttonParams8 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		buttonParams8.topMargin = 20;
		buttonParams8.bottomMargin = 20;
		buttonParams8.leftMargin = 15;
		buttonParams8.rightMargin = 5;
		buttonParams8.width   = 10*width/100;
		buttonParams8.height  = 7*height/100;
		buttonParams8.gravity = Gravity.CENTER; 

		LinearLayout.LayoutParams buttonParams9 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		buttonParams9.width   = 10*width/100;
		buttonParams9.height  = 7*height/100;

		// The four tile icons are 10% of the width by 7% of the height, for example 108×134 on a
		// 1080×1920 screen.
		cancelbillimage.setLayoutParams(buttonParams9);
		endsaleimage.setLayoutParams(buttonParams9);
		syncimage.setLayoutParams(buttonParams9);
		splitimage.setLayoutParams(buttonParams9);

		LinearLayout.LayoutParams buttontext = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		buttontext.topMargin = 10;
		buttontext.bottomMargin = 10;
		buttontext.leftMargin = 5;
		buttontext.rightMargin = 5;
		buttontext.width = 40*width/100;
		buttontext.height = 7*height/100;
		buttontext.gravity = Gravity.CENTER; 


	}

	/**
	 * Function to Sync data
	 */
	public void postBillDataTest() {

		// Reloads the user row first because formjson reads emp_id, imei_no, version_no, role and
		// logout_emp_id; then clears the accumulators, because formjson appends to them.
		queryEmpCodeDB();

		
		CommonMethods.prtMsg("sync data  json forme::::::::::::::"+syncdata);
		syncdata=null;
		finalscreenbill.clear();
		finalscreenshop.clear();
		finalscreenshopsync.clear();
		finalscreensync.clear();
		finalcancelbill.clear();
		
		syncdata = formjson();
		
		// A copy of the payload is mailed through CommonMail before the real post.
		CommonMail.dataSend("Manualsyncdata", syncdata, logout_emp_code, "menuscreen");
		CommonMethods.prtMsg("sync data before json forme::::::::::::::"+syncdata);
		
		syncBillDataUsingVolley();


	}

	
	/**
	 * Posts syncdata to SYNC_POST and applies the server's answer to the local database.
	 */
	private void syncBillDataUsingVolley() {

		String data = this.data;
		String SYNC_POST;

		SYNC_POST = WebConfig.SYNC_POST;
		JSONObject jsonObj = null;
		try {
			// syncdata must be valid JSON text; a parse error is printed and jsonObj stays null.
			jsonObj = new JSONObject(syncdata);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		pDialog.setMessage("Syncing...");
		pDialog.show();

		JsonObjectRequest jsonObjReq = new JsonObjectRequest(
				Method.POST, SYNC_POST, jsonObj,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						pDialog.dismiss();
						preloaderStop();
						CommonMethods.prtMsg("responseeeeeeee "+response);

						ResponseSyscDto sync_response = new ResponseSyscDto();
						Gson g = new Gson();
						// The rest of the handling is driven by the parsed ResponseSyscDto; the
						// status check uses contains, so any status text that includes "Success"
						// counts.
						if ((response.toString() != null) && (response.toString().length() > 0)) {
							sync_response = g.fromJson(response.toString().trim(), ResponseSyscDto.class);
							CommonMail.dataSend("ManualSyncResponse", response.toString(), logout_emp_code, "menuscreen");

							if(sync_response.getStatus().contains("Success")){

								CommonMethods.prtMsg("sync data::::::success:::::::::");	
								Toast.makeText(getApplicationContext(), "Successfully send!!!!",
										Toast.LENGTH_LONG).show();

								// remove the reprint invoices the server has mailed
								if(sync_response.getBillMailDtos().size()>0){

									for (int i=0; i<sync_response.getBillMailDtos().size(); i++) {

										if(sync_response.getBillMailDtos().get(i).getStatus().equalsIgnoreCase("Success")){

											for (int j = 0; j < sync_response.getBillMailDtos().get(i).getBillnos().size(); j++) {

												String query = "delete from reprintinvoice where billno ='"
														+ sync_response.getBillMailDtos().get(i).getBillnos().get(j).toString().replace("'", "''") + "'";

												deletebillDBResponse(query);

											}

										}

									}

								}

								// The bill status map is unpacked into two parallel lists, so
								// index i in both refers to the same bill.
								if(sync_response.getBillStatusMap()!=null && sync_response.getBillStatusMap().size() > 0){
									
									
									for (Map.Entry<String, Integer> m :sync_response.getBillStatusMap().entrySet()) {
										String billNumber = m.getKey();
										int billNumberStatus= m.getValue();
										CommonMethods.prtMsg("response billnumber "+billNumber+"    "+billNumberStatus);
										billNumberList.add(billNumber);
										billNumberStatusList.add(billNumberStatus);
									}
								}

								// Only bills the server marks with status 1 lose their billitems
								// rows. For example, {"B7":1, "B8":0} deletes B7's items and keeps
								// B8's for the next sync.
								for (int i = 0; i < billNumberStatusList.size(); i++) {

									if (billNumberStatusList.get(i) == 1) {

										String query = "delete from billitems where bill_id ='"
												+ billNumberList.get(i).toString().replace("'", "''") + "'";
										CommonMethods
												.prtMsg("delete query 11111:::::::: " + query	+ "  "+ billNumberList.get(i).toString()+billNumberList);

										deletebillDB(query);

									}
								}
								// After a successful sync the whole cancelsync table is emptied
								// and AvailableShopsService is started.
								deleteSyncBillCancel();
								startService(new Intent(MenuScreen.this, AvailableShopsService.class));

							}else{
								CommonMethods.prtMsg("sync data::::noty:success:::::::::");
							}

							// cancel bill

							List<BillCancelResponse> cancel_list = new ArrayList<BillCancelResponse>();

							cancel_list=sync_response.getBillCancelResponses();

							CommonMethods.prtMsg("cancel list is::::::::::::::::::::::::::"+cancel_list);

							// Cancel results: an entry with a failure and no success is only
							// logged. Any other entry empties the whole cancelsync table, not just
							// that bill's rows.
							if(cancel_list == null){

								CommonMethods.prtMsg("sync data::cancelbill :::not found:::::::::");

							}else{

								for (int i = 0; i < cancel_list.size(); i++) {

									if (sync_response.getBillCancelResponses().get(i).getSuccess()==null && sync_response.getBillCancelResponses().get(i).getFailure()!=null) {

										CommonMethods.prtMsg("send the data again:::cancelbill:::::::::");

										CommonMethods.prtMsg("Successfully not  send!!cancelbill!");

										String cancel_bill =sync_response.getBillCancelResponses().get(i).getBill_no();
										CommonMethods.prtMsg("cancel_bill:::not success:::::::::"+cancel_bill);

									} else {
										CommonMethods.prtMsg("sync data::cancelbill :::success:::::::::");

										deletecancelsync();

									}

								}

							}

							// When the server sets forceLogout, the accumulators are cleared and
							// the auto-logout payload is rebuilt into forcedata.
							if(sync_response.getForceLogout()!=null &&!sync_response.getForceLogout().isEmpty()   && sync_response.getForceLogout().length()>0){

								CommonMethods.prtMsg("force logout is  true-- post the shop and bill datas");

								finalscreenbill.clear();
								finalscreenshop.clear();
								finalcancelbill.clear();

								forcedata = forcelogoutjson();

							}else{
								CommonMethods.prtMsg("force logout is not true");

							}

							// Integer.valueOf throws if the stored version_no is null or not
							// numeric. When the versions differ, the new version is written for
							// emp_code and the area and route tables are rebuilt from the
							// response.
							if(sync_response.getVersionNo()!=Integer.valueOf(version_no)){

								updateDB(String.valueOf(sync_response.getVersionNo()), emp_code);

								deleteAreaDB();
								deleteRouteDB();

								// Repeats the status-1 billitems deletion; rows already removed
								// above are simply not found again.
								for (int i = 0; i < billNumberStatusList.size(); i++) {

									if (billNumberStatusList.get(i) == 1) {

										String query = "delete from billitems where bill_id ='"
												+ billNumberList.get(i).toString().replace("'", "''") + "'";
										CommonMethods
												.prtMsg("delete query :::::::: " + query);

										deletebillDB(query);

									}
								}

								// The route list is logged from the first area only; the loop
								// below handles every area.
								if(sync_response.getAreas()!=null && sync_response.getAreas().size() > 0){

									Gson g1 = new Gson();  
									String route_data = g1.toJson(sync_response.getAreas().get(0).getExitShops());

									CommonMethods.prtMsg("The route list is :::::::"+route_data);

									// The local shop store is emptied before areas and shops are
									// written again.
									ShopData sh = new ShopData(getApplicationContext());
									sh.clearData();
									List<RouteDto>r= new ArrayList<RouteDto>();
									List<AreaDto> area_list = new ArrayList<AreaDto>();
									area_list=sync_response.getAreas();


									// For each area: insert its row into Ecplarealist. If it has
									// exit shops, empty route_datas, then insert each route and
									// every retailer of that route into shop_list, tagged with
									// route and area ids.
									for (int k = 0; k < area_list.size(); k++) {

										ContentValues v = new ContentValues();
										v.put("area_Id", area_list.get(k).getAreaId());
										v.put("area_Name", area_list.get(k).getAreaName()) ;

										insertAreaDB(v);

										if(sync_response.getAreas().get(k).getExitShops()!=null && sync_response.getAreas().get(k).getExitShops().size()>0)
										{
											r = area_list.get(k).getExitShops();
											CommonMethods.prtMsg("Sam testiiiiiiiinnng the route size is in exist shop:::::"+r.size());

											deleteRouteListData();

											for (int i = 0; i < r.size(); i++) {
												ContentValues cvro = new ContentValues();
												cvro.put("route_name", r.get(i).getRoute_name());
												cvro.put("route_id", r.get(i).getRoute_id());
												cvro.put("area_Id", area_list.get(k).getAreaId());
												List<RetailerDto> re1= new ArrayList<RetailerDto>();

												re1 = r.get(i).getRetailerList();

												insertRouteDatas(cvro);

												for (int j = 0; j < re1.size(); j++) {
										            ContentValues cvr = new ContentValues();
										            cvr.put("route_id", r.get(i).getRoute_id());
										            cvr.put("pincode",re1.get(j).getRetailerPincode());
										            cvr.put("contact_num",re1.get(j).getRetailerContactNumber());
										            cvr.put("shop_address",re1.get(j).getRetailerAddress());
										            cvr.put("shop_desc",re1.get(j).getRetailerDesc());
										            cvr.put("owner_name",re1.get(j).getRetailerOwnerName());
										            cvr.put("shop_name", re1.get(j).getRetailerName());
										            cvr.put("shop_id", re1.get(j).getRetailerId());
										            cvr.put("tinno", re1.get(j).getTinno());
										            cvr.put("category", re1.get(j).getShopCategory());
										            cvr.put("mailid", re1.get(j).getShopEmailId());
										            cvr.put("area_Id", area_list.get(k).getAreaId());


										            insertShopDB(cvr);

												}

											}

										}

										// When an area carries billing retailers, the route,
										// dealer, stock, tax and return tables are emptied, and
										// insertNewPatchMethod refills them in one transaction.
										if(area_list.get(k).getBillingRetails()!=null && area_list.get(k).getBillingRetails().size() > 0){

											List<RouteDto> re;
											re = area_list.get(k).getBillingRetails();
											CommonMethods.prtMsg("Sam testiiiiiiiinnng the route size is in stock details:::::"+re.size());

											if(re.size() > 0 && re != null){

												deleteRouteDB();
												deleteDealerDB();
												deleteStockDB();
												deletetaxDB();
												deleteReturnDB();

												insertNewPatchMethod(re,area_list.get(k).getAreaId());

											}

										}

										if(sync_response.getStatus().contains("Success")){

											if(sync_response.getTempShop()!= null && sync_response.getTempShop().size() > 0){

												//Update shop and retailer ids...if any

												for (Map.Entry m :sync_response.getTempShop().entrySet()) {

													CommonMethods.prtMsg("The returning shop ids :::::"+m.getKey() + " "+ m.getValue() );		

													String newId = String.valueOf(m.getValue()).replace("'", "''");
													String oldId = String.valueOf(m.getKey()).replace("'", "''");

													String qry = "UPDATE shop_details SET shop_id='"+newId+"' WHERE shop_id='"+oldId+"'";

													String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID='"+newId+"' WHERE RETAILER_ID='"+oldId+"'";

													CommonManager com1= new CommonManager(getApplicationContext());
													com1.updateShopID(qry);

													updateRetailerID(qry1);

													ShopData sh1 = new ShopData(getApplicationContext());
													sh1.clearData();

												}

											}else{
												CommonMethods.prtMsg("tempshop s not get");

												ShopData sh2 = new ShopData(getApplicationContext());
												sh2.clearData();
											}

											CommonMethods.prtMsg("sync data::::::success:::::::111::");	
											Toast.makeText(getApplicationContext(), "Sync data Successfully sent!!!!",
													Toast.LENGTH_LONG).show();
										}

									}

								}

							}else{
								CommonMethods.prtMsg("RESPONSE CODE ===version is same=======================>"+sync_response.getVersionNo());
								CommonMethods.prtMsg("RESPONSE CODE ===version is same==== in db===================>"+Integer.valueOf(version_no));
							}
						}
					}//end of on response

				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// On error only the progress UI is closed; nothing is deleted, so local
						// bills stay in place for the next sync.
						pDialog.cancel();
						preloaderStop();
						CommonMethods.prtMsg("responseeeeeeee error "+error);

					}
				});

		// Same single-attempt policy as the logout request.
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0,  -1, 1));

		RequestQueue queue = Volley.newRequestQueue(this);

		// The sync response is not stored in Volley's cache.
		jsonObjReq.setShouldCache(false);
		queue.add(jsonObjReq);

		queue.getCache().remove(SYNC_POST);
	}

/**
 * Builds the sync JSON. A shop is dropped only when a bill refers to it and its id is "0" or
 * contains "TMP", so new shops travel inside their bills. For example, bills for TMP2 and 45 with
 * shops TMP2, 45, 60 leave 45 and 60. role and version_no are parsed as integers, and sub_emp_id
 * carries logout_emp_id.
 */
private String formjson() {

	ShopData sh = new ShopData(getApplicationContext());
	finalscreenshop.addAll(sh.collectData());
	AllBillData bill = new AllBillData(getApplicationContext());
	finalscreenbill.addAll(bill.collectData());
	
	
	for (int i=0;i<finalscreenbill.size();i++) {
		
		
		String mShopIdBilllist = finalscreenbill.get(i).getShopDetailsDtos().getShopId();
		for (int j=0;j<finalscreenshop.size();j++) {

			if(finalscreenshop.get(j).getShopId().equalsIgnoreCase(mShopIdBilllist)){
				
				CommonMethods.prtMsg("mNew SShop Details :::::::::::: "+ mShopIdBilllist);
				
				if (mShopIdBilllist.trim().equalsIgnoreCase("0") || mShopIdBilllist.trim().contains("TMP") ) {

					finalscreenshop.remove(j);
	
				}
			}

		}
		

	}
	
	CancelbillData cancel = new CancelbillData(getApplicationContext());
	finalcancelbill.addAll(cancel.collectData());
	
	ReprintInvoiceDetails reprint = new ReprintInvoiceDetails(getApplicationContext());
	mReprintDetails.addAll(reprint.collectData());


	shopsyn.setLatitude(String.valueOf(latitude));
	shopsyn.setLongitude(String.valueOf(longitude));
	shopsyn.setShopDetailsDtos(finalscreenshop);
	finalscreenshopsync.add(shopsyn);

	syncpost.setEmp_id(emp_id);
	syncpost.setImei_no(imei_no);
	syncpost.setVersion_no(Integer .valueOf(version_no));
	syncpost.setRole(Integer.valueOf(role));
	syncpost.setLatitude(String.valueOf(latitude));
	syncpost.setLongitude(String.valueOf(longitude));

	syncpost.setShopDetailsDtos(finalscreenshop);
	syncpost.setBillingDtos(finalscreenbill);
	syncpost.setSub_emp_id(logout_emp_id);
	syncpost.setBillCancelDtos(finalcancelbill);
	syncpost.setBillMailDtos(mReprintDetails);

	finalscreensync.add(syncpost);
	String d= new Gson().toJson(syncpost);


	BillingCommonMethods.prtMsg("final Details ::::"+d.toString());

	return d;
}

/**
 * Clears the "login" flag in the default preferences; commit writes it synchronously.
 */
public void updateCredentials() {
CommonMethods.prtMsg("Update credentials called c::::::::::");
SharedPreferences.Editor e = pref.edit();
e.putBoolean("login", false);
e.commit();

}
/**
 * Deletes every row of the report table through a new helper; exceptions are printed and
 * swallowed.
 */
public void deletereportDB() {

	try {

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		db.open().getDatabaseObj().delete("report", null, null);
		CommonMethods.prtMsg("Cleared report table ::::");

		db.close();

	
	} catch (Exception e) {

		e.printStackTrace();
	}

}
/**
 * Same pattern as deletereportDB, for the retailer table.
 */
public void deleteretailertDB() {

	try {

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		db.open().getDatabaseObj().delete("retailer", null, null);
		CommonMethods.prtMsg("Cleared retailer table ::::");

		db.close();

	
	} catch (Exception e) {

		e.printStackTrace();
	}

}
/**
 * Reads every row of the user table into the identity fields and Constant.territory_id; with
 * several rows the last row's values remain, and with none the fields keep their earlier values.
 * An SQLException is logged.
 */
public void queryEmpCodeDB() {

	KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());

	CommonMethods.prtMsg("Query emp code db method called :::::::::::");

	Cursor c = null;

	try {
		 c = db.open().getDatabaseObj()
				.query("user", null, null, null, null, null, null);

		int  emp_code_index = c.getColumnIndex("emp_code");
		int  version_no_index = c.getColumnIndex("version_no");
		int imei_no_index = c.getColumnIndex("imei_no");
		int emp_id_index = c.getColumnIndex("emp_id");
		int role_index = c.getColumnIndex("role");
		int  emp_name = c.getColumnIndex("emp_name");
		
		int logout_emp_code_index = c .getColumnIndex("logout_emp_code");
		int logout_emp_id_index = c .getColumnIndex("logout_emp_id");
		int territory_id_index = c.getColumnIndex("territory_id");

		
		while (c.moveToNext()) {
			
			emp_code=c.getString(emp_code_index);
			imei_no=c.getString(imei_no_index);
			version_no = c.getString(version_no_index);
			emp_id = c.getString(emp_id_index);
			role =  c.getString(role_index);
			empl_name=c.getString(emp_name);
			
			 logout_emp_code = c.getString(logout_emp_code_index);
			 logout_emp_id = c.getString(logout_emp_id_index);
			 Constant.territory_id = c.getString(territory_id_index);
			
			CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+logout_emp_id_index+"logout_emp_code:::"+logout_emp_code);
			CommonMethods.prtMsg("The emp code is ::::"+emp_code);
			CommonMethods.prtMsg("The version no is :::::::"+version_no);
			CommonMethods.prtMsg("The imei no is :::::::::::::"+imei_no);
			
		}
	} catch (SQLException e) {

		CommonMethods.prtMsg("SQL exception in splash activity ::::");

	}
finally{
	c.close();
	 db.close();
}
}

/*** UPDATE DB*/

public void updateDB(String version,String emp_code){

	CommonMethods.prtMsg("You are in update db method ::::::::::::::::");

	// The UPDATE runs through rawQuery with bound arguments. SQLite executes it when the cursor is
	// first filled, which getCount below triggers; the logged count is of result rows, not updated
	// rows.
	String qry="UPDATE user SET version_no=?" 
			+" " + " WHERE emp_code = ?";
	String[] qryArgs = new String[] { String.valueOf(version), String.valueOf(emp_code) };

	CommonMethods.prtMsg("The update query is :::::::::"+qry);

	KeralaDatabaseHelper db = new KeralaDatabaseHelper(
			getApplicationContext());

	Cursor c=null;
	
	try{

		 c = db.open().getDatabaseObj()
				.rawQuery(qry, qryArgs);


		CommonMethods.prtMsg("The no of updated rows is :::::::::" +c.getCount());

	} catch (SQLException e) {

		CommonMethods.prtMsg("Sql exception while updating in location service ::"+e.toString());

	}finally{
		c.close();
		db.close();
	}


}
/**
 * Back always goes to SaleandShop and closes the menu, rather than returning to whatever screen
 * was below it.
 */
@Override
public void onBackPressed() {
startActivity(new Intent(MenuScreen.this,SaleandShop.class));
finish();
}

/**
 * Shows the spinner and stops the menu from taking focus. The animation is started through post,
 * so it begins on a later pass of the UI loop rather than inside the current call.
 */
public void preloaderStart() {
ime_perloader.setVisibility(View.VISIBLE);
menulayout.setFocusableInTouchMode(false);
menulayout.setFocusable(false);
//Start the Animation
ime_perloader.post(new startpreLoader());

}

/**
 * Runnable posted by preloaderStart to start the spinner animation.
 */
class startpreLoader implements Runnable {

public void run() {
circleAnimation.start();
}
}
/**
 * Reverses preloaderStart: stops and hides the spinner and makes the menu focusable again.
 */
public void preloaderStop() {
circleAnimation.stop();
ime_perloader.setVisibility(View.GONE);
menulayout.setFocusableInTouchMode(true);
menulayout.setFocusable(true);
}


/* ROUTE TABLE*/

public void insertRouteDB(ContentValues v) {

	// insert returns the new row id, or -1 on failure, which is logged as the count; SQLException
	// is swallowed and the helper is always closed.
	KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
	try {
		int a = (int) db.open().getDatabaseObj()
		.insert("billRouteList", null, v);

		CommonMethods.prtMsg("No of rows inserted into route table is ::::" + a);
	}

	catch (SQLException e) {
	}
	finally{
		db.close();
	}

}
/* AREA TABLE*/

public void insertAreaDB(ContentValues v) {

	// Same insert pattern for Ecplarealist, using the stored application context; the tax, dealer
	// and stock inserts below follow it for their own tables.
	KeralaBillingdb db = new KeralaBillingdb(postcontext);
	try {
		int a = (int) db.open().getDatabaseObj()
		.insert("Ecplarealist", null, v);

		CommonMethods.prtMsg("No of rows inserted into area table is ::::" + a);
	}

	catch (SQLException e) {
	}
	finally{
		db.close();
	}

}


public void inserttaxDB(ContentValues v) {

	KeralaBillingdb db = new KeralaBillingdb(postcontext);
	try {
		int a = (int) db.open().getDatabaseObj()
		.insert("tax", null, v);

		CommonMethods.prtMsg("No of rows inserted into tax table is ::::" + a);
	}

	catch (SQLException e) {
	}
	finally{
		db.close();
	}

}

/* DEALER TABLE*/

public void insertDealerDB(ContentValues v) {

	KeralaBillingdb db = new KeralaBillingdb(postcontext);
	try {
		int a = (int) db.open().getDatabaseObj()
		.insert("EcplBillingDealer", null, v);

		CommonMethods.prtMsg("No of rows inserted into shop table is ::::" + a);
	}

	catch (SQLException e) {
	}
	finally{
		db.close();
	}

}
/*STOCK TABLE*/

public void insertStockDB(ContentValues v) {

	KeralaBillingdb db = new KeralaBillingdb(postcontext);
	try {
		int a = (int) db.open().getDatabaseObj()
		.insert("ECPLStockdetails", null, v);

		CommonMethods.prtMsg("No of rows inserted into stock table is ::::" + a);
	}

	catch (SQLException e) {
	}
	finally{
		db.close();
	}

}
/**
 * Writes to shop_list through KeralaDatabaseHelper rather than KeralaBillingdb, the same helper
 * class that serves the user and route_datas tables.
 */
public void insertShopDB(ContentValues v) { 

	KeralaDatabaseHelper db = new KeralaDatabaseHelper(postcontext);
	try {
		int a = (int) db.open().getDatabaseObj()
		.insert("shop_list", null, v);

		CommonMethods.prtMsg("No of rows inserted into shop table is ::::" + a);
	}

	catch (SQLException e) {
	}
	finally{
		db.close();
	}

}

/**
 * Sets the "blocked" flag before BlockedUser is opened.
 */
public void updateBlockedCredentials() {

	SharedPreferences.Editor e = pref.edit();
	e.putBoolean("blocked", true);
	e.commit();


}

/* get locaation details*/

public void getLocationData() {

	CommonMethods.prtMsg("Get location data method called :::::::::::::::");

	// Tries GPS first. If either coordinate is exactly 0.0, it falls back to the fused provider;
	// if that also returns null, latitude and longitude keep their previous values (0.0 on first
	// use).
	GPSService mGPSService = new GPSService(postcontext);
	mGPSService.getLocation();

	if(mGPSService.getLatitude() == 0.0 || mGPSService. getLongitude()==0.0){


		Location location1 =fusedLocationService.getLocation();
		if(location1!=null){
			CommonMethods.prtMsg("The fused location is ::::::::"+location1.getLatitude()+" longitude ::::::"+location1.getLongitude());

			latitude=location1.getLatitude();
			longitude=location1.getLongitude();
			
		}

	}else{

		latitude = mGPSService.getLatitude();
		longitude = mGPSService.getLongitude();
		CommonMethods.prtMsg("The Gps location is :::"+latitude+"Longi ::::;"+longitude);

	}



}

/**
 * Each delete helper opens its own KeralaBillingdb, deletes all rows (null where-clause), closes
 * it, and prints any exception.
 */
public void deleteRouteDB() {

		
		try {
			
			KeralaBillingdb db = new KeralaBillingdb(postcontext);
			
			db.open().getDatabaseObj().delete("billRouteList", null, null);
			CommonMethods.prtMsg("Cleared ruteeeeeeeeeeeee table ::::");
			
			db.close();
			
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
	}
	
public void deleteDealerDB() {

		
		try {
			
			KeralaBillingdb db1 = new KeralaBillingdb(postcontext);
			
			db1.open().getDatabaseObj().delete("EcplBillingDealer", null, null);
			CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
			
			db1.close();
			
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
	}

public void deleteAreaDB() {
	
	
	try {
		
		KeralaBillingdb db = new KeralaBillingdb(postcontext);
		
		db.open().getDatabaseObj().delete("Ecplarealist", null, null);
		CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
		
		db.close();
		
		
	} catch (Exception e) {
		
		e.printStackTrace();
	}
	
}


public void deleteStockDB() {

	
	try {
		
		KeralaBillingdb db = new KeralaBillingdb(postcontext);
		
		db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
		CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
		
		db.close();
		
		
	} catch (Exception e) {
		
		e.printStackTrace();
	}
	
}
public void deletetaxDB() {

	
	try {
		
		KeralaBillingdb db = new KeralaBillingdb(postcontext);
		
		db.open().getDatabaseObj().delete("tax", null, null);
		CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
		
		db.close();
		
		
	} catch (Exception e) {
		
		e.printStackTrace();
	}
	
}

/*** Delete BILL DB*/

public void deletebillDB(String query){

	Cursor c = null;

	try {

		 c = db.open().getDatabaseObj()
				.rawQuery(query, null);

		CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" +c.getCount());

	} catch (Exception e) {

		e.printStackTrace();
	}
	if (c != null) {
		c.close();
	}
	if (db != null)
		db.close();

}
/**
 * Empties cancelsync, the same table deletecancelsync clears.
 */
public void deleteSyncBillCancel() {


	  try {

          KeralaBillingdb db = new KeralaBillingdb(postcontext);
          db.open().getDatabaseObj().delete("cancelsync", null, null);
          CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");

          db.close();

      } catch (Exception e) {

          e.printStackTrace();
      }
	
	
}

/**
 * Empties the endsale table.
 */
public void deleteEndSale() {


	  try {

          KeralaBillingdb db = new KeralaBillingdb(postcontext);
          db.open().getDatabaseObj().delete("endsale", null, null);
          CommonMethods.prtMsg("Cleared TABLE_ENDSALE table ::::");

          db.close();

      } catch (Exception e) {

          e.printStackTrace();
      }
	
	
}

public void deletecancelsync() {


	  try {

         KeralaBillingdb db = new KeralaBillingdb(postcontext);
         db.open().getDatabaseObj().delete("cancelsync", null, null);
         CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");

          db.close();

      } catch (Exception e) {

          e.printStackTrace();
      }
	
	
}

public void deleteReturnDB() {

	
	try {
		
		KeralaBillingdb db = new KeralaBillingdb(postcontext);
		
		db.open().getDatabaseObj().delete("ECPLReturndetails", null, null);
		CommonMethods.prtMsg("Cleared TABLE_RETURN_DETAILS table ::::");
		
		db.close();
		
		
	} catch (Exception e) {
		
		e.printStackTrace();
	}
}

/**
 * Empties the same tax table that deletetaxDB clears.
 */
public void deleteReturntaxDB() {

	
	try {
		
		KeralaBillingdb db = new KeralaBillingdb(postcontext);
		
		db.open().getDatabaseObj().delete("tax", null, null);
		CommonMethods.prtMsg("Cleared TABLE_RETURN_DETAILS table ::::");
		
		db.close();
		
		
	} catch (Exception e) {
		
		e.printStackTrace();
	}
}

/**
 * Empties stocktransfer; the logout success path calls it along with the other table wipes.
 */
public void deleteStockTransferReportDB() {

	
	try {
		
		KeralaBillingdb db = new KeralaBillingdb(postcontext);
		
		db.open().getDatabaseObj().delete("stocktransfer", null, null);
		CommonMethods.prtMsg("Cleared TABLE_STOCKTRANSFER_REPORT table ::::");
		
		db.close();
		
		
	} catch (Exception e) {
		
		e.printStackTrace();
	}
	
}


public void deleteprinterDB() {

	
	try {
		
		KeralaBillingdb db = new KeralaBillingdb(postcontext);
		
		db.open().getDatabaseObj().delete("printer", null, null);
		CommonMethods.prtMsg("Cleared  printer billllllllllllllll table ::::");
		
		db.close();
		
		
	} catch (Exception e) {
		
		e.printStackTrace();
	}
	
}


/**
 * Stores the given code under "lastlogin" in the default preferences.
 */
public void updatelastlogin(String code) {

	SharedPreferences.Editor e = pref.edit();
	e.putString("lastlogin", code);
	e.commit();
	CommonMethods.prtMsg("lastlogin:::::::::::::::::::"+code);

}

/**
 * Builds the auto-logout JSON: like jsonlogout, but without removing billed shops, without reprint
 * records, and with type "auto"; it reads the accumulators, which the caller clears first.
 */
private String forcelogoutjson() {


	ShopData sh = new ShopData(postcontext);
	finalscreenshop.addAll(sh.collectData());
	AllBillData bill = new AllBillData(postcontext);
	finalscreenbill.addAll(bill.collectData());
	CancelbillData cancelbill = new CancelbillData(getApplicationContext());
	finalcancelbill.addAll(cancelbill.collectData());


	LogoutPostDto dto = new LogoutPostDto();
	dto.setImei_no(Constant.Imei_no);
	dto.setEmp_code(logout_emp_code);
	dto.setEmpId(logout_emp_id);
	dto.setShop_details(finalscreenshop);
	dto.setBillingDtos(finalscreenbill);
	dto.setLatitude(String.valueOf(latitude));
	dto.setLongitude(String.valueOf(longitude));
	dto.setType("auto");
	dto.setBillCancelDtos(finalcancelbill);

	
	
	String d= new Gson().toJson(dto);


	BillingCommonMethods.prtMsg("final Details ::::"+d.toString());

	return d;
}


/**
 * Runs the given UPDATE through rawQuery on a new helper; getCount makes SQLite execute it.
 */
public void updateRetailerID(String qry){

	CommonMethods.prtMsg("The update qry for new shop is :::::"+qry);

	KeralaBillingdb db = new KeralaBillingdb(this);

	Cursor c=null;
	
	try{

		c = db.open().getDatabaseObj().rawQuery(qry, null);

		CommonMethods.prtMsg("updated shop id table ::in billscreeen::"+c.getCount());
		
	} catch (SQLException e) {

	}finally{
		c.close();
		db.close();
	}
	
	
}

/**
 * Returns true when at least one tax row has the given item_id.
 */
public boolean checkExistTax(String item_id) {

	boolean is_true = false;
	

	String qry = "SELECT * FROM tax WHERE item_id=?";  
	Cursor c=null;
	
	KeralaBillingdb bd = new KeralaBillingdb(getApplicationContext());
	try {
		c = bd.open().getDatabaseObj().rawQuery(qry, new String[] { String.valueOf(item_id) });

		if (c.getCount() > 0) {
			is_true = true;
		} else {
			is_true = false;
		}

	} catch (SQLException e) {

	}finally{
		c.close();
		bd.close();
	}
	return is_true;

}

/**
 * Insert into ECPLReturndetails with the same swallow-and-close pattern as the other inserts.
 */
public void insertReturnDB(ContentValues v) {
	

	KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
	try {
		int a = (int) db.open().getDatabaseObj()
		.insert("ECPLReturndetails", null, v);

		CommonMethods.prtMsg("No of rows inserted into return table is ::::" + a);
		CommonMethods.prtMsg("return type:::::::::::::");

	}

	catch (SQLException e) {
	}
	finally{
		db.close();
	}

}
public void insertreturnTaxDB(ContentValues v) {
	
	KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
	try {
		int a = (int) db.open().getDatabaseObj()
		.insert("tax", null, v);

		CommonMethods.prtMsg("No of rows inserted into returntax table is ::::" + a);
		CommonMethods.prtMsg("tax type:::::::::::::");

	}

	catch (SQLException e) {
	}
	finally{
		db.close();
	}

}
/**
 * Writes one route row into route_datas through KeralaDatabaseHelper; the helper is closed after
 * the try block.
 */
public void insertRouteDatas(ContentValues v) {

	KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
	try {
		int a = (int) db.open().getDatabaseObj()
				.insert("route_datas", null, v);

		CommonMethods.prtMsg("insertRouteDatas is ::::" + a);
	}

	catch (SQLException e) {
	}


	db.close();
}
public void insertTaxDB(ContentValues v) {
		
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			int a = (int) db.open().getDatabaseObj()
			.insert("tax", null, v);

			CommonMethods.prtMsg("No of rows inserted into tax table is ::::" + a);
			CommonMethods.prtMsg("tax type:::::::::::::");

		}

		catch (SQLException e) {
		}
		finally{
			db.close();
		}
}

/**
 * Empties route_datas before the exit-shop routes are rewritten.
 */
public void deleteRouteListData() {


	  try {

          KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
          db.open().getDatabaseObj().delete("route_datas", null, null);
          CommonMethods.prtMsg("Cleared route list ::::");

          db.close();

      } catch (Exception e) {

          e.printStackTrace();
      }

}

/**
 * Empties cancelbill; the method below empties offercancel the same way.
 */
public void deleteBillCancel() {


	  try {
		  
    	  KeralaBillingdb db = new KeralaBillingdb(postcontext);
          db.open().getDatabaseObj().delete("cancelbill", null, null);
          CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");

          db.close();

      } catch (Exception e) {

          e.printStackTrace();
      }
	
	
}

public void deleteBillcanceloffer() {


	  try {
		  
    	  KeralaBillingdb db = new KeralaBillingdb(postcontext);
          db.open().getDatabaseObj().delete("offercancel", null, null);
          CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");

          db.close();

      } catch (Exception e) {

          e.printStackTrace();
      }
	
	
}

/**
 * Rewrites the dealer, stock, tax, return and route rows for one area's billing routes in a single
 * transaction on the singleton Mydatabase connection, so readers see either the old state or the
 * whole new one. StockUpdateService starts only after the commit.
 */
public void insertNewPatchMethod(List<RouteDto> re, String areaId) {
	
	CommonMethods.prtMsg("New insert method called ::::in menuscreen");

	KeralaBillingdb mydbhelper = new KeralaBillingdb(getApplicationContext());
	KeralaBillingdb.Mydatabase mydata=mydbhelper.mydata;
	
	KeralaBillingdb.Mydatabase my = KeralaBillingdb.Mydatabase.getInstance(getApplicationContext());

	SQLiteDatabase s= my.getWritableDatabase();

	// all route, dealer, stock, tax and return rows are written in one transaction
	s.beginTransaction();
	
	// Per route: its retailers go to EcplBillingDealer, its stock items to ECPLStockdetails with
	// two tax rows each, its return items to ECPLReturndetails, and finally the route row to
	// billRouteList.
	for (int j = 0; j < re.size(); j++)
	{
		ContentValues ainitial = new ContentValues();

		ainitial.put("area_Id", areaId);
		ainitial.put("route_id", re.get(j).getRoute_id());
		ainitial.put("route_name", re.get(j).getRoute_name());

		List<RetailerDto> ret = new ArrayList<RetailerDto>();

		List<StockDto> stockList = new ArrayList<StockDto>();
		List<ReturnListDto> returnList = new ArrayList<ReturnListDto>();

		ret=re.get(j).getRetailerList();
		CommonMethods.prtMsg("ret is:::::::::::::::::::::"+new Gson().toJson(ret));

		stockList = re.get(j).getStocklist();
		CommonMethods.prtMsg("stockList is:::::::::::::::::::::"+re.get(j).getStocklist()+"  "+re.get(j).getStocklist().size());
		returnList = re.get(j).getReturnlist();
		CommonMethods.prtMsg("returnList is:::::::::::::::::::::"+re.get(j).getReturnlist()+"    "+re.get(j).getReturnlist().size());

		if(ret.size() > 0){
			
			for (int i = 0; i < ret.size(); i++) {
				
		CommonMethods.prtMsg("returnList is:::::::::::::::::::::"+ret.get(i).getRetailerOwnerName().toString()+"    "+ret.get(i).getRetailerName().toString());
			
				ContentValues in = new ContentValues();

				in.put("area_Id", areaId);
				in.put("route_id", re.get(j).getRoute_id());
				in.put("retailer_id", ret.get(i).getRetailerId());
				in.put("retailer_name", ret.get(i).getRetailerName().toString());
				in.put("retailer_addr", ret.get(i).getRetailerAddress().toString());
				in.put("ownername", ret.get(i).getRetailerOwnerName().toString());
				in.put("contactno", ret.get(i).getRetailerContactNumber().toString());
				in.put("pincode", ret.get(i).getRetailerPincode().toString());
				in.put("outstandingamt" , ret.get(i).getRetailerOutStandingAmount());
				in.put("retailerisactive" , ret.get(i).getRetailerIsActive());
				in.put("retailercreditshop" , ret.get(i).getRetailerIsCreditShop());
				in.put("creditlimit" , ret.get(i).getRetailerCreditLimit());
				in.put("tinno" , ret.get(i).getTinno());
				in.put("category" , ret.get(i).getShopCategory());
				in.put("mailid" , ret.get(i).getShopEmailId());
			
				CommonMethods.prtMsg("TABLE_DEALER ::::: "+ ret.get(i).getShopEmailId()+"   "+in);
				s.insert("EcplBillingDealer", null, in);
				CommonMethods.prtMsg("outstandingamt:::::"+ret.get(i).getRetailerOutStandingAmount()+"  retailer name isssssssss::::::::::::::::"+ret.get(i).getRetailerName().toString()+"  "+ret.get(i).getRetailerName().length());

			}

		}else{
			
			CommonMethods.prtMsg("no retailer list in menuscreen:::::");				
		}

		if(stockList.size() > 0){

			for (int st = 0; st < stockList.size(); st++) {

				ContentValues initial = new ContentValues();

				initial.put("area_Id", areaId);
				initial.put("route_id", re.get(j).getRoute_id());
				initial.put("route_name", re.get(j).getRoute_name());

				initial.put("stock_id", stockList.get(st).getStockId());
				initial.put("stock_price", stockList.get(st).getPrice());
				initial.put("stock_item", stockList.get(st).getItemName().trim());
				initial.put("stock_qty", stockList.get(st).getQty());
				initial.put("item_code", stockList.get(st).getItemcode());
				initial.put("conversion", stockList.get(st).getConversion());

				initial.put("pri_unit", stockList.get(st).getPrimaryUnit());
				initial.put("sec_unit", stockList.get(st).getSecondUnit());
				initial.put("secondaryqty", stockList.get(st).getSecondary_qty());
				initial.put("secondaryprice", stockList.get(st).getSecondary_price());
				
				initial.put("item_hsn", stockList.get(st).getHsnNumber());
				
				CommonMethods.prtMsg("mTEST UNIT PRICE manual:::::"+stockList.get(st).getUnitPrice());

				initial.put("stock_transfer_price", stockList.get(st).getUnitPrice());


				initial.put("item_id", stockList.get(st).getItemId());

				// available_item and the tax item_name join name, price and lot with hyphens, for
				// example "Soap-30-L7".
				initial.put("available_item", stockList.get(st).getItemName().trim()+"-"+stockList.get(st).getPrice()+"-"+stockList.get(st).getLotNo());

				// short_item_name is written only when the display name is not null, not the text
				// "null", and not a single space; otherwise the column is left out.
				if (stockList.get(st).getItemDispName() != null && !stockList.get(st).getItemDispName()
						.toString().equalsIgnoreCase("null") && !stockList.get(st).getItemDispName().toString()
						.equalsIgnoreCase(" ")) {

					initial.put("short_item_name", stockList.get(st).getItemDispName());

				} 

				// available_qty starts at 0, while current_qty and secondarycurrentqty start from
				// the server quantities.
				initial.put("available_qty", 0);

				initial.put("secondarycurrentqty", stockList.get(st).getSecondary_qty());

				initial.put("current_qty", stockList.get(st).getQty());
				
				
				initial.put("lotno", stockList.get(st).getLotNo());
				
				// Each stock item gets two tax rows: CGST under type "VALUE ADDED TAX" and SGST
				// under "OTHERS"; tax_namewithtype prefixes the type to the composite name, for
				// example "OTHERSSoap-30-L7".
				TaxDto mTax= new TaxDto();
				
				mTax.setTaxPercentage(stockList.get(st).getCgstTaxPercentage());
				mTax.setTaxType("VALUE ADDED TAX");
				
				TaxDto mTax1= new TaxDto();
				mTax1.setTaxPercentage(stockList.get(st).getSgstTaxPercentage());
				mTax1.setTaxType("OTHERS");
				
				
			List<TaxDto> tax= new ArrayList<TaxDto>();
				
			tax.add(mTax);
			tax.add(mTax1);
				
			
				
				s.insert("ECPLStockdetails", null, initial); 

				for (int t = 0; t < tax.size(); t++) {
					
					ContentValues intax = new ContentValues();
					
					intax.put("item_id", stockList.get(st).getItemId());
					intax.put("item_name", stockList.get(st).getItemName().trim()+"-"+stockList.get(st).getPrice()+"-"+stockList.get(st).getLotNo());
					intax.put("tax_namewithtype", tax.get(t).getTaxType()+stockList.get(st).getItemName().trim()+"-"+stockList.get(st).getPrice()+"-"+stockList.get(st).getLotNo());
					CommonMethods.prtMsg("stockListtrim()::::tax::::::"+stockList.get(st).getItemName().trim());
					
					intax.put("tax_type", tax.get(t).getTaxType());
					intax.put("tax_percent", tax.get(t).getTaxPercentage());
					CommonMethods.prtMsg("stockListtrim()::::tax::percentage::::"+tax.get(t).getTaxPercentage());
					
					s.insert("tax", null, intax);
					
				}
				
				
			}

		}
		else{
			CommonMethods.prtMsg("no stock list in menuscree:::::");				
		
		}

if(returnList.size() > 0){

	for (int rl = 0; rl < returnList.size(); rl++) {
		
		ContentValues retu = new ContentValues();
		
		retu.put("area_Id", areaId);
		retu.put("route_id", re.get(j).getRoute_id());
		retu.put("stock_id", returnList.get(rl).getStockId());
		retu.put("stock_item", returnList.get(rl).getItemName().trim());
		retu.put("conversion", returnList.get(rl).getConversion());

		retu.put("pri_unit", returnList.get(rl).getPrimaryUnit());
		retu.put("sec_unit", returnList.get(rl).getSecondUnit());
		retu.put("item_id", returnList.get(rl).getItemId());
		retu.put("itemtype", returnList.get(rl).getItemType());

		retu.put("hsn_code", returnList.get(rl).getHsnNumber());
		retu.put("cgst", returnList.get(rl).getCgstTax());
		retu.put("sgst", returnList.get(rl).getSgstTax());
		
		TaxDto mTax= new TaxDto();
		
		mTax.setTaxPercentage(returnList.get(rl).getCgstTax());
		mTax.setTaxType("VALUE ADDED TAX");
		
		TaxDto mTax1= new TaxDto();
		mTax1.setTaxPercentage(returnList.get(rl).getSgstTax());
		mTax1.setTaxType("OTHERS");
		
		List<TaxDto> returntax= new ArrayList<TaxDto>();
			
	
		returntax.add(mTax);
		returntax.add(mTax1);
		
		s.insert("ECPLReturndetails", null, retu);
		
		// Return taxes are handled only when the item carries a non-empty tax list.
		if(returnList.get(rl).getTaxs().size() > 0){
			
				boolean is_true = false;
		
		String qry = "SELECT * FROM tax WHERE item_id"
				+ "=?";
		Cursor c = null;
		
		try {
			// The existence check runs on the same connection inside the open transaction, so it
			// also sees tax rows just inserted. If item 9 is both in stock and in the return list,
			// or appears twice in returns, its two return tax rows are not added again.
			c = s.rawQuery(qry, new String[] { String.valueOf(returnList.get(rl).getItemId()) });
			
			if (c.getCount() > 0) {
				is_true = true;
			} else {
				is_true = false;
			}
			
			if (c != null) { 

				c.close();

			}
			
			
			// add the return item taxes only if the item has none yet
			if(!is_true){
				for (int t = 0; t < returntax.size(); t++) {
					
					ContentValues rtax = new ContentValues();
					
					rtax.put("item_id", returnList.get(rl).getItemId());
					rtax.put("item_name", returnList.get(rl).getItemName());
					rtax.put("tax_type", returntax.get(t).getTaxType());
					rtax.put("tax_percent", returntax.get(t).getTaxPercentage());
					
					
					s.insert("tax", null, rtax);
					
				}
			
					
			}
			

			
			} catch (SQLException e) {

			}
			
	
		}else{
			
			CommonMethods.prtMsg("no return list in menuscreen:::::");
		}
		
		
	}

	
	
}
			
			// The route row is inserted after all of its retailers, stock and return rows.
			s.insert("billRouteList", null, ainitial);

	}
	// Marking the transaction successful before endTransaction is what commits every insert above;
	// the connection is then closed.
	s.setTransactionSuccessful();
	s.endTransaction();
	s.close();
	
	startService(new Intent(MenuScreen.this, StockUpdateService.class));
}

/**
 * Saves bill_type in the default preferences through the shared editor field.
 */
private void updateBillType(String type) {  

	editor = pref.edit();
	editor.putString("bill_type", type);
	editor.commit();
	
	
}

/**
 * Runs a DELETE on reprintinvoice through rawQuery on the shared helper; getCount executes it.
 */
public void deletebillDBResponse(String query) {

	try {

		Cursor c = db.open().getDatabaseObj()
				.rawQuery(query, null);

		CommonMethods.prtMsg("deleteeeee The selected reprint deleted bill data activity count is ::::::" +c.getCount());

	} catch (Exception e) {

		e.printStackTrace();
	}

}

@Override
protected void onResume() {
    super.onResume();
}

@Override
protected void onStart() {
	super.onStart();
}

private void doBindService() {
}


/**
 * Created during construction on the main thread, so the delayed sync posted through it runs on
 * the UI thread.
 */
Handler handler = new Handler();
Runnable run;


/**
* Class will post the force logout datas to server
*/

private class postforceLogout extends
	AsyncTask<String, String, String> {


	@Override
	protected String doInBackground(String... params) {

		// Posts forcedata to LOGOUT_URL with HttpConfig on a background thread; an exception
		// leaves res holding its previous value.
		try {
			// create the object to send data to server using HttpConfig class
			HttpConfig ht = new HttpConfig();
			CommonMethods.prtMsg("Post forcedata data::::::::::::"+forcedata);
			res = ht.doPostEcpl(forcedata, WebConfig.LOGOUT_URL);
			CommonMethods.prtMsg("RESPONSE CODE ==========================>"+res);
		} catch (Exception e) {
		}


		String result = res.toString();
		CommonMethods.prtMsg("after posting the  force  logoutresult is:::::" + result.toString());


		return result;

	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		preloaderStop();

    	CommonMethods.prtMsg("The login result is ::::::::" + result);

		// The result is processed only if it is valid JSON and BillingConstant.statuscodehttp is
		// 200; on any other status the code is reset to null and a non-cancellable alert is shown.
		json_valid = CommonMethods.isJSONValid(result);
		CommonMethods.prtMsg("The login result is :for sync :::::::json_valid" + json_valid);
		if (json_valid) {

			if (BillingConstant.statuscodehttp == 200) {
				updateCredentials();

				Gson g = new Gson();

				JSONObject jObj = null;
				try {
					jObj = new JSONObject(result);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				String actualData = new String(jObj.toString().trim());


				LogoutResponseDto logout_response = g.fromJson(actualData, LogoutResponseDto.class);

				// On success it clears the login flag and notifications, wipes the user, route,
				// push, time and shop data and the stock, tax, return and cancel-sync tables
				// (fewer tables than manual logout), then opens Login.
				if(logout_response.getIs_success()!=null && logout_response.getIs_success().length()>0){
					CommonMethods.prtMsg("lee test logout from server ::::"+logout_response.getIs_success());
					updateCredentials();

					/*****************cancel SplashNotification**************************/

					NotificationMethod not = new NotificationMethod(getApplicationContext());
					not.cancel();

					/*****clear db*****************/
					BillingCommonMethods post =new BillingCommonMethods(getApplicationContext());
					post.cancel();

					CommonManager s=new CommonManager(getApplicationContext());
					s.deleteRouteListData();
					s.deleteUserData();
					s.clearPushDB();
					s.clearTimeDB();
					s.clearPushMsgDB();

					ShopData shop =new ShopData(getApplicationContext());
					shop.clearData();

					deleteStockDB();
					deletetaxDB();
					deleteReturnDB();
					deleteReturntaxDB();

					deletecancelsync();

					Intent dialogIntent = new Intent(MenuScreen.this.getBaseContext(), Login.class);
					dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					// NEW_TASK combined with CLEAR_TASK empties the task, so Login becomes its
					// only activity and back cannot return to the menu.
					dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP 
	                | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

					dialogIntent.setClass(getApplicationContext(), Login.class);

					getApplication().startActivity(dialogIntent);

					finish();
				} else if(logout_response.getIs_failure()!=null && logout_response.getIs_failure().length()>0){
					CommonMethods.prtMsg("Failure in background logout service ::::::::");
					String failure_msg=logout_response.getIs_failure().toString().trim();

					if(failure_msg.contains("blocked")){
						updateBlockedCredentials();
						Intent on=new Intent(MenuScreen.this, BlockedUser.class);
						startActivity(on);
						finish();

					}
					else if(failure_msg.contains("no_user")){
						Toast.makeText(MenuScreen.this, "Sorry!There is no user.", Toast.LENGTH_SHORT).show();
						updateCredentials();

					}

					else if(failure_msg.contains("failure")){
						Toast.makeText(MenuScreen.this, "Sorry!logout failed.", Toast.LENGTH_SHORT).show();

						updateCredentials();

					}

				}
				else{

					CommonMethods.prtMsg("Server down while login::::::");

				}

			}else{

				BillingConstant.statuscodehttp = null;
				 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MenuScreen.this);
				 alertDialogBuilder.setTitle("Northwind Alert");
				 alertDialogBuilder.setIcon(R.drawable.alert);
				 alertDialogBuilder.setMessage("Server Down While Posting,Please Try After Some Time");


				 alertDialogBuilder.setCancelable(false).setPositiveButton("Ok",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {

									dialog.cancel();
								}
				 });

				 alertDialogBuilder.create().show();

			}
			
		} else {

			CommonMethods.prtMsg("json is not valid::::::");

			Toast.makeText(getApplicationContext(),
					"Please check your Network Connection",
					Toast.LENGTH_SHORT).show();

		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}
}


@Override
protected void onDestroy() {

	super.onDestroy();
}

@Override
protected void onStop() {
	super.onStop();
}

/**
 * Holds the logout confirmation dialog; mSelection keeps the last chosen item text and starts as
 * "No".
 */
AlertDialog levelDialog = null;
String mSelection = "No";

public static final String header = "";
AllBillData all_bill;

private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;

	ImageView menubluetooth;
	ImageView menuhomeimage;
	ImageView menutransferimage;
	LinearLayout menulayout,main_menu_layout;
	LinearLayout id1,id2,id3,id4,id5;
	/**
	 * Logs the "Status" extra of any broadcast delivered to it.
	 */
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Get extra data included in the Intent
			String message = intent.getStringExtra("Status");
			CommonMethods.prtMsg("Staus of Auto Sync :::::::: " + message);

		}
	};

	FusedLocationService fusedLocationService;
	
	ImageView syncimage,cancelbillimage,splitimage,endsaleimage;
	
	ScrollView scroll;
	
	 /**
	  * Default shared preferences, assigned at the start of onCreate; editor is reused by
	  * updateBillType.
	  */
	 SharedPreferences pref;
	    SharedPreferences.Editor editor;

	boolean json_valid = false;
	/**
	 * Parallel lists filled from the sync response's bill status map: entry i of each describes
	 * the same bill.
	 */
	ArrayList<String> billNumberList = new ArrayList<String>();
	ArrayList<Integer> billNumberStatusList = new ArrayList<Integer>();

}
