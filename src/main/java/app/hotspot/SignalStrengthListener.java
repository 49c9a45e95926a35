/*
 * Phone signal listener that converts the GSM signal value to dBm for one of two screens, chosen
 * by kind. Kind 0 writes a jittered positive figure into ChartSignal.signalStrength. Any other
 * kind writes the plain dBm value into MainCheck5gSupport and shows it as text. target must be the
 * activity type matching kind, or the cast throws.
 */
package app.hotspot;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import base.BaseActivity;

import com.lanririo.freewifiutility.freewifihotspot.ChartSignal;
import com.lanririo.freewifiutility.freewifihotspot.MainCheck5gSupport;

import java.util.Random;

public final class SignalStrengthListener extends PhoneStateListener {
    public final int kind;
    public final BaseActivity target;

    public SignalStrengthListener(BaseActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        switch (this.kind) {
            case 0:
                super.onSignalStrengthsChanged(signalStrength);
                int gsmSignalStrength = signalStrength.getGsmSignalStrength();
                ChartSignal chartSignal = (ChartSignal) this.target;
                chartSignal.signalStrength = gsmSignalStrength;
                // GSM ASU value to dBm
                chartSignal.signalStrength = (chartSignal.signalStrength * 2) - 113;
                // small random jitter, then stored as a positive value for the chart
                int nextInt = new Random().nextInt(4);
                // Worked example: ASU 20 gives 2*20-113 = -73. nextInt(4) is 0..3, so the offset
                // is -10..-7 and the value becomes -83..-80, which the negation turns into 80..83.
                chartSignal.signalStrength += -10 + nextInt;
                chartSignal.signalStrength *= -1;
                return;
            default:
                super.onSignalStrengthsChanged(signalStrength);
                int gsmSignalStrength2 = signalStrength.getGsmSignalStrength();
                MainCheck5gSupport mainCheck5gSupport = (MainCheck5gSupport) this.target;
                mainCheck5gSupport.signalStrength = gsmSignalStrength2;
                mainCheck5gSupport.signalStrength = (mainCheck5gSupport.signalStrength * 2) - 113;
                // Shows the unjittered negative value with a dBm suffix; for example, ASU 20
                // displays -73dBm.
                mainCheck5gSupport.signalText.setText(mainCheck5gSupport.signalStrength + "dBm");
                return;
        }
    }
}
