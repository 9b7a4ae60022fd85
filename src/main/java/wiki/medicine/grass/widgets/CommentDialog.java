/*
 * Builder holds a hint, a button text and a listener. show creates the dialog, fills its two
 * views, wires the button and displays it. The dialog is returned, so the caller can keep it. The
 * constructor is private, so Builder.show is the only way to create one.
 */
package wiki.medicine.grass.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import wiki.medicine.grass.R;

/**
 * A text box with one button at the bottom of the screen. The button hands the box and the dialog
 * to the listener, which checks the text and dismisses the dialog itself.
 */
public class CommentDialog extends Dialog {
    private CommentDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_comment);
        // These window settings come after setContentView: they put the dialog at the bottom, full
        // width and as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnButtonClickListener {
        void onConfirm(EditText editText, Dialog dialog);
    }

    public static class Builder {
        private final Context context;
        private String hintText;
        private String buttonText;
        private OnButtonClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHintText(String hintText) {
            this.hintText = hintText;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public CommentDialog show() {
            CommentDialog dialog = new CommentDialog(context);
            EditText etContent = dialog.findViewById(R.id.etContent);
            TextView tvSend = dialog.findViewById(R.id.tvSend);
            // Texts that were never set are null, which leaves the hint and the button label
            // empty.
            etContent.setHint(hintText);
            tvSend.setText(buttonText);
            // The lambda reads the builder's listener at tap time, so setListener must have been
            // called before the first tap.
            tvSend.setOnClickListener(v -> listener.onConfirm(etContent, dialog));
            dialog.show();
            return dialog;
        }
    }
}
