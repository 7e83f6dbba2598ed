package f.q.a;

import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;

/**
 * Stand-in for the swipe-menu list's menu creator, handing on to SwipeRecyclerView's.
 */
public interface k_2 extends SwipeMenuCreator {
    void a(i_2 menu, i_2 rightMenu, int position);

    @Override
    default void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        a(new i_2(leftMenu), new i_2(rightMenu), position);
    }
}
