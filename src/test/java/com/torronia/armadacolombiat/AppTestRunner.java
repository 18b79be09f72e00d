package com.torronia.armadacolombiat;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The app's host: Robolectric, with httpclient's org.apache.http classes taken as they are, so that
 * android-all's old copies don't shadow them (DefaultHttpClient over https needs httpclient's own),
 * and with the API stand-in running beside it.
 */
public class AppTestRunner extends RobolectricTestRunner {

	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
		// Started in the constructor, so the server is up before any test of the class runs.
		ApiStandIn.start();
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// ApiStandIn comes from the plain class loader as well, so every sandbox sees one static
		// server field instead of each getting its own.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.")
				.doNotAcquireClass(ApiStandIn.class.getName()).build();
	}
}
