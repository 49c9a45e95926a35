package app.hotspot;

import com.lanririo.freewifiutility.freewifihotspot.Splash;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OneShotTask {
    public final int kind;

    public OneShotTask(int i) {
        this.kind = i;
    }

    // Both variants only read the shared state and do nothing else.
    public final void run() {
        switch (this.kind) {
            case 0:
                AtomicBoolean started = AdManager.initStarted;
                return;
            default:
                int flag = Splash.zeroFlag;
                return;
        }
    }
}
