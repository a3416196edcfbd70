/*
 * Keeps a selection as two offsets plus one background span, with two popup handles marking its
 * ends. showSelectionControls clamps the range and creates the handles on first use.
 * updateSelection is the single path that replaces the span, repositions the handles and reports
 * the selected text. Dragging a handle maps the finger to a text offset and goes back through
 * updateSelection. Scroll reports from the nearest enclosing ObservableScrollView only reposition
 * the handles. Highlight spans use their own subclass, so highlight() can clear its previous marks
 * without touching the selection.
 */
package com.obrerix.view.textviewselect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * TextView whose text can be selected with two draggable cursor handles, and which can highlight
 * every occurrence of a given text. Inside an ObservableScrollView the handles follow the scroll.
 */
public class SelectableTextView extends TextView implements OnScrollChangedListener {

    public interface OnCursorStateChangedListener {
        void onShowCursors(View view);

        void onHideCursors(View view);

        void onDragStarts(View view);

        void onPositionChanged(View view, int x, int y, int oldx, int oldy);

        void onTextSelected(CharSequence text);
    }

    /** Marks the spans this view adds, so they can be told apart from the text's own spans. */
    private static class HighlightSpan extends BackgroundColorSpan {
        HighlightSpan(int color) {
            super(color);
        }
    }

    /**
     * Translucent default (alpha 0x66) so the text stays readable under the selection; the handles
     * use the same colour made opaque.
     */
    private int selectionColor = 0x6633B5E5;
    private String textToHighlight = "";
    private int textHighlightColor = Color.YELLOW;
    private OnCursorStateChangedListener cursorListener;
    private BackgroundColorSpan selectionSpan;
    /**
     * -1 means no selection, and placeHandles draws nothing while selectionStart is negative.
     */
    private int selectionStart = -1;
    private int selectionEnd = -1;
    private CursorHandle startHandle;
    private CursorHandle endHandle;

    public SelectableTextView(Context context) {
        super(context);
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Spans are added later, so the text is always kept spannable.
        super.setText(text, BufferType.SPANNABLE);
    }

    public void setDefaultSelectionColor(int color) {
        selectionColor = color;
    }

    public void setTextToHighlight(String text) {
        textToHighlight = text == null ? "" : text;
    }

    public void setTextHighlightColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        textHighlightColor = Color.parseColor(color);
    }

    public void setOnCursorStateChangedListener(OnCursorStateChangedListener listener) {
        cursorListener = listener;
    }

    /**
     * Marks every occurrence of the text to highlight; an empty one marks nothing.
     */
    public void highlight() {
        // The cast relies on setText always storing the text as SPANNABLE.
        Spannable text = (Spannable) getText();
        // Only HighlightSpan instances are removed, so the selection span and the text's own spans
        // survive and repeated calls do not stack marks.
        for (HighlightSpan span : text.getSpans(0, text.length(), HighlightSpan.class)) {
            text.removeSpan(span);
        }
        if (textToHighlight.isEmpty()) return;
        int index = text.toString().indexOf(textToHighlight);
        while (index >= 0) {
            text.setSpan(new HighlightSpan(textHighlightColor), index, index + textToHighlight.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of each match, so matches never overlap: "aa" in
            // "aaa" marks only offsets 0..2.
            index = text.toString().indexOf(textToHighlight, index + textToHighlight.length());
        }
    }

    /**
     * Offset of the character under the point (view coordinates), or -1 when no character is there.
     */
    public int getPreciseOffset(int x, int y) {
        Layout layout = getLayout();
        if (layout == null) return -1;
        // Converts the view's y into layout coordinates by removing the top padding and adding the
        // scroll.
        int top = y - getTotalPaddingTop() + getScrollY();
        if (top < 0 || top > layout.getHeight()) return -1;
        int line = layout.getLineForVertical(top);
        float left = x - getTotalPaddingLeft() + getScrollX();
        // getOffsetForHorizontal would snap to the nearest character, so points in the empty space
        // beside a line's text are rejected here first.
        if (left < layout.getLineLeft(line) || left > layout.getLineRight(line)) return -1;
        return layout.getOffsetForHorizontal(line, left);
    }

    /** Offset nearest to the point, used while a handle is dragged. */
    private int getNearestOffset(int x, int y) {
        Layout layout = getLayout();
        int line = layout.getLineForVertical(Math.max(0, y - getTotalPaddingTop() + getScrollY()));
        return layout.getOffsetForHorizontal(line, x - getTotalPaddingLeft() + getScrollX());
    }

    /**
     * Selects the text from start (inclusive) to end (exclusive) and shows the two handles.
     */
    public void showSelectionControls(int start, int end) {
        int length = getText().length();
        // Example with length 10: -3..15 becomes 0..10, and 8..4 becomes the empty range 8..8
        // because end is raised to start.
        start = Math.max(0, Math.min(start, length));
        end = Math.max(start, Math.min(end, length));
        // Both handles are created together, so checking one is enough; after that they are
        // reused.
        if (startHandle == null) {
            startHandle = new CursorHandle(true);
            endHandle = new CursorHandle(false);
        }
        updateSelection(start, end);
        // Listeners receive onTextSelected, from updateSelection, before onShowCursors.
        if (cursorListener != null) cursorListener.onShowCursors(this);
    }

    /**
     * Removes the selection and its handles.
     */
    public void hideCursor() {
        // Removes only the selection span; highlight spans stay.
        if (selectionSpan != null) ((Spannable) getText()).removeSpan(selectionSpan);
        selectionSpan = null;
        selectionStart = -1;
        selectionEnd = -1;
        if (startHandle != null) {
            startHandle.dismiss();
            endHandle.dismiss();
        }
        if (cursorListener != null) cursorListener.onHideCursors(this);
    }

    private void updateSelection(int start, int end) {
        selectionStart = start;
        selectionEnd = end;
        Spannable text = (Spannable) getText();
        // At most one selection span exists at a time.
        if (selectionSpan != null) text.removeSpan(selectionSpan);
        selectionSpan = new BackgroundColorSpan(selectionColor);
        text.setSpan(selectionSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        placeHandles();
        if (cursorListener != null) cursorListener.onTextSelected(text.subSequence(start, end));
    }

    private void placeHandles() {
        // Positions need a layout, and showAtLocation takes its window token from this view, so
        // nothing is placed until the view has a layout and is attached.
        if (startHandle == null || selectionStart < 0 || getLayout() == null || getWindowToken() == null) return;
        startHandle.showAt(selectionStart);
        endHandle.showAt(selectionEnd);
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        placeHandles();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers with the nearest ObservableScrollView ancestor only, replacing any listener it
        // already had.
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ObservableScrollView) {
                ((ObservableScrollView) parent).setOnScrollChangedListener(this);
                break;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismisses the popups so the handles do not stay on screen once the view is gone.
        if (startHandle != null) {
            startHandle.dismiss();
            endHandle.dismiss();
        }
        super.onDetachedFromWindow();
    }

    /**
     * A round handle below one end of the selection; dragging it moves that end.
     */
    private class CursorHandle implements View.OnTouchListener {
        private final boolean isStart;
        private final PopupWindow window;
        private final int size;
        private int shownX;
        private int shownY;

        CursorHandle(boolean isStart) {
            this.isStart = isStart;
            // 22 dp in pixels: at density 2.0 this is 44 px.
            size = (int) (22 * getResources().getDisplayMetrics().density);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // Forces full alpha, so the default 0x6633B5E5 becomes 0xFF33B5E5; the colour is fixed
            // when the handle is created.
            shape.setColor(selectionColor | 0xFF000000);
            View handle = new View(getContext());
            handle.setBackground(shape);
            handle.setOnTouchListener(this);
            window = new PopupWindow(handle, size, size);
            // Lets a handle extend past the window edges, for example at the first or last
            // character.
            window.setClippingEnabled(false);
        }

        void showAt(int offset) {
            int[] location = new int[2];
            getLocationInWindow(location);
            Layout layout = getLayout();
            int line = layout.getLineForOffset(offset);
            // Centres the handle on the cursor's x: the view's place in the window, plus padding,
            // minus scroll, plus the offset's horizontal position, minus half the handle size.
            int x = location[0] + getTotalPaddingLeft() - getScrollX()
                    + (int) layout.getPrimaryHorizontal(offset) - size / 2;
            // The top edge sits at the line's bottom, so the handle hangs below the text.
            int y = location[1] + getTotalPaddingTop() - getScrollY() + layout.getLineBottom(line);
            if (window.isShowing()) {
                // -1 keeps the popup's current width and height.
                window.update(x, y, -1, -1);
            } else {
                window.showAtLocation(SelectableTextView.this, Gravity.NO_GRAVITY, x, y);
            }
            // Remembered so that a drag can report the handle's previous position.
            shownX = x;
            shownY = y;
        }

        void dismiss() {
            window.dismiss();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (cursorListener != null) cursorListener.onDragStarts(SelectableTextView.this);
                    // Consuming the down makes the later move events of the gesture come to this
                    // handle.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    int[] location = new int[2];
                    // Raw event coordinates are on-screen, so they are converted with the view's
                    // screen location rather than its window location.
                    getLocationOnScreen(location);
                    // The handle hangs below the line, so the finger points a handle height lower.
                    int offset = getNearestOffset((int) event.getRawX() - location[0],
                            (int) event.getRawY() - location[1] - size);
                    int oldX = shownX;
                    int oldY = shownY;
                    // Only the dragged end changes. If the handles cross, min and max swap roles:
                    // selection 5..10 with the start handle dragged to 12 becomes 10..12.
                    int start = isStart ? offset : selectionStart;
                    int end = isStart ? selectionEnd : offset;
                    // Equal offsets would give an empty selection, so that step is ignored.
                    if (start == end) return true;
                    updateSelection(Math.min(start, end), Math.max(start, end));
                    if (cursorListener != null) {
                        // By now updateSelection has repositioned the handles, so shownX and
                        // shownY hold this handle's new place.
                        cursorListener.onPositionChanged(SelectableTextView.this, shownX, shownY, oldX, oldY);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
