/*
 * Runs one HTTPS request on an AsyncTask background thread and reports the outcome to a Handler.
 * fetch, post or postSimple store the method, path, body, headers, files and boundary in fields
 * and then call execute. doInBackground picks the base URL by the connection state, sends the
 * headers, writes the body and any multipart file parts for POST, and reads the response as text.
 * The Message's arg1 is 0 with the text in obj for 200, 201 or 204. It is the HTTP code for other
 * responses and 1 for any exception.
 */
package com.torvanor.iagent.webservice.http;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import iagent.config.AgentConfig;
import ssl.SslConfigurator;

public final class ConnectionManager extends AsyncTask {
    public static final int DEFAULT_STATE = 0;
    public Handler handler;
    public List<File> files;
    public String boundary;

    public enum ConnectionSate {
        IHELP,
        IMAIL,
        ICHAT
    }
    
    /**
     * The constructor always overwrites this default with its argument.
     */
    public ConnectionManager.ConnectionSate state = ConnectionManager.ConnectionSate.IHELP;
    public String method;
    public String path;
    public String body;
    public Map<String,String> headers;
    /**
     * Appends one form-data part per file, named "files", then the closing boundary. It expects
     * body to have been written already through the same writer and stream. A file read or write
     * failure becomes a RuntimeException, which doInBackground reports as arg1 1.
     */
    public final void writeFiles(OutputStream outputStream, BufferedWriter writer) {
        for (int i = 0, s = files.size(); i < s; i++) {
            File uploadFileName = files.get(i);

            FileInputStream fis = null;
            try {
                writer.append("--" + boundary).append("\r\n");
                writer.append("Content-Disposition: form-data; name=\"files\"; filename=\"" + uploadFileName.getName() + "\"").append("\r\n");
                writer.append("\r\n");
                // The writer buffers text, so it must be flushed before raw bytes go straight to
                // outputStream. Without the flush, the part headers would land after the file
                // content.
                writer.flush();
                byte[] buffer = new byte[4096];
                fis = new FileInputStream(uploadFileName);
                int bytesRead;
                while ((bytesRead = fis.read(buffer, 0, buffer.length)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                writer.append("\r\n");
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        // The closing delimiter is the boundary with two trailing dashes. A failure here is only
        // logged, not reported to the handler.
        try {
            // End of multipart/form-data.
            writer.append("--" + boundary + "--\r\n");
        } catch (Exception e) {
            Log.d("iAGENT-SDK - Log", "Error writing file");
        }
    }

    @Override
    public Object doInBackground(Object[] objects) {
        Message message = new Message();
        try {
            String urlString = "";

            // The IMAIL URL ignores path, while IHELP and ICHAT append it to their base URL.
            switch (state) {
                case IHELP:
                    urlString = AgentConfig.faqUrl + path;
                    break;
                case IMAIL:
                    urlString = AgentConfig.mailUrl;
                    break;
                case ICHAT:
                    urlString = AgentConfig.chatUrl + path;
                    break;
                default:break;
            }
            URL url = new URL(urlString);

            if(AgentConfig.initialized){
                SslConfigurator.installTrustManager();
                SslConfigurator.installHostnameVerifier();
            }

            // The cast requires an https URL. Any other scheme throws a ClassCastException, which
            // is reported as arg1 1.
            HttpsURLConnection connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

            connection.setRequestMethod(method);

            for (Map.Entry<String, String> entry: headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }

            // Only POST writes a body. Other non-GET methods are sent with headers only.
            if (!method.equalsIgnoreCase("GET")) {
                if (method.equalsIgnoreCase("POST")) {
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    // File parts are written only when body is non-null, so a POST with files and
                    // a null body sends neither.
                    if (body != null) {
                        OutputStream os = connection.getOutputStream();
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                        writer.append(body);

                        if (files != null)
                            writeFiles(os, writer);

                        writer.flush();
                        writer.close();
                        os.close();
                    }
                }
            }

            int responseCode = connection.getResponseCode();
            Log.d("iAGENT-SDK - Log",  "data loaded for (" + urlString + ") with http code + " + responseCode);

            // 204 is grouped with the success codes, so it reads the input stream and normally
            // yields an empty string in obj.
            if (responseCode == HttpsURLConnection.HTTP_OK || responseCode == HttpsURLConnection.HTTP_CREATED || responseCode == HttpsURLConnection.HTTP_NO_CONTENT) {
                BufferedReader in =
                        new BufferedReader(
                                new InputStreamReader(connection.getInputStream()));
                String inputLine;
                StringBuffer response = new StringBuffer("");

                // readLine drops line breaks, so a multi-line response arrives as one joined
                // string.
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();

                message.obj = response.toString();
                message.arg1 = 0;

            } else {
                // For a non-success code the response body is not read, and obj stays null.
                message.arg1 = responseCode;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // arg1 1 marks any exception, so callers must treat 0 and 1 as special values distinct
            // from HTTP codes.
            message.arg1 = 1;
        }

        if(handler != null){
            handler.sendMessage(message);
        }
        // The result passed to onPostExecute is always null, so all output travels through the
        // Handler message.
        return null;
    }

    @Override
    public void onPostExecute(Object result) {

        String s = (String) result;
    }

    @Override
    public void onPreExecute() {

    }

    public ConnectionManager(ConnectionManager.ConnectionSate state) {
        this.state = state;
    }

    /**
     * AsyncTask runs only once per instance, so each request needs a new ConnectionManager.
     */
    public void fetch(String path, Map<String,String> headers, Handler handler) {
        this.method = "GET";
        this.path = path;
        this.headers = headers;
        this.handler = handler;
        execute(new String[0]);
    }

    /**
     * Body goes first, followed by the file parts. The boundary must match the one declared in the
     * caller's Content-Type header for the server to split the parts.
     */
    public void post(String path, String body, List<File> files, String boundary, Map<String,String> headers, Handler handler) {
        this.method = "POST";
        this.path = path;
        this.body = body;
        this.headers = headers;
        this.handler = handler;
        this.files = files;
        this.boundary = boundary;
        execute(new String[0]);
    }

    /**
     * Sends a POST with no file parts, so writeFiles is skipped.
     */
    public void postSimple(String path, String body, Map<String,String> headers, Handler handler) {
        this.post(path, body, null, null, headers, handler);
    }

}
