// Stand-in for the barcode scanner library's camera settings.
package camera;

public class CameraConfig {
    public int requestedCamera = -1;
}
