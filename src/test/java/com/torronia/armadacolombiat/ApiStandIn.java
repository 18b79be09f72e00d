package com.torronia.armadacolombiat;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Runs the API stand-in (stubs/api) beside the app while the tests or the start run, and stops it when
 * they end; a test can take it down to see the app without its server.
 */
public final class ApiStandIn {

	/**
	 * Holds only a process started here; it stays null when a server already answered, so stop
	 * leaves that one running.
	 */
	private static Process server;

	public static synchronized void start() {
		// Nothing is started when both ports already accept connections.
		if (answers())
			return;
		try {
			server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
					"stubs/api/ApiServer.java", "stubs/api/data", "target/api.p12").inheritIO().start();
			// Waits up to about 30 s (300 tries of 100 ms).
			for (int i = 0; i < 300 && !answers(); i++)
				Thread.sleep(100);
			if (!answers())
				throw new IllegalStateException("the API stand-in does not answer");
		} catch (IOException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	public static synchronized void stop() throws InterruptedException {
		if (server != null) {
			server.destroy();
			server.waitFor();
			server = null;
		}
	}

	private static boolean answers() {
		// Up only when both 80 and 443 accept a connection, each within 200 ms.
		for (int port : new int[] { 80, 443 }) {
			try (Socket socket = new Socket()) {
				socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
			} catch (IOException e) {
				return false;
			}
		}
		return true;
	}

	static {
		// Stops the server when the JVM exits, even if no test called stop.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			try {
				stop();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}));
	}
}
