package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Billing report activity that prints the listed bill data over Bluetooth to a
 * dot matrix or thermal printer.
 */
public class BillingListview extends Activity {
    String head, inch;
    AnimationDrawable circleAnimation;
    SharedPreferences pref;
    String retailer_name;
    TextView totalrow;
    TextView totPrice_text2;
    TextView totalPrice, test;
    private ArrayList<ReportPojo> bildata = new ArrayList<>();
    AutoCompleteTextView item;
    Button prbutton;
    String sno_st, name_st, qty_st, prz_st, date_st, s;
    TextView item_text, qty_text, total_text, s_no_text;
    String total_price;
    String mSelectedPrinter;
    private StringBuffer mOutStringBuffer;
    AlertDialog levelDialog = null;
    private BluetoothAdapter mBluetoothAdapter1 = null;
    public BluetoothChatService mChatService = null;
    String printadd = "";

    void dotMatrixSendData() throws IOException {
        mChatService.write(new byte[]{0x1B, 0x28});
        // 0x0a is a line feed, so the report starts on a fresh line after the command bytes.
        byte[] cmdPrint = new byte[]{0x0a};
        mChatService.write(cmdPrint);
        try {
            String t_qty = totPrice_text2.getText().toString();

            String b_no = "CancelBill";

            String dealer = "Retailer";

            String res = totalrow.getText().toString();
            String b_pri = "Total Price              " + res + "\n";
            String d = totalPrice.getText().toString();
            String b_qty = "Total Qty              " + d + "\n";
            //////////////bill format

            s_no_text.setText("S.No");
            String b_s = s_no_text.getText().toString();
            item_text.setText("Name");
            String b_n = item_text.getText().toString();
            qty_text.setText("Qty");
            String b_qe = qty_text.getText().toString();
            total_text.setText("Price");
            String b_pe = total_text.getText().toString();
            String b_d = "Date";
            String b_head = null;
            // head picks the layout. "Date" and "Item" print item rows with name, qty, price and
            // date. Any other value prints dealer rows with total and bill number. A null head
            // throws, and the catch below stops the print.
            if (head.equalsIgnoreCase("Date") || head.equalsIgnoreCase("Item")) {
                b_head = b_s + "  " + b_n + "   " + b_qe + "   " + b_pe + "   " + b_d;
            } else {
                b_head = "\n" + b_s + " " + dealer + " " + b_pe + " " + b_no;
            }

            String empprintcode = "Emp Name:" + Constant.Emp_Name;

            String s2 = "         Emp ID:" + Constant.Emp_Id;
            String s3 = "\n       Powered by \n   Acme Solutions";
            if (!empprintcode.isEmpty()) {
                CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
                String space = "\n                       ";
                String emp = "\n        " + Constant.Emp_Name;
                String lin = "\n--------------------------------";

                addData(lin);
                addData(space);
                addData(emp);
                addData(lin);
                addData(b_head);
                addData(lin);
                if (head.equalsIgnoreCase("Date")) {
                    double tot_qty = 0.0;
                    double tot_price = 0.0;
                    CommonMethods.prtMsg("testing date Report ::::::: " + bildata.size() + "   " + head);
                    for (int i = 0; i < bildata.size(); i++) {

                        // "%-3s" left-aligns and pads to three characters, so 7 becomes "7  ".
                        // Wider values are not cut and shift the rest of the line right.
                        sno_st = String.format("%-3s", (i + 1));
                        CommonMethods.prtMsg("sno::::::::" + i + 1);

                        // Names are padded to 15 characters but never truncated, so a longer name
                        // runs past the column.
                        name_st = String.format("%-15s", bildata.get(i).getName());
                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        qty_st = String.format("%-3s", bildata.get(i).getQuantity());
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        CommonMethods.prtMsg("/qty ::::::::" + qty_st);

                        prz_st = String.format("%-5s", bildata.get(i).getPrice());
                        CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                        date_st = String.format("%-5s", bildata.get(i).getDate());


                        // Each entry takes two printed lines: number and name, then an indented
                        // line with qty, price and date.
                        String line = sno_st + " " + name_st + "\n" + "   " + qty_st
                                + "  " + prz_st + "  " + date_st + "\n";
                        addData(line);
                        CommonMethods.prtMsg("/s::::::::" + s);
                        // A quantity that is not a number throws NumberFormatException here; the
                        // catch below then ends the print, and the lines already written stay
                        // sent.
                        tot_qty = tot_qty + Double.valueOf(bildata.get(i).getQuantity().toString());
                        DecimalFormat f = new DecimalFormat("##");
                        tot_price = tot_price + Double.valueOf(f.format(Double.valueOf(bildata.get(i).getPrice().toString())));

                    }
                    addData(lin);
                    String quty = "\n TotalQty         " + tot_qty;
                    addData(quty);
                    DecimalFormat f1 = new DecimalFormat("##");


                    // The printed total is taken from the totalrow view, not summed from the rows,
                    // so it only matches the rows if that view was filled from the same list.
                    String price = "\n Total Price      " + totalrow.getText().toString();
                    addData(price);
                } else if (!head.equalsIgnoreCase("Item")) {
                    double tot_price = 0.0;
                    for (int i = 0; i < bildata.size(); i++) {

                        sno_st = String.format("%-3s", (i + 1));
                        CommonMethods.prtMsg("sno::::::::" + i + 1);

                        name_st = String.format("%-15s", bildata.get(i).getDealer());
                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        qty_st = String.format("%-3s", bildata.get(i).getTotal_price());
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        CommonMethods.prtMsg("/qty ::::::::" + qty_st);

                        prz_st = String.format("%-5s", bildata.get(i).getBill_no());
                        CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                        date_st = String.format("%-5s", bildata.get(i).getTotal_price());

                        String credit_amount = String.format("%-5s", bildata.get(i).getCredit_amt());

                        // qty_st still carries its trailing padding, which Double.valueOf ignores,
                        // so a total of "5  " prints as "5.00"; a non-numeric total throws and
                        // ends the print.
                        String f_qty_text = String.format("%.2f", Double.valueOf(qty_st));
                        String line = "\n" + sno_st + " " + name_st + "\n" + "  "
                                + f_qty_text + "  " + prz_st;
                        addData(line);
                        tot_price = tot_price + Double.valueOf(bildata.get(i).getTotal_price());
                    }
                    addData(lin);
                    // Here the total is summed from the rows and printed with String.valueOf, so
                    // 150 prints as "150.0".
                    String price = "\nTotal Price     " + String.valueOf(tot_price);
                    addData(price);

                } else {
                    for (int i = 0; i < bildata.size(); i++) {

                        sno_st = String.format("%-3s", (i + 1));
                        CommonMethods.prtMsg("sno::::::::" + i + 1);

                        name_st = String.format("%-15s", bildata.get(i).getName());
                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        qty_st = String.format("%-3s", bildata.get(i).getQuantity());
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        CommonMethods.prtMsg("/qty ::::::::" + qty_st);

                        prz_st = String.format("%-5s", bildata.get(i).getPrice());
                        CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                        date_st = String.format("%-5s", bildata.get(i).getDate());

                        String line = sno_st + " " + name_st + "\n" + "   " + qty_st
                                + "  " + prz_st + "  " + date_st + "\n";
                        addData(line);
                        CommonMethods.prtMsg("/s::::::::" + s);
                    }
                }
                addData(space);
                addData(s3);
                addData(lin);
            }
            test.setText("Data Sent");

            Toast.makeText(getApplicationContext(), "Take a print out!!!!",
                    Toast.LENGTH_LONG).show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // If BT is not on, enable it and set up the session right away
        mChatService = null;
        if (!mBluetoothAdapter1.isEnabled()) {
            mBluetoothAdapter1.enable();
            setupChat();
            // Otherwise, setup the session
        } else {
            if (mChatService == null) {

                setupChat();
            }
        }
    }

    /**
     * Set up the Bluetooth service and connect to the saved printer.
     */
    private void setupChat() {
        // Initialize the BluetoothChatService to perform bluetooth connections
        if (mChatService == null) {
            mChatService = new BluetoothChatService(BillingListview.this, mHandler);
        }

        // Initialize the buffer for outgoing messages
        mOutStringBuffer = new StringBuffer("");
        try {
            // An invalid address makes getRemoteDevice throw; the empty catch swallows it, so the
            // activity keeps running with no printer connected.
            String address = printadd;
            connectDevice(address);
        } catch (Exception e) {

        }
    }

    /**
     * Establish connection with other device
     *
     * @param data the Bluetooth MAC address of the device
     */
    private void connectDevice(String data) {

        BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
        // Attempt to connect to the device
        mChatService.connect(device);
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        if (mChatService != null) {
            // Only if the service is in its idle state (0) do we know that we
            // haven't started already
            if (mChatService.getState() == 0) {
                // Start the Bluetooth chat services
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
                    String address = data.getExtras().getString(
                            DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    // This call is not inside a try, so an invalid address returned by the device
                    // list throws out of onActivityResult.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonMethods.prtMsg("The on destroy method called ::::::::");
        // Stop the Bluetooth chat services
        if (mChatService != null)
            mChatService.stop();
    }

    private void addData(String str) {
        CommonMethods.prtMsg("rePort TEST ::::::::>>>>>> " + str);
        // getBytes uses the platform default charset, which is UTF-8 on Android, so a non-ASCII
        // name takes more bytes than characters and can push the padded columns out of line.
        byte[] send = str.getBytes();
        // This throws if setupChat has not created the service; dotMatrixSendData catches that and
        // stops printing.
        mChatService.write(send);
    }

    /**
     * This builds views and a dialog, so it must be run on the main thread.
     */
    class startpreLoader implements Runnable {
        @Override
        public void run() {
            circleAnimation.start();
            final CharSequence[] items = {"Dot Matrix", "Thermal"};
            // Creating and Building the Dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(BillingListview.this);
            builder.setTitle("Select the Printer");
            // An index of -1 leaves no item preselected. Printing starts as soon as an item is
            // tapped, with no confirm button.
            builder.setSingleChoiceItems(items, -1,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int item) {

                            CharSequence printer = items[item];
                            mSelectedPrinter = printer.toString();

                            if (mSelectedPrinter == "Dot Matrix") {
                                try {
                                    dotMatrixSendData();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                inch = pref.getString("inchsize", "");
                                CommonMethods.prtMsg("inch in shrprffffffffff::::::::::::" + inch);
                                // The thermal branch closes the dialog before printing. Both
                                // branches dismiss it again afterwards.
                                dialog.cancel();
                                BillingCommonMethods.prtMsg("find BT:::::::::::::::::::");
                                try {
                                    // Any stored size containing "Two Inch" uses the dot matrix
                                    // layout. Any other value, or a missing preference, goes to
                                    // sendData.
                                    if (inch.equals("Two Inch") || inch.contains("Two Inch")) {
                                        CommonMethods.prtMsg("checkprinter is:::::if:::::::::"
                                                + inch);
                                        CommonMethods
                                                .prtMsg("old printer format is printed,. 2 inch"
                                                        + inch);
                                        dotMatrixSendData();
                                    } else {
                                        CommonMethods
                                                .prtMsg("checkprinter is::::::::else::::::"
                                                        + inch);
                                        CommonMethods
                                                .prtMsg("new printer format is printed,. 3 inch"
                                                        + inch);
                                        sendData();
                                    }
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                            levelDialog.dismiss();
                        }
                    });
            levelDialog = builder.create();
            levelDialog.show();
            // The dialog does not block, so the preloader stops and the button is re-enabled as
            // soon as the dialog shows; printing only starts later in onClick.
            preloaderStop();
            prbutton.setEnabled(true);
        }
    }

}
