/*
 * Sends GET and POST requests through one shared asynchronous HTTP client, resolving each relative
 * path against a base URL built from the static server host and port. That base URL is built only
 * when an instance is constructed, so a RestHttpClient must be created before the static get or
 * post is called, or the URL starts with the text null. Results reach the caller through its
 * response handler, not as return values.
 */
package WebClient;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class RestHttpClient {

    private static String BASE_URL;

    /**
     * Read only by the constructor, so changing them later has no effect until another instance is
     * created.
     */
    public static String server_ip = "203.0.113.10", server_port = "1414";


    public RestHttpClient() {

        // Applies to the single static client, so every caller shares this 10 second timeout,
        // given in milliseconds.
        client.setTimeout(10000);

        BASE_URL = "http://"+server_ip+":"+server_port+"/RestSimulator";

        System.out.println(BASE_URL);
    }


    // Each request gets its own HttpContext: the client's one is shared, and a request could read
    // from it the connection of another that had already closed it, and fail.
    private static AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                String contentType, ResponseHandlerInterface responseHandler, Context context) {
            // Wrapping the shared context as parent lets the request read its attributes, while
            // anything the request sets stays in its own context.
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.get(getAbsoluteUrl(url), params, responseHandler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.post(getAbsoluteUrl(url), params, responseHandler);
    }

    /**
     * Plain concatenation, so relativeUrl should start with a slash: "/x" gives a URL ending in
     * /RestSimulator/x.
     */
    private static String getAbsoluteUrl(String relativeUrl) {
        return BASE_URL + relativeUrl;
    }

}
