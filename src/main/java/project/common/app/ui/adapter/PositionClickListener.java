/*
 * Click listener that stores a list position fixed at construction and, on each click, reports
 * that position together with the clicked view to its Listener.
 */
package project.common.app.ui.adapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    final Listener listener;
    final int position;

    public PositionClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    public interface Listener {
        void onItemClick(int position, View view);
    }
}
