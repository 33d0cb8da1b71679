/*
 * Drops clicks that arrive within 500 ms of the last accepted one and passes the rest to
 * onSafeClick. The timestamp is static, so every instance shares it.
 */
package app.homeblock;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();

        if(lastClickTime == 0 || (currentTime - lastClickTime) >= 500){
            onSafeClick(v);
            lastClickTime = System.currentTimeMillis();
        }
    }

    public abstract void onSafeClick(View v);
}
