/*
 * Wraps one context for two actions: copy puts the text on the primary clip under the label "text"
 * and confirms with a toast, and share sends it as text/plain through a system chooser titled
 * "Share via".
 */
package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Copies text to the clipboard or shares it as plain text through a chooser.
 */
public class TextShareHelper {
    private final Context context;

    public TextShareHelper(Context context) {
        this.context = context;
    }

    public void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }

    public void share(String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser is started from the stored context with no extra intent flags.
        context.startActivity(Intent.createChooser(send, "Share via"));
    }
}
