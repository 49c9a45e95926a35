// Stand-in for the HTTP library's entity interface.
package O4;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface d_2 {
    a_2 a();

    void b(OutputStream out) throws IOException;

    boolean c();

    boolean d();

    a_2 e();

    boolean f();

    InputStream g();

    long h();

    default InputStream openStream() {
        return g();
    }
}
