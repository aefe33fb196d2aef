package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.ReprintBillMailDto;
import com.velvirex.billing.pojo.ReprintTotalData;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReprintDetailsActivity extends Add{
	ListView list,mChildlistLayoutbill;
	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	TextView shopnameedit, addressedit, routenamevalue,discount_edittx,discount_edittxother,amnt_payabale_dynamic,amnt_payabale_dynamic3,discount_text,discount_textother,disc_edit1_cst,disc_edit1_vat,disc_edit1_qty,discount_edit3,discount_edit1,billnovalue;
	KeralaBillingdb db;
	ArrayList<ReprintTotalData> reprint_deatils = new ArrayList<ReprintTotalData>();
	int childPosition = 0;
	AlertDialog levelDialog1 = null;
	TextView mGrossTextVal;
	EditText mMailIDEdit;
	RadioButton mMailYesRB;
	String mParentBillNum,data,mSelectedPrinter ;
	ArrayList<String>  mCancelBillList= new ArrayList<String>();	
	ArrayList<ReprintBillMailDto>mReprintMailDto = new ArrayList<ReprintBillMailDto>();	
	
	/*
	 * Collect cancelled bill numbers returned by the given query
	 */
	private void mCancelBillNumbers(String query){
		db = new KeralaBillingdb(getApplicationContext());
		CommonMethods.prtMsg("query is:in cancelbill:::"+query);
		Cursor c;
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("online Caling sysout:::::::::::::::::::::::::"+c.getCount());
				while (c.moveToNext()) {
					// Rows are appended to the existing list without clearing it, so repeated
					// calls can add duplicates. An empty result leaves the list unchanged, and any
					// failure is swallowed.
					mCancelBillList.add(c.getString(0));
					CommonMethods.prtMsg("data:::::;"+mCancelBillList);
				}
			}
			
		} catch (Exception e) {}
	}	
	
	/*
	 * Alert Dialog for reprint bill format
	 */	
	private void mAlertForBillType(){
		List<String>mBillNumberList= new ArrayList<String>();	
		for(int i = 0;i<BillingConstant.ReprintOnlineDataList.size();i++){
			mBillNumberList.add(BillingConstant.ReprintOnlineDataList.get(i).getBillNo());
		}
		List<String> mCommonBillNumber = new ArrayList<String>(mBillNumberList);
		// Keeps only the bill numbers in this reprint that also appear in the cancelled list. If
		// any remain, printing the original copy is refused below.
		mCommonBillNumber.retainAll(mCancelBillList);
		CommonMethods.prtMsg("mCommonBillNumberList Number ::::::::"+mCommonBillNumber);
		final CharSequence[] items = {	"Original for Receipient","Duplicate for Transport", "Triplicate for Supplier" };
		CommonMethods.prtMsg("Called Print Type Format:::::::::: >");
		AlertDialog.Builder builder = new AlertDialog.Builder(ReprintDetailsActivity.this);
		builder.setTitle("Select the Bill Format");
		builder.setSingleChoiceItems(items, -1,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				CharSequence printer =items[item];
				mSelectedPrinter =printer.toString(); 
				if(mSelectedPrinter=="Original for Receipient"){
					if(mCommonBillNumber.size()>0){
						Toast.makeText(getApplicationContext(),"Can't Print Original Bill",Toast.LENGTH_SHORT).show();
					}
					else{
					try {
						dotMatrixSendOldData();
						if(mMailYesRB.isChecked()){
							// formjson must run before the service call because it sets both the
							// payload in data and mParentBillNum, which the call reads.
							data = formjson();
							callReprintInvoiceService();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					// This delayed task is empty, so after the original copy prints the screen
					// stays open.
					Handler handler = new Handler(); 
					handler.postDelayed(new Runnable() { 
						public void run() { 
						} 
					}, 5000); }
				}else{
				try {
					dotMatrixSendOldData();
					if(mMailYesRB.isChecked()){
						data = formjson();
						callReprintInvoiceService();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// After 5 seconds the screen goes to MenuScreen and this activity finishes.
				Handler handler = new Handler(); 
				handler.postDelayed(new Runnable() { 
					public void run() { 
						Intent MenuScreen = new Intent(ReprintDetailsActivity.this,MenuScreen.class);
						startActivity(MenuScreen);	
						finish();
					} 
				}, 5000); }
				// The dialog closes on every choice, including the refused original.
				levelDialog1.dismiss();
			}
		});

	levelDialog1 = builder.create();
	levelDialog1.show();
	}
	/*
	 * call reprint service functions 
	 */
	
	protected void callReprintInvoiceService(){
		if(Connectivity.isConnected(ReprintDetailsActivity.this)){
			CommonMail.dataSend("ReprintRequest", data, mParentBillNum, "Reprint");
			// When connected, the mail is sent and the task runs. Otherwise the request is stored
			// in reprintinvoice under the parent bill number.
			new reprintIvoicedetails().execute();
		}
		else{
			insertToReprintInvoice();		
		}	
	}
	
	/*
	 * db insert for reprint
	 */
	private void insertToReprintInvoice(){
		String insert_item = new Gson().toJson(mReprintMailDto);
		ContentValues cv = new ContentValues();
		cv.put("billno", mParentBillNum);
		cv.put("billnodetails", insert_item);	
		CommonMethods.prtMsg("inserting invoice details in reprint "+cv);		
		insertDB(cv);		
	}
	
	private void insertDB(ContentValues cv) {
		db = new KeralaBillingdb(getApplicationContext());
		int a;
		try {
			// insert returns the new row id, or -1 when the insert fails. It is not a count of
			// rows.
			a = (int) db.open().getDatabaseObj().insert("reprintinvoice", null, cv);
			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"+ a);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"+ e.toString());
		}
	}
	
	/*
	 * Form json for reprint
	 */	
	protected String formjson(){
	ArrayList<String>mBillNumberList= new ArrayList<String>();	
	ReprintBillMailDto rp = new ReprintBillMailDto();
		for(int i = 0;i<BillingConstant.ReprintOnlineDataList.size();i++){
			mBillNumberList.add(BillingConstant.ReprintOnlineDataList.get(i).getBillNo());
			// Always takes the first bill's number, so the parent number is the lead bill's. With
			// an empty list it keeps its previous value.
			mParentBillNum = BillingConstant.ReprintOnlineDataList.get(0).getBillNo();
		}
		rp.setBillnos(mBillNumberList);
		rp.setEmailId(mMailIDEdit.getText().toString().trim());
		rp.setStatus("true");
		rp.setMeassgeType(mSelectedPrinter);
		// The list grows by one entry on every call and is never cleared, so the offline insert
		// stores every entry gathered so far.
		mReprintMailDto.add(rp);			
	String d = new Gson().toJson(rp);
	return d;
	}


	/*
	 * Deleting reprint bill from LIST
	 */

	public void deletebillDBResponse(String query) {
		try {
			// getCount forces the cursor to run. rawQuery does not execute the statement until the
			// cursor is accessed.
			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("deleteeeee The selected reprint deleted bill data activity count is ::::::"
							+ c.getCount());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to set the Adapter in the Bill Details.
	 */
	private void setAdapter() {
		// The TreeMap sorts keys in ascending order, so key 1 fills the main list first. Each
		// later key replaces the child adapter and header fields, so the last key's values are the
		// ones shown.
		Map<Integer, ArrayList<FindBillPojo>> mapmulti = new TreeMap<Integer, ArrayList<FindBillPojo>>(BillingConstant.allBillItemDetails);
		for (int key : mapmulti.keySet()) {
			int key_value = key;
			String d = new Gson().toJson(bill_list);
			CommonMethods.prtMsg("reprint hashmap List "+d);
			CommonMethods.prtMsg("key value ::: "+key+ "size of hashmap "+BillingConstant.allBillItemDetails.size());
			if (key_value == 1) {
				CommonMethods.prtMsg("bill_ list dataaaaaa  if "+bill_list.size() + "" +" key "+key_value);
				bill_list = (ArrayList<FindBillPojo>) mapmulti.get(key_value);
				// Resetting to 0 makes every child header read from the first row. Each child list
				// therefore needs at least one item, or get throws.
				childPosition = 0;
				String d1 = new Gson().toJson(bill_list);
				CommonMethods.prtMsg("sadaadaad "+key_value+"  "+d1);
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(this,R.layout.reprintselecteditem,bill_list);
				list.setAdapter(retailer);
				getDATa();
				setValuesForVariables();
				ListViewWrap.setListViewHeightBasedOnChildren(list);
				list.setEnabled(false);
			} 
			else {
				bill_list = (ArrayList<FindBillPojo>) mapmulti.get(key);
				addReow();
				CommonMethods.prtMsg("size of bill_list :::::::::: "+bill_list.size());
				new Gson().toJson(reprint_deatils);
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(this,R.layout.reprintselecteditem,bill_list);
				mChildlistLayoutbill.setAdapter(retailer);
				double tot_qty = 0;
				for (int i = 0; i < bill_list.size(); i++) {
					// Each quantity must parse as a number, or this throws. For example,
					// quantities 2 and 3.5 are shown as "5.50".
					tot_qty = tot_qty+ Double.valueOf(bill_list.get(i).getQuantity().toString());
				}
				ListViewWrap.setListViewHeightBasedOnChildren(mChildlistLayoutbill);
				mChildlistLayoutbill.setEnabled(false);
				billnovalue.setText(bill_list.get(childPosition).getBill_no());
				routenamevalue.setText(bill_list.get(childPosition).getPresentroutename());
				shopnameedit.setText(bill_list.get(childPosition).getShopname());
				addressedit.setText(bill_list.get(childPosition).getShop_address());
				disc_edit1_qty.setText(String.valueOf(String.format("%.2f", tot_qty)));
				disc_edit1_vat.setText(String.valueOf(String.format("%.2f", Double.valueOf(bill_list.get(childPosition).getVat_tax().toString()))));
				disc_edit1_cst.setText(bill_list.get(childPosition).getOther_tax());
				amnt_payabale_dynamic3.setText(bill_list.get(childPosition).getCurrentcredit());
				amnt_payabale_dynamic.setText(bill_list.get(childPosition).getAmt_paid());
				discount_edit3.setText(bill_list.get(childPosition).getNet_amt());
				// Only "%" selects the percent label. Any other status shows rupees.
				if (bill_list.get(childPosition).getDis_status().equalsIgnoreCase("%")) {
					discount_text.setText("Discount(%)");
				} else {
					discount_text.setText("Discount(Rs)");
				}
				if (bill_list.get(childPosition).getAdd_dis_status().equalsIgnoreCase("%")) {
					discount_textother.setText("Other Discount(%)");
				} else {
					discount_textother.setText("Other Discount(Rs)");
				}
					if (BillingConstant.discount == null) {
						discount_edittxother.setText("");
					} else {
						discount_edittxother.setText(String.valueOf(BillingConstant.discount));
					}			

				// This replaces whichever text the null check above set.
				discount_edittxother.setText(bill_list.get(childPosition).getAdditional_discount());
				discount_edittx.setText(String.valueOf(String.format("%.2f",Double.valueOf(bill_list.get(childPosition).getDiscount()))));
				discount_edit1.setText(String.valueOf(String.format("%.2f",Double.valueOf(bill_list.get(childPosition).getTotal_price().toString()))));
				double grossAmt = 0;				
				// Gross is the global discount plus the bill's total price. For example, a
				// discount of 10 and a total of 190 show "200.0". With no discount, gross equals
				// the total.
				if (BillingConstant.discount == null) {
					discount_edittx.setText("");
				} else {
					discount_edittx.setText(String.valueOf(String.format("%.2f",Double.valueOf(BillingConstant.discount.doubleValue()))));
					grossAmt = grossAmt+ Double.valueOf(BillingConstant.discount.doubleValue());
				}
				grossAmt = grossAmt+ Double.valueOf(bill_list.get(childPosition).getTotal_price().toString());
				mGrossTextVal.setText(grossAmt + "");				
			}
		}
	}
}
