/*
 * Shows emoticon categories as image tiles and, on a tap, swaps the grid for a numbered list of
 * that category's emoticons. CATEGORIES, IMAGES and EMOTICONS are parallel arrays indexed by grid
 * position: the grid adapter gets the first two, and the tap handler reads the third at the tapped
 * position. The header text and the visibility of the grid and the list together record which view
 * is showing. onBackPressed reads the list's visibility to choose between returning to the grid
 * and leaving through the back interstitial.
 */
package dalnotro.textstyle.whatschat.chatstyle.AppContent;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AdManager;

import java.util.ArrayList;

import fontstyle.EmoticonAdapter;
import fontstyle.FontStyleAdapter;

import model.EmoticonItem;

import dalnotro.textstyle.whatschat.chatstyle.R;

/**
 * A grid of emoticon categories; a tap lists that category's emoticons in place of the grid.
 */
public class FontStyle_EmoticonGridActivity extends AppCompatActivity {

    /**
     * Grid position i takes its name from here, its tile from IMAGES[i] and its emoticons from
     * EMOTICONS[i], so a new category needs an entry in all three; a shorter EMOTICONS would throw
     * when the extra tile is tapped.
     */
    static final String[] CATEGORIES = {"Happy", "Sad", "Love", "Angry", "Animals"};
    static final int[] IMAGES = {R.drawable.fontstyle_cat_happy, R.drawable.fontstyle_cat_sad,
            R.drawable.fontstyle_cat_love, R.drawable.fontstyle_cat_angry, R.drawable.fontstyle_cat_animals};
    /**
     * The emoticons of each category, at the category's index.
     */
    static final String[][] EMOTICONS = {
            {"(◕‿◕)", "(＾▽＾)", "ヽ(•‿•)ノ", "(≧◡≦)", "٩(◕‿◕｡)۶", "(*^‿^*)"},
            {"(╥﹏╥)", "(ಥ﹏ಥ)", "(._.)", "(︶︹︺)", "( ˘︹˘ )", "(T_T)"},
            {"(♥ω♥*)", "(｡♥‿♥｡)", "(づ￣ ³￣)づ", "♡＾▽＾♡", "(´∀｀)♡", "(˘³˘)♥"},
            {"(╬ Ò﹏Ó)", "(ノಠ益ಠ)ノ彡┻━┻", "ヽ(`⌒´メ)ノ", "(¬_¬)", "(ಠ_ಠ)", "(#｀Д´)"},
            {"ʕ•ᴥ•ʔ", "(=^･ω･^=)", "U・ᴥ・U", "(•ө•)♡", "くコ:彡", "~>°)～～～"},
    };

    TextView headerText;
    LinearLayout mainLayout;
    ImageView backButton;
    GridView gridView;
    RecyclerView emoticonList;

    @Override
    public void onBackPressed() {
        // Back from a category's list returns to the grid; back from the grid leaves the screen.
        if (emoticonList.getVisibility() == View.VISIBLE) {
            emoticonList.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            // Restores the grid's title, which the category tap replaced with the category name.
            headerText.setText("Emoticons");
            return;
        }
        // Leaving waits for the interstitial's close callback; finish runs only from there.
        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                FontStyle_EmoticonGridActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fontstyle_emoticon_grid);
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
        mainLayout = findViewById(R.id.mainlay);
        // Routes the on-screen back arrow through onBackPressed, so it also steps from a category
        // list back to the grid first.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        emoticonList = findViewById(R.id.emoticon_list);
        // The list needs a layout manager before it can lay out the rows that a tap sets later.
        emoticonList.setLayoutManager(new LinearLayoutManager(this));

        gridView = findViewById(R.id.gridview);
        gridView.setAdapter(new FontStyleAdapter(this, CATEGORIES, IMAGES));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh list and adapter on every tap, so the rows always match only the tapped
                // category; tapping Love (position 2) yields its six emoticons.
                ArrayList<EmoticonItem> items = new ArrayList<>();
                for (String emoticon : EMOTICONS[position]) {
                    items.add(new EmoticonItem(emoticon));
                }
                emoticonList.setAdapter(new EmoticonAdapter(items, FontStyle_EmoticonGridActivity.this));
                headerText.setText(CATEGORIES[position]);
                gridView.setVisibility(View.GONE);
                emoticonList.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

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
