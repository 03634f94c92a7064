/*
 * Shows the user's text in many decorative font styles as a list that updates on every keystroke.
 * Each change to searchInput calls onTextChanged, which runs the text (or a fixed sample when it
 * is empty) through TextConverter and passes the result to FontAdapter, which backs the
 * RecyclerView. The text is saved to shared preferences under "FontFragment1" when the activity is
 * destroyed and restored in onCreate.
 */
package dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AdManager;

import fontstyle.FontAdapter;

import dalnotro.textstyle.whatschat.chatstyle.AppContent.TextConverter;
import dalnotro.textstyle.whatschat.chatstyle.R;

public class FontStyle_FontFragActivity extends AppCompatActivity implements
        TextWatcher {

    TextView headerText;
    LinearLayout mainLayout;
    ImageView backButton, closeButton;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    RecyclerView recyclerView;
    /**
     * Static, so the field belongs to the class rather than to one instance and keeps pointing at
     * the view of the most recently created instance.
     */
    public static EditText searchInput;
    FontAdapter fontAdapter;
    private TextConverter textConverter;


    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {

        // Reads the field rather than s; both carry the same text, since this watcher is attached
        // only to searchInput.
        updateFontList(searchInput.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    private void updateFontList(String inputText) {
        // Empty input shows the sample "Fancy Text", so the list is not left empty.
        String text = inputText.isEmpty() ? "Fancy Text" : inputText;
        fontAdapter.setFonts(textConverter.convert(text));
    }


    private void loadSavedText() {
        prefs = getSharedPreferences("MyPre", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.apply();
        // Runs after the watcher is attached, so restoring saved text goes through onTextChanged
        // and fills the list.
        searchInput.setText(prefs.getString("FontFragment1", ""));
    }


    @Override
    public void onBackPressed() {
        // Clearing before the ad makes the watcher reset the list to the sample. It also means
        // onDestroy stores an empty string, so leaving by back saves nothing.
        searchInput.getText().clear();

        AdManager adManager = AdManager.getInstance(this);
        adManager.showInterstitialAd(R.mipmap.ic_launcher, this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {

                FontStyle_FontFragActivity.this.finish();

            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fontstyle_fragment_font);
        getWindow().setBackgroundDrawableResource(R.drawable.mainbg);



        AdManager adManager = AdManager.getInstance(this);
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

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        // The converter and adapter must exist before loadSavedText, because setting the text
        // calls updateFontList at once.
        textConverter = new TextConverter(this);

        closeButton = findViewById(R.id.closebtn);
        recyclerView = findViewById(R.id.recycle_view_FF);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchInput = findViewById(R.id.edit_text_FF);
        recyclerView.setHasFixedSize(true);
        fontAdapter = new FontAdapter(this);
        recyclerView.setAdapter(fontAdapter);

        searchInput.addTextChangedListener(this);
        loadSavedText();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.getText().clear();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        prefs = getSharedPreferences("MyPre", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.apply();
        // Saves whatever text remains in the field; after a back press that is the empty string.
        prefsEditor.putString("FontFragment1",
                searchInput.getText().toString()).apply();
    }

    @Override
    protected void onResume() {
        super.onResume();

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
