package androidx.coordinatorlayout;

public final class R {
  private R() {}

  public static final class attr {
    public static final int coordinatorLayoutStyle = 2130969004;

    public static final int keylines = 2130969303;

    public static final int layout_anchor = 2130969318;

    public static final int layout_anchorGravity = 2130969319;

    public static final int layout_behavior = 2130969320;

    public static final int layout_dodgeInsetEdges = 2130969369;

    public static final int layout_insetEdge = 2130969379;

    public static final int layout_keyline = 2130969380;

    public static final int statusBarBackground = 2130969750;

    private attr() {}
  }

  public static final class id {
    public static final int bottom = 2131361959;

    public static final int end = 2131362356;

    public static final int left = 2131362647;

    public static final int none = 2131362769;

    public static final int right = 2131362849;

    public static final int start = 2131362947;

    public static final int top = 2131363022;

    private id() {}
  }

  public static final class style {
    public static final int Widget_Support_CoordinatorLayout = 2132018292;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CoordinatorLayout = new int[] {
      2130969303,
      2130969750
    };

    public static final int CoordinatorLayout_keylines = 0;

    public static final int CoordinatorLayout_statusBarBackground = 1;

    public static final int[] CoordinatorLayout_Layout = new int[] {
      16842931,
      2130969318,
      2130969319,
      2130969320,
      2130969369,
      2130969379,
      2130969380
    };

    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;

    public static final int CoordinatorLayout_Layout_layout_anchor = 1;

    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;

    public static final int CoordinatorLayout_Layout_layout_behavior = 3;

    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;

    public static final int CoordinatorLayout_Layout_layout_keyline = 6;

    private styleable() {}
  }
}
