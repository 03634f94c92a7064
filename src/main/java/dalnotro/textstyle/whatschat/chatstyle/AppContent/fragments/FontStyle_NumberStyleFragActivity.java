/*
 * Screen that shows number styles for the digits typed into an input field. It publishes the input
 * field and the list adapter through public static fields, so other classes can reach the current
 * screen's views without holding the activity. The adapter is given the paired style tables from
 * CharMap, the digit set and a style index. Live edits are passed to a StyleTextWatcher. onDestroy
 * clears the static fields only if they still belong to this instance.
 */
package dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments;

import android.os.Bundle;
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

import fontstyle.NumberStyleAdapter;

import dalnotro.textstyle.whatschat.chatstyle.R;

import util.CharMap;
import util.StyleTextWatcher;

public class FontStyle_NumberStyleFragActivity extends AppCompatActivity {

    TextView headerText;
    LinearLayout mainLayout;
    ImageView backButton, closeButton;
    /**
     * The source characters given to the adapter: the ten ASCII digits, in order.
     */
    public static String digits = "0123456789";

    /**
     * Static and public, so every new screen reads whatever value it holds at creation time; it is
     * passed to the adapter only once, in onCreate.
     */
    public static int styleIndex = 1;
    /**
     * Static, so a new instance of this screen replaces the reference left by any earlier one.
     * Both are released when the screen that set them is destroyed.
     */
    public static EditText inputText;
    public static NumberStyleAdapter adapter;
    RecyclerView recyclerView;

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                FontStyle_NumberStyleFragActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout is inflated before any findViewById call, and the window background is
        // replaced right after.
        setContentView(R.layout.fontstyle_fragment_number_style);
        getWindow().setBackgroundDrawableResource(R.drawable.mainbg);


        AdManager.getInstance(this).showNativeAd(FontStyle_NumberStyleFragActivity.this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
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
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Overwrites the static reference, so from here on it points at this screen's field and
        // not at any earlier instance's.
        inputText = findViewById(R.id.inputtext_stylish);

        // RecyclerView setup
        recyclerView = findViewById(R.id.recycler_view);
        // Rows are stacked vertically, one style per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // CharMap.styles and CharMap.maps are passed as a pair. The adapter gets the
        // same-position entries of both for each row.
        adapter = new NumberStyleAdapter(
                this,
                CharMap.styles,
                CharMap.maps,
                digits,
                styleIndex
        );
        // The adapter attached here is the one onDestroy later compares with the static field to
        // decide whether this instance still owns the statics.
        recyclerView.setAdapter(adapter);

        // Listen for live text changes
        inputText.addTextChangedListener(new StyleTextWatcher());


        // The close button only clears the input; the text watcher receives this like any other
        // edit.
        closeButton = findViewById(R.id.closebtn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the editable in place, rather than setting a new text, keeps the
                // attached watcher on the same editable.
                inputText.getText().clear();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();

        AdManager.getInstance(this).refreshAds(FontStyle_NumberStyleFragActivity.this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Example: screen A opens, then screen B opens and replaces both statics. When A is
        // destroyed, A's list still holds A's adapter, which no longer equals the static one, so
        // B's references are kept. When B is destroyed, the two match and both are set to null.
        if (adapter == recyclerView.getAdapter()) {
            inputText = null;
            adapter = null;
        }
    }
}
