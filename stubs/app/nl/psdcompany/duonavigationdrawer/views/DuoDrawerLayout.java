// Stand-in for DuoNavigationDrawer (not served by any registry): a layout holding a content view
// (tag "content") and a menu view (tag "menu"); opening the drawer shows the menu and slides the
// content aside.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public class DuoDrawerLayout extends FrameLayout {
    private DrawerLayout.DrawerListener listener;
    private boolean open;

    public DuoDrawerLayout(Context context) {
        super(context);
    }

    public DuoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View menu = findViewWithTag("menu");
        if (menu != null) menu.setVisibility(GONE);
    }

    public void setDrawerListener(DrawerLayout.DrawerListener listener) {
        this.listener = listener;
    }

    public void openDrawer() {
        setOpen(true);
    }

    public void closeDrawer() {
        setOpen(false);
    }

    public boolean isDrawerOpen() {
        return open;
    }

    /** The drawer opens from the start side only, so the gravity changes nothing. */
    public boolean isDrawerOpen(int gravity) {
        return open;
    }

    private void setOpen(boolean open) {
        if (this.open == open) return;
        this.open = open;
        View menu = findViewWithTag("menu");
        View content = findViewWithTag("content");
        if (menu != null) menu.setVisibility(open ? VISIBLE : GONE);
        if (content != null) {
            // Jumps at once, with no animation or dragging, so the listener's slide and state
            // callbacks never fire, where the library animates the move.
            content.setTranslationX(open ? getWidth() * 0.7f : 0);
            content.setScaleY(open ? 0.8f : 1f);
            content.setScaleX(open ? 0.8f : 1f);
        }
        if (listener != null) {
            if (open) listener.onDrawerOpened(menu);
            else listener.onDrawerClosed(menu);
        }
    }
}
