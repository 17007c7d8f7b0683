/*
 * Spinner that wraps whatever adapter the screen sets in HintAdapter, which adds one row in front
 * for the hint or error text. Screens keep using their own adapter's indexes through getAdapter
 * and spinner positions through selection. Changes to the hint, the error or the colour, and any
 * change in the screen's adapter, redraw through refresh.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner whose position 0 is a hint row: the adapter's items sit at positions 1..n, so
 * setSelection(1) picks the first item, getSelectedItemPosition() == 0 means nothing chosen and
 * getSelectedItem() is then null. getAdapter() answers the adapter the screen set, without the hint row,
 * except while AdapterView counts the rows it shows (a new adapter, a change of the rows). An error text
 * shows in red in the hint row, or below the chosen item.
 */
public class CustomSpinner extends AppCompatSpinner {

    private CharSequence hint = "";
    private CharSequence error;
    private int baseColor = Color.GRAY;
    private boolean alignLabels;
    private HintAdapter hintAdapter;
    /**
     * True only while AdapterView itself works with the adapter, during setAdapter and refresh.
     * getAdapter then answers HintAdapter, so the count the framework sees includes the hint row
     * (n+1 rather than the screen's n).
     */
    private boolean contando;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        hintAdapter = new HintAdapter(adapter);
        contando = true;
        // The flag is raised around super.setAdapter because the framework reads the adapter
        // there, and the count it takes has to include the hint row.
        super.setAdapter(hintAdapter);
        contando = false;
    }

    /** The adapter the screen set, so its item 0 is the first item. */
    @Override
    public SpinnerAdapter getAdapter() {
        return hintAdapter == null || contando ? super.getAdapter() : hintAdapter.adapter;
    }

    /** By spinner position: null on the hint row. */
    @Override
    public Object getItemAtPosition(int position) {
        // Position 0 and negative positions (INVALID_POSITION is -1) give null; position 3 gives
        // the screen adapter's item 2 through HintAdapter.getItem.
        return hintAdapter == null || position <= 0 ? null : hintAdapter.getItem(position);
    }

    @Override
    public Object getSelectedItem() {
        // This works in spinner positions, so a spinner still on the hint row at 0 answers null.
        return getItemAtPosition(getSelectedItemPosition());
    }

    public void setHint(CharSequence hint) {
        // The text forms are compared, with null read as empty, so setting null over an empty
        // hint, or the same text again, skips the redraw.
        if (String.valueOf(hint == null ? "" : hint).equals(String.valueOf(this.hint))) {
            return;
        }
        this.hint = hint == null ? "" : hint;
        refresh();
    }

    public CharSequence getHint() {
        return hint;
    }

    /** A new error redraws the spinner; the same one again changes nothing (no selection event). */
    public void setError(CharSequence error) {
        // String.valueOf turns null into comparable text, so clearing an error that is already
        // null does nothing.
        if (String.valueOf(error).equals(String.valueOf(this.error))) {
            return;
        }
        this.error = error;
        refresh();
    }

    public CharSequence getError() {
        return error;
    }

    public void setBaseColor(int baseColor) {
        this.baseColor = baseColor;
        refresh();
    }

    public void setAlignLabels(boolean alignLabels) {
        // This value is read only when the hint row is next built, so it shows at the next redraw.
        this.alignLabels = alignLabels;
    }

    public void setPaddingSafe(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    private void refresh() {
        if (hintAdapter == null) return;
        // The flag makes the framework's observer count the hint row while it handles this change
        // notification.
        contando = true;
        hintAdapter.notifyDataSetChanged();
        contando = false;
    }

    private class HintAdapter extends BaseAdapter {
        final SpinnerAdapter adapter;

        HintAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
            // Any change in the screen's adapter is passed on through refresh, so the spinner
            // recounts with the hint row included.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    refresh();
                }
            });
        }

        @Override
        public int getCount() {
            // The extra row is the hint row.
            return adapter.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Position 0 answers the hint text itself, never null; the spinner's getItemAtPosition
            // is what hides it.
            return position == 0 ? hint : adapter.getItem(position - 1);
        }

        /** The id is the spinner position, as an ArrayAdapter's would be. */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /** The chosen item shows the error in red below it, as the hint row does in its place. */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) return hintView(parent);
            // The inner adapter gets no convertView, because a recycled view here may be the hint
            // TextView or an error wrapper rather than one of its own rows.
            View item = adapter.getView(position - 1, null, parent);
            if (error == null || error.length() == 0) return item;
            // With an error, the row is wrapped anew on every call, with the item above and the
            // red text below.
            LinearLayout conError = new LinearLayout(parent.getContext());
            conError.setOrientation(LinearLayout.VERTICAL);
            conError.addView(item);
            TextView tv = new TextView(parent.getContext());
            tv.setText(error);
            tv.setTextColor(Color.RED);
            conError.addView(tv);
            return conError;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // List rows never carry the error; in the open list only the hint row at the top shows
            // it.
            return position == 0 ? hintView(parent) : adapter.getDropDownView(position - 1, null, parent);
        }

        private View hintView(ViewGroup parent) {
            TextView tv = new TextView(parent.getContext());
            boolean hasError = error != null && error.length() > 0;
            tv.setText(hasError ? error : hint);
            tv.setTextColor(hasError ? ColorStateList.valueOf(Color.RED) : ColorStateList.valueOf(baseColor));
            // The left padding matches the spinner's own only when alignLabels is set; the 16 at
            // top and bottom are pixels.
            tv.setPadding(alignLabels ? getPaddingLeft() : 0, 16, 0, 16);
            return tv;
        }
    }

    private CharSequence floatingLabelText;

    /** The label a material spinner floats over a chosen item; the hint row already shows it. */
    public void setFloatingLabelText(CharSequence floatingLabelText) {
        this.floatingLabelText = floatingLabelText;
    }
}
