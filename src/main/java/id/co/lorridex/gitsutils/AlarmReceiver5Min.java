/*
 * Relays the five-minute reminder broadcast to AlarmService5Min by copying the AlarmId, ADZAN_ITEM
 * and ADZAN_TIME extras onto a service intent and starting it.
 */
package id.co.lorridex.gitsutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel;

public class AlarmReceiver5Min extends BroadcastReceiver {

    public static int pendingId = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {

            final Intent service = new Intent(context, AlarmService5Min.class);

            try {

                // Malformed ADZAN_ITEM JSON throws here and is caught below, so no service is
                // started. A missing AlarmId is copied as 0.
                AdzanModel adzanModel = new Gson().fromJson(intent.getStringExtra("ADZAN_ITEM"), AdzanModel.class);


                service.putExtra("AlarmId", intent.getExtras().getInt("AlarmId"));
                service.putExtra("ADZAN_ITEM", intent.getStringExtra("ADZAN_ITEM"));
                service.putExtra("ADZAN_TIME", intent.getStringExtra("ADZAN_TIME"));

                context.startService(service);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

}
