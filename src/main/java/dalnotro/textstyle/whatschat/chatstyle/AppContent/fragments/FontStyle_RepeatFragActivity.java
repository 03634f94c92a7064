/*
 * Screen that repeats the entered text a chosen number of times, with or without a newline after
 * each copy, and shows the output in a preview. A build can start from the repeat button or from
 * the line switch, and each trigger checks its input before buildRepeatedText runs. Copy, share
 * and clear work from the bottom buttons and also from a popup menu; the popup's helper classes
 * read this activity's package-private fields directly. One TextShareHelper is shared by the
 * buttons and the menu.
 */
package dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.pesonal.adsdk.AdManager;

import dalnotro.textstyle.whatschat.chatstyle.R;

import util.TextShareHelper;

public class FontStyle_RepeatFragActivity extends AppCompatActivity {

    /**
     * Package-private so the popup menu listener classes in the same package can read and clear
     * these views.
     */
    TextView headerText, previewText;
    EditText inputText, numberInput;
    LinearLayout mainLayout, selectionLayout;
    SwitchCompat lineSwitch;
    ImageView backButton, moreButton, closeButton;
    /**
     * Last built output. It stays unchanged when the count field is empty or refused.
     */
    String result = "";

    /**
     * Builds the output from the input text and count, then writes it to the preview.
     * Whitespace-only text gets the string-resource toast, an empty count does nothing, and a
     * count that cannot be parsed gets an "Enter number" toast.
     */
    private void buildRepeatedText() {
        String text = inputText.getText().toString();
        String number = numberInput.getText().toString();


        // Trimming means input made only of spaces or newlines is rejected here, even though the
        // repeat button's own empty check lets it through.
        if (! inputText.getText().toString().trim().isEmpty() && !text.isEmpty()) {
            // An empty count returns with no message. The repeat button checks for this case
            // itself before calling, but the line switch does not.
            if (!number.equals("")) {
                // parseInt throws NumberFormatException for text that isn't an int, including
                // values beyond int range; such a count is refused like a missing one.
                int repeatCount;
                try {
                    // A count of zero or a negative count passes parsing; the loop then runs no
                    // times, and the preview is set to an empty string.
                    repeatCount = Integer.parseInt(numberInput.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "Enter number", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reset before the loop so the new output does not build on the previous run.
                result = "";
                for (int i = 0; i < repeatCount; i++) {
                    // The switch is read on every pass. Example: text "ab" with count 3 gives
                    // "ab\nab\nab\n" when it is checked (note the trailing newline) and "ababab"
                    // when it is not.
                    if (lineSwitch.isChecked()) {
                        result = result + text + "\n";
                    } else {
                        result = result + text;
                    }

                }
                // The preview shows each result built here, from the button or the switch; a
                // refused input leaves it as it was.
                previewText.setText(result);

            }

        } else {
            // Reached for empty or whitespace-only text, including when the switch is toggled
            // before any text is entered.
            Toast.makeText(this, R.string.toast, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                FontStyle_RepeatFragActivity.this.finish();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the sibling screens, no full-screen flag is set here.
        setContentView(R.layout.fontstyle_fragment_repeat);
        getWindow().setBackgroundDrawableResource(R.drawable.mainbg);


        AdManager.getInstance(this).showNativeAd(FontStyle_RepeatFragActivity.this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });


        backButton = findViewById(R.id.myback);
        headerText = findViewById(R.id.header);
        mainLayout = findViewById(R.id.mainlay);
        selectionLayout = findViewById(R.id.slel);
        moreButton = findViewById(R.id.moreicon);
        closeButton = findViewById(R.id.close22);
        inputText = findViewById(R.id.editText);
        numberInput = findViewById(R.id.number);
        lineSwitch = findViewById(R.id.nLine);
        previewText = findViewById(R.id.preview_text);
        // A single helper instance is used by the copy and share buttons and handed to the popup
        // listener, so all of them copy and share the same way.
        TextShareHelper helper = new TextShareHelper(FontStyle_RepeatFragActivity.this);

        ImageView repeatButton = findViewById(R.id.button);
        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is caught here; text made only of spaces passes and is
                // rejected later inside buildRepeatedText.
                if (inputText.getText().toString().isEmpty()) {
                    Toast.makeText(FontStyle_RepeatFragActivity.this, "Enter some text", Toast.LENGTH_SHORT).show();


                } else if (numberInput.getText().toString().isEmpty()) {
                    Toast.makeText(FontStyle_RepeatFragActivity.this, "Enter number", Toast.LENGTH_SHORT).show();

                } else if (!numberInput.getText().toString().isEmpty()) {

                    // By this point both fields are known to be non-empty.
                    buildRepeatedText();

                }
            }
        });


        // The listener receives this activity so the menu actions can reach its views.
        moreButton.setOnClickListener(new PopupMenuClickListener(this, helper));

        LinearLayout copy_btn = findViewById(R.id.copy);

        copy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the preview, not the input, so it sends the last built output, or an
                // empty string if nothing has been built.
                helper.copy(previewText.getText().toString());
            }
        });

        LinearLayout clear = findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both fields and the preview, but leaves the result field holding the last
                // output.
                numberInput.getText().clear();
                inputText.getText().clear();
                previewText.setText(null);
            }
        });

        LinearLayout share_btn = findViewById(R.id.share);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.share(previewText.getText().toString());
            }
        });


        lineSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Rebuilds the preview with the new separator mode. With blank input this shows
                // the toast instead.
                buildRepeatedText();
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the text field; the count and the preview stay as they were.
                inputText.getText().clear();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();

        AdManager.getInstance(this).refreshAds(FontStyle_RepeatFragActivity.this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });

    }
}
