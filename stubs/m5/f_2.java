// Stand-in for the HTTP client library's response.
package m5;

public class f_2 {
    public O4.d_2 entity;
    public int status;
}
