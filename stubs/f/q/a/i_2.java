package f.q.a;

import com.yanzhenjie.recyclerview.SwipeMenu;

/**
 * Stand-in for the swipe menu: a(item) adds an item, handing on to SwipeRecyclerView's SwipeMenu.
 */
public class i_2 {
    public final SwipeMenu menu;

    public i_2(SwipeMenu menu) {
        this.menu = menu;
    }

    public void a(l_2 item) {
        menu.addMenuItem(item);
    }
}
