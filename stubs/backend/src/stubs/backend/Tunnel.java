// Local stand-in for the app's REST backend (tests and start runs only): its CONNECT proxy.
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * An HTTP CONNECT proxy on 127.0.0.1 that opens tunnels only to the backend's host names on port
 * 443 (the allowed hosts of the app's TokenAuthenticator, and the media host of the pictures)
 * and pipes them to the HTTPS server;
 * any other request gets 403.
 */
final class Tunnel {
    static final Set<String> HOSTS = Set.of(
            "healthapp-api-development.example",
            "healthapp-api-preproduction.example",
            "api.healthapp.example",
            "healthapp-api-staging.example",
            // the chat provider's iHelp and iChat server (the chat SDK's deployment asset names it)
            "chat.healthapp.example",
            Media.HOST);

    private final int target;
    private final ExecutorService pool;
    private final ServerSocket listener;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    Tunnel(int target, ExecutorService pool) throws IOException {
        this.target = target;
        this.pool = pool;
        listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::accept);
    }

    int port() {
        return listener.getLocalPort();
    }

    void close() {
        try {
            listener.close();
        } catch (IOException ignored) {
        }
        for (Socket s : open) closeQuietly(s);
    }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket client = listener.accept();
                open.add(client);
                pool.execute(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        Socket upstream = null;
        try {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            String[] line = readHead(in).split("\r\n", 2)[0].split(" ");
            String authority = line.length > 1 ? line[1].toLowerCase(Locale.ROOT) : "";
            int colon = authority.lastIndexOf(':');
            if (!line[0].equals("CONNECT") || colon < 0
                    || !HOSTS.contains(authority.substring(0, colon))
                    || !authority.substring(colon + 1).equals("443")) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes(StandardCharsets.US_ASCII));
                out.flush();
                return;
            }
            upstream = new Socket(InetAddress.getLoopbackAddress(), target);
            open.add(upstream);
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Socket up = upstream;
            pool.execute(() -> pipe(client, up));
            pipe(up, client);
        } catch (IOException ignored) {
            // the client or the server went away
        } finally {
            if (upstream != null) closeQuietly(upstream);
            closeQuietly(client);
        }
    }

    /** Copies from one socket to the other until end of stream, then half-closes the other. */
    private void pipe(Socket from, Socket to) {
        byte[] buf = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) >= 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            closeQuietly(from);
            closeQuietly(to);
        }
    }

    /** The request line and headers, read byte by byte so no tunnelled byte is consumed. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int state = 0;
        while (state < 4 && head.size() < 8192) {
            int b = in.read();
            if (b < 0) break;
            head.write(b);
            state = (b == '\r' && state % 2 == 0) || (b == '\n' && state % 2 == 1) ? state + 1 : (b == '\r' ? 1 : 0);
        }
        return head.toString(StandardCharsets.US_ASCII);
    }

    private void closeQuietly(Socket s) {
        open.remove(s);
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
