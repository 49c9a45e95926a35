// Stand-in for the HTTP client library's response.
package webclient;

import entity.HttpEntity;

public class WebResponse {
    public HttpEntity entity;
    public int status;
}
