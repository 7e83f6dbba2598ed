package f.q.a;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;

/**
 * Stand-in for the swipe-menu bridge: a() closes the menu, b() its direction (-1 the right menu),
 * c() the tapped item's position in the menu.
 */
public class h_2 {
    public final SwipeMenuBridge bridge;

    public h_2(SwipeMenuBridge bridge) {
        this.bridge = bridge;
    }

    public void a() {
        bridge.closeMenu();
    }

    public int b() {
        return bridge.getDirection();
    }

    public int c() {
        return bridge.getPosition();
    }
}
