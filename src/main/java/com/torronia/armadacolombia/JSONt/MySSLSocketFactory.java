/*
 * Wraps an SSLContext as an Apache HTTP client SSL socket factory, passing it straight to the
 * parent constructor.
 */
package com.torronia.armadacolombia.JSONt;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class MySSLSocketFactory extends SSLSocketFactory {

	public MySSLSocketFactory(SSLContext context) {
		super(context);
	}

}
