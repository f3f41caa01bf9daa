package com.bridetor.gz;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import org.junit.rules.ExternalResource;

/**
 * Test helper: runs the bank server's replacement (stubs/, compiled into target/test-classes) in a
 * JVM of its own for one test class, seeded from stubs/bank-data.properties plus the given lines
 * (a later key overrides), and points the app at it through the JVM proxy setting.
 */
public final class StubServer extends ExternalResource {
	private final String[] extra;
	private Process process;

	public StubServer(String... extraProperties) {
		extra = extraProperties;
	}

	@Override
	protected void before() throws Exception {
		Path dir = Files.createTempDirectory("stub");
		Files.copy(Paths.get("stubs/bank-data.properties"), dir.resolve("bank-data.properties"));
		Files.copy(Paths.get("stubs/server-key.der"), dir.resolve("server-key.der"));
		Files.write(dir.resolve("bank-data.properties"), ("\n" + String.join("\n", extra) + "\n")
				.getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				"target/test-classes", "BankStub", String.valueOf(port), dir.toString())
				.redirectErrorStream(true).redirectOutput(new File("target/stub-" + port + ".log")).start();
		for (int i = 0; ; i++) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				break;
			} catch (Exception e) {
				if (i > 100) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@Override
	protected void after() {
		process.destroy();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}
}
