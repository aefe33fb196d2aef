package com.velvirex.billing;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for starting a sale: the user picks a route, then a shop, and the chosen shop's details
 * are copied into static BillingConstant fields for the later billing steps.
 */
public class SaleScreen extends Add {

    InstantAutoComplete mRouteEdit;
    InstantAutoComplete mShopNameEdit;
    String route_name;
    InstantAutoComplete mChildShopName;
    AlertDialog alertDialog;
    InstantAutoComplete mDynamicItemNameText;
    ImageView ime_perloader;
    EditText mfreetext_shop;
    EditText mfreetext_addr;
    AnimationDrawable circleAnimation;
    ArrayAdapter<String> retailernameadapter;
    List<RetailerDto> reta_name;
    String[] rt = new String[] {};
    List<StockDto> stock_items;
    String d_name, d_shop;
    double con_no, pin, oamt, creditlimit;
    String re_id, area_name;
    TextView mShopAddressEdit;
    EditText mChildAmountreceivededit;
    TextView mChildCurrentcreditEdit, mChildTotalcreditEdit;

    /**
     * Shows the preloader, loads the retailers and in-stock items for the typed route, and fills
     * the shop dropdown. It touches views directly, so it has to run on the UI thread. Any
     * exception ends the work quietly, and finally always stops the preloader.
     */
    class startpreLoader1 implements Runnable {
        @Override
        public void run() {
            try {
                ime_perloader.setVisibility(View.VISIBLE);
                circleAnimation.start();

                // The route name is read once here and later saved as BillingConstant.distributor.
                route_name = mRouteEdit.getText().toString();
                // quotes in the route name are doubled so they stay inside the SQL literal
                String str1 = "SELECT * FROM billRouteList WHERE route_name='"
                        + route_name.replace("'", "''") + "'";
                String qry2 = "SELECT * FROM EcplBillingDealer WHERE route_id = '"
                        + queryRouteId(str1) + "'";
                // Stock rows whose current_qty is stored as the text '0.0' are left out of
                // stock_items.
                String shop_qry = "SELECT * FROM ECPLStockdetails WHERE route_id = '"
                        + queryRouteId(str1) + "' AND current_qty <> '0.0'";
                reta_name = queryretailerDB(qry2);
                stock_items = queryItems(shop_qry);
                // rt is rebuilt in the same order as reta_name, so rt[i] and reta_name.get(i)
                // describe the same retailer. The click handler and the restore loop below both
                // depend on this.
                rt = new String[reta_name.size()];
                for (int i = 0; i < reta_name.size(); i++) {
                    // Each entry is name, a middle dot, then id, e.g. "ABC Stores·17". The id
                    // keeps shops with the same name apart in the list.
                    rt[i] = reta_name.get(i).getRetailerName() + "\u00b7"
                            + reta_name.get(i).getRetailerId();
                    CommonMethods.prtMsg("The getRetailerName() size is ::::::::" + rt[i]);
                    if (rt.equals(null)) {
                        CommonMethods.prtMsg(
                                "selection::::::rt equals::::::" + reta_name.size());
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
                        // set title
                        alertDialogBuilder.setTitle("ECPL");

                        // set dialog message
                        alertDialogBuilder
                                .setMessage("No Shop Name,  ")
                                .setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

                    } else {
                        // This setup repeats for every retailer in the loop, and each pass
                        // replaces the adapters and the click listener. With no retailers it never
                        // runs, and the shop field keeps its old adapter.
                        CommonMethods.prtMsg("rt is :::::::::" + rt);
                        mRouteEdit.dismissDropDown();
                        mRouteEdit.setEnabled(false);
                        retailernameadapter = new ArrayAdapter<String>(
                                SaleScreen.this, R.layout.route_adapter, rt);
                        retailernameadapter
                                .setDropDownViewResource(android.R.layout.simple_spinner_item);
                        mShopNameEdit.setAdapter(retailernameadapter);
                        // The child shop list starts empty; the field is enabled but offers no
                        // suggestions here.
                        ArrayList<String> array = new ArrayList<String>();
                        ArrayAdapter<String> childretailernameadapter = new ArrayAdapter<String>(
                                SaleScreen.this, R.layout.route_adapter, array);

                        childretailernameadapter
                                .setDropDownViewResource(android.R.layout.simple_spinner_item);
                        mChildShopName.setAdapter(childretailernameadapter);
                        mChildShopName.setTextColor(Color.BLACK);

                        mChildShopName.setEnabled(true);
                        mShopNameEdit.setTextColor(Color.BLACK);

                        mRouteEdit.setEnabled(false);
                        mShopNameEdit.setEnabled(true);

                        mShopNameEdit
                                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    public void onItemClick(AdapterView<?> parent,
                                                            View view, int position, long id) {
                                        // After a pick the field holds the full "name·id" entry,
                                        // and that text becomes BillingConstant.r_dealer.
                                        d_name = mShopNameEdit.getText().toString();
                                        String selection = (String) parent.getItemAtPosition(position);
                                        CommonMethods.prtMsg("selection::::::::::::" + selection);
                                        // position indexes the filtered dropdown, not rt, so the
                                        // chosen text is matched against rt to get the index into
                                        // reta_name.
                                        for (int i = 0; i < rt.length; i++) {
                                            CommonMethods
                                                    .prtMsg("selection:::::: rt.length::"
                                                            + rt.length);
                                            // Every match runs this block, so if entries repeat,
                                            // the last matching retailer's data is the one kept.
                                            if (selection.equalsIgnoreCase(rt[i].toString())) {
                                                // The same id goes into BillingConstant.re_id and
                                                // BillingConstant.tempshop.
                                                re_id = reta_name.get(i).getRetailerId();

                                                String add = reta_name.get(i).getRetailerAddress().toString();
                                                final String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                                                final String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                                                String tinno = reta_name.get(i).getTinno().toString();
                                                CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()"
                                                        + reta_name.get(i).getTinno().toString());
                                                // An empty tax number is stored as "0" in both tinno
                                                // fields, so later steps never see an empty value.
                                                if ((tinno == null || tinno.isEmpty()) || tinno.length() == 0) {
                                                    BillingConstant.tinno = "0";
                                                    BillingConstant.shop_tinno = "0";
                                                    CommonMethods
                                                            .prtMsg("the BillingConstant.tinno in if in sale screen on create is"
                                                                    + BillingConstant.tinno);
                                                } else {
                                                    BillingConstant.tinno = tinno;
                                                    BillingConstant.shop_tinno = tinno;
                                                    CommonMethods
                                                            .prtMsg("the BillingConstant.tinno in  value in else sale screen on create is"
                                                                    + BillingConstant.tinno);
                                                }
                                                CommonMethods
                                                        .prtMsg("the BillingConstant.tinno in sale screen on create is"
                                                                + BillingConstant.tinno);
                                                // The outstanding amount is kept as text in
                                                // BillingConstant.outamt, e.g. 1234.5 becomes
                                                // "1234.5".
                                                oamt = reta_name.get(i).getRetailerOutStandingAmount();
                                                CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
                                                BillingConstant.outamt = Double.toString(oamt);
                                                CommonMethods
                                                        .prtMsg("OAmt:::BillingConstant.outamt ::::::::"
                                                                + BillingConstant.outamt);
                                                CommonMethods.prtMsg("checking oamt amount::: " + oamt);
                                                mChildTotalcreditEdit.setText(String.valueOf(oamt));
                                                // Shown with two decimals, e.g. 1234.5 as "1234.50".
                                                // The default locale decides the decimal separator.
                                                mChildTotalcreditEdit.setText(String.format("%.2f",
                                                        Double.valueOf(oamt)));
                                                // The current credit starts at zero for each newly
                                                // chosen shop.
                                                mChildCurrentcreditEdit.setText("0.0");
                                                // The credit limit is copied to
                                                // BillingConstant.creditlimit for the billing steps.
                                                creditlimit = reta_name.get(i).getRetailerCreditLimit();
                                                CommonMethods.prtMsg("credit check::::::::" + creditlimit);
                                                BillingConstant.creditlimit = creditlimit;
                                                CommonMethods.prtMsg("con_no::::::::" + con_no);
                                                CommonMethods.prtMsg("pin::::::::" + pin);
                                                CommonMethods.prtMsg("retaileraddr::::::::" + add);
                                                CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);

                                                // Pin and phone are upper-cased above. The stored
                                                // copies get labels, e.g. pin "682001" becomes "Pin
                                                // code:682001".
                                                mShopAddressEdit.setText(add + "\n"
                                                        + "PIN CODE: " + pin + "\n" + "PHONE NO:"
                                                        + con_no);
                                                d_shop = add;
                                                BillingConstant.r_dealer = d_name;
                                                BillingConstant.r_shop = d_shop;
                                                BillingConstant.r_pincode = "Pin code:" + pin;
                                                BillingConstant.r_phno = "Phone no:" + con_no;
                                                CommonMethods.prtMsg("passadr:::::sh::::::::" + BillingConstant.r_shop);
                                                CommonMethods.prtMsg("passadr:::pin:::" + BillingConstant.r_pincode);
                                                CommonMethods.prtMsg("passadr::nol::::" + BillingConstant.r_phno);
                                                BillingConstant.distributor = route_name;
                                                BillingConstant.re_id = re_id;
                                                BillingConstant.tempshop = re_id;
                                                BillingConstant.area = area_name;
                                                CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);
                                                // A marquee only scrolls on a single line while the
                                                // view has focus, hence the focus calls below. It
                                                // repeats 10 times.
                                                mShopAddressEdit.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                                mShopAddressEdit.setSingleLine();
                                                mShopAddressEdit.setMarqueeRepeatLimit(10);
                                                mShopAddressEdit.setFocusable(true);
                                                mShopAddressEdit.setHorizontallyScrolling(true);
                                                mShopAddressEdit.setFocusableInTouchMode(true);
                                                mShopAddressEdit.requestFocus();

                                                // The amount received and item entry become usable
                                                // only once a shop has been chosen.
                                                mChildAmountreceivededit.setEnabled(true);
                                                mDynamicItemNameText.setFocusableInTouchMode(true);
                                                mDynamicItemNameText.setFocusable(true);
                                            }
                                        }
                                    }
                                });
                    }
                }
                // Restore path: when a shop name was saved earlier, the shop, address and route
                // are put back and the same lookup runs without a click.
                if (Constant.Shop_Name != null) {
                    mfreetext_addr.setEnabled(true);
                    mfreetext_shop.setEnabled(true);
                    mShopNameEdit.setText(Constant.Shop_Name);
                    mShopAddressEdit.setText(Constant.Shop_Address);
                    // The route text is set after the queries have already run, so this does not
                    // reload the data.
                    mRouteEdit.setText(Constant.Route_Name);
                    d_name = mShopNameEdit.getText().toString();
                    // Both sides are trimmed here, unlike in the click handler. Constant.Shop_Name
                    // must equal a full "name·id" entry, ignoring case; otherwise no retailer
                    // fields are set, and the address stays as Constant.Shop_Address.
                    for (int i = 0; i < rt.length; i++) {
                        CommonMethods.prtMsg("selection:::::: rt.length::" + rt.length);
                        String selection = mShopNameEdit.getText().toString().trim();
                        if (selection.equalsIgnoreCase(rt[i].toString().trim())) {
                            re_id = reta_name.get(i).getRetailerId();
                            String add = reta_name.get(i).getRetailerAddress().toString();
                            final String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                            final String pin = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                            String tinno = reta_name.get(i).getTinno().toString();
                            CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());

                            if ((tinno == null || tinno.isEmpty()) || tinno.length() == 0) {
                                BillingConstant.tinno = "0";
                                BillingConstant.shop_tinno = "0";
                                CommonMethods
                                        .prtMsg("the BillingConstant.tinno in if in sale screen on create is" + BillingConstant.tinno);
                            } else {
                                BillingConstant.tinno = tinno;
                                BillingConstant.shop_tinno = tinno;
                                CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is" + BillingConstant.tinno);
                            }
                            CommonMethods
                                    .prtMsg("the BillingConstant.tinno in sale screen on create is" + BillingConstant.tinno);
                            oamt = reta_name.get(i).getRetailerOutStandingAmount();
                            CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
                            BillingConstant.outamt = Double.toString(oamt);
                            CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::" + BillingConstant.outamt);
                            CommonMethods.prtMsg("checking oamt amount::: " + oamt);
                            mChildTotalcreditEdit.setText(String.valueOf(oamt));
                            mChildTotalcreditEdit.setText(String.format("%.2f", Double.valueOf(oamt)));
                            mChildCurrentcreditEdit.setText("0.0");
                            creditlimit = reta_name.get(i).getRetailerCreditLimit();
                            CommonMethods.prtMsg("credit check::::::::" + creditlimit);
                            BillingConstant.creditlimit = creditlimit;

                            CommonMethods.prtMsg("con_no::::::::" + con_no);
                            CommonMethods.prtMsg("pin::::::::" + pin);
                            CommonMethods.prtMsg("retaileraddr::::::::" + add);
                            CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);

                            // This replaces the saved address set above with the matched
                            // retailer's address, pin and phone.
                            mShopAddressEdit.setText(add + "\n" + "PIN CODE: " + pin + "\n" + "PHONE NO:" + con_no);
                            d_shop = add;
                            BillingConstant.r_dealer = d_name;
                            BillingConstant.r_shop = d_shop;
                            BillingConstant.r_pincode = "Pin code:" + pin;
                            BillingConstant.r_phno = "Phone no:" + con_no;
                            CommonMethods.prtMsg("passadr:::::sh::::::::" + BillingConstant.r_shop);
                            CommonMethods.prtMsg("passadr:::pin:::" + BillingConstant.r_pincode);
                            CommonMethods.prtMsg("passadr::nol::::" + BillingConstant.r_phno);
                            BillingConstant.distributor = route_name;
                            BillingConstant.re_id = re_id;
                            BillingConstant.tempshop = re_id;
                            BillingConstant.area = area_name;
                            CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);
                            mShopAddressEdit.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            mShopAddressEdit.setSingleLine();
                            mShopAddressEdit.setMarqueeRepeatLimit(10);
                            mShopAddressEdit.setFocusable(true);
                            mShopAddressEdit.setHorizontallyScrolling(true);
                            mShopAddressEdit.setFocusableInTouchMode(true);
                            mShopAddressEdit.requestFocus();
                            mChildAmountreceivededit.setEnabled(true);
                            mDynamicItemNameText.setFocusableInTouchMode(true);
                            mDynamicItemNameText.setFocusable(true);
                        }
                    }
                }
            } catch (Exception e) {
                // errors are swallowed; the preloader is stopped in finally
            } finally {
                preloaderStop1();
            }
        }
    }
}
