/*
 * Turns typed text into large block-letter art drawn with a chosen emoji, and lets the user copy
 * or share the result. Pressing the art button walks the input one character at a time. For each
 * character it loads a text template from the app assets, replaces every asterisk with the emoji
 * shown in pickedEmoji, and appends the block to outputText followed by a blank line. The emoji is
 * picked through pickEmojiInput and the set button and is read again for every block, so a new
 * choice only affects the next conversion. The conversion loop keeps its running state in the
 * fields charIndex, skipNextChar and processedText, which carry from one character to the next.
 */
package dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.pesonal.adsdk.AdManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;

import util.TextShareHelper;

import dalnotro.textstyle.whatschat.chatstyle.R;

/**
 * Registered as the click listener of the copy and share layouts only; the back, clear, close,
 * menu, art and set controls each get their own listener in onCreate.
 */
public class FontStyle_EmojiFragActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Counts the characters visited by the current conversion, skipped ones included, so the first
     * character makes it 1; reset to 0 on each art press.
     */
    public int charIndex;
    /**
     * When true, the next input character is dropped without producing a block; the symbol
     * branches set it, and it is cleared when it is used and when a conversion starts.
     */
    public boolean skipNextChar;
    /**
     * Holds the block for the character being processed. It is reset to "" before each character,
     * so a template that fails to load leaves it empty and only the "\n\n" separator is appended.
     */
    public String processedText;
    /**
     * outputText accumulates the art; the text of pickedEmoji is what replaces each asterisk in
     * every template.
     */
    public TextView outputText, pickedEmoji;
    /**
     * textInput supplies the text to convert; pickEmojiInput is where the emoji is typed before
     * the set button copies it into pickedEmoji.
     */
    public EditText textInput, pickEmojiInput;
    /**
     * Snapshot of textInput taken when the art button is pressed; the loop iterates this copy, not
     * the live field.
     */
    public String sourceText;
    ImageView setEmojiButton;
    ImageView backButton, closeButton, artButton, moreIcon;
    TextView headerText;
    LinearLayout mainLayout,selectionLayout, shareLayout, copyLayout;


    /**
     * The screen closes only from the interstitial's close callback, so both the system back key
     * and the header back button wait for the ad to be dismissed.
     */
    @Override
    public void onBackPressed() {

        AdManager adManager = AdManager.getInstance(this);
        adManager.showInterstitialAd(R.mipmap.ic_launcher, this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {

                FontStyle_EmojiFragActivity.this.finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The output is read at click time, so copy and share act on whatever art is on screen,
        // which is an empty string before any conversion.
        TextShareHelper shareHelper = new TextShareHelper(this);
        String text = outputText.getText().toString();
        int id = v.getId();
        if (id == R.id.copyemo) {
            shareHelper.copy(text);
        } else if (id == R.id.shareemo) {
            shareHelper.share(text);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fontstyle_fragment_emoji);

        // Sets the window background to the app's main background drawable.
        getWindow().setBackgroundDrawableResource(R.drawable.mainbg);

        AdManager adManager = AdManager.getInstance(this);
        // The native ad goes into the layout's container; the load and failure callbacks both do
        // nothing.
        adManager.showNativeAd(this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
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
        selectionLayout= findViewById(R.id.slel);
        moreIcon = findViewById(R.id.moreicon);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });


        artButton = findViewById(R.id.Art);
        closeButton = findViewById(R.id.close22);
        outputText = findViewById(R.id.text_TV);

        textInput = findViewById(R.id.inputEditText);
        pickEmojiInput = findViewById(R.id.pickemo);
        pickedEmoji = findViewById(R.id.pickedemo);
        setEmojiButton = findViewById(R.id.setEmo);
        copyLayout = findViewById(R.id.copyemo);
        copyLayout.setOnClickListener(this);
        shareLayout = findViewById(R.id.shareemo);
        shareLayout.setOnClickListener(this);

        // No skip is pending before the first conversion.
        skipNextChar = false;

        pickEmojiInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed first, so a lone character with spaces around it also
                // counts. Any single UTF-16 unit is wiped at once and the field loses focus. An
                // emoji stored as a surrogate pair has length 2 and stays for the set button.
                // Example: typing "a" empties the field immediately.
                if (pickEmojiInput.getText().toString().trim().length() == 1) {
                    pickEmojiInput.clearFocus();
                    pickEmojiInput.getText().clear();
                }
            }
        });

        LinearLayout clearEnterButton = findViewById(R.id.clear);
        clearEnterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reset unless the input holds text; with an empty input the output,
                // the emoji field and the picked emoji are all left as they are.
                if(textInput.getText().toString().isEmpty()){

                    Toast.makeText(FontStyle_EmojiFragActivity.this, "Enter some text", Toast.LENGTH_LONG).show();
                }else {


                    textInput.getText().clear();
                    outputText.setText(null);
                    pickEmojiInput.getText().clear();
                    // Restores the picked emoji to the surrogate-pair literal used as the default,
                    // and later conversions draw with it until another emoji is set.
                    pickedEmoji.setText("\uD83D\uDE00");
                }
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the input is cleared; the art in outputText and the picked emoji stay.
                textInput.getText().clear();
            }
        });

        // The overflow menu is rebuilt on every tap and shown through MenuPopupHelper so that item
        // icons are forced to appear.
        moreIcon.setOnClickListener(v -> {
            TextShareHelper shareHelper = new TextShareHelper(FontStyle_EmojiFragActivity.this);
            // Captured when the menu opens, so Copy and Share use the output as it was at that
            // moment, even if a conversion runs before an item is picked.
            String text = outputText.getText().toString();
            PopupMenu popupMenu = new PopupMenu(FontStyle_EmojiFragActivity.this, v);
            popupMenu.inflate(R.menu.fontstyle_popup_menu_sec);
            @SuppressLint("RestrictedApi")
            MenuPopupHelper menuHelper = new MenuPopupHelper(FontStyle_EmojiFragActivity.this, (MenuBuilder) popupMenu.getMenu(), v);
            menuHelper.setForceShowIcon(true);
            menuHelper.show();
            @SuppressLint("RestrictedApi")
            PopupMenu.OnMenuItemClickListener onMenuItemClickListener = item -> {
                int id = item.getItemId();
                if (id == R.id.copy) {
                    shareHelper.copy(text);
                    return true;
                } else if (id == R.id.share) {
                    shareHelper.share(text);
                    return true;
                }else if(id == R.id.clear){

                    // The Clear item follows the same rule as the clear button: it resets the
                    // input, output, emoji field and picked emoji only when the input holds text.
                    if(textInput.getText().toString().isEmpty()){

                        Toast.makeText(FontStyle_EmojiFragActivity.this, "Enter some text", Toast.LENGTH_LONG).show();
                    }else {


                        textInput.getText().clear();
                        outputText.setText(null);
                        pickEmojiInput.getText().clear();
                        pickedEmoji.setText("\uD83D\uDE00");
                    }
                    return true;

                }
                // Items other than copy, share and clear are reported as not handled.
                return false;
            };
            popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);
        });

        artButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Restarts the character count for this conversion.
                charIndex = 0;
                // A skip left by a symbol at the end of the previous text does not reach this one.
                skipNextChar = false;
                sourceText = textInput.getText().toString();
                // Empty input only shows a message, and the previous art stays on screen.
                if (sourceText.isEmpty()) {
                    Toast.makeText(FontStyle_EmojiFragActivity.this, "Please input some text", Toast.LENGTH_LONG).show();
                } else {

                    // Replaces any earlier art, so each press starts a fresh output that begins
                    // with one newline.
                    outputText.setText("\n");

                    // Iterates UTF-16 units, not code points. A character outside the basic plane,
                    // such as most emoji, arrives as two surrogate halves, and each half is sent
                    // through the final else branch on its own.
                    for (char c : sourceText.toCharArray()) {

                        charIndex++;
                        // Cleared before the skip test so every iteration starts from an empty
                        // block.
                        processedText = "";

                        // Consumes the flag, dropping the character right after a symbol. Example:
                        // "a,b" draws the blocks for 'a' and ',' and skips 'b'. With "a,,b", 'a',
                        // the first ',' and 'b' are drawn, and the second comma is the one
                        // skipped.
                        if (skipNextChar) {
                            skipNextChar = false;
                            continue;
                        }

                        // Unlike the other symbol branches, '?' leaves skipNextChar untouched, so
                        // the character after it is still drawn.
                        if (c == '?') {


                            InputStream inputStream;
                            try {
                                inputStream = getAssets().open("ques.txt");
                                // The whole asset is read into one buffer sized by available() and
                                // decoded with the platform default charset; every branch below
                                // loads its template the same way.
                                int size = inputStream.available();
                                byte[] buffer = new byte[size];
                                inputStream.read(buffer);
                                inputStream.close();
                                processedText = new String(buffer);
                                // "[*]" is a one-character class, so each literal asterisk in the
                                // template becomes the picked emoji; the emoji is quoted, so a '$'
                                // or '\\' in it stays as it is.
                                processedText = processedText.replaceAll("[*]", Matcher.quoteReplacement(pickedEmoji.getText().toString()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Every block, including an empty one after a failed read, is followed
                            // by a blank line that separates it from the next.
                            outputText.append(processedText + "\n\n");
                        }
                        else if (c == '$') {


                            InputStream inputStream;
                            try {
                                inputStream = getAssets().open("dollar.txt"); // getting the .txt file
                                int size = inputStream.available(); // available() method of InputStream gives an estimate of the no. of bytes that can be read without blocking the thread
                                byte[] buffer = new byte[size];
                                inputStream.read(buffer);  // The read() method of inputStream returns the number of bytes actually read as an integer
                                inputStream.close();
                                processedText = new String(buffer);
                                processedText = processedText.replaceAll("[*]", Matcher.quoteReplacement(pickedEmoji.getText().toString()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            outputText.append(processedText + "\n\n");
                            processedText = "";
                            // The next input character will produce no block. If the symbol is the
                            // last character, the flag stays set until the next art press clears
                            // it.
                            skipNextChar = true;
                        }
                        else if (c == ',') {


                            // Same steps as the '$' branch, including the skip that follows; only
                            // the asset name changes, and the branches after this one repeat the
                            // pattern.
                            InputStream inputStream;
                            try {
                                inputStream = getAssets().open("comma.txt");
                                int size = inputStream.available();
                                byte[] buffer = new byte[size];
                                inputStream.read(buffer);
                                inputStream.close();
                                processedText = new String(buffer);
                                processedText = processedText.replaceAll("[*]", Matcher.quoteReplacement(pickedEmoji.getText().toString()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            outputText.append(processedText + "\n\n");
                            processedText = "";
                            skipNextChar = true;
                        }
                        else if (c == '=') {


                            InputStream inputStream;
                            try {
                                inputStream = getAssets().open("equals.txt");
                                int size = inputStream.available();
                                byte[] buffer = new byte[size];
                                inputStream.read(buffer);
                                inputStream.close();
                                processedText = new String(buffer);
                                processedText = processedText.replaceAll("[*]", Matcher.quoteReplacement(pickedEmoji.getText().toString()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            outputText.append(processedText + "\n\n");
                            processedText = "";
                            skipNextChar = true;
                        }
                        else if (c == '!') {


                            InputStream inputStream;
                            try {
                                inputStream = getAssets().open("exclamation.txt");
                                int size = inputStream.available();
                                byte[] buffer = new byte[size];
                                inputStream.read(buffer);
                                inputStream.close();
                                processedText = new String(buffer);
                                processedText = processedText.replaceAll("[*]", Matcher.quoteReplacement(pickedEmoji.getText().toString()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            outputText.append(processedText + "\n\n");
                            processedText = "";
                            skipNextChar = true;
                        }
                        else if (c == '-') {


                            InputStream inputStream;
                            try {
                                inputStream = getAssets().open("minus.txt");
                                int size = inputStream.available();
                                byte[] buffer = new byte[size];
                                inputStream.read(buffer);
                                inputStream.close();
                                processedText = new String(buffer);

                                processedText = processedText.replaceAll("[*]", Matcher.quoteReplacement(pickedEmoji.getText().toString()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            outputText.append(processedText + "\n\n");
                            processedText = "";
                            skipNextChar = true;
                        }
                        else if (c == '"') {


                            InputStream inputStream;
                            try {
                                inputStream = getAssets().open("doublequotes.txt");
                                int size = inputStream.available();
                                byte[] buffer = new byte[size];
                                inputStream.read(buffer);
                                inputStream.close();
                                processedText = new String(buffer);
                                processedText = processedText.replaceAll("[*]", Matcher.quoteReplacement(pickedEmoji.getText().toString()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            outputText.append(processedText + "\n\n");
                            processedText = "";
                            skipNextChar = true;
                        }
                        else if (c == ':') {


                            InputStream inputStream;
                            try {
                                inputStream = getAssets().open("colon.txt");
                                int size = inputStream.available();
                                byte[] buffer = new byte[size];
                                inputStream.read(buffer);
                                inputStream.close();
                                processedText = new String(buffer);
                                processedText = processedText.replaceAll("[*]", Matcher.quoteReplacement(pickedEmoji.getText().toString()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            outputText.append(processedText + "\n\n");
                            processedText = "";
                            skipNextChar = true;
                        }
                        else if (c == '+') {


                            InputStream inputStream;
                            try {
                                inputStream = getAssets().open("plus.txt");
                                int size = inputStream.available();
                                byte[] buffer = new byte[size];
                                inputStream.read(buffer);
                                inputStream.close();
                                processedText = new String(buffer);
                                processedText = processedText.replaceAll("[*]", Matcher.quoteReplacement(pickedEmoji.getText().toString()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            outputText.append(processedText + "\n\n");
                            processedText = "";
                            skipNextChar = true;
                        }
                        else if (c == '_') {


                            InputStream inputStream;
                            try {
                                inputStream = getAssets().open("underscore.txt");
                                int size = inputStream.available();
                                byte[] buffer = new byte[size];
                                inputStream.read(buffer);
                                inputStream.close();
                                processedText = new String(buffer);
                                processedText = processedText.replaceAll("[*]", Matcher.quoteReplacement(pickedEmoji.getText().toString()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            outputText.append(processedText + "\n\n");
                            processedText = "";
                            skipNextChar = true;
                        }
                        else if (c == '*') {


                            InputStream inputStream;
                            try {
                                inputStream = getAssets().open("star.txt");
                                int size = inputStream.available();
                                byte[] buffer = new byte[size];
                                inputStream.read(buffer);
                                inputStream.close();
                                processedText = new String(buffer);
                                processedText = processedText.replaceAll("[*]", Matcher.quoteReplacement(pickedEmoji.getText().toString()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            outputText.append(processedText + "\n\n");
                            processedText = "";
                            skipNextChar = true;
                        }
                        else if (c == '#') {


                            InputStream inputStream;
                            try {
                                inputStream = getAssets().open("hash.txt");
                                int size = inputStream.available();
                                byte[] buffer = new byte[size];
                                inputStream.read(buffer);
                                inputStream.close();
                                processedText = new String(buffer);
                                processedText = processedText.replaceAll("[*]", Matcher.quoteReplacement(pickedEmoji.getText().toString()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            outputText.append(processedText + "\n\n");
                            processedText = "";
                            skipNextChar = true;
                        }
                        else if (c == '%') {


                            InputStream inputStream;
                            try {
                                inputStream = getAssets().open("modulo.txt");
                                int size = inputStream.available();
                                byte[] buffer = new byte[size];
                                inputStream.read(buffer);
                                inputStream.close();
                                processedText = new String(buffer);
                                processedText = processedText.replaceAll("[*]", Matcher.quoteReplacement(pickedEmoji.getText().toString()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            outputText.append(processedText + "\n\n");
                            processedText = "";
                            skipNextChar = true;
                        }
                        else if (c == '&') {


                            InputStream inputStream;
                            try {
                                inputStream = getAssets().open("ampersand.txt");
                                int size = inputStream.available();
                                byte[] buffer = new byte[size];
                                inputStream.read(buffer);
                                inputStream.close();
                                processedText = new String(buffer);
                                processedText = processedText.replaceAll("[*]", Matcher.quoteReplacement(pickedEmoji.getText().toString()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            outputText.append(processedText + "\n\n");
                            processedText = "";
                            skipNextChar = true;
                        }

                        else {
                            // Reached only by characters that no symbol branch above takes.
                            // '_' is 0x5F, so the mask leaves c unchanged only when bit 0x20 and
                            // all bits from 0x80 up are clear. 'A' (0x41) stays 0x41 and matches;
                            // 'a' (0x61) becomes 0x41 and fails. Digits (0x30-0x39) carry bit
                            // 0x20, hence the separate isDigit test. '@', '[', '\\', ']', '^' and
                            // '_' also pass the mask.
                            if (c == (c & '_') || Character.isDigit(c)) {
                                InputStream inputStream;
                                try {
                                    // The asset name is the character itself. Example: 'A' opens
                                    // "A.txt" and '7' opens "7.txt". A character that passes the
                                    // test but has no matching file gives an empty block, because
                                    // the IOException is only printed.
                                    inputStream = getAssets().open(c + ".txt");
                                    int size = inputStream.available();
                                    byte[] buffer = new byte[size];
                                    inputStream.read(buffer);
                                    inputStream.close();
                                    processedText = new String(buffer);
                                    processedText = processedText.replaceAll("[*]", Matcher.quoteReplacement(pickedEmoji.getText().toString()));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                outputText.append(processedText + "\n\n");


                            } else {
                                // Characters outside the upper-case range use the "sml" asset files
                                InputStream inputStream;
                                try {
                                    // Example: 'a' opens "smla.txt" and a space opens "sml .txt".
                                    // A surrogate half or any other character with no such asset
                                    // leaves processedText empty, so only the separator is
                                    // appended.
                                    inputStream = getAssets().open("sml" + c + ".txt");
                                    int size = inputStream.available();
                                    byte[] buffer = new byte[size];
                                    inputStream.read(buffer);
                                    inputStream.close();
                                    processedText = new String(buffer);
                                    processedText = processedText.replaceAll("[*]", Matcher.quoteReplacement(pickedEmoji.getText().toString()));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                outputText.append(processedText + "\n\n");

                            }
                        }


                    }


                }
            }
        });

        setEmojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read when the button is pressed; this is the only place where pickedEmoji takes
                // a user-chosen value.
                String chosenEmoji = pickEmojiInput.getText().toString();

                if (!chosenEmoji.isEmpty()) {

                    // The regex matches only when every character is in the ASCII range, so the
                    // input is accepted once at least one character lies above 0x7F. A letter
                    // followed by an emoji is therefore accepted whole, while "abc" is rejected.
                    if (!chosenEmoji.matches("[\\x00-\\x7F]+")) {
                        pickedEmoji.setText(chosenEmoji);
                    } else {
                        Toast.makeText(FontStyle_EmojiFragActivity.this, "Please choose a emoji", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // An empty field gets the same message as an all-ASCII one.
                    Toast.makeText(FontStyle_EmojiFragActivity.this, "Please choose a emoji", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Ads are requested again each time the screen comes to the foreground; both callbacks do
        // nothing.
        AdManager adManager = AdManager.getInstance(this);
        adManager.loadAds(this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {
            }
        });
    }
}
