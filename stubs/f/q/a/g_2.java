package f.q.a;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

/**
 * Stand-in for the swipe-menu click listener, handing on to SwipeRecyclerView's.
 */
public interface g_2 extends OnItemMenuClickListener {
    void a(h_2 menuBridge, int adapterPosition);

    @Override
    default void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        a(new h_2(menuBridge), adapterPosition);
    }
}
