package backgrounds;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the backgrounds server, which can't be had: a small HTTP server on the loopback
 * address that serves the files of one folder by name. The folder holds the background list
 * (backgrounds.txt, one category zip a line, relative to the list's address), each online
 * category's preview <category>.jpg and its <category>.zip (a folder <category>/ of images).
 * Start it with: java stubs/backgrounds/BackgroundsServer.java [port] [folder]
 */
public class BackgroundsServer {

	public static final int PORT = 8765;

	public static HttpServer start(int port, final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath());
			boolean found = file.isFile();
			byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
		File folder = new File(args.length > 1 ? args[1] : "stubs/backgrounds/files");
		start(port, folder);
		System.out.println("Serving " + folder.getAbsolutePath() + " on http://127.0.0.1:" + port + "/");
	}
}
