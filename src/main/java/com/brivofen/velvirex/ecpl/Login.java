package com.brivofen.velvirex.ecpl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.velvirex.billing.SaleandShop;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.LogoutPostDto;
import com.velvirex.billing.utils.AllBillData;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CancelbillData;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.NotificationMethod;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.LocationDataManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.AreaDto;
import com.brivofen.velvirex.ecpl.pojo.BillingDiscountRestDto;
import com.brivofen.velvirex.ecpl.pojo.LocationDataDto;
import com.brivofen.velvirex.ecpl.pojo.LocationResponseDto;
import com.brivofen.velvirex.ecpl.pojo.LoginPostDto;
import com.brivofen.velvirex.ecpl.pojo.LoginResponseDto;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.ReturnListDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.pojo.TaxDto;
import com.brivofen.velvirex.ecpl.services.AvailableShopsService;
import com.brivofen.velvirex.ecpl.services.FusedLocationService;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.services.LocationService;
import com.brivofen.velvirex.ecpl.services.PostingService;
import com.brivofen.velvirex.ecpl.services.RegisterGcmService;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.services.TimerService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.velvirex.billing.utils.Validation;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends Activity {

	LocationDataManager loc;

	long location_interval, shop_interval;

	EditText emp_code_txt, pwd_txt;

	TextView txt_error, txt_forgot_link;

	LinearLayout err_layout;

	Button btn_submit, btn_clear;

	AnimationDrawable circleAnimation;

	String presentlogin, last_login;

	ImageView ime_perloader;

	String imei_no, emp_id, role, buildos, logout_emp_code, ed_date,
			logout_emp_id;

	String login_url;

	SharedPreferences pref;

	String data, close_time, employee_code;

	String emp_code, loc_data, emp_name, version_no;

	String territory_id;

	FusedLocationService fusedLocationService;

	int count = 0;

	boolean firstTime = false;

	public List<StockDto> stocklist = new ArrayList<StockDto>();

	double latitude = 0.0;

	double longitude = 0.0;

	String res;

	int b_key = 0, formb_key = 0;

	int autologout = 0;

	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();

	List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();

	List<BillCancelDto> finalcancelbill = new ArrayList<BillCancelDto>();

	boolean json_valid = false;

	StringBuilder builder;

	String forcedata;

	int auto_logout;

	int MyDeviceAPI;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ecpl_login);

		pref = PreferenceManager.getDefaultSharedPreferences(this);

		String androidOS = android.os.Build.VERSION.RELEASE;
		MyDeviceAPI = Build.VERSION.SDK_INT;
		CommonMethods
				.prtMsg("androidOS::" + androidOS + "MyDeviceAPI::" + MyDeviceAPI);

		try {
			if (MyDeviceAPI >= 17) {
				if (Settings.Global.getInt(getContentResolver(),
						Settings.Global.AUTO_TIME) == 1) {
					CommonMethods
							.prtMsg("auto time is enabled:::::::MyDeviceAPI::"
									+ MyDeviceAPI);

					CommonMethods.prtMsg("auto time is enabled:::::::");
					auto_logout = pref.getInt("autologout", 0);
					CommonMethods.prtMsg("the key in auto_logout is"
							+ auto_logout);

					String deviceName = android.os.Build.MODEL;

					CommonMethods.prtMsg("deive name::::::::::::" + deviceName);

					builder = new StringBuilder();
					builder.append("android : ").append(Build.VERSION.RELEASE);

					CommonMethods.prtMsg("builder is ::::::::::" + builder);

					Field[] fields = Build.VERSION_CODES.class.getFields();
					for (Field field : fields) {
						String fieldName = field.getName();
						int fieldValue = -1;

						try {
							fieldValue = field.getInt(new Object());
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (NullPointerException e) {
							e.printStackTrace();
						}

						if (fieldValue == Build.VERSION.SDK_INT) {

							builder.append(" : ").append(fieldName).append(
									" : ");
							builder.append("sdk=").append(fieldValue);
						}
					}

					Log.d("data", "OS: " + builder.toString());
					buildos = builder.toString();

					fusedLocationService = new FusedLocationService(Login.this);

					employee_code = pref.getString("emp_code", "");
					version_no = pref.getString("version", "");

					initialize();

					queryVersionDB();

					BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
							.getDefaultAdapter();

					// devices without bluetooth have no adapter
					if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
						mBluetoothAdapter.disable();
					}

					validateRegisterValues();
					
					getLocationData();

					// Stop the all the services
					count = 0;
					stopService(new Intent(this, GPSService.class));

					stopService(new Intent(this, TimerService.class));

					stopService(new Intent(this, PostingService.class));

					stopService(new Intent(this, LocationService.class));

					stopService(new Intent(this, RegisterGcmService.class));

					CommonMethods
							.prtMsg("in button click in auto_logout is"
									+ auto_logout);
					if (Connectivity.isConnected(getApplicationContext())) {
						if (auto_logout == 1) {

							CommonMethods
									.prtMsg("call data of auto_logout is"
											+ auto_logout);
							btn_submit.setEnabled(false);
							btn_clear.setEnabled(false);
							txt_forgot_link.setEnabled(false);
							emp_code_txt.setEnabled(false);
							pwd_txt.setEnabled(false);
							Toast.makeText(
									this,
									"Please wait, Datas are sending to the server",
									Toast.LENGTH_LONG).show();
							forcedata = forcelogoutjson();
							new postforceLogout().execute();

						} else {
							CommonMethods
									.prtMsg("no data found in auto_logout is"
											+ auto_logout);
							btn_submit.setEnabled(true);
							btn_clear.setEnabled(true);
							txt_forgot_link.setEnabled(true);
							emp_code_txt.setEnabled(true);
							pwd_txt.setEnabled(true);
						}

					} else {
						// else if internet is not available
						// Update the shared pref key and value for autologout
						CommonMethods.prtMsg("auto force logout Please check your network connection"
								+ forcedata);

						CommonMethods.prtMsg("autologout is:::in offline:::::::::::::::::"
								+ autologout);
						autologout = 1;
						updatelogout(autologout);
						CommonMethods.prtMsg("update autologout is::::::in offline::::::::::::::"
								+ autologout);
						btn_submit.setEnabled(false);
						btn_clear.setEnabled(false);
						txt_forgot_link.setEnabled(false);
						emp_code_txt.setEnabled(false);
						pwd_txt.setEnabled(false);

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								Login.this);

						alertDialogBuilder.setTitle("ECPL Alert");
						alertDialogBuilder.setIcon(R.drawable.alert);

						alertDialogBuilder
								.setMessage("Please check your network connection")
								.setCancelable(false)
								.setPositiveButton("Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {

												dialog.cancel();
												System.exit(0);
												Login.this.finish();
											}
										});

						AlertDialog alertDialog = alertDialogBuilder.create();

						alertDialog.show();
					}

					CommonMethods.prtMsg("time in login is:::"
							+ System.currentTimeMillis());

					btn_submit.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (checkValidation()) {
								String emp_id = emp_code_txt.getText().toString()
										.trim();

								data = formJson();

								btn_submit.setEnabled(false);
								preloaderStart();

							} else {
								Toast.makeText(Login.this,
										"Please enter the details",
										Toast.LENGTH_SHORT).show();
							}
						}
					});

					btn_clear.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							emp_code_txt.setText("");
							pwd_txt.setText("");
						}
					});

					txt_forgot_link.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							startActivity(new Intent(Login.this,
									ForgotPassword.class));

							finish();
						}
					});

				} else {
					CommonMethods.prtMsg("auto time is disabled:::::::");

					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Date and Time");
					builder.setMessage("Please enable Automatic Date and time");
					builder.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialogInterface,
										int i) {
									Intent intent = new Intent(
											Settings.ACTION_DATE_SETTINGS);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
									System.exit(0);
									
								}
							});
					Dialog alertDialog = builder.create();
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.show();

				}

			} else if (MyDeviceAPI <= 16) {
				if (Settings.System.getInt(getContentResolver(),
						Settings.Global.AUTO_TIME) == 1) {
					CommonMethods
							.prtMsg("auto time is enabled:::::::MyDeviceAPI::"
									+ MyDeviceAPI);

					CommonMethods.prtMsg("auto time is enabled:::::::");
					auto_logout = pref.getInt("autologout", 0);
					CommonMethods.prtMsg("the key in auto_logout is"
							+ auto_logout);

					String deviceName = android.os.Build.MODEL;

					CommonMethods.prtMsg("deive name::::::::::::" + deviceName);

					builder = new StringBuilder();
					builder.append("android : ").append(Build.VERSION.RELEASE);

					CommonMethods.prtMsg("builder is ::::::::::" + builder);

					Field[] fields = Build.VERSION_CODES.class.getFields();
					for (Field field : fields) {
						String fieldName = field.getName();
						int fieldValue = -1;

						try {
							fieldValue = field.getInt(new Object());
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (NullPointerException e) {
							e.printStackTrace();
						}

						if (fieldValue == Build.VERSION.SDK_INT) {

							builder.append(" : ").append(fieldName).append(
									" : ");
							builder.append("sdk=").append(fieldValue);
						}
					}

					Log.d("data", "OS: " + builder.toString());
					buildos = builder.toString();

					fusedLocationService = new FusedLocationService(Login.this);

					employee_code = pref.getString("emp_code", "");
					version_no = pref.getString("version", "");

					initialize();

					queryVersionDB();

					BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
							.getDefaultAdapter();

					// devices without bluetooth have no adapter
					if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
						mBluetoothAdapter.disable();
					}

					validateRegisterValues();
					
					getLocationData();

					// Stop the all the services
					count = 0;
					stopService(new Intent(this, GPSService.class));

					stopService(new Intent(this, TimerService.class));

					stopService(new Intent(this, PostingService.class));

					stopService(new Intent(this, LocationService.class));

					stopService(new Intent(this, RegisterGcmService.class));

					CommonMethods
							.prtMsg("in button click in auto_logout is"
									+ auto_logout);
					if (Connectivity.isConnected(getApplicationContext())) {
						if (auto_logout == 1) {

							CommonMethods
									.prtMsg("call data of auto_logout is"
											+ auto_logout);
							btn_submit.setEnabled(false);
							btn_clear.setEnabled(false);
							txt_forgot_link.setEnabled(false);
							emp_code_txt.setEnabled(false);
							pwd_txt.setEnabled(false);
							Toast.makeText(
									this,
									"Please wait, Datas are sending to the server",
									Toast.LENGTH_LONG).show();
							forcedata = forcelogoutjson();
							new postforceLogout().execute();

						} else {
							CommonMethods
									.prtMsg("no data found in auto_logout is"
											+ auto_logout);
							btn_submit.setEnabled(true);
							btn_clear.setEnabled(true);
							txt_forgot_link.setEnabled(true);
							emp_code_txt.setEnabled(true);
							pwd_txt.setEnabled(true);
						}

					} else {
						// else if internet is not available
						// Update the shared pref key and value for autologout
						CommonMethods.prtMsg("auto force logout Please check your network connection"
								+ forcedata);

						CommonMethods.prtMsg("autologout is:::in offline:::::::::::::::::"
								+ autologout);
						autologout = 1;
						updatelogout(autologout);
						CommonMethods.prtMsg("update autologout is::::::in offline::::::::::::::"
								+ autologout);
						btn_submit.setEnabled(false);
						btn_clear.setEnabled(false);
						txt_forgot_link.setEnabled(false);
						emp_code_txt.setEnabled(false);
						pwd_txt.setEnabled(false);

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								Login.this);

						alertDialogBuilder.setTitle("ECPL Alert");
						alertDialogBuilder.setIcon(R.drawable.alert);

						alertDialogBuilder
								.setMessage("Please check your network connection")
								.setCancelable(false)
								.setPositiveButton("Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {

												dialog.cancel();
												System.exit(0);
												Login.this.finish();
											}
										});

						AlertDialog alertDialog = alertDialogBuilder.create();

						alertDialog.show();
					}

					CommonMethods.prtMsg("time in login is:::"
							+ System.currentTimeMillis());

					btn_submit.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (checkValidation()) {
								String emp_id = emp_code_txt.getText().toString()
										.trim();

								data = formJson();

								btn_submit.setEnabled(false);
								preloaderStart();

							} else {
								Toast.makeText(Login.this,
										"Please enter the details",
										Toast.LENGTH_SHORT).show();
							}
						}
					});

					btn_clear.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							emp_code_txt.setText("");
							pwd_txt.setText("");
						}
					});

					txt_forgot_link.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							startActivity(new Intent(Login.this,
									ForgotPassword.class));

							finish();
						}
					});

				} else {
					CommonMethods.prtMsg("auto time is disabled:::::::");

					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Date and Time");
					builder.setMessage("Please enable Automatic Date and time");
					builder.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialogInterface,
										int i) {
									Intent intent = new Intent(
											Settings.ACTION_DATE_SETTINGS);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
									System.exit(0);
									
								}
							});
					Dialog alertDialog = builder.create();
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.show();

				}
			}
		} catch (Settings.SettingNotFoundException e1) {

			e1.printStackTrace();
			CommonMethods.prtMsg("auto time exception:::::::" + e1.toString());
		}

		saleRoute(false);
		returnRoute(false);
		splitRoute(false);

	}

	// update shared pref key and values for autologout
	public void updatelogout(int code) {

		SharedPreferences.Editor e = pref.edit();
		e.putInt("autologout", code);
		e.commit();
	}

	// mark the user as logged out in shared pref
	public void updateforcelogoutCredentials() {
		CommonMethods
				.prtMsg("autologout Update credentials called c::::::::::");

		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();
	}

	public void postLogoutData() {

		BillingCommonMethods com = new BillingCommonMethods(
				getApplicationContext());
		com.cancel();
	}

	// Query emp code for autologout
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
			int version_no_index = c
					.getColumnIndex("version_no");
			int imei_no_index = c.getColumnIndex("imei_no");
			int emp_id_index = c.getColumnIndex("emp_id");
			int role_index = c.getColumnIndex("role");
			int logout_emp_code_index = c
					.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c
					.getColumnIndex("logout_emp_id");

			while (c.moveToNext()) {

				emp_code = c.getString(emp_code_index);
				imei_no = c.getString(imei_no_index);
				version_no = c.getString(version_no_index);
				emp_id = c.getString(emp_id_index);
				role = c.getString(role_index);
				logout_emp_code = c.getString(logout_emp_code_index);
				logout_emp_id = c.getString(logout_emp_id_index);

				CommonMethods.prtMsg("The emp code is ::in autologout::"
						+ emp_code);
				CommonMethods.prtMsg("The version no is ::autologout:::::"
						+ version_no);
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::"
						+ imei_no + "logout_emp_id_index :::"
						+ logout_emp_id_index + "logout_emp_code:::"
						+ logout_emp_code);

			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in autologout activity ::::");
		} finally {
			c.close();
			db.close();
		}
	}

	// Get data from db and to send to the server of logout api
	private String forcelogoutjson() {

		ShopData sh = new ShopData(getApplicationContext());

		finalscreenshop.addAll(sh.collectData());

		AllBillData bill = new AllBillData(getApplicationContext());

		finalscreenbill.addAll(bill.collectData());

		for (int i = 0; i < finalscreenbill.size(); i++) {
			String mShopIdBilllist = finalscreenbill.get(i).getShopDetailsDtos()
					.getShopId();
			for (int j = 0; j < finalscreenshop.size(); j++) {
				if (finalscreenshop.get(j).getShopId()
						.equalsIgnoreCase(mShopIdBilllist)) {
					finalscreenshop.remove(j);

				}
			}
		}

		CancelbillData cancel = new CancelbillData(getApplicationContext());

		finalcancelbill.addAll(cancel.collectData());

		LogoutPostDto dto = new LogoutPostDto();
		queryEmpCodeDB();

		dto.setImei_no(Constant.Imei_no);
		dto.setEmp_code(logout_emp_code);
		dto.setEmpId(logout_emp_id);
		dto.setShop_details(finalscreenshop);
		dto.setBillingDtos(finalscreenbill);
		dto.setLatitude(String.valueOf(latitude));
		dto.setLongitude(String.valueOf(longitude));
		dto.setType("manual");
		dto.setBillCancelDtos(finalcancelbill);

		Gson gson = new Gson();
		String d = gson.toJson(dto);
		BillingCommonMethods.prtMsg("autologout final Details ::::"
				+ d.toString());

		return d;

	}

	public void initialize() {
		txt_error = (TextView) findViewById(R.id.login_errortxt);

		emp_code_txt = (EditText) findViewById(R.id.login_empid_txt);
		emp_code_txt.setText(employee_code);

		txt_forgot_link = (TextView) findViewById(R.id.login_forgotlink);

		pwd_txt = (EditText) findViewById(R.id.login_pwd_txt);

		btn_submit = (Button) findViewById(R.id.login_loginbtn);

		btn_clear = (Button) findViewById(R.id.login_clearbtn);

		ime_perloader = (ImageView) findViewById(R.id.login_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);

		err_layout = (LinearLayout) findViewById(R.id.login_error);

	}

	// delete tax table
	public void deletetaxDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("tax", null,
					null);
			CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// delete bill table
	public void deletebillDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open()
					.getDatabaseObj()
					.delete("billitems",
							null, null);
			CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteReturntaxDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("tax", null,
					null);
			CommonMethods.prtMsg("Cleared TABLE_RETURN_DETAILS table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String formJson() {

		String emp_id = emp_code_txt.getText().toString().trim();
		Constant.emp_code = emp_id;
		String pwd = pwd_txt.getText().toString().trim();

		LoginPostDto l = new LoginPostDto();

		l.setEmp_id(emp_id);
		l.setPassword(pwd);
		l.setBuildos(buildos);
		l.setImei_no(Constant.Imei_no);
		l.setVersion(version_no);
		l.setLatitude(String.valueOf(latitude));
		l.setLongitude(String.valueOf(longitude));

		Gson gson = new Gson();
		String d = gson.toJson(l);
		// the json holds the password, so only the employee id is logged
		CommonMethods.prtMsg("order product name ::::" + emp_id);

		return d;

	}

	public void load() {

		if (count == 3) {

			login_url = WebConfig.LOGIN_SEND_MAIL_URL;
			logging_in();
			err_layout.setVisibility(View.GONE);

		} else {
			login_url = WebConfig.LOGIN_URL;

			logging_in();
			err_layout.setVisibility(View.GONE);

		}

	}

	public void queryVersionDB() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(
				getApplicationContext());

		CommonMethods.prtMsg("Query emp code db method called :::::::::::");

		Cursor c = null;
		String qry = "SELECT version_no FROM user";

		CommonMethods.prtMsg("Stock query::::::::::::" + qry);

		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);

			Integer version_no_index = c
					.getColumnIndex("version_no");

			CommonMethods.prtMsg("ver count::" + c.getCount());

			if (c.getCount() > 0) {

				while (c.moveToNext()) {

					version_no = c.getString(version_no_index);

				}

			} else {
				version_no = "0";

			}

		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");

			e.printStackTrace();
		} finally {
			c.close();
			db.close();
		}

	}

	private void logging_in() {

		if (Connectivity.isConnected(Login.this)) {

			new getLogin().execute();
			CommonMail.dataSend("logindatarequest", Constant.emp_code, Constant.emp_code
					+ Constant.Emp_Id+logout_emp_code, "login");

		} else {
			preloaderStop();
			btn_submit.setEnabled(true);
			Toast.makeText(Login.this, "Please check your network connection",
					Toast.LENGTH_SHORT).show();
		}

	}

	protected void updatReturnBillCode(int code) {
		SharedPreferences.Editor e = pref.edit();
		e.putInt("return_bill_key", code);
		e.commit();
	}

	@Override
	public void onBackPressed() {

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addCategory(Intent.CATEGORY_HOME);
		startActivity(intent);
		System.exit(0);
		finish();

	}

	public void increaseCount() {
		count++;
		if (count >= 4) {

			// Print error fragment
			count = 0;
			CommonMethods.prtMsg("Your attempt got over");

			err_layout.setVisibility(View.VISIBLE);
			txt_error.setText("Your attempt got over.Please contact admin!");

		}
	}

	public void storeEmpCode(String emp_code) {

		SharedPreferences.Editor e = pref.edit();
		e.putString("employee_code", emp_code);
		e.commit();
		CommonMethods.prtMsg("value in emp details is::Maria test " + emp_code);
	}
	
	public void storeEmpId(String emp_Id) {

		SharedPreferences.Editor e = pref.edit();
		e.putString("employee_id", emp_Id);
		e.commit();
		CommonMethods.prtMsg("value in emp details is::Maria test 111" + emp_Id);
	}
	
	private boolean checkValidation() {
		boolean valueReturn = true;

		if (!Validation.hasText(emp_code_txt))
			valueReturn = false;
		if (!Validation.hasText(pwd_txt))
			valueReturn = false;

		return valueReturn;
	}

	private void validateRegisterValues() {

		emp_code_txt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				Validation.hasText(emp_code_txt);

			}
		});

		pwd_txt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				Validation.hasText(pwd_txt);
			}
		});

	}

	public void updateCredentials() {

		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", true);
		e.putString("close_time", close_time);
		e.commit();
	}

	public void updateBlockedCredentials() {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();
	}

	public void updateVersionCredentials(String no) {
		CommonMethods.prtMsg("the version no is ::::::::" + no);

		SharedPreferences.Editor e = pref.edit();
		e.putString("version", no);
		e.commit();
	}

	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);

		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);

		ime_perloader.post(new startpreLoader());

	}

	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}

	public void deletebillcancel() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("cancelbill", null, null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table :: in login::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteProductivityTrackerDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open()
					.getDatabaseObj()
					.delete("countreport", null,
							null);
			CommonMethods.prtMsg("Cleared deleteProductivityTrackerDB table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public void deletebillcanceloffer() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open()
					.getDatabaseObj()
					.delete("offercancel",
							null, null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table :: in login::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deletecancelsync() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open()
					.getDatabaseObj()
					.delete("cancelsync",
							null, null);
			CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table :: in login::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void displayDialog() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);

		alertDialogBuilder.setMessage("Server down!").setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	public void displayDialog1() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);

		alertDialogBuilder
				.setMessage("Your attempt got over.Please check your mail!")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();
						System.exit(0);
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}

	public void insertIntoDB(ContentValues cv) {

		KeralaDatabaseHelper db = new KeralaDatabaseHelper(
				getApplicationContext());

		try {

			int rowId = (int) db.open().getDatabaseObj()
					.insert("user", null, cv);
			CommonMethods.prtMsg("No of updated values into db is ::::" + rowId);
		} catch (SQLException e) {

			CommonMethods
					.prtMsg("Sql exception while inserting into in db in login :::::"
							+ e.toString());
		}
		db.close();

	}

	private String getIMEINo() {
		String tempString = "EX2";

		try {
			TelephonyManager telemgr = (TelephonyManager) getApplicationContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			tempString = telemgr.getDeviceId();

		} catch (Exception e) {
		}

		CommonMethods.prtMsg("Imei number is :::::::" + tempString);
		Constant.Imei_no = tempString;
		return tempString;
	}

	// Get location data
	public void getLocationData() {

		CommonMethods.prtMsg("Get location data method called :::::::::::::::");

		GPSService mGPSService = new GPSService(getApplicationContext());

		mGPSService.getLocation();
		if (mGPSService.getLatitude() != 0
				&& mGPSService.getLongitude() != 0) {
			// Getting latitude of the current location
			latitude = mGPSService.getLatitude();
			// Getting longitude of the current location
			longitude = mGPSService.getLongitude();
			// Getting the Current Local Time
			long mtime = mGPSService.getTime();

			CommonMethods
					.prtMsg("The Gps location is :::"
							+ latitude
							+ "Longi ::::;"
							+ longitude
							+ "  "
							+ mtime);
			
		}

	}

	public void insertDB() {

		ContentValues cv = new ContentValues();
		cv.put("lati", latitude);
		cv.put("longi", longitude);
		cv.put("time", TimerService.BG_TIME_TIMER);

		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(
					getApplicationContext());
			int i = (int) db.open().getDatabaseObj()
					.insert("location", null, cv);

			CommonMethods.prtMsg("Location service ::::inserted no of values is ::::"
					+ i);
		} catch (SQLException e) {

			CommonMethods
					.prtMsg("Location service ::::The sql exception is ::::: "
							+ e.toString());

		}
		new postLocationData().execute();

	}

	// This method checking shop is available or not
	public String queryShopDB() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(
				getApplicationContext());

		String r = "false";

		Cursor c = null;

		String str_test = null;

		try {
			c = db.open()
					.getDatabaseObj()
					.query("shop_details", null,
							null, null, null, null, null);

			Integer shop_name_index = c.getColumnIndex("shop_name");
			while (c.moveToNext()) {
				str_test = c.getString(shop_name_index);

			}

			if (str_test != null && str_test.length() > 0) {
				r = "true";

			}

		} catch (SQLException e) {

			CommonMethods
					.prtMsg("Sql exception while deleting particular record for shop:::::"
							+ e.toString());

		} finally {
			if (c != null)
				c.close();
			db.close();
		}

		CommonMethods.prtMsg("The db data is :::::" + r);
		return r;
	}

	// Clear data froom location table
	public void clearDB() {
		CommonMethods.prtMsg("Data clear from location table called");
		loc.clearData();

	}

	/**
	 * Method to verify google play services on the device
	 * */
	private boolean isGooglePlayServicesAvailable() {
		boolean z = false;
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (status == ConnectionResult.SUCCESS) {
			z = true;
		} else {
			GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
		}
		return z;
	}

	public void insertShopDatas(ContentValues v) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(
				getApplicationContext());

		try {

			int rowId = (int) db.open().getDatabaseObj()
					.insert("shop_list", null, v);
			CommonMethods.prtMsg("insertShopDatas is ::::" + rowId);
		} catch (SQLException e) {

		}
		db.close();
	}

	public void insertRouteDatas(ContentValues v) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(
				getApplicationContext());

		try {

			int rowId = (int) db.open().getDatabaseObj()
					.insert("route_datas", null, v);
			CommonMethods.prtMsg("insertRouteDatas is ::::" + rowId);
		} catch (SQLException e) {

		}
		db.close();
	}

	public void insertRouteDB(ContentValues v) {
		CommonMethods.prtMsg("The inserting route data is ::::::::::" + v);

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		try {

			int rowId = (int) db.open().getDatabaseObj()
					.insert("billRouteList", null, v);
			CommonMethods.prtMsg("No of rows inserted into route table is ::::"
					+ rowId);
		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	public void insertDealerDB(ContentValues v) {

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		try {

			int rowId = (int) db.open().getDatabaseObj()
					.insert("EcplBillingDealer", null, v);
			CommonMethods.prtMsg("No of rows inserted into shop table is ::::"
					+ rowId);
		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	public void insertTaxDB(ContentValues v) {

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		try {

			int rowId = (int) db.open().getDatabaseObj()
					.insert("tax", null, v);
			CommonMethods.prtMsg("No of rows inserted into tax table is ::::"
					+ rowId);

			CommonMethods.prtMsg("tax type:::::::::::::");

		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	public void insertreturnTaxDB(ContentValues v) {

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		try {

			int rowId = (int) db.open().getDatabaseObj()
					.insert("tax", null, v);
			CommonMethods
					.prtMsg("No of rows inserted into returntax table is ::::"
							+ rowId);

			CommonMethods.prtMsg("tax type:::::::::::::");

		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	public boolean checkExistTax(String item_id) {

		boolean is_true = false;
		String qry = "SELECT * FROM tax WHERE item_id=?";

		KeralaBillingdb bd = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = bd.open().getDatabaseObj()
					.rawQuery(qry, new String[] { String.valueOf(item_id) });

			if (c.getCount() > 0) {
				is_true = true;
			} else {
				is_true = false;

			}

		} catch (SQLException e) {

		} finally {
			c.close();
			bd.close();
		}

		return is_true;
	}

	public void insertReturnDB(ContentValues v) {

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		try {

			int rowId = (int) db.open().getDatabaseObj()
					.insert("ECPLReturndetails", null, v);
			CommonMethods
					.prtMsg("No of rows inserted into return table is ::::"
							+ rowId);

			CommonMethods.prtMsg("return type:::::::::::::");

		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	public void insertAreaDB(ContentValues v) {

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		try {

			int rowId = (int) db.open().getDatabaseObj()
					.insert("Ecplarealist", null, v);
			CommonMethods.prtMsg("No of rows inserted into area table is ::::"
					+ rowId);
		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	public void insertHeaderFooter(ContentValues v) {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		try {

			int rowId = (int) db.open().getDatabaseObj()
					.insert("headerfooter", null, v);
			CommonMethods.prtMsg("No of rows inserted into TABLE_HEADERFOOTER table is ::::"
					+ rowId);
		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	public void insertStockDB(ContentValues v) {

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		CommonMethods.prtMsg("The inserting item data is :::::" + v);

		try {

			int rowId = (int) db.open().getDatabaseObj()
					.insert("ECPLStockdetails", null, v);
			CommonMethods
					.prtMsg("No of rows inserted into stock table is ::::"
							+ rowId);
		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	public void deleteRouteDB() {

		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("billRouteList",
					null, null);
			CommonMethods.prtMsg("Cleared route table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void deleteAreaDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("Ecplarealist", null,
					null);
			CommonMethods.prtMsg("Cleared route table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteDealerDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("EcplBillingDealer",
					null, null);
			CommonMethods.prtMsg("Cleared dealer table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteHeaderFooter() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open()
					.getDatabaseObj()
					.delete("headerfooter", null,
							null);
			CommonMethods.prtMsg("Cleared TABLE_HEADERFOOTER table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void deletePhno() {
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
			db.open()
					.getDatabaseObj()
					.delete("phno_list", null,
							null);
			CommonMethods.prtMsg("Cleared TABLE_PHNO table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteStockDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open()
					.getDatabaseObj()
					.delete("ECPLStockdetails",
							null, null);
			CommonMethods.prtMsg("Cleared stock table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void getFusedLocation() {

		String lat = pref.getString("latitude1", "");

		String longi = pref.getString("longitude1", "");

		if ((lat != null && lat.length() > 0)
				&& (longi != null && longi.length() > 0)) {
			latitude = Double.parseDouble(pref.getString("latitude1", ""));

			longitude = Double.parseDouble(pref.getString("longitude1", ""));

			CommonMethods.prtMsg("LOCATion lati and longi issssssssss"
					+ latitude + longitude);
		}

	}

	// update the lastlogin in pref
	public void updatelastlogin(String code) {

		SharedPreferences.Editor e = pref.edit();
		e.putString("lastlogin", code);
		e.commit();
		CommonMethods.prtMsg("lastlogin:::::::::::::::::::" + code);
	}

	// update the presentlogin in pref
	public void presentlogin(String code) {
		SharedPreferences.Editor e = pref.edit();
		e.putString("presentloginuser", code);
		e.commit();
		CommonMethods.prtMsg("presentlogin:::::::::::::::::::" + code);
	}

	public void deletereportDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("report", null, null);
			CommonMethods.prtMsg("Cleared report table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deletereturnreportDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open()
					.getDatabaseObj()
					.delete("returnreport", null,
							null);
			CommonMethods.prtMsg("Cleared report table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteretailertDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("retailer", null, null);
			CommonMethods.prtMsg("Cleared retailer table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void deleteReturnDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open()
					.getDatabaseObj()
					.delete("returnreport", null,
							null);
			CommonMethods.prtMsg("Cleared deleteReturnDB table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void deleteReprint() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("printer", null, null);
			CommonMethods.prtMsg("Cleared deleteReprint table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void deleteReturnRetailerDB() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open()
					.getDatabaseObj()
					.delete("returnretailer",
							null, null);
			CommonMethods.prtMsg("Cleared deleteReturnRetailerDB table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void updatbillCode(int code) {
		SharedPreferences.Editor e = pref.edit();
		e.putInt("bill_key", code);
		e.commit();

	}

	public void updatebillCode(int code) {
		SharedPreferences.Editor e = pref.edit();
		e.putInt("form_bill_key", code);
		e.commit();

	}

	public void deleteEndSale() {

		try {
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("endsale", null, null);
			CommonMethods.prtMsg("Cleared TABLE_ENDSALE table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void insertDiscount(ContentValues v) {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		try {

			int rowId = (int) db.open().getDatabaseObj()
					.insert("discount", null, v);
			CommonMethods.prtMsg("insertDiscount is ::::" + rowId);
		} catch (SQLException e) {

		}
		db.close();
	}

	public void deleteDraftDB() {

		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
			db.open().getDatabaseObj()
					.delete("draft_shop", null, null);
			CommonMethods.prtMsg("Cleared TABLE_DRAFTS_DETAILS table :in login:::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// update the sale route to sharedpref key and value
	public void saleRoute(boolean c) {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("sale_route", c);
		e.commit();

	}

	// update the return route to sharedpref key and value
	public void returnRoute(boolean c) {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("return_route", c);
		e.commit();

	}

	// update the split route to sharedpref key and value
	public void splitRoute(boolean c) {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("split_route", c);
		e.commit();

	}

	private void multipleEmpcode(String string) {
		SharedPreferences.Editor e = pref.edit();
		e.putString("multiple_route_login", string);
		e.commit();
		CommonMethods.prtMsg("value in multiple_route_login is::"
				+ string);

	}
	
	public void deleteSyncBillCancel() {
		try {
			KeralaBillingdb db = new KeralaBillingdb(
					getApplicationContext());
			db.open()
					.getDatabaseObj()
					.delete("cancelsync", null,
							null);
			CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Inserts the billing routes with their retailers, stock, taxes and
	// returns in a single transaction
	public void insertNewPatchMethod(List<RouteDto> re, String areaId) {
		CommonMethods.prtMsg("New insert method called ::::");

		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());

		KeralaBillingdb.Mydatabase mydata = d.mydata;

		KeralaBillingdb.Mydatabase my = KeralaBillingdb.Mydatabase
				.getInstance(getApplicationContext());

		SQLiteDatabase s = my.getWritableDatabase();

		s.beginTransaction();
		try {

		for (int j = 0; j < re.size(); j++) {
			ContentValues ainitial = new ContentValues();

			ainitial.put("area_Id", areaId);
			ainitial.put("route_id", re.get(j).getRoute_id());
			ainitial.put("route_name", re.get(j).getRoute_name());

			List<RetailerDto> ret = new ArrayList<>();
			List<StockDto> stockList = new ArrayList<>();
			List<ReturnListDto> returnList = new ArrayList<>();
			ret = re.get(j).getRetailerList();

			CommonMethods.prtMsg("ret is:::::::::::::::::::::"
					+ re.get(j).getRetailerList());

			stockList = re.get(j).getStocklist();
			CommonMethods.prtMsg("stockList is:::::::::::::::::::::"
					+ re.get(j).getStocklist() + "   " + stockList.size());

			returnList = re.get(j).getReturnlist();
			CommonMethods.prtMsg("returnList is:::::::::::::::::::::"
					+ returnList.size() + "   ");

			for (int i = 0; i < ret.size(); i++) {
				ContentValues in = new ContentValues();

				CommonMethods.prtMsg("retailer issss is:::::::::::::::::::::"
						+ ret.size() + "    " + re.get(j).getRoute_id()
						+ "     " + ret.get(i).getRetailerName().toString()
						+ "     " + ret.get(i).getRetailerId());

				in.put("area_Id", areaId);
				in.put("route_id", re.get(j).getRoute_id());

				in.put("retailer_id", ret.get(i).getRetailerId());

				in.put("retailer_name", ret.get(i).getRetailerName()
						.toString());

				in.put("retailer_addr", ret.get(i)
						.getRetailerAddress().toString());

				in.put("ownername", ret.get(i)
						.getRetailerOwnerName().toString());

				in.put("contactno", ret.get(i)
						.getRetailerContactNumber().toString());

				in.put("pincode", ret.get(i).getRetailerPincode()
						.toString());

				in.put("outstandingamt", ret.get(i)
						.getRetailerOutStandingAmount());

				in.put("retailerisactive", ret.get(i).getRetailerIsActive());

				in.put("retailercreditshop", ret.get(i)
						.getRetailerIsCreditShop());

				in.put("creditlimit", ret.get(i)
						.getRetailerCreditLimit());

				in.put("tinno", ret.get(i).getTinno());

				in.put("category", ret.get(i)
						.getShopCategory());

				in.put("mailid", ret.get(i).getShopEmailId());

				s.insert("EcplBillingDealer", null, in);

				CommonMethods.prtMsg("outstandingamt:::::"
						+ ret.get(i).getRetailerOutStandingAmount());

			}

			// Insert all stock items here(Don't iterate the retailer list for
			// the stock. It will duplicate the entries)
			for (int st = 0; st < stockList.size(); st++) {
				ContentValues initial = new ContentValues();

				initial.put("area_Id", areaId);
				initial.put("route_id", re.get(j).getRoute_id());

				initial.put("route_name", re.get(j).getRoute_name());
				initial.put("stock_id", stockList.get(st)
						.getStockId());
				initial.put("stock_price", stockList.get(st)
						.getPrice());
				initial.put("stock_item", stockList.get(st)
						.getItemName().trim());

				if (stockList.get(st).getItemDispName() != null
						&& !stockList.get(st).getItemDispName().toString()
								.equalsIgnoreCase("null")
						&& !stockList.get(st).getItemDispName().toString()
								.equalsIgnoreCase(" ")) {
					CommonMethods.prtMsg("shote Item name :::::::>>>>>>>> "
							+ stockList.get(st).getHsnNumber() + "   "
							+ stockList.get(st).getItemDispName().trim());
					initial.put("short_item_name", stockList.get(st)
							.getItemDispName());

				}

				initial.put("item_hsn", stockList.get(st)
						.getHsnNumber());

				CommonMethods.prtMsg("mTEST UNIT PRICE Login:::::"
						+ stockList.get(st).getUnitPrice());
				initial.put("stock_transfer_price", stockList.get(st)
						.getUnitPrice());
				CommonMethods.prtMsg("item_hsn  "
						+ stockList.get(st).getHsnNumber());

				initial.put("stock_qty", stockList.get(st).getQty());
				initial.put("item_code", stockList.get(st)
						.getItemcode());

				initial.put("conversion", stockList.get(st)
						.getConversion());
				initial.put("pri_unit", stockList.get(st)
						.getPrimaryUnit());

				initial.put("sec_unit", stockList.get(st)
						.getSecondUnit());

				initial.put("secondaryqty", stockList.get(st)
						.getSecondary_qty());
				initial.put("secondaryprice", stockList.get(st)
						.getSecondary_price());

				initial.put("item_id", stockList.get(st).getItemId());

				initial.put("available_item", stockList.get(st)
						.getItemName().trim()
						+ "-"
						+ stockList.get(st).getPrice()
						+ "-"
						+ stockList.get(st).getLotNo());

				CommonMethods
						.prtMsg("available_item()::::::: and pprice:::"
								+ stockList.get(st).getItemName().trim()
								+ "        "
								+ "sixzzeee"
								+ stockList.size()
								+ stockList.get(st).getPrice()
								+ "          "
								+ stockList.get(st).getSecondary_price()
								+ " sec _qty::"
								+ stockList.get(st).getSecondary_qty()
								+ "pri_qty::" + stockList.get(st).getQty());

				initial.put("available_qty", 0);

				initial.put("secondarycurrentqty", stockList
						.get(st).getSecondary_qty());
				initial.put("current_qty", stockList.get(st).getQty());

				initial.put("lotno", stockList.get(st).getLotNo());
				initial.put("Total_Qty", stockList.get(st)
						.getQty());
				initial.put("Total_sold_qty", "0");

				initial.put("Total_Current_qty", stockList.get(st)
						.getQty());
				CommonMethods.prtMsg("available_item()::::::: CGST:::"
						+ stockList.get(st).getCgstTaxPercentage()
						+ " SGST:::::       "
						+ stockList.get(st).getSgstTaxPercentage()
						+ "    item:::: " + stockList.get(st).getItemName().trim());

				TaxDto mTax = new TaxDto();
				mTax.setTaxPercentage(stockList.get(st).getCgstTaxPercentage());
				mTax.setTaxType("VALUE ADDED TAX");

				TaxDto mTax1 = new TaxDto();
				mTax1.setTaxPercentage(stockList.get(st).getSgstTaxPercentage());
				mTax1.setTaxType("OTHERS");

				List<TaxDto> tax = new ArrayList<>();
				tax.add(mTax);
				tax.add(mTax1);

				s.insert("ECPLStockdetails", null, initial);

				CommonMethods.prtMsg("tax size is::" + tax.size());
				for (int t = 0; t < tax.size(); t++) {
					ContentValues intax = new ContentValues();

					intax.put("item_id", stockList.get(st)
							.getItemId());
					intax.put("item_name",
							stockList.get(st).getItemName().trim() + "-"
									+ stockList.get(st).getPrice() + "-"
									+ stockList.get(st).getLotNo());

					intax.put("tax_namewithtype",
							tax.get(t).getTaxType() + stockList.get(st).getItemName().trim() + "-"
									+ stockList.get(st).getPrice() + "-"
									+ stockList.get(st).getLotNo());
					CommonMethods
							.prtMsg("stockListtrim()::::::::::"
									+ stockList.get(st).getItemName().trim());
					intax.put("tax_type", tax.get(t).getTaxType());

					intax.put("tax_percent", tax.get(t)
							.getTaxPercentage());
					CommonMethods.prtMsg("t::" + t + "tax_type::"
							+ tax.get(t).getTaxType() + "tax_percent"
							+ tax.get(t).getTaxPercentage());

					s.insert("tax",
							null, intax);
				}

			}

			CommonMethods.prtMsg("startServices ::::StockUpdateService::");

			for (int rl = 0; rl < returnList.size(); rl++) {
				ContentValues retu = new ContentValues();

				retu.put("area_Id", areaId);
				retu.put("route_id", re.get(j).getRoute_id());

				retu.put("stock_id",
						returnList.get(rl).getStockId());
				retu.put("stock_item", returnList.get(rl)
						.getItemName().trim());

				CommonMethods
						.prtMsg("returnList.get(j).getItemName().trim()::::::::::"
								+ returnList.get(rl).getItemName().trim());
				retu.put("conversion", returnList.get(rl)
						.getConversion());
				retu.put("pri_unit", returnList.get(rl)
						.getPrimaryUnit());

				retu.put("sec_unit", returnList.get(rl)
						.getSecondUnit());
				retu.put("item_id", returnList
						.get(rl).getItemId());
				retu.put("itemtype", returnList
						.get(rl).getItemType());

				retu.put("hsn_code", returnList
						.get(rl).getHsnNumber());

				retu.put("cgst", returnList.get(rl).getCgstTax());
				retu.put("sgst", returnList.get(rl).getSgstTax());

				TaxDto mTax = new TaxDto();
				mTax.setTaxPercentage(returnList.get(rl).getCgstTax());
				mTax.setTaxType("VALUE ADDED TAX");

				TaxDto mTax1 = new TaxDto();
				mTax1.setTaxPercentage(returnList.get(rl).getSgstTax());
				mTax1.setTaxType("OTHERS");

				List<TaxDto> returntax = new ArrayList<>();

				returntax.add(mTax);
				returntax.add(mTax1);

				s.insert("ECPLReturndetails", null,
						retu);

				if (returnList.get(rl).getTaxs().size() > 0) {

					String qry = "SELECT * FROM tax WHERE item_id=?";
					Cursor c = null;

					try {
						boolean is_true = false;
						c = s.rawQuery(qry, new String[] { String
								.valueOf(returnList.get(rl).getItemId()) });

						if (c.getCount() > 0) {
							is_true = true;
						} else {
							is_true = false;

						}

						if (c != null)
							c.close();

						// insert the return taxes only when the item has none yet
						if (!is_true) {
							for (int t = 0; t < returntax.size(); t++) {
								ContentValues rtax = new ContentValues();

								rtax.put("item_id", returnList
										.get(rl).getItemId());
								rtax.put("item_name", returnList
										.get(rl).getItemName());
								rtax.put("tax_type", returntax
										.get(t).getTaxType());
								rtax.put("tax_percent",
										returntax.get(t).getTaxPercentage());
								s.insert("tax",
										null, rtax);
							}
						} else {
							CommonMethods.prtMsg("else inr eurn taxxxxx::");
						}

					} catch (SQLException e) {

					}

				}

			}

			s.insert("billRouteList", null, ainitial);

		}

		s.setTransactionSuccessful();

		} finally {
			s.endTransaction();
			s.close();
		}

		startService(new Intent(Login.this, StockUpdateService.class));

	}

	// update distributor tinno in shared pref
	private void distributorTinno(String string) {
		SharedPreferences.Editor e = pref.edit();
		e.putString("dis_tinno", string);
		e.commit();
		CommonMethods.prtMsg("value in distributorTinno_login is::"
				+ string);

	}

	// update the route name and ids to shared pref
	private void updateRouteDetails(String route_name, int route_id,
			String area_id) {
		SharedPreferences.Editor e = pref.edit();
		e.putString("rout_name", route_name);
		e.putInt("rout_id", route_id);
		e.putString("areaID", area_id);
		e.commit();

	}

	// method for insert billing report count while process login
	public void insertBillingCount(ContentValues v) {

		CommonMethods.prtMsg("The inserting route data is ::::::::::" + v);

		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());

		try {

			int rowId = (int) db.open().getDatabaseObj()
					.insert("countreport", null, v);
			CommonMethods
					.prtMsg("No of rows inserted into TABLE_COUNT_REPORT table is ::::"
							+ rowId);
		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	class startpreLoader implements Runnable {

		@Override
		public void run() {

			circleAnimation.start();

			CommonManager s = new CommonManager(
					getApplicationContext());
			s.deleteRouteListData(); 
			// Clear all user data
			s.deleteUserData();
			s.clearPushDB();
			s.clearTimeDB();
			s.clearPushMsgDB();
			ShopData shop = new ShopData(
					getApplicationContext());
			shop.clearData();
			deleteAreaDB();
			deleteRouteDB();
			deleteDealerDB();
			deleteStockDB();
			deleteHeaderFooter();
			deletePhno();
			deleteSyncBillCancel();

			if (checkValidation()) {
				String emp_id = emp_code_txt.getText().toString().trim();

				data = formJson();

				btn_submit.setEnabled(false);
				presentlogin(emp_code_txt
						.getText().toString()
						.trim());
				load();
				last_login = pref.getString("lastlogin", "");

				CommonMethods.prtMsg("employee_code:::::::::" + last_login);
				CommonMethods.prtMsg("emp_id:::::::::" + emp_id);
				if (emp_id.equalsIgnoreCase(last_login)) {
					CommonMethods.prtMsg("presentlogin::::::::::::" + emp_id);
					CommonMethods.prtMsg("last_login::::::::::::::::"
							+ last_login);

				} else {

					deletereportDB();
					deleteretailertDB();
					deletereturnreportDB();
					deleteReturnDB();
					deleteReprint();
					deletecancelsync();
					deleteReturnRetailerDB();
					deletebillcancel();
					deletebillcanceloffer();
					deleteDraftDB();
					deleteReturnRetailerDB();
					deleteProductivityTrackerDB();

					CommonMethods.prtMsg("can delete last_login:: ::::::"
							+ last_login);

					// Set count details while creating new employee
					ContentValues cv3 = new ContentValues();

					cv3.put("saledone_count", String.valueOf(0));
					cv3.put("shopvisit_count", String.valueOf(0));
					

					final SimpleDateFormat dat = new SimpleDateFormat(
							"dd-MM-yyyy");
					ed_date = dat.format(new Date());
					CommonMethods.prtMsg("date:::::::::" + ed_date);

					cv3.put("countdate", ed_date);

					insertBillingCount(cv3);

				}

			} else {
				preloaderStop();
				Toast.makeText(getApplicationContext(),
						"Please enter all the details", Toast.LENGTH_SHORT).show();

			}

		}

	}

	// Posts forcedata, the data kept while offline, to LOGOUT_URL; once the server has answered, the login opens
	private class postforceLogout extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			try {
				return new HttpConfig().doPostEcpl(forcedata, WebConfig.LOGOUT_URL);
			} catch (Exception e) {
				return "";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			if (CommonMethods.isJSONValid(result)) {
				updatelogout(0);
				updateforcelogoutCredentials();
				postLogoutData();
				btn_submit.setEnabled(true);
				btn_clear.setEnabled(true);
				txt_forgot_link.setEnabled(true);
				emp_code_txt.setEnabled(true);
				pwd_txt.setEnabled(true);
			}
		}
	}

	private class getLogin extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			try {
				HttpConfig ht = new HttpConfig();

				res = ht.doPostEcpl(data, login_url);

				CommonMethods
						.prtMsg("RESPONSE CODE ==========================>" + res);

			} catch (Exception e) {
				res = "";
			}
			String result = res.toString();
			CommonMethods
					.prtMsg("after posting the result is:::::" + result.toString());
			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			preloaderStop();
			
			CommonMail.dataSend("logindataresponse", result, Constant.emp_code
					+ Constant.Emp_Id+logout_emp_code, "login");

			json_valid = CommonMethods.isJSONValid(result);
			CommonMethods
					.prtMsg("The login result is :for sync :::::::json_valid"
							+ json_valid);

			if (json_valid == true) {

				if (BillingConstant.statuscodehttp == 200) {

					CommonMethods
							.prtMsg("The login result is ::::::::" + result);

					if (result != null && result.length() > 0) {

						JSONObject jObj = null;
						try {
							jObj = new JSONObject(result);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						String actualData = new String(jObj.toString().trim());

						Gson gson = new Gson();

						LoginResponseDto login_response = gson.fromJson(
								actualData, LoginResponseDto.class);

						CommonMethods
								.prtMsg("Testing for is success ::::::::"
										+ login_response.getIs_success());
						CommonMethods.prtMsg("kerala first   "
								+ login_response.getState());

						if (!login_response.getState().toString()
								.equalsIgnoreCase("null")
								&& login_response.getState().toString() != null
								&& login_response.getState().trim().length() > 0) {

							if (login_response.getState().equalsIgnoreCase("kerala")) {

								CommonMethods.prtMsg("kerala ifffff   "
										+ login_response.getState());
								if (login_response.getDistributor_tinno() != null
										&& login_response.getDistributor_tinno()
												.length() > 0) {
									CommonMethods
											.prtMsg("getDistributor_tinno subdistributor login"
													+ login_response
															.getDistributor_tinno());
									distributorTinno(login_response
											.getDistributor_tinno().toString());

								} else {
									CommonMethods
											.prtMsg("getDistributor_tinno no sub distributorr"
													+ login_response
															.getDistributor_tinno());

									distributorTinno(null);

								}

								if (login_response.getDistributorEmpCode() != null
										&& login_response
												.getDistributorEmpCode().length() > 0) {
									CommonMethods
											.prtMsg("getDistributorEmpCode subdistributor login"
													+ login_response
															.getDistributorEmpCode());
									multipleEmpcode(login_response
											.getDistributorEmpCode().toString());

								} else {
									CommonMethods
											.prtMsg("getDistributorEmpCode no sub distributorr"
													+ login_response
															.getDistributorEmpCode()
													+ " emp name is:::"
													+ emp_code_txt.getText()
															.toString().trim());
									multipleEmpcode(emp_code_txt.getText()
											.toString().trim());

								}
								if (login_response.getDistributorId() != 0
										&& login_response.getDistributorId() > 0) {
									CommonMethods
											.prtMsg("getDistributorId subdistributor login"
													+ login_response
															.getDistributorId());
									

								} else {
									CommonMethods
											.prtMsg("getDistributorEmpCode no sub distributorr"
													+ login_response
															.getDistributorId());
									
								}

								if (login_response.getIs_already() != null
										&& login_response.getIs_already().length() > 0) {

									Toast.makeText(
											getApplicationContext(),
											"Sorry already logged in,  Please contact your head",
											Toast.LENGTH_LONG).show();

								} else {
									CommonMethods.prtMsg("getIs_already"
											+ login_response.getIs_already());
								}

								if (login_response.getIs_blocked() != null
										&& login_response.getIs_blocked()
												.length() > 0) {
									CommonMethods.prtMsg("Lena test blocked::::"
											+ login_response.getIs_blocked());

									String block = login_response
											.getIs_blocked().toString().trim();

									updateBlockedCredentials();
									startActivity(new Intent(Login.this,
											BlockedUser.class));
									finish();

								}

								if (login_response.getIs_failure() != null
										&& login_response.getIs_failure()
												.length() > 0) {

									// Print error fragment
									err_layout.setVisibility(View.VISIBLE);
									txt_error.setText(login_response
											.getIs_failure());
									increaseCount();

								}

								if (login_response.getIs_office_closed() != null
										&& login_response.getIs_office_closed()
												.length() > 0) {

									err_layout.setVisibility(View.VISIBLE);
									txt_error.setText(login_response
											.getIs_office_closed());
									increaseCount();
								}

								if (login_response.getIs_no_user() != null
										&& login_response.getIs_no_user()
												.length() > 0) {
									increaseCount();
									err_layout.setVisibility(View.VISIBLE);
									txt_error
											.setText("There is no user for this login details");
								}

								if (login_response.getSub_distributor() != null
										&& login_response.getSub_distributor()
												.equals("KERALA_DIRECT_DISTRIBUTOR")) {
									CommonMethods
											.prtMsg("Server down while login:::not success::KERALA_DIRECT_DISTRIBUTOR:"
													+ login_response
															.getIs_success());

									Toast.makeText(
											getApplicationContext(),
											"Please enter correct Username and password",
											Toast.LENGTH_SHORT).show();

								} else if (login_response.getIs_success() != null
										&& login_response.getIs_success()
												.length() > 0) {

									ContentValues cv = new ContentValues();
									ContentValues cv2 = new ContentValues();
									CommonMethods.prtMsg("Lena test ::::"
											+ login_response.getIs_success());

									if (login_response.getEmp_name() != null
											&& login_response.getEmp_name().length() > 0) {
										CommonMethods
												.prtMsg("Emp name aft login success :::"
														+ login_response
																.getEmp_name());
									}

									if (login_response.getDistributorName() != null
											&& login_response
													.getDistributorName().length() > 0) {
										Constant.Emp_Name = login_response
												.getDistributorName();
										CommonMethods
												.prtMsg("Emp name aft login success :::"
														+ Constant.Emp_Name);
										cv.put("emp_name", login_response
												.getDistributorName());
									}

									if (login_response.getEmp_id() != null
											&& login_response.getEmp_id().length() > 0) {
										Constant.Emp_Id = String
												.valueOf(login_response
														.getDistributorId());
										CommonMethods
												.prtMsg("Emp id aft login success :::"
														+ Constant.Emp_Id);
										storeEmpId(Constant.Emp_Id);
										storeEmpCode(login_response
												.getDistributorEmpCode());
										cv.put("logout_emp_id",
												login_response.getEmp_id());
										cv.put("emp_id", login_response
												.getDistributorId());
									}

									CommonMethods
											.prtMsg("login_response.getBill_no():::"
													+ login_response
															.getBill_no());
									if (login_response.getBill_no() != null
											&& login_response.getBill_no().length() >= 5) {
										String billno = login_response
												.getBill_no().toString();
										CommonMethods
												.prtMsg("billno is::::::::::::::::::::"
														+ billno);

										String numbers = billno.substring(billno
												.length() - 5);

										int billnumber = Integer
												.parseInt(numbers);

										CommonMethods
												.prtMsg("billno numbers is::::::::::::::::::::"
														+ numbers);

										CommonMethods
												.prtMsg("last numbers is::::::::::::::::::::"
														+ billnumber);
										updatbillCode(billnumber);

										CommonMethods
												.prtMsg("There isb_key for this login details"
														+ b_key);
									} else {
										CommonMethods
												.prtMsg("There is nooooooooo billno for this login details");
										updatbillCode(0);
										b_key = pref.getInt("bill_key", 0);

										CommonMethods
												.prtMsg("There is b_key for this login details"
														+ b_key);

									}

									if (login_response.getReturnBill() != null
											&& login_response.getReturnBill()
													.length() >= 5) {
										String billno = login_response
												.getReturnBill().toString();
										CommonMethods
												.prtMsg("billno is::::::::::::::::::::"
														+ billno);

										String numbers = billno.substring(billno
												.length() - 5);

										int billnumber = Integer
												.parseInt(numbers);

										CommonMethods
												.prtMsg("billno numbers is::::::::::::::::::::"
														+ numbers);

										CommonMethods
												.prtMsg("last numbers is::::::::::::::::::::"
														+ billnumber);
										updatReturnBillCode(billnumber);

										CommonMethods
												.prtMsg("There isb_key for this login details"
														+ b_key);
									} else {
										CommonMethods
												.prtMsg("There is nooooooooo billno for this login details");
										SharedPreferences.Editor e = pref
												.edit();
										e.putInt("return_bill_key", 0);
										e.commit();

										CommonMethods
												.prtMsg("There is b_key for this login details"
														+ b_key);

									}
									if (login_response.getForm8_bill() != null
											&& login_response.getForm8_bill()
													.length() >= 5) {
										String billno = login_response
												.getForm8_bill().toString();
										CommonMethods
												.prtMsg("billno is::::::getForm8_bill::::::::::::::"
														+ billno);

										String numbers = billno.substring(billno
												.length() - 5);

										int billnumber = Integer
												.parseInt(numbers);

										CommonMethods
												.prtMsg("billno numbers is::::getForm8_bill::::::::::::::::"
														+ numbers);

										CommonMethods
												.prtMsg("last numbers is::::::getForm8_bill::::::::::::::"
														+ billnumber);

										updatebillCode(billnumber);

										CommonMethods
												.prtMsg("There isb_key for this login details"
														+ b_key);
									} else {
										CommonMethods
												.prtMsg("There is nooooooooo getForm8_bill for this login details");

										updatebillCode(0);
										formb_key = pref.getInt(
												"form_bill_key", 0);

										CommonMethods
												.prtMsg("There is b_key for this getForm8_bill details"
														+ formb_key);

									}

									// Server Time

									if (login_response.getServer_time() != 0) {

										long l = login_response.getServer_time();

										Date d = new Date(l);
										String time_value = String.valueOf(d
												.getHours())
												+ ":"
												+ d.getMinutes()
												+ ":"
												+ d.getSeconds();

										Constant.server_time_value = String
												.valueOf(d.getHours())
												+ ":"
												+ d.getMinutes()
												+ ":"
												+ d.getSeconds();

										CommonMethods
												.prtMsg("The server time value is ::::::"
														+ time_value);
										cv2.put("timer_value", time_value);

									}

									if (login_response.getCountry() != null
											&& login_response.getCountry().length() > 0) {
										Constant.country = login_response
												.getCountry();
										cv.put("country",
												login_response.getCountry());
									}

									if (login_response.getState() != null
											&& login_response.getState().length() > 0) {
										Constant.state = login_response
												.getState();
										cv.put("state",
												login_response.getState());
									}

									if (login_response.getCity() != null
											&& login_response.getCity().length() > 0) {
										Constant.city = login_response.getCity();
										cv.put("city", login_response.getCity());
									}
									if (login_response.getRole() != null
											&& login_response.getRole().length() > 0) {
										Constant.role = login_response.getRole();
										cv.put("role", login_response.getRole());
									}
									if (login_response.getTerritory_id() != null
											&& login_response.getTerritory_id()
													.length() > 0) {
										Constant.territory_id = login_response
												.getTerritory_id();
										cv.put("territory_id",
												login_response.getTerritory_id());

										SharedPreferences.Editor e = pref
												.edit();
										e.putString("kerala_territory_id",
												login_response.getTerritory_id());
										e.commit();
									}
									if (login_response.getOffice_close_time() != null
											&& login_response
													.getOffice_close_time().length() > 0) {

										cv2.put("close_time",
												login_response
														.getOffice_close_time());
										close_time = login_response
												.getOffice_close_time();
									}

									// insert discount list here

									if (login_response
											.getBillingDiscountRestDtos() != null
											&& login_response
													.getBillingDiscountRestDtos()
													.size() > 0) {

										Gson distt = new Gson();
										String dis_data = distt
												.toJson(login_response
														.getBillingDiscountRestDtos());
										CommonMethods
												.prtMsg("dis_data is :::::::"
														+ dis_data);
										List<BillingDiscountRestDto> dis_list = new ArrayList<>();
										dis_list = login_response
												.getBillingDiscountRestDtos();
										for (int k = 0; k < dis_list.size(); k++) {

											ContentValues vv = new ContentValues();

											vv.put("id", dis_list.get(k)
													.getId());

											vv.put("fromamt",
													dis_list.get(k)
															.getFromAmount());
											vv.put("toamt", dis_list.get(k)
													.getToAmount());
											vv.put("discount", dis_list
													.get(k).getDiscount());
											insertDiscount(vv);

											CommonMethods
													.prtMsg("The dis_list.get(k).getFromAmount() size is :::::::::::"
															+ dis_list.get(k)
																	.getFromAmount());
											CommonMethods
													.prtMsg("The dis_list.get(k).getToAmount()size is :::::::::::"
															+ dis_list.get(k)
																	.getToAmount());

											CommonMethods
													.prtMsg("The dis_list.get(k).getDiscount()); size is :::::::::::"
															+ dis_list.get(k)
																	.getDiscount());

										}

									} else {
										CommonMethods.prtMsg("no discount list:::");
									}

									// Getting the route list and insert into Db

									CommonMethods
											.prtMsg("The area list size is :::::::::::"
													+ (login_response.getAreas() != null ? login_response.getAreas()
															.size() : 0));

									CommonMethods
											.prtMsg("The role id is :::for sale and shop:::::::::::::"
													+ Constant.role);

									int role = Integer.parseInt(Constant.role);

									if (login_response.getAreas() == null || login_response.getAreas().size() == 0) {

										if (role == 6 || role == 8
												|| role == 9 || role == 10
												|| role == 11) {

											CommonMethods
													.prtMsg("No tasks assigned to you,  Please contact your head");

											Toast.makeText(
													getApplicationContext(),
													"No Tasks assigned to you,  Please contact your head",
													Toast.LENGTH_LONG).show();

										} else {
											CommonMethods
													.prtMsg("Logged into shop module");

										}

									} else if (login_response.getAreas() != null
											&& login_response.getAreas().size() > 0) {

										Gson gson_new = new Gson();
										String route_data = gson_new
												.toJson(login_response
														.getAreas().get(0)
														.getExitShops());

										CommonMethods
												.prtMsg("The route list is :::::::"
														+ route_data);
										List<AreaDto> area_list = new ArrayList<>();
										List<RouteDto> r = new ArrayList<>();

										area_list = login_response.getAreas();

										for (int k = 0; k < area_list.size(); k++) {
											// Insert area into the db
											ContentValues v = new ContentValues();
											v.put("area_Id", area_list
													.get(k).getAreaId());

											v.put("area_Name", area_list
													.get(k).getAreaName());

											insertAreaDB(v);

											r = area_list.get(k).getExitShops();

											for (int i = 0; i < r.size(); i++) {

												ContentValues cvro = new ContentValues();
												cvro.put("route_name",
														r.get(i).getRoute_name());
												cvro.put("route_id",
														r.get(i).getRoute_id());

												// put route values to shared prefs
												updateRouteDetails(r.get(i)
														.getRoute_name(), r
														.get(i).getRoute_id(),
														area_list.get(k).getAreaId());

												cvro.put("area_Id",
														area_list.get(k).getAreaId());

												List<RetailerDto> re = new ArrayList<>();
												re = r.get(i).getRetailerList();
												// Insert route details
												insertRouteDatas(cvro);

												for (int j = 0; j < re.size(); j++) {

													ContentValues cvr = new ContentValues();
													cvr.put("route_id", r
															.get(i).getRoute_id());
													cvr.put("pincode",
															re.get(j).getRetailerPincode());
													cvr.put("contact_num",
															re.get(j)
																	.getRetailerContactNumber());
													cvr.put("shop_address",
															re.get(j).getRetailerAddress());
													cvr.put("shop_desc",
															re.get(j).getRetailerDesc());
													cvr.put("owner_name",
															re.get(j).getRetailerOwnerName());
													cvr.put("shop_name", re
															.get(j).getRetailerName());
													cvr.put("shop_id", re.get(
															j).getRetailerId());
													cvr.put("area_Id",
															area_list.get(k).getAreaId());

													cvr.put("tinno",
															re.get(j).getTinno());

													cvr.put("category",
															re.get(j).getShopCategory());

													cvr.put("mailid", re.get(j)
															.getShopEmailId());

													CommonMethods
															.prtMsg("ShopDetails :::::::11111 "
																	+ cvr
																	+ "      "
																	+ re.size()
																	+ "   "
																	+ area_list
																			.get(k)
																			.getAreaId());
													// Insert single shops into
													// the shop list table
													insertShopDatas(cvr);

												}

											}

											// billing retailer list of the area
											if (login_response.getAreas().get(k).getBillingRetails() != null
													&& login_response.getAreas().get(k)
													.getBillingRetails().size()> 0) {
												
												List<RouteDto> re = new ArrayList<>();
										
												re = area_list.get(k)
														.getBillingRetails();
												insertNewPatchMethod(re, area_list
															.get(k).getAreaId());
												
											} else if (role == 3 || role == 4 || role == 5) {
												// a shop officer's routes: ProductivityTracker lists their shops to update
												insertNewPatchMethod(r, area_list.get(k).getAreaId());
											}

										}

										cv.put("logout_emp_code", emp_code_txt
												.getText().toString().trim());
										cv.put("emp_code",
												login_response
														.getDistributorEmpCode());

										cv.put("sent_count",
												String.valueOf(0));

										ContentValues cv3 = new ContentValues();

										cv3.put("saledone_count",
												String.valueOf(0));

										cv3.put("shopvisit_count",
												String.valueOf(0));

										final SimpleDateFormat dat = new SimpleDateFormat(
												"dd-MM-yyyy");
										ed_date = dat.format(new Date());
										CommonMethods.prtMsg("date:::::::::"
												+ ed_date);

										cv3.put("countdate",
												ed_date);

										cv2.put("updated_time_value", 0);

										CommonManager m = new CommonManager(
												getApplicationContext());
										m.insertTimerValue(cv2);
										// the app clock runs on from the server time just kept
										startService(new Intent(Login.this, TimerService.class));

										// update version no in the db if available
										if (login_response.getCurrentVersion() != null) {

											cv.put("version_no",
													login_response
															.getCurrentVersion());

										}
										cv.put("imei_no", Constant.Imei_no);
										insertIntoDB(cv);

										// Update login value to true
										updateCredentials();

										if ((((Integer.parseInt(login_response.getRole())) == 3)
												|| ((Integer.parseInt(login_response.getRole())) == 4) || ((Integer
												.parseInt(login_response.getRole())) == 5)))

										{

											startActivity(new Intent(
													Login.this, Home.class));
											Login.this.finish();

											// Start the alarm mgr here
											new CommonMethods(
													getApplicationContext()).startAlarm();

										}

										if ((((Integer.parseInt(login_response.getRole())) == 6)
												|| ((Integer.parseInt(login_response.getRole())) == 8)
												|| ((Integer.parseInt(login_response.getRole())) == 9)
												|| ((Integer.parseInt(login_response.getRole())) == 10)
												|| ((Integer.parseInt(login_response.getRole())) == 11)

										)) {

											updateVersionCredentials(login_response
													.getCurrentVersion());

											new NotificationMethod(
													Login.this.getApplicationContext()).startAlarm(); 

											startService(new Intent(
													Login.this,
													AvailableShopsService.class));

											// a block or delete push posts the pending shop edits through it
											startService(new Intent(Login.this, PostingService.class));

											BillingCommonMethods s=new BillingCommonMethods(getApplicationContext());
											CommonMethods
													.prtMsg("startAlarm in login::::::::::::");
											startActivity(new Intent(
													Login.this,
													SaleandShop.class));

											Login.this.finish();

										}

									}
									CommonMethods
									.prtMsg("out header and footer::"
											+ (login_response.getHeaderFooterResponse() != null ? login_response
													.getHeaderFooterResponse()
													.size() : 0)+ "login_response.getHeaderFooterResponse()::"+
													login_response.getHeaderFooterResponse());
									if (login_response.getHeaderFooterResponse() != null
											&& login_response
													.getHeaderFooterResponse()
													.size() > 0) {

										CommonMethods
												.prtMsg("login_response.getHeaderFooterResponse():::"
														+ login_response
																.getHeaderFooterResponse()
																.size()
																+ "login_response.getHeaderFooterResponse()::"+
																login_response.getHeaderFooterResponse());

										for (int i = 0; i < login_response
												.getHeaderFooterResponse()
												.size(); i++) {

											CommonMethods
													.prtMsg("iiiii"
															+ i
															+ login_response
																	.getHeaderFooterResponse()
																	.size()
																	+ "login_response.getHeaderFooterResponse()::"+
																	login_response.getHeaderFooterResponse());

											ContentValues cvro = new ContentValues();
											cvro.put("agencyName",
													login_response
															.getHeaderFooterResponse()
															.get(i)
															.getAgencyName());
											cvro.put("address",
													login_response
															.getHeaderFooterResponse()
															.get(i)
															.getAddress());
											cvro.put("employeeName",
													login_response
															.getHeaderFooterResponse()
															.get(i)
															.getEmployeeName());
											cvro.put("phoneNum",
													login_response
															.getHeaderFooterResponse()
															.get(i)
															.getPhoneNum());
											cvro.put("employeeId",
													login_response
															.getHeaderFooterResponse()
															.get(i)
															.getEmployeeId());
											CommonMethods
													.prtMsg("agencyName in login::::::::::::"
															+ login_response
																	.getHeaderFooterResponse()
																	.get(i)
																	.getAgencyName());

											CommonMethods
													.prtMsg("address in login::::::::::::"
															+ login_response
																	.getHeaderFooterResponse()
																	.get(i)
																	.getAddress());

											CommonMethods
													.prtMsg("employeeName in login::::::::::::"
															+ login_response
																	.getHeaderFooterResponse()
																	.get(i)
																	.getEmployeeName());

											CommonMethods
													.prtMsg("phoneNum in login::::::::::::"
															+ login_response
																	.getHeaderFooterResponse()
																	.get(i)
																	.getPhoneNum());

											CommonMethods
													.prtMsg("employeeId in login::::::::::::"
															+ login_response
																	.getHeaderFooterResponse()
																	.get(i)
																	.getEmployeeId());

											insertHeaderFooter(cvro);
										}
									}

									if (login_response.getIsSentmail() != null
											&& login_response.getIsSentmail()
													.length() > 0) {

										err_layout.setVisibility(View.VISIBLE);
										txt_error
												.setText("Attempt over.Check your mail");
										displayDialog1();

									}

								} else {
									CommonMethods
											.prtMsg("Server down while login:not success:::::"
													+ login_response
															.getIs_success());
								}
							} else {
								Toast.makeText(getApplicationContext(),
										"Invalid User", Toast.LENGTH_SHORT).show();
							}

						} else if (login_response.getIs_failure() == null
								|| login_response.getIs_failure().toString()
										.equalsIgnoreCase("null")
								|| login_response.getIs_failure().toString()
										.equalsIgnoreCase(" ")) {

							Toast.makeText(getApplicationContext(),
									"User already loggedIn", Toast.LENGTH_SHORT)
									.show();

						} else if (login_response.getIs_failure()
								.equalsIgnoreCase("Password Incorrect")) {

							Toast.makeText(getApplicationContext(),
									"Password Incorrect", Toast.LENGTH_SHORT)
									.show();

						} else {

							Toast.makeText(getApplicationContext(), "User already loggedIn",
									Toast.LENGTH_SHORT).show();

						}

					} else {
						CommonMethods.prtMsg("Server down while login::::::");
						displayDialog();
					}

				} else {

					BillingConstant.statuscodehttp = null;

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							Login.this);

					alertDialogBuilder.setTitle("ECPL Alert");
					alertDialogBuilder.setIcon(R.drawable.alert);

					alertDialogBuilder.setMessage("Server Down")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {

											dialog.cancel();
										}
									});

					AlertDialog alertDialog = alertDialogBuilder.create();

					alertDialog.show();

				}

				btn_submit.setEnabled(true);

			} else {

				CommonMethods.prtMsg("json is not valid::::::");
				btn_submit.setEnabled(true);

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

	// Post location data while process login
	private class postLocationData extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			try {
				if (!loc.collectData().isEmpty()) {
					try {
						List<LocationDataDto> l = loc.collectData();
						Gson gson = new Gson();
						loc_data = gson.toJson(l);
						CommonMethods.prtMsg("The Final JSon data is ::::::"
								+ loc_data);
					} catch (Exception e) {
					}
					if (Connectivity.isConnected(getApplicationContext())) {

						HttpConfig config = new HttpConfig();

						res = config.doPostEcpl(loc_data,
								WebConfig.LOCATION_POST_URL);

					}

				} else {
					CommonMethods.prtMsg("Location data in db is empty ::::::::");
				}

			} catch (Exception e) {

			}

			String result = res.toString();

			CommonMethods.prtMsg("after posting the result is:::::"
					+ result.toString());

			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			preloaderStop();
			CommonMethods.prtMsg("The login result is ::::::::" + result);
			json_valid = CommonMethods.isJSONValid(result);
			CommonMethods
					.prtMsg("The login result is :for sync :::::::json_valid"
							+ json_valid);

			if (json_valid == true) {

				if (result != null && result.length() > 0) {

					JSONObject jObj = null;
					try {
						jObj = new JSONObject(result);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					String actualData = new String(jObj.toString().trim());

					Gson gson = new Gson();

					LocationResponseDto post_response = gson.fromJson(
							actualData, LocationResponseDto.class);

					if (post_response.getIs_success() != null
							&& post_response.getIs_success().length() > 0) {

						CommonMethods
								.prtMsg(" location Data posted successfully ::::::::::");

						clearDB();
						if (post_response.getPushmsg() != null
								&& post_response.getPushmsg().length() > 0) {

							String p = post_response.getPushmsg().toString()
									.trim();

							if (p.contains("@DeviceBlocked")) {
								
								if (!queryShopDB().equalsIgnoreCase("true")) {
									
									updateBlockedCredentials();
									Intent dialogIntent = new Intent(
											getBaseContext(), BlockedUser.class);

									dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

									getApplication().startActivity(dialogIntent);

								}

								else {

									PostingService.obj.getPostData();

								}

							} else if (p.contains("deleted")) {
								
								if (queryShopDB().equalsIgnoreCase("true")) {
									PostingService.obj.getPostData();

								}

							}

						}

					} else if (post_response.getIs_failure() != null
							&& post_response.getIs_failure().length() > 0) {
						CommonMethods
								.prtMsg("Failure in background logout service ::::::::"
										+ post_response.getIs_failure());

						String failure_msg = post_response.getIs_failure()
								.toString().trim();

						if (failure_msg.contains("deleted")) {

							if (queryShopDB().equalsIgnoreCase("true")) {
								PostingService.obj.getPostData();

							}
						}

						else if (failure_msg.contains("blocked")) {

							updateBlockedCredentials();

							if (!queryShopDB().equalsIgnoreCase("true")) {
								TimerService.obj.autoLogoutFromServer();

								updateBlockedCredentials();

								Intent dialogIntent = new Intent(
										getApplicationContext(),
										BlockedUser.class);

								dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								getApplication().startActivity(dialogIntent);

							} else {

								PostingService.obj.getPostData();
							}

						} else if (failure_msg.contains("nouser")) {
							CommonMethods.prtMsg("There is no user");

						} else if (failure_msg.contains("failure")) {
							CommonMethods.prtMsg("Failure");

						}

					}

				} else {
					CommonMethods
							.prtMsg("Server down while posting shop datas::::::");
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

}
