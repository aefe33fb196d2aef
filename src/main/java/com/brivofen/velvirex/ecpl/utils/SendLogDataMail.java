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
 * Log-mail sender that uses its own account. It extends Authenticator so the mail Session asks
 * this object for credentials through getPasswordAuthentication.
 */
public class SendLogDataMail extends Authenticator {

	/**
	 * SMTP port and socket factory port are both 465, so the connection is SSL from the start, as
	 * set up in _setProperties.
	 */
	private String mHostAdds = System.getProperty("smtp.host", "smtp.googlemail.com"), mFilePath,
			mPortNo = System.getProperty("smtp.port", "465"), sport = System.getProperty("smtp.port", "465"),
			userName = System.getProperty("smtp.log.user", "logsender@mail.example"),
			securityCode = System.getProperty("smtp.log.password", "LOG_MAIL_PASSWORD_PLACEHOLDER"),
			mFromEmailList = "logsender@mail.example",
			mSubjectContent = "", mMsgContent = "";
	private boolean _debuggableSuccess = false, _authSuccess = true;
	/**
	 * One Multipart per instance, and each sendReadDataEmail call appends its body parts to it.
	 * Reusing an instance resends the earlier parts.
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

	public SendLogDataMail() {
		// Adds handlers for the text, multipart and message types used when writing parts. The
		// result becomes the default CommandMap for the whole process.
		MailcapCommandMap mc = (MailcapCommandMap) CommandMap.getDefaultCommandMap();
		mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html");
		mc.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml");
		mc.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain");
		mc.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed");
		mc.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822");
		CommandMap.setDefaultCommandMap(mc);
	}

	public boolean sendReadDataEmail() throws Exception {
		// Overwrites any credentials set through the setters, so each send authenticates with the
		// smtp.log.user and smtp.log.password settings.
		userName = System.getProperty("smtp.log.user", "logsender@mail.example");
		securityCode = System.getProperty("smtp.log.password", "LOG_MAIL_PASSWORD_PLACEHOLDER");			
		Properties props = _setProperties();
		// Nothing is sent and false is returned unless every field is non-empty and the recipient
		// array is non-empty. If mToEmailList was never set, reading its length throws
		// NullPointerException.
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
			// The network send runs off the main thread in an AsyncTask. Returning true only means
			// the message was handed to that task.
			new sendEmails().execute(msg);
			return true;
		} else {
			return false;
		}
	}
	

	@Override
	public PasswordAuthentication getPasswordAuthentication() {
		// Invoked by the Session during connection with the credentials assigned in
		// sendReadDataEmail.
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
		// Fallback is disabled, so if the SSL socket cannot be made the send fails rather than
		// using an unencrypted connection.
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
		 * Exceptions from Transport.send are printed and swallowed. The returned "Success" is
		 * constant and says nothing about delivery.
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
