/*
 * Reads a raw resource into a String, decoding it as ISO-8859-1 so each byte becomes exactly one
 * character.
 */
package com.torronia.armadacolombia.utilt;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class FileInforeader {
	
	/**
	 * Returns null if reading throws an IOException. A fileId with no resource throws the
	 * unchecked Resources.NotFoundException instead.
	 */
	public String readFile(int fileId, Context cnx) {
		StringBuffer sb = new StringBuffer();
		try {
			InputStream is = cnx.getResources().openRawResource(fileId);
			int ch;
			InputStreamReader isr = new InputStreamReader(is, "ISO-8859-1");
			Reader in = new BufferedReader(isr);
			while ((ch = in.read()) > -1) {
				sb.append((char) ch);
			}
			in.close();
			return sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

}
