package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.List;

public class SaleScreen extends Add {

    /**
     * Holds the most recently shown dialog. Ok handlers cancel whatever this field holds when they
     * run, which can be a later dialog.
     */
    AlertDialog alertDialog;
    /**
     * View ids for the dynamic rows. Item fields start at 501 and quantity ids are turned back
     * into row positions by subtracting 500.
     */
    int newpos = (500 + 1), newquanpos = 0;
    KeralaBillingdb db;
    InstantAutoComplete mDynamicItemNameText, mRouteEdit;
    ArrayList<String>
            mTaxid = new ArrayList<String>();
    ArrayList<String>
            mTaxValue = new ArrayList<String>();
    ArrayList<String>
            mRefferecnceQtyCheck = new ArrayList<String>();
    ArrayList<String>
            mRefferecncePrimeryQtyCheck = new ArrayList<String>();

    ArrayList<String>
            mRefferecnceItem = new ArrayList<String>();
    ArrayList<String>
            mRefferecncePrice = new ArrayList<String>();
    ArrayList<String>
            mRefferecnceQty = new ArrayList<String>();
    // Secondary Unit And Qty checking
    ArrayList<String>
            mRefferecnceSecondaryItem = new ArrayList<String>();
    ArrayList<String>
            mRefferecnceSecondaryPrice = new ArrayList<String>();
    ArrayList<String>
            mRefferecnceSecondaryQty = new ArrayList<String>();
    List<String>
            arrayid = new ArrayList<String>();
    List<String>
            arrayqty = new ArrayList<String>();
    List<String>
            arrayprice = new ArrayList<String>();
    List<String>
            arrayitemname = new ArrayList<String>();
    List<String>
            arrayofferitemname = new ArrayList<String>();
    List<String>
            arraytax = new ArrayList<String>();
    List<String>
            priconversion = new ArrayList<String>();
    List<String>
            arraylotno = new ArrayList<String>();
    List<String>
            arrayconversion = new ArrayList<String>();
    List<String>
            arraytaxtype = new ArrayList<String>();
    List<String>
            arraytaxitemname = new ArrayList<String>();
    String itemid, lotnumber,
            availa;
    List<String> items,
            itemqty,
            price,
            itemsforOffer,
            itemqtyforOffer,
            priceforOffer,
            SecondaryitemqtyforOffer,
            SecondarypriceforOffer,
            itemlist_forconversion;
    List<String> itemconversion,
            itemconversionforOffer,
            item_primaryconversion,
            item_secondaryconversion,
            conversion_factor,
            primary_unit,
            secondary_unit,
            secondqty,
            secondprice;
    String quan, data, getTax;
    String tax_type, tax_percent;
    String item_price = null,
            item_id,
            item_name,
            item_conversion;
    String taxitemname,
            taxtype,
            taxpercent,
            item_tax;
    boolean offerVisible = false;
    String r_id;
    List<String>
            arrayprimaryunit = new ArrayList<String>();
    List<String>
            arraysecondaryunit = new ArrayList<String>();
    String primaryunit,
            secondaryunit;
    List<String>
            arraysecondaryqty = new ArrayList<String>();
    List<String>
            arraysecondaryprice = new ArrayList<String>();
    String secqty,
            secprice;
    String mHSNItemCode;
    int mDilogCancelPos;
    EditText mDynamicQuantityText,
            mDynamicQuantityTextforOffer;
    TextView mOfferHedderText;
    LinearLayout
            mOfferHedderLayout,
            mDynamicOfferItemLayout;
    /**
     * Offer quantity fields use ids from 10000 up, so with the default id the offer position below
     * is 10000 - 500 = 9500.
     */
    int newquanposforOffer = 10000;
    /**
     * Raised each time a quantity dialog is shown and reset to 0 only by its Ok button.
     */
    int openqty = 0, openqtyforofffer = 0;

    /**
     * Asks the user to re-enter a quantity and refocuses the quantity field.
     **/
    public void openDialogforQantity() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
        alertDialogBuilder.setMessage("Please Enter correct Quantity");
        alertDialogBuilder.setPositiveButton(
                "Ok", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        openqty = 0;
                        // The field is looked up by the current newquanpos when Ok is pressed, not
                        // when the dialog was opened.
                        mDynamicQuantityText = ((EditText) findViewById(newquanpos));
                        if (mDynamicQuantityText.isShown()) {
                            mDynamicQuantityText.setText("");
                            mDynamicQuantityText.setError(null);
                            // Row position of the field, e.g. id 503 gives position 3.
                            mDilogCancelPos = newquanpos - 500;
                            mDynamicQuantityText.setFocusableInTouchMode(true);
                            mDynamicQuantityText.setFocusable(true);
                            mDynamicQuantityText.requestFocus();
                        }
                        alertDialog.cancel();
                    }
                });
        alertDialog = alertDialogBuilder.create();
        // Only outside touches are blocked. Back still dismisses the dialog without the Ok
        // handler, so openqty stays raised.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // Counted after show, so the count is already 1 while the dialog is visible.
        openqty++;
    }

    /**
     * Asks the user to re-enter an item and refocuses the item field.
     **/
    public void openDialogforItem() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
        alertDialogBuilder.setMessage("Please Enter Correct Item");
        alertDialogBuilder.setPositiveButton(
                "Ok", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        mDynamicItemNameText = ((InstantAutoComplete) findViewById(newpos));
                        mDynamicItemNameText.setFocusableInTouchMode(true);
                        mDynamicItemNameText.setFocusable(true);
                        mDynamicItemNameText.requestFocus();
                        CommonMethods.prtMsg("opendialg::::::::::::::::");

                    }
                });

        alertDialog = alertDialogBuilder.create();

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Asks the user to re-enter an offer item and clears the offer quantity field.
     **/
    public void openDialogforOfferItem() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
        alertDialogBuilder.setMessage("Please Enter Correct offer Item");
        alertDialogBuilder.setPositiveButton(
                "Ok", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {

                        mDynamicQuantityTextforOffer.setText("");
                        mDynamicQuantityTextforOffer.setError(null);
                    }
                });

        // Kept local, so the alertDialog field still refers to the previous dialog.
        AlertDialog alertDialogs = alertDialogBuilder.create();

        alertDialogs.setCanceledOnTouchOutside(false);
        alertDialogs.show();
    }

    /**
     * Asks the user to re-enter an offer quantity and shows the offer section.
     **/
    public void openDialogforOfferQuantity() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
        alertDialogBuilder.setMessage("Please Enter Correct Quantity");
        alertDialogBuilder.setPositiveButton(
                "Ok", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        openqtyforofffer = 0;
                        // Pressing Ok always reveals the offer section, even if it was hidden.
                        offerVisible = true;
                        mOfferHedderText.setVisibility(View.VISIBLE);
                        mOfferHedderLayout.setVisibility(View.VISIBLE);
                        mDynamicOfferItemLayout.setVisibility(View.VISIBLE);
                        // Uses the id held in newquanposforOffer at the time of the click.
                        mDynamicQuantityTextforOffer = ((EditText) findViewById(newquanposforOffer));
                        mDynamicQuantityTextforOffer.setText("");
                        mDynamicQuantityTextforOffer.setError(null);
                        mDilogCancelPos = newquanposforOffer - 500;
                        mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                        mDynamicQuantityTextforOffer.setFocusable(true);
                        mDynamicQuantityTextforOffer.requestFocus();
                        alertDialog.cancel();
                    }
                });
        alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        openqtyforofffer++;
    }

    /**
     * This method is to query the String and retrive the values.
     *
     * @param qry - String.
     * @return li - List.
     */
    public List<StockDto> queryItems(String qry) {

        CommonMethods.prtMsg("The queryItems  ::::::::" + qry);
        List<StockDto> li = new ArrayList<StockDto>();
        li.clear();
        KeralaBillingdb db = new KeralaBillingdb(this.getApplicationContext());
        Cursor c = null;
        itemsforOffer = new ArrayList<String>();
        itemqtyforOffer = new ArrayList<String>();
        priceforOffer = new ArrayList<String>();
        // These lists are replaced rather than cleared. A list handed out by an earlier call keeps
        // its old contents.
        arraysecondaryqty =
                new ArrayList<String>();
        arraysecondaryprice =
                new ArrayList<String>();
        mRefferecnceSecondaryQty = new ArrayList<String>();
        mRefferecnceSecondaryPrice = new ArrayList<String>();
        SecondaryitemqtyforOffer = new ArrayList<String>();
        SecondarypriceforOffer = new ArrayList<String>();
        mRefferecnceQtyCheck = new ArrayList<String>();
        mRefferecncePrimeryQtyCheck = new ArrayList<String>();
        items =
                new ArrayList<String>();
        itemqty =
                new ArrayList<String>();
        price =
                new ArrayList<String>();
        itemlist_forconversion =
                new ArrayList<String>();
        try {
            c = db.open().getDatabaseObj().rawQuery(qry, null);
            CommonMethods.prtMsg("The StockDto count is ::::::::" + c.getCount());
            int item_index = c.getColumnIndex("available_item");
            int item_avail = c.getColumnIndex("available_qty");
            int qty_index = c.getColumnIndex("current_qty");
            int price_index = c.getColumnIndex("stock_price");
            int id_index = c.getColumnIndex("stock_id");
            int id_tax = c.getColumnIndex("stock_tax");
            int primary_unit = c.getColumnIndex("pri_unit");
            int secondary_unit = c.getColumnIndex("sec_unit");
            int conversion = c.getColumnIndex("conversion");
            int secondary_qty = c.getColumnIndex("secondaryqty");
            int secondary_price = c.getColumnIndex("secondaryprice");
            // This is to take short Item Name
            int short_item_index = c.getColumnIndex("short_item_name");
            // This is to Retrive the HSN Item Code
            int hsn_tem_index = c.getColumnIndex("item_hsn");
            // This is to retrieve the lotNO
            int lotno = c.getColumnIndex("lotno");
            int count = c.getCount();
            // These lists are cleared in place. Anything still holding them from an earlier call
            // sees them emptied.
            arrayitemname.clear();
            arrayofferitemname.clear();
            arrayqty.clear();
            arrayprice.clear();
            arraysecondaryqty.clear();
            arraysecondaryprice.clear();
            arrayid.clear();
            priconversion.clear();
            arraylotno.clear();
            mRefferecnceItem.clear();
            mRefferecncePrice.clear();
            mRefferecnceQty.clear();
            CommonMethods.prtMsg("The database count is ::::in  stocklist:::" + count);
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                availa = c.getString(item_avail);
                item_name = c.getString(item_index);
                // String short Item Name
                String mShortItem = c.getString(short_item_index);
                quan = c.getString(qty_index);
                item_price = c.getString(price_index);
                item_id = c.getString(id_index);
                item_price = c.getString(price_index);
                item_tax = c.getString(id_tax);
                primaryunit = c.getString(primary_unit);
                secondaryunit = c.getString(secondary_unit);
                lotnumber = c.getString(lotno);
                item_conversion = c.getString(conversion);
                secqty = c.getString(secondary_qty);
                secprice = c.getString(secondary_price);
                // Retrive the HSN Item Code
                mHSNItemCode = c.getString(hsn_tem_index);
                CommonMethods.prtMsg("conver::::::::::::::::::::" + item_conversion);
                CommonMethods.prtMsg("item_price::::::::::::::::::::" + item_price);
                CommonMethods.prtMsg("primaryunit::::::::::::::::::::" + primaryunit);
                CommonMethods.prtMsg("secondaryunit::::::::::::::::::::" + secondaryunit);
                CommonMethods.prtMsg("lotno issssssssssss:::::::::" + lotno);
                CommonMethods.prtMsg("secqty::::::::::::::::::::" + secqty);
                // A quantity in exponent form, such as 1.0E-4, is skipped without parsing. Only
                // plain values above zero are listed.
                if (!quan.contains("E") && Double.valueOf(quan) > 0.000) {

                    // Each list below gets exactly one entry per kept row, so index i names the
                    // same stock row in all of them. The tax lists filled by getTax can get zero
                    // or several entries per row.
                    arrayitemname.add(item_name);
                    arrayofferitemname.add(item_name);
                    arrayid.add(item_id);
                    arrayqty.add(quan);
                    CommonMethods.prtMsg("in:::::::");
                    // Stored text "null" or "0" counts as no secondary quantity and is recorded as
                    // "0". The other secondary lists below use "0.0" instead.
                    if (!secqty.equalsIgnoreCase("null") && !secqty.equalsIgnoreCase("0") && secqty != null) {
                        //Secondary Qty is added
                        arraysecondaryqty.add(secqty);
                        CommonMethods.prtMsg("ouuuuuuuuutttt:::::::::::::::::::<<<<<<<<<<");
                    } else {
                        arraysecondaryqty.add("0");
                        CommonMethods.prtMsg("in:::::::::::::::::::<<<<<<<<<<");
                    }
                    if (!secprice.equalsIgnoreCase("null") && !secqty.equalsIgnoreCase("0.0")) {
                        //secondary price added here
                        arraysecondaryprice.add(secprice);
                    } else {
                        arraysecondaryprice.add("0.0");
                    }
                    arraylotno.add(lotnumber);
                    itemsforOffer.add(item_name);
                    itemqtyforOffer.add(quan);
                    priceforOffer.add(item_price);
                    // Checking of Qty
                    mRefferecnceItem.add(item_name);
                    mRefferecncePrice.add(item_price);
                    mRefferecnceQty.add(quan);
                    itemlist_forconversion.add(item_name);
                    items.add(item_name);
                    itemqty.add(quan);
                    price.add(item_price);
                    mRefferecncePrimeryQtyCheck.add(quan);
                    // Short, original and HSN item names kept globally
                    BillingConstant.mShortItemName.add(mShortItem);
                    BillingConstant.mOriginalItemName.add(item_name);
                    BillingConstant.mHSNItemCode.add(mHSNItemCode);
                    // Secondary Qty Check Added here
                    mRefferecnceSecondaryItem.add(item_name);
                    if (!secqty.equalsIgnoreCase("null") && !secqty.equalsIgnoreCase("0.0")) {
                        mRefferecnceSecondaryQty.add(secqty);
                        SecondaryitemqtyforOffer.add(secqty);
                        mRefferecnceQtyCheck.add(secqty);
                    } else {
                        mRefferecnceSecondaryQty.add("0.0");
                        SecondaryitemqtyforOffer.add("0.0");
                        mRefferecnceQtyCheck.add("0.0");
                    }
                    if (!secprice.equalsIgnoreCase("null") && !secqty.equalsIgnoreCase("0.0")) {
                        SecondarypriceforOffer.add(secprice);
                        mRefferecnceSecondaryPrice.add(secprice);
                    } else {
                        mRefferecnceSecondaryPrice.add("0.0");
                        SecondarypriceforOffer.add("0.0");
                    }
                    arrayprice.add(item_price);
                    // Holds the row's stock_price. arrayprimaryunit, arraysecondaryunit,
                    // arrayconversion, arraytaxitemname and mRefferecnceSecondaryItem are never
                    // cleared, so they accumulate across calls.
                    arrayprimaryunit.add(item_price);
                    arraysecondaryunit.add(item_conversion);
                    arrayconversion.add(item_conversion);
                    // Called once per kept row, so an item listed twice gets its tax rows appended
                    // twice.
                    getTax(item_name);
                    CommonMethods.prtMsg("database arrayitemname::::" + arrayitemname);
                    CommonMethods.prtMsg("database arrayqty::::" + arrayqty);
                }
            }
            // On an empty result, Ok clears the route field. The setters below still run and
            // publish the empty lists.
            if (items == null || items.size() == 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);
                alertDialogBuilder.setTitle("ECPL");
                CommonMethods.prtMsg("The entered is ::items::::::" + items);
                alertDialogBuilder.setMessage("No items found!!").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        mRouteEdit.setText("");


                    }
                });
                alertDialogBuilder.create().show();
            }
            // The setters ignore their argument and point fields at the current lists, so those
            // fields follow later in-place changes.
            setitemid(arrayid);
            setitemname(arrayitemname);
            setconversion(arrayconversion);
            setprimaryconversion(arrayprimaryunit);
            setsecondaryconversion(arraysecondaryunit);
            setsecondaryqty(arraysecondaryqty);
            setsecondaryprice(arraysecondaryprice);
            CommonMethods.prtMsg("r_id :::::::" + r_id);
        } catch (SQLException e) {
            CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        CommonMethods.prtMsg("stock list is::::query items::::::::::" + li.size());
        return li;
    }

    // Reads the tax rows of an item and appends them to the tax lists
    private void getTax(String item) {
        Cursor c = null;
        String qry1 = "SELECT tax_type,tax_percent FROM tax WHERE item_name=?";
        CommonMethods.prtMsg("tax Query::::::::::::::::::" + qry1);
        // Reset on every call, including calls that find no tax row.
        BillingConstant.vattax = "0";
        try {
            CommonMethods.prtMsg("try tax:::::::::");
            // Uses the field db, not the local one opened in queryItems, and the finally block
            // closes it again after each item.
            c = db.open().getDatabaseObj().rawQuery(qry1, new String[]{item});

            int tax_type = c.getColumnIndex("tax_type");
            int tax_percent = c.getColumnIndex("tax_percent");
            // item_name is not among the selected columns, so this index is -1. It is only logged.
            int itemnamey = c.getColumnIndex("item_name");
            c.getCount();
            CommonMethods.prtMsg("c.getCount()::" + c.getCount() + "tax_pertytrycent:mTaxid.clear()	mTaxValue.clear();arraytaxtype.clear();arraytax.clear();::::::::" + itemnamey + "mtaxid " + mTaxid.size() + "mTaxValue " + mTaxValue.size() + "arraytaxtype " + arraytaxtype.size() + "arraytax " + arraytax.size());
            if (c.getCount() > 0) {
                // A fresh cursor sits before the first row, so moveToNext alone visits every row
                // once.
                for (; c.moveToNext(); ) {
                    CommonMethods.prtMsg("itemid::::::::::::::" + itemid);
                    taxitemname = item;
                    taxtype = c.getString(tax_type);
                    taxpercent = c.getString(tax_percent);
                    arraytaxitemname.add(taxitemname);
                    CommonMethods.prtMsg("tax_type:::::::::" + tax_type);
                    CommonMethods.prtMsg("tax_percent:::::::::" + tax_percent);
                    CommonMethods.prtMsg("tax_pertytrycent:::::::::" + itemnamey);
                    CommonMethods.prtMsg("initial tax_pertytrycent:mTaxid.clear()	mTaxValue.clear();arraytaxtype.clear();arraytax.clear();::::::::" + itemnamey + "mtaxid " + mTaxid.size() + "mTaxValue " + mTaxValue.size() + "arraytaxtype " + arraytaxtype.size() + "arraytax " + arraytax.size());
                    // The type is compared ignoring case. Any other text, or a second row for the
                    // same item, is filed under "other".
                    if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) {
                        // The id is the prefix joined to the item name. For example, an item
                        // "Rice" with VALUE ADDED TAX gives "vatRice".
                        mTaxid.add("vat" + taxitemname);
                        // The BillingConstant lists are shared beyond this screen and are never
                        // cleared here, so they grow with every call.
                        BillingConstant.mTaxid.add("vat" + taxitemname);
                        mTaxValue.add(taxpercent);
                        BillingConstant.mTaxValue.add(taxpercent);
                        arraytaxtype.add("vat");
                        arraytax.add(taxpercent);
                        CommonMethods.prtMsg("vat::::::::::" + mTaxid);
                        CommonMethods.prtMsg("percent:::::::::" + mTaxValue);
                        CommonMethods.prtMsg("vat arraytaxtype::::::::::" + arraytaxtype);
                        CommonMethods.prtMsg("percent arraytax:::::::::" + arraytax);
                    } else {
                        mTaxid.add("other" + taxitemname);
                        BillingConstant.mTaxid.add("other" + taxitemname);
                        mTaxValue.add(taxpercent);
                        BillingConstant.mTaxValue.add(taxpercent);
                        arraytaxtype.add("other");
                        arraytax.add(taxpercent);
                        CommonMethods.prtMsg("taxxxxxxxxxx:::::::::::::::" + tax_percent);
                        CommonMethods.prtMsg("vat::other::::::::" + mTaxid);
                        CommonMethods.prtMsg("percent::::in other:::::" + mTaxValue);
                        CommonMethods.prtMsg("::other: arraytaxtype:::::::" + arraytaxtype);
                        CommonMethods.prtMsg("percent::::in other: arraytax::::" + arraytax);
                    }
                    CommonMethods.prtMsg("final tax_pertytrycent:mTaxid.clear()	mTaxValue.clear();arraytaxtype.clear();arraytax.clear();::::::::" + itemnamey + "mtaxid " + mTaxid.size() + "mTaxValue " + mTaxValue.size() + "arraytaxtype " + arraytaxtype.size() + "arraytax " + arraytax.size());
                }

            }
            CommonMethods.prtMsg("taxtype::::::::::" + tax_type);
            CommonMethods.prtMsg("tax_percent::::::::::" + tax_percent);
        } catch (Exception localException) {
            return;
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * item_primaryconversion ends up as the list of stock prices gathered in queryItems.
     */
    private void setsecondaryconversion(List<String> data) {
        item_primaryconversion = arrayprimaryunit;
        CommonMethods.prtMsg("array primary data :::::" + item_primaryconversion);
        CommonMethods.prtMsg("convprimary :::::" + item_primaryconversion.size());
    }

    // Secondary Qty
    private void setsecondaryqty(List<String> data) {
        // Aliases the list built in the latest queryItems call. The next call replaces that list,
        // so call this again to follow it.
        secondqty = arraysecondaryqty;

        CommonMethods.prtMsg("arraysecondaryqty :::::" + arraysecondaryqty);
        CommonMethods.prtMsg("arraysecondaryqty:::::" + arraysecondaryqty.size());
    }

    private void setsecondaryprice(List<String> data) {
        secondprice = arraysecondaryprice;

        CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice);
        CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice.size());
    }

    /**
     * item_secondaryconversion and conversion_factor alias the same list of conversion values.
     */
    private void setprimaryconversion(List<String> data) {
        item_secondaryconversion = arraysecondaryunit;
        conversion_factor = arraysecondaryunit;
        CommonMethods.prtMsg("array secondary data :::::" + item_secondaryconversion);
        CommonMethods.prtMsg("convsecondary :::::" + item_secondaryconversion.size());
    }

    private void setconversion(List<String> data) {
        CommonMethods.prtMsg("Calling setconversion::::::::::::::");
        CommonMethods.prtMsg("Calling setconversion::::::primaryunit::::::::" + primaryunit);
        CommonMethods.prtMsg("Calling setconversion::::::secondaryunit::::::::" + secondaryunit);
        // priconversion is cleared at the start of queryItems, so after each query it holds
        // exactly "KG" then "EA".
        priconversion.add("KG");
        priconversion.add("EA");
        // Both fields point at one list, so a change through either shows in the other.
        itemconversion = arrayconversion;
        itemconversionforOffer = arrayconversion;
        CommonMethods.prtMsg("Size array conversion:::::::::" + itemconversion);
    }
}
