// Stand-in for the tap-target library's TapTargetSequence (the one served takes no support Toolbar):
// start() shows each target in turn as a dialog with its title and description, naming the menu
// item it points at; a tap on the dialog's button is a step, back cancels the sequence.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TapTargetSequence {
    public interface Listener {
        void onSequenceFinish();

        void onSequenceStep(TapTarget lastTarget, boolean targetClicked);

        void onSequenceCanceled(TapTarget lastTarget);
    }

    private final Activity activity;
    private final List<TapTarget> targets = new ArrayList<>();
    private Listener listener;

    public TapTargetSequence(Activity activity) {
        this.activity = activity;
    }

    public TapTargetSequence targets(TapTarget... targets) {
        this.targets.addAll(Arrays.asList(targets));
        return this;
    }

    public TapTargetSequence listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        show(0);
    }

    private void show(final int index) {
        if (index >= targets.size()) {
            if (listener != null) {
                listener.onSequenceFinish();
            }
            return;
        }
        final TapTarget target = targets.get(index);
        MenuItem item = target.toolbar.getMenu().findItem(target.menuItemId);
        new AlertDialog.Builder(activity)
                .setTitle(target.title)
                .setMessage(target.description)
                .setPositiveButton(item != null ? item.getTitle() : "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onSequenceStep(target, true);
                        }
                        show(index + 1);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onSequenceCanceled(target);
                        }
                    }
                })
                .show();
    }
}
