/*
 * Wraps a platform AlertDialog in a builder that shows a single-choice list and an OK button. The
 * items are loaded before singleChoice hands them to the dialog. show then builds and displays the
 * dialog and takes over list taps, so each pick reaches the callback with its index and text while
 * the dialog stays open.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public class ListDialog {

    /**
     * Set only by show, so dismiss needs show to have run.
     */
    private AlertDialog dialog;

    public void dismiss() {
        dialog.dismiss();
    }

    public interface ButtonCallback {
        void onClick(ListDialog dialog, ButtonAction which);
    }

    public interface SingleChoiceCallback {
        boolean onSelection(ListDialog dialog, View view, int which, CharSequence text);
    }

    public static class Builder {
        /**
         * Created up front so the OK listener, set before show, can hand callbacks the same object
         * that show returns.
         */
        private final ListDialog listDialog = new ListDialog();
        private final AlertDialog.Builder builder;
        private CharSequence[] items;
        private SingleChoiceCallback singleChoiceCallback;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder title(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder items(int arrayId) {
            items = builder.getContext().getResources().getTextArray(arrayId);
            return this;
        }

        public Builder onButtonClick(final ButtonCallback callback) {
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.onClick(listDialog, ButtonAction.POSITIVE);
                }
            });
            return this;
        }

        public Builder singleChoice(int selectedIndex, SingleChoiceCallback callback) {
            // Passes the items array as it stands now, so items must be called first; no listener
            // is given here because show installs its own.
            builder.setSingleChoiceItems(items, selectedIndex, null);
            singleChoiceCallback = callback;
            return this;
        }

        public ListDialog show() {
            listDialog.dialog = builder.show();
            listDialog.dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                    singleChoiceCallback.onSelection(listDialog, view, which, items[which]);
                }
            });
            return listDialog;
        }
    }
}
