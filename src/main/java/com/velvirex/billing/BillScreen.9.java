package com.velvirex.billing;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.Gson;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapterKerala;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Shows the printed bill, laid out as one block per entry in BillingConstant.newChild. The first
 * block fills the main list and totals, and each later block is added as a child row.
 */
public class BillScreen extends Add {

	TextView billnovalue, areanamevalue, routenamevalue, totdis, totcst,
			totvat, totpay, tottax,

			mChildPayEdit,
			payedit, amnt_payabale_dynamic, amnt_payabale_dynamic2,
			amnt_payabale_dynamic3, discount, otherdiscount,
			discount_edittxother, discount_text, discount_textother,
			discount_edit1, disc_edit1_cst, disc_edit1_vat, discount_edit3,
			discount_edittx, qty, grossChlTextVal, shopnameedit, addressedit,
			totoutcurrent, disc_edit1_qty, totout, tototherdis, totqty,
			totprice;

	ArrayList<PrintDto> hashList = new ArrayList<PrintDto>();
	HashMap<Integer, ArrayList<PrintDto>> multiMap = new HashMap<Integer, ArrayList<PrintDto>>();
	ArrayList<PrintDto> printList = new ArrayList<PrintDto>();
	ArrayList<PrintDto> printListData = new ArrayList<PrintDto>();
	boolean adapter = false;

	LinearLayout butlayparent;

	SharedPreferences pref;

	int displayPriceID = 0;

	String getA, getB, ye, datas, billid, mEmpCode;

	// Preloader
	ImageView ime_perloader;
	AnimationDrawable circleAnimation;

	ListView frstlist, mChildlistLayoutbill;

	double mTotalAmount = 0;
	int mBillNumber = 0;

	/**
	 * Reads the "button" extra to pick the layout. Callers that pass extras must set it, because a
	 * missing value throws on equalsIgnoreCase.
	 */
	private void jsonForm() {
		// Set before the extras are read, so it holds for every mode, including when there are no
		// extras.
		BillingConstant.billscreen = "split";
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String datas = extras.getString("button");
			if (datas.equalsIgnoreCase("print")) {
				CommonMethods.prtMsg("print size:" + BillingConstant.salesnew.size() + "   " + 
				BillingConstant.newChild.size()+"  "+BillingConstant.newChild);

				// newChild holds the 1-based start position of each block in salesnew. A block
				// ends one row before the next start, and the last block ends at salesnew.size().
				// With newChild ["1","4"] and 6 sales rows, the blocks are indices 0..2 and 3..5.
				for (int i = 0; i < BillingConstant.newChild.size(); i++) {
					getA = BillingConstant.newChild.get(i);
					if (i != (BillingConstant.newChild.size() - 1)) {

						getB = String.valueOf(Integer
								.parseInt(BillingConstant.newChild.get(i + 1)) - 1);
					} else {
						getB = String.valueOf(BillingConstant.salesnew.size());
					}
					CommonMethods.prtMsg("the getA and getB" + getA + " "
							+ getB);
					CommonMethods.prtMsg("testing ::::the getA and getB"
							+ new Gson().toJson(BillingConstant.salesnew));
					ArrayList<PrintDto> printListTest = new ArrayList<PrintDto>();
					PrintDto p;
					for (int j = Integer.parseInt(getA) - 1; j <= Integer
							.parseInt(getB) - 1; j++) {
						// Rows with an empty quantity are left out. Each later price lookup by
						// index j counts only the rows kept here.
						if (BillingConstant.salesnew.get(j).getQuantity()
								.length() > 0) {
							CommonMethods.prtMsg("the loop of " + j);
							String getName = BillingConstant.salesnew.get(j)
									.getName();
							String getSno = BillingConstant.salesnew.get(j)
									.getSno();
							String getQuan = BillingConstant.salesnew.get(j)
									.getQuantity();
							String getPrice = BillingConstant.salesnew.get(j)
									.getPrice();
							String getvat = BillingConstant.salesnew.get(j)
									.getVat_tax();
							String getotr = BillingConstant.salesnew.get(j)
									.getOther_tax();
							String getconv = BillingConstant.salesnew.get(j)
									.getConv();
							String getvat_per = BillingConstant.salesnew
									.get(j).getVat_tax_per();
							String getother_per = BillingConstant.salesnew
									.get(j).getOther_tax_per();
							CommonMethods.prtMsg("the values arechecking here:::::::::::: "
									+ getName
									+ " "
									+ getSno
									+ " "
									+ getPrice
									+ " "
									+ " "
									+ getvat
									+ "  "
									+ getotr
									+ "   "
									+ getconv
									+ "    "
									+ getvat_per
									+ "     "
									+ getother_per);
							p = new PrintDto();
							
							p.setName(getName);
							p.setSno(getSno);

							// Quantity is kept to 3 decimals, and the taxes and rates below to 2.
							// A null tax or rate is stored as "0.0".
							p.setQuantity(String.format("%.3f",
									Double.parseDouble(getQuan)));
							p.setPrice(getPrice);
							
							if (getvat == null){
								getvat = "0.0";
								p.setVat_tax(getvat);
							}
							else{
							p.setVat_tax(String.format("%.2f",
									Double.parseDouble(getvat)));
							}
							
							if (getotr == null){
								getotr = "0.0";
								p.setOther_tax(getotr);
							}
							else{
							p.setOther_tax(String.format("%.2f",
									Double.parseDouble(getotr)));
							}
							
							if (getvat_per == null){
								getvat_per = "0.0";
								p.setVat_tax_per(getvat_per);
							}
							else{
							p.setVat_tax_per(String.format("%.2f",
									Double.parseDouble(getvat_per)));
							}
							
							if (getother_per == null){
								getother_per = "0.0";
								p.setOther_tax_per(getother_per);
							}
							else{
							p.setOther_tax_per(String.format("%.2f",
									Double.parseDouble(getother_per)));
							}
							
							p.setConv(getconv);
							printListTest.add(p);
							CommonMethods
									.prtMsg("the values arechecking here:::::::after::::: "
											+ getName
											+ " "
											+ getSno
											+ " "
											+ String.format("%.2f",
													Double.parseDouble(getQuan))
											+ " "
											+ getPrice
											+ "  "
											+ getother_per
											+ "  "
											+ getvat_per
											+ "   " + getconv + printListTest);
						}
						hashList = printListTest;
						CommonMethods
								.prtMsg("the size of the hashlist in loop is "
										+ hashList.size());
						CommonMethods
								.prtMsg("-----------------Loop Completeion---------------------");
						// Keyed by the block's start position and re-put after every row with the
						// same list. A block whose range has rows gets an entry even when all its
						// quantities are empty.
						multiMap.put(Integer.parseInt(BillingConstant.newChild
								.get(i).toString()), hashList);

					}
				}
				// The TreeMap puts blocks in start-position order, so key 1, the first block, is
				// handled before the child blocks.
				Map<Integer, ArrayList<PrintDto>> mapmulti = new TreeMap<Integer, ArrayList<PrintDto>>(
						multiMap);
				// Price lists are keyed by displayPriceID. The first block uses 0, and each later
				// block adds 1 before its lookup, so the n-th block reads list n-1.
				Map<Integer, ArrayList<String>> price_map = new TreeMap<Integer, ArrayList<String>>(
						BillingConstant.mPrintablePrice);

				CommonMethods.prtMsg("the size of the hashlist"
						+ multiMap.size());

				double tot_prc;
				double qty;
				int count = 0;
				int q;
				int i;
				CommonMethods.prtMsg("get   before  :::::::"
						+ String.format("%05d", BillingConstant.bill));
				// Zero-padded to 5 digits and cut to the first 5 characters. A bill number with
				// more than 5 digits keeps only its leading five.
				String getbill = String
						.format("%05d", BillingConstant.bill);
				int billee = Integer.parseInt(getbill.substring(0, 5));
				if (billee > 9) {
					billee = billee + 0;
				}

				CommonMethods.prtMsg("get     :::::::" + getbill + "        "
						+ billee);

				// Get GrossAmount
				int grossAmtPos = 1;
				// Position 0 of SaleScreen.mChildGrossAmtList is never read here. The first child
				// block reads position 1.
				Iterator<Map.Entry<Integer, ArrayList<PrintDto>>> itt = mapmulti
						.entrySet().iterator();
				while (itt.hasNext()) {
					printList = new ArrayList<PrintDto>();
					Map.Entry<Integer, ArrayList<PrintDto>> mm = (Map.Entry<Integer, ArrayList<PrintDto>>) itt
							.next();
					int key = (int) mm.getKey();
					if (key == 1) {
						ArrayList<String> values = new ArrayList<String>();
						CommonMethods.prtMsg("Inside 1");
						printList = (ArrayList<PrintDto>) mm.getValue();

						values = price_map.get(displayPriceID);
						
						CommonMethods.prtMsg("prrrrrrriccccceee valueeeeeeeessssssss"+values);

						for (int j = 0; j < printList.size(); j++) {
							PrintDto p = new PrintDto();
							p.setName(printList.get(j).getName());
							p.setQuantity(printList.get(j).getQuantity());
							// The price comes from the price list at the same index as the kept
							// row. A list shorter than the kept rows throws here.
							p.setPrice(String.valueOf(values.get(j)));
							p.setVat_tax(printList.get(j).getVat_tax());
							p.setOther_tax(printList.get(j).getOther_tax());

							printListData.add(p);

						}

						CommonMethods.prtMsg("the size of the list in 1 is"
								+ printListData.size());
						frstlist.setAdapter(new FinalPrintAdapterKerala(
								BillScreen.this, printListData));
						qty = 0;
						for (q = 0; q < printListData.size(); q++) {
							qty = qty
									+ Double.valueOf(printListData.get(q)
											.getQuantity());
							CommonMethods.prtMsg("toital qty is ::1111111"
									+ qty + "   defc"
									+ printListData.get(q).getQuantity()+
									  "i::" + BillingConstant.offerlist.size());

						}
						// Only the first block's total quantity includes the offer quantities.
						// Child block totals count their own rows only.
						for (q = 0; q < BillingConstant.offerlist.size(); q++)
							qty = qty
									+ Double.valueOf(BillingConstant.offerlist
											.get(q).getOffqty());

						totqty.setText(String
								.valueOf(String.format("%.2f", qty)));
						CommonMethods.prtMsg("toital qty is ::"
								+ totqty.getText().toString());
						ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
						tot_prc = 0;
						for (i = 0; i < printListData.size(); i++) {
							tot_prc = tot_prc
									+ Double.valueOf(printListData.get(i)
											.getPrice().toString());
							// mTotalAmount is never reset in this method and adds up the prices of
							// every block. tot_prc holds one block's total.
							mTotalAmount += Double.valueOf(printListData.get(i)
									.getPrice().toString());
						}
						totprice.setText(String.format("%.2f", tot_prc));
					} else {
						displayPriceID += 1;
						ArrayList<String> values = new ArrayList<String>();
						CommonMethods.prtMsg("Inside 1");
						values = price_map.get(displayPriceID);

						butlayparent.setVisibility(View.GONE);

						CommonMethods.prtMsg("prrrrrrriccccceee valueeeeeeeessssssss123"+values);

						// count starts at 0 and is raised before use, so the first child block
						// reads childnet[1]. childnet[0] is used for the summary totals further
						// down.
						count = count + 1;
						CommonMethods.prtMsg("Inside else 1" + count);
						CommonMethods.prtMsg("the size of mainlist is"
								+ BillingConstant.childnet.size());

						addReow();
						
						i = mapmulti.entrySet().size();
						CommonMethods.prtMsg("nww:"+i+
								   mapmulti.entrySet().size());
						discount_edittx.setText(String.format("%.2f", Double
								.parseDouble(BillingConstant.childnet
										.get(count).getDiscount())));
						discount_edittxother
								.setText(String.format("%.2f", Double
										.parseDouble(BillingConstant.childnet
												.get(count).getOtherdiscount())));

						discount_edit3.setText(String.format("%.2f", Double
								.parseDouble(BillingConstant.childnet
										.get(count).getNetamount())));

						disc_edit1_cst.setText(String.format("%.2f", Double
								.parseDouble(BillingConstant.childnet
										.get(count).getOthertax())));
						disc_edit1_vat.setText(String.format("%.2f", Double
								.parseDouble(BillingConstant.childnet
										.get(count).getVat())));

						amnt_payabale_dynamic.setText(String.format("%.2f",
								Double.parseDouble(BillingConstant.childnet
										.get(count).getAmountpaid())));
						amnt_payabale_dynamic2.setText(String.format("%.2f",
								Double.parseDouble(BillingConstant.childnet
										.get(count).getTotalcredit())));
						amnt_payabale_dynamic3.setText(String.format("%.2f",
								Double.parseDouble(BillingConstant.childnet
										.get(count).getCurrentcredit())));
						
						// Allocate Payment mode to edit text
						mChildPayEdit.setText(BillingConstant.childnet.get(
								count).getPaymentby());

						CommonMethods.prtMsg("bill isssssssssssss::::::::::::::::::::::"
								+ billee + billid);
						billee++;
						CommonMethods.prtMsg("bill isssssssssssss::::::::after +++++::::::::::::::"
								+ billee
								+ "         "
								+ Constant.emp_code.toUpperCase()
								+ "_"
								+ ye
								+ String.format("%05d", billee));
						// Only mBillNumber is shown, and it starts at 0, so the first child bill
						// reads e.g. "E1_" + ye + "00001" for employee code "e1". billee only
						// feeds the log lines.
						mBillNumber++;
						
						if (BillingConstant.tinno != null
								&& !BillingConstant.tinno.equals("0")) {
							billnovalue
									.setText(mEmpCode.toUpperCase()
											+ "_"
											+ ye
											+ String.format(
													"%05d",
													mBillNumber));
						} else {
							billnovalue.setText(mEmpCode.toUpperCase() + "_"
									+ ye
									+ String.format("%05d", mBillNumber));
							
						}

						areanamevalue.setText(BillingConstant.area);
						routenamevalue.setText(BillingConstant.distributor);
						shopnameedit.setText(BillingConstant.childnet
								.get(count).getShop());
						addressedit.setText(BillingConstant.childnet.get(count)
								.getAddress());

						String disrs = BillingConstant.childnet.get(count)
								.getDiscountrs();
						String adddisrs = BillingConstant.childnet.get(count)
								.getAdddiscountrs();

						// A "%" discount type switches the label to a percentage. Any other value
						// leaves the label as it was.
						if (disrs.equalsIgnoreCase("%")) {
							discount_text.setText("Discount Price(%)        ");
						}
						if (adddisrs.equalsIgnoreCase("%")) {

							discount_textother
									.setText("Other Discount(%)        ");
						}

						// A new list per child block, so the adapter set for an earlier block
						// keeps its own rows.
						printListData = new ArrayList<PrintDto>();
						printList = (ArrayList<PrintDto>) mm.getValue();

						for (int j = 0; j < printList.size(); j++) {
							PrintDto p = new PrintDto();
							p.setName(printList.get(j).getName());
							p.setQuantity(printList.get(j).getQuantity());
							p.setPrice(String.valueOf(values.get(j)));
							p.setVat_tax(printList.get(j).getVat_tax());
							p.setOther_tax(printList.get(j).getOther_tax());
							printListData.add(p);

						}
						tot_prc = 0;
						for (int x = 0; x < printListData.size(); x++) {
							tot_prc = tot_prc
									+ Double.valueOf(printListData.get(x)
											.getPrice().toString());

							mTotalAmount += Double.valueOf(printListData.get(x)
									.getPrice().toString());
						}
						discount_edit1.setText(String.format("%.2f", tot_prc));

						grossChlTextVal.setText(SaleScreen.mChildGrossAmtList
								.get(grossAmtPos).toString());
						grossAmtPos++;

						CommonMethods.prtMsg("the size of the list in 1 else is"
								+ printList.size());
						mChildlistLayoutbill
								.setAdapter(new FinalPrintAdapterKerala(
										BillScreen.this, printListData));
						qty = 0;
						for (q = 0; q < printList.size(); q++) {
							qty = qty
									+ Double.valueOf(printList.get(q)
											.getQuantity());
							CommonMethods.prtMsg("toital qty is ::" + qty + "i::"+
							 i
									);
						}
						disc_edit1_qty.setText(String.valueOf(String.format(
								"%.2f", qty)));
						CommonMethods.prtMsg("toital qty is ::"
								+ disc_edit1_qty.getText().toString());
						CommonMethods.prtMsg("toital qty is ::in cbhil"
								+ totqty.getText().toString());

						ListViewWrap
								.setListViewHeightBasedOnChildren(mChildlistLayoutbill);
					}
				}
			

				// The adapter flag lets this body run only once, and only i == 0 writes anything,
				// using childnet[0]. newChild must not be empty, or the summary is never filled.
				for (i = 0; i < BillingConstant.newChild.size(); i++) {

					if (adapter == false) {

						// The button layout is hidden once there is more than one entry in
						// childnet, the same as when any child block is drawn.
						if (BillingConstant.childnet.size() > 1) {
							butlayparent.setVisibility(View.GONE);
						}

						int size = BillingConstant.childnet.size();
						CommonMethods.prtMsg("set 1"
								+ size
								+ "other"
								+ BillingConstant.childnet.get(0)
										.getOtherdiscount());
						if (i == 0) {
							CommonMethods.prtMsg("set 1");
							totdis.setText(String.format(
									"%.2f",
									Double.parseDouble(BillingConstant.childnet
											.get(i).getDiscount())));
							tototherdis.setText(String
									.format("%.2f",
											Double.parseDouble(BillingConstant.childnet
													.get(i).getOtherdiscount())));
							tottax.setText(String.format("%.2f", Double
									.parseDouble(BillingConstant.childnet
											.get(i).getNetamount())));

							CommonMethods.prtMsg("value in json::"
									+ String.format("%.2f", Double
											.parseDouble(BillingConstant.childnet
													.get(i).getVat())));
							totcst.setText(String
									.format("%.2f",
											Double.parseDouble(BillingConstant.childnet
													.get(i).getOthertax())));
							totvat.setText(String.format("%.2f", Double
									.parseDouble(BillingConstant.childnet
											.get(i).getVat())));

							totpay.setText(String.format("%.2f", Double
									.parseDouble(BillingConstant.childnet
											.get(i).getAmountpaid())));
							totout.setText(String.format("%.2f", Double
									.parseDouble(BillingConstant.childnet
											.get(i).getCurrentcredit())));
							totoutcurrent.setText(String.format("%.2f", Double
									.parseDouble(BillingConstant.childnet
											.get(i).getTotalcredit())));
							payedit.setText(BillingConstant.childnet.get(i)
									.getPaymentby());

							String disrs = BillingConstant.childnet.get(i)
									.getDiscountrs();
							String adddisrs = BillingConstant.childnet.get(i)
									.getAdddiscountrs();

							if (disrs.equalsIgnoreCase("%")) {

								discount.setText("Discount Price(%)        ");
							}
							if (adddisrs.equalsIgnoreCase("%")) {

								otherdiscount
										.setText("Other Discount(%)        ");
							}

						}
						adapter = true;
						CommonMethods.prtMsg("entyered 111");
					}

				}
			} else if (datas.equalsIgnoreCase("printsplit")) {
				// "printsplit" shows the prepared split list. Any other value uses the four
				// parallel lists, which must have matching sizes.
				frstlist.setAdapter(new FinalPrintAdapterKerala(BillScreen.this,
						BillingConstant.splitlist2));
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);

			} else {
				frstlist.setAdapter(new FInalPrintAdapterSPlit(BillScreen.this,
						BillingConstant.snolist, BillingConstant.namelist,
						BillingConstant.qtylist, BillingConstant.pricelist));
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}
		}

	}

	/**
	 * Clears the stored login flag. commit() writes it before returning.
	 */
	public void updateCredentials() {
		CommonMethods.prtMsg("Update credentials called c::::::::::");
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();
	}

	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		// Posted so the animation starts from the UI queue after the view has been made visible.
		ime_perloader.post(new startpreLoader());
	}

	/**
	 * circleAnimation must be set before this runs, which means the posted start must have run
	 * first.
	 */
	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}

}
