package com.velvirex.billing.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Keeps the RFCOMM link to the Bluetooth printer: connects to it on a thread of its own, writes
 * the bytes the screens hand it and reads the printer's replies. Every change of state, every
 * read and write, the device name and any failure go to the screen's Handler as the MESSAGE_*
 * messages below.
 */
public class BluetoothChatService {

	// Serial Port Profile, the service printers offer
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	// Message types sent to the Handler
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;
	// Key names in the message data
	public static final String DEVICE_NAME = "device_name";
	public static final String TOAST = "toast";

	// States, sent as arg1 of MESSAGE_STATE_CHANGE
	public static final int STATE_NONE = 0; // idle
	public static final int STATE_CONNECTING = 2; // connecting to the printer
	public static final int STATE_CONNECTED = 3; // connected to the printer

	private final BluetoothAdapter mAdapter;
	private final Handler mHandler;
	private ConnectThread mConnectThread;
	private ConnectedThread mConnectedThread;
	private BluetoothDevice mDevice;
	private int mState;

	public BluetoothChatService(Context context, Handler handler) {
		mAdapter = BluetoothAdapter.getDefaultAdapter();
		mState = STATE_NONE;
		mHandler = handler;
	}

	private synchronized void setState(int state) {
		mState = state;
		mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
	}

	public synchronized int getState() {
		return mState;
	}

	/**
	 * Restarts an idle service: drops any half-made link and connects again to the printer given
	 * last to connect, if there was one.
	 */
	public synchronized void start() {
		cancelThreads();
		if (mDevice != null) {
			connect(mDevice);
		} else {
			setState(STATE_NONE);
		}
	}

	/**
	 * Drops the current link, if any, and connects to device.
	 */
	public synchronized void connect(BluetoothDevice device) {
		cancelThreads();
		mDevice = device;
		mConnectThread = new ConnectThread(device);
		mConnectThread.start();
		setState(STATE_CONNECTING);
	}

	private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
		mConnectThread = null;
		if (mConnectedThread != null) {
			mConnectedThread.cancel();
			mConnectedThread = null;
		}
		mConnectedThread = new ConnectedThread(socket);
		mConnectedThread.start();

		Message msg = mHandler.obtainMessage(MESSAGE_DEVICE_NAME);
		Bundle bundle = new Bundle();
		bundle.putString(DEVICE_NAME, device.getName());
		msg.setData(bundle);
		mHandler.sendMessage(msg);

		setState(STATE_CONNECTED);
	}

	public synchronized void stop() {
		cancelThreads();
		setState(STATE_NONE);
	}

	private void cancelThreads() {
		if (mConnectThread != null) {
			mConnectThread.cancel();
			mConnectThread = null;
		}
		if (mConnectedThread != null) {
			mConnectedThread.cancel();
			mConnectedThread = null;
		}
	}

	/**
	 * Sends out to the printer. Nothing is sent while no printer is connected.
	 */
	public void write(byte[] out) {
		ConnectedThread r;
		synchronized (this) {
			if (mState != STATE_CONNECTED)
				return;
			r = mConnectedThread;
		}
		r.write(out);
	}

	private void sendToast(String text) {
		Message msg = mHandler.obtainMessage(MESSAGE_TOAST);
		Bundle bundle = new Bundle();
		bundle.putString(TOAST, text);
		msg.setData(bundle);
		mHandler.sendMessage(msg);
	}

	private synchronized void connectionFailed(ConnectThread thread) {
		if (mConnectThread != thread)
			return;
		mConnectThread = null;
		setState(STATE_NONE);
		sendToast("Unable to connect device");
	}

	private synchronized void connectionLost(ConnectedThread thread) {
		if (mConnectedThread != thread)
			return;
		mConnectedThread = null;
		setState(STATE_NONE);
		sendToast("Device connection was lost");
	}

	/**
	 * Opens the socket to the printer; connect() blocks until it succeeds or fails.
	 */
	private class ConnectThread extends Thread {
		private final BluetoothSocket mmSocket;
		private final BluetoothDevice mmDevice;

		ConnectThread(BluetoothDevice device) {
			mmDevice = device;
			BluetoothSocket tmp = null;
			try {
				tmp = device.createRfcommSocketToServiceRecord(SPP_UUID);
			} catch (IOException e) {
				BillingCommonMethods.prtMsg("Bluetooth socket create failed " + e);
			}
			mmSocket = tmp;
		}

		public void run() {
			setName("ConnectThread");
			try {
				if (mAdapter != null)
					mAdapter.cancelDiscovery();
				mmSocket.connect();
			} catch (Exception e) {
				BillingCommonMethods.prtMsg("Bluetooth connect failed " + e);
				try {
					if (mmSocket != null)
						mmSocket.close();
				} catch (IOException e2) {
				}
				connectionFailed(this);
				return;
			}
			synchronized (BluetoothChatService.this) {
				if (mConnectThread != this) {
					try {
						mmSocket.close();
					} catch (IOException e) {
					}
					return;
				}
				connected(mmSocket, mmDevice);
			}
		}

		void cancel() {
			try {
				if (mmSocket != null)
					mmSocket.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Holds the open link: reads the printer's replies and writes what the screens send.
	 */
	private class ConnectedThread extends Thread {
		private final BluetoothSocket mmSocket;
		private final InputStream mmInStream;
		private final OutputStream mmOutStream;

		ConnectedThread(BluetoothSocket socket) {
			mmSocket = socket;
			InputStream tmpIn = null;
			OutputStream tmpOut = null;
			try {
				tmpIn = socket.getInputStream();
				tmpOut = socket.getOutputStream();
			} catch (IOException e) {
				BillingCommonMethods.prtMsg("Bluetooth streams not created " + e);
			}
			mmInStream = tmpIn;
			mmOutStream = tmpOut;
		}

		public void run() {
			setName("ConnectedThread");
			byte[] buffer = new byte[1024];
			int bytes;
			while (true) {
				try {
					bytes = mmInStream.read(buffer);
					if (bytes < 0)
						throw new IOException("end of stream");
					// A copy, since the buffer is filled again by the next read
					byte[] read = new byte[bytes];
					System.arraycopy(buffer, 0, read, 0, bytes);
					mHandler.obtainMessage(MESSAGE_READ, bytes, -1, read).sendToTarget();
				} catch (Exception e) {
					connectionLost(this);
					break;
				}
			}
		}

		void write(byte[] buffer) {
			try {
				mmOutStream.write(buffer);
				mmOutStream.flush();
				mHandler.obtainMessage(MESSAGE_WRITE, -1, -1, buffer).sendToTarget();
			} catch (IOException e) {
				BillingCommonMethods.prtMsg("Bluetooth write failed " + e);
			}
		}

		void cancel() {
			try {
				mmSocket.close();
			} catch (IOException e) {
			}
		}
	}

}
