package com.velvirex.billing;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.Validation;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.List;

/**
 * This screen asks whether to mail the invoice and which printer to use, then saves the finished
 * bill to the local printer and cancelbill tables.
 */
public class BillScreen_roi extends Add {

    SharedPreferences pref;
    TextView date, form, totqty, totcst, totdis, tottax, totpay, totvat, totout, totprice, totoutcurrent;
    TextView mPaymentTextValue;
    String inch, sale_type;

    String item_sno;
    String printer_addr;
    String retailer_id, amt_paid, out_amount, getsubrouteid;
    String total_price;
    String s;
    List<ItemResponseDto> finalscreenitem = new ArrayList<>();
    List<String> arrayqty = new ArrayList<String>();
    List<String> arrayprz = new ArrayList<String>();
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayconvers = new ArrayList<String>();
    List<String> arrayconv_value = new ArrayList<String>();
    double total_qty = 0;
    KeralaBillingdb db;
    String billno;
    String printer_form, printer_vat, printer_other, printer_discount, printer_billno, printer_dealer, ed_name, ed_quant, pricedata, ed_dealer, ed_date, ed_shop;

    double latitude = 0, longitude = 0;
    double mPrintDiscount = 0;
    String report_billno;
    String mSelectedPrinter = "Dot Matrix";
    LinearLayout mMainPopupLayout;
    TextView mMailInvoiceConfirmatioLabel, mPrinterConfirmationLabel;
    EditText mMailIDEdit;
    RadioGroup mMailRG, mPrinterRG;
    RadioButton mMailYesRB, mMailNoRB, mDotmatrixRB, mThermalRB;

    Button mSubmitBtn;

    protected void showPopupWindow() {

        final Dialog dialog = new Dialog(BillScreen_roi.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mail_confirmation_bill);
        // Cancelling with back closes the dialog without touching the counter or calling
        // preloaderStart.
        dialog.setCancelable(true);

        mMainPopupLayout = (LinearLayout) dialog.findViewById(R.id.main_cofirmation_layout);

        mMailInvoiceConfirmatioLabel = (TextView) dialog.findViewById(R.id.mail_text);
        mPrinterConfirmationLabel = (TextView) dialog.findViewById(R.id.printer_text);

        mMailIDEdit = (EditText) dialog.findViewById(R.id.mailId_edit);

        mMailRG = (RadioGroup) dialog.findViewById(R.id.rb_mailinvoice);

        mMailYesRB = (RadioButton) dialog.findViewById(R.id.rb_radio_yes);
        mMailNoRB = (RadioButton) dialog.findViewById(R.id.rb_radio_no);

        mPrinterRG = (RadioGroup) dialog.findViewById(R.id.rb_printer);

        mDotmatrixRB = (RadioButton) dialog.findViewById(R.id.rb_dotmatrix);
        mThermalRB = (RadioButton) dialog.findViewById(R.id.rb_thermal);

        mSubmitBtn = (Button) dialog.findViewById(R.id.submit_btn);

        popupDisplayMetrix();

        if (BillingConstant.mUpdateShopMail != null) {
            mMailIDEdit.setText(BillingConstant.mUpdateShopMail);
        }

        // The dialog opens with "no mail" and dot matrix selected, which matches the starting
        // value of mSelectedPrinter.
        mMailNoRB.setChecked(true);
        mDotmatrixRB.setChecked(true);

        mMailYesRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMailIDEdit.setVisibility(View.VISIBLE);

            }
        });

        mMailNoRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMailIDEdit.setVisibility(View.GONE);

            }
        });


        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With "Yes" chosen, the dialog stays open until the address passes validation.
                // With "No" the address is not checked at all.
                if (mMailYesRB.isChecked()) {
                    if (Validation.isEmailAddress(mMailIDEdit, true)) {
                        dialog.dismiss();
                        inch = pref.getString("inchsize", "");

                        CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::" + inch);
                        CommonMethods s = new CommonMethods(getApplicationContext());
                        // Each accepted submit raises the stored counter by one before
                        // preloaderStart, e.g. a stored 4 becomes 5.
                        int count = s.queryCountDB();
                        int insertcount = count + 1;
                        s.insertCountDB(insertcount);
                        s.queryCountDB();
                        if (mDotmatrixRB.isChecked()) {
                            mSelectedPrinter = "Dot Matrix";
                        } else {
                            mSelectedPrinter = "Thermal";
                        }
                        preloaderStart();
                    }

                } else {
                    dialog.dismiss();
                    inch = pref.getString("inchsize", "");

                    CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::" + inch);
                    CommonMethods s = new CommonMethods(getApplicationContext());
                    int count = s.queryCountDB();
                    int insertcount = count + 1;
                    s.insertCountDB(insertcount);
                    s.queryCountDB();
                    if (mDotmatrixRB.isChecked()) {
                        mSelectedPrinter = "Dot Matrix";
                    } else {
                        mSelectedPrinter = "Thermal";
                    }
                    preloaderStart();
                }
            }
        });

        dialog.show();

    }

    /**
     * Sizes the popup's views from the current display metrics, so the dialog scales with the
     * screen.
     */
    private void popupDisplayMetrix() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        LinearLayout.LayoutParams mMainPopUpLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Sizes are integer percentages of the screen in pixels. For example, a 720 x 1280 display
        // gives a 576 x 896 popup.
        mMainPopUpLayoutParams.width = width * 80 / 100;
        mMainPopUpLayoutParams.height = height * 70 / 100;
        mMainPopupLayout.setLayoutParams(mMainPopUpLayoutParams);
        mMainPopupLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams mInvoiceLabelLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mInvoiceLabelLayoutParams.width = width * 70 / 100;
        mInvoiceLabelLayoutParams.setMargins(10, 0, 10, 0);
        mInvoiceLabelLayoutParams.height = height * 6 / 100;
        mMailInvoiceConfirmatioLabel.setLayoutParams(mInvoiceLabelLayoutParams);
        mPrinterConfirmationLabel.setLayoutParams(mInvoiceLabelLayoutParams);

        LinearLayout.LayoutParams mMailIDEditLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mMailIDEditLayoutParams.width = width * 70 / 100;
        mMailIDEditLayoutParams.setMargins(10, 0, 10, 0);
        mMailIDEditLayoutParams.height = height * 10 / 100;
        mMailIDEdit.setLayoutParams(mMailIDEditLayoutParams);

        LinearLayout.LayoutParams mMailRBLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mMailRBLayoutParams.width = width * 30 / 100;
        mMailRBLayoutParams.setMargins(10, 0, 10, 0);
        mMailRBLayoutParams.height = height * 10 / 100;
        mMailNoRB.setLayoutParams(mMailRBLayoutParams);
        mMailYesRB.setLayoutParams(mMailRBLayoutParams);

        LinearLayout.LayoutParams mPrinterRBLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mPrinterRBLayoutParams.width = width * 60 / 100;
        mPrinterRBLayoutParams.setMargins(10, 0, 10, 0);
        mPrinterRBLayoutParams.height = height * 10 / 100;
        mDotmatrixRB.setLayoutParams(mPrinterRBLayoutParams);
        mThermalRB.setLayoutParams(mPrinterRBLayoutParams);

        LinearLayout.LayoutParams mSubMitBtnLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mSubMitBtnLayoutParams.width = width * 35 / 100;
        mSubMitBtnLayoutParams.setMargins(10, 0, 10, 0);
        mSubMitBtnLayoutParams.height = height * 8 / 100;
        mSubmitBtn.setLayoutParams(mSubMitBtnLayoutParams);
        mSubmitBtn.setGravity(Gravity.CENTER);

        // Text size in sp steps down with screen width in pixels: 16 from 600 up, 15 and 14 for
        // the middle bands, and 13 at 260 or below.
        if (width >= 600) {

            mMailInvoiceConfirmatioLabel.setTextSize(16);
            mPrinterConfirmationLabel.setTextSize(16);
            mSubmitBtn.setTextSize(16);
            mMailNoRB.setTextSize(16);
            mMailYesRB.setTextSize(16);

            mDotmatrixRB.setTextSize(16);
            mThermalRB.setTextSize(16);
            mMailIDEdit.setTextSize(16);

        } else if (width > 501 && width < 600) {
            mMailInvoiceConfirmatioLabel.setTextSize(15);
            mPrinterConfirmationLabel.setTextSize(15);
            mSubmitBtn.setTextSize(15);
            mMailNoRB.setTextSize(15);
            mMailYesRB.setTextSize(15);

            mDotmatrixRB.setTextSize(15);
            mThermalRB.setTextSize(15);
            mMailIDEdit.setTextSize(15);
        } else if (width > 260 && width < 500) {
            mMailInvoiceConfirmatioLabel.setTextSize(14);
            mPrinterConfirmationLabel.setTextSize(14);
            mSubmitBtn.setTextSize(14);
            mMailNoRB.setTextSize(14);
            mMailYesRB.setTextSize(14);

            mDotmatrixRB.setTextSize(14);
            mThermalRB.setTextSize(14);
            mMailIDEdit.setTextSize(14);
        } else if (width <= 260) {
            mMailInvoiceConfirmatioLabel.setTextSize(13);
            mPrinterConfirmationLabel.setTextSize(13);
            mSubmitBtn.setTextSize(13);
            mMailNoRB.setTextSize(13);
            mMailYesRB.setTextSize(13);

            mDotmatrixRB.setTextSize(13);
            mThermalRB.setTextSize(13);
            mMailIDEdit.setTextSize(13);
        }


    }

    private void getSubroute(String dealer) {
        CommonMethods.prtMsg("getsubrouteid");
        CommonMethods.prtMsg("BillingConstant.distributor:::::::::::::::" + BillingConstant.distributor);
        String qry3 = "SELECT * FROM subroute WHERE subroute = ?";
        CommonMethods.prtMsg("qry::::" + qry3);
        try {
            // db must already be set. A null dealer is sent to the query as the string "null".
            Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{String.valueOf(dealer)});
            final int col_index = c.getColumnIndex("subrouteid");
            int count = c.getCount();
            CommonMethods.prtMsg("The database count is ::::subrouteid::::" + count);
            if (c.getCount() > 0) {
                // If several rows match, the subrouteid of the last one is kept. With no match,
                // getsubrouteid keeps its previous value.
                while (c.moveToNext()) {
                    getsubrouteid = c.getString(col_index);
                    CommonMethods.prtMsg("The getsubrouteid count is ::::subrouteid::::" + getsubrouteid);
                }
            }

        } catch (SQLException e) {
            CommonMethods.prtMsg("Json exception is ::::" + e.toString());
        }

    }


    public void getLocationData() {
        CommonMethods.prtMsg("Get location data method called :::::::::::::::");
        GPSService mGPSService = new GPSService(BillScreen_roi.this);
        mGPSService.getLocation();
        // A reading is used only if both coordinates are non-zero. Otherwise latitude and
        // longitude keep their earlier values, which start at 0.
        if (mGPSService.getLatitude() != 0.0 && mGPSService.getLongitude() != 0.0) {
            latitude = mGPSService.getLatitude();
            longitude = mGPSService.getLongitude();


            CommonMethods.prtMsg("The Gps location is :::" + latitude + "Longi ::::;" + longitude);


        }
    }

    /* Saves the bill to the printer table and each of its items to the cancelbill table. */
    protected void insertToPrinter() {
        // This loop runs exactly once, so each call writes one printer row followed by one
        // cancelbill row per item.
        for (int i = 0; i < 1; i++) {
            // All bill items are serialized by Gson into one JSON string, which is stored in
            // ITEM_NAME.
            String insert_item = new Gson().toJson(finalscreenitem);
            billno = report_billno;
            CommonMethods.prtMsg("setConversion is::value:::::::::1 " + insert_item);
            CommonMethods.prtMsg("Quantity:::::::::::" + ed_quant);
            total_price = totprice.getText().toString();
            printer_form = form.getText().toString();
            printer_vat = totvat.getText().toString();
            printer_other = totcst.getText().toString();
            printer_discount = totdis.getText().toString();
            printer_billno = tottax.getText().toString();
            printer_dealer = printer_addr;
            ed_shop = BillingConstant.r_shop;
            retailer_id = String.valueOf(BillingConstant.re_id);
            sale_type = mPaymentTextValue.getText().toString().trim();
            out_amount = totoutcurrent.getText().toString();
            String cur_credit = totout.getText().toString();
            Log.d("", "cur_credit" + cur_credit);
            Log.d("", "out_amount" + out_amount);
            amt_paid = totpay.getText().toString().trim();

            CommonMethods.prtMsg("sno is:::::::" + item_sno);
            CommonMethods.prtMsg("qty edit text value is::::::::::" + ed_quant);
            CommonMethods.prtMsg("Retailer Idddd:::::::::::" + retailer_id);
            CommonMethods.prtMsg("name of item::::::::" + ed_name);
            CommonMethods.prtMsg("price of the item:::::::" + pricedata);
            CommonMethods.prtMsg("dealer:::::::" + ed_dealer);
            CommonMethods.prtMsg("date:::::::" + ed_date);
            CommonMethods.prtMsg("shop:::::::::" + ed_shop);
            CommonMethods.prtMsg("saleTypyyyyeee:::::::::" + sale_type);
            CommonMethods.prtMsg("out amt:::::::::" + out_amount);
            CommonMethods.prtMsg("paid amt:::::::::" + amt_paid);
            CommonMethods.prtMsg("totPrice:::::::" + total_price);
            CommonMethods.prtMsg("totPrice:::::::" + printer_vat);
            CommonMethods.prtMsg("printer_vat:::::::" + printer_other);
            CommonMethods.prtMsg("printer_discount:::::::" + printer_discount);
            CommonMethods.prtMsg("printer_billno:::::::" + printer_billno);
            CommonMethods.prtMsg("printer_dealer:::::::" + printer_dealer);
            CommonMethods.prtMsg("areaname:::::::" + BillingConstant.area);
            ContentValues cv = new ContentValues();
            cv.put("RETAILER_ID", cur_credit);
            cv.put("QUANTITY", BillingConstant.mSaleOfficerName);
            cv.put("ITEM_NAME", insert_item);
            // This stores the double field total_qty. The string of the same name, read from
            // totqty further down, shadows it and is only logged.
            cv.put("TOTAL_QTY", Double.valueOf(this.total_qty));
            cv.put("TOTAL_PRICE", total_price);
            cv.put("FORM", printer_form);
            cv.put("DEALER_NAME", ed_dealer);
            cv.put("SHOP_NAME", ed_shop);
            cv.put("AMT_PAID", amt_paid);
            CommonMethods.prtMsg("date is in printer:::::::::::::::::::::" + date.getText().toString().trim());
            cv.put("SALE_TYPE", mPaymentTextValue.getText().toString().trim());
            // DATE is the current epoch time in milliseconds, saved as a string. The text of the
            // date view is only logged.
            cv.put("DATE", String.valueOf(System.currentTimeMillis()));
            // billno comes from report_billno and must be non-null here. The printer row stores it
            // upper-cased in both BILL_NO and PARENT_BILLNO, while the cancelbill rows below store
            // it as given.
            cv.put("BILL_NO", billno.toUpperCase());
            cv.put("PARENT_BILLNO", billno.toUpperCase());
            cv.put("CREDIT", out_amount);
            cv.put("AREA_NAME", BillingConstant.area);
            cv.put("ROUTE_NAME", BillingConstant.distributor);
            String total_qty = totqty.getText().toString().trim();
            CommonMethods.prtMsg("total qty:: in cv insert::" + total_qty + "  " + totqty.getText().toString().trim());
            cv.put("VATTAX", printer_vat);
            cv.put("OTHER_TAX", printer_other);
            // Only "%" (in any case) marks a percentage discount. Any other value, including an
            // empty one, is saved as "Rs". distext must not be null.
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                cv.put("DISCOUNT_STATUS", "%");
            } else {
                cv.put("DISCOUNT_STATUS", "Rs");
            }
            // The saved discount is mPrintDiscount, not the text shown in totdis.
            cv.put("DISCOUNT", String.valueOf(mPrintDiscount));
            cv.put("NET_AMT", printer_billno);
            cv.put("SHOP_ADDR", printer_dealer);
            cv.put("PHONENO", BillingConstant.r_phno);
            cv.put("maild_id", BillingConstant.mUpdateShopMail);
            CommonMethods.prtMsg("printer_form     >>>>>" + printer_form);

            // A missing TIN number is stored as "0"
            if (BillingConstant.tinno == null || BillingConstant.tinno.isEmpty()
                    || BillingConstant.tinno.equalsIgnoreCase("0") || BillingConstant.tinno.equalsIgnoreCase("null")) {
                cv.put("tinno", "0");
            } else {
                cv.put("tinno", BillingConstant.tinno);
            }
            // From this screen the additional discount is always saved as "0".
            cv.put("ADDITIONAL_DISCOUNT", "0");
            insertPrinterDB(cv);
            CommonMethods.prtMsg("inserted printed for table printer cv:" + cv);

            // Items are read by index from five parallel lists, so arrayqty, arrayprz,
            // arrayconvers and arrayconv_value must each hold at least as many entries as
            // arrayname, or get(j) throws.
            for (int j = 0; j < arrayname.size(); j++) {

                ed_name = String.valueOf(arrayname.get(j));
                ed_quant = String.valueOf(arrayqty.get(j));
                pricedata = String.valueOf(arrayprz.get(j));
                String conversion_value = String.valueOf(arrayconvers.get(j));
                String conversion_facter = String.valueOf(arrayconv_value.get(j));
                ContentValues cv1 = new ContentValues();
                cv1.put("cancelbill", billno);
                cv1.put("cancelrouteid", BillingConstant.getRouteId);
                cv1.put("cancelitem", ed_name);
                cv1.put("cancelpqty", ed_quant);
                cv1.put("cancelmeasure", conversion_value);
                cv1.put("cancelconver", conversion_facter);
                cv1.put("date", ed_date);
                cv1.put("cancelcredit", cur_credit);
                cv1.put("cancelretailerid", BillingConstant.re_id);
                // Item rows written here always carry refbillno "0", along with the unit and
                // conversion factor taken from the parallel lists.
                cv1.put("refbillno", "0");

                insertCancelBillDB(cv1);
            }
        }

    }

    private void insertPrinterDB(final ContentValues cv) {

        // Each insert creates a new KeralaBillingdb and replaces the db field with it.
        db = new KeralaBillingdb(getApplicationContext());
        try {
            // The row id is narrowed to int only for logging. An SQLException is logged and not
            // rethrown, so insertToPrinter goes on to the next row.
            int a = (int) db.open().getDatabaseObj().insert("printer", null, cv);
            CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + a);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());

        }

    }

    private void insertCancelBillDB(final ContentValues cv) {
        db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj().insert("cancelbill", null, cv);
            CommonMethods.prtMsg("No of inserted insertCancelBillDB :::::::::" + a);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());

        }

    }


}
