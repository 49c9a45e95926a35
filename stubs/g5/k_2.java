// Stand-in for the HTTP library's request entity holder (consumed flag only).
package g5;

public class k_2 {
    public boolean x;
}
