package com.brivofen.velvirex.ecpl.utils;

import android.content.ContentValues;

import com.velvirex.billing.pojo.RouteVanRequest;
import com.velvirex.billing.pojo.RouteVanRequestItemDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide shared state. Every field is public and static, read and written by activities,
 * services and helpers alike, and values last only as long as the app process.
 */
public class Constant {

	// gets set from the shop value and prints in the bill header
	public static String Shop_Name = null, STR_IMAGE, SHOP_ID, STR_TIN,
			OWNER_NAME, Route_Name = null, STR_PINCODE, CONTACT_NUM, Shop_Address = null,
			ADDRESS, Emp_Name = null, Emp_Id, emp_code, Imei_no = null,
			APK_VERSION = "1.5.9", mSalePayment, DESCRIPTION, SHOP_NAME,role;

	public static int CHAIN;

	// message types sent from the BluetoothChatService Handler
	public static final int MESSAGE_STATE_CHANGE = 0;
	// key names received from the BluetoothChatService Handler
	public static final String MESSAGE_KEY = "message";
	// it is used to get set from the values updated from UI(update activity) and it is
	// used in push mechanism prevention
	public static String OLD_PUSH_MSG = null, NEW_PUSH_MSG = null,
			device_id = "1";
	// currently connected device
	public static String mConnectedDeviceName;
	// it saves the list of values from the push msg list
	public static List<String> push_msg_list = new ArrayList<String>();

	// project id used for gcm
	public static String GOOGLE_PROJECT_ID = "YOUR_GCM_PROJECT_ID";

	public static final Integer Versionno = 0;

	// server time value, format HH:mm:ss
	public static String server_time_value = "00:00:00";
	// it has the value of app background time(server updated value)
	public static String APP_BG_TIME = "18:00";
	// employee logout time
	public static String EMP_LOGOUT_TIME="17:00";
	// selected position from the EcplList activity for continuing billing with
	// the selected draft
	public static String selected_position = null;
	// it is set from EcplList on back press and used in BillingListActivity for
	// saving new drafts or not
	public static String draft_position = null;
	// used in the update activity to get the address values
	public static String country = null, state = null, city = null;
	// it gets set from the login using imei no and area displayed in ecpl field
	public static String territory_id = null;
	// time at which the service is stopped
	public static int shut_down_hr = 0, shut_down_min = 0;

	// used to check the startup time less than this time in homeactivity
	public static int HOUR = 0, MINUTES = 0;
	// used in Home activity and it is the time set from the server to close the application
	public static String TIME_VALUE = null;
	// used in Home activity and latter to intimate admin and to shutdown the application
	public static int LOGOUT_TIME = 18, LOGOUT_TIME_MIN = 18,
			SERVER_LOGOUT_TIME = 18, SERVER_LOGOUT_TIME_MIN = 18;

	/**
	 * Both intervals default to 0. LOCATION_TIME_INTERVAL is passed to AlarmManager as a repeat
	 * interval in milliseconds, so it must be assigned a real value before the location alarm
	 * starts.
	 */
	public static long LOCATION_TIME_INTERVAL = 0, SHOP_DATA_TIME_INTERVAL = 0;

	// used in Ecpllis activity hile using on back option
	public static boolean bool_already_activity = false;
	// used in Ecpllis activity hile using on back option
	public static boolean draft = false;
	// used to check the sent count
	public static int SENT_COUNT = 0, selected_push_position;
	/**
	 * A single ContentValues shared by every user. Entries put here stay until removed or cleared,
	 * so one caller's leftovers are visible to the next.
	 */
	public static ContentValues cv1 = new ContentValues();

	// list holds the less item details in vannumber purpose
	public static ArrayList<RouteVanRequestItemDto> finalrouteitemlist = new ArrayList<RouteVanRequestItemDto>();

	// used in the Selecting area layout
	public static List<RouteDto> route_list = new ArrayList<RouteDto>();
	// more stock details used at the time of final
	public static ArrayList<RouteVanRequest> finalsto = new ArrayList<RouteVanRequest>();

	// used in the Home Activity
	public static String ADMIN_NUMBER = "+910000000000";
	
	public static int roletest=9;// used for log file management
	
	/**
	 * Index 0 selects the first entry of each spinner until another position is stored.
	 */
	public static int AREA_SPINNER_SELECTION = 0, ROUTE_SPINNER_SELECTION = 0;// used for setting selection in spinners

}
