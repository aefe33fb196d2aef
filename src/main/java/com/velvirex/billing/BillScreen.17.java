package com.velvirex.billing;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.velvirex.billing.utils.Validation;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.R;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.List;

// Billing screen: Bluetooth printer connection, the mail and printer confirmation popup,
// and the background printing task.
public class BillScreen extends Add {

    RadioGroup mMailRG, mPrinterRG;
    RadioButton mMailYesRB, mMailNoRB, mDotmatrixRB, mThermalRB;
    Button mSubmitBtn, print, cancel;
    Runnable run;
    EditText mMailIDEdit;
    TextView mMailInvoiceConfirmatioLabel, mPrinterConfirmationLabel;
    LinearLayout mMainPopupLayout;
    ProgressDialog pDialog;

    private BluetoothAdapter mBluetoothAdapter1 = null;
    public BluetoothChatService mChatService = null;
    String printadd = "";
    SharedPreferences my_Preferences;
    KeralaBillingdb db;
    String mPrinterItemNameCheck;
    String mSelectedPrinter;

    // String buffer for outgoing messages
    private StringBuffer mOutStringBuffer;
    String address, data, s;
    public List<String> mDotMatrixDataList = new ArrayList<>();


    private void getItemShortname(String itemShortname) {
        Cursor c = null;
        CommonMethods.prtMsg("" + itemShortname);
        db = new KeralaBillingdb(getApplicationContext());
        try {
            c = db.open().getDatabaseObj().rawQuery(itemShortname, null);

            CommonMethods.prtMsg("short item name qry:::qqq11111" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    mPrinterItemNameCheck = String.valueOf(c.getString(0));
                    CommonMethods.prtMsg("short item name qry:::"
                            + mPrinterItemNameCheck);
                }
            }

        } catch (Exception ex) {
            CommonMethods.prtMsg("short item name qry:::nnnn " + ex.toString());
        } finally {
            if (db != null)
                db.close();
            if (c != null)
                c.close();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mBluetoothAdapter1.isEnabled()) {
            mBluetoothAdapter1.enable();
            setupChat();
        } else if (mChatService == null)
            setupChat();
    }

    private void setupChat() {
        if (mChatService == null) {
            mChatService = new BluetoothChatService(BillScreen.this, mHandler);
        }
        mOutStringBuffer = new StringBuffer("");
        printadd = my_Preferences.getString(Variables.PRINTERADD, "");
        try {
            CommonMethods.prtMsg("hai bluertooth ::::::::::printadd "
                    + printadd);
            connectDevice(printadd);
        } catch (Exception e) {
            // connection failures are ignored here
        }
    }

    private void connectDevice(String printadd2) {
        try {
            BluetoothDevice device = mBluetoothAdapter1.
                    getRemoteDevice(printadd2);
            mChatService.connect(device);
            CommonMethods.prtMsg("hai bluertooth :::::::::: " + device);
        } catch (Exception e) {
            CommonMethods.prtMsg("hai bluertooth :::::::::: error " + e.toString());
        }
    }

    @Override
    public synchronized void onResume() {
        super.onResume();

        pDialog = new ProgressDialog(BillScreen.this);
        if (mChatService != null) {
            // Start the Bluetooth chat service only if it has not been started yet (state 0)
            if (mChatService.getState() == 0) {
                mChatService.start();

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // Get the device MAC address
                    String address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    connectDevice(address);
                }
                break;
            case 3:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // Bluetooth is now enabled, so set up a chat session
                    setupChat();
                }
                break;
            default:
                break;
        }
    }

    private void addData(final String data) {
        CommonMethods.prtMsg("testing data " + data);
        byte[] send = data.getBytes();
        mChatService.write(send);
    }

    private void addData(final List<String> data) {
        CommonMethods.prtMsg("testing data " + data.size());
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String childData : data) {
                    mChatService.write(new byte[]{});
                    mChatService.write(new byte[]{});
                    byte[] send = childData.getBytes();
                    mChatService.write(send);
                    try {
                        CommonMethods.prtMsg("testing data 111");
                        Thread.sleep(56000);
                        CommonMethods.prtMsg("testing data 2222");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    protected void showPopupWindow() {
        final Dialog dialog = new Dialog(BillScreen.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mail_confirmation_bill);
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
        if (BillingConstant.mUpdateShopMail != null)
            mMailIDEdit.setText(BillingConstant.mUpdateShopMail);

        mMailNoRB.setChecked(true);
        mDotmatrixRB.setChecked(true);

        mMailYesRB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mMailIDEdit.setVisibility(View.VISIBLE);
            }
        });

        mMailNoRB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mMailIDEdit.setVisibility(View.GONE);
            }
        });

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedPrinter = "Dot Matrix";

                if (mMailYesRB.isChecked()) {
                    if (Validation.isEmailAddress(mMailIDEdit, true)) {
                        dialog.dismiss();
                        print.setEnabled(false);
                        cancel.setEnabled(false);
                        CommonMethods sharedpreferences = new CommonMethods(getApplicationContext());
                        int count = sharedpreferences.queryCountDB();
                        sharedpreferences.insertCountDB(count + 1);
                        sharedpreferences.queryCountDB();

                        if (mDotmatrixRB.isChecked())
                            mSelectedPrinter = "Dot Matrix";
                        else
                            mSelectedPrinter = "Thermal";

                        preloaderStart();
                    }
                } else {
                    dialog.dismiss();
                    print.setEnabled(false);
                    cancel.setEnabled(false);
                    CommonMethods sharedpreferences = new CommonMethods(getApplicationContext());
                    int count = sharedpreferences.queryCountDB();
                    sharedpreferences.insertCountDB(count + 1);
                    sharedpreferences.queryCountDB();

                    if (mDotmatrixRB.isChecked())
                        mSelectedPrinter = "Dot Matrix";
                    else
                        mSelectedPrinter = "Thermal";

                    preloaderStart();
                }
            }
        });
        dialog.show();
    }

    private void popupDisplayMetrix() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        LinearLayout.LayoutParams mainLayoutParamsget = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mainLayoutParamsget.width = width * 80 / 100;
        mainLayoutParamsget.height = (height * 70) / 100;
        mMainPopupLayout.setLayoutParams(mainLayoutParamsget);
        mMainPopupLayout.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams dateLabelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dateLabelParams.width = width * 70 / 100;
        dateLabelParams.setMargins(10, 0, 10, 0);
        dateLabelParams.height = (height * 6) / 100;
        mMailInvoiceConfirmatioLabel.setLayoutParams(dateLabelParams);
        mPrinterConfirmationLabel.setLayoutParams(dateLabelParams);

        LinearLayout.LayoutParams dateLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dateLayoutParams.width = width * 70 / 100;
        dateLayoutParams.setMargins(10, 0, 10, 0);
        dateLayoutParams.height = (height * 10) / 100;
        mMailIDEdit.setLayoutParams(dateLayoutParams);

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.width = width * 30 / 100;
        buttonParams.setMargins(10, 0, 10, 0);
        buttonParams.height = (height * 10) / 100;
        mMailNoRB.setLayoutParams(buttonParams);
        mMailYesRB.setLayoutParams(buttonParams);

        LinearLayout.LayoutParams buttonParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams2.width = width * 60 / 100;
        buttonParams2.setMargins(10, 0, 10, 0);
        buttonParams2.height = (height * 10) / 100;
        mDotmatrixRB.setLayoutParams(buttonParams2);
        mThermalRB.setLayoutParams(buttonParams2);

        LinearLayout.LayoutParams submitBtnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        submitBtnParams.width = width * 35 / 100;
        submitBtnParams.setMargins(10, 0, 10, 0);
        submitBtnParams.height = (height * 8) / 100;
        mSubmitBtn.setLayoutParams(submitBtnParams);
        mSubmitBtn.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        if (width >= 600) {
            mMailInvoiceConfirmatioLabel.setTextSize(16f);
            mPrinterConfirmationLabel.setTextSize(16f);
            mSubmitBtn.setTextSize(16f);
            mMailNoRB.setTextSize(16f);
            mMailYesRB.setTextSize(16f);
            mDotmatrixRB.setTextSize(16f);
            mThermalRB.setTextSize(16f);
            mMailIDEdit.setTextSize(16f);
        } else if (width > 501 && width < 600) {
            mMailInvoiceConfirmatioLabel.setTextSize(15f);
            mPrinterConfirmationLabel.setTextSize(15f);
            mSubmitBtn.setTextSize(15f);
            mMailNoRB.setTextSize(15f);
            mMailYesRB.setTextSize(15f);
            mDotmatrixRB.setTextSize(15f);
            mThermalRB.setTextSize(15f);
            mMailIDEdit.setTextSize(15f);
        } else if (width > 260 && width < 500) {
            mMailInvoiceConfirmatioLabel.setTextSize(14f);
            mPrinterConfirmationLabel.setTextSize(14f);
            mSubmitBtn.setTextSize(14f);
            mMailNoRB.setTextSize(14f);
            mMailYesRB.setTextSize(14f);
            mDotmatrixRB.setTextSize(14f);
            mThermalRB.setTextSize(14f);
            mMailIDEdit.setTextSize(14f);
        } else if (width <= 260) {
            mMailInvoiceConfirmatioLabel.setTextSize(13f);
            mPrinterConfirmationLabel.setTextSize(13f);
            mSubmitBtn.setTextSize(13f);
            mMailNoRB.setTextSize(13f);
            mMailYesRB.setTextSize(13f);
            mDotmatrixRB.setTextSize(13f);
            mThermalRB.setTextSize(13f);
            mMailIDEdit.setTextSize(13f);
        }
    }

    public class PrintAsyncTast extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            pDialog.setMessage("Please wait printing is in progress...");
            pDialog.setCancelable(false);
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            for (String childData : mDotMatrixDataList) {
                mChatService.write(new byte[]{});
                mChatService.write(new byte[]{});
                byte[] send = childData.getBytes();
                mChatService.write(send);
                try {
                    CommonMethods.prtMsg("testing data 111");
                    Thread.sleep(56000);
                    CommonMethods.prtMsg("testing data 2222");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            pDialog.dismiss();
            Intent i = new Intent(BillScreen.this, MenuScreen.class);
            startActivity(i);
            finish();
            super.onPostExecute(result);
        }
    }

}
