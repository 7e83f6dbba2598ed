package butterknife.internal;

/** Re-arms ButterKnife's click debounce, which Robolectric's dropped main-looper post leaves off between tests. */
public class ClickGate {
    public static void open() {
        DebouncingOnClickListener.enabled = true;
    }
}
