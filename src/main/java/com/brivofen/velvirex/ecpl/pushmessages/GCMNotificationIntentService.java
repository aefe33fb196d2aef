/*
 * Handles push messages delivered through Google Cloud Messaging and acts on their text.
 * onHandleIntent loads the login flag and preferences, and for a data message it waits, posts a
 * notification that opens Home, and hands the text to handleResponse. When the user is logged in,
 * handleResponse treats the blocked command by checking the shop table: it either marks the user
 * blocked and opens BlockedUser, or asks PostingService to post data. Any other text is recorded
 * as the newest message, stored in the push_msg_list table unless it is the location notice, and
 * shown in PushMessageActivity.
 */
package com.brivofen.velvirex.ecpl.pushmessages;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.velvirex.billing.utils.CommonLogMail;
import com.brivofen.velvirex.ecpl.BlockedUser;
import com.brivofen.velvirex.ecpl.Home;
import com.brivofen.velvirex.ecpl.PushMessageActivity;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.services.LocationService;
import com.brivofen.velvirex.ecpl.services.PostingService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.util.Date;

public class GCMNotificationIntentService extends IntentService
{
    public static final int NOTIFICATION_ID = 1;

    public static final String TAG = "GCMNotificationIntentService";

    /**
     * Process-wide copy of the latest received message text, overwritten by each data message.
     */
    public static String SERVER_MSGS = "";

    private NotificationManager mNotificationManager;

    NotificationCompat.Builder builder;
    String mEmpCode;
    /**
     * pref and is_login are loaded at the start of onHandleIntent and read later by
     * handleResponse, so handleResponse depends on being reached through that call path.
     */
    SharedPreferences pref;
    boolean is_login = false;

    public GCMNotificationIntentService()
    {
        super("GcmIntentService");
    }

    static LocationService obj = null;

    @Override
    protected void onHandleIntent(Intent intent)
    {
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        is_login = pref.getBoolean("login", false);

        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        String messageType = gcm.getMessageType(intent);

        System.out.println("Message Type : " + messageType);

        // Only intents carrying extras are examined; send-error and deleted-message types are just
        // logged and do nothing else.
        if (!extras.isEmpty())
        {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType))
            {
                Log.w(TAG, "Send error: " + extras.toString());
            }
            else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType))
            {
                Log.w(TAG, "Deleted messages on server: " + extras.toString());
            }
            else if (
                    GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
                            .equals(messageType))
            {
                // Waits three times five seconds, about 15 seconds, before handling the message;
                // this runs on the IntentService worker thread, and an interrupt just ends that
                // sleep early and moves on.
                for (int i = 0; i < 3; i++)
                {
                    Log.i(TAG, "Working... " + (i + 1) + "/3 @ " + SystemClock.elapsedRealtime());
                    try
                    {
                        Thread.sleep(5000);
                    }
                    catch (InterruptedException e)
                    {
                    }
                }

                Log.i(TAG, "Completed work @ " + SystemClock.elapsedRealtime());

                // The payload text comes from the "message" extra and is kept in SERVER_MSGS
                // before being acted on.
                String received_message = extras.get("message").toString();
                SERVER_MSGS = received_message;
                sendNotification(received_message);
                Log.i("PUSH msgssss", received_message);

                Log.i(TAG, "Received: " + extras.toString());
            }
        }
        // Releases the wake lock the wakeful broadcast receiver took for this intent, once the
        // message-type branches have finished.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }



    /**
     * Shows the text as a notification with the default sound that opens Home when tapped, then
     * passes the same text to handleResponse. The fixed NOTIFICATION_ID makes each new message
     * replace the previous notification instead of adding another.
     */
    private void sendNotification(String msg)
    {
        Log.d(TAG, "Preparing to send notification...: " + msg);
        mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
        new Intent(this, Home.class), 0);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this).setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentText(msg);

        mBuilder.setContentIntent(contentIntent);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.getNotification());


        Log.d(TAG, "Notification sent successfully.");
        handleResponse(msg);
    }

    public void handleResponse(String result)
    {
        // Nothing is done for a user who is not logged in; the notification has already been shown
        // by then.
        if (is_login)
        {
            if (result.equalsIgnoreCase("@1blocked1@"))
            {
                String shop_result = queryShopDB();
                // queryShopDB returns the string "true" only when the last shop row has a
                // non-empty name, so a user with no shop saved is blocked.
                if (!shop_result.equalsIgnoreCase("true"))
                {
                    updateBlockedCredentials();
                    Intent i = new Intent(getBaseContext(), BlockedUser.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplication().startActivity(i);
                }
                else
                {
                    // With a shop on record the block command triggers a posting run through the
                    // static PostingService instance instead of blocking.
                    PostingService.obj.getPostData();
                }
            }
            else
            {
                // Every non-block message, including the location notice, becomes the newest
                // message in Constant.
                Constant.NEW_PUSH_MSG = result.toString().trim();
                if (!result.toString().trim().equalsIgnoreCase("Location data"))
                {
                    CommonMethods.prtMsg("insertPushMsg   " + result.toString().trim());
                    mEmpCode = pref.getString("presentloginuser", null);
                    CommonMethods.prtMsg("EMP Code :::::" + mEmpCode);
                    // A log-file request also emails the zip at the given path; any exception is
                    // caught and printed so the message is still stored below.
                    if (result.toString().trim().equalsIgnoreCase("Request for logfile"))
                    {
                        try
                        {
                            CommonMethods.prtMsg("EMP Code test :::::" + mEmpCode);
                            CommonLogMail.sendEmail("user1@mail.example", "user2@mail.example", "LogFile of " + mEmpCode, "Request for LogFile", "/sdcard/ecplzip.zip");
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    insertPushMsg(result.toString().trim());
                }

                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // service context rather than from an activity.
                Intent i = new Intent(getBaseContext(), PushMessageActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplication().startActivity(i);
            }
        }
    }

    /**
     * commit writes the blocked flag synchronously, so it is saved before BlockedUser opens.
     */
    public void updateBlockedCredentials()
    {
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("blocked", true);
        edit.commit();
    }

    /**
     * Reads every row of shop_details and keeps only the last row's shop_name; for example rows
     * "A" then "" give "false". An SQLException is logged and also gives "false", and the cursor
     * and database are closed in every case.
     */
    public String queryShopDB()
    {
        String str_result = "false";
        String str_test = null;
        Cursor c = null;
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getBaseContext());
        try
        {
            c = db.open().getDatabaseObj().query("shop_details", null, null, null, null, null, null);
            int indexName = c.getColumnIndex("shop_name");

            while (c.moveToNext())
            {
                str_test = c.getString(indexName);
            }
            if (str_test != null && !str_test.isEmpty())
            {
                str_result = "true";
            }
        }
        catch (android.database.SQLException SQ)
        {
            CommonMethods.prtMsg("Sql exception while deleting particular record for shop:::::" + SQ.toString());
        }
        finally
        {
            if (c != null)
            {
                c.close();
            }
            db.close();
            c = null;
        }
        return str_result;
    }

    /**
     * Inserts one row whose push_list column holds the message text; an SQLException is logged and
     * the database is closed either way.
     */
    public void insertPushMsg(String msgs)
    {
        int result = 0;
        Date d = new Date();
        String s = d.getDate() + "/" + d.getMonth() + 1 + "/" + d.getYear() + " " + d.getHours() + ":" + d.getMinutes();
        ContentValues cv = new ContentValues();
        cv.put("push_list", msgs);

        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getBaseContext());
        try
        {
            result = (int) db.open().getDatabaseObj().insert("push_msg_list", null, cv);
            CommonMethods.prtMsg("No of inserted rows into push messages is ::::::::::" + result);
        }
        catch (android.database.SQLException SQ)
        {
            CommonMethods.prtMsg("Sql exception :::::::::" + SQ.toString());
        }
        finally
        {
            db.close();
        }
    }



}
