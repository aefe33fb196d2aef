/*
 * Lets the user pick an area, a route and a shop, then hands the choice to the sale screens, the
 * shop update screen or back to the menu. onCreate reads the area list and the user's role from
 * SQLite, sizes the layout to the screen and seeds the route dropdown from the saved route.
 * Picking a route posts startpreLoader1, which finds the route id, loads that route's shops into
 * the shop dropdown and stores the picked shop's details in static BillingConstant fields. The
 * print button reads the "screen" extra and the checked radio button to choose the next activity,
 * passing the names on through static Constant fields.
 */
package com.velvirex.billing;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.UpdateShopDetails;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductivityTracker extends Add {
	TextView mAreaText,mShopAddressEdit,mTotalCreditText,mAmountPaidText,mAmountRecivedText,mCurrentCreditText,mRouteText,mDiscountText,mHedderText,mItemSnoText,mItemNameText,mItemPriceText,mItemConversionText,mItemQuantityText,mPriceText,mOtherTaxText,mVatText,mNetAmountText,amnt_out;
	InstantAutoComplete mRouteEdit, mShopNameEdit;
	AutoCompleteTextView mAreaEdit;
	Button mPrintBut,mCancelBut;
	ImageView ime_perloader, menuhomeimage;
	LinearLayout mSaleNameLayout,mShopAddressLayout,mVatLayout,mOtherTaxLayout,mAmountPaidLayout,mPriceLayout; 
	View line;
	int height,width,heightfordrop,widthfordrop;
	/**
	 * Both arrays start empty so reading their length is valid before any route or shop is loaded;
	 * rt holds one "name·id" label per entry of reta_name, in the same order.
	 */
	String[] routt=new String[0],rt=new String[0],areaid,acv_area;
	String a_id,a_name,area_name,route_name,empl_name,d_name,role;
	LinearLayout mItemHedderLayout, mDynamicItemLayout, mDynamicOfferItemLayout, mTotalCreditLayout, mCurrentCreditLayout, mNetAmountLayout,mAreaLayout,mRouteLayout,mHedderLayout,mButtonLayout,mDiscountLayout;
	KeralaBillingdb db;
	SharedPreferences pref;  
	AnimationDrawable circleAnimation;
    /**
     * Sorted shop rows of the last picked route; the shop item listener finds a picked label's row
     * by its index in rt.
     */
    List<RetailerDto> reta_name;
    List<RouteDto> routedto;
    /**
     * Filled in step by valuesforarea, so index i of the id list and of the name list describe the
     * same area row.
     */
    List<String> arrayareaid = new ArrayList<String>();
    List<String> arrayareaname = new ArrayList<String>();
    RadioGroup dis_type; 
    RadioButton per_radio,rupee_radio; 
    FrameLayout ecpl_data;
    LinearLayout pt_discount_radiolayout;
    private RadioButton radioValueButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{ 
		super.onCreate(savedInstanceState);	
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Runs before the layout is inflated because it only touches the database, and it must run
		// before acv_area[0] is read below; the area table needs at least one row by then.
		valuesforarea();
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.productivity_tracker, vg);
		
		db = new KeralaBillingdb(getApplicationContext());

		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter.isEnabled())
		{
		mBluetoothAdapter.disable();
		}
		
		// intVariable binds the views that screenArrangement resizes, so the order matters;
		// queryEmpCodeDB sets role, which is later passed to the sale screens.
		intVariable();
		screenArrangement();
		queryEmpCodeDB();
		
		// The first area row is shown as the area, with no background so it reads as fixed text
		// rather than an input.
		mAreaEdit.setText(acv_area[0]);
		mAreaEdit.setBackgroundDrawable(null);
		mRouteEdit.requestFocus();
		mPrintBut.setEnabled(true);
		per_radio.setChecked(true);
		
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		
		// The "screen" extra picks the mode: "shop" hides the discount radio row and retitles the
		// header, and any other value keeps the row visible for the sale flow.
		Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			String datas = extras.getString("screen");
			if (datas.equalsIgnoreCase("shop"))
			{
				pt_discount_radiolayout.setVisibility(View.GONE);
				head.setText("Update Shop");
			}
			else
			{
				pt_discount_radiolayout.setVisibility(View.VISIBLE);
				head.setText("Productivity Tracker");
			}
		}
		
		per_radio.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		rupee_radio.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		menuhomeimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(ProductivityTracker.this,SaleandShop.class);
				startActivity(in);
				
			}
		});
		
		// Both route and shop text must be non-empty; the trimmed names and the address are then
		// published through static Constant fields for the next screen. With no intent extras the
		// click stops after copying those fields.
		mPrintBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mRouteEdit.getText().toString().trim().length() > 0
						&& mShopNameEdit.getText().toString().trim().length() > 0) 
				{
					int selectedId = dis_type.getCheckedRadioButtonId();
					Constant.Shop_Name = mShopNameEdit.getText().toString().trim();
					Constant.Route_Name = mRouteEdit.getText().toString().trim();
					Constant.Shop_Address = mShopAddressEdit.getText().toString().trim();
					
					Bundle extras = getIntent().getExtras();
					if(extras != null)
					{
						String datas = extras.getString("screen");
						if (datas.equalsIgnoreCase("shop"))
						{
							// Shop ids containing "TMP" are the offline shops the toast refers to,
							// so updating is refused for them until a sync replaces the id.
							if(!BillingConstant.mUpdateShopID.contains("TMP")){
								Intent i = new Intent(ProductivityTracker.this, UpdateShopDetails.class);
								startActivity(i);
								preloaderStart();
								ProductivityTracker.this.finish();
							}
							else{
								Toast.makeText(getApplicationContext(), "You can't update offline shops before sync to the server", Toast.LENGTH_SHORT).show();
							}
						}
						else
						{
							// The checked button in dis_type decides the flow by its label: "Yes"
							// continues to a sale screen, anything else records a visit only.
							radioValueButton = (RadioButton) findViewById(selectedId);
							CommonMethods.prtMsg("value is::" + radioValueButton.getText());
							if (radioValueButton.getText().equals("Yes")) 
							{
								CommonMethods.prtMsg("value is::if" + radioValueButton.getText());
								if (extras != null)
								{
									// "split" opens SaleScreen and every other non-"shop" value
									// opens SaleScreen_roi; both receive the role read from the
									// user table.
									if (datas.equalsIgnoreCase("split")) 
									{
										Intent i = new Intent(ProductivityTracker.this,SaleScreen.class);
										Bundle bundle = new Bundle();
										bundle.putString("role", role);
										i.putExtras(bundle);
										startActivity(i);
										preloaderStart();
										ProductivityTracker.this.finish();
									} 
									else
									{
										Intent i = new Intent(ProductivityTracker.this,SaleScreen_roi.class);
										Bundle bundle = new Bundle();
										bundle.putString("role", role);
										i.putExtras(bundle);
										startActivity(i);
										preloaderStart();
										ProductivityTracker.this.finish();
									}
								}
							}
							else
							{
								CommonMethods.prtMsg("value is::else" + radioValueButton.getText());
								// Reads the stored visit count and writes it back plus one, so
								// each "No" path counts one shop visit before returning to the
								// menu.
								CommonMethods s=new CommonMethods(getApplicationContext());
								s.insertShopVisitCountDB(s.queryShopVisitCountDB()+1);
								startActivity(new Intent(ProductivityTracker.this, MenuScreen.class));
								ProductivityTracker.this.finish();
							}
						}
					}
				} 
				else
				{
					Toast.makeText(ProductivityTracker.this, "Please select above fields", Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		
		mCancelBut.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					startActivity(new Intent(ProductivityTracker.this, MenuScreen.class));
					ProductivityTracker.this.finish();
					
				}
			});
		
		
		// Touching the shop field clears the previous pick and its address and reopens the list;
		// returning false lets the view still handle the touch normally.
		mShopNameEdit.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mShopNameEdit.setEnabled(true);
				mShopNameEdit.setText("");
				mShopAddressEdit.setText("");
				mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
				mShopNameEdit.showDropDown();
				mShopNameEdit.requestFocus();
				return false;
			}
		});
		
			
			
			// Touching the route field resets route, shop and address together and disables the
			// shop field, so a shop can only be chosen after a new route is picked.
			mRouteEdit.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					CommonMethods.prtMsg("enabled route::::::::::::::::::::::");
					mRouteEdit.setText("");
					mShopNameEdit.setText("");
					mShopAddressEdit.setText("");
					mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
					mRouteEdit.setEnabled(true);
					mShopNameEdit.setEnabled(false);
					mShopNameEdit.dismissDropDown();
					mRouteEdit.showDropDown();
					mRouteEdit.requestFocus();
					
					return false;
				}
			});
		
			// Holds the first area name set above, since the area field is not editable.
			area_name=mAreaEdit.getText().toString();
			CommonMethods.prtMsg("selection:::area_name:::::::::"+area_name);
			
			// The route list holds only the route saved in preferences (the name is null and the
			// id is 0 when nothing has been saved); in the "shop" mode it holds every route of the
			// area shown.
			String route = pref.getString("rout_name", null);
			int route_id=pref.getInt("rout_id", 0);
			CommonMethods.prtMsg("mTESTING ::::: "+route+"   "+route_id);
			RouteDto r=new RouteDto();
			r.setRoute_id(route_id);
			r.setRoute_name(route);
			routedto = new ArrayList<RouteDto>();
			routedto.add(r);
			// In "shop" mode the list is replaced by every route of the area in the first
			// Ecplarealist row, sorted by RouteDto.stockNameCompare.
			if ("shop".equalsIgnoreCase(getIntent().getStringExtra("screen")))
				routedto = queryrouteDB("SELECT * FROM billRouteList WHERE area_Id = (SELECT area_Id FROM Ecplarealist LIMIT 1)");
			routt = new String[routedto.size()];
			if (routedto.size() > 0) {
				// Outside the "shop" mode routedto has one entry, so the adapter is built once.
				for (int i = 0; i < routedto.size(); i++) {
					routt[i] = routedto.get(i).getRoute_name();
					CommonMethods.prtMsg("The getRoute_name() size is ::::::::" + routt[i]);
					
					// The adapter wraps the same routt array, so the one left on the view after
					// the loop sees every name.
					ArrayAdapter<String> routenameadapter = new ArrayAdapter<String>(ProductivityTracker.this,R.layout.route_adapter, routt);
					routenameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
					mRouteEdit.setAdapter(routenameadapter);
					mRouteEdit.setTextColor(Color.BLACK);
					mAreaEdit.setEnabled(false);
					mRouteEdit.setEnabled(true);
					CommonMethods.prtMsg("shop name before:::route on itemcli:::::::");
					
					}
				}
			
			// A route pick clears any old shop, saves the route name for reprint and posts the
			// shop lookup to run behind the visible preloader.
			mRouteEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(
						AdapterView<?> parent, View view, int position,long id) {
					mShopNameEdit.setText("");
					mShopAddressEdit.setText("");
					
					routeName(mRouteEdit.getText().toString());
					preloaderStart1();
			}
					
			 
			     });
			
			// Fields are cleared and focus dropped so the screen opens with no shop chosen and the
			// keyboard stays down.
			mShopNameEdit.setText("");
			mShopAddressEdit.setText("");
			mRouteEdit.clearFocus();
		
	}
	
	/**
	 * Saves the picked route name under "route_for_reprint"; commit writes it synchronously before
	 * returning.
	 */
	protected void routeName(String name) {
		
		SharedPreferences.Editor e = pref.edit();
		e.putString("route_for_reprint",name);
		e.commit();
	}

	/**
	 * Binds every view the screen uses from the inflated layout and prepares the preloader; it
	 * must run after productivity_tracker is inflated into view_content.
	 */
	public void intVariable()
	{
		mHedderLayout = (LinearLayout)findViewById(R.id.pt_hedder_layout);
		mHedderText = (TextView)findViewById(R.id.pt_hedder_text);
		menuhomeimage = (ImageView)findViewById(R.id.findbillsaleshophome);
		mAreaLayout = (LinearLayout)findViewById(R.id.pt_area_layout);
		mAreaText = (TextView)findViewById(R.id.pt_area_text);
		mAreaEdit = (AutoCompleteTextView)findViewById(R.id.pt_area_edit);
		mRouteLayout = (LinearLayout)findViewById(R.id.pt_route_layout);
		mRouteText = (TextView)findViewById(R.id.pt_route_text);
		mRouteEdit = (InstantAutoComplete)findViewById(R.id.pt_route_edit);
		mShopAddressLayout = (LinearLayout)findViewById(R.id.pt_shop_address_layout);
		
		mShopNameEdit= (InstantAutoComplete)findViewById(R.id.pt_shop_name_edit);
		mShopAddressEdit= (TextView)findViewById(R.id.pt_shop_address_edit);
		pt_discount_radiolayout = (LinearLayout)findViewById(R.id.pt_discount_radiolayout);
		mDiscountText = (TextView)findViewById(R.id.pt_discount_edit);
		
		mButtonLayout = (LinearLayout)findViewById(R.id.pt_button_layout_mak);
		
		mCancelBut = (Button)findViewById(R.id.pt_cancel_but_mak);
		mPrintBut = (Button)findViewById(R.id.pt_print_but_mak);
		ime_perloader = (ImageView)findViewById(R.id.pt_sale_imageView_preLoader);
		// The preloader drawable is an AnimationDrawable set as the background, so the cast below
		// relies on R.drawable.preloader being an animation list.
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
		dis_type = (RadioGroup)findViewById(R.id.pt_radiodis);
		
		per_radio = (RadioButton)findViewById(R.id.pt_radio_percentage);
		
		rupee_radio = (RadioButton)findViewById(R.id.pt_radio_rs);
		
		line = (View) findViewById(R.id.pt_sale_seperateline);
		ecpl_data=(FrameLayout)findViewById(R.id.ecpl_data);
		// Hides the preloader at start; it needs circleAnimation, which is set just above.
		preloaderStop();		
	}

	//Alter the size of the screen
	public void screenArrangement()
	{
		// Sizes are set as percentages of the screen in pixels; for a 720 x 1280 screen the labels
		// get 144, the area and route fields 468, dropdowns 648, and the data frame a top margin
		// of 128.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height= metrics.heightPixels;
		width= metrics.widthPixels;
		heightfordrop=height;
		widthfordrop=width;
		
		LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		HedderParams.width = width;
		// A height of 0 collapses the header layout while keeping it full width.
		HedderParams.height = 0;
		mHedderLayout.setLayoutParams(HedderParams);
		
		FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lineParams.width=width;
		lineParams.height=height;
		lineParams.topMargin=height*10/100;
		// The same params object is shared by the area and route rows, and further below by their
		// labels and fields, so both rows line up in the same columns.
		ecpl_data.setLayoutParams(lineParams);
		
		LinearLayout.LayoutParams AreaLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AreaLayoutParams.gravity = Gravity.CENTER;
		mAreaLayout.setLayoutParams(AreaLayoutParams);
		mRouteLayout.setLayoutParams(AreaLayoutParams);
		
		LinearLayout.LayoutParams AreaTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AreaTextParams.width = width*20/100;
		AreaTextParams.height = LayoutParams.WRAP_CONTENT;
		AreaTextParams.gravity = Gravity.CENTER_VERTICAL;
		mAreaText.setLayoutParams(AreaTextParams);
		mRouteText.setLayoutParams(AreaTextParams);
		
		LinearLayout.LayoutParams AreaEditParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		AreaEditParams.width = width*65/100;
		AreaEditParams.height = LayoutParams.WRAP_CONTENT;
		AreaEditParams.gravity = Gravity.CENTER_VERTICAL;
		mAreaEdit.setLayoutParams(AreaEditParams);
		mRouteEdit.setLayoutParams(AreaEditParams);
		mRouteEdit.setDropDownWidth(width*90/100);
		
		LinearLayout.LayoutParams ShopAddressLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddressLayoutParams.topMargin=height*1/100;
		ShopAddressLayoutParams.gravity = Gravity.CENTER;
		mShopAddressLayout.setLayoutParams(ShopAddressLayoutParams);
		
		LinearLayout.LayoutParams ShopNametParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopNametParams.width = width*40/100;
		ShopNametParams.height = LayoutParams.WRAP_CONTENT;
		ShopNametParams.gravity = Gravity.CENTER_VERTICAL;
		mShopNameEdit.setLayoutParams(ShopNametParams);
		mShopNameEdit.setDropDownWidth(width*90/100);
		
		
		LinearLayout.LayoutParams ShopAddresstParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ShopAddresstParams.width = width*50/100;
		ShopAddresstParams.height = LayoutParams.WRAP_CONTENT;
		ShopAddresstParams.leftMargin=width*4/100;
		ShopAddresstParams.gravity = Gravity.CENTER_VERTICAL;
		mShopAddressEdit.setLayoutParams(ShopAddresstParams);
		
		LinearLayout.LayoutParams radioTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		radioTextParams.width = width*22/100;
		radioTextParams.height = height*6/100;
		radioTextParams.gravity = Gravity.CENTER_VERTICAL;
		per_radio.setLayoutParams(radioTextParams);
		rupee_radio.setLayoutParams(radioTextParams);
		
		LinearLayout.LayoutParams ButtonLayout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ButtonLayout.height = height*6/100;
		ButtonLayout.gravity = Gravity.CENTER;
		ButtonLayout.topMargin=height*2/100;
		mButtonLayout.setLayoutParams(ButtonLayout);
		
		LinearLayout.LayoutParams ButtonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Buttons are 6% of the height and a third of the width each, so on 1280 x 720 they are 76
		// by 240 pixels.
		ButtonParams.height = height*6/100;
		ButtonParams.width = width/3;
		ButtonParams.topMargin=height*10/100;
		ButtonParams.bottomMargin=height*5/100;
		ButtonParams.setMargins(3, 0, 0, 0);
		mCancelBut.setLayoutParams(ButtonParams);
		mPrintBut.setLayoutParams(ButtonParams);
		
		// Text size steps down with screen width; for example a 480-pixel-wide screen falls in the
		// third band and gets size 14.
		if (width >= 600) 
		{
			mDiscountText.setTextSize(16);
			per_radio.setTextSize(16);
			rupee_radio.setTextSize(16);
		} 
		else if (width > 501 && width < 600) 
		{
			mDiscountText.setTextSize(15);
			per_radio.setTextSize(15);
			rupee_radio.setTextSize(15);
		}
		else if (width > 260 && width < 500) 
		{
			mDiscountText.setTextSize(14);
			per_radio.setTextSize(14);
			rupee_radio.setTextSize(14);
		} 
		else if (width <= 260 ) 
		{
			mDiscountText.setTextSize(13);
			per_radio.setTextSize(13);
			rupee_radio.setTextSize(13);
		}
		
	}
	
	/**
	 * The start is posted to the view's queue so it runs after the visibility change has been
	 * applied.
	 */
	public void preloaderStart()
	{
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}
	
	/**
	 * Starts the spinner animation; posted by preloaderStart.
	 */
	class startpreLoader implements Runnable 
	{
		@Override
		public void run() 
		{
			circleAnimation.start();
		}
		
	}
	
	public void preloaderStop()
	{
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}

	
	/**
	 * Reads every row of Ecplarealist into the two parallel lists and then into the areaid and
	 * acv_area arrays; on an SQLException the arrays keep their previous values, which are null at
	 * first.
	 */
	private void valuesforarea()
	{
		//Create KeralaBillingdb object
		KeralaBillingdb db=new KeralaBillingdb(getApplicationContext());
		try
		{
			//Open database from KeralaBillingdb object
			SQLiteDatabase mDatabaseObj = db.open().getDatabaseObj();
		  	//Get values from the area list table
			Cursor c = mDatabaseObj.query("Ecplarealist", null, null, null, null, null, null);
			int id_index = c
					.getColumnIndex("area_Id");
			int name_index = c
					.getColumnIndex("area_Name");
			int count=c.getCount();
			arrayareaid.clear();
			arrayareaname.clear();
			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::" + count);
			while (c.moveToNext()) {
					a_id = c.getString(id_index);
					a_name = c.getString(name_index);

					arrayareaname.add(a_name);
					arrayareaid.add(a_id);
					CommonMethods.prtMsg("database array::::" + arrayareaname);
					CommonMethods.prtMsg("database arrayareaid::::" + arrayareaid);
					
			}
			setsareaname(arrayareaname);
			setareaid(arrayareaid);

		} 
		catch (SQLException e) 
		{
			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
		} 
		finally
		{
			
			db.close();
		}

	
	}
	
 /**
  * Turns the id list into the areaid array, in the same order as acv_area.
  */
 public void setareaid(List<String > data)
	{
		areaid = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array routeid data :::::" + Arrays.toString(areaid));

	}	

/**
 * Turns the name list into acv_area, whose first entry onCreate shows as the area.
 */
public void setsareaname(List<String > data)
{
	acv_area = data.toArray(new String[data.size()]);
	CommonMethods.prtMsg("array acv_area:::::" + Arrays.toString(acv_area));
	CommonMethods.prtMsg("Entered Setting data::::" + data);

}	

/**
 * Runs the given query and returns area_Id of the last row, storing each row's id in
 * BillingConstant.area_id as it goes; it returns null when no row matches or an SQLException
 * occurs.
 */
public String queryAreaId(String qry)
{
	CommonMethods.prtMsg("area area_Id qry is ::::" + qry);
	String id = null;
	
	KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
	try
	{
		SQLiteDatabase mDatabaseObj= d.open().getDatabaseObj();
		Cursor c =mDatabaseObj.rawQuery(qry, null);
		CommonMethods.prtMsg("The area_Id count is ::::" + c.getCount());
		int id_index = c.getColumnIndex("area_Id");
		if(c.getCount()>0)
		{
			while (c.moveToNext())
			{
				 id = c.getString(id_index);
				CommonMethods.prtMsg("area_Id iks :::::::::::::" + c.getString(id_index));
				BillingConstant.area_id=id;
				CommonMethods.prtMsg("BillingConstant.area_id "+BillingConstant.area_id);
			}
			
		}
	} 
	catch (SQLException e) 
	{

	}
	d.close();
	return id;

}

	/**
	 * Reads the user table; with several rows role and empl_name end with the last row's values,
	 * and with none they stay null.
	 */
	public void queryEmpCodeDB() 
	{
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		CommonMethods.prtMsg("Query emp code db method called :::::::::::");
		Cursor c = null;
		try 
		{

			SQLiteDatabase mDatabaseObj = db.open().getDatabaseObj();
			c = mDatabaseObj.query("user", 
					null, 
					null, 
					null, 
					null, 
					null, 
					null);
			int role_index = c.getColumnIndex("role");
			int emp_name = c.getColumnIndex("emp_name");

			CommonMethods.prtMsg("The emp code is in menuuuuuuuuuusc::::"+ c.getCount());
			if(c.getCount()>0){
				while (c.moveToNext()) {
					role = c.getString(role_index);
					empl_name = c.getString(emp_name);
				}
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");

		} finally {
			if (c != null)
				c.close();
			db.close();
		}

	}
	
	/**
	 * Shows the preloader and posts startpreLoader1, so the route and shop lookup runs on the UI
	 * thread after the spinner is visible.
	 */
	public void preloaderStart1()
	{
		ime_perloader.setVisibility(View.VISIBLE);
		CommonMethods.prtMsg("preloaderStart1");
		ime_perloader.post(new startpreLoader1());
	}
	
	/**
	 * Loads the shops of the route now in mRouteEdit, fills the shop dropdown and wires the shop
	 * pick, then hides the preloader.
	 */
	class startpreLoader1 implements Runnable 
	{
		@Override
		public void run() 
		{

			circleAnimation.start();
			// The delayed task only writes a log line; the lookup below runs at once.
			Handler handler = new Handler(); 
		    handler.postDelayed(new Runnable() { 
		         public void run() { 
		        	 CommonMethods.prtMsg("startpreLoader1"); 
		         } 
		    }, 2000);
			route_name = mRouteEdit.getText().toString();
			CommonMethods.prtMsg("routebm" + route_name);
			// Quotes in the route name are doubled so they stay inside the SQL literal
			String queryrouteid = "SELECT * FROM billRouteList WHERE route_name='"	+ route_name.replace("'", "''") + "'";

			// Besides returning the id, this sets BillingConstant.getRouteId, which is read just
			// below; it falls back to the saved "rout_id" when the name is not in billRouteList.
			queryRouteId(queryrouteid);

			String txt_RouteName= route_name.toString().trim();
			CommonMethods.prtMsg("route_id iks ::::::::::ins saleeeeeeeeeeee:::" + BillingConstant.getRouteId);
			mShopNameEdit.setText("");
			mShopAddressEdit.setText("");
			int route_id=BillingConstant.getRouteId;
			CommonMethods.prtMsg("selection::::::rt equals::::::" +queryRouteId(queryrouteid)+"    "+route_id);
			// Shops are filtered by the id the lookup above found for the picked route, or by the
			// route id saved in preferences when it found none.
			String q = "SELECT * FROM EcplBillingDealer WHERE route_id = '"+String.valueOf(route_id)+"'";
			// An empty result also opens the "No shop available" dialog inside queryretailerDB.
			reta_name = queryretailerDB(q);
			rt = new String[reta_name.size()];
			for(int i=0;i<reta_name.size();i++)
		        {
		        	// Labels join name and id with a middle dot, e.g. name "Star Mart" and id "45"
		        	// give "Star Mart·45", so shops with the same name stay distinct.
		        	rt[i]=reta_name.get(i).getRetailerName()+"\u00b7"+reta_name.get(i).getRetailerId();
		        	CommonMethods.prtMsg("The getRetailerName() size is ::::::::"+ rt[i]);
		        	if(rt.equals(null))
					{
						CommonMethods.prtMsg("selection::::::rt equals::::::"+reta_name.size());
						// display alert dialog
		        	
		        		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProductivityTracker.this);
		 
		        		// set title
		        		alertDialogBuilder.setTitle("ECPL");
		 
		        		// set dialog message
		        		alertDialogBuilder
		        			.setMessage("No Shop Name,  ")
		        			.setCancelable(false)
		        			.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
		        				public void onClick(DialogInterface dialog,int id) {
		        					 dialog.cancel();
		        				}
		        			});
		        			
		        					        
		        			AlertDialog alertDialog = alertDialogBuilder.create();
		        			alertDialog.show();
		        			 
					}
					else{
						CommonMethods.prtMsg("rt is :::::::::"+rt);
						// The adapter and item listener are set on each pass over the same rt
						// array, so the last pass leaves the full list in place.
						ArrayAdapter<String> retailernameadapter = new ArrayAdapter<String>(ProductivityTracker.this,
				 						R.layout.route_adapter, rt);
				 				retailernameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
				 				mShopNameEdit.setAdapter(retailernameadapter);
					 			mShopNameEdit.setTextColor(Color.BLACK);
					 			mRouteEdit.setEnabled(true);
			 				CommonMethods.prtMsg("shop name before::::::::::");
				 				mShopNameEdit.setEnabled(true);
				 	
				 				mShopNameEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(
											AdapterView<?> parent, View view, int position,long id) {
										// Hides the keyboard once a shop is picked and enables
										// printing.
										mShopNameEdit.clearFocus();
										InputMethodManager in = (InputMethodManager) getApplicationContext().getSystemService( INPUT_METHOD_SERVICE);
										in.hideSoftInputFromWindow(mShopNameEdit.getWindowToken(), 0);
										mPrintBut.setEnabled(true);
										d_name = mShopNameEdit.getText().toString();
										String selection=(String) parent.getItemAtPosition(position);
										CommonMethods.prtMsg("selection::::::::::::"+selection+"   "+position+"   "+reta_name.get(position).getRetailerAddress().toString());
							        	// The row is found by matching the picked label to rt
							        	// case-insensitively; its index in rt is its index in
							        	// reta_name.
							        	for(int i=0;i<rt.length;i++)  
							        	{
							        		 CommonMethods.prtMsg("selection:::::: rt.length::"+rt.length);
								        	if(selection.equalsIgnoreCase(rt[i].toString())) 
								        	{
							        			CommonMethods.prtMsg("selection:::::: rt.length::"+reta_name.get(i).getRetailerAddress().toString()+"   "+selection);
										       String add = reta_name.get(i).getRetailerAddress().toString();					        	
										       String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
										       String Pin_no = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
										       String tin = reta_name.get(i).getTinno().toString();
												
											   // These static fields carry the shop to
											   // UpdateShopDetails and the TMP check in the print
											   // handler.
											   BillingConstant.mUpdateShopArea = mAreaEdit.getText().toString().trim();
											   BillingConstant.mUpdateShopID = reta_name.get(i).getRetailerId();
											   BillingConstant.mUpdateShopRoute = mRouteEdit.getText().toString().trim();
											   BillingConstant.mUpdateShopCategory = reta_name.get(i).getShopCategory();
											   BillingConstant.mUpdateShopMail = reta_name.get(i).getShopEmailId();
											   String shop = mShopNameEdit.getText().toString().trim();
											   // Splitting on the middle dot drops the id, so "Star
											   // Mart·45" is stored as "Star Mart".
											   String[] sp =shop.split("\u00b7");
											   
											   shop = sp[0];
											
						        	        BillingConstant.mUpdateShopName = shop;
						        	        CommonMethods.prtMsg(" pdteShopOwnerNme : " +reta_name.get(i).getRetailerOwnerName());
						        	        BillingConstant.mUpdateShopAddress = reta_name.get(i).getRetailerAddress().toString();
						        	        
						        	        BillingConstant.mUpdateShopOwnerName = reta_name.get(i).getRetailerOwnerName();
						        	        BillingConstant.mUpdateShopAddress = reta_name.get(i).getRetailerAddress().toString();
						        	        BillingConstant.mUpdateShopCondectNum = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
						        	        BillingConstant.mUpdateShopPincode = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
						        	        BillingConstant.mUpdateShopTinnum =  reta_name.get(i).getTinno().toString();
										       // The address field shows three lines: address, the
										       // tinno value labelled as GSTin, and the contact
										       // number.
										       mShopAddressEdit.setText((add)+"\n"+"GSTin No: "+tin+"\n"+"PHONE NO:"+con_no);
							        	}
									}
								}
							});
						}
					  }
	    	
				// Runs at the end of the same posted task, so the spinner only shows while the
				// lookup above is in progress.
				preloaderStop1();
		}
	}
	
	public void preloaderStop1()
	{
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
		CommonMethods.prtMsg("preloaderStop1");
	}	
	/**
	 * Returns route_id of the last matching row and stores it as an int in
	 * BillingConstant.getRouteId; with no rows it uses the saved "rout_id" (0 when unset) for
	 * both. It returns null on an SQLException.
	 */
	public String queryRouteId(String qry) {
		CommonMethods.prtMsg("route_id qry is ::::" + qry);
		String id = null;
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		try {
			SQLiteDatabase mDatabaseObj = d.open().getDatabaseObj();
			Cursor c = mDatabaseObj.rawQuery(qry, null);
			CommonMethods.prtMsg("The route_id count is ::::" + c.getCount());
			int id_index = c.getColumnIndex("route_id");
			if (c.getCount() > 0) {
				while (c.moveToNext()) {

					id = c.getString(id_index);
					BillingConstant.getRouteId =Integer.parseInt(id);
					CommonMethods.prtMsg("route_id iks :::::::::::::"+ c.getString(id_index));
				}
			}else{
				int route_id=pref.getInt("rout_id", 0);
				BillingConstant.getRouteId=route_id;
				CommonMethods.prtMsg("route_id iks else:::::::::::::"+ BillingConstant.getRouteId);
				id=String.valueOf(BillingConstant.getRouteId);
			}
		} catch (SQLException e) {

		}
		d.close();
		return id;

	}
	
	/**
	 * Builds one RetailerDto per row of the query, then sorts the list with
	 * RetailerDto.stockNameCompare; any exception ends reading and returns the rows read so far.
	 */
	public List <RetailerDto> queryretailerDB(String qry) {
		CommonMethods.prtMsg("The queryretailerDB  ::::::::" + qry);
		List<RetailerDto> li = new ArrayList<RetailerDto>();
		li.clear();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			SQLiteDatabase mDatabaseObj = db.open().getDatabaseObj();
			c = mDatabaseObj.rawQuery(qry, null);
			CommonMethods.prtMsg("The RetailerDto count is ::::::::" + c.getCount());
			int name_index = c.getColumnIndex("retailer_name");
			int addr_index = c.getColumnIndex("retailer_addr");
			int id_index = c.getColumnIndex("retailer_id");
			int o_amt = c.getColumnIndex("outstandingamt");
			int pin = c.getColumnIndex("pincode");
			int contactno = c.getColumnIndex("contactno");
			int creditlimit = c.getColumnIndex("creditlimit");
			int tin_index = c.getColumnIndex("tinno");
			int owner_name = c.getColumnIndex("ownername");
			int shop_category_index	= c.getColumnIndex("category");
			int mail_id_index	= c.getColumnIndex("mailid");
			
			if (c.getCount() > 0) 
			{
				while (c.moveToNext()) 
				{
					
					RetailerDto s = new RetailerDto();
					ShopDetailsDto shop = new ShopDetailsDto();

					s.setRetailerId((c.getString(id_index).toString()));
					System.out.println("route_id qry is :::: " + c.getString(id_index).toString());
					s.setRetailerName((c.getString(name_index).toString()));
					s.setRetailerAddress((c.getString(addr_index).toString()));
					// A null outstanding amount becomes 0, and a null tin number becomes "0"
					// below, so later string handling sees a value.
					if(c.getString(o_amt)!=null){
						s.setRetailerOutStandingAmount(Double.parseDouble(c.getString(o_amt)));
					}else{
						s.setRetailerOutStandingAmount(0);
					}
					s.setRetailerContactNumber((c.getString(contactno).toString()));
					s.setRetailerPincode((c.getString(pin).toString()));
					if(c.getString(tin_index)!=null){
						s.setTinno((c.getString(tin_index).toString()));
					}else{
						s.setTinno("0");
					}
					if(c.getString(creditlimit)!=null){
						s.setRetailerCreditLimit(Double.parseDouble(c.getString(creditlimit)));
						s.setRetailerCreditLimit(0);
					}
					
					s.setRetailerOwnerName(c.getString(owner_name));
					s.setShopCategory(c.getString(shop_category_index));
					s.setShopEmailId(c.getString(mail_id_index));
					CommonMethods.prtMsg("The name_index is ::::::::"+ c.getString(name_index).toString());
					CommonMethods.prtMsg("The id_index is ::::::::"+ c.getString(id_index).toString());
					CommonMethods.prtMsg("The addr_index is ::::::::"+ c.getString(addr_index).toString());
					CommonMethods.prtMsg("The o_amt is ::::::::"+ c.getString(o_amt));
					CommonMethods.prtMsg("The con no is ::::::::"+ c.getString(contactno).toString().toString());
					CommonMethods.prtMsg("The pin_index is ::::::::"+ c.getString(pin).toString());
					CommonMethods.prtMsg("The setRetailerCreditLimit is ::::::::"+ c.getString(creditlimit));
					CommonMethods.prtMsg("The tin_indexis ::::::::"+ c.getString(tin_index));
					li.add(s);
				}
			}
			// Show an alert when the route has no shops
			else
			{
				// With no shops the alert's Ok button clears and re-enables the route field so
				// another route can be picked; the empty list is still returned.
				CommonMethods.prtMsg("The RetailerDto count is ::::::: in else:" + c.getCount());
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProductivityTracker.this);

				// set title
				alertDialogBuilder.setTitle("ECPL");

				// set dialog message
				alertDialogBuilder
						.setMessage("No shop available, Please choose other")
						.setCancelable(false)
						.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id)
									{
										mRouteEdit.setText("");
										mRouteEdit.setEnabled(true);
										dialog.cancel();
									}
								});

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();
			}

		} 
		catch (Exception e) {
		} 
		finally{
			c.close();
			db.close();
		}
		CommonMethods.prtMsg("Alex temp shop is :::::::::"+BillingConstant.tempshop );
		CommonMethods.prtMsg("The return list is ::::::::" + li.size());
		
		Collections.sort(li, RetailerDto.stockNameCompare);
		
		return li;

	}
	
/**
 * Reads route_id and route_name from each row, parsing the id from its string form, and returns
 * the list sorted by RouteDto.stockNameCompare; any exception returns the rows read so far.
 */
public List <RouteDto> queryrouteDB(String qry) {
		CommonMethods.prtMsg("The queryrouteDB  ::::::::" + qry);
		List<RouteDto> li = new ArrayList<RouteDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			SQLiteDatabase mDatabaseObj = db.open().getDatabaseObj();
			c = mDatabaseObj.rawQuery(qry, null);
			CommonMethods.prtMsg("The RouteDto count is ::::::::" + c.getCount());
			int id_index = c.getColumnIndex("route_id");
			int name_index = c.getColumnIndex("route_name");
			int flag_index = c.getColumnIndex("flag");
			

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					
					
					RouteDto s = new RouteDto();
					
					
					s.setRoute_id(Integer.parseInt(c.getString(id_index).toString()));
					s.setRoute_name((c.getString(name_index).toString()));
					CommonMethods.prtMsg("The setRoute_id is ::::::::" + Integer.parseInt(c.getString(id_index).toString()));
					CommonMethods.prtMsg("The setRoute_name is ::::::::" + c.getString(name_index).toString());
					li.add(s);
				}
			}

		} 
		catch (Exception e) {
		} 
		finally{
			c.close();
			db.close();
		}
		CommonMethods.prtMsg("The return RouteDto list is ::::::::" + li.size());
		
		Collections.sort(li, RouteDto.stockNameCompare);
		
		return li;

	}
	
	/**
	 * Back goes to MenuScreen and closes this screen instead of returning to the previous
	 * activity.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, MenuScreen.class));
		finish();
	}
	

}
