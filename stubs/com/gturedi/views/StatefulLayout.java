/*
 * Stand-in for com.gturedi.views.StatefulLayout (the stateful-layout library, which no registry
 * here serves): a FrameLayout that shows either its one content child, or a loading state
 * (spinner and message), or an error state (message and a retry button).
 */
package com.gturedi.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StatefulLayout extends FrameLayout {
    private View content;
    private LinearLayout stateView;
    private ProgressBar stateProgress;
    private TextView stateMessage;
    private Button stateButton;

    /**
     * In this stub the attributes go only to FrameLayout, and states switch with no animation; the
     * library also reads its own attributes, such as whether to animate and the in and out
     * animations used when switching between content and a state.
     */
    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setupStateView() {
        if (stateView != null) {
            return;
        }
        content = getChildAt(0);
        Context context = getContext();
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        stateView.setPadding(padding, padding, padding, padding);
        stateProgress = new ProgressBar(context);
        stateMessage = new TextView(context);
        stateMessage.setGravity(Gravity.CENTER);
        stateMessage.setTextColor(Color.DKGRAY);
        stateButton = new Button(context);
        stateButton.setText("Coba Lagi");
        stateView.addView(stateProgress);
        stateView.addView(stateMessage);
        stateView.addView(stateButton);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showState(boolean loading, String message, OnClickListener retry) {
        setupStateView();
        if (content != null) {
            content.setVisibility(GONE);
        }
        stateProgress.setVisibility(loading ? VISIBLE : GONE);
        stateMessage.setText(message);
        stateMessage.setVisibility(message == null || message.isEmpty() ? GONE : VISIBLE);
        stateButton.setVisibility(retry == null ? GONE : VISIBLE);
        stateButton.setOnClickListener(retry);
        stateView.setVisibility(VISIBLE);
    }

    public void showLoading(String message) {
        showState(true, message, null);
    }

    public void showError(String message, OnClickListener clickListener) {
        showState(false, message, clickListener);
    }

    public void showContent() {
        if (stateView != null) {
            stateView.setVisibility(GONE);
        }
        if (content != null) {
            content.setVisibility(VISIBLE);
        }
    }
}
