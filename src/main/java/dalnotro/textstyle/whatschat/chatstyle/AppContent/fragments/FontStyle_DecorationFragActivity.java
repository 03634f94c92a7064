/*
 * Shows the typed text wrapped in each DECORATIONS pattern, one row per pattern. Every edit to the
 * input reaches afterTextChanged, which rebuilds the shared rows list and notifies the adapter
 * given that list. The close button clears the input, which brings back the sample rows through
 * the same path. onCreate must create the adapter before the first updateRows call, and it makes
 * that call itself because no text change happens at startup.
 */
package dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments;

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

import java.util.ArrayList;

import fontstyle.EmoticonAdapter;

import model.EmoticonItem;

import dalnotro.textstyle.whatschat.chatstyle.R;

/**
 * Shows the typed text inside each decoration, one row per decoration. It reuses the font screen's
 * layout.
 */
public class FontStyle_DecorationFragActivity extends AppCompatActivity implements TextWatcher {

    /**
     * Each decoration wraps the text where %s stands.
     */
    static final String[] DECORATIONS = {
            "★彡 %s 彡★",
            "•´¯`•. %s .•´¯`•",
            "꧁༺ %s ༻꧂",
            "▄︻デ %s ══━一",
            "(¯`·._.·[ %s ]·._.·´¯)",
            "♥ ♡ %s ♡ ♥",
            "【 %s 】",
            "✿ %s ✿",
            "◦•●◉✿ %s ✿◉●•◦",
            "☆.。.:* %s .。.:*☆",
            "»»—— %s ——««",
            "ıllıllı %s ıllıllı",
    };

    TextView headerText;
    LinearLayout mainLayout;
    ImageView backButton, closeButton;
    EditText searchInput;
    RecyclerView recyclerView;
    /**
     * Filled only by updateRows and handed to the adapter in onCreate; its contents are cleared
     * and refilled, never replaced by a new list.
     */
    final ArrayList<EmoticonItem> rows = new ArrayList<>();
    EmoticonAdapter adapter;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateRows(s.toString());
    }

    /**
     * Empty input shows the sample "Fancy Text", as the font screen does.
     */
    private void updateRows(String inputText) {
        String text = inputText.isEmpty() ? "Fancy Text" : inputText;
        // Clearing first keeps exactly one row per decoration, twelve in all, however many edits
        // came before.
        rows.clear();
        for (String decoration : DECORATIONS) {
            // The typed text goes in as a format argument, so a % in it is kept literally. Each
            // pattern must hold one %s and no other % sign, or String.format throws or leaves the
            // text out. With "Hi", "★彡 %s 彡★" gives "★彡 Hi 彡★".
            rows.add(new EmoticonItem(String.format(decoration, text)));
        }
        // Without this the list would keep showing the old rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Leaving waits for the interstitial to close; finish runs only in its callback.
        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                FontStyle_DecorationFragActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fontstyle_fragment_font);
        getWindow().setBackgroundDrawableResource(R.drawable.mainbg);

        AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });

        backButton = findViewById(R.id.myback);
        headerText = findViewById(R.id.header);
        // Set in code because the layout is shared with the font screen.
        headerText.setText("Decoration");
        mainLayout = findViewById(R.id.mainlay);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.recycle_view_FF);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EmoticonAdapter(rows, this);
        recyclerView.setAdapter(adapter);
        searchInput = findViewById(R.id.edit_text_FF);
        // Registered before the first fill; every text change from then on rebuilds the rows.
        searchInput.addTextChangedListener(this);
        updateRows("");

        closeButton = findViewById(R.id.closebtn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged with an empty string, so the rows
                // return to the sample.
                searchInput.getText().clear();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate; both callbacks do nothing.
        AdManager.getInstance(this).refreshAds(this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });
    }
}
