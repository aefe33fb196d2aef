package com.brivofen.velvirex.ecpl.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.activation.CommandMap;
import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.activation.MailcapCommandMap;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends one SMTP message, with an optional file attachment, over SSL. It extends Authenticator so
 * the mail Session calls back into getPasswordAuthentication for credentials.
 */
public class SendDataMail extends Authenticator {

	/**
	 * Port 465 is used for both the SMTP port and the socket factory port. The SSL socket
	 * therefore opens encrypted from the first byte, matching the socket factory in
	 * _setProperties.
	 */
	private String mHostAdds = System.getProperty("smtp.host", "smtp.googlemail.com"), mFilePath,
			mPortNo = System.getProperty("smtp.port", "465"), sport = System.getProperty("smtp.port", "465"),
			userName = System.getProperty("smtp.user", "sender@mail.example"),
			securityCode = System.getProperty("smtp.password", "MAIL_PASSWORD_PLACEHOLDER"),	mFromEmailList = "sender@mail.example",
			mSubjectContent = "", mMsgContent = "";
	private boolean _debuggableSuccess = false, _authSuccess = true;
	/**
	 * Built once per instance, and each send appends more body parts. Use one instance per
	 * message, or earlier parts are sent again.
	 */
	private Multipart multipart = new MimeMultipart();
	private String[] mToEmailList;
	Context mMailContext;

	public String getmFilePath() {
		return mFilePath;
	}

	public void setmFilePath(String mFilePath) {
		this.mFilePath = mFilePath;
	}

	public String getuserName() {
		return userName;
	}

	public void setuserName(String userName) {
		this.userName = userName;
	}

	public String getsecurityCode() {
		return securityCode;
	}

	public void setsecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}

	public String[] getmToEmailList() {
		return mToEmailList;
	}

	public void setmToEmailList(String[] mToEmailList) {
		this.mToEmailList = mToEmailList;
	}

	public String getmFromEmailList() {
		return mFromEmailList;
	}

	public void setmFromEmailList(String mFromEmailList) {
		this.mFromEmailList = mFromEmailList;
	}

	public String getmPortNo() {
		return mPortNo;
	}

	public void setmPortNo(String mPortNo) {
		this.mPortNo = mPortNo;
	}

	public String getSport() {
		return sport;
	}

	public void setSport(String sport) {
		this.sport = sport;
	}

	public String getmHostAdds() {
		return mHostAdds;
	}

	public void setmHostAdds(String mHostAdds) {
		this.mHostAdds = mHostAdds;
	}

	public String getmSubjectContent() {
		return mSubjectContent;
	}

	public void setmSubjectContent(String mSubjectContent) {
		this.mSubjectContent = mSubjectContent;
	}

	public String getmMsgContent() {
		return mMsgContent;
	}

	public void setmMsgContent(String mMsgContent) {
		this.mMsgContent = mMsgContent;
	}

	public boolean is_authSuccess() {
		return _authSuccess;
	}

	public void set_authSuccess(boolean _authSuccess) {
		this._authSuccess = _authSuccess;
	}

	public boolean is_debuggableSuccess() {
		return _debuggableSuccess;
	}

	public void set_debuggableSuccess(boolean _debuggableSuccess) {
		this._debuggableSuccess = _debuggableSuccess;
	}

	public Multipart getMultipart() {
		return multipart;
	}

	public void setMultipart(Multipart multipart) {
		this.multipart = multipart;
	}

	public SendDataMail() {
		// Registers content handlers for these MIME types so DataHandler can write the message
		// parts. This replaces the process-wide default CommandMap, so every later mail use sees
		// these entries.
		MailcapCommandMap mc = (MailcapCommandMap) CommandMap.getDefaultCommandMap();
		mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html");
		mc.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml");
		mc.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain");
		mc.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed");
		mc.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822");
		CommandMap.setDefaultCommandMap(mc);
	}

	public boolean sendReadDataEmail() throws Exception {
		// Credentials are read from the smtp.user and smtp.password settings on every send, so values
		// set through setuserName or setsecurityCode do not reach the session.
		userName = System.getProperty("smtp.user", "sender@mail.example");
		securityCode = System.getProperty("smtp.password", "MAIL_PASSWORD_PLACEHOLDER");			
		Properties props = _setProperties();
		// Every field must be non-empty and mToEmailList must be set, otherwise false is returned
		// without sending. A null recipient array throws NullPointerException here.
		if (!userName.equals("") && !securityCode.equals("")
				&& mToEmailList.length > 0
				&& !mFromEmailList.equals("") 
				&& !mSubjectContent.equals("")
				&& !mMsgContent.equals("")) {
			Session session = Session.getInstance(props,this);
			MimeMessage msg = new MimeMessage(session);
			msg.setFrom(new InternetAddress(mFromEmailList));
			InternetAddress[] addressTo = new InternetAddress[mToEmailList.length];
			for (int i = 0; i < mToEmailList.length; i++) {
				addressTo[i] = new InternetAddress(mToEmailList[i]);
			}
			msg.setRecipients(MimeMessage.RecipientType.TO, addressTo);
			msg.setSubject(mSubjectContent);
			msg.setSentDate(new Date());
			// setup message body
			BodyPart messageBodyPart = new MimeBodyPart();
			messageBodyPart.setText(mMsgContent);
			multipart.addBodyPart(messageBodyPart);
			// attach the file in its own body part, if one is set
			if (mFilePath != null) {
				BodyPart attachmentPart = new MimeBodyPart();
				DataSource source = new FileDataSource(mFilePath);
				attachmentPart.setDataHandler(new DataHandler(source));
				attachmentPart.setFileName(new File(mFilePath).getName());
				multipart.addBodyPart(attachmentPart);
			}
			// Put all message parts in the message
			msg.setContent(multipart);
			// Sending runs on an AsyncTask because network I/O is not allowed on the main thread.
			// A true return means the message was queued, not that it was delivered.
			new sendEmails().execute(msg);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public PasswordAuthentication getPasswordAuthentication() {
		// Called by the Session while connecting, so it sees the credentials assigned at the start
		// of sendReadDataEmail.
		return new PasswordAuthentication(userName, securityCode);
	}

	private Properties _setProperties() {
		Properties props = new Properties();
		props.put("mail.smtp.host", mHostAdds);
		if (_debuggableSuccess)
			props.put("mail.debug", "true");
		if (_authSuccess)
			props.put("mail.smtp.auth", "true");
		props.put("mail.smtp.port", mPortNo);
		props.put("mail.smtp.socketFactory.port", sport);
		// With fallback disabled, a failed SSL connection raises an error instead of retrying over
		// a plain socket.
		props.put("mail.smtp.socketFactory.class", Boolean.parseBoolean(System.getProperty("smtp.ssl", "true"))
				? "javax.net.ssl.SSLSocketFactory" : "javax.net.SocketFactory");
		props.put("mail.smtp.socketFactory.fallback", "false");
		return props;
	}

	public String getBody() {
		return mMsgContent;
	}

	public void setBody(String _body) {
		mMsgContent = _body;
	}

	private class sendEmails extends AsyncTask<MimeMessage, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Send failures are only printed, and the result is "Success" in every case, so it carries
		 * no delivery status.
		 */
		@Override
		protected String doInBackground(MimeMessage... msg) {
			try {
				Transport.send(msg[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "Success";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}

	}
}
