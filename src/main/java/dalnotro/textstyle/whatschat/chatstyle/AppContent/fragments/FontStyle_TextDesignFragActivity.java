/*
 * Screen that lists font names in a vertical RecyclerView. buildItemList asks a new
 * FontNameProvider for its names and wraps each one in an EmoticonItem. The resulting list is
 * handed, with this activity, to an EmoticonAdapter. Back handling waits for a back interstitial
 * to close before finishing, and each resume refreshes the ads.
 */
package dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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

import dalnotro.textstyle.whatschat.chatstyle.AppContent.FontNameProvider;
import dalnotro.textstyle.whatschat.chatstyle.R;

public class FontStyle_TextDesignFragActivity extends AppCompatActivity {

    TextView headerText;
    LinearLayout mainLayout;
    ImageView backButton;

    /**
     * Wraps each provider name in an EmoticonItem, keeping the provider's order. An empty name
     * list gives an empty list, and the screen then shows no rows.
     */
    private ArrayList<EmoticonItem> buildItemList() {

        ArrayList<EmoticonItem> textDesignItems = new ArrayList<>();

        // A new provider is made on each call; nothing is cached between builds.
        FontNameProvider fontsProvider = new FontNameProvider();

        ArrayList<String> fontNames = fontsProvider.getFontNames();

        for (int i = 0; i < fontNames.size(); i++) {

            textDesignItems.add(new EmoticonItem(fontNames.get(i)));
        }

        return textDesignItems;
    }

    @Override
    public void onBackPressed() {

        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                FontStyle_TextDesignFragActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode is set on the window before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fontstyle_fragment_text_design);


        AdManager.getInstance(this).showNativeAd(FontStyle_TextDesignFragActivity.this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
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


        // Rows are laid out vertically in a single column.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        RecyclerView textDesignRecycler = findViewById(R.id.textdesignre);
        textDesignRecycler.setLayoutManager(layoutManager);

        // The list is built once, at creation time; the adapter does not rebuild it later.
        EmoticonAdapter adapter = new EmoticonAdapter(buildItemList(), FontStyle_TextDesignFragActivity.this);
        textDesignRecycler.setAdapter(adapter);


    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one right after onCreate.
        AdManager.getInstance(this).refreshAds(FontStyle_TextDesignFragActivity.this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });

    }
}
