// Stand-in for the HTTP library's request entity holder (consumed flag only).
package webrequest;

public class EntityEnclosingRequest {
    public boolean consumed;
}
