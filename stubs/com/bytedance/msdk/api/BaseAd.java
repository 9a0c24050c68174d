// Stand-in for the ad mediation SDK (not served by any registry): what its interstitial and
// reward ads share. It serves one network, which fills every load while a network is connected.
package com.bytedance.msdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class BaseAd {
    public static final String NETWORK_NAME = "pangle";
    public static final int NO_NETWORK = 40001;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String ritId;
    private boolean ready;

    protected BaseAd(Context context, String ritId) {
        this.context = context;
        this.ritId = ritId;
    }

    /** Answers a load: null once the ad is ready, or the error when no network is connected. */
    protected AdError fill() {
        // Fill depends only on connectivity in this stub. The SDK requests ads from its networks,
        // which can fail to fill even when online.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        ready = network != null && network.isConnected();
        return ready ? null : new AdError(NO_NETWORK, "no network connected");
    }

    /** Puts the ad over the activity: a tap on it is a click, dismissing it closes the ad. */
    protected Dialog show(Activity activity) {
        ready = false;
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setTextSize(48);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.YELLOW);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked();
            }
        });
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view, new ViewGroup.LayoutParams(600, 900));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                closed();
            }
        });
        dialog.show();
        return dialog;
    }

    protected abstract void clicked();

    protected abstract void closed();

    public boolean isReady() {
        return ready;
    }

    public String getAdNetworkRitId() {
        return ritId;
    }

    /**
     * Fixed at 1 here, as getPreEcpm is fixed at "100". The SDK reports these for the network and
     * ad that filled the load.
     */
    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getPreEcpm() {
        return "100";
    }
}
