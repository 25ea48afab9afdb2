/*
 * Stand-in for the ringtone picker library (com.kevalpatel.ringtonepicker, which no registry here
 * serves): a dialog listing the device's ringtones of the added types (from RingtoneManager),
 * with "Default" and "Silent" rows when asked; a tap selects a row and plays it as a sample when
 * asked, the positive button hands the pick to the listener.
 */
package com.kevalpatel.ringtonepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public final class RingtonePickerDialog {

    private RingtonePickerDialog() {
    }

    public static final class Builder {
        private final Context context;
        private final List<Integer> types = new ArrayList<>();
        private String title;
        private String positiveText = "OK";
        private String cancelText = "Cancel";
        private boolean displayDefault;
        private boolean displaySilent;
        private boolean playSample;
        private Uri currentUri;
        private RingtonePickerListener listener;
        private Ringtone playing;

        /**
         * The fragment manager is ignored in this stub, which shows a plain AlertDialog. The
         * library instead shows the picker as a dialog fragment through that manager.
         */
        public Builder(Context context, FragmentManager fragmentManager) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder displayDefaultRingtone(boolean display) {
            displayDefault = display;
            return this;
        }

        public Builder displaySilentRingtone(boolean display) {
            displaySilent = display;
            return this;
        }

        public Builder setCurrentRingtoneUri(Uri uri) {
            currentUri = uri;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setCancelButtonText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setPlaySampleWhileSelection(boolean play) {
            playSample = play;
            return this;
        }

        public Builder setListener(RingtonePickerListener listener) {
            this.listener = listener;
            return this;
        }

        /** A RingtoneManager.TYPE_* whose ringtones the dialog lists. */
        public Builder addRingtoneType(int type) {
            types.add(type);
            return this;
        }

        public void show() {
            final List<String> names = new ArrayList<>();
            final List<Uri> uris = new ArrayList<>();
            if (displayDefault) {
                names.add("Default");
                uris.add(RingtoneManager.getDefaultUri(types.isEmpty() ? RingtoneManager.TYPE_RINGTONE : types.get(0)));
            }
            if (displaySilent) {
                names.add("Silent");
                uris.add(null);
            }
            for (int type : types) {
                RingtoneManager manager = new RingtoneManager(context);
                manager.setType(type);
                Cursor cursor = manager.getCursor();
                if (cursor == null) {
                    continue;
                }
                while (cursor.moveToNext()) {
                    names.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
                    uris.add(manager.getRingtoneUri(cursor.getPosition()));
                }
            }
            final int[] selected = {currentUri == null ? -1 : uris.indexOf(currentUri)};

            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setSingleChoiceItems(names.toArray(new String[0]), selected[0], new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selected[0] = which;
                            if (playSample) {
                                play(uris.get(which));
                            }
                        }
                    })
                    .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (selected[0] >= 0 && listener != null) {
                                listener.OnRingtoneSelected(names.get(selected[0]), uris.get(selected[0]));
                            }
                        }
                    })
                    .setNegativeButton(cancelText, null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            play(null);
                        }
                    })
                    .show();
        }

        /** Stops the sample playing, then plays the one of [uri] (none for null). */
        private void play(Uri uri) {
            if (playing != null) {
                playing.stop();
                playing = null;
            }
            if (uri != null) {
                playing = RingtoneManager.getRingtone(context, uri);
                if (playing != null) {
                    playing.play();
                }
            }
        }
    }
}
