/*
 * Shows a list of sale and return bills read from the local retailer and returnretailer tables,
 * lets the user narrow it by a sale type picked from a dropdown and by a from or to date, and
 * prints it on a Bluetooth printer. Every query method writes into the one shared mAuditReportdata
 * list. Sale queries clear it and number rows from 1, while return queries append rows with
 * negated amounts and continue the numbering, so each filter path runs the sale query before the
 * matching return query and then calls settingAdapter. The Bluetooth chat service is rebuilt in
 * onStart and connected to the printer address kept in preferences, and it reports state changes
 * and printer replies through mHandler. Printing turns the same list into fixed-width text sent
 * through addData, in a compact or a wide layout.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.adapter.BillListAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Activity that owns both the report list and the printer link; onCreate must run
 * variableInitialization before screenArrangement and before any query, because those read the
 * view fields it fills.
 */
public class AuditReport extends Activity
{
	/**
	 * Each fetch method calls open() on this before rawQuery and closes it in its finally block,
	 * so no open connection is kept between queries.
	 */
	KeralaBillingdb db;
	/**
	 * Header labels are sized in screenArrangement. The two date labels act as buttons: any text
	 * other than FromDate or ToDate is read as a chosen dd-MM-yyyy date. mTotalAmtText shows the
	 * total that each query writes.
	 */
	TextView mPaymentLabel,mFromDateFilter,mToDateFilter,mSnoText,mBillNumberText,mRetailerNameText,mTotalAmountText,
	mPaidAmoutText,mOSAText,mTotalAmtText;

	/**
	 * Dropdown filled with payment types in onCreate; its trimmed text is bound as the SALE_TYPE
	 * value in the filter queries.
	 */
	InstantAutoComplete mRetailerFilter;
	ListView mAuditReportList;
	Button mPrintBtn;
	/**
	 * The one list behind the ListView and both printouts; every loader mutates and returns this
	 * same object, and the row order is sale rows first, then return rows.
	 */
	private ArrayList<ReportPojo> mAuditReportdata= new ArrayList<ReportPojo>();
	ArrayList<String> mRetailerIDList = new ArrayList<String>();
	ArrayList<String> mReturnRetailerIDList = new ArrayList<String>();
	ArrayList<String> mPaymentList = new ArrayList<String>();
	ArrayList<String> mReturnRetailerNameList = new ArrayList<String>();
	/**
	 * Filled from MESSAGE_DEVICE_NAME in mHandler and mirrored into Constant.mConnectedDeviceName.
	 */
	private String mConnectedDeviceName = null;
	String mDateText;
	String mReailerName;
	/**
	 * Label of the item picked in the printer chooser, compared below to pick the output path.
	 */
	String mSelectedPrinter;
	SharedPreferences pref;
	/**
	 * Value of the inchsize preference, read each time Thermal is chosen.
	 */
	String inch;
	
	private BluetoothAdapter mBluetoothAdapter1 = null;
	/**
	 * Created by setupChat with mHandler; every printer write in this activity goes through it.
	 */
	public BluetoothChatService mChatService = null;
	
	/**
	 * Request codes matched in onActivityResult.
	 */
	private static final int REQUEST_CONNECT_DEVICE = 2;
	private static final int REQUEST_ENABLE_BT = 3;
	/**
	 * Values of Message.what that mHandler switches on.
	 */
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;
	/**
	 * Bundle keys read from MESSAGE_DEVICE_NAME and MESSAGE_TOAST messages.
	 */
	public static final String DEVICE_NAME = "device_name";
	public static final String TOAST = "toast";

	/**
	 * Seed for the date pickers: currentDate sets it to today and each pick overwrites it; month
	 * is zero-based, as in Calendar and DatePicker.
	 */
	public int year;
	public int month;
	public int day;
	
	/**
	 * Ids passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int TODATE_DIALOG_ID = 1;
	byte cmdforcharge;		
	
	private static final boolean startBlutoothService=true;

	String receivedmsg="";
	boolean ifbattery=false;
	String printmsg="";
	String printadd="";
	String printcharge="";
	String prevCmd="";
	String readData="";
	String savefile="";
	String datafile="";
	private StringBuffer mOutStringBuffer;
	/**
	 * Preferences file "name", which holds the printer address read in onCreate and the charge
	 * reply stored by mHandler.
	 */
	SharedPreferences my_Preferences;	

	/**
	 * onCreate method calling all listeners method and variables 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audit_report);
		db = new KeralaBillingdb(getApplicationContext());
		pref=PreferenceManager.getDefaultSharedPreferences(this);
		// Views must be bound here before screenArrangement sizes them and before the loaders
		// write the total label.
		variableInitialization();
		screenArrangement();
		// Seeds year, month and day so that whichever date picker is opened first shows today.
		currentDate();
		my_Preferences = getSharedPreferences("name", 0);
		try 
		{
			// With no adapter, the method returns at the next step, so no data loads and none of
			// the listeners below are attached.
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			// Printer address that setupChat later connects to.
			printadd=my_Preferences.getString(Variables.PRINTERADD, "");
			if (mBluetoothAdapter1 == null) 
			{
				Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG)
						.show();
				return;
			}
		}catch (Exception e) 
		{

		}
		// Order matters here. getCashData clears the list and numbers sale rows from 1, then
		// getReturnCashData appends the returns after them and writes the combined total; for
		// example, 3 sales and 2 returns give rows numbered 1 to 5.
		getCashData();
		getReturnCashData();
		// An empty list after both loads, which includes the case where the first row failed to
		// parse, only offers a dismiss that goes to MenuScreen; the listeners below are still
		// attached either way.
		if(mAuditReportdata.size()==0)
		{
			AlertDialog.Builder exit=new AlertDialog.Builder(this);
			exit.setTitle("Alert");
			exit.setIcon(R.drawable.alert);
			exit.setCancelable(false);
			exit.setMessage("Sorry , No data found ");
			exit.setPositiveButton("Ok",new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface arg0, int arg1)
				{
					arg0.cancel();
					startActivity(new Intent(AuditReport.this,MenuScreen.class));
					finish();
				}
			});
			exit.show();
		}
		else
		{

			// These strings become the dropdown choices, and the chosen one is compared for
			// equality with SALE_TYPE, so a choice only finds rows whose stored value matches it
			// exactly.
			mPaymentList.add("Cash");
			mPaymentList.add("Credit");
			mPaymentList.add("CashCredit");
			mPaymentList.add("Cheque");
			mPaymentList.add("Complementary");
			ArrayAdapter<String> route_adapter=new ArrayAdapter<String>(this, R.layout.dropdown, R.id.textAutoComplete1, mPaymentList);
			// A threshold of 1 lets suggestions appear after a single typed character.
			mRetailerFilter.setThreshold(1);
			mRetailerFilter.setAdapter(route_adapter);
			CommonMethods.prtMsg("qty::::::::::::::top ::::: "+mAuditReportdata.size());
			// Binds the unfiltered list loaded above.
			settingAdapter();
		}
		mPrintBtn.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
			
					// The index picked in the single-choice list selects the label that routes
					// output below; the chooser is shown with nothing preselected.
					final CharSequence[] items = {"Dot Matrix", "Thermal"};
					AlertDialog.Builder builder = new AlertDialog.Builder(AuditReport.this);
					builder.setTitle("Select the Printer");
					builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int item) 
						{							
								CharSequence printer = items[item];
								mSelectedPrinter = printer.toString();
								// Dot Matrix goes straight to the compact layout after a leading
								// line feed, without reading the paper width preference.
								if(mSelectedPrinter=="Dot Matrix")
								{
									// A bare line feed (0x0A) is written before the report;
									// dotMatrixSendData writes one more before the text.
									byte[] cmd1 = { 0x0A };
									mChatService.write(cmd1);
									dotMatrixSendData();
								}
								else
									{
							
									// Thermal output depends on the stored paper width: any value
									// containing Two Inch uses the compact layout, and anything
									// else, including an unset preference, uses the wide layout of
									// sendData.
									inch = pref.getString("inchsize", "");
									CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::"+inch);
									// The chooser is cancelled before printing on this path;
									// levelDialog.dismiss below covers both paths.
									dialog.cancel();
									BillingCommonMethods.prtMsg("find BT:::::::::::::::::::");
									try 
									{
										if (inch.equals("Two Inch") || inch.contains("Two Inch")) 
										{
											/**
											 * "old printer format is printed,. 2 inch".
											 */
											CommonMethods.prtMsg("checkprinter is:::::if:::::::::"+inch);
											CommonMethods.prtMsg("old printer format is printed,. 2 inch"+inch);
											byte[] cmd1 = { 0x0A };
											mChatService.write(cmd1);
									
											
											dotMatrixSendData();
										} 
										else 
										{
											/**
											 * "new printer format is printed,. 3 inch".
											 */
											CommonMethods.prtMsg("checkprinter is::::::::else::::::"+inch);
											CommonMethods.prtMsg("new printer format is printed,. 3 inch"+inch);
											// sendData declares IOException, which is what the
											// catch below handles.
											sendData();
										}
									} 
									catch (IOException e) 
									{
										e.printStackTrace();
									}
								}
								// levelDialog is the field assigned after builder.create, so by
								// the time an item is clicked it refers to this chooser.
								levelDialog.dismiss();
							}


							/**
							 * This method send the data to printer
							 */
							private void dotMatrixSendData() {
								
								// Builds the whole compact printout as one string and sends it
								// with a single addData call, so either the full report is written
								// or, if building fails, only the line feeds are.
								byte[] cmd1 = { 0x0A };
								mChatService.write(cmd1);
										
										String doMaxtData="";
										try
										{
											String s_no="SNo",bill_no="BillNo",retailer_name="Retailer",
											        total_txt="Total",status_txt="Status",osa_text="OSA";
											String empprintcode="EmpName:"+Constant.Emp_Name,s="                  Emp ID:"+Constant.Emp_Id;
										
											String powered="\n Powered by Northwind\n      Labs";
											CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);
											String empty_space="                     ";
											String eastern="\n   "+Constant.Emp_Name;
											
											// Short dash rule that separates the header, the rows
											// and the total.
											String line1="\n-------------------------";
					                        // Column titles map to ReportPojo getters: BillNo to
					                        // getName, Retailer to getDealer, Total to
					                        // getCash_amt, Status to getTotal_price and OSA to
					                        // getCredit_amt.
					                        String head="\n"+s_no+" "+bill_no+" "+retailer_name+" "+total_txt+" "+status_txt+" "+osa_text;
					                        String header="\n"+empty_space+eastern+line1+head+line1;
					                        doMaxtData=doMaxtData+header;
					                        double tot_price=0;
											// Each row takes two printed lines: serial, bill and
											// dealer first, then amount, status and OSA.
											for(int i=0;i<mAuditReportdata.size();i++)
							                {
												// The serial comes from the position (i+1), not from
												// getSno, so it always runs 1, 2, 3 down the
												// printout.
												String sNum=String.valueOf(i+1);
												// %-25s left-justifies and pads with spaces to 25
												// characters; longer values are not cut, so a long
												// name pushes the rest of the line to the right.
												String billNum=String.format("%-25s", mAuditReportdata.get(i).getName());
												String shopeName=String.format("%-25s",  mAuditReportdata.get(i).getDealer());
												String totalPrice=String.format("%-10s", mAuditReportdata.get(i).getCash_amt());
												String statusText=String.format("%-15s",  mAuditReportdata.get(i).getTotal_price());
												String osAText=String.format("%-10s",  mAuditReportdata.get(i).getCredit_amt());
												
												String itemDetails="\n"+sNum+" "+billNum+" "+shopeName+"\n"+" "+totalPrice+" "+statusText+" "+osAText;
												doMaxtData=doMaxtData+itemDetails;
												// The sum uses the signed amount, so return rows,
												// stored with a leading minus, reduce it: 100 + 50 -
												// 30 gives 120. An amount that is not a number
												// throws, is caught below, and the report is then
												// not sent.
												tot_price += Double.valueOf(mAuditReportdata.get(i).getCash_amt());
												}
							                doMaxtData=doMaxtData+line1;
							                // Pattern ## prints no decimals and rounds half to
							                // even, so 120.5 prints as 120 and 121.5 as 122.
							                DecimalFormat f=new DecimalFormat("##");
							                String totalPriceValue="\nTot.Price  "+f.format(tot_price);
							                String footer=totalPriceValue+empty_space+line1+powered+empty_space+line1;
							                doMaxtData=doMaxtData+footer;    
											// Single write of the whole report through the chat
											// service.
											addData(doMaxtData);
											Toast.makeText(getApplicationContext() ,"Take a print out!!!!",Toast.LENGTH_LONG).show();
										} 
										catch (NullPointerException e) 
										{
											e.printStackTrace();
											CommonMethods.prtMsg("Printer Exeception  "+e.toString());
										} 
										catch (Exception e) 
										{
											e.printStackTrace();
											CommonMethods.prtMsg("Printer Exeception1  "+e.toString());
										}
									
								}
					});
					// Stored in the field so the item handler above can dismiss it.
					levelDialog = builder.create();
					levelDialog.show();
				
				mPrintBtn.setEnabled(true);
			}
		});
		
		mRetailerFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) 
			{
				// Picking a payment type reruns the query that fits which date labels are set.
				mReailerName=mRetailerFilter.getText().toString();
				// Emptied before the branch; each branch's sale query clears it again and its
				// return query then appends.
				mAuditReportdata.clear();
				// A date label counts as set when its text is non-empty and not its placeholder.
				// With both set, the range queries run on sale and return rows of the chosen type;
				// with only one set, the single-day queries use that date; with neither, only the
				// type filters.
				if(mToDateFilter.getText().toString()!=null && !mToDateFilter.getText().toString().equalsIgnoreCase("") 
						&& mToDateFilter.getText().toString().length()>0 && mToDateFilter.getText().toString()!="" 
						&& !mToDateFilter.getText().toString().trim().equalsIgnoreCase("ToDate")
						&& mFromDateFilter.getText().toString() != null	&& !mFromDateFilter.getText().toString().equalsIgnoreCase("") 
						&& mFromDateFilter.getText().toString().length()>0 && mFromDateFilter.getText().toString()!="" 
						&& !mFromDateFilter.getText().toString().trim().equalsIgnoreCase("FromDate"))
				{
					CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::22222"+mToDateFilter.getText().toString());
					getBetweenDateAndRetailerFilteredCashData(mFromDateFilter.getText().toString().trim(),
						mToDateFilter.getText().toString().trim(),mRetailerFilter.getText().toString().trim());
					getBetweenReturnDateAndRetailerFilteredCashData(mFromDateFilter.getText().toString().trim(),
						mToDateFilter.getText().toString().trim(),mRetailerFilter.getText().toString().trim());
				}
				else if(mFromDateFilter.getText().toString()!=null && !mFromDateFilter.getText().toString().equalsIgnoreCase("") 
						&& mFromDateFilter.getText().toString().length()>0 && mFromDateFilter.getText().toString()!="" 
						&& !mFromDateFilter.getText().toString().trim().equalsIgnoreCase("FromDate"))
				{
					CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"+mFromDateFilter.getText().toString());
					getDateAndRetailerFilteredCashData(mFromDateFilter.getText().toString().trim(),
						mRetailerFilter.getText().toString().trim());
					getReturnDateAndRetailerFilteredCashData(mFromDateFilter.getText().toString().trim(),
						mRetailerFilter.getText().toString().trim());
				}
				else if(mToDateFilter.getText().toString()!=null && !mToDateFilter.getText().toString().equalsIgnoreCase("") 
						&& mToDateFilter.getText().toString().length()>0 && mToDateFilter.getText().toString()!="" 
						&& !mToDateFilter.getText().toString().trim().equalsIgnoreCase("ToDate"))
				{
					CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::11111"+mToDateFilter.getText().toString());
					getDateAndRetailerFilteredCashData(mToDateFilter.getText().toString().trim(),
						mRetailerFilter.getText().toString().trim());
					getReturnDateAndRetailerFilteredCashData(mToDateFilter.getText().toString().trim(),
						mRetailerFilter.getText().toString().trim());
				}
				else
				{
					CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::33333"+mFromDateFilter.getText().toString());
					getFilteredCashData(mReailerName);
					getReturnFilteredCashData(mReailerName);
				}
				
				CommonMethods.prtMsg("size of List ::::: "+mAuditReportdata.size());
				// Whether any rows remain decides if the total and the print button are shown;
				// settingAdapter runs either way, so an empty result clears the list view.
				if(mAuditReportdata.size()>0)
				{
					settingAdapter();
					mTotalAmtText.setVisibility(View.VISIBLE);
					mPrintBtn.setVisibility(View.VISIBLE);
				}
				else 
				{
					settingAdapter();
					mTotalAmtText.setVisibility(View.GONE);
					mPrintBtn.setVisibility(View.GONE);
				}
			}
		});
		mFromDateFilter.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// showDialog builds the picker once through onCreateDialog and reuses it on later
				// taps.
				showDialog(DATE_DIALOG_ID);
			}           
		});
		mToDateFilter.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDialog(TODATE_DIALOG_ID);
			}           
		});
	}
	/**
	 * This method returns the array list with the return bill details based on the date and retailer name.
	 */
	protected ArrayList<ReportPojo> getReturnDateAndRetailerFilteredCashData(String date, String retailerName) 
	{
		// Numbering continues after the rows already in the list, so this must run after the
		// matching sale query; with 4 sale rows, for example, the first return is numbered 5.
		int num=mAuditReportdata.size();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::"+date);
		// DATE is compared as exact text, so only rows stored in the same dd-MM-yyyy form written
		// by the date listeners can match.
		String  query="select *  from  returnretailer WHERE DATE  = ? AND SALE_TYPE  = ?";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::"+query);			
		try 
		{
			// Bound parameters in order: the date, then the sale type from the dropdown.
			Cursor c=db.open().getDatabaseObj().rawQuery(query, new String[]{ date, retailerName });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
			if(c.getCount()>0)
			{
				while(c.moveToNext())
				{
					num++;
					CommonMethods.prtMsg("qty::::::::::::::"+c.getString(0));
					ReportPojo r=new ReportPojo();
					r.setSno(String.valueOf(num));
					// Column 2 fills the name shown under BillNo, column 4 the dealer, and column
					// 8 the amount.
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					DecimalFormat f=new DecimalFormat("##");
					// Return amounts are stored negative: a column 8 value of 30 becomes -30, so
					// the total below subtracts it.
					r.setCash_amt("-"+f.format(Double.valueOf(c.getString(8))));
					// Return rows carry the fixed status Return and OSA -0 instead of table
					// values.
					r.setTotal_price("Return");
					r.setCredit_amt("-0");
					mAuditReportdata.add(r);
				}
			}
			double totalAmt=0;		
			// The total runs over the whole list, sale rows included, so it shows the net figure;
			// for example, 100 + 50 - 30 is shown as Total Amt : 120.
			for(int j=0;j<mAuditReportdata.size();j++)
			{
				totalAmt += Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f=new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : "+f.format(totalAmt));
		}
		catch (Exception e)
		{
		}
		finally 
		{
			// The database is closed however the block ends; an exception above is swallowed,
			// leaving any rows already appended in the list and the total label as it was.
			if(db!=null)
				db.close();
		}
		// Returns the shared list itself; the callers shown ignore the value and read the field.
		return mAuditReportdata;

	}
	
	/**
	 * Runs when a from-date is picked: writes it into mFromDateFilter, then reruns whichever query
	 * fits the type filter and the to-date.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener =new DatePickerDialog.OnDateSetListener() 
	{

		public void onDateSet(DatePicker view, int yearSelected,int monthOfYear, int dayOfMonth)
		{
			// Kept in the fields that onCreateDialog reads when it first builds a picker.
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;
			CommonMethods.prtMsg("month:::::::"+month);
			CommonMethods.prtMsg("day:::::::"+day);

			Toast.makeText(getApplicationContext(),"one ", Toast.LENGTH_SHORT).show();

			// The branches zero-pad day and month below 10. Day 7 with monthOfYear 2 reaches the
			// last branch and gives 07-03-year, while day 15 with monthOfYear 10 takes the first
			// branch and gives 15-11-year. A trailing space is appended and removed by the trim
			// below.
			if(month+1>9 && day>9){
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mFromDateFilter.setText(new StringBuilder().append(day).append("-")
						.append(month + 1).append("-").append(year).append(" "));
			}
			else if(month+1>9 && day<9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mFromDateFilter.setText(new StringBuilder().append("0"+day).append("-")
						.append(month + 1).append("-").append(year).append(" "));
			}else if(month+1<9 && day>9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mFromDateFilter.setText(new StringBuilder().append(day).append("-")
						.append("0" + (month +1)).append("-").append(year).append(" "));

				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"+mFromDateFilter.getText().toString());
			}
			else if(month+1 == 9 && day > 9) {

				mFromDateFilter.setText(new StringBuilder().append(day).append("-")
						.append("0" +(month +1)).append("-").append(year).append(" "));
				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"+mFromDateFilter.getText().toString());
			} else if(month+1>9 && day ==9) {
				mFromDateFilter.setText(new StringBuilder().append("0"+day).append("-")
						.append(month + 1).append("-").append(year).append(" "));
			}
			else {
				CommonMethods.prtMsg("HIIIIIIII");
				mFromDateFilter.setText(new StringBuilder().append("0"+day).append("-")
						.append("0"+(month + 1)).append("-").append(year).append(" "));
				CommonMethods.prtMsg("date format"+mFromDateFilter.getText().toString());
			}

			// Trimmed text used as the query date; the label itself keeps the trailing space, so
			// every other reader trims it too.
			mDateText=mFromDateFilter.getText().toString().trim();

			// A non-empty type selects the type-and-date queries, and otherwise the date-only
			// ones. In either case, a to-date other than the ToDate placeholder gives a range from
			// this date to it, and otherwise a single day.
			if(mRetailerFilter.getText().toString()!=null && !mRetailerFilter.getText().toString().equalsIgnoreCase("") 
					&& mRetailerFilter.getText().toString().length()>0 && mRetailerFilter.getText().toString()!="") {

				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"+mFromDateFilter.getText().toString() +"     "+mToDateFilter.getText().toString());

				if(!mToDateFilter.getText().toString().equalsIgnoreCase("ToDate")){
					// Sale query first, because it clears the list; the return query then appends
					// to it.
					getBetweenDateAndRetailerFilteredCashData(mDateText,mToDateFilter.getText().toString().trim(),mRetailerFilter.getText().toString().trim());
					getBetweenReturnDateAndRetailerFilteredCashData(mDateText,mToDateFilter.getText().toString().trim(),mRetailerFilter.getText().toString().trim());
				}
				else{
					getDateAndRetailerFilteredCashData(mDateText,mRetailerFilter.getText().toString().trim());				
					getReturnDateAndRetailerFilteredCashData(mDateText,mRetailerFilter.getText().toString().trim());	
				}

			}			
			else {
				CommonMethods.prtMsg("dateeeeeeeee check2222222111::::::::::"+mFromDateFilter.getText().toString());
				if(!mToDateFilter.getText().toString().equalsIgnoreCase("ToDate")){
					getBetweenDateFilteredCashData(mDateText,mToDateFilter.getText().toString().trim());
					getBetweenReturnDateFilteredCashData(mDateText,mToDateFilter.getText().toString().trim());
				}
				else{
															
					getDateFilteredCashData(mDateText);				
					getReturnDateFilteredCashData(mDateText);	
				}
			}

			CommonMethods.prtMsg("size of List ::::: "+mAuditReportdata.size());
			// Same show-or-hide rule as the dropdown handler; the adapter is rebound even when the
			// list is empty.
			if(mAuditReportdata.size()>0)
			{
				settingAdapter();
				mTotalAmtText.setVisibility(View.VISIBLE);
				mPrintBtn.setVisibility(View.VISIBLE);
			}
			else 
			{
				settingAdapter();
				mTotalAmtText.setVisibility(View.GONE);
				mPrintBtn.setVisibility(View.GONE);
			}
		}
	};
	/**
	 * Mirrors the from-date listener with the roles swapped: writes mToDateFilter and uses it as
	 * the range end, or as the single day when no from-date is set.
	 */
	private DatePickerDialog.OnDateSetListener mToDateSetListener =new DatePickerDialog.OnDateSetListener()
	{

		public void onDateSet(DatePicker view, int yearSelected,int monthOfYear, int dayOfMonth) 
		{
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;
			CommonMethods.prtMsg("month:::::::"+month);
			CommonMethods.prtMsg("day:::::::"+day);

			// Same zero-padding as the from-date listener; for example, day 3 with monthOfYear 11
			// takes the second branch and gives 03-12-year.
			if(month+1>9 && day>9){
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mToDateFilter.setText(new StringBuilder().append(day).append("-")
						.append(month + 1).append("-").append(year).append(" "));
			}
			else if(month+1>9 && day<9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mToDateFilter.setText(new StringBuilder().append("0"+day).append("-")
						.append(month + 1).append("-").append(year).append(" "));
			}else if(month+1<9 && day>9) {
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mToDateFilter.setText(new StringBuilder().append(day).append("-")
						.append("0" + (month +1)).append("-").append(year).append(" "));

				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"+mToDateFilter.getText().toString());
			}
			else if(month+1 == 9 && day > 9) {

				mToDateFilter.setText(new StringBuilder().append(day).append("-")
						.append("0" +(month +1)).append("-").append(year).append(" "));
				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"+mToDateFilter.getText().toString());
			} else if(month+1>9 && day ==9) {
				mToDateFilter.setText(new StringBuilder().append("0"+day).append("-")
						.append(month + 1).append("-").append(year).append(" "));
			}
			else {
				CommonMethods.prtMsg("HIIIIIIII");
				mToDateFilter.setText(new StringBuilder().append("0"+day).append("-")
						.append("0"+(month + 1)).append("-").append(year).append(" "));
				CommonMethods.prtMsg("date format"+mToDateFilter.getText().toString());
			}

			mDateText=mToDateFilter.getText().toString().trim();


			if(mRetailerFilter.getText().toString()!=null && !mRetailerFilter.getText().toString().equalsIgnoreCase("") 
					&& mRetailerFilter.getText().toString().length()>0 && mRetailerFilter.getText().toString()!="") {

				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"+mToDateFilter.getText().toString());
				// A set from-date makes a range from it to the picked date, so a from-date later
				// than this one selects nothing.
				if(!mFromDateFilter.getText().toString().equalsIgnoreCase("FromDate")) {
					getBetweenDateAndRetailerFilteredCashData(mFromDateFilter.getText().toString().trim(),mDateText,mRetailerFilter.getText().toString().trim());
					getBetweenReturnDateAndRetailerFilteredCashData(mFromDateFilter.getText().toString().trim(),mDateText,mRetailerFilter.getText().toString().trim());
				}
				else{
					getDateAndRetailerFilteredCashData(mDateText,mRetailerFilter.getText().toString().trim());				
					getReturnDateAndRetailerFilteredCashData(mDateText,mRetailerFilter.getText().toString().trim());	
				}

			}			
			else{
				CommonMethods.prtMsg("dateeeeeeeee check2222222111::::::::::"+mToDateFilter.getText().toString());

				if(!mFromDateFilter.getText().toString().equalsIgnoreCase("FromDate")) {
					getBetweenDateFilteredCashData(mFromDateFilter.getText().toString().trim(),mDateText);
					getBetweenReturnDateFilteredCashData(mFromDateFilter.getText().toString().trim(),mDateText);
				}
				else{
															
					getDateFilteredCashData(mDateText);				
					getReturnDateFilteredCashData(mDateText);	
				}
			}
			

			CommonMethods.prtMsg("size of List ::::: "+mAuditReportdata.size());
			if(mAuditReportdata.size()>0)
			{
				settingAdapter();
				mTotalAmtText.setVisibility(View.VISIBLE);
				mPrintBtn.setVisibility(View.VISIBLE);
			}
			else 
			{
				settingAdapter();
				mTotalAmtText.setVisibility(View.GONE);
				mPrintBtn.setVisibility(View.GONE);
			}
		}
	};
	/**
	 * This method return the array list with the return bill details based on the retailer name.
	 */
	protected ArrayList<ReportPojo> getReturnFilteredCashData(String reailerName)
	{
		// Appends the return rows for the given type across all dates, numbered after the current
		// rows, so it runs after getFilteredCashData.
		int num=mAuditReportdata.size();
		String  query="select *  from  returnretailer WHERE SALE_TYPE  = ?";
		CommonMethods.prtMsg("query:::::::"+query);			
		try 
		{
			
			Cursor c=db.open().getDatabaseObj().rawQuery(query, new String[]{ reailerName });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
			if(c.getCount()>0)
			{
				while(c.moveToNext())
				{
					num++;
					CommonMethods.prtMsg("qty::::::::::::::"+c.getString(0));
					ReportPojo r=new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					DecimalFormat f=new DecimalFormat("##");
					// Negated the same way as in the other return loaders, so the net total below
					// subtracts it.
					r.setCash_amt("-"+f.format(Double.valueOf(c.getString(8))));
					r.setTotal_price("Return");
					r.setCredit_amt("-0");
					mAuditReportdata.add(r);
				}
			}
			double totalAmt=0;		
			for(int j=0;j<mAuditReportdata.size();j++)
			{
				totalAmt += Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f=new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : "+f.format(totalAmt));
		}
		catch (Exception e) 
		{
		}
		finally {
			if(db!=null)
				db.close();
		}
		return mAuditReportdata;
	}
	/**
	 * This method returns array list with the bill details based on the from to date filter.
	 */
	protected ArrayList<ReportPojo> getBetweenDateFilteredCashData(
			String mFromDateText,String mToDateText) {
		// Sale rows restart at 1 and the list is cleared, so this must run before
		// getBetweenReturnDateFilteredCashData, which appends.
		int num=0;
		mAuditReportdata.clear();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::"+" between "+mFromDateText+"   "+mToDateText);
		// Compares the column named by ItemAndDateReport.DAY with both ends converted by
		// ItemAndDateReport.day; BETWEEN includes both ends.
		String  query="select *  from  retailer WHERE "+ItemAndDateReport.DAY+" BETWEEN ? AND ?";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::"+query);			
		try {
			Cursor c=db.open().getDatabaseObj().rawQuery(query, new String[]{ ItemAndDateReport.day(mFromDateText), ItemAndDateReport.day(mToDateText) });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
			if(c.getCount()>0){
				while(c.moveToNext()){
					num++;
					CommonMethods.prtMsg("qty::::::::::::::"+c.getString(0));
					ReportPojo r=new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					DecimalFormat f=new DecimalFormat("##");
					// The amount from column 8 is rounded to a whole number with ##, while column
					// 3 fills the status slot and column 5 the OSA slot unformatted.
					r.setCash_amt(String.valueOf(f.format(Double.valueOf(c.getString(8)))));
					r.setTotal_price(c.getString(3));
					r.setCredit_amt(c.getString(5));
					mAuditReportdata.add(r);
				}
			}
			// This total covers only sale rows; the return query that runs next rewrites the label
			// with the net figure.
			double totalAmt=0;		
			for(int j=0;j<mAuditReportdata.size();j++)
			{
				totalAmt += Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f=new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : "+f.format(totalAmt));
		}
		catch (Exception e) 
		{
		}
		finally {
			if(db!=null)
				db.close();
		}
		return mAuditReportdata;
	}
	 
	/**
	 * This method returns the array list with the return bill details based on the from to date filter.
	 */
	protected ArrayList<ReportPojo> getBetweenReturnDateFilteredCashData(String mFromDateText,String mToDateText)
	{
		// Continues numbering after the sale rows loaded by getBetweenDateFilteredCashData.
		int num=mAuditReportdata.size();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::"+mFromDateText+"   "+mToDateText);
		// Same range condition as the sale query, applied to the returnretailer table.
		String  query="select *  from  returnretailer WHERE "+ItemAndDateReport.DAY+" BETWEEN ? AND ?";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::"+query);			
		try 
		{
			Cursor c=db.open().getDatabaseObj().rawQuery(query, new String[]{ ItemAndDateReport.day(mFromDateText), ItemAndDateReport.day(mToDateText) });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
			if(c.getCount()>0)
			{
				while(c.moveToNext())
				{
					num++;
					CommonMethods.prtMsg("qty::::::::::::::"+c.getString(0));
					ReportPojo r=new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					DecimalFormat f=new DecimalFormat("##");
					r.setCash_amt("-"+f.format(Double.valueOf(c.getString(8))));
					r.setTotal_price("Return");
					r.setCredit_amt("-0");
					mAuditReportdata.add(r);
					// Serialises the entire list on every row, only for the log.
					CommonMethods.prtMsg("qty:::::Date :::Filter ::::::"+new Gson().toJson( mAuditReportdata));
				}
			}
			double totalAmt=0;		
			for(int j=0;j<mAuditReportdata.size();j++)
			{
				totalAmt += Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f=new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : "+f.format(totalAmt));
		}
		catch (Exception e) 
		{
		}
		finally 
		{
			if(db!=null)
				db.close();
		}
		return mAuditReportdata;
	}
	/**
	 * This method returns the array list with the return bill details based on the from to date and retailer name filters.
	 */
	protected ArrayList<ReportPojo> getBetweenReturnDateAndRetailerFilteredCashData(
			String mFromDateText,String mToDateText,String retailerName)
	{
		// Numbering continues after the rows loaded by getBetweenDateAndRetailerFilteredCashData.
		int num=mAuditReportdata.size();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::"+mFromDateText+"     "+mToDateText);
		// Range on the converted day column plus an exact SALE_TYPE match; the parameters bind in
		// that order.
		String  query="select *  from  returnretailer WHERE "+ItemAndDateReport.DAY+" BETWEEN ? AND ? AND SALE_TYPE  = ?";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::"+query);			
		try 
		{
			// Both ends go through ItemAndDateReport.day, exactly as in the matching sale query,
			// so the two queries select the same range.
			Cursor c=db.open().getDatabaseObj().rawQuery(query, new String[]{ ItemAndDateReport.day(mFromDateText), ItemAndDateReport.day(mToDateText), retailerName });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
			if(c.getCount()>0)
			{
				while(c.moveToNext())
				{
					num++;
					CommonMethods.prtMsg("qty::::::::::::::"+c.getString(0));
					ReportPojo r=new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					DecimalFormat f=new DecimalFormat("##");
					r.setCash_amt("-"+f.format(Double.valueOf(c.getString(8))));
					r.setTotal_price("Return");
					r.setCredit_amt("-0");
					mAuditReportdata.add(r);
				}
			}
			double totalAmt=0;		
			for(int j=0;j<mAuditReportdata.size();j++)
			{
				totalAmt += Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f=new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : "+f.format(totalAmt));
		}
		catch (Exception e) 
		{
		}
		finally {
			if(db!=null)
				db.close();
		}
		return mAuditReportdata;
	}
	/**
	 * This method returns the array list with the bill details based on the from to date and sale type filters.
	 */
	protected ArrayList<ReportPojo> getBetweenDateAndRetailerFilteredCashData(
			String mFromDateText, String mToDateText,String mCashType)
	{
			// Clears the list and numbers from 1; its return counterpart must run after it.
			int num=0;
			mAuditReportdata.clear();
			
			CommonMethods.prtMsg("str::: in :getFilteredCashData:::"+" between "+mFromDateText+"   "+mToDateText);
			// Same range and type condition as the return variant, applied to the retailer table.
			String  query="select *  from  retailer WHERE "+ItemAndDateReport.DAY+" BETWEEN ? AND ? AND SALE_TYPE  = ?";
			CommonMethods.prtMsg("query::: in :getFilteredCashData:::"+query);			
			try {
				// Bound order: converted from-date, converted to-date, then the sale type.
				Cursor c=db.open().getDatabaseObj().rawQuery(query, new String[]{ ItemAndDateReport.day(mFromDateText), ItemAndDateReport.day(mToDateText), mCashType });
				CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
				if(c.getCount()>0){
					while(c.moveToNext()){
						num++;
						CommonMethods.prtMsg("qty::::::::::::::"+c.getString(0));
						ReportPojo r=new ReportPojo();
						r.setSno(String.valueOf(num));
						r.setName(c.getString(2));
						r.setDealer(c.getString(4));
						DecimalFormat f=new DecimalFormat("##");
						r.setCash_amt(String.valueOf(f.format(Double.valueOf(c.getString(8)))));
						r.setTotal_price(c.getString(3));
						r.setCredit_amt(c.getString(5));
						mAuditReportdata.add(r);
					}
				}
				double totalAmt=0;		
				for(int j=0;j<mAuditReportdata.size();j++)
				{
					totalAmt += Double.valueOf(mAuditReportdata.get(j).getCash_amt());
				}
				DecimalFormat f=new DecimalFormat("##");
				mTotalAmtText.setText("Total Amt : "+f.format(totalAmt));
			}
			catch (Exception e) 
			{
			}
			finally {
				if(db!=null)
					db.close();
			}
			return mAuditReportdata;
	}

	/**
	 * This method returns the array list with the return bill details based on the date filter.
	 */
	protected ArrayList<ReportPojo> getReturnDateFilteredCashData(String date) 
	{
		// Appends after the rows from getDateFilteredCashData, numbering on from the current size.
		int num=mAuditReportdata.size();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::"+date);
		// Exact text match on DATE, with no conversion, unlike the range queries.
		String  query="select *  from  returnretailer WHERE DATE  = ?";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::"+query);			
		try {
			Cursor c=db.open().getDatabaseObj().rawQuery(query, new String[]{ date });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
			if(c.getCount()>0){
				while(c.moveToNext()){
					num++;
					CommonMethods.prtMsg("qty::::::::::::::"+c.getString(0));
					ReportPojo r=new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					DecimalFormat f=new DecimalFormat("##");
					r.setCash_amt("-"+f.format(Double.valueOf(c.getString(8))));
					r.setTotal_price("Return");
					r.setCredit_amt("-0");
					mAuditReportdata.add(r);
					CommonMethods.prtMsg("qty:::::Date :::Filter ::::::"+new Gson().toJson( mAuditReportdata));
				}
			}
			double totalAmt=0;		
			for(int j=0;j<mAuditReportdata.size();j++)
			{
				totalAmt += Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f=new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : "+f.format(totalAmt));
		}
		catch (Exception e) {
		}
		finally {
			if(db!=null)
				db.close();
		}
		return mAuditReportdata;
	}
	/**
	 * The current date calculation
	 */
	private void currentDate() 
	{
		// Only the three fields below are kept; the formatted string is just logged.
		Calendar c = Calendar.getInstance();
		CommonMethods.prtMsg("Current time => " + c.getTime());

		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate1 = df1.format(c.getTime());
		CommonMethods.prtMsg("Current time =>1   " + formattedDate1);
		// Calendar.MONTH is zero-based, which is the form DatePickerDialog expects.
		year=c.get(Calendar.YEAR);
		month=c.get(Calendar.MONTH);
		day=c.get(Calendar.DAY_OF_MONTH);
		CommonMethods.prtMsg("year  "+year+"month  "+month+"day  "+day);
	}
	/**
	 * This method returns the array list with the bill details based on the date and retailer name.
	 */
	protected ArrayList<ReportPojo> getDateAndRetailerFilteredCashData(String date, String retailerName)
	{
		// Clears the list and numbers from 1; getReturnDateAndRetailerFilteredCashData appends
		// after it.
		int num=0;
		mAuditReportdata.clear();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::"+date);
		// Exact DATE text plus exact SALE_TYPE, bound in that order.
		String  query="select *  from  retailer WHERE DATE = ? AND SALE_TYPE  = ?";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::"+query);			
		try 
		{
			Cursor c=db.open().getDatabaseObj().rawQuery(query, new String[]{ date, retailerName });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
			if(c.getCount()>0)
			{
				while(c.moveToNext())
				{
					num++;
					CommonMethods.prtMsg("qty::::::::::::::"+c.getString(0));
					ReportPojo r=new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					DecimalFormat f=new DecimalFormat("##");
					r.setCash_amt(String.valueOf(f.format(Double.valueOf(c.getString(8)))));
					r.setTotal_price(c.getString(3));
					r.setCredit_amt(c.getString(5));
					mAuditReportdata.add(r);
				}
			}
			double totalAmt=0;		
			for(int j=0;j<mAuditReportdata.size();j++)
			{
				totalAmt += Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f=new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : "+f.format(totalAmt));
		}
		catch (Exception e) {
		}
		finally {
			if(db!=null)
				db.close();
		}
		return mAuditReportdata;
	}
	/**
	 * This method returns the array list with the bill details based on the date filter.
	 */
	protected ArrayList<ReportPojo> getDateFilteredCashData(String date) {
		// Clears the list and numbers from 1; getReturnDateFilteredCashData appends after it.
		int num=0;
		mAuditReportdata.clear();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::"+date);
		// Matches a single day by exact DATE text.
		String  query="select *  from  retailer WHERE DATE  = ?";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::"+query);			
		try {
			Cursor c=db.open().getDatabaseObj().rawQuery(query, new String[]{ date });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
			if(c.getCount()>0){
				while(c.moveToNext()){
					num++;
					CommonMethods.prtMsg("qty::::::::::::::"+c.getString(0));
					ReportPojo r=new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					DecimalFormat f=new DecimalFormat("##");
					r.setCash_amt(String.valueOf(f.format(Double.valueOf(c.getString(8)))));
					r.setTotal_price(c.getString(3));
					r.setCredit_amt(c.getString(5));
					mAuditReportdata.add(r);
					CommonMethods.prtMsg("qty:::::Date :::Filter ::::::"+new Gson().toJson( mAuditReportdata));
				}
			}
			double totalAmt=0;		
			for(int j=0;j<mAuditReportdata.size();j++)
			{
				totalAmt += Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f=new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : "+f.format(totalAmt));
		}
		catch (Exception e)
		{
		}
		finally {
			if(db!=null)
				db.close();
		}
		return mAuditReportdata;
	}
	/**
	 * This method returns the array list with the bill details based on the Retailer name filter.
	 */
	protected ArrayList<ReportPojo> getFilteredCashData(String reailerName) 
	{		
		// Clears the list and numbers from 1; getReturnFilteredCashData appends after it.
		int num=0;
		mAuditReportdata.clear();
		CommonMethods.prtMsg("str::: in :getFilteredCashData:::"+reailerName);
		// Type filter over all dates, with no date condition.
		String  query="select *  from  retailer WHERE SALE_TYPE  = ?";
		CommonMethods.prtMsg("query::: in :getFilteredCashData:::"+query);			
		try {
			Cursor c=db.open().getDatabaseObj().rawQuery(query, new String[]{ reailerName });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
			if(c.getCount()>0){
				while(c.moveToNext()){
					num++;
					CommonMethods.prtMsg("qty::::::::::::::"+c.getString(0));
					ReportPojo r=new ReportPojo();
					r.setSno(String.valueOf(num));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					DecimalFormat f=new DecimalFormat("##");
					r.setCash_amt(String.valueOf(f.format(Double.valueOf(c.getString(8)))));
					r.setTotal_price(c.getString(3));
					r.setCredit_amt(c.getString(5));
					mAuditReportdata.add(r);
				}
			}
			double totalAmt=0;		
			for(int j=0;j<mAuditReportdata.size();j++)
			{
				totalAmt += Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f=new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : "+f.format(totalAmt));
		}
		catch (Exception e)
		{
			// Only this loader logs its failure; rows read before it stay in the list.
			CommonMethods.prtMsg("Exeception :::::"+" "+e.toString());

		}
		finally {
			if(db!=null)
				db.close();
		}
		return mAuditReportdata;
	}
	/**
	 * This method returns the array list with the return bill details.
	 */
	private ArrayList<ReportPojo> getReturnCashData() 
	{
		CommonMethods.prtMsg("qty::::::::::::::"+mAuditReportdata.size());
		// Numbering starts after whatever getCashData loaded, so it must run second.
		int i=mAuditReportdata.size();
		Cursor c = null;
		String query="select *  from  returnretailer";
		CommonMethods.prtMsg("query:::::::"+query);			
		try 
		{
			c=db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
			if(c.getCount()>0)
			{
				while(c.moveToNext())
				{
					i++;
					CommonMethods.prtMsg("qty::::::::::::::"+c.getString(0)+"getReturnCashData"+c.getString(2));
					ReportPojo r=new ReportPojo();
					r.setSno(String.valueOf(i));
					r.setName(c.getString(2));
					r.setDealer(c.getString(4));
					DecimalFormat f=new DecimalFormat("##");
					r.setCash_amt("-"+f.format(Double.valueOf(c.getString(8))));
					// The status here is -Return, while the filtered loaders set Return.
					r.setTotal_price("-Return");
					r.setCredit_amt("-0");
					mAuditReportdata.add(r);
				}
			}
			// This is the only total computed on first load, since getCashData does not set the
			// label; for example, sales of 200 and 75 plus a return of 25 show Total Amt : 250.
			double totalAmt=0;		
			for(int j=0;j<mAuditReportdata.size();j++)
			{
				totalAmt += Double.valueOf(mAuditReportdata.get(j).getCash_amt());
			}
			DecimalFormat f=new DecimalFormat("##");
			mTotalAmtText.setText("Total Amt : "+f.format(totalAmt));
		}
		catch (Exception e)
		{
		}
		finally {
			if(db!=null)
				db.close();
			// Closes the cursor as well as the database.
			if(c!=null)
				c.close();
		}
		return mAuditReportdata;

	}
		/**
		 * This method returns the array list with the bill details.
		 */
		private ArrayList<ReportPojo> getCashData() 
		{
			// Clears the list, so this must precede getReturnCashData.
			mAuditReportdata.clear();
			int i=0;
			Cursor c = null;
			String query="select *  from  retailer";
			CommonMethods.prtMsg("query:::cashsale::::"+query);			
			try 
			{
				c=db.open().getDatabaseObj().rawQuery(query, null);
				CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
				if(c.getCount()>0)
				{
					while(c.moveToNext())
					{
						i++;
						CommonMethods.prtMsg("qty::::::::::::::"+c.getString(0) +"cash data bill::"+c.getString(2));
						ReportPojo r=new ReportPojo();
						r.setSno(String.valueOf(i));
						r.setName(c.getString(2));
						r.setDealer(c.getString(4));
						DecimalFormat f=new DecimalFormat("##");
						r.setCash_amt(String.valueOf(f.format(Double.valueOf(c.getString(8)))));
						r.setTotal_price(String.valueOf(c.getString(3)));
						// Only this loader formats OSA with two decimals, so 12.5 shows as 12.50;
						// the filtered loaders keep the column text as stored.
						r.setCredit_amt(String.format("%.2f",Double.valueOf(c.getString(5))));
						mAuditReportdata.add(r);
						CommonMethods.prtMsg("size of auditreport:::::: "+mAuditReportdata.size());
					}
				}
			} catch (Exception e) {
				// A failed row stops the loop; rows read so far stay in the list, and if none were
				// read, onCreate shows the no-data alert.
				CommonMethods.prtMsg("size of auditreport:::::: exception  "+e.toString());

			}
			finally {
				if(db!=null)
					db.close();
				if(c!=null)
					c.close();
			}
			return mAuditReportdata;
		}
	/**
	 * This method assign the objects with xml values
	 */
	private void variableInitialization() 
	{
		// Each cast must match the view type in activity_audit_report; retailer_name is an
		// InstantAutoComplete.
		mPaymentLabel=(TextView)findViewById(R.id.payment_label_text);
		mRetailerFilter=(InstantAutoComplete)findViewById(R.id.retailer_name);
		mFromDateFilter=(TextView)findViewById(R.id.from_date_filter_text);
		mToDateFilter=(TextView)findViewById(R.id.to_date_filter_text);
		mSnoText=(TextView)findViewById(R.id.sno_text);
		mBillNumberText=(TextView)findViewById(R.id.billno_text);
		mRetailerNameText=(TextView)findViewById(R.id.retailer_text);
		mTotalAmountText=(TextView)findViewById(R.id.total_text);
		mPaidAmoutText=(TextView)findViewById(R.id.amtpaid_text);
		mOSAText=(TextView)findViewById(R.id.osa_text);
		mAuditReportList=(ListView)findViewById(R.id.audit_report_list);
		mTotalAmtText=(TextView)findViewById(R.id.total_amt_text);
		mPrintBtn=(Button)findViewById(R.id.print_btn);
	}   
	/**
	 * This method sets the adapter for the list view.
	 */
	private void settingAdapter()
	{
		// A new adapter is built on each call over the shared list, so the view always shows the
		// list's current contents.
		BillListAdapter adaptercash=new BillListAdapter(this,R.layout.report_credit_adapter,mAuditReportdata);		
		mAuditReportList.setAdapter(adaptercash);
		ListViewWrap.setListViewHeightBasedOnChildren(mAuditReportList);
	}
	/**
	 * This method calls starts the specified activity.
	 */
	@Override
	public void onBackPressed() 
	{
		// super finishes the activity, and BillingReport is then started explicitly.
		super.onBackPressed();
		Intent billingreport=new Intent(this,BillingReport.class);
		startActivity(billingreport);
		finish();

	}
	/**
	 * Arranging the screen based on the device size.
	 */
	private void screenArrangement() 
	{
		// All sizes are shares of the screen in pixels. With width 720 and height 1280, the filter
		// fields get 288 by 76 with a left margin of 46 (6.5% truncated), and the list gets 720 by
		// 704.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		// Shared through static fields of BillingConstant.
		BillingConstant.screenWidth=width;
		BillingConstant.screenHeight=height;		
		// One params object is shared by the three filter views, so they get identical size and
		// margins.
		LayoutParams popup_params=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);	
		popup_params.width=width*40/100;
		popup_params.height=height*6/100;
		popup_params.topMargin=height*2/100;
		popup_params.gravity=Gravity.CENTER|Gravity.CENTER;
		// The bottom margin is a share of the width, not the height.
		popup_params.bottomMargin=width*2/100;
		popup_params.leftMargin=(int) ((width*6.5)/100);
		mRetailerFilter.setGravity(Gravity.CENTER|Gravity.CENTER);
		mFromDateFilter.setGravity(Gravity.CENTER|Gravity.CENTER);
		mToDateFilter.setGravity(Gravity.CENTER|Gravity.CENTER);
		mRetailerFilter.setLayoutParams(popup_params);
		mFromDateFilter.setLayoutParams(popup_params);
		mToDateFilter.setLayoutParams(popup_params);
		LayoutParams headerParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);	
		headerParams.width=(int) ((width*16.5)/100);
		headerParams.height=height*7/100;
		headerParams.gravity=Gravity.CENTER|Gravity.CENTER;
		mTotalAmountText.setLayoutParams(headerParams);
		mPaidAmoutText.setLayoutParams(headerParams);
		mOSAText.setLayoutParams(headerParams);
		mTotalAmountText.setGravity(Gravity.CENTER|Gravity.CENTER);
		mPaidAmoutText.setGravity(Gravity.CENTER|Gravity.CENTER);
		mOSAText.setGravity(Gravity.CENTER|Gravity.CENTER);
		LayoutParams headerSnoParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);	
		headerSnoParams.width=width*10/100;
		headerSnoParams.height=height*7/100;
		headerSnoParams.gravity=Gravity.CENTER|Gravity.CENTER;
		mSnoText.setLayoutParams(headerSnoParams);
		mSnoText.setGravity(Gravity.CENTER|Gravity.CENTER);
		LayoutParams headerBillParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);	
		headerBillParams.width=width*20/100;
		headerBillParams.height=height*7/100;
		headerBillParams.gravity=Gravity.CENTER|Gravity.CENTER;
		mBillNumberText.setLayoutParams(headerBillParams);
		mRetailerNameText.setLayoutParams(headerBillParams);
		mBillNumberText.setGravity(Gravity.CENTER|Gravity.CENTER);
		mRetailerNameText.setGravity(Gravity.CENTER|Gravity.CENTER);
		LayoutParams headerListParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);	
		headerListParams.width=width;
		headerListParams.height=height*55/100;
		headerListParams.gravity=Gravity.CENTER|Gravity.CENTER;
		mAuditReportList.setLayoutParams(headerListParams);
		LayoutParams footerAmtParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);	
		footerAmtParams.width=width*50/100;
		footerAmtParams.height=height*6/100;
		footerAmtParams.topMargin=width*3/100;
		footerAmtParams.bottomMargin=width*3/100;
		footerAmtParams.gravity=Gravity.CENTER|Gravity.CENTER;
		mTotalAmtText.setGravity(Gravity.CENTER|Gravity.CENTER);
		mTotalAmtText.setLayoutParams(footerAmtParams);
		LayoutParams headerpaymtParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);	
		headerpaymtParams.width=width*40/100;
		headerpaymtParams.height=height*6/100;
		headerpaymtParams.leftMargin=width*3/100;
		headerpaymtParams.topMargin=width*2/100;
		headerpaymtParams.gravity=Gravity.CENTER|Gravity.CENTER;
		mPaymentLabel.setGravity(Gravity.CENTER|Gravity.CENTER);
		mPaymentLabel.setLayoutParams(headerpaymtParams);
		LayoutParams printBtnParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);	
		printBtnParams.width=width*35/100;
		printBtnParams.height=height*6/100;
		printBtnParams.bottomMargin=width*3/100;
		printBtnParams.topMargin=width*2/100;
		printBtnParams.gravity=Gravity.CENTER|Gravity.CENTER;
		mPrintBtn.setGravity(Gravity.CENTER|Gravity.CENTER);
		mPrintBtn.setLayoutParams(printBtnParams);
		// The button text size steps down with width: 720 gives 22, 480 gives 18 and anything
		// under 300 gives 14.
		if (width >= 600)
			mPrintBtn.setTextSize(22);
		else if (width < 600 && width >= 500)
			mPrintBtn.setTextSize(20);
		else if (width < 500 && width >= 400)
			mPrintBtn.setTextSize(18);
		else if (width < 400 && width >= 300)
			mPrintBtn.setTextSize(16);
		else
			mPrintBtn.setTextSize(14);

	}
	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Returns null for any other id. Both pickers start from the year, month and day fields as
		// they stand when each is first built.
		Dialog dialog = null;

		switch (id)
		{

		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListener, year, month,
					day);
			break;
		case TODATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, mToDateSetListener, year, month,
					day);
			break;
		}
		return dialog;
	}
	/**
	 * Printer chooser; null until the print button is first pressed.
	 */
	AlertDialog levelDialog = null;


	@Override
	protected void onStart() {
		super.onStart();
		// Without an adapter, no printing setup is done.
		if (mBluetoothAdapter1 == null)
			return;
		// Any previous service is stopped and dropped, so each start builds a fresh connection.
		if (mChatService != null)
			mChatService.stop();
		mChatService = null;
		// When Bluetooth is off it is switched on directly and setupChat runs straight away,
		// without waiting for the adapter to report that it is on.
		if (!mBluetoothAdapter1.isEnabled()) {
			mBluetoothAdapter1.enable();
			setupChat();
		} else {

			// mChatService was just set to null, so this path always reaches setupChat.
			if (mChatService == null)
				setupChat();
		}

	}
	private void setupChat() {


		// Initialize the BluetoothChatService to perform bluetooth connections
		if(mChatService == null){
			mChatService = new BluetoothChatService(this, mHandler);}
		// Initialize the buffer for outgoing messages
		mOutStringBuffer = new StringBuffer("");

		try {

			// Connects to the saved printer address; if getRemoteDevice rejects the address, the
			// exception is caught here and ignored.
			connectDevice(printadd);
		} catch (Exception e) {

		}

	}
	/**
	 * Looks up the device for an address string and asks the chat service to connect; mChatService
	 * must already exist.
	 */
	private void connectDevice(String data) {
		// Get the BLuetoothDevice object
		BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
		// Attempt to connect to the device
		mChatService.connect(device);
	}
	@Override
	public synchronized void onResume() {
		super.onResume();

		// Restarts listening only when the service is idle, so an existing connection is left
		// alone.
		if (mChatService != null) {

			// STATE_NONE: the service is not running any connection yet
			if (mChatService.getState() == BluetoothChatService.STATE_NONE) {

				mChatService.start();
			}
		}

	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {

		case REQUEST_CONNECT_DEVICE:
			// When DeviceListActivity returns with a device to connect
			if (resultCode == RESULT_OK) {

				// Address returned by DeviceListActivity under its EXTRA_DEVICE_ADDRESS key.
				String address = data.getExtras().getString(
						DeviceListActivity.EXTRA_DEVICE_ADDRESS);

				connectDevice(address);
			}
			break;
		case REQUEST_ENABLE_BT:
			// When the request to enable Bluetooth returns
			if (resultCode == Activity.RESULT_OK) {
				// Bluetooth is now enabled, so set up a chat session
				setupChat();
			}
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		// Stops the chat service's connection when the activity is destroyed.
		if (mChatService != null)
			mChatService.stop();

	}
	/**
	 * Created on the main thread during construction, so it handles the chat service's messages on
	 * that thread's looper, where the toasts and preference writes below can run.
	 */
	private final Handler mHandler = new Handler() {

		@Override

		public void handleMessage(Message msg) {
			switch (msg.what) {

			case MESSAGE_STATE_CHANGE:

				switch (msg.arg1) {
				case BluetoothChatService.STATE_CONNECTED:
					// connected
					Toast.makeText(getApplicationContext()," Connected to"+mConnectedDeviceName, Toast.LENGTH_SHORT).show();
					// Copies the last name received through MESSAGE_DEVICE_NAME into the static
					// Constant field.
					Constant.mConnectedDeviceName=mConnectedDeviceName;
					break;
				case BluetoothChatService.STATE_CONNECTING:
					// connecting
					Toast.makeText(getApplicationContext()," Connecting...", Toast.LENGTH_SHORT).show();

					break;
				}

				break;
			case MESSAGE_WRITE:
				try
				{	
					// Echo of the bytes written, used only for logging.
					byte[] writeBuf = (byte[]) msg.obj;
					String writeMessage=new String(writeBuf);
					System.out.println("mywrite:"+writeMessage);

				}catch(Exception e)
				{

				}

				break;
			case MESSAGE_READ:

				byte[] readBuf = (byte[]) msg.obj;
				System.out.println("myresp"+readBuf);
				// msg.arg1 is the count of valid bytes in the buffer.
				String readMessage = new String(readBuf, 0, msg.arg1);
				System.out.println("myread:"+readMessage);
				Log.e("", "READ MESSEGE OUT :"+readMessage);
				// Replies shorter than 5 characters before trimming are ignored. For example, BL=0
				// followed by a newline is 5 long, trims and strips to 0 and shows No Charge;
				// BL=85 becomes 85 and counts as charged.
				if(readMessage.length()>=5 ) 
				{

					readMessage=readMessage.trim();
					readMessage=readMessage.replace("BL=", "");
					System.out.println("chargeinfo "+readMessage);
					Log.e("", "READ MESSEGE :"+readMessage);
					try{
						// The result is discarded; the parse neither changes readMessage nor stops
						// the checks below.
						Integer.parseInt(readMessage);

					}catch(Exception exec){
					}
					if(readMessage.equals("Truncating Files..."))
					{
						System.out.println("truncs");

					}
					// Only the exact text 0 counts as no charge; any other reply, numeric or not,
					// sets ifbattery and shows Cleared.
					if(readMessage.equals("0")){
						System.out.println("chargeinfo nocharge");
						Toast.makeText(getApplicationContext(), "No Charge in Printer ",
								Toast.LENGTH_SHORT).show();
					}else{
						System.out.println("chargeinfo charge yes");

						ifbattery = true;
						Toast.makeText(getApplicationContext(), "Cleared", 2000)
								.show();

					}

					// Stores the stripped reply under PRINTERCHARGE in the name preferences,
					// whichever branch ran.
					SharedPreferences.Editor editor=my_Preferences.edit();
					editor.putString(Variables.PRINTERCHARGE, readMessage);
					editor.commit();
				}
				break;
			case MESSAGE_DEVICE_NAME:
				// save the connected device's name
				mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
				Toast.makeText(getApplicationContext(),
						"Connected to " + mConnectedDeviceName,
						Toast.LENGTH_SHORT).show();
				// Keeps the static copy in step with the local field.
				Constant.mConnectedDeviceName=mConnectedDeviceName;
				break;
			case MESSAGE_TOAST:
				Toast.makeText(getApplicationContext(),
						msg.getData().getString(TOAST), Toast.LENGTH_SHORT).show();

				break;
			}
		}
	};

/**
 * Wide layout with the same columns as the compact printout but wider padding and a longer rule,
 * sent in pieces: the header, one write per row, then the footer.
 */
void sendData() throws IOException {
	try {
		String s_no="S.No",bill_no="Bill No",retailer_name="Retailer",
		        total_txt="Total",status_txt="Status",osa_text="OSA";
		String empprintcode="Emp Name:"+Constant.Emp_Name,s="                  Emp ID:"+Constant.Emp_Id;
	
		String powered="\n           Powered by Northwind Labs";
		CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);
		String empty_space="                                ";
		String eastern="\n                  "+Constant.Emp_Name;
		
		String line1="\n------------------------------------------------";
        String head="\n"+s_no+"   "+bill_no+"   "+retailer_name+"   "+total_txt+"   "+status_txt+"   "+osa_text;
        String header="\n"+empty_space+eastern+line1+head+line1;
        addData(header);
        double tot_price=0;
		// Each row is written before its amount is added, so if a later amount fails to parse, the
		// rows already written stay sent and the footer is not sent.
		for(int i=0;i<mAuditReportdata.size();i++)
        {
			String sNum=String.valueOf(i+1);
			String billNum=String.format("%-25s", mAuditReportdata.get(i).getName());
			String shopeName=String.format("%-25s",  mAuditReportdata.get(i).getDealer());
			// Padding here is 15 characters for amount, status and OSA, against 10 to 15 in the
			// compact layout.
			String totalPrice=String.format("%-15s", mAuditReportdata.get(i).getCash_amt());
			String statusText=String.format("%-15s",  mAuditReportdata.get(i).getTotal_price());
			String osAText=String.format("%-15s",  mAuditReportdata.get(i).getCredit_amt());
			
			String itemDetails="\n"+sNum+"  "+billNum+" "+shopeName+"\n"+"       "+totalPrice+"   "+statusText+"  "+osAText;
			addData(itemDetails);
			tot_price += Double.valueOf(mAuditReportdata.get(i).getCash_amt());
        }
        DecimalFormat f=new DecimalFormat("##");
        // The total is rounded by ## as in the compact layout, and returns reduce it.
        String totalPriceValue="\nTotal Price                    "+f.format(tot_price);
        String footer=line1+totalPriceValue+empty_space+line1+powered+empty_space+line1;
        addData(footer);
		
		Toast.makeText(getApplicationContext() ,"Take a print out!!!!",Toast.LENGTH_LONG).show();
	} 
	catch (NullPointerException e) 
	{
		e.printStackTrace();
		CommonMethods.prtMsg("Printer Exeception  "+e.toString());
	} 
	catch (Exception e) 
	{
		e.printStackTrace();
		CommonMethods.prtMsg("Printer Exeception1  "+e.toString());
	}


}

	/**
	 * Sends the text's bytes, encoded by getBytes() in the platform default charset, through the
	 * chat service.
	 */
	private void addData(String data) {

		CommonMethods.prtMsg("rePort TEST ::::::::>>>>>> "+data);
		byte[] send;
		send = data.getBytes();
		mChatService.write(send);


	}

}
