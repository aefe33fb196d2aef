package com.velvirex.billing;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.adapter.FindBillOfferAdapter;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.ItemDateResponse;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Reprint screen for a single bill. When str_head is "Date_online" it fills the view from the
 * static BillingConstant.ReprintOnlineDataList; any other value goes through setAdapter(). The
 * offer section always comes from the static BillingConstant.offer_bill_list.
 */
public class ReprintDetailsActivity extends Add {

	TextView mSaleTypeValue, areaText, addressText, routeText, addrText, dateText,
			tinText, formText, form, billText, totalqty, otherText, gross_amount,
			vatText, totalText, disText, amtPaidText, totCreditText, curCreditText,
			amnt_payabale_dynamic3, amnt_payabale_dynamic, mGrossTextVal, discount_edit3,
			discount_edit1, disc_edit1_qty, disc_edit1_cst, disc_edit1_vat, discount_edittx,
			discount_edittxother, addressedit, shopnameedit, areanamevalue, routenamevalue,
			billnovalue, phnovalue, mSalesOfficerValue, netText, d_tinText, mAddtionalDiscount;
	AutoCompleteTextView date;
	ListView list, offerList, mChildlistLayoutbill;
	Button print, cancel;
	String printer_shop, printer_shopaddr, printer_netamt, route_name, shop, dis_tinno, b_device;
	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	ArrayList<OfferPrinterDto> offer_bill_list = new ArrayList<OfferPrinterDto>();
	SharedPreferences pref;
	public static String str_head = "";
	ImageView offer_img, menuhomeimage;
	LinearLayout offerLayout;
	double total_qty = 0;

	private BluetoothAdapter mBluetoothAdapter1 = null;
	SharedPreferences my_Preferences;
	String printadd = "";
	String address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		// Inflates this screen into the parent's view_content container, so it must come after
		// super.onCreate().
		View.inflate(ReprintDetailsActivity.this, R.layout.activity_reprint, vg);
		my_Preferences = getSharedPreferences("name", MODE_PRIVATE);
		mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();

		// If there is no Bluetooth adapter, this returns early after the toast. The header, lists
		// and button listeners below are then never set up. Any exception raised here is swallowed
		// and setup continues.
		try {
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			if (mBluetoothAdapter1 == null) {

				Toast.makeText(ReprintDetailsActivity.this, "Bluetooth is not available",
						Toast.LENGTH_LONG).show();
			   return;	}
		} catch (Exception e) {
		}


		head.setText("Reprint");
		Intent intent = this.getIntent();
		// The screen mode is read from the extra under the empty key. Cancel passes it back to
		// FindBillScreen under the same key. It is compared at the Date_online check without a
		// null check.
		str_head = intent.getStringExtra("");

		pref = PreferenceManager.getDefaultSharedPreferences(this);
		dis_tinno = pref.getString("dis_tinno", "");
		route_name = pref.getString("route_for_reprint", "");

		CommonMethods.prtMsg("size of listtttt :::::::: "
				+ BillingConstant.ReprintOnlineDataList.size());
		CommonMethods.prtMsg("header::::::" + str_head + " OFFER sizeee "
				+ BillingConstant.offer_bill_list.size());

		initialization();
		displayMetrics();
		String query = "select cancel_bill from report";
		mCancelBillNumbers(query);
		SharedPreferences pr = getApplication()
				.getSharedPreferences("Surface", MODE_PRIVATE);
		// "DefaultValue" is what b_device holds when no bill_device has been saved.
		b_device = pr.getString("bill_device", "DefaultValue");
		menuhomeimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens SaleandShop without finishing this screen, so it stays on the back stack.
				Intent nmenuactivity = new Intent(ReprintDetailsActivity.this, SaleandShop.class);
				startActivity(nmenuactivity);
			}
		});
		CommonMethods.prtMsg("reprint Data str_head:::::: " + str_head
				+ new Gson().toJson(BillingConstant.ReprintOnlineDataList));
		if (str_head.equalsIgnoreCase("Date_online")) {
			for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {
				// Both keys are reset for every bill. A main bill is therefore always stored under
				// 0 and a child bill under 1 in allBillItemDetails, and a later bill of the same
				// kind replaces the earlier entry.
				int key = 0;
				int child_key = 0;
				// A child status of 0 fills the main bill section. Any other value fills the child
				// section that addReow() sets up.
				if (BillingConstant.ReprintOnlineDataList.get(i).getChild_status() == 0) {
					// A fresh list is built per bill, so after the loop the main list shows only
					// the items of the last main bill.
					bill_list = new ArrayList<>();
					for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i)
							.getItemDateResponse().size(); j++) {
						FindBillPojo f = new FindBillPojo();
						f.setS_no(String.valueOf(j + 1));
						f.setItem_name(((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i)
								.getItemDateResponse().get(j)).getItemName());
						f.setQuantity(String.valueOf(((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i)
								.getItemDateResponse().get(j)).getQuantity()));
						f.setPrice(String.valueOf(((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i)
								.getItemDateResponse().get(j)).getPrice()));
						f.setBill_no(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getBillNo()));
						f.setAmt_paid(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getCashAmount()));
						f.setNet_amt(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getNetAmount()));
						f.setTotal_price(String.valueOf(BillingConstant.ReprintOnlineDataList
								.get(i).getTotalAmount()));
						f.setArea_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getAreaname()));
						f.setPhoneno(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getContactNumber()));
						f.setShop_address(String.valueOf(BillingConstant.ReprintOnlineDataList
								.get(i).getRetaileraddress()));
						f.setShopname(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getRetailername()));
						f.setVat_tax(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getTaxX()));
						f.setOther_tax(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getTaxY()));
						f.setDiscount(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getDiscount()));
						f.setRetailer_name(String.valueOf(BillingConstant.ReprintOnlineDataList
								.get(i).getRetailername()));
						f.setCredit(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getCreditAmount()));
						f.setRoute_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getRoutename()));
						f.setTinno(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getTinno()));
						f.setStatusMeasure(String.valueOf(((ItemDateResponse) BillingConstant.ReprintOnlineDataList
								.get(i).getItemDateResponse().get(j)).getStatusMeasure()));
						f.setAdditional_discount(String.valueOf("0"));
						// Total tax is TaxX plus TaxY, each parsed as a double. For example,
						// "12.5" and "7.5" give "20.0". Both values must be numeric strings or
						// parsing throws.
						f.setTotalTax(String
								.valueOf(Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
										.getTaxX()) + Double
										.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
												.getTaxY())));
						// The tax percentage is fixed at 5 for every row, whatever the bill's
						// taxes are.
						f.setTotal_tax_per(String.valueOf("5"));
						f.setSaletype(BillingConstant.ReprintOnlineDataList.get(i).getSaleType());
						bill_list.add(f);
						// The adapter is rebuilt and the height recomputed on every item. The
						// final state matches a single rebuild after the loop.
						FindBillScreenAdapter retailer = new FindBillScreenAdapter(
								ReprintDetailsActivity.this, R.layout.reprintselecteditem, bill_list);
						list.setAdapter(retailer);
						ListViewWrap.setListViewHeightBasedOnChildren(list);
					}
					String area = "<b>Area Name: </b> <br>"
							+ BillingConstant.ReprintOnlineDataList.get(i).getAreaname()
							+ "</br>";
					areaText.setText(Html.fromHtml(area));
					String route = "<b>Route Name: </b> <br>"
							+ BillingConstant.ReprintOnlineDataList.get(i)
									.getRoutename()
							+ "</br>";
					routeText.setText(Html.fromHtml(route));

					String shop = "<b>Shop Name: </b> "
							+ BillingConstant.ReprintOnlineDataList.get(i)
									.getRetailername();
					CommonMethods.prtMsg("jdhfg::::::::::" + shop);
					addressText.setText(Html.fromHtml(shop));
					String address = "<b>Address: </b> \t<br>"
							+ BillingConstant.ReprintOnlineDataList.get(i)
									.getRetaileraddress();
					CommonMethods.prtMsg("jdhfg1::::::::::" + printer_shop);
					CommonMethods.prtMsg("jdhfg2::::::::::" + printer_shopaddr);
					addrText.setText(Html.fromHtml(address));
					phnovalue.setText(BillingConstant.ReprintOnlineDataList.get(i)
							.getContactNumber());

					String bille = "<b>       BILL No : </b> "
							+ BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
					billText.setText(Html.fromHtml(bille));
					String tinno = "&nbsp;&nbsp;&nbsp;<b>Shop GSTin No : </b> "
							+ BillingConstant.ReprintOnlineDataList.get(i).getTinno();
					tinText.setText(Html.fromHtml(tinno));
					String form = BillingConstant.ReprintOnlineDataList.get(i)
							.getFormType();
					if (form != null) {
						formText.setText(Html.fromHtml(form));
						// Html.fromHtml keeps a literal "null" as text, so it is cleared here as
						// well as the real null case.
						if (formText.getText().toString().equalsIgnoreCase("null")) {
							formText.setText("");
						}
					} else {
						formText.setText("");
					}
					// The distributor number is shown only when it is non-empty and contains no
					// "null". Otherwise "0" is printed.
					if ((dis_tinno != null) && dis_tinno.isEmpty() == false
							&& dis_tinno.equalsIgnoreCase("null") == false
							&& dis_tinno.contains("null") == false) {
						String d_tinno = "&nbsp;&nbsp;&nbsp;<b>Distributor Tin No : </b> "
								+ dis_tinno;
						d_tinText.setText(Html.fromHtml(d_tinno));
					} else {
						String d_tinno = "&nbsp;&nbsp;&nbsp;<b>Distributor Tin No : </b> "
								+ "0";
						d_tinText.setText(Html.fromHtml(d_tinno));
					}
					vatText.setText(BillingConstant.ReprintOnlineDataList.get(i).getTaxX());
					otherText.setText(BillingConstant.ReprintOnlineDataList.get(i).getTaxY());

					totalText.setText(String.valueOf(String
							.format("%.2f",
                                    BillingConstant.ReprintOnlineDataList.get(i)
											.getTotalAmount())));
					// Gross is the total amount plus the discount; the additional discount is not
					// included. For example, 950 plus 50 is shown as "1000.0", unformatted.
					double gross_amt_double = Double.valueOf(BillingConstant.ReprintOnlineDataList
							.get(i).getTotalAmount());

					total_qty = 0;
					for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i)
							.getItemDateResponse().size(); j++) {
						total_qty = total_qty
								+ ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i)
										.getItemDateResponse().get(j)).getQuantity();
					}
					// Offer quantities are added to the main bill's item total. For example, items
					// 10 and 5 plus an offer of 2 shows "17.00". Each offer quantity must parse as
					// a double.
					for (int k = 0; k < BillingConstant.offer_bill_list.size(); k++) {
						total_qty = total_qty
								+ Double.valueOf(BillingConstant.offer_bill_list.get(k)
										.getQuantity());
					}
					totalqty.setText(String.valueOf(String.format("%.2f", total_qty)));
					CommonMethods.prtMsg("printer_netamt   " + printer_netamt);
					netText.setText(String.valueOf(String
							.format("%.2f",
                                    BillingConstant.ReprintOnlineDataList.get(i)
											.getNetAmount())));
					totCreditText.setText(String.valueOf(String
							.format("%.2f",
                                    BillingConstant.ReprintOnlineDataList.get(i)
											.getCurrentCredit())));
					curCreditText.setText(String.valueOf(String
							.format("%.2f",
                                    BillingConstant.ReprintOnlineDataList.get(i)
											.getCreditAmount())));

					disText.setText(String.valueOf(String.format("%.2f",
							Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount()))));
					gross_amt_double += Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
							.getDiscount());
					gross_amount.setText(gross_amt_double + "");
					if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null) {
						mAddtionalDiscount.setText(BillingConstant.ReprintOnlineDataList.get(i)
								.getAdditionalDiscount().toString());
					} else {
						mAddtionalDiscount.setText("0");
					}

					// Formatted as day-month-two-digit-year, three spaces, then 24-hour time, in
					// the device's default time zone.
					Date date = new Date(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate());
					SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yy   HH:mm:ss");
					String dateTe = df2.format(date);

					dateText.setText("Date : " + dateTe);
					amtPaidText.setText(String.valueOf(String
							.format("%.2f",
                                    BillingConstant.ReprintOnlineDataList.get(i)
											.getCashAmount())));
					mSaleTypeValue.setText(BillingConstant.ReprintOnlineDataList.get(i)
							.getSaleType());
					mSalesOfficerValue.setText(BillingConstant.ReprintOnlineDataList.get(i)
							.getSalesOfficerName());

					// key is always 0 here, so only the last main bill remains under it.
					BillingConstant.allBillItemDetails.put(key, bill_list);

				} else {
					CommonMethods.prtMsg("Child Status 1111"
							+ new Gson().toJson(BillingConstant.ReprintOnlineDataList.get(i)));

					// This makes child_key 1 for every child bill, since it was reset to 0 for
					// this bill.
					child_key++;

					bill_list = new ArrayList<>();

					// Must run before the child section's views are filled below.
					addReow();
					for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i)
							.getItemDateResponse().size(); j++) {
						FindBillPojo f = new FindBillPojo();
						f.setS_no(String.valueOf(j + 1));
						f.setItem_name(((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i)
								.getItemDateResponse().get(j)).getItemName());
						f.setQuantity(String.valueOf(((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i)
								.getItemDateResponse().get(j)).getQuantity()));
						f.setPrice(String.valueOf(((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i)
								.getItemDateResponse().get(j)).getPrice()));
						f.setBill_no(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getBillNo()));
						f.setAmt_paid(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getCashAmount()));
						f.setNet_amt(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getNetAmount()));
						f.setTotal_price(String.valueOf(BillingConstant.ReprintOnlineDataList
								.get(i).getTotalAmount()));
						f.setArea_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getAreaname()));
						f.setPhoneno(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getContactNumber()));
						f.setShop_address(String.valueOf(BillingConstant.ReprintOnlineDataList
								.get(i).getRetaileraddress()));
						f.setShopname(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getRetailername()));
						f.setVat_tax(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getTaxX()));
						f.setOther_tax(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getTaxY()));
						f.setDiscount(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getDiscount()));
						f.setRetailer_name(String.valueOf(BillingConstant.ReprintOnlineDataList
								.get(i).getRetailername()));
						f.setCredit(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getCreditAmount()));
						f.setRoute_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getRoutename()));
						f.setTinno(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getTinno()));
						f.setStatusMeasure(String.valueOf(((ItemDateResponse) BillingConstant.ReprintOnlineDataList
								.get(i).getItemDateResponse().get(j)).getStatusMeasure()));
						f.setAdditional_discount(String.valueOf("0"));
						f.setTotalTax(String
								.valueOf(Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
										.getTaxX()) + Double
										.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
												.getTaxY())));
						f.setTotal_tax_per(String.valueOf("5"));
						bill_list.add(f);

						FindBillScreenAdapter retailer = new FindBillScreenAdapter(
								ReprintDetailsActivity.this, R.layout.reprintselecteditem,
								bill_list);
						mChildlistLayoutbill.setAdapter(retailer);
						ListViewWrap.setListViewHeightBasedOnChildren(mChildlistLayoutbill);
						// Child rows are shown for display only and do not take clicks.
						mChildlistLayoutbill.setEnabled(false);

						// The main list's height is recomputed too, since the child rows were
						// added alongside it.
						ListViewWrap.setListViewHeightBasedOnChildren(list);
					}

					billnovalue.setText(BillingConstant.ReprintOnlineDataList.get(i)
							.getBillNo());
					areanamevalue.setText(BillingConstant.ReprintOnlineDataList.get(i)
							.getAreaname());
					routenamevalue.setText(String.valueOf(BillingConstant.ReprintOnlineDataList
							.get(i).getRoutename()));

					shopnameedit.setText(BillingConstant.ReprintOnlineDataList.get(i)
							.getRetailername());
					addressedit.setText(BillingConstant.ReprintOnlineDataList.get(i)
							.getRetaileraddress());

					double a = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX());

					disc_edit1_vat.setText(String.valueOf(String.format("%.2f", a)));
					disc_edit1_cst
							.setText(BillingConstant.ReprintOnlineDataList.get(i).getTaxY());
					amnt_payabale_dynamic3.setText(String.valueOf(BillingConstant.ReprintOnlineDataList
							.get(i).getCurrentCredit()));
					amnt_payabale_dynamic.setText(String.valueOf(BillingConstant.ReprintOnlineDataList
							.get(i).getCashAmount()));
					discount_edit3.setText(String.valueOf(BillingConstant.ReprintOnlineDataList
							.get(i).getNetAmount()));
					// Child gross is the discount plus the additional discount (when present) plus
					// the total amount. For example, 50 + 50 + 900 gives "1000.0". Unlike the main
					// bill, it includes the additional discount.
					double gross_bill_amt = 0;
					// Discount
					double discount_edittx_ = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount());
					discount_edittx.setText(String.format("%.2f", discount_edittx_));
					gross_bill_amt += Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
							.getDiscount());
					// Other Discount
					if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null) {
						discount_edittxother.setText(BillingConstant.ReprintOnlineDataList.get(i)
								.getAdditionalDiscount());
						gross_bill_amt += Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
								.getAdditionalDiscount());
					} else {
						discount_edittxother.setText("0");
					}

					discount_edit1.setText(String.valueOf(String.format("%.2f",
							Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
									.getTotalAmount().toString()))));
					gross_bill_amt += Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i)
							.getTotalAmount().toString());
					mGrossTextVal.setText(gross_bill_amt + "");
					// Unlike the main bill, offer quantities are not counted in the child total.
					total_qty = 0;
					for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i)
							.getItemDateResponse().size(); j++) {
						total_qty = total_qty
								+ ((ItemDateResponse) BillingConstant.ReprintOnlineDataList.get(i)
										.getItemDateResponse().get(j)).getQuantity();
					}

					disc_edit1_qty.setText(String.valueOf(total_qty));

					// child_key is always 1 here, so each child bill replaces the previous one.
					BillingConstant.allBillItemDetails.put(child_key, bill_list);

				}

			}
		} else {
			setAdapter();
		}

		// Shown only when the shared offer list has entries. This applies in both modes.
		if (BillingConstant.offer_bill_list.size() > 0) {
			offer_img.setVisibility(View.VISIBLE);
			offerLayout.setVisibility(View.VISIBLE);
			offerList.setVisibility(View.VISIBLE);

			offerList.setAdapter(new FindBillOfferAdapter(ReprintDetailsActivity.this,
					BillingConstant.offer_bill_list, offerList));
			ListViewWrap.setListViewHeightBasedOnChildren(offerList);
		} else {
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);
		}
		print.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Disabled before the popup opens so repeated taps cannot open more than one.
				print.setEnabled(false);
				showPopupWindow();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("test :::::: " + str_head);
				// Clears the shared map so the next reprint starts without these bills. The screen
				// mode is passed back and this activity is finished, so going back does not return
				// here.
				BillingConstant.allBillItemDetails.clear();
				Intent i = new Intent(ReprintDetailsActivity.this, FindBillScreen.class);
				i.putExtra("", str_head);
				startActivity(i);
				finish();
			}
		});

	}

}
