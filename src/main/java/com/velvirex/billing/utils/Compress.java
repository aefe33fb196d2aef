/*
 * Streams each listed file, chunk by chunk, into a single zip archive.
 */
package com.velvirex.billing.utils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the given files into one zip archive, each under its own file name. An existing archive
 * is replaced.
 */
public class Compress {
	private static final int BUFFER = 2048;

	private String[] mFiles;
	private String mZipFile;

	public Compress(String[] files, String zipFile) {
		mFiles = files;
		mZipFile = zipFile;
	}

	public void zip() throws IOException {
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(mZipFile));
		try {
			byte[] data = new byte[BUFFER];
			for (int i = 0; i < mFiles.length; i++) {
				BillingCommonMethods.prtMsg("Compress Adding: " + mFiles[i]);
				// A missing file throws here and ends the loop; the entries already written stay,
				// and the outer finally still closes the archive.
				BufferedInputStream origin = new BufferedInputStream(new FileInputStream(mFiles[i]), BUFFER);
				try {
					// The entry name is the text after the last "/", so "/data/bills.db" gives
					// "bills.db". A path with no "/" is kept whole, because -1 + 1 is 0. Two paths
					// ending in the same name make ZipOutputStream throw on the duplicate entry.
					out.putNextEntry(new ZipEntry(mFiles[i].substring(mFiles[i].lastIndexOf("/") + 1)));
					int count;
					while ((count = origin.read(data, 0, BUFFER)) != -1) {
						out.write(data, 0, count);
					}
					out.closeEntry();
				} finally {
					origin.close();
				}
			}
		} finally {
			out.close();
		}
	}

}
