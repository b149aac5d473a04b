/*
 * Builds one-off dialogs on a single Context: each with() call makes a new helper, and each show
 * method reports the user's choice through its own callback interface instead of returning it. The
 * region picker parses a JSON tree from assets and walks it one level per dialog, collecting one
 * CityBean per level until a leaf is reached. The multi-select dialog keeps a checked array that
 * both its click listener and its confirm button read.
 */
package com.common.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The app's choice dialogs: DialogUtil.with(context).showXxx(..., callback).
 */
public class DialogUtil {
    /**
     * The region data shipped in assets: provinces, each with its cities, each with its districts,
     * every one {"id": official code, "name": ..., "children": [...]}.
     */
    public static final String REGION_FILE = "region.json";
    private final Context context;

    private DialogUtil(Context context) {
        this.context = context;
    }

    public static DialogUtil with(Context context) {
        return new DialogUtil(context);
    }

    /**
     * One choice from items; callback gets its position.
     */
    public void showSelectDlg2(List<String> items, OnItemSelectCallback callback) {
        // which is the index into items. selected is always true here.
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), (dialog, which) -> callback.OnSelect(which, true))
                .show();
    }

    /**
     * A date, from today's; callback gets the month counted from 1.
     */
    public void showDatePickDlg(OnDateSelectCallback callback) {
        Calendar today = Calendar.getInstance();
        // DatePickerDialog counts months from 0, so picking May gives month 4 and the callback
        // gets 5.
        new DatePickerDialog(context, (view, year, month, day) -> callback.OnSelect(year, month + 1, day),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Province, city and district, one list after another; callback gets all three.
     */
    public void showCityPicker(OnCitySelectCallback callback) {
        // The whole tree is parsed before the first dialog shows, and the reader closes right
        // after, so later levels use the tree in memory.
        try (Reader reader = new InputStreamReader(context.getAssets().open(REGION_FILE), StandardCharsets.UTF_8)) {
            pickRegion(JsonParser.parseReader(reader).getAsJsonArray(), new ArrayList<>(), callback);
        } catch (IOException e) {
            // A missing or unreadable asset throws an unchecked exception to the caller instead of
            // showing an empty picker.
            throw new IllegalStateException("no region data", e);
        }
    }

    /**
     * picked is shared by all the nested dialogs and gains one entry per level. Each tap opens the
     * next level from inside the click listener, so province, city and district give three beans,
     * in that order.
     */
    private void pickRegion(JsonArray regions, List<CityBean<Object>> picked, OnCitySelectCallback callback) {
        String[] names = new String[regions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = regions.get(i).getAsJsonObject().get("name").getAsString();
        }
        new AlertDialog.Builder(context)
                .setItems(names, (dialog, which) -> {
                    JsonObject region = regions.get(which).getAsJsonObject();
                    // The code is stored as a String, even though CityBean is typed with Object.
                    // The name reuses the label that was shown.
                    picked.add(new CityBean<>(region.get("id").getAsString(), names[which]));
                    // A region with no children ends the walk, so a province without cities yields
                    // a single bean.
                    if (region.has("children")) {
                        pickRegion(region.getAsJsonArray("children"), picked, callback);
                    } else {
                        callback.OnSelect(picked.toArray(new CityBean[0]), false);
                    }
                })
                .show();
    }

    /**
     * Several choices from items, those in selected checked first, at most maxLen of them
     * (maxLen 0: no bound). Nothing changes while callback says the row is not editable; "确定"
     * gives callback the checked items joined with ",".
     */
    public void showMultiSelectDlg(List<String> items, List<String> selected, int maxLen, OnMultiSelectCallback callback) {
        // The dialog writes each tap's new state into this same array before calling the listener
        // below.
        boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < checked.length; i++) {
            // Matching uses string equality: a selected value that is not among items is dropped,
            // and a null selected checks nothing.
            checked[i] = selected != null && selected.contains(items.get(i));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMultiChoiceItems(items.toArray(new String[0]), checked, (dialog, which, isChecked) -> {
                    // count already includes the current tap. With maxLen 2 and two items checked,
                    // checking a third gives count 3, so the tap is undone.
                    int count = 0;
                    for (boolean c : checked) {
                        count += c ? 1 : 0;
                    }
                    if (!callback.isEditable() || (isChecked && maxLen > 0 && count > maxLen)) {
                        // Both the array and the ListView are reverted: the confirm button reads
                        // the array, and the user sees the ListView.
                        checked[which] = !isChecked;
                        ListView list = ((AlertDialog) dialog).getListView();
                        list.setItemChecked(which, !isChecked);
                    }
                });
        // A caller that is not editable gets no confirm button, so the dialog can only be
        // dismissed and OnSelect is not called.
        if (callback.isEditable()) {
            builder.setPositiveButton("确定", (dialog, which) -> {
                List<String> result = new ArrayList<>();
                for (int i = 0; i < checked.length; i++) {
                    if (checked[i]) {
                        result.add(items.get(i));
                    }
                }
                // Items are joined in list order, not tap order. Nothing checked gives an empty
                // string, and isInitial is passed as false.
                callback.OnSelect(TextUtils.join(",", result), false);
            });
        }
        builder.show();
    }

    public interface OnItemSelectCallback {
        void OnSelect(int position, boolean selected);
    }

    public interface OnDateSelectCallback {
        void OnSelect(int year, int month, int day);
    }

    public interface OnCitySelectCallback {
        void OnSelect(CityBean<Object>[] beans, boolean selected);
    }

    public interface OnMultiSelectCallback {
        /**
         * isEditable is read when the dialog is built and again on every tap.
         */
        void OnSelect(String item, boolean isInitial);

        boolean isEditable();
    }

    /**
     * A region: its official code and its name.
     */
    public static class CityBean<T> {
        /**
         * id holds whatever the creator passes; pickRegion passes the code as a String.
         */
        public T id;
        public String name;

        public CityBean(T id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            // Returns only the name, which is what string concatenation or an ArrayAdapter shows.
            return name;
        }
    }
}
