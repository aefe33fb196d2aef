/*
 * Defines the SQLite schema for a billing app as SQL string constants and opens the database
 * through an SQLiteOpenHelper subclass. open() builds a new helper, asks it for a writable
 * database, and stores both in static fields, so every instance of the outer class shares
 * whichever connection was opened last. On a fresh file the helper's onCreate runs all 27 CREATE
 * TABLE statements. On a version change onUpgrade drops those same 27 tables and calls onCreate
 * again, so every stored row is lost. A separate synchronized getInstance keeps one
 * application-context helper in its own static field, apart from the one open() creates.
 */
package com.velvirex.billing.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Callers must call open() before getDatabaseObj() or close(); until then the static helper and
 * database are null.
 */
public class KeralaBillingdb {
    /**
     * Passed unchanged to the helper in open(), so an Activity context given here is the one held
     * by that helper, unlike getInstance, which switches to the application context.
     */
    Context context;
    /**
     * Static, so each open() on any instance replaces it, and close() on any instance closes the
     * helper opened most recently.
     */
    public static Mydatabase mydata;
    /**
     * Set by open() and returned by getDatabaseObj(); it is not cleared by close(), so after
     * close() it still points at a closed database.
     */
    public static SQLiteDatabase sqldb;
    /**
     * Database file name that both helper constructors give to SQLiteOpenHelper.
     */
    private static final String DB_NAME = "KeralaECPLBilling";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file: a device at version 9
     * opening with 10 gets onUpgrade(db, 9, 10), which wipes and recreates every table.
     */
    private static final int DB_VERSION = 10;
    /**
     * Read and written only inside the synchronized getInstance, which is what makes its null
     * check and assignment happen once per process.
     */
    private static Mydatabase sInstance;

    /* table for retailer details */
    public static final String TABLE_DEALER = "EcplBillingDealer";

    /* table for shop details */
    public static final String TABLE_STOCK_DETAILS = "ECPLStockdetails";

    /* table for return shop details */
    public static final String TABLE_RETURN_DETAILS = "ECPLReturndetails";


    /* table for bill items */
    public static final String TABLE_BILL_ITEMS = "billitems";
    /* table for bill shop list */
    public static final String TABLE_BILL_SHOP_LIST = "billShop";

    /**
     * retailer_id and shop_id are declared int here, while the other tables keep their ids as
     * text.
     */
    public static final String CREATE_SHOP_LIST_TABLE = "CREATE TABLE IF NOT EXISTS  billShop (id integer primary key autoincrement,retailer_id int" +
            " , shop_id int , shop_name text);";

    /* table for route list */
    public static final String TABLE_ROUTE_LIST = "billRouteList";

    //for bill
    public static final String CREATE_BILL_TABLE = "CREATE TABLE IF NOT EXISTS  billitems (id integer primary key autoincrement,bill_id text" +
            " , itemname text , offeritemname text , qty text , price text , totalprice text , currentcredit text ," +
            " routeid text , shopid text , previouscredit text , totalcre text , returnvalue text , discount text ," +
            " taxx text , taxy text , totaltax text , empcode text , empid text , imei_no text , returnreason text ," +
            " roll text , state text , unitsellingprice text , orderdate text , bill_lat text , bill_long text ," +
            " adddis text , refBillno text , childname text , childaddr text , totalparent text , shopdetails text ," +
            " tintype text , cancelbillno text , cancelrouteid text , cancelempid text , netamt text , itemamt text ," +
            " itemTotalTax text , cash text , sub_routeid text , logout_emp_code text , logout_emp_id text , flag text ," +
            " saletype text , taxx_percentage text , taxy_percentage text , sales_officer text , billmode text ," +
            " apk_version text , maild_id text , mail_status text );";

    //for bill print
    public static final String CREATE_REPORT = "CREATE TABLE IF NOT EXISTS report (id integer primary key autoincrement,RETAILER_ID text , BILL_NO text , SALE_TYPE text , ITEM_NAME text , DEALER_NAME text , SHOP_NAME text , CREDIT text , QUANTITY text , PRICE text , TOTAL_PRICE text , TAX text  , DATE date ,  OUT_STANDING_AMT text ,  ROUTE text , itemalone text , itempopup_qty text , cancel_bill text);";

    /**
     * Holds totals such as TOTAL_QUANTITY, CREDIT_AMT and CASH_AMT with no item column, whereas
     * the report table has an ITEM_NAME per row. A column declared as date gets NUMERIC affinity
     * in SQLite.
     */
    public static final String CREATE_RETAILER_REPORT = "CREATE TABLE IF NOT EXISTS retailer (id integer primary key autoincrement,RETAILER_ID text , BILL_NO text , SALE_TYPE text , DEALER_NAME text , CREDIT_AMT text , CASH_AMT text , TOTAL_QUANTITY text , TOTAL_PRICE text , TAX text  , DATE date , ROUTE text  );";

    /**
     * Used in onUpgrade to drop the per-item report table created from CREATE_REPORT.
     */
    public static final String TABLE_REPORT = "report";
    public static final String TABLE_RETAILER = "retailer";

    //for area text
    public static final String CREATE_AREA_LIST_TABLE = "CREATE TABLE IF NOT EXISTS  Ecplarealist (id integer primary key autoincrement,area_Id text " +
            ", area_Name text);";

    /**
     * Name of the area table from CREATE_AREA_LIST_TABLE; area_Id is text, so lookups must pass
     * ids as strings to match stored values.
     */
    public static final String TABLE_AREA_LIST = "Ecplarealist";

    // for tax text
    public static final String CREATE_TAX_LIST_TABLE = "CREATE TABLE IF NOT EXISTS  tax (id integer primary key autoincrement,item_id" +
            " , item_name , tax_type text ," +
            "tax_namewithtype text NOT NULL UNIQUE , lotno text , tax_percent text);";

    /**
     * In this table item_id and item_name have no declared type. tax_namewithtype is NOT NULL
     * UNIQUE, so a plain insert with a repeated or missing value fails with a constraint error.
     */
    public static final String TABLE_TAX_LIST = "tax";

    //for print text
    public static final String CREATE_PRINTBILLDETAILS = "CREATE TABLE IF NOT EXISTS printer (id integer primary key autoincrement,RETAILER_ID text , BILL_NO text , " +
            "SALE_TYPE text , ITEM_NAME text , DEALER_NAME text , SHOP_NAME text , CREDIT text , QUANTITY text , PRICE text , TOTAL_PRICE text " +
            ", VATTAX text  , DATE date , OTHER_TAX text , SHOP_ADDR text , NET_AMT text , PHONENO text , DISCOUNT text , AMT_PAID text , AREA_NAME " +
            "text , ROUTE_ID text ,  OUT_STANDING_AMT text ,  CONVERSION text  , CONVERSION_FACTOR text  , tinno text , " +
            "ROUTE_NAME text , ADDITIONAL_DISCOUNT text , FORM text ,  TOTAL_QTY text ,  TOTAL_TAX_PERCENTAGE text ,  TOTAL_TAX_RUPEES text , " +
            " PARENT_BILLNO text ,  DISCOUNT_STATUS text ,  ADD_DISCOUNT_STATUS text ,   maild_id text  );";

    /**
     * Print table, and the widest of the print schemas; most amounts, including NET_AMT and
     * TOTAL_TAX_RUPEES, are text, so sorting or comparing them is by string unless cast.
     */
    public static final String TABLE_PRINTERBILL = "printer";

    //return print
    public static final String CREATE_RETURNREPORT = "CREATE TABLE IF NOT EXISTS returnreport (id integer primary key autoincrement,RETAILER_ID text , BILL_NO text , " +
            "SALE_TYPE text , ITEM_NAME text , DEALER_NAME text , SHOP_NAME text , CREDIT text , QUANTITY text , PRICE text , TOTAL_PRICE text , TAX text " +
            " , DATE date ,  OUT_STANDING_AMT text ,  ROUTE text ,  item_alone_ed_name text );";

    /**
     * Same columns as the retailer table, kept separately for returns.
     */
    public static final String CREATE_RETURNRETAILER_REPORT = "CREATE TABLE IF NOT EXISTS returnretailer (id integer primary key autoincrement,RETAILER_ID text , BILL_NO text , SALE_TYPE text , DEALER_NAME text , CREDIT_AMT text , CASH_AMT text , TOTAL_QUANTITY text , TOTAL_PRICE text , TAX text  , DATE date , ROUTE text  );";

    /**
     * Per-item return report, the counterpart of the report table, with item_alone_ed_name in
     * place of itemalone and itempopup_qty.
     */
    public static final String TABLE_RETURNREPORT = "returnreport";
    public static final String TABLE_RETURNRETAILER = "returnretailer";

    /**
     * stock_item is NOT NULL UNIQUE, so inserting a second row with the same stock_item is
     * rejected.
     */
    public static final String CREATE_TABLE_RETURN_DETAILS = "CREATE TABLE IF NOT EXISTS ECPLReturndetails (id integer primary key autoincrement," +
            "area_Id text , stock_id text , route_id text , dist_id text , stock_item text NOT NULL UNIQUE , stock_price text , stock_qty text , item_id text" +
            "NOT NULL UNIQUE , pri_unit text , available_item text , sec_unit text , item_code text , conversion text , itemtype text , cgst text ," +
            " sgst text , hsn_code text);";

    /**
     * available_item is the one NOT NULL UNIQUE column here, so each available_item can appear in
     * at most one stock row; a plain insert of a repeat fails.
     */
    public static final String CREATE_TABLE_SHOP_DETAILS = "CREATE TABLE IF NOT EXISTS ECPLStockdetails (id integer primary key autoincrement,area_Id text , stock_id text , route_id text , " +
            "route_name text , dist_id text , stock_item text , stock_price text , stock_qty text , stock_tax text , stock_discount text , available_item text NOT NULL UNIQUE" +
            " , available_qty text , item_id text , pri_unit text , sec_unit text , item_code text , conversion text , secondaryqty text , secondaryprice text , lotno text" +
            " , Total_Qty text , Total_sold_qty text , Total_Current_qty text , current_qty text , secondarycurrentqty text , short_item_name text " +
            " , item_hsn text , stock_transfer_price text);";

    //dealer
    public static final String CREATE_DEALER_TABLE = "CREATE TABLE IF NOT EXISTS  EcplBillingDealer (id integer primary key autoincrement,area_Id " +
            "text , retailer_id text NOT NULL UNIQUE , route_id text , route_name text , retailer_name text , retailer_addr text , ownername text , " +
            "contactno text  , description text , pincode text , outstandingamt text , retailerisactive text , retailercreditshop text , " +
            "tinno text , creditlimit text , category text , mailid text);";

    //distributor
    public static final String CREATE_DISTRBUTOR_TABLE = "CREATE TABLE IF NOT EXISTS  DISTRIBUTORlist (id integer primary key autoincrement,distr_id text " +
            ", distri_name text , distri_addr text);";

    /**
     * Distributor table; it is the first table created in onCreate and the first dropped in
     * onUpgrade.
     */
    public static final String TABLE_DISTRIBUTOR = "DISTRIBUTORlist";

    /**
     * area_Id and route_id are text, matching the same columns in the dealer and stock tables.
     */
    public static final String CREATE_ROUTE_LIST_TABLE = "CREATE TABLE IF NOT EXISTS  billRouteList (id integer primary key autoincrement,area_Id " +
            "text , route_id text , route_name text , route_addr text);";
    /**
     * Return tax table: the same item and tax columns as the tax table, without lotno or the
     * unique tax_namewithtype.
     */
    public static final String TABLE_RETRUNTAX_LIST = "returntax";

    //return tax
    public static final String CREATE_RETURNTAX_LIST_TABLE = "CREATE TABLE IF NOT EXISTS  returntax (id integer primary key autoincrement,item_id text " +
            ", item_name text , tax_type text , tax_percent text);";

    //offer only print

    public static final String CREATE_PRINTBILLOFFERDETAILS = "CREATE TABLE IF NOT EXISTS offerprinter (id integer primary key autoincrement,RETAILER_ID text , BILL_NO text , " +
            "SALE_TYPE text , ITEM_NAME text , DEALER_NAME text , SHOP_NAME text , CREDIT text , QUANTITY text , PRICE text , TOTAL_PRICE text " +
            ", VATTAX text  , DATE date , OTHER_TAX text , SHOP_ADDR text , NET_AMT text , PHONENO text , DISCOUNT text , AMT_PAID text " +
            ", AREA_NAME text , ROUTE_ID text ,  OUT_STANDING_AMT text ,  CONVERSION text  , CONVERSION_FACTOR text  );";

    /**
     * A narrower copy of the printer schema that stops at CONVERSION_FACTOR, without tinno,
     * ROUTE_NAME or the later total and status columns.
     */
    public static final String TABLE_OFFERPRINTERBILL = "offerprinter";


    // table text discount
    public static final String CREATE_DISCOUNT_TABLE = "CREATE TABLE IF NOT EXISTS  discount (id text , fromamt " +
            "text" + " , toamt text" +
            " , discount text);";

    /**
     * The discount table has no primary key and no unique column, so a repeated insert of the same
     * fromamt/toamt range adds another row instead of replacing one.
     */
    public static final String TABLE_DIS_LIST = "discount";

    //cancel bill
    public static final String CREATE_CANCELBILL = "CREATE TABLE IF NOT EXISTS cancelbill (id integer primary key autoincrement,cancelbill text , cancelrouteid text " +
            ", cancelitem text , cancelpqty text " +
            ", date date , cancelcredit text " +
            ", refbillno text , cancelretailerid text " +
            ", cancelmeasure text , cancelconver text  );";

    /**
     * Like cancelbill, but with offer-prefixed item, quantity, measure and conversion columns plus
     * offercancelbill.
     */
    public static final String CREATE_CANCELBILLOFFER = "CREATE TABLE IF NOT EXISTS offercancel (id integer primary key " +
            "autoincrement,cancelbill text , cancelrouteid text , offercancelitem text , date date , offercancelpqty text" +
            " , offercancelmeasure text , offercancelconver text , offercancelbill text , cancelcredit text );";

    /**
     * The endsale table holds only a bill number, route id and employee id per row, all as text.
     */
    public static final String CREATE_END_LIST_TABLE = "CREATE TABLE IF NOT EXISTS  endsale (id integer primary key autoincrement,cancelbillno text , " +
            "cancelrouteid text , cancelempid text);";

    /**
     * Cancelled bill lines, one row per item, with the cancelled quantity, measure and conversion
     * values.
     */
    public static final String TABLE_BILL_CANCEL = "cancelbill";
    public static final String TABLE_BILL_CANCELOFFER = "offercancel";
    public static final String TABLE_ENDSALE = "endsale";

    //cancelsync
    public static final String CREATE_CANCELSYNC_TABLE = "CREATE TABLE IF NOT EXISTS  cancelsync (id text , " +
            "cancelsyncbill text , cancelsyncrouteid text , cancelempid text );";
    /**
     * Like the discount table, cancelsync has no primary key, so duplicate rows are possible.
     */
    public static final String TABLE_CANCELSYNCLIST = "cancelsync";

    //headerfooter
    public static final String CREATE_HEADERFOOTER = "CREATE TABLE IF NOT EXISTS headerfooter (id integer primary key autoincrement,agencyName text , " +
            "address text , tinNo text , employeeName text , phoneNum text , employeeId text , fssaiNumber text , gstinNum text  );";
    /**
     * Header and footer details: agency, employee and registration numbers, all text.
     */
    public static final String TABLE_HEADERFOOTER = "headerfooter";

    //subroute
    public static final String CREATE_SUBROUTE = "CREATE TABLE IF NOT EXISTS subroute (id integer primary key " +
            "autoincrement,area_Id text , route_id text , subrouteid text , subroute text  );";
    /**
     * subroute links an area_Id and route_id to a subrouteid and name.
     */
    public static final String TABLE_SUBROUTE = "subroute";

    //count report text
    public static final String CREATE_TABLE_COUNT_REPORT = "CREATE TABLE IF NOT EXISTS  " +
            "countreport (id integer primary key autoincrement,saledone_count text , " +
            "countdate text , shopvisit_count text);";

    /**
     * Counts for each countdate are stored as text, so adding to them means parsing and writing
     * back.
     */
    public static final String TABLE_COUNT_REPORT = "countreport";

    //stocktransfer report text
    public static final String CREATE_TABLE_STOCKTRANSFER_REPORT = "CREATE TABLE IF NOT EXISTS  " +
            "stocktransfer (id integer primary key autoincrement,from_route text , " +
            "to_route text , empcode text , billno text , item_details text , " +
            "netAmt text , date text , type text);";

    /**
     * One row per transfer between from_route and to_route, with item_details in a single text
     * column.
     */
    public static final String TABLE_STOCKTRANSFER_REPORT = "stocktransfer";

    //reprint table
    public static final String CREATE_TABLE_REPRINT_INVOICE = "CREATE TABLE IF NOT EXISTS  " +
            "reprintinvoice (id integer primary key autoincrement,billno text , billnodetails text)" +
            ";";

    /**
     * Keeps each billno with its billnodetails as one text value, for printing again later.
     */
    public static final String TABLE_REPRINT_INVOICE = "reprintinvoice";

    //error creation table
    public static final String CREATE_TABLE_LOG_ERROR = "CREATE TABLE IF NOT EXISTS  " +
            "errorreport (id integer primary key autoincrement,errordetails text);";

    /**
     * Each error is one errordetails text row with an autoincrement id.
     */
    public static final String TABLE_LOG_ERROR = "errorreport";


    /**
     * Only stores the context; no database work happens until open().
     */
    public KeralaBillingdb(Context c) {
        this.context = c;
    }

    /**
     * getWritableDatabase runs onCreate or onUpgrade if the file needs them and throws
     * SQLiteException if the database cannot be opened. Returning this allows new
     * KeralaBillingdb(c).open().getDatabaseObj().
     */
    public KeralaBillingdb open() {
        // A new helper is built on every call, and the previous static one is replaced without
        // being closed here.
        mydata = new Mydatabase(context, DB_NAME, null, DB_VERSION);
        sqldb = mydata.getWritableDatabase();
        return this;
    }

    /**
     * Returns the shared static database, so callers holding different instances get the same
     * object.
     */
    public SQLiteDatabase getDatabaseObj() {
        return sqldb;
    }

    /**
     * Closes the helper from the most recent open(), which closes its database; it throws
     * NullPointerException if open() has not run in this process.
     */
    public void close() {
        mydata.close();
    }

    /**
     * Static nested helper, so it can be built without an outer instance; it reads the outer
     * static SQL constants directly.
     */
    public static class Mydatabase extends SQLiteOpenHelper {

        /**
         * synchronized makes two threads calling at once get the same helper instead of each
         * building its own.
         */
        public static synchronized Mydatabase getInstance(Context context) {
            // Use the application context, which will ensure that you 
            // don't accidentally leak an Activity's context.
            if (sInstance == null) {
                sInstance = new Mydatabase(context.getApplicationContext());
            }
            return sInstance;
        }

        /**
         * Reached only through getInstance, with the fixed name and version.
         */
        private Mydatabase(Context context) {

            super(context, DB_NAME, null, DB_VERSION);

        }


        /**
         * Used by open(); name, factory and version come from the caller, and open() passes
         * DB_NAME, null and DB_VERSION.
         */
        public Mydatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /**
         * SQLiteOpenHelper runs this when the file has no stored version, and onUpgrade runs it
         * again after dropping tables. Each statement uses IF NOT EXISTS, so an existing table is
         * left as is. No table references another, so the order has no effect.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_DISTRBUTOR_TABLE);
            db.execSQL(CREATE_DEALER_TABLE);
            db.execSQL(CREATE_TABLE_SHOP_DETAILS);
            db.execSQL(CREATE_BILL_TABLE);
            db.execSQL(CREATE_SHOP_LIST_TABLE);
            db.execSQL(CREATE_ROUTE_LIST_TABLE);
            db.execSQL(CREATE_REPORT);
            db.execSQL(CREATE_RETAILER_REPORT);
            db.execSQL(CREATE_AREA_LIST_TABLE);
            db.execSQL(CREATE_TAX_LIST_TABLE);
            db.execSQL(CREATE_PRINTBILLDETAILS);
            db.execSQL(CREATE_RETURNREPORT);
            db.execSQL(CREATE_RETURNRETAILER_REPORT);
            db.execSQL(CREATE_TABLE_RETURN_DETAILS);
            db.execSQL(CREATE_RETURNTAX_LIST_TABLE);
            db.execSQL(CREATE_PRINTBILLOFFERDETAILS);
            db.execSQL(CREATE_DISCOUNT_TABLE);
            db.execSQL(CREATE_CANCELBILL);
            db.execSQL(CREATE_CANCELBILLOFFER);
            db.execSQL(CREATE_END_LIST_TABLE);
            db.execSQL(CREATE_CANCELSYNC_TABLE);
            db.execSQL(CREATE_HEADERFOOTER);
            db.execSQL(CREATE_SUBROUTE);
            db.execSQL(CREATE_TABLE_COUNT_REPORT);
            db.execSQL(CREATE_TABLE_STOCKTRANSFER_REPORT);
            db.execSQL(CREATE_TABLE_REPRINT_INVOICE);
            db.execSQL(CREATE_TABLE_LOG_ERROR);


        }


        /**
         * Ignores both version numbers: any upgrade, from 1 or from 9, drops all 27 tables,
         * including stored bill items and cancel records, then rebuilds them empty.
         */
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The table names match onCreate one for one and in the same order, so a table added
            // to onCreate needs its drop added here too, or its old schema survives the upgrade.
            db.execSQL("Drop table if exists " + TABLE_DISTRIBUTOR);
            db.execSQL("Drop table if exists " + TABLE_DEALER);
            db.execSQL("Drop table if exists " + TABLE_STOCK_DETAILS);
            db.execSQL("Drop table if exists " + TABLE_BILL_ITEMS);
            db.execSQL("Drop table if exists " + TABLE_BILL_SHOP_LIST);
            db.execSQL("Drop table if exists " + TABLE_ROUTE_LIST);
            db.execSQL("Drop table if exists " + TABLE_REPORT);
            db.execSQL("Drop table if exists " + TABLE_RETAILER);
            db.execSQL("Drop table if exists " + TABLE_AREA_LIST);
            db.execSQL("Drop table if exists " + TABLE_TAX_LIST);
            db.execSQL("Drop table if exists " + TABLE_PRINTERBILL);
            db.execSQL("Drop table if exists " + TABLE_RETURNREPORT);
            db.execSQL("Drop table if exists " + TABLE_RETURNRETAILER);
            db.execSQL("Drop table if exists " + TABLE_RETURN_DETAILS);
            db.execSQL("Drop table if exists " + TABLE_RETRUNTAX_LIST);
            db.execSQL("Drop table if exists " + TABLE_OFFERPRINTERBILL);
            db.execSQL("Drop table if exists " + TABLE_DIS_LIST);
            db.execSQL("Drop table if exists " + TABLE_BILL_CANCEL);
            db.execSQL("Drop table if exists " + TABLE_BILL_CANCELOFFER);
            db.execSQL("Drop table if exists " + TABLE_ENDSALE);
            db.execSQL("Drop table if exists " + TABLE_CANCELSYNCLIST);
            db.execSQL("Drop table if exists " + TABLE_HEADERFOOTER);
            db.execSQL("Drop table if exists " + TABLE_SUBROUTE);
            db.execSQL("Drop table if exists " + TABLE_COUNT_REPORT);
            db.execSQL("Drop table if exists " + TABLE_STOCKTRANSFER_REPORT);
            db.execSQL("Drop table if exists " + TABLE_REPRINT_INVOICE);
            db.execSQL("Drop table if exists " + TABLE_LOG_ERROR);
            // Rebuilds every table with the current schema after the drops, leaving an empty
            // database at the new version.
            onCreate(db);

        }


    }


}
