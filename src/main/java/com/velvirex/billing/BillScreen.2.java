package com.velvirex.billing;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.adapter.OfferAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BillScreen extends Add {
	TextView areaname, dealername, shopname, invoice, date, discount,
			grossAmt_Val, addr, tin, totdis, totpay, mChildSalesOfficeredit,
			dis_tin_text_final;
	Button print;
	Button cancel;
	Button printallparent;
	LinearLayout paylay, offlayout, offmaintext;
	ListView offsecndlist;
	ImageView offimg;
	View offvw;
	String mEmpCode;
	String ed_date;
	String print_date;
	String print_time;
	// gps location
	Calendar cal = Calendar.getInstance();
	double latitude = 0.0;
	double longitude = 0.0;
	SharedPreferences pref;
	SharedPreferences my_Preferences;
	String bill_employee_code;
	String dis_tinno;
	String b_device;

	int b_key;
	int formb_key;

	// Database
	KeralaBillingdb db;
	String ye;
	String shop;
	String dealer;
	String billid;

	int mBillNumber = 0;

	ProgressDialog pDialog;
	private BluetoothAdapter mBluetoothAdapter1 = null;
	String printadd = "";
	String report_billno;

	String printer_addr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.billing_billscreen, vg);
		vg.getRootView();

		CommonMethods.prtMsg("testing fretest shop ::::::: elsbillingConstant.tinnoe "+BillingConstant.tinno+"   List "+SaleScreen.mChildGrossAmtList);
		// Any non-blank free-text shop name forces tinno to "0". This must run before the counter
		// choice below, because it sends such bills to the "bill_key" sequence.
		if(BillingConstant.freetext_shop.toString().trim() != null && !BillingConstant.freetext_shop.toString().trim().isEmpty() && BillingConstant.freetext_shop
				.length()>0){
			CommonMethods.prtMsg("testing fretest shop :::::::: if");

			BillingConstant.tinno = "0";
		}else{
			CommonMethods.prtMsg("testing fretest shop ::::::: else ");
			BillingConstant.tinno = BillingConstant.shop_tinno;
		}


		try {
			my_Preferences = getSharedPreferences("name", 0);
			pref = PreferenceManager.getDefaultSharedPreferences(this);

		} catch (Exception e) {
		}

		mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
		try {
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			// Without a Bluetooth adapter the screen closes before any views are set up, since
			// nothing can be printed.
			if (mBluetoothAdapter1 == null) {

				Toast.makeText(this, "Bluetooth is not available",
						Toast.LENGTH_LONG).show();
				finish();
				return;
			}
		} catch (Exception e) {
		}

		head.setText("Print bill");

		initailize();
		screenArrange();
		
		queryDB();
		getLocationData();

		// This assumes SaleScreen left at least one gross amount in the list.
		grossAmt_Val.setText(""+SaleScreen.mChildGrossAmtList.get(0).toString());

		CommonMethods.prtMsg("siz of billingconstant.salesnew "+ Constant.emp_code);
		mBillNumber = pref.getInt("bill_key", 0);

		for (int i=0;i<BillingConstant.childnet.size();i++) {
			CommonMethods.prtMsg("payment method::" + BillingConstant.childnet.get(i).getPaymentby());
		}
		CommonMethods.prtMsg("BillingConstant.freetext_addr::::in billscreen:::"+BillingConstant.freetext_addr
				+"BillingConstant.freetext_shop "+BillingConstant.freetext_shop);

		String addrs=null;
		String anem=null;
		mChildSalesOfficeredit.setText(BillingConstant.mSaleOfficerName);
		if(BillingConstant.freetext_addr.toString().trim() != null && !BillingConstant.freetext_addr.toString().trim().isEmpty() && BillingConstant.freetext_addr
				.length()>0) {
			addrs = BillingConstant.freetext_addr;
		}else {
			addrs = BillingConstant.r_dealer;
		}
		if(BillingConstant.freetext_shop.toString().trim() != null && !BillingConstant.freetext_shop.toString().trim().isEmpty() && BillingConstant.freetext_shop
				.length()>0){
			anem = BillingConstant.freetext_shop;
		}else
			anem = BillingConstant.r_shop;

		CommonMethods.prtMsg("value ::in billscreen:::"+addrs +" " +
                "BillingConstant.r_dealer"+BillingConstant.r_dealer+"name"+anem+"     BillingConstant.r_shop"+BillingConstant.r_shop);

		CommonMethods.prtMsg("locsation is::lat::::"+latitude);
		CommonMethods.prtMsg("locsation is::lonbg::::"+longitude);

		CommonMethods.prtMsg("th imeiii no:::::"+Constant.Imei_no);

		CommonMethods.prtMsg("the role is"+Constant.role);

		b_key = pref.getInt("bill_key", 0);
		formb_key = pref.getInt("form_bill_key", 0);

		// A shop GSTIN other than "0" takes its number from the "form_bill_key" counter; otherwise
		// "bill_key" is used. Both values are only read and incremented locally here, so the
		// stored counters do not change in this method.
		if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
			BillingConstant.bill= ++formb_key;
		} else {
			BillingConstant.bill = ++b_key;
		}

		bill_employee_code = pref.getString("multiple_route_login", "");

		SharedPreferences sharedPreferences = getApplication()
				.getSharedPreferences("Surface", 0); // 0 - for private mode
		b_device = sharedPreferences.getString("bill_device", "DefaultValue");
		CommonMethods.prtMsg("the bill_device in bill screen on create is" + b_device);


		dis_tinno=pref.getString("dis_tinno","");
		// A missing value, or a stored text containing "null", is shown as GSTIN 0.
		if (dis_tinno != null && !dis_tinno.isEmpty() && !dis_tinno.equalsIgnoreCase("null") && !dis_tinno.contains("null"))
			dis_tin_text_final.setText("Distributor GSTin No: " + dis_tinno);
		else
			dis_tin_text_final.setText("Distributor GSTin No: 0");

		CommonMethods.prtMsg("the key in bill screen on create is" + b_key
				+ "bill_employee_code"+bill_employee_code);

		String area = "<b>Area Name: </b> " + BillingConstant.area;
		areaname.setText(Html.fromHtml(area));

		String route = "<b>Route Name: </b> " + BillingConstant.distributor;
		dealername.setText(Html.fromHtml(route));

		String sh = "<b>Shop Name : </b> " + BillingConstant.r_dealer;
		shopname.setText(Html.fromHtml(sh));

		String addre = "<b>Address : </b> " + BillingConstant.r_shop + "<br>" + BillingConstant.r_pincode + "</br><br>"+BillingConstant.r_phno+"</br>";

		printer_addr = BillingConstant.r_shop+","+"\n"+BillingConstant.r_pincode;
		addr.setText(Html.fromHtml(addre));

		CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create is" + BillingConstant.tinno);
		CommonMethods.prtMsg("savebillid:"+formb_key);
		tin.setText("Shop GSTin No : " + BillingConstant.tinno);

		if (BillingConstant.discount == null) {
			totdis.setText(Double.toString(0.0));
		} else
			totdis.setText(Double.toString(BillingConstant.discount));

		CommonMethods.prtMsg("type of sale::" + BillingConstant.salestype);

		paylay.setVisibility(View.VISIBLE);
		totpay.setText(BillingConstant.payableamt);

		// The offer section stays hidden unless offerName has entries, though the adapter is fed
		// from offerlist.
		if (!(BillingConstant.offerName == null)
				&& !(BillingConstant.offerName.size() == 0)) {
			offvw.setVisibility(View.VISIBLE);
			offimg.setVisibility(View.VISIBLE);
			offlayout.setVisibility(View.VISIBLE);
			offmaintext.setVisibility(View.VISIBLE);
			 
			offsecndlist.setAdapter(new OfferAdapter(this, BillingConstant.offerlist,
					offsecndlist));
			ListViewWrap
					.setListViewHeightBasedOnChildren(offsecndlist);
			
		}
		db = new KeralaBillingdb(getApplicationContext());
		// The year, month and time checks below use cal, which was created with the activity. The
		// printed date and time use the separate calendar c.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

		CommonMethods.prtMsg("sdf:::::::::"+sdf.toString());
		String strDate = sdf.format(cal.getTime());
		
		CommonMethods.prtMsg("Current date in String Format: "+strDate);

		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
		Calendar c = Calendar.getInstance();

		String datetime = "<b>Date : </b> "+dateFormat.format(c.getTime())+"" +
				"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;" +
				"&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp&nbsp;&nbsp;&nbsp;"+"<br>" +
				"<b>Time :</b>"+timeFormat.format(c.getTime())+"</br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
				"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;" +
				"&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
		date.setText(Html.fromHtml(datetime));

		print_date = dateFormat.format(c.getTime());
		print_time = timeFormat.format(c.getTime());

		// system date
		int hrs;
		int sec;
		int year;
		cal.get(Calendar.DAY_OF_MONTH);
		int mon = cal.get(Calendar.MONTH) + 1;

		Date currentTimestamp = new Timestamp((cal.getTime()).getTime());

		hrs = ((Timestamp) currentTimestamp).getHours();
		CommonMethods.prtMsg("hrs:::::: "+hrs);
		((Timestamp) currentTimestamp).getMinutes();
		sec = ((Timestamp) currentTimestamp).getSeconds();
		CommonMethods.prtMsg("min::::::sec "+sec);

		CommonMethods.prtMsg("mnt:::::::::"+mon);
		CommonMethods.prtMsg("mnt:::::::::"+mon);
		year = cal.get(Calendar.YEAR);
		// financial year ends in March: from April on the bill carries the next year
		if (mon < 4) {
			CommonMethods.prtMsg("year:::::::::below april"+year);
		} else {
			year = year + 1;
			CommonMethods.prtMsg("year:::::::::after april"+year);
		}
		CommonMethods.prtMsg("year:::::::::"+year);
		String year0 = String.valueOf(year);
		// Every "20" in the year text is removed, so 2025 becomes "25".
		ye = year0.replace("20", "");

		// These hold the label text after Html.fromHtml, so they include the "Route Name:" and
		// "Shop Name :" prefixes.
		dealer = dealername.getText().toString().trim();
		shop = shopname.getText().toString().trim();

		// The number is zero-padded to five digits, so 42 becomes "00042".
		billid = String.format("%05d", BillingConstant.bill);

		CommonMethods.prtMsg("BillingConstant.area_id "+BillingConstant.area_id);

		// The printed bill number always follows "bill_key", even when BillingConstant.bill was
		// taken from "form_bill_key".
		mBillNumber++;
		// With employee code "ab12", ye "25" and number 7, this shows "AB12_2500007".
		String billll = "<b>BILL No : </b> " + mEmpCode.toUpperCase()  + "_" + ye
				+ String.format("%05d", mBillNumber);

		CommonMethods.prtMsg("bill if::::::::::::::::::::::" + mBillNumber);

		report_billno = mEmpCode.toUpperCase()  + "_" + ye
				+ String.format("%05d", mBillNumber);

		CommonMethods.prtMsg("date::::mBillNumber::::: >>>>>" + billll);

		// This runs before ed_date and BillingConstant.r_date are assigned below, but after the
		// bill numbers and print date and time are set.
		jsonForm();
		
		 String area_id=BillingConstant.area_id; 
		 int getRouteId=BillingConstant.getRouteId;
		 String re_id=BillingConstant.re_id;
		 
		 Log.d("", "shopid:::::"+BillingConstant.re_id);

		invoice.setText(Html.fromHtml(billll));

		SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
		ed_date = dat.format(new Date());
		CommonMethods.prtMsg("date:::::::::" + ed_date);
		
		BillingConstant.r_date = ed_date;

		print.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The print-all control is disabled before the popup opens, so a second tap cannot
				// start another print.
				printallparent.setEnabled(false);
		
				showPopupWindow();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Cancelling is refused while the progress dialog is showing, which keeps the bill
				// state intact during printing.
				if(!pDialog.isShowing()) {


					// The cancel button stays disabled even when the extras do not lead to closing
					// the screen.
					cancel.setEnabled(false);
					CommonMethods.prtMsg("before calling printoldbill:::::::");
					Bundle extras = getIntent().getExtras();
					if (extras != null) {

						// Only a launch with the extra "button" set to "print" clears the sale
						// state and closes the screen.
						if (extras.getString("button")
								.equalsIgnoreCase("print")) {
							CommonMethods.prtMsg("before cancel in billscreen for billlllllllll:::::::");
							
							// These are shared static values, so they are reset here so that the
							// next sale does not carry over this bill's discount or credit.
							BillingConstant.discount = null;
							BillingConstant.setPercentage = 0.0;
							BillingConstant.settotprice = null;
							BillingConstant.currentcrdit = null;
							BillingConstant.outamtaftercredit = null;
							BillingConstant.setPercentage = 0.0;
							finish();
							// This still runs after finish(), because finish() does not return
							// from the handler.
							BillingConstant.childnet.clear();
					}
				}
			}else {
					Toast.makeText(getApplicationContext(),"Please wait printing is in progress..",Toast.LENGTH_LONG).show();
				}
			}
		});

	}

    public void getLocationData() {

        CommonMethods.prtMsg("Get location data method called :::::::::::::::");
        GPSService mGPSService = new GPSService(BillScreen.this);
        mGPSService.getLocation();

        // A fix is accepted only when both coordinates are non-zero. Otherwise latitude and
        // longitude keep 0.0.
        if (mGPSService.getLatitude() != 0.0 && mGPSService.getLongitude() != 0.0) {

            latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude();

            CommonMethods.prtMsg("The Gps location is :::" + latitude + "Longi ::::;" + longitude);
        }
    }


}
