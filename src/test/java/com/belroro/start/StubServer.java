package com.belroro.start;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The README's stub API server (stubs/server/server.py) for the tests: started once per test JVM
 * on a free loopback port, with the app's host setting (belroro.host) pointed at it. A host that
 * is set already (the start command's) is kept.
 */
public final class StubServer {

    private static String host;

    private StubServer() {
    }

    /** Starts the server if needed; call before the Application is created (in @BeforeClass). */
    public static synchronized String start() throws IOException, InterruptedException {
        String given = System.getProperty("belroro.host", "").trim();
        if (!given.isEmpty()) {
            return given;
        }
        if (host == null) {
            int port;
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            File log = new File("target/stub-server.log");
            log.getParentFile().mkdirs();
            Process server = new ProcessBuilder("python3", "stubs/server/server.py", "--port", String.valueOf(port))
                    .redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.appendTo(log))
                    .start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            long end = System.currentTimeMillis() + 20_000;
            while (true) {
                try (Socket probe = new Socket("127.0.0.1", port)) {
                    break;
                } catch (IOException notYet) {
                    if (System.currentTimeMillis() > end || !server.isAlive()) {
                        throw new IOException("stub server did not start, see target/stub-server.log", notYet);
                    }
                    Thread.sleep(100);
                }
            }
            host = "http://127.0.0.1:" + port + "/";
        }
        System.setProperty("belroro.host", host);
        return host;
    }
}
