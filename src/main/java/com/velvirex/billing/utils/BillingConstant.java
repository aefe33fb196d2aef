/*
 * Holds the billing app's shared working state as public static fields: shop, route and customer
 * details, tax, discount and credit values, and the item, offer and print lists. Despite the class
 * name, no field is final, so any class can reassign any value at any time, and it stays until the
 * process ends or code changes it. Sale and return data sit in matching field sets, with the
 * return copies carrying a _return suffix. Apart from one instance flag, every member is static,
 * so callers use the class without creating an object.
 */
package com.velvirex.billing.utils;

import com.velvirex.billing.pojo.ChildDto;
import com.velvirex.billing.pojo.DateResponseDto;
import com.velvirex.billing.pojo.DiscountTax;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.MainPriceDto;
import com.velvirex.billing.pojo.OfferDto;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.pojo.ParentDto;
import com.velvirex.billing.pojo.PrintDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields that have an initializer get it once, when the class is first loaded; opening a screen
 * again resets none of them unless code assigns them.
 */
public class BillingConstant {
	/**
	 * Static fields without an initializer take Java defaults: numeric primitives 0, booleans
	 * false, and Strings, boxed numbers and lists null. So reading distext, or calling a method on
	 * offerName, before any assignment gives null or a NullPointerException.
	 */
	public static int updateAmnt;
	public static int mIsOffer;
	public static int countfornewitem;
	public static int setLastValue;
	public static int bill;
	public static double getGrandTotal;
	public static String distext;
	public static String otherdistext;
	public static String freetext_shop;
	public static String freetext_addr;
	public static String re_id;
	public static String distributor;
	public static String distributorid;
	/**
	 * Starts as "emp" and keeps that value until a caller assigns another user id.
	 */
	public static String userid = "emp";
	public static Integer statuscodehttp;
	public static int mainRouteId;
	public static int getRouteId;
	public static String cancelmainrouteId;
	// update shop details
	public static String mUpdateShopID;
	public static String mUpdateShopName;
	public static String mUpdateShopOwnerName;
	public static String tempshop;
	public static double disreturn,netreturn;// discount value add, for edit
												// screen,print arrylist
	public static String mUpdateShopArea;
	public static String mUpdateShopRoute;
	public static String mUpdateShopAddress;
	public static String mUpdateShopPincode;
	public static String mUpdateShopCondectNum;
	public static String mUpdateShopTinnum;
	public static String mUpdateShopMail;
	/**
	 * Unlike the other shop update fields, which start null, the category starts as the String
	 * "0".
	 */
	public static String mUpdateShopCategory="0";
	public static String total_cst_Tax,total_vat_Tax;

	// customer details
	public static String mEmpCode;
	public static String mFromRoute;
	public static String mToRoute;
	public static String mTotal;
	public static double r_total_price;
	public static String r_shop;
	public static String r_area;
	public static String r_phno;
	public static String r_date;
	public static String r_dealer;
	public static String r_pincode;
	public static String r_bilno;
	public static String shop_tinno;

	public static String csttot_price,vattot_price;

	public static int rbill;
	
	/**
	 * None of these six Strings has an initializer, so all of them start null.
	 */
	public static String finalname, payableamt, outamt, newcurrentcrdit,
			outamtaftercredit, newtotalcrdit;

	public static String retailer_credit,outamtchild;
	public static boolean mFromReprintDetails = false;

	/**
	 * A boxed Double that starts null, so using it in arithmetic before it is assigned unboxes it
	 * and throws NullPointerException; creditlimitchild below is a primitive and starts at 0.0.
	 */
	public static Double creditlimit;
	public static double creditlimitchild;

	public static String currentcrdit;

	/**
	 * Also a boxed Double that starts null and follows the same unboxing rule, while
	 * tot_pri_aft_edit is a primitive that starts at 0.0.
	 */
	public static Double settotprice;
	public static double tot_pri_aft_edit;

	public static String vattax,csttax,splittax;
	public static String settax;
	public static String setfinaltax;
	public static String setcsttax,setcsttaxpercentage;
	public static String setvattax,setvattaxpercentage;
	public static String setfinaltotprice;

	public static String itemtax,setroutename;
	public static String splitcsttax,splitcsttaxpercentage;
	public static String splitvattax,splitvattaxpercentage;
	public static String splitprice;

	public static String tinno;

	// Offerdeails
	public static ArrayList offerName;
	public static ArrayList offerQuan;
	public static ArrayList offersecQuan;
	public static ArrayList offermeasure;
	public static ArrayList offconversion;

	// For payment

	public static String username, password, area, area_id, r_Preout_standing_amount = "0";

	// reason text
	public static String reasontext, radiotype;

	// salestpe
	public static String salestype, billscreen;

	// role
	public static String rollid, role;
	public static String setRole,setName,setShopAdd,setShopName;
	public static String setSno,setQty;
	public static String setPrice;

	public static double setPercentage;

	/**
	 * Created empty at class load and typed as raw ArrayList, so any object can be added and each
	 * get returns Object.
	 */
	public static ArrayList mTaxValue = new ArrayList();
	public static ArrayList mShortItemName = new ArrayList();
	public static ArrayList mOriginalItemName = new ArrayList();
	public static ArrayList mHSNItemCode = new ArrayList();
	public static ArrayList mTaxid = new ArrayList();

	/**
	 * Typed lists created once. Because the field is static, items added on one screen are still
	 * present on the next unless a caller clears the list.
	 */
	public static List<DateResponseDto> ReprintOnlineDataList = new ArrayList<DateResponseDto>();
	public static List<PrintDto> printpojo = new ArrayList<PrintDto>();
	public static List<OfferDto> offerupperlist = new ArrayList<OfferDto>();
	public static ArrayList tableSplit = new ArrayList();
	public static ArrayList Sno = new ArrayList();

	public static ArrayList name = new ArrayList();

	public static ArrayList price = new ArrayList();

	public static ArrayList qty = new ArrayList();

	public static ArrayList<ParentDto> tableParentSplit = new ArrayList();
	public static ArrayList<ChildDto> tableChildSplit = new ArrayList();

	public static ArrayList conversionlist = new ArrayList();

	public static ArrayList entered_qtyList = new ArrayList();

	public static ArrayList entered_qtyList_offer = new ArrayList();

	public static ArrayList<String> newChild = new ArrayList<String>();
	public static ArrayList mainlist = new ArrayList();
	public static ArrayList tempVat = new ArrayList();
	public static ArrayList tempOther = new ArrayList();

	public static List<MainPriceDto> childnet = new ArrayList<MainPriceDto>();

	public static List<DiscountTax> distax = new ArrayList<DiscountTax>();
	public static List<PrintDto> newPrintlist = new ArrayList<PrintDto>();
	public static List<PrintDto> list = new ArrayList<PrintDto>();
	public static List<PrintDto> list_return = new ArrayList<PrintDto>();
	/**
	 * The tax value is kept as the String "10", so callers must parse it before doing arithmetic.
	 */
	public static String tax = "10";
	public static int dist = 1;
	public static int shop = 1;
	public static List<PrintDto> splitlist2 = new ArrayList<PrintDto>();

	public static List<OfferDto> offerlist = new ArrayList<OfferDto>();
	public static List<PrintDto> splitlist = new ArrayList<PrintDto>();
	public static List<PrintDto> sales = new ArrayList<PrintDto>();

	public static List<PrintDto> splitlist2_return = new ArrayList<PrintDto>();
	public static List<PrintDto> splitlist_return = new ArrayList<PrintDto>();
	public static List<PrintDto> sales_return = new ArrayList<PrintDto>();

	/**
	 * Boxed Integers: compare them with equals, since == between two Integer objects compares
	 * identity, not value.
	 */
	public static Integer paidamt = 10;
	public static Integer outstranding = 100;
	public static Integer pending = 100;

	public static String r_out_standing_amount = "0";
	public static Integer version=0;
	public static boolean setDevice;

	// sales tye
	public static String typereturnsale = "return";

	// height and width
	public static int screenHeight = 0;
	public static int screenWidth = 0;

	// discount_rupeess,discount_percentage
	public static Double discount = 0.0;
	public static boolean discount_rupees;
	public static boolean discount_percent;
	/**
	 * Holds the same text as typereturnsale, so either field matches the same sale type string.
	 */
	public static String returnsalestype = "return";

	public static Integer status = 1;
	public static Integer inspectBy = 2;

	public static String mSaleOfficerName = "";

	public static int subroute_count = 0;

	// ---------------------------EditScreen------------------------/
	public static ArrayList namelist = null;
	/**
	 * Like namelist above, these edit-screen lists start null rather than empty, so each must be
	 * given a list before add or size is called on it.
	 */
	public static ArrayList snolist = null;
	public static ArrayList pricelist = null;
	public static ArrayList qtylist = null;
	public static ArrayList taxlist = null;
	public static ArrayList measurelist = null;

	public static ArrayList secondaryprice = null;
	public static ArrayList secondaryqty = null;

	public static ArrayList lotlist = null;
	public static ArrayList typelist = null;

	public static double mTotalPriceWithoutDiscount = 0;
	// child
	public static ArrayList entered_qtyListsplit = null;

	/**
	 * salesnew starts as an empty typed list, but the two raw lists after it start null and must
	 * be assigned before use.
	 */
	public static List<PrintDto> salesnew = new ArrayList<PrintDto>();
	public static ArrayList salesnewdown = null;
	public static ArrayList salesnewupper = null;

	public static ArrayList<String> availitem = new ArrayList<String>();
	public static ArrayList<Integer> availqty = new ArrayList<Integer>();
	public static ArrayList<Integer> currentqty = new ArrayList<Integer>();
	// *******for returns available in stock***********//
	public static ArrayList<String> availitem_return = new ArrayList<String>();
	/**
	 * Return copies of the availability lists above, created empty and kept separate, so return
	 * stock is tracked apart from sale stock.
	 */
	public static ArrayList<Integer> availqty_return = new ArrayList<Integer>();
	public static ArrayList<Integer> currentqty_return = new ArrayList<Integer>();

	// ---------------------------EditScreen------------------------/
	public static ArrayList snolist_return = null;
	/**
	 * These return edit lists start null, the same as the sale edit lists.
	 */
	public static ArrayList namelist_return = null;
	public static ArrayList pricelist_return = null;
	public static ArrayList qtylist_return = null;
	public static ArrayList taxlist_return = null;
	public static ArrayList conv_value_return = null;
	public static ArrayList lotlist_return = null;
	public static ArrayList conversionlist_return = null;
	public static ArrayList measurelist_return = null;
	public static ArrayList typelist_return = null;

	// -------------------Refer taxlist---------------------//
	public static String taxx = "1";
	/**
	 * taxx and taxy are the Strings "1" and "2", not numbers, while the three tax lists after them
	 * start null.
	 */
	public static String taxy = "2";
	public static ArrayList cst_taxlist=null;
	public static ArrayList vat_taxlist=null;
	public static ArrayList other_taxlist=null;
	public static String othertax = "0";
	public static ArrayList cst_taxlist_return=null;
	public static ArrayList vat_taxlist_return=null;
	public static ArrayList other_taxlist_return=null;
	
	
	
	/**
	 * All seven flags start false and, being static, keep whatever value was last set until code
	 * changes them.
	 */
	public static boolean booleandis = false;
	public static boolean checkList = false;
	public static boolean checkListreturn = false;
	public static boolean hiddennameclick = false;
	public static boolean hiddennameclickreturn = false;
	public static boolean hiddenqtyclick = false;
	public static boolean hiddenqtyclickreturn = false;
	
	/**
	 * HashMap.put with a key already present replaces that key's list, and get with an absent key
	 * returns null; the int beside each map starts at 0.
	 */
	public static HashMap <Integer,ArrayList<String>> mPrintablePrice =new HashMap <Integer,ArrayList<String>>();
	public static int mPrintablePriceId=0;
	public static HashMap <Integer,ArrayList<String>> mPrintablePriceWithVATTax =new HashMap <Integer,ArrayList<String>>();
	public static int mPrintablePriceIdWithVATTax=0;
	
	public static HashMap <Integer,ArrayList<String>> mPrintablePriceWithOtherTax =new HashMap <Integer,ArrayList<String>>();
	public static int mPrintablePriceIdWithOtherTax=0;
	
	public static ArrayList mPrintedVatValue = new ArrayList();
	public static ArrayList mPrintedOtherValue = new ArrayList();

	public static ArrayList mSalePrintablePrice=new ArrayList();
	public static ArrayList mSalePrintableVatTax=new ArrayList();
	public static ArrayList mSalePrintableOtherTax=new ArrayList();

	/**
	 * Doubles that start at 0, separate from the int fields screenHeight and screenWidth above.
	 */
	public static double mWidth=0,mHeight=0;
	
	/**
	 * Created once, so entries stay until they are removed or the map is cleared.
	 */
	public static HashMap <Integer,ArrayList<FindBillPojo>> allBillItemDetails =new HashMap <Integer,ArrayList<FindBillPojo>>();
	
	public static ArrayList<OfferPrinterDto> offer_bill_list =new ArrayList<OfferPrinterDto>();
	
	// Intentionally does nothing.
	public static void prtMsg(String msg){
	}
	
/**
 * Five position indexes declared together, each starting at 0.
 */
public static int mTeritoryPos = 0, mAreaPos = 0, mSalesSupervisorPos = 0,
		mSalesOfficerPos = 0, mDistributorPos = 0;
/**
 * The only non-static field, so each instance has its own copy starting at false, and it cannot be
 * read through the class name like the rest.
 */
public boolean setCountforSplitAction=false;
	
}
