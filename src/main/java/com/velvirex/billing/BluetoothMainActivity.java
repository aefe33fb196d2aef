/*
 * Fills a list with the adapter's paired devices; a tap stores that device as the printer and asks
 * a lazily created BluetoothChatService to connect. The service reports back through mHandler,
 * which shows the connection state in the status line and records the connected name in Constant.
 * The activity never sends data over the link. It only proves the printer answers, and onDestroy
 * stops the service.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Printer setup, opened from the menu's Bluetooth item when no printer is known. Lists the paired
 * devices; the one picked is stored as the printer (PRINTERADD in the "name" preferences, its name
 * as bill_device in "Surface"), which every print screen connects to, and is connected once here
 * through a BluetoothChatService to show whether it answers. Done or back returns to the menu.
 */
public class BluetoothMainActivity extends Activity {

	/**
	 * Null when the device has no Bluetooth, which onCreate checks before any other use.
	 */
	BluetoothAdapter mBluetoothAdapter;
	/**
	 * Created on the first pick and reused for later picks, so trying another device goes through
	 * the same service.
	 */
	BluetoothChatService mChatService = null;
	TextView status;
	ListView deviceList;
	Button done;
	/**
	 * Filled in the same loop as the names shown, so a list position indexes both lists; both must
	 * stay in the same order.
	 */
	List<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();
	/**
	 * Set to the picked device at connect time, then replaced by the name the service reports in
	 * MESSAGE_DEVICE_NAME.
	 */
	String mConnectedDeviceName = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetooth_main_activity);
		status = (TextView) findViewById(R.id.bluetooth_status_txt);
		deviceList = (ListView) findViewById(R.id.bluetooth_device_list);
		done = (Button) findViewById(R.id.bluetooth_done_btn);

		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter == null) {
			Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
			// The return after this matters, because the code below uses the adapter, which is
			// null here.
			backToMenu();
			return;
		}
		if (!mBluetoothAdapter.isEnabled()) {
			// Asks the adapter to switch on without showing the user a prompt.
			mBluetoothAdapter.enable();
		}

		// An empty default means no printer has been stored yet.
		String printadd = getSharedPreferences("name", 0).getString(Variables.PRINTERADD, "");
		status.setText(printadd.length() > 0 ? "Printer: " + printadd : "Select the printer");

		List<String> names = new ArrayList<String>();
		if (mBluetoothAdapter.getBondedDevices() != null) {
			for (BluetoothDevice d : mBluetoothAdapter.getBondedDevices()) {
				devices.add(d);
				names.add(d.getName() + "\n" + d.getAddress());
			}
		}
		// With nothing paired, this message replaces the printer line set above.
		if (devices.isEmpty()) {
			status.setText("No paired devices, pair the printer in the Bluetooth settings");
		}
		deviceList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				connectDevice(devices.get(position));
			}
		});

		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backToMenu();
			}
		});
	}

	/**
	 * Stores the device as the printer and connects to it.
	 */
	private void connectDevice(BluetoothDevice device) {
		// Both preference files are committed before connecting, so the choice stays stored even
		// if the connection then fails.
		SharedPreferences.Editor editor = getSharedPreferences("name", 0).edit();
		editor.putString(Variables.PRINTERADD, device.getAddress());
		editor.commit();
		SharedPreferences.Editor surface = getSharedPreferences("Surface", 0).edit();
		surface.putString("bill_device", device.getName());
		surface.commit();
		CommonMethods.prtMsg("printer chosen ::::" + device.getAddress());

		if (mChatService == null) {
			mChatService = new BluetoothChatService(this, mHandler);
		}
		mConnectedDeviceName = device.getName();
		// The connection outcome is not returned here; it arrives later as messages to mHandler.
		mChatService.connect(device);
	}

	/**
	 * Built during construction on the main thread, so handleMessage runs there and may update
	 * status and show toasts.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case BluetoothChatService.MESSAGE_STATE_CHANGE:
				switch (msg.arg1) {
				case BluetoothChatService.STATE_CONNECTED:
					status.setText("Connected to " + mConnectedDeviceName);
					// The name goes into Constant only once the state is connected, not while
					// connecting.
					Constant.mConnectedDeviceName = mConnectedDeviceName;
					break;
				case BluetoothChatService.STATE_CONNECTING:
					status.setText("Connecting...");
					break;
				case BluetoothChatService.STATE_NONE:
					status.setText("Not connected");
					break;
				}
				break;
			case BluetoothChatService.MESSAGE_DEVICE_NAME:
				// The name the service reports replaces the one taken from the picked device.
				mConnectedDeviceName = msg.getData().getString(BluetoothChatService.DEVICE_NAME);
				Toast.makeText(getApplicationContext(), "Connected to " + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
				break;
			case BluetoothChatService.MESSAGE_TOAST:
				Toast.makeText(getApplicationContext(), msg.getData().getString(BluetoothChatService.TOAST), Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	private void backToMenu() {
		startActivity(new Intent(BluetoothMainActivity.this, MenuScreen.class));
		finish();
	}

	@Override
	public void onBackPressed() {
		backToMenu();
	}

	/**
	 * The link is dropped on leaving, so the print screens can open their own to the printer.
	 */
	@Override
	protected void onDestroy() {
		// Stopping here also covers leaving through Done or back, since both call finish.
		super.onDestroy();
		if (mChatService != null) {
			mChatService.stop();
		}
	}
}
