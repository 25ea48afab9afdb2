/*
 * Relays the fifteen-minute reminder broadcast to AlarmService15Min by copying the AlarmId,
 * ADZAN_ITEM and ADZAN_TIME extras onto a service intent and starting it. The service makes every
 * alert decision.
 */
package id.co.lorridex.gitsutils;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel;

public class AlarmReceiver15Min extends BroadcastReceiver {

    /**
     * Static, so one value is shared by every instance in the process.
     */
    public static int pendingId = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {

            final Intent service = new Intent(context, AlarmService15Min.class);

            try {

                // Parsing first means malformed ADZAN_ITEM JSON throws here and is caught below,
                // so no service is started.
                AdzanModel adzanModel = new Gson().fromJson(intent.getStringExtra("ADZAN_ITEM"), AdzanModel.class);


                // A missing AlarmId yields 0. Null extras throw and skip the start.
                service.putExtra("AlarmId", intent.getExtras().getInt("AlarmId"));
                service.putExtra("ADZAN_ITEM", intent.getStringExtra("ADZAN_ITEM"));
                service.putExtra("ADZAN_TIME", intent.getStringExtra("ADZAN_TIME"));

                context.startService(service);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass, Context context) {

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo service :

                manager.getRunningServices(Integer.MAX_VALUE)) {

            if (serviceClass.getName().equals(service.service.getClassName())) {

                return true;

            }

        }

        return false;

    }

}
