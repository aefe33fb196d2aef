package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;

/**
 * Final bill screen. It lists the bill lines and offers, shows the totals, and holds helpers for
 * the local billing database used while printing.
 */
public class BillScreen_roi extends Add {
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	LinearLayout headlay,mMainPopupLayout;
	int b_key;
	LinearLayout left, right, text, butlay, offlayout,mlay,offmaintext,listlay;
	TextView name, sno, qty, price, totoutcurrent, totpay, tax, tot_cst, tot_vat, tot_tax, totdis,
			totl_qty, totl_price, totqty, totprice, grossAmt_Val, tottax,
			totvat, totcst, totout, discount, gross_amount, amtpay, offname_t,
			offqty_t, offsno_t, mPaymentTextLabel, mPaymentTextValue, mcur_creditLabel, mtotalCreditLabel;
	Button cancel, print;
	ListView frstlist;
	String s, retailer_credit,itemid,hfaddress,hfdistri,hfphno,agencyName;
	View offvw,line;
	String mEmpCode,logout_emp_code,logout_emp_id,datas,version_no,privious_credit;
	SharedPreferences pref;
	KeralaBillingdb db;
	AnimationDrawable circleAnimation;
	ImageView ime_perloader;
	String mFSSAINum;

	/**
	 * Sizes every view as a percentage of the display in pixels and publishes the size through
	 * BillingConstant. Views must already be bound before this runs.
	 */
	private void screenArrange() {
		//			 for finding device screen size
		final DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenheight ;
		int screenwidth  ;
		screenwidth		 =	dm.widthPixels;
		screenheight	 =  dm.heightPixels;
		BillingConstant.screenWidth	 =  screenwidth;
		BillingConstant.screenHeight =  screenheight;

		LinearLayout.LayoutParams line_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		line_params.width         = screenwidth  ;
		// Computed in floating point because 0.25% of the height would round to 0 in integer math.
		// On a 1920 px screen this gives (int)4.8 = 4 px, with a top margin of 38 and a bottom
		// margin of 57.
		line_params.height        = (int) (screenheight*0.25/100) ;
		line_params.topMargin     =  (screenheight * 2)/100 ;
		line_params.bottomMargin  =  (screenheight * 3)/100 ;
		line.setLayoutParams(line_params);
		offvw.setLayoutParams(line_params);
		// One params object is shared by mlay and offmaintext. Changing it after both calls would
		// affect both rows.
		android.widget.LinearLayout.LayoutParams main	= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		main.rightMargin	 	=  10    ;
		main.width 		 		=  screenwidth  ;
		main.height 	 		=  (screenheight* 5 )/100;
		sno.setWidth((screenwidth * 10 )/100);
		sno.setHeight((screenheight * 5)/100);
		sno.setGravity(Gravity.CENTER);
		name.setWidth((screenwidth * 37 )/100);
		name.setHeight((screenheight * 5)/100);
		name.setGravity(Gravity.CENTER);
		qty.setWidth((screenwidth *15 )/100);
		qty.setHeight((screenheight * 5)/100);
		qty.setGravity(Gravity.CENTER);
		tax.setWidth((screenwidth * 15 )/100);
		tax.setHeight((screenheight * 5)/100);
		tax.setGravity(Gravity.CENTER);
		price.setWidth((screenwidth * 35)/100);
		price.setHeight((screenheight * 5)/100);
		price.setGravity(Gravity.CENTER);
		mlay.setLayoutParams(main);
		offsno_t.setWidth((screenwidth * 17 )/100);
		offsno_t.setHeight((screenheight * 5)/100);
		offsno_t.setGravity(Gravity.CENTER);
		offname_t.setWidth((screenwidth * 60 )/100);
		offname_t.setHeight((screenheight * 5)/100);
		offname_t.setGravity(Gravity.CENTER);
		offqty_t.setWidth((screenwidth * 30 )/100);
		offqty_t.setHeight((screenheight * 5)/100);
		offqty_t.setGravity(Gravity.CENTER);
		offmaintext.setLayoutParams(main);
		//Listview linear layout........................
		android.widget.LinearLayout.LayoutParams Tax_buttonparamslist1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		Tax_buttonparamslist1.width  =  screenwidth    ;
		Tax_buttonparamslist1.bottomMargin =  (screenheight * 1)/100 ;
		Tax_buttonparamslist1.setMargins(0, 5, 0, 0);
		listlay.setLayoutParams(Tax_buttonparamslist1);
		offlayout.setLayoutParams(Tax_buttonparamslist1);
		//................Head linear Layout...........................
		android.widget.LinearLayout.LayoutParams head = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		head.leftMargin  		=   15;
		head.rightMargin  		=   10   ;
		head.width  			=   screenwidth  ;
		head.height 			=  (screenheight * 32 )/100   ;
		headlay.setLayoutParams(head);
		//...................right linear layout.................................
		android.widget.LinearLayout.LayoutParams head1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		head.leftMargin  		=   15;
		head1.width  			=  (screenwidth * 45 )/100  ;
		head1.height 			=   screenheight  ;
		right.setLayoutParams(head1);
		//.................left linear layout................................
		android.widget.LinearLayout.LayoutParams head1v = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		head1v.width  			=  (screenwidth * 52 )/100  ;
		head1v.height 			=   screenheight  ;
		left.setLayoutParams(head1v);
		//..........................button layout.........................................
		android.widget.LinearLayout.LayoutParams   Tax_buttonparams2= new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
		Tax_buttonparams2.height	= (screenheight * 10 )/100;
		Tax_buttonparams2.width  	=  screenwidth  ;
		Tax_buttonparams2.leftMargin 		= 1 ;
		Tax_buttonparams2.rightMargin 		= 1 ;
		Tax_buttonparams2.topMargin = 20 ;
		// Cancel and print each take half the width, so together they fill the row.
		cancel.setWidth((screenwidth  )/2);
		cancel.setHeight((screenheight )/4);
		print.setWidth((screenwidth )/2);
		print.setHeight((screenheight )/4);
		butlay.setLayoutParams(Tax_buttonparams2);
		//..................Text Layout................................
		android.widget.LinearLayout.LayoutParams Edit_params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Edit_params is shared by every total value view, so all value rows keep the same 6%
		// height.
		Edit_params.width  				= screenwidth  ;
		Edit_params.height 				= (screenheight *6)/100  ;
		android.widget.LinearLayout.LayoutParams Tax_buttonparamstext1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		Tax_buttonparamstext1.width    = screenwidth ;
		totprice.setPadding(5, 5, 0, 0);
		totprice.setLayoutParams(Edit_params);
		grossAmt_Val.setPadding(5, 5, 0, 0);
		grossAmt_Val.setLayoutParams(Edit_params);
		totqty.setPadding(5, 5, 0, 0);
		totqty.setLayoutParams(Edit_params);
		tottax.setPadding(5, 5, 0, 0);
		tottax.setLayoutParams(Edit_params);
		totvat.setPadding(5, 5, 0, 0);
		totvat.setLayoutParams(Edit_params);
		totcst.setPadding(5, 5, 0, 0);
		totcst.setLayoutParams(Edit_params);
		totout.setPadding(5, 5, 0, 0);
		totout.setLayoutParams(Edit_params);
		totoutcurrent.setPadding(5, 5, 0, 0);
		totoutcurrent.setLayoutParams(Edit_params);
		totdis.setPadding(5, 5, 0, 0);
		totdis.setLayoutParams(Edit_params);
		totpay.setPadding(5, 5, 0, 0);
		totpay.setLayoutParams(Edit_params);
		mPaymentTextValue.setPadding(5, 5, 0, 0);
		mPaymentTextValue.setLayoutParams(Edit_params);
		text.setLayoutParams(Tax_buttonparamstext1);
		android.widget.LinearLayout.LayoutParams textview_params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		textview_params.height  				= (screenheight *7)/100  ;
		textview_params.width  					= (screenwidth *47 )/100  ;
		textview_params.leftMargin  		= (screenwidth * 5)/100  ;
		totl_price.setLayoutParams(textview_params);
		gross_amount.setLayoutParams(textview_params);
		tot_vat.setLayoutParams(textview_params);
		tot_cst.setLayoutParams(textview_params);
		discount.setLayoutParams(textview_params);
		tot_tax.setLayoutParams(textview_params);
		amtpay.setLayoutParams(textview_params);
		mcur_creditLabel.setLayoutParams(textview_params);
		mtotalCreditLabel.setLayoutParams(textview_params);
		mPaymentTextLabel.setLayoutParams(textview_params);
		totl_qty.setLayoutParams(textview_params);
	}

	// Fills the bill list from the sale, split or manual lists and shows the total quantity including offers
	private void jsonForm() {
		// Marks the bill screen as a sale before any list is read.
		BillingConstant.billscreen="sale";
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The "button" extra picks the list that is shown. "print" uses sales, "printsplit"
			// uses splitlist2, and any other value uses the parallel sno/name/qty/price lists.
			// When extras exist, "button" must be set, or equalsIgnoreCase throws. With no extras
			// at all, nothing is filled.
			String datas = extras.getString("button");
			if (datas.equalsIgnoreCase("print")) {
				CommonMethods.prtMsg("json size:::"+BillingConstant.sales.size());
				frstlist.setAdapter(new FinalPrintAdapter(BillScreen_roi.this,BillingConstant.sales));
				// Total quantity is the bill lines plus the free offer quantities. For example,
				// sales 2 and 3.5 plus offer 1 show "6.50". A non-numeric quantity throws
				// NumberFormatException.
				double toqty=0;
				for(int i=0;i<BillingConstant.sales.size();i++){
					toqty=toqty+Double.valueOf(BillingConstant.sales.get(i).getQuantity());
					CommonMethods.prtMsg("toital qty is ::"+toqty+"i::"+i);
				}
				for(int i=0;i<BillingConstant.offerlist.size();i++){
					toqty=toqty+Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::"+toqty+"i::"+i);
				}
				totqty.setText(String.valueOf(String.format("%.2f",toqty)));
				CommonMethods.prtMsg("toital qty is ::"+totqty.getText().toString());
				// Runs after setAdapter, so the list height is measured from the rows just set.
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			} else if(datas.equalsIgnoreCase("printsplit")){
				frstlist.setAdapter(new FinalPrintAdapter(BillScreen_roi.this,BillingConstant.splitlist2));
				double toqty=0;
				for(int i=0;i<BillingConstant.splitlist2.size();i++){
					toqty=toqty+Double.valueOf(BillingConstant.splitlist2.get(i).getQuantity());
					CommonMethods.prtMsg("toital qty is ::"+toqty+"i::"+i);
				}
				for(int i=0;i<BillingConstant.offerlist.size();i++){
					toqty=toqty+Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::"+toqty+"i::"+i);
				}
				totqty.setText(String.valueOf(String.format("%.2f",toqty)));
				CommonMethods.prtMsg("toital qty is ::"+totqty.getText().toString());
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}else {
				frstlist.setAdapter(new FInalPrintAdapterSPlit(BillScreen_roi.this,BillingConstant.snolist,BillingConstant.namelist,BillingConstant.qtylist,BillingConstant.pricelist));
				double toqty=0;
				for(int i=0;i<BillingConstant.qtylist.size();i++){
					// qtylist elements go through String.valueOf, so any element type works as
					// long as its text is numeric.
					toqty=toqty+Double.valueOf(String.valueOf(BillingConstant.qtylist.get(i)));
					CommonMethods.prtMsg("toital qty is ::"+toqty+"i::"+i);
				}
				for(int i=0;i<BillingConstant.offerlist.size();i++){
					toqty=toqty+Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::"+toqty+"i::"+i);
				}
				totqty.setText(String.valueOf(String.format("%.2f",toqty)));
				CommonMethods.prtMsg("toital qty is ::"+totqty.getText().toString());
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}

		}
	}

	/**
	 * Clears the stored login flag. commit writes synchronously, so the flag is already false when
	 * this returns.
	 */
	public void updateCredentials(){
		CommonMethods.prtMsg("Update credentials called c::::::::::");
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();
	}

	/**
	 * The view is made visible first. The loader starts from the view's message queue rather than
	 * inline.
	 */
	public void  preloaderStart(){
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}
	public void preloaderStop(){
		// The animation is stopped before the view is hidden, and both steps happen on every call.
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}
	public void insertDB(ContentValues values){

		CommonMethods.prtMsg("Prabha the insert values are :::::::"+values);

		try {
			// SQLiteDatabase.insert returns the new row ID, or -1 on failure, not a number of
			// rows. It is cast to int here only for logging.
			int count = (int)db.open().getDatabaseObj().insert("billitems", null, values);
			BillingCommonMethods.prtMsg("No of inserted rows in ecpl details ::::::bill items:::" + count);
		} catch (SQLException e) {
			BillingCommonMethods.prtMsg("Sql exception in ecpl details ::::::"+e.toString());
		}
	}

	public void updateStock(String upstocqry){

		try {
			// rawQuery only compiles the statement; getCount is what steps the cursor and actually
			// runs the update, so it must stay. The count reported for an UPDATE is not a row
			// count.
			Cursor c = db.open().getDatabaseObj().rawQuery(upstocqry, null);

			int count = c.getCount();
			CommonMethods.prtMsg("No of updated rows in db :::::"+count);
		} catch (SQLException e) {}

		// The stock service is started even when the update above threw, because that SQLException
		// is swallowed.
		Intent mintent=new Intent(BillScreen_roi.this,StockUpdateService.class);
		startService(mintent);

	}
	public void updatecredit(String updatecredit,String	RetailerExistId	){

		try {
			// The statement must contain exactly one ? placeholder, which is bound to
			// RetailerExistId. As in updateStock, getCount is the call that makes it run.
			Cursor c = db.open().getDatabaseObj().rawQuery(updatecredit, new String[]{RetailerExistId});

			int count = (int)c.getCount();
			CommonMethods.prtMsg("No of updated credit in db :::::"+count);
		} catch (SQLException e) {}


	}
	@Override
	public void onBackPressed () {
		// Confirmation to leave is offered only while print is enabled. Otherwise back only shows
		// a toast and never calls super, so the screen stays open.
		if (print.isEnabled()) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			alertDialogBuilder.setTitle("ECPL");
			alertDialogBuilder.setMessage("Are you sure want to exit?").setCancelable(
					false).setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							Bundle extras = getIntent().getExtras();
							if (extras != null) {

								// "print" simply closes the screen. Every other value,
								// "printsplit" included, clears the split rows and reopens
								// SplitList with bill=cancel_from_bill, so that screen knows the
								// bill was abandoned.
								if (extras.getString("button").equalsIgnoreCase("print")) {
									CommonMethods.prtMsg("print called::::::::::::");
									finish();

								} else {
									CommonMethods.prtMsg("print else::::::::::::");
									SplitList s = new SplitList();
									CommonMethods.prtMsg("inside test up");
									s.deleteDynamicRowspl();

									Bundle b = new Bundle();
									b.putString("bill", "cancel_from_bill");
									Intent i = new Intent(BillScreen_roi.this, SplitList.class);
									i.putExtras(b);
									startActivity(i);
									finish();

								}
							}
							dialog.cancel();
						}
					}).setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

			AlertDialog alertDialog = alertDialogBuilder.create();

			alertDialog.show();
		}else{
			if (mMainPopupLayout != null) {
				Toast.makeText(getApplicationContext(), "if back", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(), "else back", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Each call appends one entry to bildata, so the list grows across calls. privious_credit ends
	 * as the last entry's price, which is this call's sum. With no matching retailer the sum is
	 * NULL, so it ends as "0.0".
	 */
	private ArrayList<ReportPojo> getRetaileroutAmt(String itemId) {
		CommonMethods.prtMsg("retailer:::::::::::"+itemId);
		String query = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = ?";


			CommonMethods.prtMsg("total out amt:::::::::::"+query);

		ReportPojo r = new ReportPojo();
		r.setPrice(String.valueOf(qryPrice(query,itemId)));
		bildata.add(r);
		CommonMethods.prtMsg("total out amt:::::::::::"+r.getPrice());
		for (int i = 0; i < bildata.size(); i++) {
			privious_credit = String.valueOf(bildata.get(i).getPrice());

		}

		return bildata;
	}


	/**
	 * Returns the first column of the last row as a double. No rows, a NULL value (such as SUM
	 * over zero rows) or unparsable text all leave 0, since every exception is swallowed. For
	 * example, rows "120.5" and "80" give 80.0.
	 */
	public double qryPrice(String queryString,String args) {
		double  pricer =0;
		try {
			Cursor mcursor = db.open()
					.getDatabaseObj()
					.rawQuery(queryString, new String[]{args});

			CommonMethods.prtMsg("The selected elist activity count is ::::::"+mcursor.getCount());
			if (mcursor.getCount()>0){

				while (mcursor.moveToNext()) {
					CommonMethods.prtMsg("price::::::::::::::"+mcursor.getString(0));
					pricer	= Double.parseDouble(mcursor.getString(0));

				}
			}

		} catch (Exception e) {

		}

		return pricer;
	}

	/**
	 * Only logs the credit and dealer of every retailer row. Nothing is changed.
	 */
	public void checkRetailerDb(){
		CommonMethods.prtMsg("check retailer db called ::::::");
		Cursor c = db.open().getDatabaseObj().query("retailer", null, null, null, null, null, null);
		int cindx = c.getColumnIndex("CREDIT_AMT");
		int dindx = c.getColumnIndex("DEALER_NAME");
		if(c.getCount()>0){
			while(c.moveToNext()) {
				CommonMethods.prtMsg("prabha::::::::::::::"+c.getString(cindx));
				CommonMethods.prtMsg("prabha dealer::::::::::::::"+c.getString(dindx));
			}
		}
	}
	/**
	 * Each call uses up one bill number: the persisted bill_key becomes b_key + 1. b_key must
	 * already hold the stored value before this is called. commit writes synchronously, so the
	 * number is saved before BillingConstant.bill is set.
	 */
	public void savebillid() {
		SharedPreferences.Editor editor = pref.edit();
		b_key = b_key + 1;
		editor.putInt("bill_key", b_key);
		editor.commit();
		CommonMethods.prtMsg(":bill_key:in editor after print is clicked:n sale:"+b_key);
		BillingConstant.bill = b_key;
		CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create if is"+BillingConstant.tinno);
		CommonMethods.prtMsg(":\tBillingConstant.bill = b_key;:n sale::"+BillingConstant.bill);
	}
	/**
	 * Keeps the last matching row, formatted to two decimals. For example, "1234.5" becomes
	 * "1234.50". With no row, BillingConstant.retailer_credit is left unchanged. With a
	 * non-numeric value the parse throws and is swallowed, so the global also stays unchanged.
	 */
	public void getupdatedcredit(String dealerid) {
		String qry1 = "SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name  = ?";
		CommonMethods.prtMsg("credit Query::::::::::::::::::"+qry1);
		int count;
		try {
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1, new String[]{dealerid});

			int indexid = c.getColumnIndex("outstandingamt");
			count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::updated credit"+count);
			while (c.moveToNext()) {
				CommonMethods.prtMsg("itemid::::::::::::::"+itemid);
				retailer_credit = c.getString(indexid);
				CommonMethods.prtMsg("credit of retailer::::"+retailer_credit);
				BillingConstant.retailer_credit=String.format("%.2f", Double.parseDouble(retailer_credit));
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Header and footer fields come from the last row for Constant.Emp_Id. With no row, or on any
	 * exception, the earlier values remain.
	 */
	public void getDetails() {
		String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = ? ";
		CommonMethods.prtMsg("getDetails"+qry1);

		int count;
		try {
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1, new String[]{String.valueOf(Constant.Emp_Id)});

			int indexfooterid = c.getColumnIndex("agencyName");
			int indexfootertxt = c.getColumnIndex("address");
			int indexfooterid1 = c.getColumnIndex("employeeName");
			int indexfooterid12 = c.getColumnIndex("phoneNum");
			int indexfooterid121 = c.getColumnIndex("fssaiNumber");
			c.getColumnIndex("gstinNum");
			count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails"+count);
			while (c.moveToNext()) {
				agencyName = c.getString(indexfooterid);
				hfaddress = c.getString(indexfootertxt);
				hfdistri = c.getString(indexfooterid1);
				hfphno = c.getString(indexfooterid12);
				mFSSAINum = c.getString(indexfooterid121);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * A separate KeralaDatabaseHelper is used here, not the billing db field. The statement runs
	 * only through getCount, as in updateStock.
	 */
	public void deletebill(String upstocqry){

		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(upstocqry, null);
			int count = c.getCount();
			CommonMethods.prtMsg("No of updated shopsssssss in db delete::billllllscreen:::" + count);
		} catch (SQLException e) {
		}
	}
	/**
	 * Copies the user row into the Constant globals, and the last row wins. mEmpCode is read from
	 * the logout_emp_code column.
	 */
	public void queryDB(){
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		try {
			Cursor cursor = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
			int role =  cursor.getColumnIndex("role");
			int State =  cursor.getColumnIndex("state");
			int country =  cursor.getColumnIndex("country");
			int imeiNo =  cursor.getColumnIndex("imei_no");
			int empId =  cursor.getColumnIndex("emp_id");
			int versionNo =  cursor.getColumnIndex("version_no");
			int empCode     = cursor.getColumnIndex("emp_code");
			int log_empCode = cursor.getColumnIndex("logout_emp_code");
			int log_empId   = cursor.getColumnIndex("logout_emp_id");
			int empName     = cursor.getColumnIndex("emp_name");
			int terrId      = cursor.getColumnIndex("territory_id");
			while(cursor.moveToNext()){
				version_no = cursor.getString(versionNo);

				Constant.role=cursor.getString(role);
				Constant.state=cursor.getString(State);
				Constant.Imei_no= cursor.getString(imeiNo);
				Constant.Emp_Id= cursor.getString(empId);
				Constant.emp_code = cursor.getString(empCode);
				logout_emp_code   = cursor.getString(log_empCode);
				mEmpCode          = cursor.getString(log_empCode);
				logout_emp_id     = cursor.getString(log_empId);
				Constant.Emp_Name = cursor.getString(empName);
				Constant.territory_id = cursor.getString(terrId);
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+ log_empId+"logout_emp_code:::"+logout_emp_code);
				CommonMethods.prtMsg("Constant.role:"+Constant.role+"state:::"+Constant.state+"country::::"+country+"emp_id:::::::"+Constant.Emp_Id);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		}
	}


}
