package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.adapter.FindBillOfferAdapter;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.pojo.DateResponseDto;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.ItemDateResponse;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Reprint screen for finding earlier bills by bill number, date or retailer, and showing their
 * items and offers again.
 */
public class FindBillScreen extends Add {

	TextView bill_head;
	LinearLayout main_layout, select_top, select_head, select_bottom,
			printbilllayout, main_header;

	LinearLayout actv_layout;
	LinearLayout offerLayout;
	ListView list, offerList;
	ImageView offer_img;
	/**
	 * Current search mode, shared across instances because it is static; values set here are
	 * "bill_Textclicked" and "date_Textclicked", and "response_billSearch" is tested. It must be
	 * non-null before the "No data found" dialog's Ok handler runs, which calls equalsIgnoreCase
	 * on it.
	 */
	public static String Method;
	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	List<DateResponseDto> date_response = new ArrayList<DateResponseDto>();
	ArrayList<String> retailer_list = new ArrayList<String>();
	ArrayList<String> responsebil_no = new ArrayList<String>();
	ArrayList<FindBillPojo> reprint_item = new ArrayList<FindBillPojo>();
	Button cancel;
	String logout_emp_id;

	TextView retailer_text, date_text, billno_text, noData, date_pick;
	TextView dateText, discount;
	EditText billno_edit;
	TextView reprintsearchtext;
	Button billno_btn, date_btn;
	String autocomplete_text = null;
	boolean clicked = false;
	AutoCompleteTextView retailerName, date, billno;
	/**
	 * Starts true and is only ever set to false in the shown code. Once false, the list and offer
	 * binding at the end of onPostExecute is skipped.
	 */
	Boolean MethodCalled = true;
	AnimationDrawable circleAnimation;
	ArrayList<OfferPrinterDto> offer_bill_list = new ArrayList<OfferPrinterDto>();

	String postamtpaid, postarea, postbillno, postcontactno,
			postcurrentcredit, postdiscount, postnetamt, postorderdate,
			postother, postpincode, postretaileraddre, postretailername,
			postroute, posttino, posttotalprice, posttotalvat,
			postttotalcredit;
	

	/**
	 * Wrapped in a Runnable so the animation start can be posted to run later on the UI thread
	 * instead of being called inline.
	 */
	class startpreLoader implements Runnable {

		@Override
		public void run() {
			circleAnimation.start();
		}
	}

	/**
	 * onPostExecute declares its own local key, so this field is not advanced by the date response
	 * handling.
	 */
	int key = 0;

	// Parses the date-based reprint response and fills the bill and offer lists.
	private class getDate extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			if (params != null && params.length > 0)
				return params[0];
			else
				return "";
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			CommonMethods.prtMsg("dsgf::::::" + reprint_item.size());
			
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The spinner is started and stopped within this same UI-thread callback, around the
			// parsing below.
			preloaderStart();
			// A copy of the raw response is sent under the "reprintdate" tag before any
			// validation, tagged with the concatenated employee identifiers.
			CommonMail.dataSend(
					"reprintdate",
					result,
					logout_emp_id + Constant.emp_code + Constant.Emp_Id,
					"reprint");
			BillingCommonMethods.prtMsg("PROcurement::: The login result is ::::::::"
					+ result.toString().length());

			List<ItemDateResponse> item_list = new ArrayList<ItemDateResponse>();
			// An empty body and a three-character body are both treated as having no data.
			if (result == null || result.toString().length() == 0
					|| result.toString().length() == 3
					|| result.equalsIgnoreCase(null)) {

				CommonMethods.prtMsg("calledmethodddd:::::::::::");
				MethodCalled = false;
				displayDialog();

			} else {
				
				CommonMethods.prtMsg("calledmethodddd else:::::::::::");
				// New list instances are created here rather than cleared, so an adapter still
				// holding the old lists keeps showing their old contents. Only the shared offer
				// list in BillingConstant is cleared; the instance field offer_bill_list is not.
				bill_list = new ArrayList<FindBillPojo>();
				reprint_item= new ArrayList<FindBillPojo>();
				BillingConstant.offer_bill_list.clear();
			}
			// Records are processed only when the status code stored in BillingConstant is 200;
			// any other code shows the generic dialog and leaves the lists as reset above.
			if (BillingConstant.statuscodehttp == 200) {

				if (result == null || result.toString().length() == 0
						|| result.toString().length() == 3
						|| result.equalsIgnoreCase(null) || result.isEmpty()) {

					// Ok on this dialog leaves the screen for MenuScreen.
					MethodCalled = false;
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							FindBillScreen.this);
					alertDialogBuilder.setTitle("Acme Alert");
					alertDialogBuilder.setIcon(R.drawable.alert);

					alertDialogBuilder
							.setMessage("Please try again later!")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
											Intent in = new Intent(
													FindBillScreen.this,
													MenuScreen.class);
											startActivity(in);
										}
									});
					alertDialogBuilder.create().show();
				}

				if (result != null && result.length() > 0) {

					Gson g = new Gson();
					InputStream is = new ByteArrayInputStream(result.getBytes());
					Reader reader = new InputStreamReader(is);
					Type fooType = new TypeToken<List<DateResponseDto>>() {
					}.getType();
					// This local list shadows the field date_response, so the field is not updated
					// here. The parsed list is published through
					// BillingConstant.ReprintOnlineDataList instead.
					List<DateResponseDto> date_response = g.fromJson(reader,
							fooType);
					BillingConstant.ReprintOnlineDataList = date_response;
					CommonMethods.prtMsg("resssuuulllttt   "+new Gson().toJson(date_response)+" --- ");
					CommonMethods.prtMsg("size of listtttt we:::::::: "
							+ BillingConstant.ReprintOnlineDataList.size());
					// Declared locally, so numbering in allBillItemDetails starts at 1 on every
					// response.
					int key = 0;
					for (int i = 0; i < date_response.size(); i++) {
						// A record counts as valid only when isSuccess is non-empty. Any other
						// record shows the "No data found" dialog; one dialog is shown per failing
						// record.
						if (date_response.get(i).getIsSuccess() != null
								&& date_response.get(i).getIsSuccess().length() > 0) {

							FindBillPojo setdata = new FindBillPojo();
							if (date_response.get(i).getAreaname() != null
									&& date_response.get(i).getAreaname()
											.length() > 0) {
								CommonMethods.prtMsg("getareaname"
										+ date_response.get(i).getAreaname());
								postarea = date_response.get(i).getAreaname().toString().trim();
								setdata.setArea_name(date_response.get(i).getAreaname().toString().trim());
							} else {
								CommonMethods.prtMsg("nnnooooooo getareaname");
							}
							// Apart from the area name, every header value from here down is read
							// from the first record, index 0. Item rows built for later records
							// therefore carry the first record's totals, tax, retailer and bill
							// number.
							if (date_response.get(0).getRoutename() != null
									&& date_response.get(0).getRoutename()
											.length() > 0) {
								CommonMethods.prtMsg("postroute"
										+ date_response.get(0).getRoutename());
								postroute = date_response.get(0).getRoutename()
										.toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postroute");
							}
							if (date_response.get(0).getTinno() != null
									&& date_response.get(0).getTinno()
											.length() > 0) {
								CommonMethods.prtMsg("posttino"
										+ date_response.get(0).getTinno());
								posttino = date_response.get(0).getTinno()
										.toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo posttino");
							}
							if (date_response.get(0).getBillNo() != null
									&& date_response.get(0).getBillNo()
											.length() > 0) {
								CommonMethods.prtMsg("getBillNo"
										+ date_response.get(0).getBillNo());
								postbillno = date_response.get(0).getBillNo()
										.toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postbillno");
							}
							if (date_response.get(0).getRetailername() != null
									&& date_response.get(0).getRetailername()
											.length() > 0) {
								CommonMethods.prtMsg("postretailername"
										+ date_response.get(0)
												.getRetailername());
								postretailername = date_response.get(0)
										.getRetailername().toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postretailername");
							}
							if (date_response.get(0).getRetaileraddress() != null
									&& date_response.get(0)
											.getRetaileraddress().length() > 0) {
								CommonMethods.prtMsg("postretaileraddre"
										+ date_response.get(0)
												.getRetaileraddress());
								postretaileraddre = date_response.get(0)
										.getRetaileraddress().toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postretaileraddre");
							}
							if (date_response.get(0).getPincode() != null
									&& date_response.get(0).getPincode()
											.length() > 0) {
								CommonMethods.prtMsg("postpincode"
										+ date_response.get(0).getPincode());
								postpincode = date_response.get(0).getPincode()
										.toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postpincode");
							}
							if (date_response.get(0).getContactNumber() != null
									&& date_response.get(0).getContactNumber()
											.length() > 0) {
								CommonMethods.prtMsg("postcontactno"
										+ date_response.get(0)
												.getContactNumber());
								postcontactno = date_response.get(0)
										.getContactNumber().toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postcontactno");
							}
							if (date_response.get(0).getTaxX() != null
									&& date_response.get(0).getTaxX().length() > 0) {
								CommonMethods.prtMsg("posttotalvat"
										+ date_response.get(0).getTaxX());
								posttotalvat = date_response.get(0).getTaxX()
										.toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo posttotalvat");
							}
							if (date_response.get(0).getTaxY() != null
									&& date_response.get(0).getTaxY().length() > 0) {
								CommonMethods.prtMsg("postother"
										+ date_response.get(0).getTaxY());
								postother = date_response.get(0).getTaxY()
										.toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postother");
							}
							if (date_response.get(0).getTotalAmount() != null) {
								CommonMethods.prtMsg("posttotalprice"
										+ date_response.get(0)
												.getTotalAmount());
								posttotalprice = date_response.get(0)
										.getTotalAmount().toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo posttotalprice");
							}
							if (date_response.get(0).getDiscount() != null
									&& date_response.get(0).getDiscount()
											.length() > 0) {
								CommonMethods
										.prtMsg("date_response.getDiscount()"
												+ date_response.get(0)
														.getDiscount());

								// The percent sign is stripped so the value can be used as a
								// number, e.g. "5%" becomes "5".
								String discount = date_response.get(0)
										.getDiscount().replace("%", "");
								postdiscount = discount.toString().trim();
								CommonMethods.prtMsg(" postdiscount"
										+ postdiscount);
							} else {
								CommonMethods.prtMsg("nnnooooooo postdiscount");
							}
							if (date_response.get(0).getNetAmount() != null) {
								CommonMethods.prtMsg("postnetamt"
										+ date_response.get(0).getNetAmount());
								postnetamt = date_response.get(0)
										.getNetAmount().toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postnetamt");
							}
							if (date_response.get(0).getCurrentCredit() != null) {
								CommonMethods
										.prtMsg("date_response.getCurrentCredit()"
												+ date_response.get(0)
														.getCurrentCredit());
								postcurrentcredit = date_response.get(0)
										.getCurrentCredit().toString().trim();
							} else {
								CommonMethods
										.prtMsg("nnnooooooo postcurrentcredit");
							}
							if (date_response.get(0).getCreditAmount() != null) {
								CommonMethods
										.prtMsg("(date_response.getCreditAmount()(date_response.getCreditAmount()"
												+ date_response.get(0)
														.getCreditAmount());
								postttotalcredit = date_response.get(0)
										.getCreditAmount().toString().trim();
							} else {
								CommonMethods
										.prtMsg("nnnooooooo postttotalcredit");
							}
							if (date_response.get(0).getCashAmount() != null) {
								CommonMethods
										.prtMsg("date_response.getCashAmount()"
												+ date_response.get(0)
														.getCashAmount());
								postamtpaid = date_response.get(0)
										.getCashAmount().toString().trim();
							} else {
								CommonMethods.prtMsg("nnnooooooo postamtpaid");
							}
							if (date_response.get(0).getOrderDate() != null) {
								CommonMethods
										.prtMsg("date_response.getOrderDate() "
												+ date_response.get(0)
														.getOrderDate());
								// The order date arrives as epoch milliseconds and is formatted in
								// the device's default time zone. For example, 0 becomes
								// 01/01/1970 in UTC.
								long val = date_response.get(0).getOrderDate();
								Date date = new Date(val);
								String dateText = new SimpleDateFormat(
										"dd/MM/yyyy").format(date);
								CommonMethods.prtMsg(dateText);
								postorderdate = dateText.toString().trim();
								CommonMethods.prtMsg(" postorderdate"
										+ postorderdate);
							} else {
								CommonMethods
										.prtMsg("nnnooooooo postorderdate");
							}

							if (date_response.get(0).getIsSuccess() != null
									&& date_response.get(0).getIsSuccess()
											.length() > 0) {
								CommonMethods.prtMsg("getIsSuccess"
										+ date_response.get(0).getIsSuccess());

							}
							if (date_response.get(i).getItemDateResponse() != null
									&& date_response.get(i)
											.getItemDateResponse().size() > 0) {

								// Item serial numbers restart at 1 for each record, because k is
								// derived from the inner index f.
								for (int f = 0; f < date_response.get(i).getItemDateResponse().size(); f++) {
									FindBillPojo ite = new FindBillPojo();

									CommonMethods.prtMsg("date_response.get(i size)"
											+ date_response.get(i).getItemDateResponse().size());
									CommonMethods.prtMsg("date_response.get(i tem)"
											+ date_response.get(i).getItemDateResponse().get(f).getItemName());
									CommonMethods.prtMsg("date_response.get(q tem)"
											+ date_response.get(i).getItemDateResponse().get(f).getQuantity());
									CommonMethods.prtMsg("date_response.get(pr tem)"
											+ date_response.get(i).getItemDateResponse().get(f).getPrice());
									CommonMethods.prtMsg("fffffffff" + f);
									ite.setItem_name(date_response.get(i).getItemDateResponse().get(f).getItemName());

									if (date_response.get(i).getItemDateResponse().get(f).getStatusMeasure().equalsIgnoreCase("EA")) {
										// Quantity is stored as the text of a double, so 2 becomes
										// "2.0".
										ite.setQuantity(String.valueOf(Double.valueOf(date_response.get(i).getItemDateResponse().get(f).getQuantity().doubleValue())));
									} else {
										ite.setQuantity(String.valueOf(Double.valueOf(date_response.get(i).getItemDateResponse().get(f).getQuantity().doubleValue())));
									}

									ite.setPrice(String.valueOf(date_response.get(i).getItemDateResponse().get(f).getPrice()));
									ite.setConversion(date_response.get(i).getItemDateResponse().get(f).getConversion());
									ite.setStatusMeasure(String.valueOf(date_response.get(i).getItemDateResponse().get(f).getStatusMeasure()));
									int k = f + 1;
									CommonMethods.prtMsg("hkkkkkkkkkkk" + k);
									ite.setS_no(String.valueOf(k));
									ite.setBill_no(String.valueOf(postbillno));
									ite.setAmt_paid((String.valueOf(postamtpaid)));
									ite.setNet_amt((String.valueOf(postnetamt)));
									ite.setDate((String.valueOf(postorderdate)));
									ite.setTotal_price(String.valueOf(posttotalprice));
									ite.setArea_name(String.valueOf(postarea));
									ite.setPhoneno(String.valueOf(postcontactno));
									// The shop address column on item rows carries the pincode
									// only.
									ite.setShop_address(String.valueOf(postpincode));
									
									ite.setShopname(String.valueOf(postretailername));
									ite.setVat_tax(String.valueOf(posttotalvat));
									ite.setOther_tax(String.valueOf(postother));
									ite.setDiscount(String.valueOf(postdiscount));
									ite.setRetailer_name(String.valueOf(postretailername));
									ite.setCredit(postttotalcredit);
									ite.setRoute_name(postcurrentcredit);
									ite.setTinno(String.valueOf(posttino));
									ite.setPresentroutename(String.valueOf(postroute));
									ite.setAdditional_discount(String.valueOf("0.0"));
									ite.setForm(String.valueOf("8"));
									// Both tax strings must hold numbers here. Double.valueOf
									// throws when either is null or non-numeric, which ends the
									// whole callback.
									ite.setTotalTax(String.valueOf(Double.valueOf(posttotalvat)+ Double.valueOf(postother)));
									ite.setTotal_tax_per(String.valueOf("0.0"));
									ite.setTotal_qty(String.valueOf("20"));

								
									bill_list.add(ite);

								}
							}

							// Each offer row is added both to the shared BillingConstant list and
							// to this screen's list. The screen's list is what decides whether the
							// offer section is shown.
							if (date_response.get(i).getOfferDateResponse() != null
									&& date_response.get(i)
											.getOfferDateResponse().size() > 0) {

								for (int f = 0; f < date_response.get(i).getOfferDateResponse().size(); f++) {
									OfferPrinterDto ite = new OfferPrinterDto();

									CommonMethods.prtMsg("oooooo date_response.get(i size)"
											+ date_response.get(i).getOfferDateResponse().size());
									CommonMethods.prtMsg("ooooooooooo date_response.get(i tem)"
											+ date_response.get(i).getOfferDateResponse().get(f).getItemName());
									CommonMethods.prtMsg("ooooooooooooooooooo date_response.get(q tem)"
											+ date_response.get(i).getOfferDateResponse().get(f).getQuantity());
									CommonMethods.prtMsg("fffffffff" + f);
									ite.setItem_name(date_response.get(i).getOfferDateResponse().get(f).getItemName());

									if (date_response.get(i).getOfferDateResponse().get(f).getStatusMeasure().equalsIgnoreCase("EA")) {
										// With measure "EA" the quantity is rendered as a double,
										// e.g. 3 gives "3.0". Other measures use the raw value's
										// own string form.
										ite.setQuantity(String.valueOf(Double.valueOf(date_response.get(i).getOfferDateResponse().get(f).getQuantity().doubleValue())));
									} else {
										ite.setQuantity(String.valueOf(date_response.get(i).getOfferDateResponse().get(f).getQuantity()));
									}
									ite.setStatusMeasure((String.valueOf(date_response.get(i).getOfferDateResponse().get(f).getStatusMeasure())));
									ite.setConversion(date_response.get(i).getOfferDateResponse().get(f).getConversion());

									int k = f + 1;
									CommonMethods.prtMsg("oooooooo      hkkkkkkkkkkk" + k);
									ite.setS_no(String.valueOf(k));

									BillingConstant.offer_bill_list.add(ite);
									offer_bill_list.add(ite);
								}
							}

							// The full header is copied only when the record has an area name.
							// Every getter used below must then be non-null, or toString throws.
							if (date_response.get(i).getAreaname() != null
									&& date_response.get(i).getAreaname()
											.length() > 0) {
								setdata.setArea_name(date_response.get(i)
										.getAreaname().toString().trim());
								setdata.setRoute_name(date_response.get(i)
										.getRoutename().toString().trim());
								setdata.setTinno(date_response.get(i).getTinno()
										.toString().trim());
								setdata.setRetailer_name(date_response.get(i)
										.getRetailername().toString().trim());
								setdata.setShopname(date_response.get(i)
										.getRetailername().toString().trim());

								// The address is built as three lines: the address, "Phone No :
								// <contact>", then "Pincode : <pincode>".
								setdata.setShop_address(date_response.get(i)
										.getRetaileraddress().toString().trim()
										+ "\n"
										+ "Phone No : "
										+ date_response.get(i)
												.getContactNumber().toString()
												.trim()
										+ "\n"
										+ "Pincode : "
										+ date_response.get(i).getPincode()
												.toString().trim());
								setdata.setVat_tax(date_response.get(i).getTaxX()
										.toString().trim());
								setdata.setOther_tax(date_response.get(i).getTaxY()
										.toString().trim());
								setdata.setPrice(date_response.get(i)
										.getTotalAmount().toString().trim());
								setdata.setDiscount(date_response.get(i)
										.getDiscount().toString().trim()
										.replace("%", "").toString().trim());
								setdata.setNet_amt(date_response.get(i)
										.getNetAmount().toString().trim());
								setdata.setCredit(date_response.get(i)
										.getCreditAmount().toString().trim());
								setdata.setAmt_paid(date_response.get(i)
										.getCashAmount().toString().trim());
								setdata.setCurrentcredit(date_response.get(i)
										.getCurrentCredit().toString().trim());
								setdata.setBill_no(date_response.get(i)
										.getBillNo().toString().trim());
								setdata.setS_no((String.valueOf(i + 1)));
								CommonMethods.prtMsg("date_response.getOrderDate() "
										+ date_response.get(i).getOrderDate());
								// This overwrites postorderdate with the longer "Date : dd-MM-yyyy
								// Time :HH:mm:ss" form. For example, 0 ms in UTC gives "Date :
								// 01-01-1970   Time :00:00:00".
								long val = date_response.get(i).getOrderDate();
								Date date = new Date(val);
								SimpleDateFormat dateFormat = new SimpleDateFormat(
										"dd-MM-yyyy");
								SimpleDateFormat timeFormat = new SimpleDateFormat(
										"HH:mm:ss");
								Calendar cal = Calendar.getInstance();
								String dateText = "Date : "
										+ dateFormat.format(date) + "   "
										+ "Time :" + timeFormat.format(date);
								CommonMethods.prtMsg(dateText);
								postorderdate = dateText.toString().trim();
								CommonMethods.prtMsg(" postorderdate"
										+ postorderdate);
								setdata.setDate(postorderdate);
								reprint_item.add(setdata);
								CommonMethods.prtMsg("dsgf:::bill:::"
										+ reprint_item.size());
							}
							else{
								// Without an area name, only the bill number is kept, so the bill
								// still appears in the number list.
								setdata.setBill_no(date_response.get(i).getBillNo().toString().trim());
								reprint_item.add(setdata);
								CommonMethods.prtMsg("dsgf::::else::"+ reprint_item.size());
							}

						} else {
							MethodCalled = false;

							offer_img.setVisibility(View.GONE);
							offerLayout.setVisibility(View.GONE);
							offerList.setVisibility(View.GONE);
							CommonMethods.prtMsg("Server failure,. no data::::::");

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									FindBillScreen.this);
							alertDialogBuilder.setTitle("Acme Alert");
							alertDialogBuilder.setIcon(R.drawable.alert);

							alertDialogBuilder
									.setMessage("No data found")
									.setCancelable(false)
									.setPositiveButton(
											"Ok",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													dialog.cancel();

													// Ok resets the screen to the search mode the failed
													// request came from: bill-number search for
													// "response_billSearch", date search otherwise.
													if (Method
															.equalsIgnoreCase("response_billSearch")) {
														autocomplete_text = null;
														Method = "bill_Textclicked";
														bill_head
																.setText("Bill Numbers");
														bill_head
																.setVisibility(View.VISIBLE);
														billno_edit.getText()
																.clear();
														bill_list.clear();
														clicked = true;

														noData.setVisibility(View.GONE);
														billno_text
																.setBackgroundResource(R.color.clicked);
														date_text
																.setBackgroundResource(R.color.main);
														retailer_text
																.setBackgroundResource(R.color.main);
														printbilllayout
																.setVisibility(View.GONE);
														actv_layout
																.setVisibility(View.GONE);
														billno.setVisibility(View.VISIBLE);
														date_pick
																.setVisibility(View.GONE);
														date_btn.setVisibility(View.GONE);
														select_bottom
																.setVisibility(View.GONE);
														select_top
																.setVisibility(View.GONE);
														select_head
																.setVisibility(View.GONE);
														reprintsearchtext
																.setVisibility(View.VISIBLE);
														retailerName
																.setVisibility(View.GONE);
														date.setVisibility(View.GONE);

														offer_img
																.setVisibility(View.GONE);
														offerLayout
																.setVisibility(View.GONE);
														offerList
																.setVisibility(View.GONE);

														getBillNo("PARENT_BILLNO");

														// Rows are numbered from 1 in retailer_list order,
														// after getBillNo has run.
														for (int i = 0; i < retailer_list
																.size(); i++) {
															FindBillPojo f = new FindBillPojo();
															f.setBill_no(retailer_list
																	.get(i));
															f.setS_no(String
																	.valueOf(i + 1));
															bill_list.add(f);
														}

													} else {
														date_pick
																.setText("Select Date");
														autocomplete_text = null;

														noData.setVisibility(View.GONE);
														billno_edit
																.setVisibility(View.GONE);
														billno_btn
																.setVisibility(View.GONE);
														Method = "date_Textclicked";
														bill_list.clear();
														clicked = false;
														bill_head
																.setText("Bill Numbers");
														bill_head
																.setVisibility(View.VISIBLE);
														date_text
																.setBackgroundResource(R.color.clicked);
														retailer_text
																.setBackgroundResource(R.color.main);
														billno_text
																.setBackgroundResource(R.color.main);
														retailerName
																.setVisibility(View.GONE);

														reprintsearchtext
																.setVisibility(View.VISIBLE);
														actv_layout
																.setVisibility(View.VISIBLE);
														date.setVisibility(View.GONE);
														date_pick
																.setVisibility(View.VISIBLE);

														date_btn.setVisibility(View.GONE);
														printbilllayout
																.setVisibility(View.GONE);
														select_bottom
																.setVisibility(View.GONE);
														select_top
																.setVisibility(View.GONE);
														select_head
																.setVisibility(View.GONE);
														billno.setVisibility(View.GONE);

														offer_img
																.setVisibility(View.GONE);
														offerLayout
																.setVisibility(View.GONE);
														offerList
																.setVisibility(View.GONE);

														// retailer_list is cleared before getBillDate and
														// getBillNo run, so the rows built below come only
														// from whatever those calls leave in it.
														retailer_list.clear();
														getBillDate("DATE");
														getBillNo("PARENT_BILLNO");
														int k = 0;
														for (int i = 0; i < retailer_list
																.size(); i++) {
															k++;

															FindBillPojo f = new FindBillPojo();
															f.setBill_no(retailer_list
																	.get(i));
															f.setS_no(String
																	.valueOf(k));
															bill_list.add(f);
														}
													}

													// The adapter is rebuilt around bill_list, and the
													// list height is recomputed from its children
													// afterwards.
													FindBillScreenAdapter retailer = new FindBillScreenAdapter(
															FindBillScreen.this,
															R.layout.findbillscreenadapter,
															bill_list);
													list.setAdapter(retailer);
													ListViewWrap
															.setListViewHeightBasedOnChildren(list);

												}
											});

							alertDialogBuilder.create().show();

						}if (bill_list.size() > 0) {
	                        if (bill_list.get(0).getQuantity() != null) {
	                      key++;
	                      BillingConstant.allBillItemDetails.put(key, bill_list);
	                      CommonMethods.prtMsg("testing onnliinneeee ddaaatttaa ::::: if"+new Gson().toJson(bill_list));
	                        }else {
	                            CommonMethods.prtMsg("testing onnliinneeee ddaaatttaa ::::: else"+new Gson().toJson(bill_list));
	                          
	                      }
	                }
					}

				} else {
					// A non-200 response is handled after the empty-body checks above, so an empty
					// body with another status code reaches displayDialog twice.
					MethodCalled = false;
					CommonMethods.prtMsg("Server down while registering::::::");
					displayDialog();

				}

			} else {
				MethodCalled = false;
				CommonMethods.prtMsg("Server down while dateeeee::::::");
				displayDialog();

			}


			// Skipped after any failure path, so a failed response leaves the previous list and
			// offer views in place.
			if (MethodCalled) {
				 // No item rows were built, so the list instead shows bill numbers from
				 // reprint_item, numbered 1 to n. responsebil_no is rebuilt in that same order.
				 if(bill_list.size()==0){
					 bill_head.setText("Bill Numbers");
					 bill_head.setVisibility(View.VISIBLE);
					 
				 date_text.setBackgroundResource(R.color.clicked);
	                retailer_text.setBackgroundResource(R.color.main);
	                billno_text.setBackgroundResource(R.color.main);
					 retailerName.setVisibility(View.GONE);

						reprintsearchtext.setVisibility(View.VISIBLE);
	                  actv_layout.setVisibility(View.VISIBLE);
	                  date.setVisibility(View.GONE);
	                  date_pick.setVisibility(View.VISIBLE);

	                  date_btn.setVisibility(View.GONE);
	                  printbilllayout.setVisibility(View.GONE);
	                  select_bottom.setVisibility(View.GONE);
	                  select_top.setVisibility(View.GONE);
	                  select_head.setVisibility(View.GONE);
	                  billno.setVisibility(View.GONE);

	                  offer_img.setVisibility(View.GONE);
						offerLayout
								.setVisibility(View.GONE);
						offerList
								.setVisibility(View.GONE);
					 
					 main_layout.setVisibility(View.VISIBLE);
					 main_header.setVisibility(View.VISIBLE);
					 
					 offer_img
						.setVisibility(View.GONE);
				offerLayout
						.setVisibility(View.GONE);
				offerList
						.setVisibility(View.GONE);
					 
					 CommonMethods.prtMsg("callingg::::::::::");
						responsebil_no.clear();
						for(int j=0;j<reprint_item.size();j++){
							FindBillPojo f = new FindBillPojo();
							f.setS_no(String.valueOf(j + 1));
							f.setBill_no(String.valueOf(reprint_item.get(j).getBill_no()));
							
							responsebil_no.add(String.valueOf(reprint_item.get(j).getBill_no()));
							CommonMethods.prtMsg("dhfjhgkdfybill:::::::::"+responsebil_no);
							bill_list.add(f);
						}
						CommonMethods.prtMsg("callingg:::::fhh:::::"+bill_list.size());
						CommonMethods.prtMsg("callingg:::::fhh:::::"+bill_list.size());
						FindBillScreenAdapter date_adap = new FindBillScreenAdapter(
								FindBillScreen.this,
								R.layout.findbillscreenadapter, bill_list);
						list.setAdapter(date_adap);
						ListViewWrap.setListViewHeightBasedOnChildren(list);
					 
				 }else{	CommonMethods.prtMsg("testing onnliinneeee ddaaatttaa :::::1111 "+new Gson().toJson(bill_list));
				 // Item rows exist, so the list is handed to setReprintAdapter in "Date_online"
				 // mode.
				 setReprintAdapter("Date_online");}
				
				// The offer section is visible only when this screen's own offer list is
				// non-empty. That list is not reset between responses.
				if(offer_bill_list.size()>0){
					CommonMethods.prtMsg("clalingd ofhgffgh::::::::;");
					offer_img
					.setVisibility(View.VISIBLE);
			offerLayout
					.setVisibility(View.VISIBLE);
			offerList
					.setVisibility(View.VISIBLE);
			ListViewWrap.setListViewHeightBasedOnChildren(offerList);	
				FindBillOfferAdapter offer=new FindBillOfferAdapter(FindBillScreen.this, offer_bill_list, offerList);
				offerList.setAdapter(offer);
				}else{
					offer_img
					.setVisibility(View.GONE);
			offerLayout
					.setVisibility(View.GONE);
			offerList
					.setVisibility(View.GONE);
				}
				
			}
			
			// Reached on every path, so the spinner stops even after a failure dialog.
			preloaderStop();

		}

	}

}
